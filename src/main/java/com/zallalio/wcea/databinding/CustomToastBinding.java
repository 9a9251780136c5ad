/*
 * Binds a toast layout with three parts: a LinearLayout root that also serves as
 * customToastContainer, an ImageButton and a TextView. inflate builds the detached root and passes
 * it to bind. bind checks btn_close, then casts the root, then checks tv_toast_message, and that
 * order decides which error surfaces first.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final LinearLayout customToastContainer;

  @NonNull
  public final TextView tvToastMessage;

  private CustomToastBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose,
      @NonNull LinearLayout customToastContainer, @NonNull TextView tvToastMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.customToastContainer = customToastContainer;
    this.tvToastMessage = tvToastMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. A true attachToParent requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The container is taken from the root because findChildViewById skips the root itself. This
      // cast sits between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException before tv_toast_message is checked.
      LinearLayout customToastContainer = (LinearLayout) rootView;

      id = R.id.tv_toast_message;
      TextView tvToastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvToastMessage == null) {
        break missingId;
      }

      return new CustomToastBinding((LinearLayout) rootView, btnClose, customToastContainer,
          tvToastMessage);
    }
    // Example: if btn_close is present but tv_toast_message is absent, id holds
    // R.id.tv_toast_message, and the message ends in id/tv_toast_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
