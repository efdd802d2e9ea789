/*
 * Binds the price breakdown error list item to a button and an InlineMessageView label. Callers
 * either inflate the layout through inflate, which always goes through bind, or hand an inflated
 * view directly to bind. bind resolves both children by id, and a binding is built only when both
 * are present; otherwise it throws with the missing id's resource name.
 */
package com.soldevik.guestapp.features.selfextension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.guestapp.features.selfextension.R;
import com.soldevik.inlinemessage.InlineMessageView;

public final class ListItemPriceBreakdownErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPriceBreakdownError;

  @NonNull
  public final InlineMessageView labelPriceBreakdownError;

  private ListItemPriceBreakdownErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPriceBreakdownError,
      @NonNull InlineMessageView labelPriceBreakdownError) {
    this.rootView = rootView;
    this.buttonPriceBreakdownError = buttonPriceBreakdownError;
    this.labelPriceBreakdownError = labelPriceBreakdownError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPriceBreakdownErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPriceBreakdownErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params, while
    // the attach decision stays with the flag below.
    View root = inflater.inflate(R.layout.list_item_price_breakdown_error, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPriceBreakdownErrorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each id is assigned before its lookup, so a break leaves id pointing at the view that
    // failed. The button is checked first, so when both views are missing the error names
    // button_price_breakdown_error.
    missingId: {
      id = R.id.button_price_breakdown_error;
      Button buttonPriceBreakdownError = ViewBindings.findChildViewById(rootView, id);
      if (buttonPriceBreakdownError == null) {
        break missingId;
      }

      id = R.id.label_price_breakdown_error;
      InlineMessageView labelPriceBreakdownError = ViewBindings.findChildViewById(rootView, id);
      if (labelPriceBreakdownError == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and fails with
      // ClassCastException otherwise.
      return new ListItemPriceBreakdownErrorBinding((ConstraintLayout) rootView,
          buttonPriceBreakdownError, labelPriceBreakdownError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
