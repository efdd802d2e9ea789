/*
 * Gives typed access to the reservations screen's views once the activity_reservations layout has
 * been inflated or bound. Both inflate overloads end in bind. bind looks up every required child
 * by ID, stops at the first one it cannot find and throws with that view's resource name.
 * Otherwise it builds an immutable holder whose fields are set once in the constructor. The root
 * view must be a MotionLayout: getRoot returns it, and it is also exposed as motionLayout.
 */
package com.soldevik.reservation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.soldevik.reservation.R;

public final class ActivityReservationsBinding implements ViewBinding {
  /**
   * Holds the same object as motionLayout; getRoot returns it to satisfy ViewBinding.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView listReservations;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final Button reservationsBlankSlateButton;

  @NonNull
  public final ConstraintLayout reservationsBlankSlateContainer;

  @NonNull
  public final ImageView reservationsBlankSlateIcon;

  @NonNull
  public final TextView reservationsBlankSlateSubtitle;

  @NonNull
  public final TextView reservationsBlankSlateTitle;

  @NonNull
  public final SwipeRefreshLayout reservationsPtr;

  @NonNull
  public final Toolbar toolbar;

  private ActivityReservationsBinding(@NonNull MotionLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView listReservations, @NonNull MotionLayout motionLayout,
      @NonNull Button reservationsBlankSlateButton,
      @NonNull ConstraintLayout reservationsBlankSlateContainer,
      @NonNull ImageView reservationsBlankSlateIcon,
      @NonNull TextView reservationsBlankSlateSubtitle,
      @NonNull TextView reservationsBlankSlateTitle, @NonNull SwipeRefreshLayout reservationsPtr,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.listReservations = listReservations;
    this.motionLayout = motionLayout;
    this.reservationsBlankSlateButton = reservationsBlankSlateButton;
    this.reservationsBlankSlateContainer = reservationsBlankSlateContainer;
    this.reservationsBlankSlateIcon = reservationsBlankSlateIcon;
    this.reservationsBlankSlateSubtitle = reservationsBlankSlateSubtitle;
    this.reservationsBlankSlateTitle = reservationsBlankSlateTitle;
    this.reservationsPtr = reservationsPtr;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies the parent's layout params while
    // returning the layout root itself; with true, inflate would return the parent, and bind would
    // then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_reservations, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so on a break id holds exactly the missing
      // view; for example, if only the toolbar is absent, id equals R.id.toolbar when the block
      // exits.
      id = R.id.appbar_layout;
      // ViewBindings.findChildViewById searches only the root's descendants, which is why the
      // MotionLayout root is obtained further down by a cast rather than by a lookup.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.list_reservations;
      RecyclerView listReservations = ViewBindings.findChildViewById(rootView, id);
      if (listReservations == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a MotionLayout fails here with
      // ClassCastException instead of the missing-view exception.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.reservations_blank_slate_button;
      Button reservationsBlankSlateButton = ViewBindings.findChildViewById(rootView, id);
      if (reservationsBlankSlateButton == null) {
        break missingId;
      }

      id = R.id.reservations_blank_slate_container;
      ConstraintLayout reservationsBlankSlateContainer = ViewBindings.findChildViewById(rootView, id);
      if (reservationsBlankSlateContainer == null) {
        break missingId;
      }

      id = R.id.reservations_blank_slate_icon;
      ImageView reservationsBlankSlateIcon = ViewBindings.findChildViewById(rootView, id);
      if (reservationsBlankSlateIcon == null) {
        break missingId;
      }

      id = R.id.reservations_blank_slate_subtitle;
      TextView reservationsBlankSlateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reservationsBlankSlateSubtitle == null) {
        break missingId;
      }

      id = R.id.reservations_blank_slate_title;
      TextView reservationsBlankSlateTitle = ViewBindings.findChildViewById(rootView, id);
      if (reservationsBlankSlateTitle == null) {
        break missingId;
      }

      id = R.id.reservations_ptr;
      SwipeRefreshLayout reservationsPtr = ViewBindings.findChildViewById(rootView, id);
      if (reservationsPtr == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven looked-up views were found; rootView is cast again for the
      // private root field, so rootView and motionLayout refer to one object.
      return new ActivityReservationsBinding((MotionLayout) rootView, appbarLayout,
          collapsingToolbar, coordinatorLayout, listReservations, motionLayout,
          reservationsBlankSlateButton, reservationsBlankSlateContainer, reservationsBlankSlateIcon,
          reservationsBlankSlateSubtitle, reservationsBlankSlateTitle, reservationsPtr, toolbar);
    }
    // Resolves the numeric ID to its full resource name so the message names the view, e.g.
    // "com.soldevik.reservation:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException for an ID the resources do not know;
    // otherwise the NullPointerException carries the view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
