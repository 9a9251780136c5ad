/*
 * Binds the free_banner_small layout, whose RelativeLayout root holds one required TextView. The
 * shape matches the full-size banner binding: the same free_banner id is looked up, and the root
 * doubles as freeBannerView. A missing TextView makes bind throw with that id's resource name.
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
 * Loads the layout for a small free banner, including a RelativeLayout and inner TextView.
 */
public final class FreeBannerSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView freeBanner;

  /**
   * Not a separate view: bind assigns the cast root here, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout freeBannerView;

  private FreeBannerSmallBinding(@NonNull RelativeLayout rootView, @NonNull TextView freeBanner,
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
  public static FreeBannerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeBannerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates free_banner_small, not free_banner, though the child id bound below is the same.
    View root = inflater.inflate(R.layout.free_banner_small, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeBannerSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.free_banner;
      TextView freeBanner = ViewBindings.findChildViewById(rootView, id);
      if (freeBanner == null) {
        break missingId;
      }

      // Both this and the constructor's first argument cast the same root, so one
      // ClassCastException covers any non-RelativeLayout root.
      RelativeLayout freeBannerView = (RelativeLayout) rootView;

      return new FreeBannerSmallBinding((RelativeLayout) rootView, freeBanner, freeBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
