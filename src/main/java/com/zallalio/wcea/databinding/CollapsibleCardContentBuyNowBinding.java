/*
 * Binds the collapsible_card_content_buy_now layout into an existing parent rather than producing
 * a standalone tree: inflate adds the layout's views straight into the given parent, and that
 * parent becomes the binding's root. bind then resolves nine child views by ID in a fixed order,
 * from the card title through to the title container, and builds the binding from them. A failed
 * lookup stops the sequence and throws a NullPointerException naming that ID. Unlike the other
 * bindings here, there is no overload without a parent and no attachToParent flag, so the parent
 * is required and attaching is unconditional.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

/**
 * A view binding object for the {@code collapsible_card_content_buy_now} layout.
 */
public final class CollapsibleCardContentBuyNowBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed to inflate, not a view
   * created from this layout.
   */
  @NonNull private final View rootView;

  @NonNull public final TextView cardTitle;

  @NonNull public final LinearLayout collapsibleCard;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final ImageView expandIcon;

  @NonNull public final ImageView image;

  @NonNull public final TextView moduleDetail;

  @NonNull public final RecyclerView moduleLessionRecyclerview;

  @NonNull public final Button startLession;

  @NonNull public final RelativeLayout titleContainer;

  private CollapsibleCardContentBuyNowBinding(
      @NonNull View rootView,
      @NonNull TextView cardTitle,
      @NonNull LinearLayout collapsibleCard,
      @NonNull LinearLayout contentLayout,
      @NonNull ImageView expandIcon,
      @NonNull ImageView image,
      @NonNull TextView moduleDetail,
      @NonNull RecyclerView moduleLessionRecyclerview,
      @NonNull Button startLession,
      @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.collapsibleCard = collapsibleCard;
    this.contentLayout = contentLayout;
    this.expandIcon = expandIcon;
    this.image = image;
    this.moduleDetail = moduleDetail;
    this.moduleLessionRecyclerview = moduleLessionRecyclerview;
    this.startLession = startLession;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsibleCardContentBuyNowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check gives a NullPointerException whose message is "parent" before any
    // inflation happens, even though the parameter is annotated NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they become children of
    // parent instead of a separately returned root.
    inflater.inflate(R.layout.collapsible_card_content_buy_now, parent);
    // bind receives the parent itself, so every lookup searches the parent's descendants, where
    // the inflated views now live.
    return bind(parent);
  }

  @NonNull
  public static CollapsibleCardContentBuyNowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, and every later one is skipped once any of them fails.
    missingId: {
      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.collapsible_card;
      LinearLayout collapsibleCard = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleCard == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.module_detail;
      TextView moduleDetail = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetail == null) {
        break missingId;
      }

      id = R.id.module_lession_recyclerview;
      RecyclerView moduleLessionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (moduleLessionRecyclerview == null) {
        break missingId;
      }

      id = R.id.start_lession;
      Button startLession = ViewBindings.findChildViewById(rootView, id);
      if (startLession == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // No cast is applied, so any view type is accepted as the root.
      return new CollapsibleCardContentBuyNowBinding(rootView, cardTitle, collapsibleCard,
          contentLayout, expandIcon, image, moduleDetail, moduleLessionRecyclerview, startLession,
          titleContainer);
    }
    // id holds the last ID tried: with the first seven views found and start_lession missing, the
    // message names start_lession, and title_container is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
