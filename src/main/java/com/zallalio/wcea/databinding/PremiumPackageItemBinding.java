/*
 * Binds the premium_package_item layout, a LinearLayout holding one package icon, to typed fields.
 * inflate creates the tree and hands it to bind. bind finds the icon and wraps it with the root,
 * or throws naming the icon's ID when it is absent.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class PremiumPackageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView packageIcon;

  private PremiumPackageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView packageIcon) {
    this.rootView = rootView;
    this.packageIcon = packageIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached so the parent only supplies layout parameters, then added if attachToParent
    // is true; that flag needs a non-null parent.
    View root = inflater.inflate(R.layout.premium_package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumPackageItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always leaves id at packageIcon. The cast below also requires
    // a LinearLayout root.
    missingId: {
      id = R.id.packageIcon;
      ImageView packageIcon = ViewBindings.findChildViewById(rootView, id);
      if (packageIcon == null) {
        break missingId;
      }

      return new PremiumPackageItemBinding((LinearLayout) rootView, packageIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
