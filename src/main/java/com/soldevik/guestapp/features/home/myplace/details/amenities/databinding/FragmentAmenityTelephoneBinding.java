/*
 * Holds typed references to the views of the telephone amenity layout, so callers look each one up
 * only once. Callers either inflate the layout and bind it, or bind a root that is already
 * inflated. Binding looks up each required child by id in a fixed order and wraps the included
 * toolbar in its own binding. If a view is missing, it fails with the resource name of the first
 * id that was not found.
 */
package com.soldevik.guestapp.features.home.myplace.details.amenities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.designsystem.databinding.LayoutToolbarBinding;
import com.soldevik.guestapp.features.home.myplace.details.amenities.R;
import com.soldevik.inlinemessage.InlineMessageView;

public final class FragmentAmenityTelephoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as layoutTelephoneAmenity.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTelephoneAmenity;

  /**
   * A nested binding rather than a raw view, so the toolbar's own children are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final TextView telephoneAmenity;

  @NonNull
  public final TextView telephoneAmenityDescription;

  @NonNull
  public final InlineMessageView telephoneAmenityErrorInfoInlineMessage;

  @NonNull
  public final Button telephoneAmenityShare;

  /**
   * A ConstraintLayout Group, which shows or hides the views it references together.
   */
  @NonNull
  public final Group telephoneInfoGroup;

  private FragmentAmenityTelephoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTelephoneAmenity, @NonNull LayoutToolbarBinding layoutToolbar,
      @NonNull TextView telephoneAmenity, @NonNull TextView telephoneAmenityDescription,
      @NonNull InlineMessageView telephoneAmenityErrorInfoInlineMessage,
      @NonNull Button telephoneAmenityShare, @NonNull Group telephoneInfoGroup) {
    this.rootView = rootView;
    this.layoutTelephoneAmenity = layoutTelephoneAmenity;
    this.layoutToolbar = layoutToolbar;
    this.telephoneAmenity = telephoneAmenity;
    this.telephoneAmenityDescription = telephoneAmenityDescription;
    this.telephoneAmenityErrorInfoInlineMessage = telephoneAmenityErrorInfoInlineMessage;
    this.telephoneAmenityShare = telephoneAmenityShare;
    this.telephoneInfoGroup = telephoneInfoGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmenityTelephoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmenityTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root, not the parent. Attaching
    // happens below, so when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_amenity_telephone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmenityTelephoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path; a complete run returns
    // from inside it.
    missingId: {
      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // any lookup.
      ConstraintLayout layoutTelephoneAmenity = (ConstraintLayout) rootView;

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The found toolbar view is handed to LayoutToolbarBinding.bind to build the nested binding.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.telephone_amenity;
      // The result type is taken from the variable, so a view with this id but of another class
      // throws ClassCastException here.
      TextView telephoneAmenity = ViewBindings.findChildViewById(rootView, id);
      if (telephoneAmenity == null) {
        break missingId;
      }

      id = R.id.telephone_amenity_description;
      TextView telephoneAmenityDescription = ViewBindings.findChildViewById(rootView, id);
      if (telephoneAmenityDescription == null) {
        break missingId;
      }

      id = R.id.telephone_amenity_error_info_inline_message;
      InlineMessageView telephoneAmenityErrorInfoInlineMessage = ViewBindings.findChildViewById(rootView, id);
      if (telephoneAmenityErrorInfoInlineMessage == null) {
        break missingId;
      }

      id = R.id.telephone_amenity_share;
      Button telephoneAmenityShare = ViewBindings.findChildViewById(rootView, id);
      if (telephoneAmenityShare == null) {
        break missingId;
      }

      id = R.id.telephone_info_group;
      Group telephoneInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (telephoneInfoGroup == null) {
        break missingId;
      }

      return new FragmentAmenityTelephoneBinding((ConstraintLayout) rootView,
          layoutTelephoneAmenity, binding_layoutToolbar, telephoneAmenity, telephoneAmenityDescription,
          telephoneAmenityErrorInfoInlineMessage, telephoneAmenityShare, telephoneInfoGroup);
    }
    // id still holds the last value assigned, which is the failed lookup. For example, if
    // telephone_amenity_share is absent, the name resolves to something like
    // package:id/telephone_amenity_share.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the readable resource name instead of the raw numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
