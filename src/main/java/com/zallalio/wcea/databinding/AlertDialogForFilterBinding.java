/*
 * Holds typed references to the views of the alert_dialog_for_filter layout: a LinearLayout root,
 * a TextView for course items and an OK Button. The inflate overloads create the view tree
 * detached, optionally add it to a parent, and always finish in bind. bind resolves both children
 * by ID and builds the immutable binding, or throws naming the first ID it cannot find.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

/**
 * A view binding object for the {@code alert_dialog_for_filter} layout.
 */
public final class AlertDialogForFilterBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView courseItems;

  @NonNull public final Button okButton;

  private AlertDialogForFilterBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView courseItems,
      @NonNull Button okButton) {
    this.rootView = rootView;
    this.courseItems = courseItems;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogForFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogForFilterBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's root rather than the
    // parent; the parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.alert_dialog_for_filter, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent is not allowed, because addView is then
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogForFilterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.course_items;
      // ViewBindings.findChildViewById searches the root's descendants, not the root view itself.
      TextView courseItems = ViewBindings.findChildViewById(rootView, id);
      if (courseItems == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AlertDialogForFilterBinding((LinearLayout) rootView, courseItems, okButton);
    }
    // With course_items present but ok_button absent, id equals R.id.ok_button when the block is
    // left, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
