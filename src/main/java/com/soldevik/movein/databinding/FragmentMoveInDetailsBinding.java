/*
 * Binds the move-in details layout. inflate builds the view tree, and bind collects a toolbar, a
 * RecyclerView list, a divider and a TabLayout from it. The toolbar is an included layout, so its
 * view is wrapped in its own LayoutToolbarBinding rather than exposed as a plain View. The root
 * must be a ConstraintLayout, which is stored privately for getRoot and again as
 * fragmentMoveInDetailsLayout.
 */
package com.soldevik.movein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.soldevik.designsystem.databinding.LayoutToolbarBinding;
import com.soldevik.movein.R;

public final class FragmentMoveInDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentMoveInDetailsLayout;

  /**
   * A nested binding, through which callers reach the toolbar's own child views.
   */
  @NonNull
  public final LayoutToolbarBinding layoutMoveInDetailsToolbar;

  @NonNull
  public final RecyclerView listMoveInDetails;

  @NonNull
  public final View moveInDetailsDivider;

  @NonNull
  public final TabLayout moveInDetailsTitles;

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private FragmentMoveInDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentMoveInDetailsLayout,
      @NonNull LayoutToolbarBinding layoutMoveInDetailsToolbar,
      @NonNull RecyclerView listMoveInDetails, @NonNull View moveInDetailsDivider,
      @NonNull TabLayout moveInDetailsTitles) {
    this.rootView = rootView;
    this.fragmentMoveInDetailsLayout = fragmentMoveInDetailsLayout;
    this.layoutMoveInDetailsToolbar = layoutMoveInDetailsToolbar;
    this.listMoveInDetails = listMoveInDetails;
    this.moveInDetailsDivider = moveInDetailsDivider;
    this.moveInDetailsTitles = moveInDetailsTitles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoveInDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveInDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root. A given parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_move_in_details, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoveInDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check.
      ConstraintLayout fragmentMoveInDetailsLayout = (ConstraintLayout) rootView;
      id = R.id.layout_move_in_details_toolbar;
      // The include is found as a plain View by its id, then handed to LayoutToolbarBinding.bind
      // on the following lines.
      View layoutMoveInDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoveInDetailsToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_layoutMoveInDetailsToolbar = LayoutToolbarBinding.bind(layoutMoveInDetailsToolbar);

      id = R.id.list_move_in_details;
      RecyclerView listMoveInDetails = ViewBindings.findChildViewById(rootView, id);
      if (listMoveInDetails == null) {
        break missingId;
      }

      id = R.id.move_in_details_divider;
      View moveInDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (moveInDetailsDivider == null) {
        break missingId;
      }

      id = R.id.move_in_details_titles;
      TabLayout moveInDetailsTitles = ViewBindings.findChildViewById(rootView, id);
      if (moveInDetailsTitles == null) {
        break missingId;
      }

      // The same cast root is passed twice, once for the private rootView and once for the public
      // layout field.
      return new FragmentMoveInDetailsBinding(fragmentMoveInDetailsLayout, fragmentMoveInDetailsLayout,
          binding_layoutMoveInDetailsToolbar, listMoveInDetails, moveInDetailsDivider,
          moveInDetailsTitles);
    }
    // id holds whichever of the four lookups failed. For example, it is
    // R.id.move_in_details_divider when only the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
