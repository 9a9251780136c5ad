/*
 * Binds the two ImageViews of the activity_splash layout, together with its RelativeLayout root,
 * into one immutable object. inflate creates the layout and calls bind, which looks up both images
 * by id under the root. If an image is missing, bind throws a NullPointerException naming the
 * first absent one; nursing_council_type_logo_splash is checked before selectedLogoSplash.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView nursingCouncilTypeLogoSplash;

  @NonNull
  public final ImageView selectedLogoSplash;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView nursingCouncilTypeLogoSplash, @NonNull ImageView selectedLogoSplash) {
    this.rootView = rootView;
    this.nursingCouncilTypeLogoSplash = nursingCouncilTypeLogoSplash;
    this.selectedLogoSplash = selectedLogoSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root. The optional addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nursing_council_type_logo_splash;
      ImageView nursingCouncilTypeLogoSplash = ViewBindings.findChildViewById(rootView, id);
      if (nursingCouncilTypeLogoSplash == null) {
        break missingId;
      }

      id = R.id.selectedLogoSplash;
      ImageView selectedLogoSplash = ViewBindings.findChildViewById(rootView, id);
      if (selectedLogoSplash == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, nursingCouncilTypeLogoSplash,
          selectedLogoSplash);
    }
    // id still holds the last id tried, which is the missing one, because the block is left right
    // after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
