/*
 * Binds the agent card layout. inflate builds the view tree, and bind finds a call button, a
 * barrier, an agent image, a MaterialCardView and two text views by id, throwing on the first that
 * is absent. The root ConstraintLayout fills both rootView and fragmentMoveInBgAssocciateLayout.
 * Every field is final and non-null once bind returns.
 */
package com.soldevik.movein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.soldevik.movein.R;

public final class ItemMoveInBgAssocciateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCall;

  /**
   * A ConstraintLayout helper rather than a drawn widget, yet bind still requires it to exist.
   */
  @NonNull
  public final Barrier buttonTopBarrier;

  @NonNull
  public final ConstraintLayout fragmentMoveInBgAssocciateLayout;

  @NonNull
  public final ImageView imageAgent;

  @NonNull
  public final MaterialCardView layoutAgentInfo;

  @NonNull
  public final TextView textAgentName;

  @NonNull
  public final TextView textAgentTitle;

  /**
   * Private, so only bind creates instances, after all six lookups have succeeded.
   */
  private ItemMoveInBgAssocciateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCall, @NonNull Barrier buttonTopBarrier,
      @NonNull ConstraintLayout fragmentMoveInBgAssocciateLayout, @NonNull ImageView imageAgent,
      @NonNull MaterialCardView layoutAgentInfo, @NonNull TextView textAgentName,
      @NonNull TextView textAgentTitle) {
    this.rootView = rootView;
    this.buttonCall = buttonCall;
    this.buttonTopBarrier = buttonTopBarrier;
    this.fragmentMoveInBgAssocciateLayout = fragmentMoveInBgAssocciateLayout;
    this.imageAgent = imageAgent;
    this.layoutAgentInfo = layoutAgentInfo;
    this.textAgentName = textAgentName;
    this.textAgentTitle = textAgentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoveInBgAssocciateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoveInBgAssocciateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.item_move_in_bg_assocciate, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoveInBgAssocciateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing. button_call is
      // checked first.
      id = R.id.button_call;
      Button buttonCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonCall == null) {
        break missingId;
      }

      id = R.id.button_top_barrier;
      Barrier buttonTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopBarrier == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrong root type fails only after button_call and
      // button_top_barrier were found.
      ConstraintLayout fragmentMoveInBgAssocciateLayout = (ConstraintLayout) rootView;

      id = R.id.image_agent;
      ImageView imageAgent = ViewBindings.findChildViewById(rootView, id);
      if (imageAgent == null) {
        break missingId;
      }

      id = R.id.layout_agent_info;
      MaterialCardView layoutAgentInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgentInfo == null) {
        break missingId;
      }

      id = R.id.text_agent_name;
      TextView textAgentName = ViewBindings.findChildViewById(rootView, id);
      if (textAgentName == null) {
        break missingId;
      }

      id = R.id.text_agent_title;
      TextView textAgentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAgentTitle == null) {
        break missingId;
      }

      // All six lookups succeeded. The root is cast a second time for the private field, so it is
      // the same object as fragmentMoveInBgAssocciateLayout.
      return new ItemMoveInBgAssocciateBinding((ConstraintLayout) rootView, buttonCall, buttonTopBarrier,
          fragmentMoveInBgAssocciateLayout, imageAgent, layoutAgentInfo, textAgentName,
          textAgentTitle);
    }
    // id keeps its last assigned value, which is the id of the failing lookup. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
