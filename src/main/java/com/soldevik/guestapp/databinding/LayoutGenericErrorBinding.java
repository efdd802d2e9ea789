/*
 * Exposes the layout_generic_error views through typed fields under a ConstraintLayout root: an
 * action button, an error image, a progress bar and the main text. inflate builds the layout
 * unattached and calls bind. bind resolves the four IDs in order and returns a binding only when
 * all exist; otherwise it throws a NullPointerException that names the missing ID.
 */
package com.soldevik.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.guestapp.R;

public final class LayoutGenericErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonErrorAction;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final ProgressBar progressBarButtonErrorAction;

  @NonNull
  public final TextView textMain;

  private LayoutGenericErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonErrorAction, @NonNull ImageView imageError,
      @NonNull ProgressBar progressBarButtonErrorAction, @NonNull TextView textMain) {
    this.rootView = rootView;
    this.buttonErrorAction = buttonErrorAction;
    this.imageError = imageError;
    this.progressBarButtonErrorAction = progressBarButtonErrorAction;
    this.textMain = textMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenericErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is added to it below, and only on
    // request.
    View root = inflater.inflate(R.layout.layout_generic_error, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent may not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGenericErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The four lookups run in the order button_error_action, image_error,
    // progress_bar_button_error_action, text_main. If image_error is absent, for example, the
    // block is left on the second lookup and text_main is never searched.
    missingId: {
      id = R.id.button_error_action;
      Button buttonErrorAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorAction == null) {
        break missingId;
      }

      id = R.id.image_error;
      ImageView imageError = ViewBindings.findChildViewById(rootView, id);
      if (imageError == null) {
        break missingId;
      }

      id = R.id.progress_bar_button_error_action;
      ProgressBar progressBarButtonErrorAction = ViewBindings.findChildViewById(rootView, id);
      if (progressBarButtonErrorAction == null) {
        break missingId;
      }

      id = R.id.text_main;
      TextView textMain = ViewBindings.findChildViewById(rootView, id);
      if (textMain == null) {
        break missingId;
      }

      // This requires a ConstraintLayout root; otherwise the cast throws ClassCastException.
      return new LayoutGenericErrorBinding((ConstraintLayout) rootView, buttonErrorAction,
          imageError, progressBarButtonErrorAction, textMain);
    }
    // getResourceName gives the full package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
