/*
 * Wraps one inflated add_external_education_activity view tree and exposes its root LinearLayout,
 * a FrameLayout container and a Toolbar as typed fields. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent only on request, then pass the root to bind. bind
 * looks up each child and builds the binding through the private constructor. A binding holds
 * nothing but these final view references, so each instance belongs to exactly one inflated tree.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

/**
 * A view binding object for the {@code add_external_education_activity} layout.
 */
public final class AddExternalEducationActivityBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final FrameLayout container;

  @NonNull public final Toolbar toolbar;

  private AddExternalEducationActivityBinding(
      @NonNull LinearLayout rootView,
      @NonNull FrameLayout container,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddExternalEducationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddExternalEducationActivityBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value while still letting a non-null
    // parent supply layout parameters; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.add_external_education_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddExternalEducationActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new AddExternalEducationActivityBinding((LinearLayout) rootView, container, toolbar);
    }
    // Reached only through a break, so id still holds the lookup that failed: if container is
    // found but toolbar is not, id is R.id.toolbar and the message ends with a name of the form
    // package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
