/*
 * Wraps one course-item card and exposes that card and its child views as fifteen typed public
 * fields, so callers do not repeat id lookups. Either inflate overload builds the view tree and
 * hands it to bind; a caller that already has the tree can call bind directly. bind resolves each
 * id in a fixed order and calls the private constructor only after all of them are found. The
 * first id that cannot be found ends the call with a NullPointerException naming it, so a built
 * binding never has a null field, and it keeps no state beyond these final references.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallalio.wcea.R;

/**
 * A view binding class for the layout file {@code layout_couse_item.xml}.
 */
public final class LayoutCouseItemBinding implements ViewBinding {
  /**
   * The card at the top of the tree; bind casts the view it is given to MaterialCardView, so this
   * is the very object passed to bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView downloadCourse;

  @NonNull
  public final ImageView ivImage;

  /**
   * Refers to the same object as rootView, because bind takes it from a cast of the root rather
   * than from an id lookup, so it can never be the view reported missing.
   */
  @NonNull
  public final MaterialCardView mainCard;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final LinearLayout packageView;

  @NonNull
  public final ImageView passFailIcon;

  @NonNull
  public final RecyclerView premiumPackages;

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
   * Private, so bind is the only way to build an instance; it stores the references as given and
   * checks nothing itself.
   */
  private LayoutCouseItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView downloadCourse, @NonNull ImageView ivImage,
      @NonNull MaterialCardView mainCard, @NonNull LinearLayout mainView,
      @NonNull LinearLayout packageView, @NonNull ImageView passFailIcon,
      @NonNull RecyclerView premiumPackages, @NonNull RatingBar ratingBar,
      @NonNull TextView tvAuthor, @NonNull TextView tvDetails, @NonNull TextView tvLastUpdate,
      @NonNull TextView tvMoreInfo, @NonNull TextView tvReference, @NonNull TextView tvSpeciality,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.downloadCourse = downloadCourse;
    this.ivImage = ivImage;
    this.mainCard = mainCard;
    this.mainView = mainView;
    this.packageView = packageView;
    this.passFailIcon = passFailIcon;
    this.premiumPackages = premiumPackages;
    this.ratingBar = ratingBar;
    this.tvAuthor = tvAuthor;
    this.tvDetails = tvDetails;
    this.tvLastUpdate = tvLastUpdate;
    this.tvMoreInfo = tvMoreInfo;
    this.tvReference = tvReference;
    this.tvSpeciality = tvSpeciality;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the card passed to bind with its concrete type, so callers need no cast to reach
   * MaterialCardView methods.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML are not resolved against
   * any container, and the view is left detached.
   */
  @NonNull
  public static LayoutCouseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so it can build matching layout params, and attach is
   * always false there; when attachToParent is true the root is added by parent.addView, so parent
   * must then be non-null.
   */
  @NonNull
  public static LayoutCouseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_couse_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's tree for each required child in the order of the statements below and
   * stops at the first one that is absent; rootView must be a MaterialCardView, or the cast of the
   * root throws ClassCastException.
   */
  @NonNull
  public static LayoutCouseItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.download_course;
      ImageView downloadCourse = ViewBindings.findChildViewById(rootView, id);
      if (downloadCourse == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root itself serves as the main card, so this step is a cast and not a search.
      MaterialCardView mainCard = (MaterialCardView) rootView;

      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.package_view;
      LinearLayout packageView = ViewBindings.findChildViewById(rootView, id);
      if (packageView == null) {
        break missingId;
      }

      id = R.id.pass_fail_icon;
      ImageView passFailIcon = ViewBindings.findChildViewById(rootView, id);
      if (passFailIcon == null) {
        break missingId;
      }

      id = R.id.premium_packages;
      RecyclerView premiumPackages = ViewBindings.findChildViewById(rootView, id);
      if (premiumPackages == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_last_update;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvMoreInfo;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_reference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tv_speciality;
      TextView tvSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciality == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the arguments must follow the
      // constructor's parameter order, because several neighbours share a type and a swap would
      // still compile.
      return new LayoutCouseItemBinding((MaterialCardView) rootView, downloadCourse, ivImage,
          mainCard, mainView, packageView, passFailIcon, premiumPackages, ratingBar, tvAuthor,
          tvDetails, tvLastUpdate, tvMoreInfo, tvReference, tvSpeciality, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view: if tv_author were absent, id is R.id.tv_author, the text ends in "id/tv_author",
    // and tv_details and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
