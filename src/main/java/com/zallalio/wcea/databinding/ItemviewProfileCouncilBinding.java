/*
 * Binds the itemview_profile_council layout, a LinearLayout root holding an image, a radio button
 * and a text view, all required. bind checks the three ids in order, council_iv,
 * council_radio_button, then council_tv, and throws naming the first one missing. Otherwise the
 * private constructor stores all three with the root.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

/**
 * Inflates a layout for profile council items, consisting of an image view, a radio button, and a
 * text view.
 */
public final class ItemviewProfileCouncilBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same council_iv id as the multi-ads item binding, but is looked up in this layout's
   * tree.
   */
  @NonNull
  public final ImageView councilIv;

  @NonNull
  public final RadioButton councilRadioButton;

  @NonNull
  public final TextView councilTv;

  private ItemviewProfileCouncilBinding(@NonNull LinearLayout rootView, @NonNull ImageView councilIv,
      @NonNull RadioButton councilRadioButton, @NonNull TextView councilTv) {
    this.rootView = rootView;
    this.councilIv = councilIv;
    this.councilRadioButton = councilRadioButton;
    this.councilTv = councilTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewProfileCouncilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewProfileCouncilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; a non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.itemview_profile_council, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewProfileCouncilBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here to the throw with id set to the id just tried.
    missingId: {
      id = R.id.council_iv;
      ImageView councilIv = ViewBindings.findChildViewById(rootView, id);
      if (councilIv == null) {
        break missingId;
      }

      // When council_iv is found but this radio button is missing, id is R.id.council_radio_button
      // at the break, and council_tv is never checked.
      id = R.id.council_radio_button;
      RadioButton councilRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (councilRadioButton == null) {
        break missingId;
      }

      id = R.id.council_tv;
      TextView councilTv = ViewBindings.findChildViewById(rootView, id);
      if (councilTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ItemviewProfileCouncilBinding((LinearLayout) rootView, councilIv, councilRadioButton,
          councilTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
