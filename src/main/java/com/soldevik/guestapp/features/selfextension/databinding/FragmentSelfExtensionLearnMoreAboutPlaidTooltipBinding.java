/*
 * Wraps the tooltip layout inflated by
 * R.layout.fragment_self_extension_learn_more_about_plaid_tooltip so callers reach its views
 * through typed fields instead of repeated id lookups. inflate builds the view tree and hands its
 * root to bind. bind resolves five children by id in a fixed order, plus the root itself, and only
 * then calls the private constructor. If any child is absent, binding stops at that first one and
 * throws a NullPointerException naming its id, so a caller gets either a fully populated binding
 * or none.
 */
package com.soldevik.guestapp.features.selfextension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.guestapp.features.selfextension.R;

public final class FragmentSelfExtensionLearnMoreAboutPlaidTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentSelfExtensionLmapReadMoreIcon;

  @NonNull
  public final Button fragmentSelfExtensionLmapReadMorePrompt;

  @NonNull
  public final TextView fragmentSelfExtensionLmapTooltipBody;

  @NonNull
  public final Button fragmentSelfExtensionLmapTooltipGotIt;

  @NonNull
  public final ConstraintLayout fragmentSelfExtensionLmapTooltipLayout;

  @NonNull
  public final TextView fragmentSelfExtensionLmapTooltipTitle;

  /**
   * Private so instances come only from bind, which stores nothing until every lookup has returned
   * a non-null view.
   */
  private FragmentSelfExtensionLearnMoreAboutPlaidTooltipBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView fragmentSelfExtensionLmapReadMoreIcon,
      @NonNull Button fragmentSelfExtensionLmapReadMorePrompt,
      @NonNull TextView fragmentSelfExtensionLmapTooltipBody,
      @NonNull Button fragmentSelfExtensionLmapTooltipGotIt,
      @NonNull ConstraintLayout fragmentSelfExtensionLmapTooltipLayout,
      @NonNull TextView fragmentSelfExtensionLmapTooltipTitle) {
    this.rootView = rootView;
    this.fragmentSelfExtensionLmapReadMoreIcon = fragmentSelfExtensionLmapReadMoreIcon;
    this.fragmentSelfExtensionLmapReadMorePrompt = fragmentSelfExtensionLmapReadMorePrompt;
    this.fragmentSelfExtensionLmapTooltipBody = fragmentSelfExtensionLmapTooltipBody;
    this.fragmentSelfExtensionLmapTooltipGotIt = fragmentSelfExtensionLmapTooltipGotIt;
    this.fragmentSelfExtensionLmapTooltipLayout = fragmentSelfExtensionLmapTooltipLayout;
    this.fragmentSelfExtensionLmapTooltipTitle = fragmentSelfExtensionLmapTooltipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfExtensionLearnMoreAboutPlaidTooltipBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfExtensionLearnMoreAboutPlaidTooltipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with attach true would return the parent, not
    // the layout's root. A given parent still supplies the root's layout params, and attaching
    // happens through addView below.
    View root = inflater.inflate(R.layout.fragment_self_extension_learn_more_about_plaid_tooltip, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, even though the parameter is marked
      // nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfExtensionLearnMoreAboutPlaidTooltipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so after any break the id variable names the
    // view that was not found. The block is left without a break only through the return.
    missingId: {
      id = R.id.fragment_self_extension_lmap_read_more_icon;
      ImageView fragmentSelfExtensionLmapReadMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelfExtensionLmapReadMoreIcon == null) {
        break missingId;
      }

      id = R.id.fragment_self_extension_lmap_read_more_prompt;
      Button fragmentSelfExtensionLmapReadMorePrompt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelfExtensionLmapReadMorePrompt == null) {
        break missingId;
      }

      id = R.id.fragment_self_extension_lmap_tooltip_body;
      TextView fragmentSelfExtensionLmapTooltipBody = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelfExtensionLmapTooltipBody == null) {
        break missingId;
      }

      id = R.id.fragment_self_extension_lmap_tooltip_got_it;
      Button fragmentSelfExtensionLmapTooltipGotIt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelfExtensionLmapTooltipGotIt == null) {
        break missingId;
      }

      // The layout field is the root itself, cast rather than looked up, so it has no id and
      // cannot reach the missing-view path. A root of any other type fails here with
      // ClassCastException instead.
      ConstraintLayout fragmentSelfExtensionLmapTooltipLayout = (ConstraintLayout) rootView;

      id = R.id.fragment_self_extension_lmap_tooltip_title;
      TextView fragmentSelfExtensionLmapTooltipTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelfExtensionLmapTooltipTitle == null) {
        break missingId;
      }

      return new FragmentSelfExtensionLearnMoreAboutPlaidTooltipBinding((ConstraintLayout) rootView,
          fragmentSelfExtensionLmapReadMoreIcon, fragmentSelfExtensionLmapReadMorePrompt,
          fragmentSelfExtensionLmapTooltipBody, fragmentSelfExtensionLmapTooltipGotIt,
          fragmentSelfExtensionLmapTooltipLayout, fragmentSelfExtensionLmapTooltipTitle);
    }
    // Example: with the got-it button absent, the icon, prompt and body lookups pass and id still
    // holds R.id.fragment_self_extension_lmap_tooltip_got_it. The message then ends with that id's
    // full name in package:type/entry form, and the title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
