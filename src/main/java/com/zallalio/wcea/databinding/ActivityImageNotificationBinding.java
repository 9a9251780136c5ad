/*
 * Binds the activity_image_notification layout to three typed fields. The inflate overloads
 * inflate the layout and pass it to bind. bind looks up each required child under a ScrollView
 * root, then either builds an instance through the private constructor or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class ActivityImageNotificationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView idNotificationImage;

  @NonNull
  public final TextView idNotificationMsg;

  @NonNull
  public final Toolbar toolbar;

  private ActivityImageNotificationBinding(@NonNull ScrollView rootView,
      @NonNull ImageView idNotificationImage, @NonNull TextView idNotificationMsg,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.idNotificationImage = idNotificationImage;
    this.idNotificationMsg = idNotificationMsg;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens explicitly below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in this fixed order and search only below the root. A missing image view
      // is reported before the message view or the toolbar is checked.
      id = R.id.id_notification_image;
      ImageView idNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (idNotificationImage == null) {
        break missingId;
      }

      id = R.id.id_notification_msg;
      TextView idNotificationMsg = ViewBindings.findChildViewById(rootView, id);
      if (idNotificationMsg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast requires the root to be a ScrollView. Any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new ActivityImageNotificationBinding((ScrollView) rootView, idNotificationImage,
          idNotificationMsg, toolbar);
    }
    // id holds the first failed lookup, so the message names that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
