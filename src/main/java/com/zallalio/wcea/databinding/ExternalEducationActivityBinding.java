/*
 * Holds typed references to the views of an inflated external_education_activity layout, whose
 * root is a LinearLayout. The references cover a toolbar, a RecyclerView, an empty-state
 * container, date range fields with clear icons, a download button, and a row of RelativeLayouts.
 * Both inflate overloads funnel into bind, which can also wrap a view inflated elsewhere. bind
 * finds twenty-two required children in a fixed order and builds the instance only when all are
 * present. As a result, every public field of a returned object is non-null; otherwise bind throws
 * a NullPointerException naming the first missing ID.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class ExternalEducationActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, so callers can use LinearLayout methods without
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final ImageView addEvent;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView cancelFromDate;

  @NonNull
  public final ImageView cancelToDate;

  @NonNull
  public final RelativeLayout community;

  @NonNull
  public final Button download;

  @NonNull
  public final RecyclerView educationItemRecyclerview;

  @NonNull
  public final RelativeLayout externalEduction;

  @NonNull
  public final RelativeLayout filter;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final RelativeLayout fromDateLayout;

  @NonNull
  public final RelativeLayout home;

  @NonNull
  public final RelativeLayout profileBottomView;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final RelativeLayout search;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final RelativeLayout toDateLayout;

  /**
   * This is the AndroidX AppCompat Toolbar, so the layout must declare that class under
   * R.id.toolbar. A platform Toolbar there would fail the type check in bind with
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView units;

  @NonNull
  public final LinearLayout viewEmpty;

  @NonNull
  public final RelativeLayout walletBottomView;

  /**
   * Private, and called only from bind, with arguments matched by position. Nine parameters are
   * RelativeLayout, six are ImageView and three are TextView, so reordering either this list or
   * the call in bind still compiles but silently binds fields to the wrong views.
   */
  private ExternalEducationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addBtn, @NonNull ImageView addEvent, @NonNull ImageView backBtn,
      @NonNull ImageView cancelFromDate, @NonNull ImageView cancelToDate,
      @NonNull RelativeLayout community, @NonNull Button download,
      @NonNull RecyclerView educationItemRecyclerview, @NonNull RelativeLayout externalEduction,
      @NonNull RelativeLayout filter, @NonNull TextView fromDate,
      @NonNull RelativeLayout fromDateLayout, @NonNull RelativeLayout home,
      @NonNull RelativeLayout profileBottomView, @NonNull ImageView refreshBtn,
      @NonNull RelativeLayout search, @NonNull TextView toDate,
      @NonNull RelativeLayout toDateLayout, @NonNull Toolbar toolbar, @NonNull TextView units,
      @NonNull LinearLayout viewEmpty, @NonNull RelativeLayout walletBottomView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addEvent = addEvent;
    this.backBtn = backBtn;
    this.cancelFromDate = cancelFromDate;
    this.cancelToDate = cancelToDate;
    this.community = community;
    this.download = download;
    this.educationItemRecyclerview = educationItemRecyclerview;
    this.externalEduction = externalEduction;
    this.filter = filter;
    this.fromDate = fromDate;
    this.fromDateLayout = fromDateLayout;
    this.home = home;
    this.profileBottomView = profileBottomView;
    this.refreshBtn = refreshBtn;
    this.search = search;
    this.toDate = toDate;
    this.toDateLayout = toDateLayout;
    this.toolbar = toolbar;
    this.units = units;
    this.viewEmpty = viewEmpty;
    this.walletBottomView = walletBottomView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalEducationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not applied and the root is not
    // attached. This suits cases such as setContentView, which places the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExternalEducationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies the right kind of LayoutParams. Attaching is done
    // afterward by addView, so attachToParent true with a null parent throws NullPointerException
    // there.
    View view = inflater.inflate(R.layout.external_education_activity, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ExternalEducationActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      // Each lookup's result type is inferred from the variable it is assigned to. A view found
      // under this ID but of another class throws ClassCastException at the assignment, not the
      // missing-ID exception.
      id = R.id.add_btn;
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.add_event;
      ImageView addEvent = ViewBindings.findChildViewById(rootView, id);
      if (addEvent == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancel_from_date;
      ImageView cancelFromDate = ViewBindings.findChildViewById(rootView, id);
      if (cancelFromDate == null) {
        break missingId;
      }

      id = R.id.cancel_to_date;
      ImageView cancelToDate = ViewBindings.findChildViewById(rootView, id);
      if (cancelToDate == null) {
        break missingId;
      }

      id = R.id.community;
      RelativeLayout community = ViewBindings.findChildViewById(rootView, id);
      if (community == null) {
        break missingId;
      }

      id = R.id.download;
      Button download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.education_item_recyclerview;
      // The RecyclerView comes from the AndroidX RecyclerView library, so the layout must use that
      // class under this ID.
      RecyclerView educationItemRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (educationItemRecyclerview == null) {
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

      id = R.id.from_date;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.from_date_layout;
      RelativeLayout fromDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromDateLayout == null) {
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

      id = R.id.refresh_btn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.search;
      RelativeLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.to_date;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.to_date_layout;
      RelativeLayout toDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (toDateLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.units;
      TextView units = ViewBindings.findChildViewById(rootView, id);
      if (units == null) {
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

      // This line is reached only after all lookups succeed. A root that is not a LinearLayout
      // then fails at this cast with ClassCastException.
      return new ExternalEducationActivityBinding((LinearLayout) rootView, addBtn, addEvent, backBtn,
          cancelFromDate, cancelToDate, community, download, educationItemRecyclerview,
          externalEduction, filter, fromDate, fromDateLayout, home, profileBottomView, refreshBtn,
          search, toDate, toDateLayout, toolbar, units, viewEmpty, walletBottomView);
    }
    // Only the first missing ID in lookup order is reported. For example, if both home and toolbar
    // are absent, the message names home, as package:id/home, because the block exits before
    // toolbar is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
