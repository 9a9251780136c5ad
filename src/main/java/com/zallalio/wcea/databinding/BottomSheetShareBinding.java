/*
 * Binds the bottom_sheet_share layout, whose root is a ConstraintLayout holding two
 * AppCompatTextViews for saving and sharing. The inflate overloads produce a detached tree, add it
 * to a parent when requested, then call bind. bind looks up each text view by ID in a fixed order
 * and builds the binding, or throws naming the first missing ID. All fields are final, so a
 * binding never changes after construction.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

/**
 * A view binding object for the {@code bottom_sheet_share} layout.
 */
public final class BottomSheetShareBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatTextView txtSave;

  @NonNull public final AppCompatTextView txtShare;

  private BottomSheetShareBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtSave,
      @NonNull AppCompatTextView txtShare) {
    this.rootView = rootView;
    this.txtSave = txtSave;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShareBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag makes inflate return the layout's root, not the parent; any given parent
    // still shapes its layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_share, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShareBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.txtSave;
      // findChildViewById searches beneath rootView, so the root itself cannot satisfy this
      // lookup.
      AppCompatTextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txtShare;
      AppCompatTextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout, unlike the LinearLayout roots of the
      // sibling bindings.
      return new BottomSheetShareBinding((ConstraintLayout) rootView, txtSave, txtShare);
    }
    // If txtSave is found but txtShare is not, id is R.id.txtShare here and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
