/*
 * Plain view binding with no variables or observers. inflate builds the layout and bind looks up
 * each child by id, so the fields are set once and never change. bind fails fast with a
 * NullPointerException naming the first id it cannot find, which keeps every public field
 * non-null.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

/**
 * Holds the views of R.layout.activity_certificate_viewer.
 */
public final class ActivityCertificateViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout controllerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button savePdf;

  @NonNull
  public final Button share;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCertificateViewerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout controllerView, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull Button savePdf, @NonNull Button share,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.controllerView = controllerView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.savePdf = savePdf;
    this.share = share;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the view by hand, so the binding's root is
    // the layout's own root rather than the parent. Passing attachToParent as true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_certificate_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateViewerBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id that
    // was not found.
    int id;
    // The missingId label lets each failed lookup jump straight to the error below, so only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.controller_view;
      LinearLayout controllerView = ViewBindings.findChildViewById(rootView, id);
      if (controllerView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_pdf;
      Button savePdf = ViewBindings.findChildViewById(rootView, id);
      if (savePdf == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast holds only when the root is a LinearLayout. A root of any other type throws
      // ClassCastException.
      return new ActivityCertificateViewerBinding((LinearLayout) rootView, controllerView,
          imageView, progressBar, savePdf, share, toolbar);
    }
    // getResourceName gives the full "package:type/entry" name. If R.id.share is absent, for
    // example, the message names com.zallalio.wcea:id/share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
