/*
 * Binds the views of the item_move_in_location layout to typed public fields, so callers can use
 * them without repeated id lookups. Both inflate overloads build the layout and hand its root to
 * bind. Callers that already hold an inflated view can call bind directly. bind looks up each
 * required child by id in a fixed order, casts the root to ConstraintLayout and passes everything
 * to the private constructor. If any child is absent, bind throws an exception that names the
 * first missing id. The private rootView and the public fragmentMoveInLocationLayout end up
 * holding the same ConstraintLayout object.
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

import com.soldevik.movein.R;

public final class ItemMoveInLocationBinding implements ViewBinding {
  /**
   * Holds the same object as fragmentMoveInLocationLayout, and getRoot hands it out typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonOpenAddressDetails;

  @NonNull
  public final TextView floorSeparator;

  /**
   * bind fills this from the root itself rather than from a child lookup, so no missing-view check
   * guards it.
   */
  @NonNull
  public final ConstraintLayout fragmentMoveInLocationLayout;

  @NonNull
  public final ImageView imageMap;

  @NonNull
  public final Barrier imageTopBarrier;

  @NonNull
  public final TextView labelApartment;

  @NonNull
  public final TextView labelFloor;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textApartment;

  @NonNull
  public final TextView textFloor;

  /**
   * Private, so every instance comes from bind, which passes only views it has found.
   */
  private ItemMoveInLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonOpenAddressDetails, @NonNull TextView floorSeparator,
      @NonNull ConstraintLayout fragmentMoveInLocationLayout, @NonNull ImageView imageMap,
      @NonNull Barrier imageTopBarrier, @NonNull TextView labelApartment,
      @NonNull TextView labelFloor, @NonNull TextView textAddress, @NonNull TextView textApartment,
      @NonNull TextView textFloor) {
    this.rootView = rootView;
    this.buttonOpenAddressDetails = buttonOpenAddressDetails;
    this.floorSeparator = floorSeparator;
    this.fragmentMoveInLocationLayout = fragmentMoveInLocationLayout;
    this.imageMap = imageMap;
    this.imageTopBarrier = imageTopBarrier;
    this.labelApartment = labelApartment;
    this.labelFloor = labelFloor;
    this.textAddress = textAddress;
    this.textApartment = textApartment;
    this.textFloor = textFloor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoveInLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root has no container to resolve its layout
    // attributes against until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoveInLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the new root instead of the
    // parent, and parent only supplies layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_move_in_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoveInLocationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed; for
      // example, if image_map is absent, the first two lookups succeed and the error names
      // image_map.
      id = R.id.button_open_address_details;
      Button buttonOpenAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenAddressDetails == null) {
        break missingId;
      }

      id = R.id.floor_separator;
      TextView floorSeparator = ViewBindings.findChildViewById(rootView, id);
      if (floorSeparator == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout, and it
      // happens before image_map is looked up.
      ConstraintLayout fragmentMoveInLocationLayout = (ConstraintLayout) rootView;

      id = R.id.image_map;
      ImageView imageMap = ViewBindings.findChildViewById(rootView, id);
      if (imageMap == null) {
        break missingId;
      }

      id = R.id.image_top_barrier;
      Barrier imageTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (imageTopBarrier == null) {
        break missingId;
      }

      id = R.id.label_apartment;
      TextView labelApartment = ViewBindings.findChildViewById(rootView, id);
      if (labelApartment == null) {
        break missingId;
      }

      id = R.id.label_floor;
      TextView labelFloor = ViewBindings.findChildViewById(rootView, id);
      if (labelFloor == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_apartment;
      TextView textApartment = ViewBindings.findChildViewById(rootView, id);
      if (textApartment == null) {
        break missingId;
      }

      id = R.id.text_floor;
      TextView textFloor = ViewBindings.findChildViewById(rootView, id);
      if (textFloor == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ItemMoveInLocationBinding((ConstraintLayout) rootView, buttonOpenAddressDetails,
          floorSeparator, fragmentMoveInLocationLayout, imageMap, imageTopBarrier, labelApartment,
          labelFloor, textAddress, textApartment, textFloor);
    }
    // Converts the numeric id into its resource name, such as com.soldevik.movein:id/text_floor,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
