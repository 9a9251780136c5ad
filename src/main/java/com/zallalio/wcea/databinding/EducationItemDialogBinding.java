/*
 * Holds typed references to the views of an inflated education_item_dialog layout, whose root is a
 * FrameLayout. Inflating through either overload leads to bind, which can also be called on a view
 * inflated elsewhere. bind finds each required child in a fixed order and passes them all to the
 * private constructor. As a result, every public field of an instance is non-null, and a layout
 * lacking any of them makes bind throw instead of returning.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class EducationItemDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final View disableView;

  @NonNull
  public final TextView educationName;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout idInternalLay;

  @NonNull
  public final TextView idInternalTag;

  @NonNull
  public final TextView units;

  /**
   * Only bind calls this constructor. Arguments are matched by position, and several have the same
   * type (four TextViews, two ImageViews). Reordering either side without the other compiles but
   * binds fields to the wrong views.
   */
  private EducationItemDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView date,
      @NonNull View disableView, @NonNull TextView educationName, @NonNull ImageView expand,
      @NonNull ImageView icon, @NonNull LinearLayout idInternalLay,
      @NonNull TextView idInternalTag, @NonNull TextView units) {
    this.rootView = rootView;
    this.date = date;
    this.disableView = disableView;
    this.educationName = educationName;
    this.expand = expand;
    this.icon = icon;
    this.idInternalLay = idInternalLay;
    this.idInternalTag = idInternalTag;
    this.units = units;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from the XML and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only to build matching layout parameters. Attaching is
    // done separately by addView, which throws NullPointerException if attachToParent is true but
    // parent is null.
    View view = inflater.inflate(R.layout.education_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static EducationItemDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.date;
      // A view with this ID but a different class fails with ClassCastException at this
      // assignment, because the generic return type is checked against the variable's type.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.disableView;
      View disableView = ViewBindings.findChildViewById(rootView, id);
      if (disableView == null) {
        break missingId;
      }

      id = R.id.education_name;
      TextView educationName = ViewBindings.findChildViewById(rootView, id);
      if (educationName == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.id_internal_lay;
      LinearLayout idInternalLay = ViewBindings.findChildViewById(rootView, id);
      if (idInternalLay == null) {
        break missingId;
      }

      id = R.id.id_internal_tag;
      TextView idInternalTag = ViewBindings.findChildViewById(rootView, id);
      if (idInternalTag == null) {
        break missingId;
      }

      id = R.id.units;
      TextView units = ViewBindings.findChildViewById(rootView, id);
      if (units == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned non-null. A root that is not a
      // FrameLayout fails at this cast with ClassCastException.
      return new EducationItemDialogBinding((FrameLayout) rootView, date, disableView,
          educationName, expand, icon, idInternalLay, idInternalTag, units);
    }
    // id still holds the first ID that was not found, so later IDs are never checked. For example,
    // a missing date yields a message ending in package:id/date, even if units is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
