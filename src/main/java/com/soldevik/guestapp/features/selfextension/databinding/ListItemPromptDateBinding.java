/*
 * Binds the list_item_prompt_date layout to its root ConstraintLayout and the PromptToSelectView
 * with id prompt_date. The two inflate overloads and bind form one chain. bind does the id lookup
 * and never returns a binding whose prompt view is missing; instead it throws a
 * NullPointerException naming the id.
 */
package com.soldevik.guestapp.features.selfextension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.core.ui.promptselect.PromptToSelectView;
import com.soldevik.guestapp.features.selfextension.R;

public final class ListItemPromptDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PromptToSelectView promptDate;

  private ListItemPromptDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull PromptToSelectView promptDate) {
    this.rootView = rootView;
    this.promptDate = promptDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPromptDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPromptDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_prompt_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPromptDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.prompt_date;
      // The lookup is typed as PromptToSelectView, so the view found under prompt_date must be of
      // that type.
      PromptToSelectView promptDate = ViewBindings.findChildViewById(rootView, id);
      if (promptDate == null) {
        break missingId;
      }

      return new ListItemPromptDateBinding((ConstraintLayout) rootView, promptDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
