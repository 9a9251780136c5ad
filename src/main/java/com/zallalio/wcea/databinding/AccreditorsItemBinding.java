/*
 * Binds the accreditors_item layout to typed view fields: inflate builds the view tree under an
 * optional parent, and bind looks up four required children inside a LinearLayout root. The
 * resulting object hands out those views plus the root. A layout lacking any required id makes
 * bind throw rather than return a partial binding.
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

public final class AccreditorsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  private AccreditorsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView details,
      @NonNull LinearLayout divider, @NonNull ImageView logo, @NonNull TextView title) {
    this.rootView = rootView;
    this.details = details;
    this.divider = divider;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccreditorsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccreditorsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent=true needs a non-null parent.
    View root = inflater.inflate(R.layout.accreditors_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccreditorsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so on break the id names the first absent view.
    // For example, if logo is missing, id holds R.id.logo when control reaches the throw.
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AccreditorsItemBinding((LinearLayout) rootView, details, divider, logo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
