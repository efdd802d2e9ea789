/*
 * Binds the list_item_pricebreakdown_due_now layout, exposing its root ConstraintLayout and two
 * TextViews, due_now_amount and due_now_title. Inflation and binding follow one path: inflate
 * builds the view without attaching it and optionally adds it to the parent. bind then resolves
 * both children by id in a fixed order and throws if either is missing.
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

public final class ListItemPricebreakdownDueNowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dueNowAmount;

  @NonNull
  public final TextView dueNowTitle;

  private ListItemPricebreakdownDueNowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dueNowAmount, @NonNull TextView dueNowTitle) {
    this.rootView = rootView;
    this.dueNowAmount = dueNowAmount;
    this.dueNowTitle = dueNowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPricebreakdownDueNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPricebreakdownDueNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_pricebreakdown_due_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPricebreakdownDueNowBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the throw reports the first missing view: if
    // due_now_amount is found but due_now_title is not, id holds R.id.due_now_title and the
    // message names that resource.
    missingId: {
      id = R.id.due_now_amount;
      TextView dueNowAmount = ViewBindings.findChildViewById(rootView, id);
      if (dueNowAmount == null) {
        break missingId;
      }

      id = R.id.due_now_title;
      TextView dueNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (dueNowTitle == null) {
        break missingId;
      }

      return new ListItemPricebreakdownDueNowBinding((ConstraintLayout) rootView, dueNowAmount,
          dueNowTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
