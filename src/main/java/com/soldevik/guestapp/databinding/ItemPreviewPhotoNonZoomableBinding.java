/*
 * Maps the item_preview_photo_non_zoomable layout onto typed fields under a ConstraintLayout root:
 * a retry button, a placeholder image, a progress label and a plain ImageView preview. Both
 * inflate overloads build the tree detached and then call bind. bind resolves the four IDs in a
 * fixed order and builds the binding only when every one is present.
 */
package com.soldevik.guestapp.databinding;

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

import com.soldevik.guestapp.R;

public final class ItemPreviewPhotoNonZoomableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final TextView labelImageProgress;

  @NonNull
  public final ImageView photoPreviewer;

  private ItemPreviewPhotoNonZoomableBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRetry, @NonNull ImageView imagePlaceholder,
      @NonNull TextView labelImageProgress, @NonNull ImageView photoPreviewer) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.imagePlaceholder = imagePlaceholder;
    this.labelImageProgress = labelImageProgress;
    this.photoPreviewer = photoPreviewer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewPhotoNonZoomableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewPhotoNonZoomableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can take layout parameters from it; the view is not
    // added to it at this point.
    View root = inflater.inflate(R.layout.item_preview_photo_non_zoomable, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewPhotoNonZoomableBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order button_retry, image_placeholder, label_image_progress,
    // photo_previewer. For example, a layout lacking label_image_progress passes the first two
    // checks and leaves the block on the third, so the message names label_image_progress.
    missingId: {
      id = R.id.button_retry;
      Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.image_placeholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.label_image_progress;
      TextView labelImageProgress = ViewBindings.findChildViewById(rootView, id);
      if (labelImageProgress == null) {
        break missingId;
      }

      id = R.id.photo_previewer;
      ImageView photoPreviewer = ViewBindings.findChildViewById(rootView, id);
      if (photoPreviewer == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemPreviewPhotoNonZoomableBinding((ConstraintLayout) rootView, buttonRetry,
          imagePlaceholder, labelImageProgress, photoPreviewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
