/*
 * Collects the views of the social group web view screen: a toolbar, a WebView and seven
 * RelativeLayout entries under a LinearLayout root. Both inflate overloads end in bind. bind looks
 * up the nine children in a fixed order and returns a holder only when all are present. The first
 * missing id is turned into the exception message.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class SocialGroupWebviewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout community;

  @NonNull
  public final RelativeLayout externalEduction;

  @NonNull
  public final RelativeLayout filter;

  @NonNull
  public final RelativeLayout home;

  @NonNull
  public final RelativeLayout profileBottomView;

  @NonNull
  public final RelativeLayout search;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout walletBottomView;

  @NonNull
  public final WebView webview;

  private SocialGroupWebviewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout community, @NonNull RelativeLayout externalEduction,
      @NonNull RelativeLayout filter, @NonNull RelativeLayout home,
      @NonNull RelativeLayout profileBottomView, @NonNull RelativeLayout search,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout walletBottomView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.community = community;
    this.externalEduction = externalEduction;
    this.filter = filter;
    this.home = home;
    this.profileBottomView = profileBottomView;
    this.search = search;
    this.toolbar = toolbar;
    this.walletBottomView = walletBottomView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialGroupWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialGroupWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as this layout's LinearLayout. parent is used for layout
    // params and, when attachToParent is true, receives root and must not be null.
    View root = inflater.inflate(R.layout.social_group_webview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialGroupWebviewActivityBinding bind(@NonNull View rootView) {
    int id;
    // The label and the String local declared after the block share the name missingId without
    // clashing, since Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.community;
      RelativeLayout community = ViewBindings.findChildViewById(rootView, id);
      if (community == null) {
        break missingId;
      }

      id = R.id.external_eduction;
      RelativeLayout externalEduction = ViewBindings.findChildViewById(rootView, id);
      if (externalEduction == null) {
        break missingId;
      }

      id = R.id.filter;
      RelativeLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      // This ID is taken from com.onesignal.R, not com.zallalio.wcea.R. The home view is found only if
      // it carries this same numeric ID.
      id = com.onesignal.R.id.home;
      // If no view under the root has this id, id still holds this value, and the exception names
      // whatever resource that number resolves to.
      RelativeLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.profile_bottom_view;
      RelativeLayout profileBottomView = ViewBindings.findChildViewById(rootView, id);
      if (profileBottomView == null) {
        break missingId;
      }

      id = R.id.search;
      RelativeLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wallet_bottom_view;
      RelativeLayout walletBottomView = ViewBindings.findChildViewById(rootView, id);
      if (walletBottomView == null) {
        break missingId;
      }

      id = R.id.webview;
      // The field is typed as a plain android.webkit.WebView, so any WebView subclass in the
      // layout with this id is accepted.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; all nine children are non-null by this point.
      return new SocialGroupWebviewActivityBinding((LinearLayout) rootView, community,
          externalEduction, filter, home, profileBottomView, search, toolbar, walletBottomView,
          webview);
    }
    // Example: with every view but wallet_bottom_view present, the first seven checks pass and the
    // eighth breaks. webview is never looked up, and the message names wallet_bottom_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
