/*
 * Binds the webinar_detail layout, rooted in a RelativeLayout, to twenty-six typed fields: five
 * CardViews, four RecyclerViews, nine TextViews, five Buttons, an ImageView, a LinearLayout and a
 * Toolbar. inflate builds the tree from the layout resource and passes its root to bind. bind
 * resolves every field by id in one fixed sequence. A holder is created only after all lookups
 * succeed, so each public field is non-null. A failed lookup raises a NullPointerException that
 * names the first id not found.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class WebinarDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView accreditorsInfoView;

  @NonNull
  public final RecyclerView accreditorsList;

  @NonNull
  public final TextView authors;

  @NonNull
  public final CardView currentAccreditorsInfoView;

  @NonNull
  public final RecyclerView currentAccreditorsList;

  @NonNull
  public final RecyclerView disclosureList;

  @NonNull
  public final CardView disclosureView;

  @NonNull
  public final LinearLayout downloadBtnLayout;

  @NonNull
  public final Button downloadWebinarExam;

  @NonNull
  public final CardView downloadWebinarLayout;

  @NonNull
  public final TextView durationTextview;

  @NonNull
  public final CardView inProgressCardview;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final Button join;

  @NonNull
  public final TextView maximumAttendee;

  @NonNull
  public final TextView placesLeft;

  @NonNull
  public final RecyclerView premiumPackages;

  /**
   * The field is typed as TextView, so it holds text, not a numeric progress value.
   */
  @NonNull
  public final TextView progress;

  @NonNull
  public final Button rateWebinar;

  @NonNull
  public final Button register;

  @NonNull
  public final Button takeExamWebinar;

  @NonNull
  public final TextView timimg;

  /**
   * This toolbar is looked up under R.id.toolbar_webinar_detail, not under R.id.toolbar as in the
   * other layouts bound here.
   */
  @NonNull
  public final Toolbar toolbarWebinarDetail;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters arrive in the same order in which bind finds the views. Adding or removing a
   * view means changing the field, this list, its lookup and the final call in bind together, or
   * the arguments shift onto the wrong fields.
   */
  private WebinarDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView accreditorsInfoView, @NonNull RecyclerView accreditorsList,
      @NonNull TextView authors, @NonNull CardView currentAccreditorsInfoView,
      @NonNull RecyclerView currentAccreditorsList, @NonNull RecyclerView disclosureList,
      @NonNull CardView disclosureView, @NonNull LinearLayout downloadBtnLayout,
      @NonNull Button downloadWebinarExam, @NonNull CardView downloadWebinarLayout,
      @NonNull TextView durationTextview, @NonNull CardView inProgressCardview,
      @NonNull ImageView ivImage, @NonNull Button join, @NonNull TextView maximumAttendee,
      @NonNull TextView placesLeft, @NonNull RecyclerView premiumPackages, @NonNull TextView progress,
      @NonNull Button rateWebinar, @NonNull Button register, @NonNull Button takeExamWebinar,
      @NonNull TextView timimg, @NonNull Toolbar toolbarWebinarDetail,
      @NonNull TextView tvDescription, @NonNull TextView tvLastUpdate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.accreditorsInfoView = accreditorsInfoView;
    this.accreditorsList = accreditorsList;
    this.authors = authors;
    this.currentAccreditorsInfoView = currentAccreditorsInfoView;
    this.currentAccreditorsList = currentAccreditorsList;
    this.disclosureList = disclosureList;
    this.disclosureView = disclosureView;
    this.downloadBtnLayout = downloadBtnLayout;
    this.downloadWebinarExam = downloadWebinarExam;
    this.downloadWebinarLayout = downloadWebinarLayout;
    this.durationTextview = durationTextview;
    this.inProgressCardview = inProgressCardview;
    this.ivImage = ivImage;
    this.join = join;
    this.maximumAttendee = maximumAttendee;
    this.placesLeft = placesLeft;
    this.premiumPackages = premiumPackages;
    this.progress = progress;
    this.rateWebinar = rateWebinar;
    this.register = register;
    this.takeExamWebinar = takeExamWebinar;
    this.timimg = timimg;
    this.toolbarWebinarDetail = toolbarWebinarDetail;
    this.tvDescription = tvDescription;
    this.tvLastUpdate = tvLastUpdate;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view object that bind received, without wrapping or copying it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebinarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebinarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for creating layout params, because attaching is always
    // declined here. addView below attaches the root when attachToParent is true, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.webinar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebinarDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // The twenty-six lookups run in the order written and stop at the first missing view. For
    // example, if join and register are both absent, the block is left with id equal to R.id.join,
    // and register is never looked up. A layout that lacks several views therefore reports them
    // one at a time, each on a later run after the earlier one is added.
    missingId: {
      id = R.id.accreditors_info_view;
      // findChildViewById returns null instead of throwing when nothing under rootView has this
      // id; each null check turns that into a break.
      CardView accreditorsInfoView = ViewBindings.findChildViewById(rootView, id);
      if (accreditorsInfoView == null) {
        break missingId;
      }

      id = R.id.accreditors_list;
      RecyclerView accreditorsList = ViewBindings.findChildViewById(rootView, id);
      if (accreditorsList == null) {
        break missingId;
      }

      id = R.id.authors;
      TextView authors = ViewBindings.findChildViewById(rootView, id);
      if (authors == null) {
        break missingId;
      }

      id = R.id.current_accreditors_info_view;
      CardView currentAccreditorsInfoView = ViewBindings.findChildViewById(rootView, id);
      if (currentAccreditorsInfoView == null) {
        break missingId;
      }

      id = R.id.current_accreditors_list;
      RecyclerView currentAccreditorsList = ViewBindings.findChildViewById(rootView, id);
      if (currentAccreditorsList == null) {
        break missingId;
      }

      id = R.id.disclosure_list;
      RecyclerView disclosureList = ViewBindings.findChildViewById(rootView, id);
      if (disclosureList == null) {
        break missingId;
      }

      id = R.id.disclosure_view;
      CardView disclosureView = ViewBindings.findChildViewById(rootView, id);
      if (disclosureView == null) {
        break missingId;
      }

      id = R.id.download_btn_layout;
      LinearLayout downloadBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtnLayout == null) {
        break missingId;
      }

      id = R.id.download_webinar_exam;
      Button downloadWebinarExam = ViewBindings.findChildViewById(rootView, id);
      if (downloadWebinarExam == null) {
        break missingId;
      }

      id = R.id.download_webinar_layout;
      CardView downloadWebinarLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadWebinarLayout == null) {
        break missingId;
      }

      id = R.id.duration_textview;
      TextView durationTextview = ViewBindings.findChildViewById(rootView, id);
      if (durationTextview == null) {
        break missingId;
      }

      id = R.id.in_progress_cardview;
      CardView inProgressCardview = ViewBindings.findChildViewById(rootView, id);
      if (inProgressCardview == null) {
        break missingId;
      }

      // The lookup, and the name in any error, depend on this id matching the id of this view in
      // the inflated layout.
      id = R.id.iv_image;
      // ImageView is the declared type; a view with this id but of a type that is not an ImageView
      // would fail with a ClassCastException at this assignment rather than with the missing-view
      // error.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.join;
      Button join = ViewBindings.findChildViewById(rootView, id);
      if (join == null) {
        break missingId;
      }

      id = R.id.maximum_attendee;
      TextView maximumAttendee = ViewBindings.findChildViewById(rootView, id);
      if (maximumAttendee == null) {
        break missingId;
      }

      id = R.id.places_left;
      TextView placesLeft = ViewBindings.findChildViewById(rootView, id);
      if (placesLeft == null) {
        break missingId;
      }

      id = R.id.premium_packages;
      RecyclerView premiumPackages = ViewBindings.findChildViewById(rootView, id);
      if (premiumPackages == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rate_webinar;
      Button rateWebinar = ViewBindings.findChildViewById(rootView, id);
      if (rateWebinar == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.take_exam_webinar;
      Button takeExamWebinar = ViewBindings.findChildViewById(rootView, id);
      if (takeExamWebinar == null) {
        break missingId;
      }

      id = R.id.timimg;
      TextView timimg = ViewBindings.findChildViewById(rootView, id);
      if (timimg == null) {
        break missingId;
      }

      id = R.id.toolbar_webinar_detail;
      Toolbar toolbarWebinarDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWebinarDetail == null) {
        break missingId;
      }

      // This id must match the view's id in the layout. Otherwise bind fails here even though a
      // view of this type exists.
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every child was found. A root of any other
      // type fails here with ClassCastException, not with the missing-view message.
      return new WebinarDetailBinding((RelativeLayout) rootView, accreditorsInfoView,
          accreditorsList, authors, currentAccreditorsInfoView, currentAccreditorsList,
          disclosureList, disclosureView, downloadBtnLayout, downloadWebinarExam,
          downloadWebinarLayout, durationTextview, inProgressCardview, ivImage, join,
          maximumAttendee, placesLeft, premiumPackages, progress, rateWebinar, register,
          takeExamWebinar, timimg, toolbarWebinarDetail, tvDescription, tvLastUpdate, tvTitle);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns that
    // number into a name of the form package:id/entry, which makes the message point at the layout
    // entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
