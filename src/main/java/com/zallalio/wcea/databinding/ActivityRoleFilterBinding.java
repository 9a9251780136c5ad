/*
 * Binds the five required children of the activity_role_filter layout, whose root is a
 * ConstraintLayout, to typed final fields. Both inflate overloads end in bind, which looks up each
 * child by id and builds the instance only if all are found. Otherwise bind throws a
 * NullPointerException naming the first absent id, and getRoot returns the root that bind
 * received.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class ActivityRoleFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button idApply;

  @NonNull
  public final RecyclerView roleRecyclerView;

  @NonNull
  public final TextView selectionText;

  @NonNull
  public final HorizontalScrollView selectionTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRoleFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button idApply,
      @NonNull RecyclerView roleRecyclerView, @NonNull TextView selectionText,
      @NonNull HorizontalScrollView selectionTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.idApply = idApply;
    this.roleRecyclerView = roleRecyclerView;
    this.selectionText = selectionText;
    this.selectionTextView = selectionTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately makes the return value the inflated
    // ConstraintLayout rather than parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_role_filter, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Ids are checked in alphabetical order of name: with both selectionText and toolbar absent,
    // selectionText is the one reported.
    missingId: {
      id = R.id.id_apply;
      Button idApply = ViewBindings.findChildViewById(rootView, id);
      if (idApply == null) {
        break missingId;
      }

      id = R.id.roleRecyclerView;
      RecyclerView roleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (roleRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectionText;
      TextView selectionText = ViewBindings.findChildViewById(rootView, id);
      if (selectionText == null) {
        break missingId;
      }

      id = R.id.selectionTextView;
      HorizontalScrollView selectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectionTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, for example when bind is
      // handed a child view instead of the layout's root.
      return new ActivityRoleFilterBinding((ConstraintLayout) rootView, idApply, roleRecyclerView,
          selectionText, selectionTextView, toolbar);
    }
    // getResourceName gives the full name, such as "com.zallalio.wcea:id/id_apply" when that button is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
