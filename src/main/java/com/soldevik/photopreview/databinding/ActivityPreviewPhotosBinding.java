/*
 * Binds the preview-photos layout to typed view fields. inflate turns the layout resource into a
 * view tree and can attach it to a parent. It then passes the root to bind. bind looks up the list
 * and toolbar children by ID and returns a binding that holds them, or it throws an error naming
 * the first ID it could not find. The root view itself also serves as the
 * activityPreviewPhotosLayout field.
 */
package com.soldevik.photopreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.photopreview.R;

public final class ActivityPreviewPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityPreviewPhotosLayout;

  @NonNull
  public final RecyclerView previewPhotosList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPreviewPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityPreviewPhotosLayout,
      @NonNull RecyclerView previewPhotosList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityPreviewPhotosLayout = activityPreviewPhotosLayout;
    this.previewPhotosList = previewPhotosList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so bind receives the
    // inflated root and not the parent. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_preview_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPhotosBinding bind(@NonNull View rootView) {
    // id holds the last looked-up child so a missing one can be reported by name
    int id;
    missingId: {
      // The root is cast without any lookup, so passing a view that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout activityPreviewPhotosLayout = (ConstraintLayout) rootView;

      id = R.id.preview_photos_list;
      RecyclerView previewPhotosList = ViewBindings.findChildViewById(rootView, id);
      if (previewPhotosList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPreviewPhotosBinding((ConstraintLayout) rootView,
          activityPreviewPhotosLayout, previewPhotosList, toolbar);
    }
    // This line is reached only through break, and by then id holds the child whose lookup
    // returned null. For example, a missing toolbar puts the toolbar's resource name into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
