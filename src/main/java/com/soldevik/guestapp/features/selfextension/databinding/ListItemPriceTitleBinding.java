/*
 * Holds the root ConstraintLayout and its single TextView, list_item_price_title, for the
 * list_item_price_title layout. Both inflate overloads inflate the layout and hand the result to
 * bind. bind looks the text view up by id and throws if it is absent, so a binding that exists
 * always has a non-null view.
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

public final class ListItemPriceTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemPriceTitle;

  private ListItemPriceTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemPriceTitle) {
    this.rootView = rootView;
    this.listItemPriceTitle = listItemPriceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPriceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPriceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_price_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPriceTitleBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw below, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.list_item_price_title;
      TextView listItemPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemPriceTitle == null) {
        break missingId;
      }

      // The cast fails if the layout's root is not a ConstraintLayout.
      return new ListItemPriceTitleBinding((ConstraintLayout) rootView, listItemPriceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
