/*
 * Binds the empty-photo layout, a ConstraintLayout holding an image and a caption, into a typed
 * holder. inflate creates the view tree and hands it to bind. bind looks up both children, throws
 * naming the first one that is missing, and otherwise builds the holder.
 * ListItemReservationBinding also calls bind directly on an included copy of this layout inside
 * each reservation card.
 */
package com.soldevik.reservation.databinding;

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

import com.soldevik.reservation.R;

public final class LayoutReservationEmptyPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageEmptyPhoto;

  @NonNull
  public final TextView textEmptyPhoto;

  private LayoutReservationEmptyPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageEmptyPhoto, @NonNull TextView textEmptyPhoto) {
    this.rootView = rootView;
    this.imageEmptyPhoto = imageEmptyPhoto;
    this.textEmptyPhoto = textEmptyPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReservationEmptyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReservationEmptyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is always this layout's root, the view
    // bind expects.
    View root = inflater.inflate(R.layout.layout_reservation_empty_photo, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReservationEmptyPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The image is checked first, so if both children are missing the exception names
      // image_empty_photo.
      id = R.id.image_empty_photo;
      ImageView imageEmptyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageEmptyPhoto == null) {
        break missingId;
      }

      id = R.id.text_empty_photo;
      TextView textEmptyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyPhoto == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here after both children were found.
      return new LayoutReservationEmptyPhotoBinding((ConstraintLayout) rootView, imageEmptyPhoto,
          textEmptyPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
