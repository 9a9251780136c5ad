/*
 * Gives typed access to the views of the webinar_layout_item layout, so callers never look up
 * children by ID themselves. An instance comes from inflate, which inflates the layout and passes
 * the new root to bind, or from bind on a view the caller already holds. bind finds every required
 * child, and the constructor only stores what bind found. After that, all fields point into that
 * one view tree and none of them can be reassigned.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallalio.wcea.R;

/**
 * Wraps one item tree; the fields are final and set once, so a binding never switches to a
 * different tree.
 */
public final class WebinarLayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView durationWebinarListing;

  @NonNull
  public final RelativeLayout groupImage;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final Button join;

  @NonNull
  public final TextView liveEventOrWebinar;

  @NonNull
  public final MaterialCardView mainCard;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView month;

  @NonNull
  public final LinearLayout packageView;

  @NonNull
  public final RecyclerView premiumPackages;

  @NonNull
  public final Button register;

  @NonNull
  public final TextView timeListing;

  /**
   * This is the same object as rootView, exposed publicly; bind fills it by casting the root, not
   * by looking up an ID.
   */
  @NonNull
  public final RelativeLayout webinarItem;

  /**
   * Private, so instances are built only in bind, which has already checked that every argument is
   * non-null.
   */
  private WebinarLayoutItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateTime,
      @NonNull TextView day, @NonNull TextView description, @NonNull TextView durationWebinarListing,
      @NonNull RelativeLayout groupImage, @NonNull TextView groupName, @NonNull Button join,
      @NonNull TextView liveEventOrWebinar, @NonNull MaterialCardView mainCard,
      @NonNull LinearLayout mainView, @NonNull TextView month, @NonNull LinearLayout packageView,
      @NonNull RecyclerView premiumPackages, @NonNull Button register,
      @NonNull TextView timeListing, @NonNull RelativeLayout webinarItem) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.day = day;
    this.description = description;
    this.durationWebinarListing = durationWebinarListing;
    this.groupImage = groupImage;
    this.groupName = groupName;
    this.join = join;
    this.liveEventOrWebinar = liveEventOrWebinar;
    this.mainCard = mainCard;
    this.mainView = mainView;
    this.month = month;
    this.packageView = packageView;
    this.premiumPackages = premiumPackages;
    this.register = register;
    this.timeListing = timeListing;
    this.webinarItem = webinarItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebinarLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebinarLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so parent only supplies
    // layout params here. Attaching is done below so that root is the inflated view itself and not
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.webinar_layout_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebinarLayoutItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id on the first missing
    // view in this order. For example, if date_time is found but day is absent, the block exits at
    // day and the message names day.
    missingId: {
      id = R.id.date_time;
      // findChildViewById searches only the views below rootView, so an ID that matches the root
      // itself is not found.
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration_webinar_listing;
      TextView durationWebinarListing = ViewBindings.findChildViewById(rootView, id);
      if (durationWebinarListing == null) {
        break missingId;
      }

      id = R.id.group_image;
      RelativeLayout groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.join;
      Button join = ViewBindings.findChildViewById(rootView, id);
      if (join == null) {
        break missingId;
      }

      id = R.id.live_event_or_webinar;
      TextView liveEventOrWebinar = ViewBindings.findChildViewById(rootView, id);
      if (liveEventOrWebinar == null) {
        break missingId;
      }

      id = R.id.mainCard;
      MaterialCardView mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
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

      id = R.id.register;
      Button register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.time_listing;
      TextView timeListing = ViewBindings.findChildViewById(rootView, id);
      if (timeListing == null) {
        break missingId;
      }

      // The root also serves as this field. This cast, like the one in the constructor call,
      // throws ClassCastException if the layout's top view is not a RelativeLayout.
      RelativeLayout webinarItem = (RelativeLayout) rootView;

      return new WebinarLayoutItemBinding((RelativeLayout) rootView, dateTime, day, description,
          durationWebinarListing, groupImage, groupName, join, liveEventOrWebinar, mainCard,
          mainView, month, packageView, premiumPackages, register, timeListing, webinarItem);
    }
    // Reached only by a break; getResourceName turns the numeric ID into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
