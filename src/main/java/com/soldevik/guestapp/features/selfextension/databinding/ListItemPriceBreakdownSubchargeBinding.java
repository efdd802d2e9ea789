/*
 * Binds the price breakdown subcharge list item to its description text, icon image and subcharge
 * text. The inflate methods load the layout and pass the root to bind, which resolves the three
 * children by id in a fixed order. A binding is created only when all three are present, so every
 * public field is non-null on any instance. It holds the same description and subcharge ids as the
 * emphasized subcharge layout, plus the icon, which only this one has.
 */
package com.soldevik.guestapp.features.selfextension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.guestapp.features.selfextension.R;

public final class ListItemPriceBreakdownSubchargeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemPriceBreakdownNormalSubchargeDescription;

  @NonNull
  public final ImageView listItemPriceBreakdownNormalSubchargeIcon;

  @NonNull
  public final TextView listItemPriceBreakdownSubcharge;

  private ListItemPriceBreakdownSubchargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemPriceBreakdownNormalSubchargeDescription,
      @NonNull ImageView listItemPriceBreakdownNormalSubchargeIcon,
      @NonNull TextView listItemPriceBreakdownSubcharge) {
    this.rootView = rootView;
    this.listItemPriceBreakdownNormalSubchargeDescription = listItemPriceBreakdownNormalSubchargeDescription;
    this.listItemPriceBreakdownNormalSubchargeIcon = listItemPriceBreakdownNormalSubchargeIcon;
    this.listItemPriceBreakdownSubcharge = listItemPriceBreakdownSubcharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPriceBreakdownSubchargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPriceBreakdownSubchargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can provide layout params, but the view is not attached at this
    // step; the flag below decides that.
    View root = inflater.inflate(R.layout.list_item_price_breakdown_subcharge, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPriceBreakdownSubchargeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Order is description, icon, then subcharge. If a layout variant lacks the icon but has the
    // other two, the first lookup passes, the icon lookup returns null, and the exception names
    // list_item_price_breakdown_normal_subcharge_icon.
    missingId: {
      id = R.id.list_item_price_breakdown_normal_subcharge_description;
      TextView listItemPriceBreakdownNormalSubchargeDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemPriceBreakdownNormalSubchargeDescription == null) {
        break missingId;
      }

      id = R.id.list_item_price_breakdown_normal_subcharge_icon;
      ImageView listItemPriceBreakdownNormalSubchargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemPriceBreakdownNormalSubchargeIcon == null) {
        break missingId;
      }

      id = R.id.list_item_price_breakdown_subcharge;
      TextView listItemPriceBreakdownSubcharge = ViewBindings.findChildViewById(rootView, id);
      if (listItemPriceBreakdownSubcharge == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ListItemPriceBreakdownSubchargeBinding((ConstraintLayout) rootView,
          listItemPriceBreakdownNormalSubchargeDescription, listItemPriceBreakdownNormalSubchargeIcon,
          listItemPriceBreakdownSubcharge);
    }
    // id still holds the value set just before the failed lookup, so the resource name it resolves
    // to identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
