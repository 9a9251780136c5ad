/*
 * Binds the tnc_activity layout, a LollipopFixedWebView and a Toolbar under a CoordinatorLayout
 * root. inflate creates the tree detached and passes it to bind. bind requires both ids and throws
 * NullPointerException naming the first one missing.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;
import com.zallalio.wcea.utils.LollipopFixedWebView;

public final class TncActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LollipopFixedWebView tncWebview;

  @NonNull
  public final Toolbar toolbar;

  private TncActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LollipopFixedWebView tncWebview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.tncWebview = tncWebview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TncActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TncActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the CoordinatorLayout itself; attaching to parent is done
    // separately and needs parent non-null.
    View root = inflater.inflate(R.layout.tnc_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TncActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tnc_webview;
      // The web view must be a LollipopFixedWebView or subclass; another view type with this id
      // throws ClassCastException on assignment.
      LollipopFixedWebView tncWebview = ViewBindings.findChildViewById(rootView, id);
      if (tncWebview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a CoordinatorLayout.
      return new TncActivityBinding((CoordinatorLayout) rootView, tncWebview, toolbar);
    }
    // tnc_webview is checked first, so if both views are missing only it is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
