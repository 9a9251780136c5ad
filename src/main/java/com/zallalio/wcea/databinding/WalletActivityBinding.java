/*
 * Binds the wallet_activity layout to ten typed fields: a toolbar, a RecyclerView, a LinearLayout
 * and seven RelativeLayouts. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up each view by id in a fixed sequence and builds the holder only when every
 * one is found. Because the constructor is private and reached only from bind, every public field
 * of an instance is non-null and refers to the views found at bind time; the class does no other
 * work with them.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class WalletActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout community;

  @NonNull
  public final RelativeLayout externalEduction;

  @NonNull
  public final RelativeLayout filter;

  @NonNull
  public final RelativeLayout home;

  @NonNull
  public final RelativeLayout profileBottomView;

  @NonNull
  public final RelativeLayout search;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout viewEmpty;

  @NonNull
  public final RelativeLayout walletBottomView;

  @NonNull
  public final RecyclerView walletRecyclerView;

  /**
   * The only caller is the return at the end of bind, reached after all ten lookups succeed.
   * Adding a view therefore means extending the fields, this parameter list, the lookups and that
   * call together.
   */
  private WalletActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout community, @NonNull RelativeLayout externalEduction,
      @NonNull RelativeLayout filter, @NonNull RelativeLayout home,
      @NonNull RelativeLayout profileBottomView, @NonNull RelativeLayout search,
      @NonNull Toolbar toolbar, @NonNull LinearLayout viewEmpty,
      @NonNull RelativeLayout walletBottomView, @NonNull RecyclerView walletRecyclerView) {
    this.rootView = rootView;
    this.community = community;
    this.externalEduction = externalEduction;
    this.filter = filter;
    this.home = home;
    this.profileBottomView = profileBottomView;
    this.search = search;
    this.toolbar = toolbar;
    this.viewEmpty = viewEmpty;
    this.walletBottomView = walletBottomView;
    this.walletRecyclerView = walletRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from one and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params for the root, while false keeps it
    // unattached; addView below is the only place attaching happens. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.wallet_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Each check stops at the first view that is absent. For example, if home and search are both
    // missing, id still holds R.id.home when the block is left, search is never looked up, and
    // only home is named in the error.
    missingId: {
      id = R.id.community;
      // findChildViewById returns null, rather than throwing, when no view has this id, which is
      // what lets each check break out of the block.
      RelativeLayout community = ViewBindings.findChildViewById(rootView, id);
      if (community == null) {
        break missingId;
      }

      id = R.id.external_eduction;
      RelativeLayout externalEduction = ViewBindings.findChildViewById(rootView, id);
      if (externalEduction == null) {
        break missingId;
      }

      id = R.id.filter;
      RelativeLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.home;
      RelativeLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.profile_bottom_view;
      RelativeLayout profileBottomView = ViewBindings.findChildViewById(rootView, id);
      if (profileBottomView == null) {
        break missingId;
      }

      id = R.id.search;
      RelativeLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_empty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.wallet_bottom_view;
      RelativeLayout walletBottomView = ViewBindings.findChildViewById(rootView, id);
      if (walletBottomView == null) {
        break missingId;
      }

      id = R.id.wallet_recyclerView;
      RecyclerView walletRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (walletRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // after all ten children were found.
      return new WalletActivityBinding((LinearLayout) rootView, community, externalEduction, filter,
          home, profileBottomView, search, toolbar, viewEmpty, walletBottomView, walletRecyclerView
          );
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry, so the
    // message names the view as it is written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
