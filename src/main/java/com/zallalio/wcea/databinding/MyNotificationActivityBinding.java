/*
 * Binds the my_notification_activity layout, whose root is a LinearLayout. bind looks up
 * idNoNotification, myNotificationRecyclerview and toolbar in that order. Both inflate overloads
 * end in bind, which either returns a binding with all three fields non-null or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class MyNotificationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idNoNotification;

  @NonNull
  public final RecyclerView myNotificationRecyclerview;

  @NonNull
  public final Toolbar toolbar;

  private MyNotificationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idNoNotification, @NonNull RecyclerView myNotificationRecyclerview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.idNoNotification = idNoNotification;
    this.myNotificationRecyclerview = myNotificationRecyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNotificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it when that
   * flag is true.
   */
  @NonNull
  public static MyNotificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own top view and not parent. Attaching,
    // when requested, happens explicitly below.
    View root = inflater.inflate(R.layout.my_notification_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNotificationActivityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id tried last, so a break leaves the failing id in it for the message
    // after the block.
    missingId: {
      id = R.id.idNoNotification;
      TextView idNoNotification = ViewBindings.findChildViewById(rootView, id);
      if (idNoNotification == null) {
        break missingId;
      }

      id = R.id.myNotification_recyclerview;
      RecyclerView myNotificationRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myNotificationRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to LinearLayout throws a ClassCastException if the given root is of another class.
      return new MyNotificationActivityBinding((LinearLayout) rootView, idNoNotification,
          myNotificationRecyclerview, toolbar);
    }
    // Turns the failing id into its resource name, such as com.zallalio.wcea:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
