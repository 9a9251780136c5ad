/*
 * Binds a module row: a LinearLayout root that wraps one CollapibleCardForModule, reached through
 * the collapsecard field. Callers either inflate, which routes through bind, or call bind on an
 * existing view. bind fails with a NullPointerException naming the id when the card is absent, so
 * a built binding always holds both views.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;
import com.zallalio.wcea.common.CollapibleCardForModule;

/**
 * A view binding class for the layout file {@code learning_module_item.xml}.
 */
public final class LearningModuleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field has the project's own type, so the generic lookup result is assigned without an
   * explicit cast; a view with this id of another type would fail with ClassCastException at that
   * assignment in bind.
   */
  @NonNull
  public final CollapibleCardForModule collapsecard;

  private LearningModuleItemBinding(@NonNull LinearLayout rootView,
      @NonNull CollapibleCardForModule collapsecard) {
    this.rootView = rootView;
    this.collapsecard = collapsecard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearningModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params only, and attachment happens only through parent.addView, so
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static LearningModuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.learning_module_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The card lookup runs first and the root cast second, so a missing card is reported by id even
   * when the root also has the wrong type.
   */
  @NonNull
  public static LearningModuleItemBinding bind(@NonNull View rootView) {
    CollapibleCardForModule collapsecard = ViewBindings.findChildViewById(rootView, R.id.collapsecard);
    if (collapsecard == null) {
      String missingId = rootView.getResources().getResourceName(R.id.collapsecard);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LearningModuleItemBinding((LinearLayout) rootView, collapsecard);
  }
}
