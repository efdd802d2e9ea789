/*
 * Wraps the item_move_in_lockbox_instructions layout in an object that exposes its root and six
 * child views as typed fields. inflate creates the view tree and delegates to bind. bind casts the
 * root, then resolves each child id in turn, and either returns a fully populated binding or
 * throws naming the first id that had no matching view. The fields are final and set once, so a
 * binding always reflects the tree it was built from.
 */
package com.soldevik.movein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.soldevik.movein.R;

public final class ItemMoveInLockboxInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind sets this to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fragmentMoveInLockboxInstructionsLayout;

  @NonNull
  public final TextView labelLockBoxCode;

  @NonNull
  public final TextView labelLockBoxSecurityMessage;

  @NonNull
  public final TextView labelLockBoxTitle;

  /**
   * The card is looked up as a MaterialCardView, so the view with this id in the layout must be of
   * that type or a subclass.
   */
  @NonNull
  public final MaterialCardView layoutLockBoxDetails;

  @NonNull
  public final TextView textInstructions;

  @NonNull
  public final TextView textInstructionsTitle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ItemMoveInLockboxInstructionsBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ConstraintLayout fragmentMoveInLockboxInstructionsLayout,
                                               @NonNull TextView labelLockBoxCode,
                                               @NonNull TextView labelLockBoxSecurityMessage,
                                               @NonNull TextView labelLockBoxTitle,
                                               @NonNull MaterialCardView layoutLockBoxDetails,
                                               @NonNull TextView textInstructions,
                                               @NonNull TextView textInstructionsTitle) {
    this.rootView = rootView;
    this.fragmentMoveInLockboxInstructionsLayout = fragmentMoveInLockboxInstructionsLayout;
    this.labelLockBoxCode = labelLockBoxCode;
    this.labelLockBoxSecurityMessage = labelLockBoxSecurityMessage;
    this.labelLockBoxTitle = labelLockBoxTitle;
    this.layoutLockBoxDetails = layoutLockBoxDetails;
    this.textInstructions = textInstructions;
    this.textInstructionsTitle = textInstructionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoveInLockboxInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoveInLockboxInstructionsBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the new root rather than parent. The root is
    // added afterwards only when asked, and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_move_in_lockbox_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoveInLockboxInstructionsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a layout whose root is not a ConstraintLayout
      // fails with ClassCastException before any missing-id check runs.
      ConstraintLayout fragmentMoveInLockboxInstructionsLayout = (ConstraintLayout) rootView;

      // Lookups run in field order, and id is updated before each one; if, say,
      // layout_lock_box_details is absent, the three label lookups succeed and the error reports
      // that card's id.
      id = R.id.label_lock_box_code;
      TextView labelLockBoxCode = ViewBindings.findChildViewById(rootView, id);
      if (labelLockBoxCode == null) {
        break missingId;
      }

      id = R.id.label_lock_box_security_message;
      TextView labelLockBoxSecurityMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelLockBoxSecurityMessage == null) {
        break missingId;
      }

      id = R.id.label_lock_box_title;
      TextView labelLockBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelLockBoxTitle == null) {
        break missingId;
      }

      id = R.id.layout_lock_box_details;
      MaterialCardView layoutLockBoxDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockBoxDetails == null) {
        break missingId;
      }

      id = R.id.text_instructions;
      TextView textInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textInstructions == null) {
        break missingId;
      }

      id = R.id.text_instructions_title;
      TextView textInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInstructionsTitle == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field; both fields refer to the one
      // object.
      return new ItemMoveInLockboxInstructionsBinding((ConstraintLayout) rootView,
              fragmentMoveInLockboxInstructionsLayout, labelLockBoxCode, labelLockBoxSecurityMessage,
              labelLockBoxTitle, layoutLockBoxDetails, textInstructions, textInstructionsTitle);
    }
    // Only reached through a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
