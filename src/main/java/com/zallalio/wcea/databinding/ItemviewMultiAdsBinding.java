/*
 * Binds the itemview_multi_ads layout: a RelativeLayout root containing one required ImageView.
 * inflate hands the root to bind, which finds the ImageView by the council_iv id and either builds
 * the binding or throws with that id's name.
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

/**
 * Binds an item for a multi-ad view by inflating a layout with an image view.
 */
public final class ItemviewMultiAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.council_iv, the same id the profile council item binding looks up in its own
   * layout.
   */
  @NonNull
  public final ImageView councilIv;

  private ItemviewMultiAdsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView councilIv) {
    this.rootView = rootView;
    this.councilIv = councilIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewMultiAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewMultiAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.itemview_multi_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewMultiAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.council_iv;
      ImageView councilIv = ViewBindings.findChildViewById(rootView, id);
      if (councilIv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RelativeLayout.
      return new ItemviewMultiAdsBinding((RelativeLayout) rootView, councilIv);
    }
    // With a single lookup, the message always names council_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
