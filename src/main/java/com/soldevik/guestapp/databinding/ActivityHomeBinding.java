/*
 * Gives callers typed access to the views of the activity_home layout. inflate builds the view
 * tree and passes its root to bind. bind finds each required child by ID in a fixed order. It
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * ID it could not find. The ConstraintLayout root is exposed both through getRoot() and as
 * layoutHome.
 */
package com.soldevik.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.soldevik.guestapp.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelConnectivityIndicator;

  @NonNull
  public final ConstraintLayout layoutHome;

  @NonNull
  public final FragmentContainerView navHostContainer;

  @NonNull
  public final CoordinatorLayout placeSnackbar;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull View divider,
      @NonNull TextView labelConnectivityIndicator, @NonNull ConstraintLayout layoutHome,
      @NonNull FragmentContainerView navHostContainer,
      @NonNull CoordinatorLayout placeSnackbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.divider = divider;
    this.labelConnectivityIndicator = labelConnectivityIndicator;
    this.layoutHome = layoutHome;
    this.navHostContainer = navHostContainer;
    this.placeSnackbar = placeSnackbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout parameters without adding it; adding happens just below, and only when asked.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding that view's ID; the return is reached only if all five lookups succeed.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label_connectivity_indicator;
      TextView labelConnectivityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (labelConnectivityIndicator == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is the layoutHome view. A root that is not
      // a ConstraintLayout throws ClassCastException here instead of the missing-view error.
      ConstraintLayout layoutHome = (ConstraintLayout) rootView;

      id = R.id.nav_host_container;
      FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      // This ID comes from com.soldevik.snackbar.R rather than the app's R, but a missing view is
      // still reported through the same throw.
      id = com.soldevik.snackbar.R.id.place_snackbar;
      CoordinatorLayout placeSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (placeSnackbar == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, bottomNavigation, divider,
          labelConnectivityIndicator, layoutHome, navHostContainer, placeSnackbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
