/*
 * Exposes the social connect screen's RecyclerView and Toolbar through a holder whose root is a
 * LinearLayout. bind checks the recycler view first and the toolbar second, and builds the holder
 * only when both are present. Otherwise it throws NullPointerException naming the first missing
 * id.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class SocialConnectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView socialConnectRecyclerview;

  @NonNull
  public final Toolbar toolbar;

  private SocialConnectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView socialConnectRecyclerview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.socialConnectRecyclerview = socialConnectRecyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialConnectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialConnectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.social_connect_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialConnectActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.social_connect_recyclerview;
      RecyclerView socialConnectRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (socialConnectRecyclerview == null) {
        break missingId;
      }

      // This check is reached only after the recycler view was found, so a missing toolbar is
      // reported only when the list exists.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SocialConnectActivityBinding((LinearLayout) rootView, socialConnectRecyclerview,
          toolbar);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
