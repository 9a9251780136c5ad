/*
 * Wraps the search_listing_ad_item layout, a MaterialCardView root holding one required ImageView,
 * in a typed holder. inflate builds the tree and calls bind, which finds the image by id or throws
 * with its resource name.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallalio.wcea.R;

public final class SearchListingAdItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView searchListingImage;

  private SearchListingAdItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView searchListingImage) {
    this.rootView = rootView;
    this.searchListingImage = searchListingImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListingAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListingAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the card itself rather than parent; attaching, if requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.search_listing_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListingAdItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_listing_image;
      ImageView searchListingImage = ViewBindings.findChildViewById(rootView, id);
      if (searchListingImage == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a MaterialCardView.
      return new SearchListingAdItemBinding((MaterialCardView) rootView, searchListingImage);
    }
    // Only one lookup exists, so reaching this line always means search_listing_image was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
