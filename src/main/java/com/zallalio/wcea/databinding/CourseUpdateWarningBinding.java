/*
 * Binds a warning layout whose LinearLayout root contains a TextView. bind looks up only
 * course_status. courseStatusView is not looked up but is the root itself, so that field and
 * getRoot return the same object.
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

public final class CourseUpdateWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseStatus;

  @NonNull
  public final LinearLayout courseStatusView;

  private CourseUpdateWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseStatus, @NonNull LinearLayout courseStatusView) {
    this.rootView = rootView;
    this.courseStatus = courseStatus;
    this.courseStatusView = courseStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseUpdateWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseUpdateWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built without attaching. If attachToParent is true, a non-null parent is
    // required for addView.
    View root = inflater.inflate(R.layout.course_update_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseUpdateWarningBinding bind(@NonNull View rootView) {
    // Only one lookup can fail in this block, so a thrown message always names course_status.
    int id;
    missingId: {
      id = R.id.course_status;
      TextView courseStatus = ViewBindings.findChildViewById(rootView, id);
      if (courseStatus == null) {
        break missingId;
      }

      // findChildViewById does not match the root, so the root's own view is obtained by casting.
      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout courseStatusView = (LinearLayout) rootView;

      return new CourseUpdateWarningBinding((LinearLayout) rootView, courseStatus, courseStatusView
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
