/*
 * Binds the post_to_timeline_activity layout to typed fields. Its root is a RelativeLayout holding
 * cancel and post buttons, an image, an editable message field and a title. inflate creates the
 * tree and hands it to bind, and bind can also take a tree inflated elsewhere. Five lookups run in
 * order, and the first that returns null ends the search and causes a NullPointerException naming
 * that view's resource.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class PostToTimelineActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final EditText message;

  @NonNull
  public final Button postToTimelineBtn;

  @NonNull
  public final TextView tvTitle;

  private PostToTimelineActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelBtn, @NonNull ImageView ivImage, @NonNull EditText message,
      @NonNull Button postToTimelineBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.ivImage = ivImage;
    this.message = message;
    this.postToTimelineBtn = postToTimelineBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostToTimelineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostToTimelineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The root is created detached and added to
    // parent afterwards when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.post_to_timeline_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostToTimelineActivityBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it identifies the missing view. For
    // example, a layout lacking only tvTitle passes the first four checks and then reports
    // tvTitle.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.postToTimelineBtn;
      Button postToTimelineBtn = ViewBindings.findChildViewById(rootView, id);
      if (postToTimelineBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is cast to RelativeLayout; any other root type
      // throws ClassCastException.
      return new PostToTimelineActivityBinding((RelativeLayout) rootView, cancelBtn, ivImage,
          message, postToTimelineBtn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
