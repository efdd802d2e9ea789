/*
 * Binds the self extension calendar layout to typed fields; its root is a RelativeLayout. The
 * fields are a divider, a FrameLayout container for the calendar, a footer with a confirm button,
 * a toolbar and a content loader view. inflate loads the layout without attaching it and passes
 * the root to bind. bind resolves each child by id in field order and wraps the included toolbar
 * in LayoutToolbarBinding. The first missing child ends bind with a NullPointerException carrying
 * its resource name, and a root that is not a RelativeLayout throws ClassCastException.
 */
package com.soldevik.guestapp.features.selfextension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.core.ui.contentloader.ContentLoaderView;
import com.soldevik.designsystem.databinding.LayoutToolbarBinding;
import com.soldevik.guestapp.features.selfextension.R;

public final class FragmentSelfExtensionCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as a plain View because bind only checks that it is present and requires no specific
   * type.
   */
  @NonNull
  public final View divider;

  /**
   * A FrameLayout found by id; this binding only locates it and adds no children to it.
   */
  @NonNull
  public final FrameLayout fragmentSelfExtensionCalendarCalendarContainer;

  @NonNull
  public final Button fragmentSelfExtensionCalendarConfirm;

  @NonNull
  public final ConstraintLayout fragmentSelfExtensionCalendarFooter;

  /**
   * This is the root itself, the same object as rootView, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout fragmentSelfExtensionCalendarLayout;

  /**
   * This is a nested binding of the included toolbar layout rather than a View.
   */
  @NonNull
  public final LayoutToolbarBinding fragmentSelfExtensionCalendarToolbar;

  @NonNull
  public final ContentLoaderView selfExtensionCalendarProgressBar;

  private FragmentSelfExtensionCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull FrameLayout fragmentSelfExtensionCalendarCalendarContainer,
      @NonNull Button fragmentSelfExtensionCalendarConfirm,
      @NonNull ConstraintLayout fragmentSelfExtensionCalendarFooter,
      @NonNull RelativeLayout fragmentSelfExtensionCalendarLayout,
      @NonNull LayoutToolbarBinding fragmentSelfExtensionCalendarToolbar,
      @NonNull ContentLoaderView selfExtensionCalendarProgressBar) {
    this.rootView = rootView;
    this.divider = divider;
    this.fragmentSelfExtensionCalendarCalendarContainer = fragmentSelfExtensionCalendarCalendarContainer;
    this.fragmentSelfExtensionCalendarConfirm = fragmentSelfExtensionCalendarConfirm;
    this.fragmentSelfExtensionCalendarFooter = fragmentSelfExtensionCalendarFooter;
    this.fragmentSelfExtensionCalendarLayout = fragmentSelfExtensionCalendarLayout;
    this.fragmentSelfExtensionCalendarToolbar = fragmentSelfExtensionCalendarToolbar;
    this.selfExtensionCalendarProgressBar = selfExtensionCalendarProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfExtensionCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root have no container to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfExtensionCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root that bind needs. Attaching is done
    // by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_self_extension_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfExtensionCalendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow field order. For example, if both the divider and the confirm button are
      // absent, the divider is checked first, so only its id is reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragment_self_extension_calendar_calendar_container;
      FrameLayout fragmentSelfExtensionCalendarCalendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelfExtensionCalendarCalendarContainer == null) {
        break missingId;
      }

      id = R.id.fragment_self_extension_calendar_confirm;
      Button fragmentSelfExtensionCalendarConfirm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelfExtensionCalendarConfirm == null) {
        break missingId;
      }

      id = R.id.fragment_self_extension_calendar_footer;
      ConstraintLayout fragmentSelfExtensionCalendarFooter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelfExtensionCalendarFooter == null) {
        break missingId;
      }

      // This step uses the root directly, so it needs no id and cannot fail here.
      RelativeLayout fragmentSelfExtensionCalendarLayout = (RelativeLayout) rootView;

      id = R.id.fragment_self_extension_calendar_toolbar;
      View fragmentSelfExtensionCalendarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelfExtensionCalendarToolbar == null) {
        break missingId;
      }
      // The included toolbar view is bound by its own class, which throws on its own missing
      // children instead of breaking out here.
      LayoutToolbarBinding binding_fragmentSelfExtensionCalendarToolbar = LayoutToolbarBinding.bind(fragmentSelfExtensionCalendarToolbar);

      id = R.id.self_extension_calendar_progress_bar;
      ContentLoaderView selfExtensionCalendarProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (selfExtensionCalendarProgressBar == null) {
        break missingId;
      }

      return new FragmentSelfExtensionCalendarBinding((RelativeLayout) rootView, divider,
          fragmentSelfExtensionCalendarCalendarContainer, fragmentSelfExtensionCalendarConfirm,
          fragmentSelfExtensionCalendarFooter, fragmentSelfExtensionCalendarLayout,
          binding_fragmentSelfExtensionCalendarToolbar, selfExtensionCalendarProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
