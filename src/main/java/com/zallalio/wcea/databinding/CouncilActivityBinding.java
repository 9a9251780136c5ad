/*
 * Binds the council screen layout by finding its list, save button and toolbar under the root
 * view, and returns them together with the CoordinatorLayout root. The inflate overloads build the
 * view tree and pass it to bind. bind refuses to build the object unless all three views are
 * present.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class CouncilActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView councilRecyclerview;

  @NonNull
  public final Button saveCouncil;

  @NonNull
  public final Toolbar toolbar;

  private CouncilActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView councilRecyclerview, @NonNull Button saveCouncil,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.councilRecyclerview = councilRecyclerview;
    this.saveCouncil = saveCouncil;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouncilActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouncilActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.council_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouncilActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked in the order list, button, toolbar. If the list exists but save_council does not,
      // id still holds R.id.save_council when the block is left, and the message names that view.
      id = R.id.council_recyclerview;
      RecyclerView councilRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (councilRecyclerview == null) {
        break missingId;
      }

      id = R.id.save_council;
      Button saveCouncil = ViewBindings.findChildViewById(rootView, id);
      if (saveCouncil == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout's root must be a CoordinatorLayout, or this cast throws ClassCastException
      // after all three lookups have passed.
      return new CouncilActivityBinding((CoordinatorLayout) rootView, councilRecyclerview,
          saveCouncil, toolbar);
    }
    // Converts the saved numeric id into its full resource name, so the exception text identifies
    // the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
