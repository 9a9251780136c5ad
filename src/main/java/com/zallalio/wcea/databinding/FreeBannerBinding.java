/*
 * Binds the free_banner layout, whose RelativeLayout root holds one required TextView. bind looks
 * up that TextView by id and throws with its resource name if it is missing; otherwise the root
 * serves both as the binding's root and as freeBannerView.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

/**
 * Binds layout elements for a free banner: the root container and its text view.
 */
public final class FreeBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView freeBanner;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking it up among the
   * descendants.
   */
  @NonNull
  public final RelativeLayout freeBannerView;

  private FreeBannerBinding(@NonNull RelativeLayout rootView, @NonNull TextView freeBanner,
      @NonNull RelativeLayout freeBannerView) {
    this.rootView = rootView;
    this.freeBanner = freeBanner;
    this.freeBannerView = freeBannerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and a non-null parent only supplies layout params. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.free_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeBannerBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail, so a break here always reports R.id.free_banner.
    missingId: {
      id = R.id.free_banner;
      TextView freeBanner = ViewBindings.findChildViewById(rootView, id);
      if (freeBanner == null) {
        break missingId;
      }

      RelativeLayout freeBannerView = (RelativeLayout) rootView;

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new FreeBannerBinding((RelativeLayout) rootView, freeBanner, freeBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
