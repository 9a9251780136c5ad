/*
 * Binds the recomended_course_recycler_view_item layout, whose RelativeLayout root holds course
 * texts, an image, two LinearLayout containers and a nested RecyclerView. inflate creates the
 * layout without attaching it, adds it to the parent only when asked, and passes it to bind. bind
 * resolves the six child ids in order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first missing id.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class RecomendedCourseRecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView courseDesc;

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final LinearLayout packageView;

  /**
   * A nested list inside each item; bind only finds it, so any adapter for it must be set by the
   * code that holds this binding.
   */
  @NonNull
  public final RecyclerView premiumPackages;

  private RecomendedCourseRecyclerViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView courseDesc, @NonNull ImageView courseImage, @NonNull TextView courseName,
      @NonNull LinearLayout mainView, @NonNull LinearLayout packageView,
      @NonNull RecyclerView premiumPackages) {
    this.rootView = rootView;
    this.courseDesc = courseDesc;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.mainView = mainView;
    this.packageView = packageView;
    this.premiumPackages = premiumPackages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecomendedCourseRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecomendedCourseRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the item view itself rather than the
    // parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.recomended_course_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecomendedCourseRecyclerViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.course_desc;
      TextView courseDesc = ViewBindings.findChildViewById(rootView, id);
      if (courseDesc == null) {
        break missingId;
      }

      id = R.id.course_image;
      ImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.package_view;
      LinearLayout packageView = ViewBindings.findChildViewById(rootView, id);
      if (packageView == null) {
        break missingId;
      }

      id = R.id.premium_packages;
      RecyclerView premiumPackages = ViewBindings.findChildViewById(rootView, id);
      if (premiumPackages == null) {
        break missingId;
      }

      // Every lookup above has succeeded; the root is cast to RelativeLayout, so a view with a
      // different root type throws ClassCastException here.
      return new RecomendedCourseRecyclerViewItemBinding((RelativeLayout) rootView, courseDesc,
          courseImage, courseName, mainView, packageView, premiumPackages);
    }
    // id still holds the lookup that failed, so the message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
