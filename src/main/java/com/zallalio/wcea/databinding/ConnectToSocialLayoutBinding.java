/*
 * Binds the connect_to_social_layout layout, exposing its LinearLayout root and the RecyclerView
 * it holds for social connections. The inflate overloads build the tree detached, add it to a
 * parent when asked, then pass it to bind. bind makes a single lookup and either returns the
 * binding or throws naming the missing ID.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

/**
 * A view binding object for the {@code connect_to_social_layout} layout.
 */
public final class ConnectToSocialLayoutBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final RecyclerView connectToSocialRecyclerview;

  private ConnectToSocialLayoutBinding(
      @NonNull LinearLayout rootView,
      @NonNull RecyclerView connectToSocialRecyclerview) {
    this.rootView = rootView;
    this.connectToSocialRecyclerview = connectToSocialRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectToSocialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root is never attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectToSocialLayoutBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false, inflate returns the layout's own root, and any parent supplied still provides
    // layout parameters.
    View root = inflater.inflate(R.layout.connect_to_social_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectToSocialLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.connect_to_social_recyclerview;
      // Only descendants of rootView are searched; the root itself is never returned by this
      // lookup.
      RecyclerView connectToSocialRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (connectToSocialRecyclerview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ConnectToSocialLayoutBinding((LinearLayout) rootView, connectToSocialRecyclerview);
    }
    // The only ID that can fail is connect_to_social_recyclerview, so a failure always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
