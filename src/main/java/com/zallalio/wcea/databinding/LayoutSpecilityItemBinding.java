/*
 * Binds a row whose root is a LinearLayout holding one TextView, giving callers typed access to
 * both. inflate builds the tree and passes it to bind, which looks up the single text view and
 * then either constructs the binding or throws a NullPointerException naming the missing id.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

/**
 * A view binding class for the layout file {@code layout_specility_item.xml}.
 */
public final class LayoutSpecilityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView specilityTextview;

  private LayoutSpecilityItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView specilityTextview) {
    this.rootView = rootView;
    this.specilityTextview = specilityTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecilityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attach false and then added directly, so attachToParent true
   * requires a non-null parent; parent otherwise serves only to build layout params.
   */
  @NonNull
  public static LayoutSpecilityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_specility_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, and that cast runs only after the text view lookup has
   * succeeded, so a wrong root type surfaces as ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public static LayoutSpecilityItemBinding bind(@NonNull View rootView) {
    TextView specilityTextview = ViewBindings.findChildViewById(rootView, R.id.specility_textview);
    if (specilityTextview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.specility_textview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutSpecilityItemBinding((LinearLayout) rootView, specilityTextview);
  }
}
