/*
 * Binds the new_course_filter_item layout, a row with a radio button, a check image, a nested
 * LinearLayout and a title text, to typed fields. The view tree comes either from inflate, which
 * always ends by calling bind, or from an existing view passed straight to bind. bind looks the
 * four children up in a fixed order and stops at the first one it cannot find, so a binding is
 * only built when every field can be set.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class NewCourseFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton checkbox;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final LinearLayout singleSelectionView;

  @NonNull
  public final TextView titleView;

  private NewCourseFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton checkbox, @NonNull ImageView checked,
      @NonNull LinearLayout singleSelectionView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checked = checked;
    this.singleSelectionView = singleSelectionView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCourseFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCourseFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: the root is created detached with the
    // parent's layout parameters, then added by hand if asked. A true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.new_course_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCourseFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call. Because id holds
    // the ID of the lookup that failed, the exception message names that first missing view, in
    // the order checkbox, checked, singleSelectionView, titleView.
    missingId: {
      id = R.id.checkbox;
      RadioButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.singleSelectionView;
      LinearLayout singleSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectionView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so it must be a LinearLayout or a
      // ClassCastException is thrown.
      return new NewCourseFilterItemBinding((LinearLayout) rootView, checkbox, checked,
          singleSelectionView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
