/*
 * Wraps the view tree inflated from the live_event_detail layout and exposes its RelativeLayout
 * root plus forty-six child views as typed final fields. Both inflate overloads end in bind, which
 * looks each child up by resource id in a fixed order and passes the results to the private
 * constructor. As a result, every field of a returned instance is non-null. If any lookup finds
 * nothing, bind stops at that id and throws a NullPointerException naming its resource, so a
 * partly filled binding is never returned.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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

/**
 * Holds direct references to the views of one inflated live_event_detail tree, so callers read
 * fields instead of repeating findViewById. Instances can only come from bind, because the
 * constructor is private.
 */
public final class LiveEventDetailBinding implements ViewBinding {
  /**
   * The same object that was handed to bind, narrowed to RelativeLayout. It stays private and is
   * reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is assigned once by the constructor from a view that bind
   * found under the root. The view's class in the layout must match the declared type, or bind
   * fails with a ClassCastException before it can return.
   */
  @NonNull
  public final TextView accreditors;

  @NonNull
  public final CardView accreditorsInfoView;

  @NonNull
  public final CardView accreditorsLayout;

  @NonNull
  public final RecyclerView accreditorsList;

  @NonNull
  public final CardView communinityCard;

  @NonNull
  public final Button completeEvent;

  @NonNull
  public final Button completeModule;

  @NonNull
  public final CardView currentAccreditorsInfoView;

  @NonNull
  public final RecyclerView currentAccreditorsList;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final RecyclerView disclosureList;

  @NonNull
  public final CardView disclosureView;

  @NonNull
  public final LinearLayout downloadBtnLayout;

  @NonNull
  public final CardView downloadCourseLayout;

  @NonNull
  public final Button downloadOrDelete;

  @NonNull
  public final TextView downloadTitle;

  @NonNull
  public final TextView durationTextview;

  @NonNull
  public final TextView eventLocation;

  @NonNull
  public final TextView idEvalTxt;

  @NonNull
  public final Button idEvaluation;

  @NonNull
  public final TextView idExamTxt;

  @NonNull
  public final Button idSelfVerify;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout mapLayout;

  @NonNull
  public final ImageView passFailIcon;

  @NonNull
  public final CardView postToTimeline;

  @NonNull
  public final RecyclerView premiumPackages;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final TextView progress;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final Button registerLiveEvent;

  @NonNull
  public final TextView takeCourseBeforeExam;

  @NonNull
  public final Button takeCourseButton;

  /**
   * A RelativeLayout nested inside the tree, which is a different object from rootView even though
   * both have the same class.
   */
  @NonNull
  public final RelativeLayout takeCourseLayout;

  @NonNull
  public final Button takeExam;

  @NonNull
  public final TextView timing;

  /**
   * Typed as the androidx appcompat Toolbar, so the view with this id must be that class or a
   * subclass of it for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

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

  @NonNull
  public final TextView waitingForConfirmationBanner;

  /**
   * Performs no checks of its own and relies on bind having rejected nulls. Parameters follow
   * field order one for one, and many share a type such as TextView, so two swapped arguments
   * would still compile but wire the wrong views.
   */
  private LiveEventDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView accreditors,
      @NonNull CardView accreditorsInfoView, @NonNull CardView accreditorsLayout,
      @NonNull RecyclerView accreditorsList, @NonNull CardView communinityCard,
      @NonNull Button completeEvent, @NonNull Button completeModule,
      @NonNull CardView currentAccreditorsInfoView, @NonNull RecyclerView currentAccreditorsList,
      @NonNull TextView descLabel, @NonNull RecyclerView disclosureList,
      @NonNull CardView disclosureView, @NonNull LinearLayout downloadBtnLayout,
      @NonNull CardView downloadCourseLayout, @NonNull Button downloadOrDelete,
      @NonNull TextView downloadTitle, @NonNull TextView durationTextview,
      @NonNull TextView eventLocation, @NonNull TextView idEvalTxt, @NonNull Button idEvaluation,
      @NonNull TextView idExamTxt, @NonNull Button idSelfVerify, @NonNull ImageView ivImage,
      @NonNull LinearLayout locationLayout, @NonNull LinearLayout mapLayout,
      @NonNull ImageView passFailIcon, @NonNull CardView postToTimeline,
      @NonNull RecyclerView premiumPackages, @NonNull TextView priceValue,
      @NonNull TextView progress, @NonNull RatingBar ratingBar,
      @NonNull Button registerLiveEvent, @NonNull TextView takeCourseBeforeExam,
      @NonNull Button takeCourseButton, @NonNull RelativeLayout takeCourseLayout,
      @NonNull Button takeExam, @NonNull TextView timing, @NonNull Toolbar toolbar,
      @NonNull TextView tvAuthor, @NonNull TextView tvDetails, @NonNull TextView tvLastUpdate,
      @NonNull TextView tvMoreInfo, @NonNull TextView tvReference, @NonNull TextView tvSpeciality,
      @NonNull TextView tvTitle, @NonNull TextView waitingForConfirmationBanner) {
    this.rootView = rootView;
    this.accreditors = accreditors;
    this.accreditorsInfoView = accreditorsInfoView;
    this.accreditorsLayout = accreditorsLayout;
    this.accreditorsList = accreditorsList;
    this.communinityCard = communinityCard;
    this.completeEvent = completeEvent;
    this.completeModule = completeModule;
    this.currentAccreditorsInfoView = currentAccreditorsInfoView;
    this.currentAccreditorsList = currentAccreditorsList;
    this.descLabel = descLabel;
    this.disclosureList = disclosureList;
    this.disclosureView = disclosureView;
    this.downloadBtnLayout = downloadBtnLayout;
    this.downloadCourseLayout = downloadCourseLayout;
    this.downloadOrDelete = downloadOrDelete;
    this.downloadTitle = downloadTitle;
    this.durationTextview = durationTextview;
    this.eventLocation = eventLocation;
    this.idEvalTxt = idEvalTxt;
    this.idEvaluation = idEvaluation;
    this.idExamTxt = idExamTxt;
    this.idSelfVerify = idSelfVerify;
    this.ivImage = ivImage;
    this.locationLayout = locationLayout;
    this.mapLayout = mapLayout;
    this.passFailIcon = passFailIcon;
    this.postToTimeline = postToTimeline;
    this.premiumPackages = premiumPackages;
    this.priceValue = priceValue;
    this.progress = progress;
    this.ratingBar = ratingBar;
    this.registerLiveEvent = registerLiveEvent;
    this.takeCourseBeforeExam = takeCourseBeforeExam;
    this.takeCourseButton = takeCourseButton;
    this.takeCourseLayout = takeCourseLayout;
    this.takeExam = takeExam;
    this.timing = timing;
    this.toolbar = toolbar;
    this.tvAuthor = tvAuthor;
    this.tvDetails = tvDetails;
    this.tvLastUpdate = tvLastUpdate;
    this.tvMoreInfo = tvMoreInfo;
    this.tvReference = tvReference;
    this.tvSpeciality = tvSpeciality;
    this.tvTitle = tvTitle;
    this.waitingForConfirmationBanner = waitingForConfirmationBanner;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is not
   * attached. The caller must place getRoot() into a window or container itself.
   */
  @NonNull
  public static LiveEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static LiveEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater uses parent only to build layout parameters. With true,
    // LayoutInflater.inflate would return parent instead of the layout root, and bind would then
    // search from the wrong view.
    View root = inflater.inflate(R.layout.live_event_detail, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, which keeps root pointing at the layout's own top
      // view for the bind call below.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of a live_event_detail tree. Lookups run in field order, and the
   * first one that fails ends the method. For example, if both priceValue and tvTitle were absent,
   * id would hold R.id.priceValue at the break, and only priceValue would be named in the
   * exception.
   */
  @NonNull
  public static LiveEventDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its value survives a break and identifies the lookup
    // that failed.
    int id;
    // A break from this block skips the return and lands on the throw below. The return is the
    // block's only normal exit, so reaching the code after the block always means a lookup came
    // back null.
    missingId: {
      // The id is stored before each lookup rather than after, so at any break it holds the id
      // that was just tried.
      id = R.id.accreditors;
      // ViewBindings.findChildViewById searches the views under rootView. Assigning its generic
      // result to a typed local inserts a cast, so a view of the wrong class raises a
      // ClassCastException rather than yielding null.
      TextView accreditors = ViewBindings.findChildViewById(rootView, id);
      if (accreditors == null) {
        break missingId;
      }

      id = R.id.accreditors_info_view;
      CardView accreditorsInfoView = ViewBindings.findChildViewById(rootView, id);
      if (accreditorsInfoView == null) {
        break missingId;
      }

      id = R.id.accreditors_layout;
      CardView accreditorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (accreditorsLayout == null) {
        break missingId;
      }

      id = R.id.accreditors_list;
      RecyclerView accreditorsList = ViewBindings.findChildViewById(rootView, id);
      if (accreditorsList == null) {
        break missingId;
      }

      id = R.id.communinity_card;
      CardView communinityCard = ViewBindings.findChildViewById(rootView, id);
      if (communinityCard == null) {
        break missingId;
      }

      id = R.id.completeEvent;
      Button completeEvent = ViewBindings.findChildViewById(rootView, id);
      if (completeEvent == null) {
        break missingId;
      }

      id = R.id.complete_module;
      Button completeModule = ViewBindings.findChildViewById(rootView, id);
      if (completeModule == null) {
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

      id = R.id.descLabel;
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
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

      id = R.id.download_course_layout;
      CardView downloadCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadCourseLayout == null) {
        break missingId;
      }

      id = R.id.downloadOrDelete;
      Button downloadOrDelete = ViewBindings.findChildViewById(rootView, id);
      if (downloadOrDelete == null) {
        break missingId;
      }

      id = R.id.download_title;
      TextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTitle == null) {
        break missingId;
      }

      id = R.id.duration_textview;
      TextView durationTextview = ViewBindings.findChildViewById(rootView, id);
      if (durationTextview == null) {
        break missingId;
      }

      id = R.id.event_location;
      TextView eventLocation = ViewBindings.findChildViewById(rootView, id);
      if (eventLocation == null) {
        break missingId;
      }

      id = R.id.id_eval_txt;
      TextView idEvalTxt = ViewBindings.findChildViewById(rootView, id);
      if (idEvalTxt == null) {
        break missingId;
      }

      id = R.id.id_evaluation;
      Button idEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (idEvaluation == null) {
        break missingId;
      }

      id = R.id.id_exam_txt;
      TextView idExamTxt = ViewBindings.findChildViewById(rootView, id);
      if (idExamTxt == null) {
        break missingId;
      }

      id = R.id.id_self_verify;
      Button idSelfVerify = ViewBindings.findChildViewById(rootView, id);
      if (idSelfVerify == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.map_layout;
      LinearLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.passFailIcon;
      ImageView passFailIcon = ViewBindings.findChildViewById(rootView, id);
      if (passFailIcon == null) {
        break missingId;
      }

      id = R.id.post_to_timeline;
      CardView postToTimeline = ViewBindings.findChildViewById(rootView, id);
      if (postToTimeline == null) {
        break missingId;
      }

      id = R.id.premium_packages;
      RecyclerView premiumPackages = ViewBindings.findChildViewById(rootView, id);
      if (premiumPackages == null) {
        break missingId;
      }

      id = R.id.priceValue;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.register_live_event;
      Button registerLiveEvent = ViewBindings.findChildViewById(rootView, id);
      if (registerLiveEvent == null) {
        break missingId;
      }

      id = R.id.take_course_before_exam;
      TextView takeCourseBeforeExam = ViewBindings.findChildViewById(rootView, id);
      if (takeCourseBeforeExam == null) {
        break missingId;
      }

      id = R.id.take_course_button;
      Button takeCourseButton = ViewBindings.findChildViewById(rootView, id);
      if (takeCourseButton == null) {
        break missingId;
      }

      id = R.id.take_course_layout;
      RelativeLayout takeCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (takeCourseLayout == null) {
        break missingId;
      }

      id = R.id.take_exam;
      Button takeExam = ViewBindings.findChildViewById(rootView, id);
      if (takeExam == null) {
        break missingId;
      }

      id = R.id.timing;
      TextView timing = ViewBindings.findChildViewById(rootView, id);
      if (timing == null) {
        break missingId;
      }

      // R.id.toolbar is also used by the notification activity binding. The search is scoped to
      // this rootView, so the shared id finds only this tree's toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // Last lookup. Once it passes, all forty-six locals are non-null and the constructor can be
      // called.
      id = R.id.waiting_for_confirmation_banner;
      TextView waitingForConfirmationBanner = ViewBindings.findChildViewById(rootView, id);
      if (waitingForConfirmationBanner == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup has passed. A root of another class
      // therefore surfaces as a ClassCastException here, never as a missing-id error.
      return new LiveEventDetailBinding((RelativeLayout) rootView, accreditors,
          accreditorsInfoView, accreditorsLayout, accreditorsList, communinityCard,
          completeEvent, completeModule, currentAccreditorsInfoView, currentAccreditorsList,
          descLabel, disclosureList, disclosureView, downloadBtnLayout, downloadCourseLayout,
          downloadOrDelete, downloadTitle, durationTextview, eventLocation, idEvalTxt,
          idEvaluation, idExamTxt, idSelfVerify, ivImage, locationLayout, mapLayout, passFailIcon,
          postToTimeline, premiumPackages, priceValue, progress, ratingBar, registerLiveEvent,
          takeCourseBeforeExam, takeCourseButton, takeCourseLayout, takeExam, timing, toolbar,
          tvAuthor, tvDetails, tvLastUpdate, tvMoreInfo, tvReference, tvSpeciality, tvTitle,
          waitingForConfirmationBanner);
    }
    // getResourceName resolves the failing int id through rootView's resources into its
    // package:type/entry name, for example com.zallalio.wcea:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException whose message is the fixed prefix followed by
    // the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
