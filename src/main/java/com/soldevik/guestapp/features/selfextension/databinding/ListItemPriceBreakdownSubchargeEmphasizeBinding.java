/*
 * Exposes the description and subcharge texts of the emphasized subcharge list item. It uses the
 * same two ids as ListItemPriceBreakdownSubchargeBinding but has no icon field, so code that needs
 * the icon must use that binding instead. The inflate methods send the inflated root to bind,
 * which finds both children by id and either builds a complete binding or throws, naming the
 * missing id.
 */
package com.soldevik.guestapp.features.selfextension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.guestapp.features.selfextension.R;

public final class ListItemPriceBreakdownSubchargeEmphasizeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemPriceBreakdownNormalSubchargeDescription;

  @NonNull
  public final TextView listItemPriceBreakdownSubcharge;

  private ListItemPriceBreakdownSubchargeEmphasizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemPriceBreakdownNormalSubchargeDescription,
      @NonNull TextView listItemPriceBreakdownSubcharge) {
    this.rootView = rootView;
    this.listItemPriceBreakdownNormalSubchargeDescription = listItemPriceBreakdownNormalSubchargeDescription;
    this.listItemPriceBreakdownSubcharge = listItemPriceBreakdownSubcharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPriceBreakdownSubchargeEmphasizeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPriceBreakdownSubchargeEmphasizeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is left to the flag check that follows.
    View root = inflater.inflate(R.layout.list_item_price_breakdown_subcharge_emphasize, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPriceBreakdownSubchargeEmphasizeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The description is looked up first, so if both texts are missing, the error names
    // list_item_price_breakdown_normal_subcharge_description.
    missingId: {
      id = R.id.list_item_price_breakdown_normal_subcharge_description;
      TextView listItemPriceBreakdownNormalSubchargeDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemPriceBreakdownNormalSubchargeDescription == null) {
        break missingId;
      }

      id = R.id.list_item_price_breakdown_subcharge;
      TextView listItemPriceBreakdownSubcharge = ViewBindings.findChildViewById(rootView, id);
      if (listItemPriceBreakdownSubcharge == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ListItemPriceBreakdownSubchargeEmphasizeBinding((ConstraintLayout) rootView,
          listItemPriceBreakdownNormalSubchargeDescription, listItemPriceBreakdownSubcharge);
    }
    // The id from the failed lookup is turned into its resource name, so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
