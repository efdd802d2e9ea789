/*
 * Binds the list_item_old_price_title row layout, exposing its root ConstraintLayout and the
 * single title TextView. inflate feeds the inflated root to bind, which either finds the title by
 * id or throws a NullPointerException naming that id.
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

public final class ListItemOldPriceTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemPriceTitle;

  private ListItemOldPriceTitleBinding(@NonNull ConstraintLayout rootView,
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
  public static ListItemOldPriceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row without a parent, so it carries no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOldPriceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the row's own root, not the parent. The parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.list_item_old_price_title, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOldPriceTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single required view, the only break leaves id as R.id.list_item_price_title, so that
    // is the name any failure reports.
    missingId: {
      id = R.id.list_item_price_title;
      TextView listItemPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemPriceTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row root is not a ConstraintLayout.
      return new ListItemOldPriceTitleBinding((ConstraintLayout) rootView, listItemPriceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
