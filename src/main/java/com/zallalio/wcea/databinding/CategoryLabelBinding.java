/*
 * Wraps the category_label layout, whose LinearLayout root is exposed twice: privately as rootView
 * and publicly as categoryView, alongside a TextView for the category name. The inflate overloads
 * inflate detached, attach on request and then call bind. bind needs only one lookup, because the
 * second field is the root itself.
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
 * A view binding object for the {@code category_label} layout.
 */
public final class CategoryLabelBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /** The root LinearLayout of the layout. */
  @NonNull public final LinearLayout categoryView;

  @NonNull public final TextView categoryName;

  /**
   * The parameter order differs from the field order: categoryName comes second and categoryView
   * third.
   */
  private CategoryLabelBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView categoryName,
      @NonNull LinearLayout categoryView) {
    this.rootView = rootView;
    // categoryView and rootView end up referring to the same object.
    this.categoryView = categoryView;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryLabelBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryLabelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup because findChildViewById searches only
      // descendants and would never return the root.
      LinearLayout categoryView = (LinearLayout) rootView;

      return new CategoryLabelBinding((LinearLayout) rootView, categoryName, categoryView);
    }
    // Only category_name can be missing, so that is the only ID this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
