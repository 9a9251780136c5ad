/*
 * Wraps the inflated filter screen layout and keeps typed references to its root and fifteen child
 * views, so callers reach them without repeated id lookups. The one-argument inflate delegates to
 * the three-argument form, which inflates the layout and hands its root to bind. bind resolves
 * each child by id in a fixed order and stops at the first one absent. It then either builds the
 * binding through the private constructor or throws an exception naming that id. Every reference
 * is final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

/**
 * Sets up various components for displaying different sections in the filter activity,
 * such as topics, specializations, roles, organizations, educators, accreditors, and course groups.
 */
public final class FilterActivityBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind obtains it by casting the view it was given, so
   * it is that same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The counter TextViews and section RelativeLayouts below are descendants of the root. None can
   * be null after construction, because bind throws before calling the constructor if any lookup
   * fails.
   */
  @NonNull
  public final TextView accreditorsCounter;

  @NonNull
  public final RelativeLayout accreditorsLayout;

  @NonNull
  public final Button apply;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView courseGroupCounter;

  @NonNull
  public final RelativeLayout courseGroupLayout;

  @NonNull
  public final RelativeLayout educatorsLayout;

  @NonNull
  public final TextView organizationCounter;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView roleCounter;

  @NonNull
  public final RelativeLayout roleLayout;

  @NonNull
  public final RelativeLayout specilityLayout;

  @NonNull
  public final TextView specilizationCounter;

  @NonNull
  public final TextView topicCounter;

  @NonNull
  public final RelativeLayout topicLayout;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private FilterActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accreditorsCounter, @NonNull RelativeLayout accreditorsLayout,
      @NonNull Button apply, @NonNull ImageView close, @NonNull TextView courseGroupCounter,
      @NonNull RelativeLayout courseGroupLayout, @NonNull RelativeLayout educatorsLayout,
      @NonNull TextView organizationCounter, @NonNull TextView reset,
      @NonNull TextView roleCounter, @NonNull RelativeLayout roleLayout,
      @NonNull RelativeLayout specilityLayout, @NonNull TextView specilizationCounter,
      @NonNull TextView topicCounter, @NonNull RelativeLayout topicLayout) {
    this.rootView = rootView;
    this.accreditorsCounter = accreditorsCounter;
    this.accreditorsLayout = accreditorsLayout;
    this.apply = apply;
    this.close = close;
    this.courseGroupCounter = courseGroupCounter;
    this.courseGroupLayout = courseGroupLayout;
    this.educatorsLayout = educatorsLayout;
    this.organizationCounter = organizationCounter;
    this.reset = reset;
    this.roleCounter = roleCounter;
    this.roleLayout = roleLayout;
    this.specilityLayout = specilityLayout;
    this.specilizationCounter = specilizationCounter;
    this.topicCounter = topicCounter;
    this.topicLayout = topicLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root receives no layout params from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not the parent;
    // passing a non-null parent still lets it build layout params that match that container.
    View root = inflater.inflate(R.layout.filter_activity, parent, false);
    // Attaching is done by hand afterwards, so attachToParent true needs a non-null parent or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a filter_activity layout: a RelativeLayout whose descendants
   * carry all fifteen ids.
   */
  @NonNull
  public static FilterActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks straight out of this labeled block to the error path while id still
    // holds the id just tried; the block cannot fall through because it ends in a return.
    missingId: {
      id = R.id.accreditors_counter;
      TextView accreditorsCounter = ViewBindings.findChildViewById(rootView, id);
      if (accreditorsCounter == null) {
        break missingId;
      }

      id = R.id.accreditors_layout;
      RelativeLayout accreditorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (accreditorsLayout == null) {
        break missingId;
      }

      // If apply is absent while both accreditors views exist, the break leaves id at R.id.apply,
      // the message names that resource, and the views after it are never checked.
      id = R.id.apply;
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.course_group_counter;
      TextView courseGroupCounter = ViewBindings.findChildViewById(rootView, id);
      if (courseGroupCounter == null) {
        break missingId;
      }

      id = R.id.course_group_layout;
      RelativeLayout courseGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseGroupLayout == null) {
        break missingId;
      }

      id = R.id.educators_layout;
      RelativeLayout educatorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (educatorsLayout == null) {
        break missingId;
      }

      id = R.id.organization_counter;
      TextView organizationCounter = ViewBindings.findChildViewById(rootView, id);
      if (organizationCounter == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.role_counter;
      TextView roleCounter = ViewBindings.findChildViewById(rootView, id);
      if (roleCounter == null) {
        break missingId;
      }

      id = R.id.role_layout;
      RelativeLayout roleLayout = ViewBindings.findChildViewById(rootView, id);
      if (roleLayout == null) {
        break missingId;
      }

      id = R.id.specility_layout;
      RelativeLayout specilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (specilityLayout == null) {
        break missingId;
      }

      id = R.id.specilization_counter;
      TextView specilizationCounter = ViewBindings.findChildViewById(rootView, id);
      if (specilizationCounter == null) {
        break missingId;
      }

      id = R.id.topic_counter;
      TextView topicCounter = ViewBindings.findChildViewById(rootView, id);
      if (topicCounter == null) {
        break missingId;
      }

      id = R.id.topic_layout;
      RelativeLayout topicLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FilterActivityBinding((RelativeLayout) rootView, accreditorsCounter,
          accreditorsLayout, apply, close, courseGroupCounter, courseGroupLayout, educatorsLayout,
          organizationCounter, reset, roleCounter, roleLayout, specilityLayout, specilizationCounter,
          topicCounter, topicLayout);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries the missing view's
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
