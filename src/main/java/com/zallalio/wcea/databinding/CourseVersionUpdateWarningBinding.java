/*
 * Binds a layout that is only a LinearLayout root. bind performs no child lookups and stores the
 * same root object as both rootView and courseVersionUpdateView. inflate creates the detached root
 * and passes it to bind.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalio.wcea.R;

public final class CourseVersionUpdateWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout courseVersionUpdateView;

  private CourseVersionUpdateWarningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseVersionUpdateView) {
    this.rootView = rootView;
    this.courseVersionUpdateView = courseVersionUpdateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseVersionUpdateWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseVersionUpdateWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.course_version_update_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseVersionUpdateWarningBinding bind(@NonNull View rootView) {
    // No lookups run here, so this check is the only guard. Without it a null root would pass the
    // casts, because casting null succeeds, and the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself, so any change made through this field is also visible through getRoot.
    LinearLayout courseVersionUpdateView = (LinearLayout) rootView;

    return new CourseVersionUpdateWarningBinding((LinearLayout) rootView, courseVersionUpdateView
        );
  }
}
