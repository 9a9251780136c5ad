/*
 * Inflates the learning-path preview layout, looks up each of its named child views once, and
 * holds them in final fields so callers reach every widget without repeated lookups. Callers use
 * one of the inflate overloads, which hand the new root to bind, or call bind directly on a view
 * tree built elsewhere. bind checks each view in a fixed order and fails on the first one it
 * cannot find, so a binding object exists only when all of its views were found. After that,
 * getRoot and the public fields give access to the same views for the binding's whole lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class ContentPreviewAtivityLearningPathBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is private and reachable only through getRoot. Its type is
   * RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once by the constructor from a lookup that bind has
   * already checked for null. Readers can therefore use these fields without null checks.
   */
  @NonNull
  public final TextView accreditors;

  @NonNull
  public final CardView communinityCard;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final LinearLayout downloadBtnLayout;

  @NonNull
  public final CardView downloadCourseLayout;

  @NonNull
  public final Button downloadOrDelete;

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
  public final TextView priceValue;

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
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the view with this id
   * in the layout must be of that class or a subclass.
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
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * a view.
   */
  private ContentPreviewAtivityLearningPathBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accreditors, @NonNull CardView communinityCard,
      @NonNull TextView descLabel, @NonNull LinearLayout downloadBtnLayout,
      @NonNull CardView downloadCourseLayout, @NonNull Button downloadOrDelete,
      @NonNull TextView durationTextview, @NonNull TextView idEvalTxt,
      @NonNull Button idEvaluation, @NonNull TextView idExamTxt, @NonNull Button idSelfVerify,
      @NonNull ImageView ivImage, @NonNull ImageView passFailIcon, @NonNull CardView postToTimeline,
      @NonNull TextView priceValue, @NonNull TextView progress, @NonNull RatingBar ratingBar,
      @NonNull TextView takeCourseBeforeExam, @NonNull Button takeCourseButton,
      @NonNull RelativeLayout takeCourseLayout, @NonNull Button takeExam, @NonNull Toolbar toolbar,
      @NonNull TextView tvAuthor, @NonNull TextView tvDetails, @NonNull TextView tvLastUpdate,
      @NonNull TextView tvMoreInfo, @NonNull TextView tvReference, @NonNull TextView tvSpeciality,
      @NonNull TextView tvTitle) {
    // These are plain stores with no checks of their own, so the non-null guarantee on the fields
    // rests entirely on bind.
    this.rootView = rootView;
    this.accreditors = accreditors;
    this.communinityCard = communinityCard;
    this.descLabel = descLabel;
    this.downloadBtnLayout = downloadBtnLayout;
    this.downloadCourseLayout = downloadCourseLayout;
    this.downloadOrDelete = downloadOrDelete;
    this.durationTextview = durationTextview;
    this.idEvalTxt = idEvalTxt;
    this.idEvaluation = idEvaluation;
    this.idExamTxt = idExamTxt;
    this.idSelfVerify = idSelfVerify;
    this.ivImage = ivImage;
    this.passFailIcon = passFailIcon;
    this.postToTimeline = postToTimeline;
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
   * Returns the same root object on every call. Its static type is RelativeLayout rather than View
   * because bind has already cast it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout parameters, so the
   * root's layout_* attributes from the XML have no parent to apply to.
   */
  @NonNull
  public static ContentPreviewAtivityLearningPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is optional, but it must be non-null when attachToParent is true.
   */
  @NonNull
  public static ContentPreviewAtivityLearningPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters. The false
    // flag keeps the inflater from attaching, and the explicit addView below does that instead.
    View root = inflater.inflate(R.layout.content_preview_ativity_learning_path, parent, false);
    // If attachToParent is true and parent is null, the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing, the root is already inside parent
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static ContentPreviewAtivityLearningPathBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only one missing view is
      // reported. For example, if accreditors is found but communinity_card is not, id still holds
      // R.id.communinity_card when the break happens.
      id = R.id.accreditors;
      // The generic lookup result is cast to the declared local type at assignment. A view with
      // this id but of another class throws ClassCastException here instead of leading to the
      // missing-view message.
      TextView accreditors = ViewBindings.findChildViewById(rootView, id);
      if (accreditors == null) {
        break missingId;
      }

      id = R.id.communinity_card;
      CardView communinityCard = ViewBindings.findChildViewById(rootView, id);
      if (communinityCard == null) {
        break missingId;
      }

      id = R.id.desc_label;
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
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

      id = R.id.download_or_delete;
      Button downloadOrDelete = ViewBindings.findChildViewById(rootView, id);
      if (downloadOrDelete == null) {
        break missingId;
      }

      id = R.id.duration_textview;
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

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.pass_fail_icon;
      ImageView passFailIcon = ViewBindings.findChildViewById(rootView, id);
      if (passFailIcon == null) {
        break missingId;
      }

      id = R.id.post_to_timeline;
      CardView postToTimeline = ViewBindings.findChildViewById(rootView, id);
      if (postToTimeline == null) {
        break missingId;
      }

      id = R.id.price_value;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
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

      // Other bindings in this package also look up R.id.toolbar. Because the search stays inside
      // this rootView's tree, the toolbar of another inflated screen is not picked up.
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

      // This is reached only when every lookup succeeded. The cast requires the layout's root to
      // be a RelativeLayout, and any other root class throws ClassCastException here.
      return new ContentPreviewAtivityLearningPathBinding((RelativeLayout) rootView, accreditors,
          communinityCard, descLabel, downloadBtnLayout, downloadCourseLayout, downloadOrDelete,
          durationTextview, idEvalTxt, idEvaluation, idExamTxt, idSelfVerify, ivImage, passFailIcon,
          postToTimeline, priceValue, progress, ratingBar, takeCourseBeforeExam, takeCourseButton,
          takeCourseLayout, takeExam, toolbar, tvAuthor, tvDetails, tvLastUpdate, tvMoreInfo,
          tvReference, tvSpeciality, tvTitle);
    }
    // Turns the numeric id into its package:type/name form, for example
    // "com.zallalio.wcea:id/accreditors", so the message points to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only through a break, so id names the first view that was not found. No
    // partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
