/*
 * Gives typed access to the toolbar and the LollipopFixedWebView in the
 * webview_for_external_links_activity layout. inflate inflates that layout and passes the root to
 * bind, or a caller can bind an existing view directly. bind finds both children before the
 * constructor stores them.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;
import com.zallalio.wcea.utils.LollipopFixedWebView;

public final class WebviewForExternalLinksActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LollipopFixedWebView webviewExternalLinks;

  private WebviewForExternalLinksActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar, @NonNull LollipopFixedWebView webviewExternalLinks) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webviewExternalLinks = webviewExternalLinks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewForExternalLinksActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewForExternalLinksActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated layout rather than parent; attaching
    // is handled separately below.
    View root = inflater.inflate(R.layout.webview_for_external_links_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewForExternalLinksActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the missing view: toolbar is checked first, so if both are absent the
    // message names toolbar.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview_external_links;
      LollipopFixedWebView webviewExternalLinks = ViewBindings.findChildViewById(rootView, id);
      if (webviewExternalLinks == null) {
        break missingId;
      }

      // Unlike the child views, the root is not looked up; the cast throws ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new WebviewForExternalLinksActivityBinding((LinearLayout) rootView, toolbar,
          webviewExternalLinks);
    }
    // getResourceName gives the readable name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
