/*
 * Gives typed access to the views of the webinar_layout_item_dashbaord layout. Callers get an
 * instance from inflate, which inflates that layout and hands the root to bind, or from bind on an
 * existing view. bind resolves each required child before anything is stored. Every field then
 * refers to a view inside the same tree, and none of them is reassigned later.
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

import com.zallalio.wcea.R;

/**
 * Holds the views of one inflated tree; all fields are final and assigned once in the private
 * constructor.
 */
public final class WebinarLayoutItemDashbaordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView durationWebinarDashboard;

  @NonNull
  public final RelativeLayout groupImage;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final Button join;

  @NonNull
  public final TextView liveEventOrWebinar;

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
  public final TextView time;

  /**
   * This is the root view itself under a public name, taken by a cast in bind rather than by an ID
   * lookup.
   */
  @NonNull
  public final RelativeLayout webinarItem;

  /**
   * Only bind calls this, after confirming that every view is non-null.
   */
  private WebinarLayoutItemDashbaordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateTime, @NonNull TextView day, @NonNull TextView description,
      @NonNull TextView durationWebinarDashboard, @NonNull RelativeLayout groupImage,
      @NonNull TextView groupName, @NonNull Button join, @NonNull TextView liveEventOrWebinar,
      @NonNull LinearLayout mainView, @NonNull TextView month, @NonNull LinearLayout packageView,
      @NonNull RecyclerView premiumPackages, @NonNull Button register, @NonNull TextView time,
      @NonNull RelativeLayout webinarItem) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.day = day;
    this.description = description;
    this.durationWebinarDashboard = durationWebinarDashboard;
    this.groupImage = groupImage;
    this.groupName = groupName;
    this.join = join;
    this.liveEventOrWebinar = liveEventOrWebinar;
    this.mainView = mainView;
    this.month = month;
    this.packageView = packageView;
    this.premiumPackages = premiumPackages;
    this.register = register;
    this.time = time;
    this.webinarItem = webinarItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebinarLayoutItemDashbaordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout params are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebinarLayoutItemDashbaordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root. With true,
    // inflate would return parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.webinar_layout_item_dashbaord, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebinarLayoutItemDashbaordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so on a break it holds the first ID not found in this
    // order. For example, if everything up to register is found but time is absent, the message
    // names time.
    missingId: {
      id = R.id.date_time;
      // The search covers only descendants of rootView; a root whose own ID matches is not
      // returned.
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

      id = R.id.duration_webinar_dashboard;
      TextView durationWebinarDashboard = ViewBindings.findChildViewById(rootView, id);
      if (durationWebinarDashboard == null) {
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top-level view is a RelativeLayout;
      // the constructor call below relies on the same cast.
      RelativeLayout webinarItem = (RelativeLayout) rootView;

      return new WebinarLayoutItemDashbaordBinding((RelativeLayout) rootView, dateTime, day,
          description, durationWebinarDashboard, groupImage, groupName, join, liveEventOrWebinar,
          mainView, month, packageView, premiumPackages, register, time, webinarItem);
    }
    // Only a break reaches this point; the numeric ID is turned into its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
