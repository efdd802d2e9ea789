/*
 * Gives typed access to the four children of the payment plan prompt list item: a change button
 * and surcharge, title and type title texts. Both inflate methods route the inflated root into
 * bind. bind looks each child up by id in a fixed order and returns a binding only when all four
 * are found; otherwise it throws, naming the first missing one.
 */
package com.soldevik.guestapp.features.selfextension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.guestapp.features.selfextension.R;

public final class ListItemPriceBreakdownPaymentPlanPromptBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button promptToChange;

  @NonNull
  public final TextView surcharge;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView typeTitle;

  private ListItemPriceBreakdownPaymentPlanPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button promptToChange, @NonNull TextView surcharge, @NonNull TextView title,
      @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.promptToChange = promptToChange;
    this.surcharge = surcharge;
    this.title = title;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPriceBreakdownPaymentPlanPromptBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPriceBreakdownPaymentPlanPromptBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without attaching the
    // view yet.
    View root = inflater.inflate(R.layout.list_item_price_breakdown_payment_plan_prompt, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would fail here, so callers that attach must pass
      // a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPriceBreakdownPaymentPlanPromptBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run prompt_to_change, surcharge, title, type_title, and the first null breaks out of
    // the block. For example, if surcharge and type_title are both absent, only surcharge is named
    // in the exception.
    missingId: {
      id = R.id.prompt_to_change;
      Button promptToChange = ViewBindings.findChildViewById(rootView, id);
      if (promptToChange == null) {
        break missingId;
      }

      id = R.id.surcharge;
      TextView surcharge = ViewBindings.findChildViewById(rootView, id);
      if (surcharge == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException before a
      // binding is returned.
      return new ListItemPriceBreakdownPaymentPlanPromptBinding((ConstraintLayout) rootView,
          promptToChange, surcharge, title, typeTitle);
    }
    // Reads the name of the id left by the failed lookup, so the exception message points to the
    // exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
