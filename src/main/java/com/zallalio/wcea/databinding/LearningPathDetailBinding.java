/*
 * Binds a detail screen whose RelativeLayout root holds twenty-four child views: five
 * RecyclerViews, three CardViews, six Buttons, three ImageViews, four TextViews, a RatingBar, a
 * LinearLayout and an appcompat Toolbar. inflate creates the tree and hands it to bind, which
 * resolves each id in declaration order and calls the private constructor only after all lookups
 * succeed. A missing id ends bind with a NullPointerException naming that id, so every public
 * field of a built binding refers to a view. The binding keeps no state beyond these final
 * references.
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
 * A view binding class for the layout file {@code learning_path_detail.xml}.
 */
public final class LearningPathDetailBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; a tree whose root has another type fails that
   * cast after all child lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView accreditorsInfoView;

  @NonNull
  public final RecyclerView accreditorsList;

  @NonNull
  public final CardView currentAccreditorsInfoView;

  @NonNull
  public final RecyclerView currentAccreditorsList;

  @NonNull
  public final TextView descLabelLearningPath;

  @NonNull
  public final RecyclerView disclosureList;

  @NonNull
  public final CardView disclosureView;

  @NonNull
  public final Button downloadAll;

  @NonNull
  public final Button downloadAllMandatory;

  @NonNull
  public final Button finalExam;

  @NonNull
  public final Button idEvaluationPathway;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RecyclerView leaningPathRecyclerview;

  @NonNull
  public final TextView learningPathDetail;

  @NonNull
  public final Button markToComplete;

  @NonNull
  public final ImageView passFailIconLearningPath;

  @NonNull
  public final RecyclerView premiumPackages;

  @NonNull
  public final Button pretest;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ImageView sequenceOrNonSequenceIcon;

  @NonNull
  public final TextView sequenceOrNonSequenceIconLabel;

  @NonNull
  public final LinearLayout testLayout;

  /**
   * This is the appcompat Toolbar, not android.widget.Toolbar, so a view with this id of the
   * platform type would fail with ClassCastException when bind assigns it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the fields, and the call in bind must match it
   * exactly: downloadAll, downloadAllMandatory, finalExam and idEvaluationPathway are consecutive
   * Buttons, so swapping two of them would compile and wire the wrong view.
   */
  private LearningPathDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView accreditorsInfoView, @NonNull RecyclerView accreditorsList,
      @NonNull CardView currentAccreditorsInfoView, @NonNull RecyclerView currentAccreditorsList,
      @NonNull TextView descLabelLearningPath, @NonNull RecyclerView disclosureList,
      @NonNull CardView disclosureView, @NonNull Button downloadAll,
      @NonNull Button downloadAllMandatory, @NonNull Button finalExam,
      @NonNull Button idEvaluationPathway, @NonNull ImageView ivImage,
      @NonNull RecyclerView leaningPathRecyclerview, @NonNull TextView learningPathDetail,
      @NonNull Button markToComplete, @NonNull ImageView passFailIconLearningPath,
      @NonNull RecyclerView premiumPackages, @NonNull Button pretest, @NonNull RatingBar ratingBar,
      @NonNull ImageView sequenceOrNonSequenceIcon,
      @NonNull TextView sequenceOrNonSequenceIconLabel, @NonNull LinearLayout testLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.accreditorsInfoView = accreditorsInfoView;
    this.accreditorsList = accreditorsList;
    this.currentAccreditorsInfoView = currentAccreditorsInfoView;
    this.currentAccreditorsList = currentAccreditorsList;
    this.descLabelLearningPath = descLabelLearningPath;
    this.disclosureList = disclosureList;
    this.disclosureView = disclosureView;
    this.downloadAll = downloadAll;
    this.downloadAllMandatory = downloadAllMandatory;
    this.finalExam = finalExam;
    this.idEvaluationPathway = idEvaluationPathway;
    this.ivImage = ivImage;
    this.leaningPathRecyclerview = leaningPathRecyclerview;
    this.learningPathDetail = learningPathDetail;
    this.markToComplete = markToComplete;
    this.passFailIconLearningPath = passFailIconLearningPath;
    this.premiumPackages = premiumPackages;
    this.pretest = pretest;
    this.ratingBar = ratingBar;
    this.sequenceOrNonSequenceIcon = sequenceOrNonSequenceIcon;
    this.sequenceOrNonSequenceIconLabel = sequenceOrNonSequenceIconLabel;
    this.testLayout = testLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the object passed to bind, typed as RelativeLayout so callers need no cast to use its
   * layout methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearningPathDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attach false and then added with parent.addView when attachToParent
   * is true, so parent must be non-null in that case; otherwise it only supplies layout params.
   */
  @NonNull
  public static LearningPathDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.learning_path_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs twenty-four lookups in the order below, each a search within rootView, and stops at
   * the first one that returns null; later ids are then never checked.
   */
  @NonNull
  public static LearningPathDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.accreditors_info_view;
      CardView accreditorsInfoView = ViewBindings.findChildViewById(rootView, id);
      if (accreditorsInfoView == null) {
        break missingId;
      }

      id = R.id.accreditors_list;
      RecyclerView accreditorsList = ViewBindings.findChildViewById(rootView, id);
      if (accreditorsList == null) {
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

      id = R.id.desc_label_learning_path;
      TextView descLabelLearningPath = ViewBindings.findChildViewById(rootView, id);
      if (descLabelLearningPath == null) {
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

      id = R.id.download_all;
      Button downloadAll = ViewBindings.findChildViewById(rootView, id);
      if (downloadAll == null) {
        break missingId;
      }

      id = R.id.download_all_mandatory;
      Button downloadAllMandatory = ViewBindings.findChildViewById(rootView, id);
      if (downloadAllMandatory == null) {
        break missingId;
      }

      id = R.id.final_exam;
      Button finalExam = ViewBindings.findChildViewById(rootView, id);
      if (finalExam == null) {
        break missingId;
      }

      id = R.id.id_evaluation_pathway;
      Button idEvaluationPathway = ViewBindings.findChildViewById(rootView, id);
      if (idEvaluationPathway == null) {
        break missingId;
      }

      // Other bindings use this same id constant, but the search is confined to rootView's tree,
      // so only a view inside this screen can match.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.leaning_path_recyclerview;
      RecyclerView leaningPathRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (leaningPathRecyclerview == null) {
        break missingId;
      }

      id = R.id.learning_path_detail;
      TextView learningPathDetail = ViewBindings.findChildViewById(rootView, id);
      if (learningPathDetail == null) {
        break missingId;
      }

      id = R.id.mark_to_complete;
      Button markToComplete = ViewBindings.findChildViewById(rootView, id);
      if (markToComplete == null) {
        break missingId;
      }

      id = R.id.pass_fail_icon_learning_path;
      ImageView passFailIconLearningPath = ViewBindings.findChildViewById(rootView, id);
      if (passFailIconLearningPath == null) {
        break missingId;
      }

      // Like iv_image, this id is also used by another binding; the lookup is scoped to this tree,
      // so the two never interfere.
      id = R.id.premium_packages;
      RecyclerView premiumPackages = ViewBindings.findChildViewById(rootView, id);
      if (premiumPackages == null) {
        break missingId;
      }

      id = R.id.pretest;
      Button pretest = ViewBindings.findChildViewById(rootView, id);
      if (pretest == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.sequenceOrNonSequenceIcon;
      ImageView sequenceOrNonSequenceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sequenceOrNonSequenceIcon == null) {
        break missingId;
      }

      id = R.id.sequenceOrNonSequenceIconLabel;
      TextView sequenceOrNonSequenceIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (sequenceOrNonSequenceIconLabel == null) {
        break missingId;
      }

      id = R.id.test_layout;
      LinearLayout testLayout = ViewBindings.findChildViewById(rootView, id);
      if (testLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups found a view; the root is cast here, after the
      // child checks.
      return new LearningPathDetailBinding((RelativeLayout) rootView, accreditorsInfoView,
          accreditorsList, currentAccreditorsInfoView, currentAccreditorsList, descLabelLearningPath,
          disclosureList, disclosureView, downloadAll, downloadAllMandatory, finalExam,
          idEvaluationPathway, ivImage, leaningPathRecyclerview, learningPathDetail, markToComplete,
          passFailIconLearningPath, premiumPackages, pretest, ratingBar, sequenceOrNonSequenceIcon,
          sequenceOrNonSequenceIconLabel, testLayout, toolbar, tvTitle);
    }
    // If test_layout were missing, every lookup from accreditors_info_view through
    // sequenceOrNonSequenceIconLabel has passed, id equals R.id.test_layout, the message names it,
    // and toolbar and tv_title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
