/*
 * Binds the internet_connection layout, a LinearLayout root with one required TextView. Both
 * inflate overloads pass the inflated root to bind, which looks up that TextView and either wraps
 * it with the root or throws naming its id.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

/**
 * Inflates a layout that displays a message when there is no internet connection.
 */
public final class InternetConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guaranteed non-null, because bind throws before construction when the id_no_internet_txt
   * lookup fails.
   */
  @NonNull
  public final TextView idNoInternetTxt;

  private InternetConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idNoInternetTxt) {
    this.rootView = rootView;
    this.idNoInternetTxt = idNoInternetTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only shapes layout params, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.internet_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternetConnectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_no_internet_txt;
      TextView idNoInternetTxt = ViewBindings.findChildViewById(rootView, id);
      if (idNoInternetTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails the cast with ClassCastException.
      return new InternetConnectionBinding((LinearLayout) rootView, idNoInternetTxt);
    }
    // Only one lookup exists, so this path always names id_no_internet_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
