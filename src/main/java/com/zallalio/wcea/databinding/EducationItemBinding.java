/*
 * Holds typed references to the views of an inflated education_item layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind, and a caller can also pass an already inflated
 * view to bind directly. bind finds every required child before the private constructor runs. As a
 * result, an instance only exists when all eight references are non-null; otherwise bind throws
 * and no object is returned.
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

public final class EducationItemBinding implements ViewBinding {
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
   * Private, so bind is the only way to create an instance. The four TextView parameters are
   * positional and share a type, so the argument order in bind must match this list. A swap would
   * still compile but would wire fields to the wrong views.
   */
  private EducationItemBinding(@NonNull FrameLayout rootView, @NonNull TextView date,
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
  public static EducationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not turned into LayoutParams and
    // nothing is attached, so the caller must place the root in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is wanted, so the parent only
    // supplies layout parameters and addView does the attaching. Passing attachToParent true with
    // a null parent fails at addView with a NullPointerException.
    View view = inflater.inflate(R.layout.education_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static EducationItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.date;
      // The result type is inferred from the variable. If the layout holds a view of another type
      // under this ID, a ClassCastException is thrown at this assignment instead of reaching the
      // missing-ID path.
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

      // The cast runs only after every lookup succeeds. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new EducationItemBinding((FrameLayout) rootView, date, disableView, educationName,
          expand, icon, idInternalLay, idInternalTag, units);
    }
    // The lookup stops at the first missing view. For example, if both icon and units are absent,
    // only icon is reported, as a name of the form package:id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
