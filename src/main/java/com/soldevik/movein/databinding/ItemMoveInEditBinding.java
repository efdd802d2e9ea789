/*
 * Binds the move-in edit item layout. inflate builds the view tree, bind fetches seven children by
 * id, and the private constructor stores them. The children are an edit control typed as TextView,
 * a phone image, title and subtitle labels, a Group, and date-time and timezone texts. The root
 * ConstraintLayout is kept as rootView and again as layoutMoveInEdit. A missing child raises
 * NullPointerException naming its resource entry.
 */
package com.soldevik.movein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.movein.R;

public final class ItemMoveInEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so only TextView members are available on it without a cast.
   */
  @NonNull
  public final TextView buttonEditMoveInDatetime;

  @NonNull
  public final ImageView imagePhone;

  @NonNull
  public final TextView labelLastMinuteChangeSubtitle;

  @NonNull
  public final TextView labelLastMinuteChangeTitle;

  /**
   * A Group draws nothing itself. It references other views by id, and changing its visibility
   * changes theirs.
   */
  @NonNull
  public final Group layoutLastMinuteChange;

  /**
   * The root itself, filled by casting rootView in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutMoveInEdit;

  @NonNull
  public final TextView textMoveInDatetime;

  @NonNull
  public final TextView textMoveInTimezone;

  /**
   * Private, so instances come only from bind, which has checked each child against null.
   */
  private ItemMoveInEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonEditMoveInDatetime, @NonNull ImageView imagePhone,
      @NonNull TextView labelLastMinuteChangeSubtitle,
      @NonNull TextView labelLastMinuteChangeTitle, @NonNull Group layoutLastMinuteChange,
      @NonNull ConstraintLayout layoutMoveInEdit, @NonNull TextView textMoveInDatetime,
      @NonNull TextView textMoveInTimezone) {
    this.rootView = rootView;
    this.buttonEditMoveInDatetime = buttonEditMoveInDatetime;
    this.imagePhone = imagePhone;
    this.labelLastMinuteChangeSubtitle = labelLastMinuteChangeSubtitle;
    this.labelLastMinuteChangeTitle = labelLastMinuteChangeTitle;
    this.layoutLastMinuteChange = layoutLastMinuteChange;
    this.layoutMoveInEdit = layoutMoveInEdit;
    this.textMoveInDatetime = textMoveInDatetime;
    this.textMoveInTimezone = textMoveInTimezone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoveInEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoveInEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root. A given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_move_in_edit, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoveInEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checks run in this order, so if both button_edit_move_in_datetime and
      // text_move_in_timezone are missing, only the first is reported.
      id = R.id.button_edit_move_in_datetime;
      TextView buttonEditMoveInDatetime = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditMoveInDatetime == null) {
        break missingId;
      }

      id = R.id.image_phone;
      ImageView imagePhone = ViewBindings.findChildViewById(rootView, id);
      if (imagePhone == null) {
        break missingId;
      }

      id = R.id.label_last_minute_change_subtitle;
      TextView labelLastMinuteChangeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelLastMinuteChangeSubtitle == null) {
        break missingId;
      }

      id = R.id.label_last_minute_change_title;
      TextView labelLastMinuteChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelLastMinuteChangeTitle == null) {
        break missingId;
      }

      id = R.id.layout_last_minute_change;
      // findChildViewById is generic, so the assignment to Group fixes the expected type without
      // an explicit cast.
      Group layoutLastMinuteChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastMinuteChange == null) {
        break missingId;
      }

      // Placed after five lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once those views were found.
      ConstraintLayout layoutMoveInEdit = (ConstraintLayout) rootView;

      id = R.id.text_move_in_datetime;
      TextView textMoveInDatetime = ViewBindings.findChildViewById(rootView, id);
      if (textMoveInDatetime == null) {
        break missingId;
      }

      id = R.id.text_move_in_timezone;
      TextView textMoveInTimezone = ViewBindings.findChildViewById(rootView, id);
      if (textMoveInTimezone == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root is cast again for rootView, so
      // both root fields refer to one object.
      return new ItemMoveInEditBinding((ConstraintLayout) rootView, buttonEditMoveInDatetime,
          imagePhone, labelLastMinuteChangeSubtitle, labelLastMinuteChangeTitle,
          layoutLastMinuteChange, layoutMoveInEdit, textMoveInDatetime, textMoveInTimezone);
    }
    // id names the lookup that broke out. getResourceName turns it into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
