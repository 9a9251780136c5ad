/*
 * Binds the payment_form layout to typed fields: a toolbar, a WebView, and a restart button inside
 * its own LinearLayout. inflate produces the tree and always routes it through bind. bind checks
 * the four children in a set order and builds the binding only if all are present; otherwise it
 * throws with the resource name of the first one missing.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class PaymentFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button restartApp;

  @NonNull
  public final LinearLayout restartAppView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webviewPayment;

  private PaymentFormBinding(@NonNull LinearLayout rootView, @NonNull Button restartApp,
      @NonNull LinearLayout restartAppView, @NonNull Toolbar toolbar,
      @NonNull WebView webviewPayment) {
    this.rootView = rootView;
    this.restartApp = restartApp;
    this.restartAppView = restartAppView;
    this.toolbar = toolbar;
    this.webviewPayment = webviewPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; parent only supplies layout parameters. It is added
    // afterwards if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFormBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching. For example, if restart_app and restart_app_view
    // exist but toolbar does not, the block is left with id set to toolbar, and that name appears
    // in the exception.
    missingId: {
      id = R.id.restart_app;
      Button restartApp = ViewBindings.findChildViewById(rootView, id);
      if (restartApp == null) {
        break missingId;
      }

      id = R.id.restart_app_view;
      LinearLayout restartAppView = ViewBindings.findChildViewById(rootView, id);
      if (restartAppView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview_payment;
      WebView webviewPayment = ViewBindings.findChildViewById(rootView, id);
      if (webviewPayment == null) {
        break missingId;
      }

      // All four children were found at this point. The root must still be a LinearLayout for the
      // cast to succeed.
      return new PaymentFormBinding((LinearLayout) rootView, restartApp, restartAppView, toolbar,
          webviewPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
