/*
 * Holds typed references to the views of the content_preview_ativity layout so callers can reach
 * each one without repeated lookups. Callers get an instance from inflate, which builds the layout
 * and hands the new root to bind, or they call bind directly on a view that already has that
 * hierarchy. bind looks up every child by resource ID in a fixed order and passes them all to the
 * private constructor. If any lookup finds nothing, no instance is built and an exception names
 * the ID that was absent. All fields are final, so each reference stays tied to the view found
 * when bind ran.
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
 * Implements ViewBinding, so getRoot exposes the outer RelativeLayout, and every public field
 * points to a view that bind found beneath that root.
 */
public final class ContentPreviewAtivityBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, kept with its RelativeLayout type so getRoot can
   * return it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final CardView currentAccreditorsInfoView;

  @NonNull
  public final RecyclerView currentAccreditorsList;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final RecyclerView disclosureList;

  @NonNull
  public final CardView disclosureView;

  /**
   * Looked up under R.id.download_btn_layout; every other field's ID matches the field name
   * exactly.
   */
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
  public final ImageView passFailIcon;

  @NonNull
  public final CardView postToTimeline;

  @NonNull
  public final RecyclerView premiumPackages;

  @NonNull
  public final TextView priceValue;

  /**
   * Declared as a TextView, so it holds text; it has no progress-bar methods.
   */
  @NonNull
  public final TextView progress;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView takeCourseBeforeExam;

  @NonNull
  public final Button takeCourseButton;

  @NonNull
  public final RelativeLayout takeCourseLayout;

  @NonNull
  public final Button takeExam;

  /**
   * Typed as the androidx.appcompat Toolbar rather than android.widget.Toolbar, so the view with
   * this ID in the layout must be of the appcompat class.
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

  /**
   * Private, and bind is its only caller, which passes it only after every lookup has returned a
   * non-null view; this is what makes the NonNull annotations on the fields hold.
   */
  private ContentPreviewAtivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accreditors, @NonNull CardView accreditorsInfoView,
      @NonNull CardView accreditorsLayout, @NonNull RecyclerView accreditorsList,
      @NonNull CardView communinityCard, @NonNull CardView currentAccreditorsInfoView,
      @NonNull RecyclerView currentAccreditorsList, @NonNull TextView descLabel,
      @NonNull RecyclerView disclosureList, @NonNull CardView disclosureView,
      @NonNull LinearLayout downloadBtnLayout, @NonNull CardView downloadCourseLayout,
      @NonNull Button downloadOrDelete, @NonNull TextView downloadTitle,
      @NonNull TextView durationTextview, @NonNull TextView idEvalTxt, @NonNull Button idEvaluation,
      @NonNull TextView idExamTxt, @NonNull Button idSelfVerify, @NonNull ImageView ivImage,
      @NonNull ImageView passFailIcon, @NonNull CardView postToTimeline,
      @NonNull RecyclerView premiumPackages, @NonNull TextView priceValue,
      @NonNull TextView progress, @NonNull RatingBar ratingBar,
      @NonNull TextView takeCourseBeforeExam, @NonNull Button takeCourseButton,
      @NonNull RelativeLayout takeCourseLayout, @NonNull Button takeExam, @NonNull Toolbar toolbar,
      @NonNull TextView tvAuthor, @NonNull TextView tvDetails, @NonNull TextView tvLastUpdate,
      @NonNull TextView tvMoreInfo, @NonNull TextView tvReference, @NonNull TextView tvSpeciality,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.accreditors = accreditors;
    this.accreditorsInfoView = accreditorsInfoView;
    this.accreditorsLayout = accreditorsLayout;
    this.accreditorsList = accreditorsList;
    this.communinityCard = communinityCard;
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
    this.idEvalTxt = idEvalTxt;
    this.idEvaluation = idEvaluation;
    this.idExamTxt = idExamTxt;
    this.idSelfVerify = idSelfVerify;
    this.ivImage = ivImage;
    this.passFailIcon = passFailIcon;
    this.postToTimeline = postToTimeline;
    this.premiumPackages = premiumPackages;
    this.priceValue = priceValue;
    this.progress = progress;
    this.ratingBar = ratingBar;
    this.takeCourseBeforeExam = takeCourseBeforeExam;
    this.takeCourseButton = takeCourseButton;
    this.takeCourseLayout = takeCourseLayout;
    this.takeExam = takeExam;
    this.toolbar = toolbar;
    this.tvAuthor = tvAuthor;
    this.tvDetails = tvDetails;
    this.tvLastUpdate = tvLastUpdate;
    this.tvMoreInfo = tvMoreInfo;
    this.tvReference = tvReference;
    this.tvSpeciality = tvSpeciality;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root object on every call; the public fields all refer to views inside it, so
   * this is the view to place on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout's root is inflated without parent-supplied
   * layout parameters and is left detached.
   */
  @NonNull
  public static ContentPreviewAtivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives the parent to LayoutInflater only so that the root's layout parameters are resolved, and
   * always passes false for attachment. With true, inflate would return the parent instead of the
   * layout's root, and bind needs the layout's root.
   */
  @NonNull
  public static ContentPreviewAtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_preview_ativity, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before the lookups run. If bind throws, the partly used root stays
    // inside the parent.
    return bind(root);
  }

  /**
   * Takes a view that already holds this layout, whether it came from inflate or was inflated
   * elsewhere. It either returns a fully populated binding or throws; it never returns null.
   */
  @NonNull
  public static ContentPreviewAtivityBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the exception code below, with id still holding the ID that failed. For example,
    // if accreditors and accreditorsInfoView are found but accreditorsLayout is not, the break
    // happens right after id is set to R.id.accreditorsLayout, and the message names that
    // resource.
    missingId: {
      id = R.id.accreditors;
      // findChildViewById searches the views under rootView for the ID, and the generic result is
      // cast to the declared local type on assignment. A view that exists under this ID but has
      // another class causes a ClassCastException here, not the missing-view exception.
      TextView accreditors = ViewBindings.findChildViewById(rootView, id);
      if (accreditors == null) {
        break missingId;
      }

      id = R.id.accreditorsInfoView;
      CardView accreditorsInfoView = ViewBindings.findChildViewById(rootView, id);
      if (accreditorsInfoView == null) {
        break missingId;
      }

      id = R.id.accreditorsLayout;
      CardView accreditorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (accreditorsLayout == null) {
        break missingId;
      }

      id = R.id.accreditorsList;
      RecyclerView accreditorsList = ViewBindings.findChildViewById(rootView, id);
      if (accreditorsList == null) {
        break missingId;
      }

      id = R.id.communinityCard;
      CardView communinityCard = ViewBindings.findChildViewById(rootView, id);
      if (communinityCard == null) {
        break missingId;
      }

      id = R.id.currentAccreditorsInfoView;
      CardView currentAccreditorsInfoView = ViewBindings.findChildViewById(rootView, id);
      if (currentAccreditorsInfoView == null) {
        break missingId;
      }

      id = R.id.currentAccreditorsList;
      RecyclerView currentAccreditorsList = ViewBindings.findChildViewById(rootView, id);
      if (currentAccreditorsList == null) {
        break missingId;
      }

      id = R.id.descLabel;
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      id = R.id.disclosureList;
      RecyclerView disclosureList = ViewBindings.findChildViewById(rootView, id);
      if (disclosureList == null) {
        break missingId;
      }

      id = R.id.disclosureView;
      CardView disclosureView = ViewBindings.findChildViewById(rootView, id);
      if (disclosureView == null) {
        break missingId;
      }

      // The only lookup whose ID uses underscores; it fills the downloadBtnLayout field.
      id = R.id.download_btn_layout;
      LinearLayout downloadBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtnLayout == null) {
        break missingId;
      }

      id = R.id.downloadCourseLayout;
      CardView downloadCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadCourseLayout == null) {
        break missingId;
      }

      id = R.id.downloadOrDelete;
      Button downloadOrDelete = ViewBindings.findChildViewById(rootView, id);
      if (downloadOrDelete == null) {
        break missingId;
      }

      id = R.id.downloadTitle;
      TextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTitle == null) {
        break missingId;
      }

      id = R.id.durationTextview;
      TextView durationTextview = ViewBindings.findChildViewById(rootView, id);
      if (durationTextview == null) {
        break missingId;
      }

      id = R.id.idEvalTxt;
      TextView idEvalTxt = ViewBindings.findChildViewById(rootView, id);
      if (idEvalTxt == null) {
        break missingId;
      }

      id = R.id.idEvaluation;
      Button idEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (idEvaluation == null) {
        break missingId;
      }

      id = R.id.idExamTxt;
      TextView idExamTxt = ViewBindings.findChildViewById(rootView, id);
      if (idExamTxt == null) {
        break missingId;
      }

      id = R.id.idSelfVerify;
      Button idSelfVerify = ViewBindings.findChildViewById(rootView, id);
      if (idSelfVerify == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.passFailIcon;
      ImageView passFailIcon = ViewBindings.findChildViewById(rootView, id);
      if (passFailIcon == null) {
        break missingId;
      }

      id = R.id.postToTimeline;
      CardView postToTimeline = ViewBindings.findChildViewById(rootView, id);
      if (postToTimeline == null) {
        break missingId;
      }

      id = R.id.premiumPackages;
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

      id = R.id.takeCourseBeforeExam;
      TextView takeCourseBeforeExam = ViewBindings.findChildViewById(rootView, id);
      if (takeCourseBeforeExam == null) {
        break missingId;
      }

      id = R.id.takeCourseButton;
      Button takeCourseButton = ViewBindings.findChildViewById(rootView, id);
      if (takeCourseButton == null) {
        break missingId;
      }

      id = R.id.takeCourseLayout;
      RelativeLayout takeCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (takeCourseLayout == null) {
        break missingId;
      }

      id = R.id.takeExam;
      Button takeExam = ViewBindings.findChildViewById(rootView, id);
      if (takeExam == null) {
        break missingId;
      }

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

      // The last of the 38 lookups. Reaching the return below means every required child was
      // found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all lookups succeed. So a wrong root type
      // with all its children present gives a ClassCastException, while a missing child is
      // reported first by the exception below.
      return new ContentPreviewAtivityBinding((RelativeLayout) rootView, accreditors,
          accreditorsInfoView, accreditorsLayout, accreditorsList, communinityCard,
          currentAccreditorsInfoView, currentAccreditorsList, descLabel, disclosureList,
          disclosureView, downloadBtnLayout, downloadCourseLayout, downloadOrDelete, downloadTitle,
          durationTextview, idEvalTxt, idEvaluation, idExamTxt, idSelfVerify, ivImage, passFailIcon,
          postToTimeline, premiumPackages, priceValue, progress, ratingBar, takeCourseBeforeExam,
          takeCourseButton, takeCourseLayout, takeExam, toolbar, tvAuthor, tvDetails, tvLastUpdate,
          tvMoreInfo, tvReference, tvSpeciality, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as a NullPointerException with this prefix and the resource
    // name, so code that wants to recover from a layout lacking one of these IDs has to catch that
    // type around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
