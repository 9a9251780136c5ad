/*
 * Binds a dialog layout with a LinearLayout root to three children: a TextView, a ListView and a
 * Button. inflate produces the detached root and hands it to bind. bind checks cancelBtn,
 * premium_packages and purchaseSubscription in that order and throws on the first one that is
 * absent.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class CoursePurchaseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, not Button, so callers reach only TextView methods on it.
   */
  @NonNull
  public final TextView cancelBtn;

  /**
   * The binding sets no adapter, so the ListView shows nothing until the caller gives it one.
   */
  @NonNull
  public final ListView premiumPackages;

  @NonNull
  public final Button purchaseSubscription;

  private CoursePurchaseDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull ListView premiumPackages, @NonNull Button purchaseSubscription) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.premiumPackages = premiumPackages;
    this.purchaseSubscription = purchaseSubscription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePurchaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePurchaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here. Attaching, if requested, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.course_purchase_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePurchaseDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.premium_packages;
      ListView premiumPackages = ViewBindings.findChildViewById(rootView, id);
      if (premiumPackages == null) {
        break missingId;
      }

      id = R.id.purchaseSubscription;
      Button purchaseSubscription = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSubscription == null) {
        break missingId;
      }

      // The root cast happens after the three lookups, so a wrong root type surfaces as
      // ClassCastException only once every child was found.
      return new CoursePurchaseDialogBinding((LinearLayout) rootView, cancelBtn, premiumPackages,
          purchaseSubscription);
    }
    // Example: a missing premium_packages leaves id at R.id.premium_packages, and the message
    // names it in the form package:id/premium_packages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
