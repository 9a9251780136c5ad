/*
 * Binds the premium_dialog_item layout, a LinearLayout with a check image, a package icon and a
 * message text, to typed fields. inflate builds the tree and calls bind. bind resolves the three
 * children in order and throws naming the first missing ID. The root view is stored twice: once
 * privately for getRoot, and once in a public field.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class PremiumDialogItemBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot. It holds the same object as the public rootView
   * field.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final ImageView packageIcon;

  @NonNull
  public final TextView packageMessage;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is the same object as
   * rootLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  private PremiumDialogItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView checked,
      @NonNull ImageView packageIcon, @NonNull TextView packageMessage,
      @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.checked = checked;
    this.packageIcon = packageIcon;
    this.packageMessage = packageMessage;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PremiumDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false, so the parent only sets layout parameters. The root is attached
    // below when requested, which fails if parent is null.
    View root = inflater.inflate(R.layout.premium_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If checked is missing, id still holds its value on the break, and the message names it
      // without searching for packageIcon or packageMessage.
      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.packageIcon;
      ImageView packageIcon = ViewBindings.findChildViewById(rootView, id);
      if (packageIcon == null) {
        break missingId;
      }

      id = R.id.packageMessage;
      TextView packageMessage = ViewBindings.findChildViewById(rootView, id);
      if (packageMessage == null) {
        break missingId;
      }

      // The root is cast once for the public field and again for the private one. Both casts throw
      // ClassCastException unless the root is a LinearLayout.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new PremiumDialogItemBinding((LinearLayout) rootView, checked, packageIcon,
          packageMessage, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
