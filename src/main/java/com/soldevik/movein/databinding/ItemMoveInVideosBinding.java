/*
 * Binds the item_move_in_videos layout, whose only required child is a ComposeView that hosts
 * Compose content inside this view-based item. inflate creates the view tree and passes its root
 * to bind, which casts the root to ConstraintLayout and looks up the ComposeView by id.
 */
package com.soldevik.movein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.movein.R;

public final class ItemMoveInVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the root by bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fragmentMoveInVideosLayout;

  @NonNull
  public final ComposeView videoSection;

  private ItemMoveInVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentMoveInVideosLayout, @NonNull ComposeView videoSection) {
    this.rootView = rootView;
    this.fragmentMoveInVideosLayout = fragmentMoveInVideosLayout;
    this.videoSection = videoSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoveInVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoveInVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.item_move_in_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoveInVideosBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout fragmentMoveInVideosLayout = (ConstraintLayout) rootView;

      id = R.id.video_section;
      // If video_section is absent, the break leads to an exception that names this id.
      ComposeView videoSection = ViewBindings.findChildViewById(rootView, id);
      if (videoSection == null) {
        break missingId;
      }

      return new ItemMoveInVideosBinding((ConstraintLayout) rootView, fragmentMoveInVideosLayout,
          videoSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
