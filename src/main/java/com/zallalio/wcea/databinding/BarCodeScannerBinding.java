/*
 * Binds the bar_code_scanner layout, keeping its LinearLayout root, a FrameLayout content frame
 * and a Toolbar as final fields. Inflation goes through the three-argument inflate, which builds
 * the tree unattached, adds it to the parent when asked, and then calls bind. bind finds both
 * children by ID and returns a new binding, or throws a NullPointerException that names the first
 * absent ID.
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
 * A view binding object for the {@code bar_code_scanner} layout.
 */
public final class BarCodeScannerBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final FrameLayout contentFrame;

  @NonNull public final Toolbar toolbar;

  private BarCodeScannerBinding(
      @NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarCodeScannerBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching at inflate time makes root the layout's own root; a parent passed in only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.bar_code_scanner, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true is not supported, since addView is called
      // on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarCodeScannerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout for this cast.
      return new BarCodeScannerBinding((LinearLayout) rootView, contentFrame, toolbar);
    }
    // id keeps the value set just before the failed lookup; if content_frame is missing, the
    // search stops there and toolbar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
