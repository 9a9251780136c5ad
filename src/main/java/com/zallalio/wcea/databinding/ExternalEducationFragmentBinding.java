/*
 * Holds typed references to the views of an inflated external_education_fragment layout: the
 * ConstraintLayout root and its RecyclerView. Both inflate overloads end in bind, which finds the
 * RecyclerView and throws if it is absent.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class ExternalEducationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView educationItemRecyclerview;

  /**
   * This field holds the same object as rootView, because the root element itself carries this ID.
   */
  @NonNull
  public final ConstraintLayout externaleducation;

  private ExternalEducationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView educationItemRecyclerview,
      @NonNull ConstraintLayout externaleducation) {
    this.rootView = rootView;
    this.educationItemRecyclerview = educationItemRecyclerview;
    this.externaleducation = externaleducation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalEducationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExternalEducationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so attachToParent true with a null parent throws
    // NullPointerException there.
    View view = inflater.inflate(R.layout.external_education_fragment, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ExternalEducationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Only the RecyclerView needs a lookup, so a failure here always reports
    // education_item_recyclerview.
    missingId: {
      id = R.id.education_item_recyclerview;
      RecyclerView educationItemRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (educationItemRecyclerview == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout externaleducation = (ConstraintLayout) rootView;

      return new ExternalEducationFragmentBinding((ConstraintLayout) rootView,
          educationItemRecyclerview, externaleducation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
