/*
 * Binds the layout_bucket_item layout: a LinearLayout root with a required TextView and a required
 * ImageView named checkbox. inflate passes the root to bind, which looks up bucket_textview then
 * checkbox and either builds the binding or throws naming the first missing id.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

/**
 * Initializes layout elements for a bucket item: a TextView for the bucket text and an ImageView
 * used as a checkbox.
 */
public final class LayoutBucketItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bucketTextview;

  /**
   * An ImageView, not a CompoundButton, so it carries no checked state of its own.
   */
  @NonNull
  public final ImageView checkbox;

  private LayoutBucketItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bucketTextview,
      @NonNull ImageView checkbox) {
    this.rootView = rootView;
    this.bucketTextview = bucketTextview;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBucketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBucketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_bucket_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBucketItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw with id still holding the id just tried.
    missingId: {
      id = R.id.bucket_textview;
      TextView bucketTextview = ViewBindings.findChildViewById(rootView, id);
      if (bucketTextview == null) {
        break missingId;
      }

      // Reached only if bucket_textview was found, so a missing checkbox leaves id at
      // R.id.checkbox and the message names it.
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new LayoutBucketItemBinding((LinearLayout) rootView, bucketTextview, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
