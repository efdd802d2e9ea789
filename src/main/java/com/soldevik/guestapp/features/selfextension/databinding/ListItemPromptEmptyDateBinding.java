/*
 * Binds the list_item_prompt_empty_date layout, giving typed access to its root ConstraintLayout,
 * a button for picking a new move-out date, a calendar image and a text view for the current
 * move-out date. Both inflate overloads inflate without attaching, optionally add the view to the
 * parent, and delegate to bind. bind resolves the three children by id and builds the binding only
 * when all are found.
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

public final class ListItemPromptEmptyDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSelectNewMoveOutDate;

  @NonNull
  public final ImageView imageCalendar;

  @NonNull
  public final TextView textCurrentMoveOutDate;

  private ListItemPromptEmptyDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSelectNewMoveOutDate, @NonNull ImageView imageCalendar,
      @NonNull TextView textCurrentMoveOutDate) {
    this.rootView = rootView;
    this.buttonSelectNewMoveOutDate = buttonSelectNewMoveOutDate;
    this.imageCalendar = imageCalendar;
    this.textCurrentMoveOutDate = textCurrentMoveOutDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPromptEmptyDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPromptEmptyDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_prompt_empty_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPromptEmptyDateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order button, image, text, and each sets id first, so a break leaves id at
    // the first view not found: a layout lacking only image_calendar reports that id, and the text
    // view is never searched.
    missingId: {
      id = R.id.button_select_new_move_out_date;
      Button buttonSelectNewMoveOutDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectNewMoveOutDate == null) {
        break missingId;
      }

      id = R.id.image_calendar;
      ImageView imageCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imageCalendar == null) {
        break missingId;
      }

      id = R.id.text_current_move_out_date;
      TextView textCurrentMoveOutDate = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentMoveOutDate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown.
      return new ListItemPromptEmptyDateBinding((ConstraintLayout) rootView,
          buttonSelectNewMoveOutDate, imageCalendar, textCurrentMoveOutDate);
    }
    // A missing child surfaces as a NullPointerException naming its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
