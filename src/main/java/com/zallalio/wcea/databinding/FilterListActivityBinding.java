/*
 * Holds typed references to the filter list screen's CoordinatorLayout root and its nine child
 * views, so callers reach them without repeated lookups. Both inflate overloads end in bind, which
 * finds each child by id in a fixed order. It either builds the binding through the private
 * constructor or throws, naming the first id it could not find. The references are final, so a
 * binding always points at the tree it was bound to.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallalio.wcea.R;

/**
 * Binds UI components for the filter list screen: search input, recycler view, buttons
 * for resetting or confirming filters, and other supporting elements.
 */
public final class FilterListActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public view below is non-null once constructed, since bind refuses to build a binding
   * with any lookup missing.
   */
  @NonNull
  public final TextView done;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout filterBarContainer;

  @NonNull
  public final RecyclerView filterItemsRecyclerview;

  @NonNull
  public final TextView idNoFilter;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView reset;

  @NonNull
  public final MaterialCardView searchBar;

  /**
   * Only bind calls this, after all nine lookups have succeeded.
   */
  private FilterListActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView done,
      @NonNull EditText etSearch, @NonNull FrameLayout filterBarContainer,
      @NonNull RecyclerView filterItemsRecyclerview, @NonNull TextView idNoFilter,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull TextView reset,
      @NonNull MaterialCardView searchBar) {
    this.rootView = rootView;
    this.done = done;
    this.etSearch = etSearch;
    this.filterBarContainer = filterBarContainer;
    this.filterItemsRecyclerview = filterItemsRecyclerview;
    this.idNoFilter = idNoFilter;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.reset = reset;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.filter_list_activity, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below with id left at the id just tried; success leaves
    // only through the return.
    missingId: {
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Field names follow the ids: snake_case ids such as et_search become etSearch, while
      // filterBarContainer and searchBar keep their camelCase ids unchanged.
      id = R.id.filterBarContainer;
      FrameLayout filterBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterBarContainer == null) {
        break missingId;
      }

      id = R.id.filter_items_recyclerview;
      RecyclerView filterItemsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (filterItemsRecyclerview == null) {
        break missingId;
      }

      // If id_no_filter is missing, the four views before it were found and id still holds
      // R.id.id_no_filter. The exception names it without checking iv_back or later ids.
      id = R.id.id_no_filter;
      TextView idNoFilter = ViewBindings.findChildViewById(rootView, id);
      if (idNoFilter == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.searchBar;
      MaterialCardView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout and throws ClassCastException
      // otherwise.
      return new FilterListActivityBinding((CoordinatorLayout) rootView, done, etSearch,
          filterBarContainer, filterItemsRecyclerview, idNoFilter, ivBack, ivClose, reset,
          searchBar);
    }
    // The int id becomes its full resource name so the message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
