/*
 * Binds one council list row: it finds the row's image and text views under a LinearLayout root.
 * Rows are usually created through the three-argument inflate with attachToParent set to false,
 * leaving the list to attach them. bind throws if either view is absent, so a returned binding
 * always holds both views.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class CouncilRecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView councilIv;

  @NonNull
  public final TextView councilTextview;

  private CouncilRecyclerViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView councilIv, @NonNull TextView councilTextview) {
    this.rootView = rootView;
    this.councilIv = councilIv;
    this.councilTextview = councilTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouncilRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouncilRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters, so a row built with attachToParent false
    // is not yet added to the parent on return.
    View root = inflater.inflate(R.layout.council_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouncilRecyclerViewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The image is looked up first. If both views were missing, the error would name only
      // council_iv.
      id = R.id.council_iv;
      ImageView councilIv = ViewBindings.findChildViewById(rootView, id);
      if (councilIv == null) {
        break missingId;
      }

      id = R.id.council_textview;
      TextView councilTextview = ViewBindings.findChildViewById(rootView, id);
      if (councilTextview == null) {
        break missingId;
      }

      // The row layout's root must be a LinearLayout for this cast to succeed.
      return new CouncilRecyclerViewItemBinding((LinearLayout) rootView, councilIv,
          councilTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the first id whose lookup returned null, so the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
