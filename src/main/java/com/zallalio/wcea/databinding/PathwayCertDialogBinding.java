/*
 * Binds the pathway_cert_dialog layout, a LinearLayout holding a close image and a RecyclerView,
 * to typed fields. inflate creates the tree and delegates to bind. bind resolves both children and
 * wraps them with the root, or throws naming the first ID it could not find.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class PathwayCertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelDialog;

  @NonNull
  public final RecyclerView pathwayCertRecyclerview;

  private PathwayCertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelDialog, @NonNull RecyclerView pathwayCertRecyclerview) {
    this.rootView = rootView;
    this.cancelDialog = cancelDialog;
    this.pathwayCertRecyclerview = pathwayCertRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PathwayCertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PathwayCertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflater from attaching, while the parent still shapes the
    // layout parameters. The explicit addView then attaches only on request, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pathway_cert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PathwayCertDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is kept outside the block so the code after it knows which lookup failed. If
    // cancel_dialog is missing, the RecyclerView is never searched for.
    missingId: {
      id = R.id.cancel_dialog;
      ImageView cancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialog == null) {
        break missingId;
      }

      id = R.id.pathway_cert_recyclerview;
      RecyclerView pathwayCertRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (pathwayCertRecyclerview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; another root type makes this throw
      // ClassCastException.
      return new PathwayCertDialogBinding((LinearLayout) rootView, cancelDialog,
          pathwayCertRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
