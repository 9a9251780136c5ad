/*
 * Binds a list row whose LinearLayout root holds a CheckBox and a TextView, giving typed access to
 * each. inflate builds the row and passes it to bind, which looks up both ids in order and then
 * either constructs the binding or throws a NullPointerException naming the first id that is
 * missing.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

/**
 * A view binding class for the layout file {@code licence_recycler_view_item.xml}.
 */
public final class LicenceRecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding stores only the reference, and the checked state lives in the view itself, so a
   * row view that is bound again keeps its previous state until a caller sets it.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView licenceTextview;

  private LicenceRecyclerViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView licenceTextview) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.licenceTextview = licenceTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenceRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is inflated with attach false
   * and then added with parent.addView.
   */
  @NonNull
  public static LicenceRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.licence_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only after both children are found, so a wrong root type
   * fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static LicenceRecyclerViewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.licence_textview;
      TextView licenceTextview = ViewBindings.findChildViewById(rootView, id);
      if (licenceTextview == null) {
        break missingId;
      }

      return new LicenceRecyclerViewItemBinding((LinearLayout) rootView, checkbox, licenceTextview);
    }
    // If checkbox were missing, id equals R.id.checkbox, the message names it, and
    // licence_textview is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
