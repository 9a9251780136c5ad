/*
 * Binds the course filter layout. inflate builds the view tree without attaching it, bind finds
 * seventeen children under the root by ID, and the private constructor stores them in public final
 * fields for callers to wire up. The fields form five sets, each made of a LinearLayout, a
 * TextView and an ImageView, plus two Buttons. The binding only holds references and keeps no
 * other state. If a child is missing, bind throws a NullPointerException, and if the root is not a
 * LinearLayout it throws a ClassCastException, so it never returns a partly filled binding.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class CourseFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearAccreditors;

  @NonNull
  public final ImageView clearEducators;

  @NonNull
  public final ImageView clearGroup;

  @NonNull
  public final ImageView clearSpecialties;

  @NonNull
  public final ImageView clearTopic;

  /**
   * The two Buttons, unlike the ImageView clear controls, are typed as Button, so listeners and
   * styling go through Button's API.
   */
  @NonNull
  public final Button filterCloseBtn;

  @NonNull
  public final Button filterResetBtn;

  @NonNull
  public final LinearLayout selectAccreditors;

  @NonNull
  public final TextView selectAccreditorsText;

  @NonNull
  public final LinearLayout selectEducators;

  @NonNull
  public final TextView selectEducatorsText;

  @NonNull
  public final LinearLayout selectGroup;

  @NonNull
  public final TextView selectGroupText;

  @NonNull
  public final LinearLayout selectSpecialties;

  @NonNull
  public final TextView selectSpecialtiesText;

  @NonNull
  public final LinearLayout selectTopic;

  @NonNull
  public final TextView selectTopicText;

  /**
   * Private so that instances come only from bind, after it has confirmed that every child it
   * looked up is present.
   */
  private CourseFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearAccreditors,
      @NonNull ImageView clearEducators, @NonNull ImageView clearGroup,
      @NonNull ImageView clearSpecialties, @NonNull ImageView clearTopic,
      @NonNull Button filterCloseBtn, @NonNull Button filterResetBtn,
      @NonNull LinearLayout selectAccreditors, @NonNull TextView selectAccreditorsText,
      @NonNull LinearLayout selectEducators, @NonNull TextView selectEducatorsText,
      @NonNull LinearLayout selectGroup, @NonNull TextView selectGroupText,
      @NonNull LinearLayout selectSpecialties, @NonNull TextView selectSpecialtiesText,
      @NonNull LinearLayout selectTopic, @NonNull TextView selectTopicText) {
    this.rootView = rootView;
    this.clearAccreditors = clearAccreditors;
    this.clearEducators = clearEducators;
    this.clearGroup = clearGroup;
    this.clearSpecialties = clearSpecialties;
    this.clearTopic = clearTopic;
    this.filterCloseBtn = filterCloseBtn;
    this.filterResetBtn = filterResetBtn;
    this.selectAccreditors = selectAccreditors;
    this.selectAccreditorsText = selectAccreditorsText;
    this.selectEducators = selectEducators;
    this.selectEducatorsText = selectEducatorsText;
    this.selectGroup = selectGroup;
    this.selectGroupText = selectGroupText;
    this.selectSpecialties = selectSpecialties;
    this.selectSpecialtiesText = selectSpecialtiesText;
    this.selectTopic = selectTopic;
    this.selectTopicText = selectTopicText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that bind was given, so adding it to a window or parent is the
    // caller's job unless inflate attached it.
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes from XML have no parent to be turned into
   * LayoutParams, and no attaching happens.
   */
  @NonNull
  public static CourseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's own root
    // rather than parent. parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.course_filter, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Labeled block: a failed lookup leaves id holding that view's ID and jumps past the return to
    // the throw below.
    missingId: {
      id = R.id.clear_accreditors;
      // findChildViewById searches the root's descendants for the ID and does not match the root
      // view itself.
      ImageView clearAccreditors = ViewBindings.findChildViewById(rootView, id);
      if (clearAccreditors == null) {
        break missingId;
      }

      id = R.id.clear_educators;
      ImageView clearEducators = ViewBindings.findChildViewById(rootView, id);
      if (clearEducators == null) {
        break missingId;
      }

      id = R.id.clear_group;
      ImageView clearGroup = ViewBindings.findChildViewById(rootView, id);
      if (clearGroup == null) {
        break missingId;
      }

      id = R.id.clear_specialties;
      ImageView clearSpecialties = ViewBindings.findChildViewById(rootView, id);
      if (clearSpecialties == null) {
        break missingId;
      }

      id = R.id.clear_topic;
      ImageView clearTopic = ViewBindings.findChildViewById(rootView, id);
      if (clearTopic == null) {
        break missingId;
      }

      id = R.id.filter_close_btn;
      Button filterCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterCloseBtn == null) {
        break missingId;
      }

      id = R.id.filter_reset_btn;
      Button filterResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterResetBtn == null) {
        break missingId;
      }

      id = R.id.select_accreditors;
      LinearLayout selectAccreditors = ViewBindings.findChildViewById(rootView, id);
      if (selectAccreditors == null) {
        break missingId;
      }

      id = R.id.select_accreditors_text;
      TextView selectAccreditorsText = ViewBindings.findChildViewById(rootView, id);
      if (selectAccreditorsText == null) {
        break missingId;
      }

      id = R.id.select_educators;
      LinearLayout selectEducators = ViewBindings.findChildViewById(rootView, id);
      if (selectEducators == null) {
        break missingId;
      }

      id = R.id.select_educators_text;
      TextView selectEducatorsText = ViewBindings.findChildViewById(rootView, id);
      if (selectEducatorsText == null) {
        break missingId;
      }

      id = R.id.select_group;
      LinearLayout selectGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.select_group_text;
      TextView selectGroupText = ViewBindings.findChildViewById(rootView, id);
      if (selectGroupText == null) {
        break missingId;
      }

      id = R.id.select_specialties;
      LinearLayout selectSpecialties = ViewBindings.findChildViewById(rootView, id);
      if (selectSpecialties == null) {
        break missingId;
      }

      id = R.id.select_specialties_text;
      TextView selectSpecialtiesText = ViewBindings.findChildViewById(rootView, id);
      if (selectSpecialtiesText == null) {
        break missingId;
      }

      id = R.id.select_topic;
      LinearLayout selectTopic = ViewBindings.findChildViewById(rootView, id);
      if (selectTopic == null) {
        break missingId;
      }

      id = R.id.select_topic_text;
      TextView selectTopicText = ViewBindings.findChildViewById(rootView, id);
      if (selectTopicText == null) {
        break missingId;
      }

      // The cast runs only after all seventeen lookups succeed. A root of any type other than
      // LinearLayout throws ClassCastException here.
      return new CourseFilterBinding((LinearLayout) rootView, clearAccreditors, clearEducators,
          clearGroup, clearSpecialties, clearTopic, filterCloseBtn, filterResetBtn,
          selectAccreditors, selectAccreditorsText, selectEducators, selectEducatorsText,
          selectGroup, selectGroupText, selectSpecialties, selectSpecialtiesText, selectTopic,
          selectTopicText);
    }
    // Example: if select_group is absent, id still holds R.id.select_group. getResourceName turns
    // it into a name of the form package:id/select_group, and that name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
