/*
 * Binds the course-completion screen. It finds the image, course-name text, two buttons, scroll
 * view and toolbar under a RelativeLayout root and keeps them in final fields. The inflate
 * overloads create the view tree and then call bind, which checks each view in turn. bind throws
 * on the first missing view, so a binding exists only with all six views in place.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class CourseCompletedActivityBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned unchanged by getRoot and typed by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView courseCompletionAdImage;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final Button educationTrackerButton;

  @NonNull
  public final Button goToCourse;

  @NonNull
  public final ScrollView scrollViewCourseCompleted;

  @NonNull
  public final Toolbar toolbar;

  private CourseCompletedActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView courseCompletionAdImage, @NonNull TextView courseName,
      @NonNull Button educationTrackerButton, @NonNull Button goToCourse,
      @NonNull ScrollView scrollViewCourseCompleted, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.courseCompletionAdImage = courseCompletionAdImage;
    this.courseName = courseName;
    this.educationTrackerButton = educationTrackerButton;
    this.goToCourse = goToCourse;
    this.scrollViewCourseCompleted = scrollViewCourseCompleted;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCompletedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCompletedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately through addView, so when attachToParent is true the root is in
    // the parent before bind checks its views.
    View root = inflater.inflate(R.layout.course_completed_activity, parent, false);
    // A true flag with a null parent makes the addView call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCompletedActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. For example, if
      // course_completion_ad_image and course_name are found but education_tracker_button is not,
      // id ends as R.id.education_tracker_button and the later buttons are never searched.
      id = R.id.course_completion_ad_image;
      ImageView courseCompletionAdImage = ViewBindings.findChildViewById(rootView, id);
      if (courseCompletionAdImage == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.education_tracker_button;
      Button educationTrackerButton = ViewBindings.findChildViewById(rootView, id);
      if (educationTrackerButton == null) {
        break missingId;
      }

      id = R.id.go_to_course;
      Button goToCourse = ViewBindings.findChildViewById(rootView, id);
      if (goToCourse == null) {
        break missingId;
      }

      // R field names keep the layout id exactly as written, so this id is camel case while the
      // others use underscores. The error message shows it the same way.
      id = R.id.scrollViewCourseCompleted;
      ScrollView scrollViewCourseCompleted = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewCourseCompleted == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout. Another root class throws ClassCastException
      // here, after all lookups have succeeded.
      return new CourseCompletedActivityBinding((RelativeLayout) rootView, courseCompletionAdImage,
          courseName, educationTrackerButton, goToCourse, scrollViewCourseCompleted, toolbar);
    }
    // Resolves the numeric id to a readable name such as "com.zallalio.wcea:id/course_name", so the
    // exception names the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only by a break, so the thrown message always concerns a view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
