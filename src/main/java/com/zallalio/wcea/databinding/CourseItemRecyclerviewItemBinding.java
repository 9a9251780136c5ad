/*
 * Binds a list row layout whose root is a RelativeLayout. inflate creates a detached row and
 * passes it to bind, which looks up ten children by ID (five ImageViews, one LinearLayout and four
 * TextViews). The constructor then keeps those children in public final fields. Each inflate call
 * yields a new tree and a new binding, and a missing child makes bind throw rather than return.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class CourseItemRecyclerviewItemBinding implements ViewBinding {
  /**
   * The root type here is RelativeLayout, so getRoot and the cast in bind use that type instead of
   * LinearLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView completeIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView mandotoryStrip;

  @NonNull
  public final ImageView passFailIcon;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, having checked all ten children, can create an instance.
   */
  private CourseItemRecyclerviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView completeIcon, @NonNull LinearLayout contentLayout,
      @NonNull ImageView downloadIcon, @NonNull ImageView ivImage,
      @NonNull ImageView mandotoryStrip, @NonNull ImageView passFailIcon, @NonNull TextView tvAuthor,
      @NonNull TextView tvDetails, @NonNull TextView tvMoreInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.completeIcon = completeIcon;
    this.contentLayout = contentLayout;
    this.downloadIcon = downloadIcon;
    this.ivImage = ivImage;
    this.mandotoryStrip = mandotoryStrip;
    this.passFailIcon = passFailIcon;
    this.tvAuthor = tvAuthor;
    this.tvDetails = tvDetails;
    this.tvMoreInfo = tvMoreInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the row's size attributes become LayoutParams from parent.
    // Adding the row is left to the caller or to the branch below.
    View root = inflater.inflate(R.layout.course_item_recyclerview_item, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must supply a parent
    // whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemRecyclerviewItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Lookups run in field order, so when several IDs are missing only the first, in order from
    // complete_icon onward, is reported.
    missingId: {
      id = R.id.complete_icon;
      ImageView completeIcon = ViewBindings.findChildViewById(rootView, id);
      if (completeIcon == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.download_icon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.mandotory_strip;
      ImageView mandotoryStrip = ViewBindings.findChildViewById(rootView, id);
      if (mandotoryStrip == null) {
        break missingId;
      }

      // These IDs are written in camelCase, unlike the snake_case ones above. Each R.id reference
      // must match the layout's ID exactly.
      id = R.id.passFailIcon;
      ImageView passFailIcon = ViewBindings.findChildViewById(rootView, id);
      if (passFailIcon == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvMoreInfo;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after every child
      // lookup has passed.
      return new CourseItemRecyclerviewItemBinding((RelativeLayout) rootView, completeIcon,
          contentLayout, downloadIcon, ivImage, mandotoryStrip, passFailIcon, tvAuthor, tvDetails,
          tvMoreInfo, tvTitle);
    }
    // Example: if only tvTitle is absent, the nine earlier lookups pass and id ends as
    // R.id.tvTitle, so the message ends in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
