/*
 * Holds typed references to the views of one wallet_recyclerview_item layout, whose root is a
 * MaterialCardView. inflate creates the card and passes it to bind. bind looks up two ImageViews,
 * a RatingBar and seven TextViews by id, and it returns a holder only when all ten are found. The
 * fields are final, so a holder keeps pointing at the views it was bound to. Callers read the
 * views through the public fields instead of searching the tree again.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallalio.wcea.R;

public final class WalletRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvSpeciality;

  @NonNull
  public final TextView tvTitle;

  /**
   * This constructor is private, so the only way to get an instance is through bind, after every
   * lookup has produced a non-null view. The argument order here must match the call at the end of
   * bind.
   */
  private WalletRecyclerviewItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView delete, @NonNull ImageView ivImage, @NonNull RatingBar ratingBar,
      @NonNull TextView tvAuthor, @NonNull TextView tvDetails, @NonNull TextView tvLastUpdate,
      @NonNull TextView tvMoreInfo, @NonNull TextView tvReference, @NonNull TextView tvSpeciality,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.delete = delete;
    this.ivImage = ivImage;
    this.ratingBar = ratingBar;
    this.tvAuthor = tvAuthor;
    this.tvDetails = tvDetails;
    this.tvLastUpdate = tvLastUpdate;
    this.tvMoreInfo = tvMoreInfo;
    this.tvReference = tvReference;
    this.tvSpeciality = tvSpeciality;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the card's root that depend on a parent are not
    // turned into layout params, and the card stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies the card's layout params. The inflater is always told not to attach,
    // so addView below attaches the card only when attachToParent is true. With attachToParent
    // true and a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.wallet_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletRecyclerviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // The ten lookups run in field order and stop at the first absent view. For example, if
    // tvAuthor and tvTitle were both missing, the block would be left with id set to
    // R.id.tvAuthor, so only that name would appear in the exception.
    missingId: {
      id = R.id.delete;
      // A null result means no view under the card carries this id; it is the signal for the
      // break.
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvMoreInfo;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tvReference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tvSpeciality;
      TextView tvSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciality == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to MaterialCardView throws ClassCastException when bind is given any
      // other kind of view, even if every child lookup succeeded.
      return new WalletRecyclerviewItemBinding((MaterialCardView) rootView, delete, ivImage,
          ratingBar, tvAuthor, tvDetails, tvLastUpdate, tvMoreInfo, tvReference, tvSpeciality,
          tvTitle);
    }
    // After a break, id is the first id that was not found. getResourceName turns it into a name
    // of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
