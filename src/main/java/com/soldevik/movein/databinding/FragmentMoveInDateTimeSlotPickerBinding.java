/*
 * Binds the date and time slot picker layout to typed fields. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up fourteen required children by id,
 * casts the root to ConstraintLayout, and stops on the first child it cannot find. Both rootView
 * and fragmentMoveInTimeslotPickerLayout hold that same root object. All fields are final, so
 * callers read the views directly instead of searching the tree again.
 */
package com.soldevik.movein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.inlinemessage.InlineMessageView;
import com.soldevik.movein.R;

public final class FragmentMoveInDateTimeSlotPickerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root here and as
   * fragmentMoveInTimeslotPickerLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final RecyclerView dateslotPicker;

  @NonNull
  public final InlineMessageView datetimeChangeErrorNotice;

  @NonNull
  public final TextView datetimeChangeNotice;

  @NonNull
  public final View datetimePickerShadowDown;

  @NonNull
  public final View datetimePickerShadowUp;

  @NonNull
  public final TextView datetimeSlotPickerTimezone;

  @NonNull
  public final TextView datetimeSlotPickerTitle;

  @NonNull
  public final Button datetimeSubmit;

  @NonNull
  public final ProgressBar datetimeSubmitLoader;

  @NonNull
  public final TextView datetimeSubmitLoaderDescription;

  /**
   * This is the root view itself, not a child. bind fills it by casting rootView, with no id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout fragmentMoveInTimeslotPickerLayout;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final RecyclerView timeslotPicker;

  @NonNull
  public final View timeslotPickerRowSelector;

  /**
   * Private, so instances come only from bind, which has checked every argument against null.
   */
  private FragmentMoveInDateTimeSlotPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull RecyclerView dateslotPicker,
      @NonNull InlineMessageView datetimeChangeErrorNotice, @NonNull TextView datetimeChangeNotice,
      @NonNull View datetimePickerShadowDown, @NonNull View datetimePickerShadowUp,
      @NonNull TextView datetimeSlotPickerTimezone, @NonNull TextView datetimeSlotPickerTitle,
      @NonNull Button datetimeSubmit, @NonNull ProgressBar datetimeSubmitLoader,
      @NonNull TextView datetimeSubmitLoaderDescription,
      @NonNull ConstraintLayout fragmentMoveInTimeslotPickerLayout, @NonNull Group loadingGroup,
      @NonNull RecyclerView timeslotPicker, @NonNull View timeslotPickerRowSelector) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.dateslotPicker = dateslotPicker;
    this.datetimeChangeErrorNotice = datetimeChangeErrorNotice;
    this.datetimeChangeNotice = datetimeChangeNotice;
    this.datetimePickerShadowDown = datetimePickerShadowDown;
    this.datetimePickerShadowUp = datetimePickerShadowUp;
    this.datetimeSlotPickerTimezone = datetimeSlotPickerTimezone;
    this.datetimeSlotPickerTitle = datetimeSlotPickerTitle;
    this.datetimeSubmit = datetimeSubmit;
    this.datetimeSubmitLoader = datetimeSubmitLoader;
    this.datetimeSubmitLoaderDescription = datetimeSubmitLoaderDescription;
    this.fragmentMoveInTimeslotPickerLayout = fragmentMoveInTimeslotPickerLayout;
    this.loadingGroup = loadingGroup;
    this.timeslotPicker = timeslotPicker;
    this.timeslotPickerRowSelector = timeslotPickerRowSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoveInDateTimeSlotPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveInDateTimeSlotPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root rather than the parent.
    // The parent, if given, only supplies layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_move_in_date_time_slot_picker, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoveInDateTimeSlotPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Lookups run in this fixed order, so when several views are absent only the earliest one is
    // reported. id is reassigned before each lookup, so it always names the one that failed.
    missingId: {
      id = R.id.content_group;
      // findChildViewById searches the children below rootView, not rootView itself, and returns
      // null when no match exists.
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.dateslot_picker;
      RecyclerView dateslotPicker = ViewBindings.findChildViewById(rootView, id);
      if (dateslotPicker == null) {
        break missingId;
      }

      id = R.id.datetime_change_error_notice;
      InlineMessageView datetimeChangeErrorNotice = ViewBindings.findChildViewById(rootView, id);
      if (datetimeChangeErrorNotice == null) {
        break missingId;
      }

      id = R.id.datetime_change_notice;
      TextView datetimeChangeNotice = ViewBindings.findChildViewById(rootView, id);
      if (datetimeChangeNotice == null) {
        break missingId;
      }

      id = R.id.datetime_picker_shadow_down;
      View datetimePickerShadowDown = ViewBindings.findChildViewById(rootView, id);
      if (datetimePickerShadowDown == null) {
        break missingId;
      }

      id = R.id.datetime_picker_shadow_up;
      View datetimePickerShadowUp = ViewBindings.findChildViewById(rootView, id);
      if (datetimePickerShadowUp == null) {
        break missingId;
      }

      id = R.id.datetime_slot_picker_timezone;
      TextView datetimeSlotPickerTimezone = ViewBindings.findChildViewById(rootView, id);
      if (datetimeSlotPickerTimezone == null) {
        break missingId;
      }

      id = R.id.datetime_slot_picker_title;
      TextView datetimeSlotPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (datetimeSlotPickerTitle == null) {
        break missingId;
      }

      id = R.id.datetime_submit;
      Button datetimeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (datetimeSubmit == null) {
        break missingId;
      }

      id = R.id.datetime_submit_loader;
      ProgressBar datetimeSubmitLoader = ViewBindings.findChildViewById(rootView, id);
      if (datetimeSubmitLoader == null) {
        break missingId;
      }

      id = R.id.datetime_submit_loader_description;
      TextView datetimeSubmitLoaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (datetimeSubmitLoaderDescription == null) {
        break missingId;
      }

      // No lookup here, because the root doubles as this field. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout. id still holds the previous value, but no
      // break follows, so that value is never reported.
      ConstraintLayout fragmentMoveInTimeslotPickerLayout = (ConstraintLayout) rootView;

      id = R.id.loading_group;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.timeslot_picker;
      RecyclerView timeslotPicker = ViewBindings.findChildViewById(rootView, id);
      if (timeslotPicker == null) {
        break missingId;
      }

      id = R.id.timeslot_picker_row_selector;
      View timeslotPickerRowSelector = ViewBindings.findChildViewById(rootView, id);
      if (timeslotPickerRowSelector == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded. rootView is cast again for the
      // private root field, so both root fields refer to the same object.
      return new FragmentMoveInDateTimeSlotPickerBinding((ConstraintLayout) rootView, contentGroup,
          dateslotPicker, datetimeChangeErrorNotice, datetimeChangeNotice, datetimePickerShadowDown,
          datetimePickerShadowUp, datetimeSlotPickerTimezone, datetimeSlotPickerTitle,
          datetimeSubmit, datetimeSubmitLoader, datetimeSubmitLoaderDescription,
          fragmentMoveInTimeslotPickerLayout, loadingGroup, timeslotPicker,
          timeslotPickerRowSelector);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, an
    // absent datetime_submit is reported by that name, not by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of either inflate overload also see this exception, because both of them end in
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
