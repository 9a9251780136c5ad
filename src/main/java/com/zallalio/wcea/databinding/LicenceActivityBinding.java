/*
 * Binds a screen whose CoordinatorLayout root holds a RecyclerView, a Button and an appcompat
 * Toolbar. inflate hands the new tree to bind, which checks the three ids in order and then either
 * builds the binding or throws a NullPointerException naming the first id it could not find.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

/**
 * A view binding class for the layout file {@code licence_activity.xml}.
 */
public final class LicenceActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView licenceRecyclerview;

  @NonNull
  public final Button save;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and assigning only final fields, so an instance is fixed once bind returns it and can
   * only be created through bind.
   */
  private LicenceActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView licenceRecyclerview, @NonNull Button save, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.licenceRecyclerview = licenceRecyclerview;
    this.save = save;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attachment happens through
   * parent.addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static LicenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.licence_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout, and that cast happens only after all three children are
   * found, so a missing child is reported first.
   */
  @NonNull
  public static LicenceActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.licence_recyclerview;
      RecyclerView licenceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (licenceRecyclerview == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new LicenceActivityBinding((CoordinatorLayout) rootView, licenceRecyclerview, save,
          toolbar);
    }
    // If save were missing, licence_recyclerview has already passed, id equals R.id.save, the
    // message names save, and toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
