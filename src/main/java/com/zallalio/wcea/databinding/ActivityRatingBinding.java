/*
 * Binds the views of the activity_rating layout to typed final fields, so callers need no lookups
 * of their own. Either inflate overload creates the layout and passes its root to bind. bind finds
 * each of the twelve required children by id in a fixed order and builds the instance only when
 * all of them are present. If any is absent, it throws a NullPointerException naming the first one
 * missing. The instance holds nothing but these references, and getRoot returns the same root that
 * bind was given.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class ActivityRatingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a RelativeLayout because bind
   * has already cast the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView courseCompletionImage;

  @NonNull
  public final RadioButton fairButton;

  @NonNull
  public final RadioButton goodButton;

  @NonNull
  public final EditText idComment;

  @NonNull
  public final Button nextSubmit;

  @NonNull
  public final TextView plzRate;

  @NonNull
  public final RadioButton poorButton;

  @NonNull
  public final RadioGroup reviewGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioButton veryGoodButton;

  @NonNull
  public final RadioButton veryPoorButton;

  private ActivityRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView courseCompletionImage, @NonNull RadioButton fairButton,
      @NonNull RadioButton goodButton, @NonNull EditText idComment, @NonNull Button nextSubmit,
      @NonNull TextView plzRate, @NonNull RadioButton poorButton,
      @NonNull RadioGroup reviewGroup, @NonNull ScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull RadioButton veryGoodButton, @NonNull RadioButton veryPoorButton) {
    this.rootView = rootView;
    this.courseCompletionImage = courseCompletionImage;
    this.fairButton = fairButton;
    this.goodButton = goodButton;
    this.idComment = idComment;
    this.nextSubmit = nextSubmit;
    this.plzRate = plzRate;
    this.poorButton = poorButton;
    this.reviewGroup = reviewGroup;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.veryGoodButton = veryGoodButton;
    this.veryPoorButton = veryPoorButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching, so the inflater has no parent from which to
    // build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than parent;
    // attaching happens through the addView below. A given parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_rating, parent, false);
    // Passing true for attachToParent requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRatingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups follow the alphabetical order of the id names, which decides the reported id when
    // several are absent: with both toolbar and veryPoorButton missing, toolbar is named.
    missingId: {
      id = R.id.courseCompletionImage;
      ImageView courseCompletionImage = ViewBindings.findChildViewById(rootView, id);
      if (courseCompletionImage == null) {
        break missingId;
      }

      id = R.id.fairButton;
      RadioButton fairButton = ViewBindings.findChildViewById(rootView, id);
      if (fairButton == null) {
        break missingId;
      }

      id = R.id.goodButton;
      RadioButton goodButton = ViewBindings.findChildViewById(rootView, id);
      if (goodButton == null) {
        break missingId;
      }

      id = R.id.id_comment;
      EditText idComment = ViewBindings.findChildViewById(rootView, id);
      if (idComment == null) {
        break missingId;
      }

      id = R.id.next_submit;
      Button nextSubmit = ViewBindings.findChildViewById(rootView, id);
      if (nextSubmit == null) {
        break missingId;
      }

      id = R.id.plz_rate;
      TextView plzRate = ViewBindings.findChildViewById(rootView, id);
      if (plzRate == null) {
        break missingId;
      }

      id = R.id.poorButton;
      RadioButton poorButton = ViewBindings.findChildViewById(rootView, id);
      if (poorButton == null) {
        break missingId;
      }

      id = R.id.reviewGroup;
      RadioGroup reviewGroup = ViewBindings.findChildViewById(rootView, id);
      if (reviewGroup == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.veryGoodButton;
      RadioButton veryGoodButton = ViewBindings.findChildViewById(rootView, id);
      if (veryGoodButton == null) {
        break missingId;
      }

      id = R.id.veryPoorButton;
      RadioButton veryPoorButton = ViewBindings.findChildViewById(rootView, id);
      if (veryPoorButton == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, as this layout's root is; any other
      // view type throws ClassCastException here.
      return new ActivityRatingBinding((RelativeLayout) rootView, courseCompletionImage, fairButton,
          goodButton, idComment, nextSubmit, plzRate, poorButton, reviewGroup, scrollView, toolbar,
          veryGoodButton, veryPoorButton);
    }
    // Only the first missing view in lookup order is named. For example, with only toolbar absent
    // the message reads "Missing required view with ID: com.zallalio.wcea:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
