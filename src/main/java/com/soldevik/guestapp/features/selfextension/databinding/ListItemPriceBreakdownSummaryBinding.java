/*
 * Binds the price breakdown summary list item, whose root is a MaterialCardView, to its decimals,
 * duration and whole texts and its icon image. Both inflate methods pass the inflated root to
 * bind. bind first takes the card itself by casting the root, then looks up the four children by
 * id. The binding is returned only when all four are found; otherwise bind throws, naming the
 * first missing id.
 */
package com.soldevik.guestapp.features.selfextension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.soldevik.guestapp.features.selfextension.R;

public final class ListItemPriceBreakdownSummaryBinding implements ViewBinding {
  /**
   * Root card, returned by getRoot with its MaterialCardView type kept, so callers can use card
   * methods without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView. It is exposed as a named field because the card is the layout
   * root, and bind takes it by casting rather than by an id lookup.
   */
  @NonNull
  public final MaterialCardView listItemPriceBreakdownSummary;

  @NonNull
  public final TextView listItemPriceBreakdownSummaryDecimals;

  @NonNull
  public final TextView listItemPriceBreakdownSummaryDuration;

  @NonNull
  public final ImageView listItemPriceBreakdownSummaryIcon;

  @NonNull
  public final TextView listItemPriceBreakdownSummaryWhole;

  private ListItemPriceBreakdownSummaryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView listItemPriceBreakdownSummary,
      @NonNull TextView listItemPriceBreakdownSummaryDecimals,
      @NonNull TextView listItemPriceBreakdownSummaryDuration,
      @NonNull ImageView listItemPriceBreakdownSummaryIcon,
      @NonNull TextView listItemPriceBreakdownSummaryWhole) {
    this.rootView = rootView;
    this.listItemPriceBreakdownSummary = listItemPriceBreakdownSummary;
    this.listItemPriceBreakdownSummaryDecimals = listItemPriceBreakdownSummaryDecimals;
    this.listItemPriceBreakdownSummaryDuration = listItemPriceBreakdownSummaryDuration;
    this.listItemPriceBreakdownSummaryIcon = listItemPriceBreakdownSummaryIcon;
    this.listItemPriceBreakdownSummaryWhole = listItemPriceBreakdownSummaryWhole;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPriceBreakdownSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPriceBreakdownSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and the view is attached only through the flag check
    // below.
    View root = inflater.inflate(R.layout.list_item_price_breakdown_summary, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would fail on this call, so attaching callers
      // must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPriceBreakdownSummaryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // This cast runs before any id check, so a root that is not a MaterialCardView throws
      // ClassCastException even if every child is present.
      MaterialCardView listItemPriceBreakdownSummary = (MaterialCardView) rootView;

      // Lookups run decimals, duration, icon, whole. For example, with only the icon and whole
      // views missing, the exception names list_item_price_breakdown_summary_icon.
      id = R.id.list_item_price_breakdown_summary_decimals;
      TextView listItemPriceBreakdownSummaryDecimals = ViewBindings.findChildViewById(rootView, id);
      if (listItemPriceBreakdownSummaryDecimals == null) {
        break missingId;
      }

      id = R.id.list_item_price_breakdown_summary_duration;
      TextView listItemPriceBreakdownSummaryDuration = ViewBindings.findChildViewById(rootView, id);
      if (listItemPriceBreakdownSummaryDuration == null) {
        break missingId;
      }

      id = R.id.list_item_price_breakdown_summary_icon;
      ImageView listItemPriceBreakdownSummaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemPriceBreakdownSummaryIcon == null) {
        break missingId;
      }

      id = R.id.list_item_price_breakdown_summary_whole;
      TextView listItemPriceBreakdownSummaryWhole = ViewBindings.findChildViewById(rootView, id);
      if (listItemPriceBreakdownSummaryWhole == null) {
        break missingId;
      }

      // The root and the summary card are passed as two arguments but are the same instance, so
      // changing one changes the other.
      return new ListItemPriceBreakdownSummaryBinding((MaterialCardView) rootView,
          listItemPriceBreakdownSummary, listItemPriceBreakdownSummaryDecimals,
          listItemPriceBreakdownSummaryDuration, listItemPriceBreakdownSummaryIcon,
          listItemPriceBreakdownSummaryWhole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
