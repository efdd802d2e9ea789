/*
 * Wraps the prompt-to-select layout, holding typed references to its title, description and
 * trailing icon plus the ConstraintLayout root. Both inflate methods end in bind, so every
 * instance comes from bind. bind looks up each child by id and builds the object only when all
 * three are found. The fields are final and set once in the private constructor, so the references
 * never change for the life of the binding.
 */
package com.soldevik.core.ui.promptselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.core.ui.promptselect.R;

public final class LayoutPromptToSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView promptToSelectDescription;

  @NonNull
  public final ImageView promptToSelectIconEnd;

  @NonNull
  public final TextView promptToSelectTitle;

  /**
   * Holds the same object as the private root, exposed under the layout's own id name.
   */
  @NonNull
  public final ConstraintLayout promptToSelectView;

  private LayoutPromptToSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView promptToSelectDescription, @NonNull ImageView promptToSelectIconEnd,
      @NonNull TextView promptToSelectTitle, @NonNull ConstraintLayout promptToSelectView) {
    this.rootView = rootView;
    this.promptToSelectDescription = promptToSelectDescription;
    this.promptToSelectIconEnd = promptToSelectIconEnd;
    this.promptToSelectTitle = promptToSelectTitle;
    this.promptToSelectView = promptToSelectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromptToSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromptToSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, with
    // attachToRoot false. Attaching is done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_prompt_to_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromptToSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order description, icon, title, so with both the icon and the title
    // missing, the error names prompt_to_select_icon_end.
    missingId: {
      id = R.id.prompt_to_select_description;
      TextView promptToSelectDescription = ViewBindings.findChildViewById(rootView, id);
      if (promptToSelectDescription == null) {
        break missingId;
      }

      id = R.id.prompt_to_select_icon_end;
      ImageView promptToSelectIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (promptToSelectIconEnd == null) {
        break missingId;
      }

      id = R.id.prompt_to_select_title;
      TextView promptToSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (promptToSelectTitle == null) {
        break missingId;
      }

      // The root doubles as promptToSelectView. This cast throws ClassCastException for a root
      // that is not a ConstraintLayout, but only after all three children were found.
      ConstraintLayout promptToSelectView = (ConstraintLayout) rootView;

      return new LayoutPromptToSelectBinding((ConstraintLayout) rootView,
          promptToSelectDescription, promptToSelectIconEnd, promptToSelectTitle, promptToSelectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
