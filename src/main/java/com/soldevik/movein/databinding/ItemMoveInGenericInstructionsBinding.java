/*
 * Binds the generic instructions layout. inflate builds the view tree, and bind casts the root to
 * ConstraintLayout and fetches a body text and a title text by id. The private constructor then
 * stores them. The cast root serves as both rootView and fragmentMoveInGenericInstructionsLayout.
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

import com.soldevik.movein.R;

public final class ItemMoveInGenericInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentMoveInGenericInstructionsLayout;

  @NonNull
  public final TextView textInstructions;

  @NonNull
  public final TextView textInstructionsTitle;

  /**
   * Private, so only bind creates instances, once both text views have been found.
   */
  private ItemMoveInGenericInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentMoveInGenericInstructionsLayout,
      @NonNull TextView textInstructions, @NonNull TextView textInstructionsTitle) {
    this.rootView = rootView;
    this.fragmentMoveInGenericInstructionsLayout = fragmentMoveInGenericInstructionsLayout;
    this.textInstructions = textInstructions;
    this.textInstructionsTitle = textInstructionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoveInGenericInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoveInGenericInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root. A given parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.item_move_in_generic_instructions, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoveInGenericInstructionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing-view check.
      ConstraintLayout fragmentMoveInGenericInstructionsLayout = (ConstraintLayout) rootView;
      // text_instructions is checked before text_instructions_title, so it is the one reported if
      // both are absent.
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

      // The single cast root is passed for both root parameters, so getRoot and the public layout
      // field return the same view.
      return new ItemMoveInGenericInstructionsBinding(fragmentMoveInGenericInstructionsLayout,
          fragmentMoveInGenericInstructionsLayout, textInstructions, textInstructionsTitle);
    }
    // id holds whichever of the two lookups failed, and getResourceName turns it into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
