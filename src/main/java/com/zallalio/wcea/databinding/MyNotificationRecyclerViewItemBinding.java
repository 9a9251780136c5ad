/*
 * Binds one notification row inflated from my_notification_recycler_view_item, whose root is a
 * SwipeLayout. bind looks up seven child views by id in order and reuses the root itself as
 * swipeLayout instead of searching for it, so the swipeLayout field and getRoot() return the same
 * object. As in the other bindings, a missing child stops bind with a NullPointerException naming
 * that id.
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
import com.zerobranch.layout.SwipeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MyNotificationRecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final CircleImageView idNotiImg;

  @NonNull
  public final TextView idNotiTime;

  @NonNull
  public final TextView idNotificationDesc;

  @NonNull
  public final LinearLayout notiMainLay;

  @NonNull
  public final TextView notification;

  @NonNull
  public final ImageView rightView;

  /**
   * Refers to the same SwipeLayout as rootView, not to a separate child view.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final ImageView unread;

  /**
   * Receives the root twice, once as rootView and once as swipeLayout.
   */
  private MyNotificationRecyclerViewItemBinding(@NonNull SwipeLayout rootView,
      @NonNull CircleImageView idNotiImg, @NonNull TextView idNotiTime,
      @NonNull TextView idNotificationDesc, @NonNull LinearLayout notiMainLay,
      @NonNull TextView notification, @NonNull ImageView rightView,
      @NonNull SwipeLayout swipeLayout, @NonNull ImageView unread) {
    this.rootView = rootView;
    this.idNotiImg = idNotiImg;
    this.idNotiTime = idNotiTime;
    this.idNotificationDesc = idNotificationDesc;
    this.notiMainLay = notiMainLay;
    this.notification = notification;
    this.rightView = rightView;
    this.swipeLayout = swipeLayout;
    this.unread = unread;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNotificationRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Passing parent still gives the row the
   * layout parameters of that container.
   */
  @NonNull
  public static MyNotificationRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_notification_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNotificationRecyclerViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view with this id must be a CircleImageView from the de.hdodenhof library or a
      // subclass of it, otherwise the typed assignment fails with a ClassCastException.
      id = R.id.id_noti_img;
      CircleImageView idNotiImg = ViewBindings.findChildViewById(rootView, id);
      if (idNotiImg == null) {
        break missingId;
      }

      id = R.id.id_noti_time;
      TextView idNotiTime = ViewBindings.findChildViewById(rootView, id);
      if (idNotiTime == null) {
        break missingId;
      }

      id = R.id.id_notification_desc;
      TextView idNotificationDesc = ViewBindings.findChildViewById(rootView, id);
      if (idNotificationDesc == null) {
        break missingId;
      }

      id = R.id.noti_main_lay;
      LinearLayout notiMainLay = ViewBindings.findChildViewById(rootView, id);
      if (notiMainLay == null) {
        break missingId;
      }

      id = R.id.notification;
      TextView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.right_view;
      ImageView rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // Takes the root directly instead of searching for it, so there is no null check. A root
      // that is not a SwipeLayout throws a ClassCastException here, before the unread lookup runs.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.unread;
      ImageView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // All seven looked-up views are non-null by this point. The root is cast again for the
      // rootView argument, giving the same object as swipeLayout.
      return new MyNotificationRecyclerViewItemBinding((SwipeLayout) rootView, idNotiImg,
          idNotiTime, idNotificationDesc, notiMainLay, notification, rightView, swipeLayout,
          unread);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
