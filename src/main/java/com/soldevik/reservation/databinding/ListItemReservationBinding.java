/*
 * Binds one reservation card, whose root is a MaterialCardView, and nests a
 * LayoutReservationEmptyPhotoBinding for the empty-photo block inside the card. bind checks each
 * required child in a fixed order and throws with the first missing view's resource name. The
 * nested layout is checked by its own bind, so a missing image or caption inside it is reported
 * from there. Passing a parent with attachToParent false applies the parent's layout params
 * without adding the card to it.
 */
package com.soldevik.reservation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.soldevik.reservation.R;

public final class ListItemReservationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardReservation;

  @NonNull
  public final ImageView imageProperty;

  /**
   * Holds a binding, not a view; the included layout's root is reached through
   * layoutEmptyPhoto.getRoot().
   */
  @NonNull
  public final LayoutReservationEmptyPhotoBinding layoutEmptyPhoto;

  @NonNull
  public final ProgressBar progressBarPhotoPreview;

  @NonNull
  public final TextView textBookingReference;

  @NonNull
  public final TextView textPropertyAddress;

  @NonNull
  public final TextView textPropertyCheckinOutInfo;

  /**
   * Private, so instances exist only after bind has checked every required view.
   */
  private ListItemReservationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardReservation, @NonNull ImageView imageProperty,
      @NonNull LayoutReservationEmptyPhotoBinding layoutEmptyPhoto,
      @NonNull ProgressBar progressBarPhotoPreview, @NonNull TextView textBookingReference,
      @NonNull TextView textPropertyAddress, @NonNull TextView textPropertyCheckinOutInfo) {
    this.rootView = rootView;
    this.cardReservation = cardReservation;
    this.imageProperty = imageProperty;
    this.layoutEmptyPhoto = layoutEmptyPhoto;
    this.progressBarPhotoPreview = progressBarPhotoPreview;
    this.textBookingReference = textBookingReference;
    this.textPropertyAddress = textPropertyAddress;
    this.textPropertyCheckinOutInfo = textPropertyCheckinOutInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the card itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.list_item_reservation, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReservationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup and outside the id tracking, so a root that is not a
      // card throws ClassCastException rather than the missing-view exception; cardReservation and
      // rootView are the same object.
      MaterialCardView cardReservation = (MaterialCardView) rootView;

      id = R.id.image_property;
      ImageView imageProperty = ViewBindings.findChildViewById(rootView, id);
      if (imageProperty == null) {
        break missingId;
      }

      id = R.id.layout_empty_photo;
      // Looked up as a plain View, because only the nested bind needs its concrete
      // ConstraintLayout type.
      View layoutEmptyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyPhoto == null) {
        break missingId;
      }
      // The nested bind runs at once, so a missing child inside the included layout throws from
      // there, naming image_empty_photo or text_empty_photo, before the remaining card views are
      // checked.
      LayoutReservationEmptyPhotoBinding binding_layoutEmptyPhoto = LayoutReservationEmptyPhotoBinding.bind(layoutEmptyPhoto);

      id = R.id.progress_bar_photo_preview;
      ProgressBar progressBarPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPhotoPreview == null) {
        break missingId;
      }

      id = R.id.text_booking_reference;
      TextView textBookingReference = ViewBindings.findChildViewById(rootView, id);
      if (textBookingReference == null) {
        break missingId;
      }

      id = R.id.text_property_address;
      TextView textPropertyAddress = ViewBindings.findChildViewById(rootView, id);
      if (textPropertyAddress == null) {
        break missingId;
      }

      id = R.id.text_property_checkin_out_info;
      TextView textPropertyCheckinOutInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPropertyCheckinOutInfo == null) {
        break missingId;
      }

      return new ListItemReservationBinding((MaterialCardView) rootView, cardReservation,
          imageProperty, binding_layoutEmptyPhoto, progressBarPhotoPreview, textBookingReference,
          textPropertyAddress, textPropertyCheckinOutInfo);
    }
    // The reported name comes from the last id assigned; for example, if text_booking_reference is
    // missing, image_property, layout_empty_photo and progress_bar_photo_preview were found, and
    // the message names text_booking_reference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
