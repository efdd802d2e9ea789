/*
 * Binds the utilities tooltip layout to a title, a body text, a got-it button and the root
 * ConstraintLayout. inflate builds the views and calls bind. bind finds the body, the button and
 * the title by id in that order and builds the binding only when all three exist. Otherwise it
 * raises a NullPointerException carrying the first missing resource name.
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

public final class FragmentSelfExtensionUtilitiesTooltipBinding implements ViewBinding {
  /**
   * Same instance as fragmentSelfExtensionUtilitiesTooltipLayout; bind supplies the cast root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentSelfExtensionUtilitiesTooltipBody;

  @NonNull
  public final Button fragmentSelfExtensionUtilitiesTooltipGotIt;

  @NonNull
  public final ConstraintLayout fragmentSelfExtensionUtilitiesTooltipLayout;

  @NonNull
  public final TextView fragmentSelfExtensionUtilitiesTooltipTitle;

  private FragmentSelfExtensionUtilitiesTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentSelfExtensionUtilitiesTooltipBody,
      @NonNull Button fragmentSelfExtensionUtilitiesTooltipGotIt,
      @NonNull ConstraintLayout fragmentSelfExtensionUtilitiesTooltipLayout,
      @NonNull TextView fragmentSelfExtensionUtilitiesTooltipTitle) {
    this.rootView = rootView;
    this.fragmentSelfExtensionUtilitiesTooltipBody = fragmentSelfExtensionUtilitiesTooltipBody;
    this.fragmentSelfExtensionUtilitiesTooltipGotIt = fragmentSelfExtensionUtilitiesTooltipGotIt;
    this.fragmentSelfExtensionUtilitiesTooltipLayout = fragmentSelfExtensionUtilitiesTooltipLayout;
    this.fragmentSelfExtensionUtilitiesTooltipTitle = fragmentSelfExtensionUtilitiesTooltipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfExtensionUtilitiesTooltipBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which yields an unattached root with no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfExtensionUtilitiesTooltipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the call returns the layout root bind expects. The
    // optional parent only determines layout params.
    View root = inflater.inflate(R.layout.fragment_self_extension_utilities_tooltip, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would fail at this call, so callers must pass a
      // parent in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfExtensionUtilitiesTooltipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so it always names the view being searched when a break
    // leaves the block.
    missingId: {
      id = R.id.fragment_self_extension_utilities_tooltip_body;
      TextView fragmentSelfExtensionUtilitiesTooltipBody = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelfExtensionUtilitiesTooltipBody == null) {
        break missingId;
      }

      id = R.id.fragment_self_extension_utilities_tooltip_got_it;
      Button fragmentSelfExtensionUtilitiesTooltipGotIt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelfExtensionUtilitiesTooltipGotIt == null) {
        break missingId;
      }

      // The root is reused as the layout field without any id lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout fragmentSelfExtensionUtilitiesTooltipLayout = (ConstraintLayout) rootView;

      id = R.id.fragment_self_extension_utilities_tooltip_title;
      TextView fragmentSelfExtensionUtilitiesTooltipTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelfExtensionUtilitiesTooltipTitle == null) {
        break missingId;
      }

      return new FragmentSelfExtensionUtilitiesTooltipBinding((ConstraintLayout) rootView,
          fragmentSelfExtensionUtilitiesTooltipBody, fragmentSelfExtensionUtilitiesTooltipGotIt,
          fragmentSelfExtensionUtilitiesTooltipLayout, fragmentSelfExtensionUtilitiesTooltipTitle);
    }
    // Example: if the body and title are both missing, the break happens at the first lookup. The
    // message names only fragment_self_extension_utilities_tooltip_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
