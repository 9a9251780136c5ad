/*
 * Gives typed access to the allwebinars layout: its LinearLayout root, the RecyclerView that lists
 * webinars and a Toolbar. Callers obtain an instance through one of the inflate overloads, which
 * inflate the layout detached and optionally add it to a parent, or through bind on an existing
 * tree. bind checks the children in order and either returns a fully populated binding or throws
 * for the first missing one.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

/**
 * A view binding object for the {@code allwebinars} layout.
 */
public final class AllwebinarsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /** All webinars recyclerview */
  @NonNull public final RecyclerView allWebinarsRecyclerview;

  @NonNull public final Toolbar toolbar;

  private AllwebinarsBinding(
      @NonNull LinearLayout rootView,
      @NonNull RecyclerView allWebinarsRecyclerview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allWebinarsRecyclerview = allWebinarsRecyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllwebinarsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllwebinarsBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False here keeps root pointing at the layout's own root view; attaching happens below only
    // if requested.
    View root = inflater.inflate(R.layout.allwebinars, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllwebinarsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.all_webinars_recyclerview;
      // The lookup covers descendants of rootView only; the root itself is never matched.
      RecyclerView allWebinarsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (allWebinarsRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new AllwebinarsBinding((LinearLayout) rootView, allWebinarsRecyclerview, toolbar);
    }
    // Only a break reaches here, so id holds the ID whose lookup failed; for example, a missing
    // toolbar gives a message naming R.id.toolbar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
