/*
 * Binds the generic video item layout to its duration text and thumbnail image. inflate inflates
 * item_video_item_generic and hands the root to bind, which looks both views up by id and throws
 * if either is absent, so a returned binding holds both.
 */
package com.soldevik.videos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.videos.R;

public final class ItemVideoItemGenericBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ImageView videoThumbnail;

  private ItemVideoItemGenericBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView videoDuration, @NonNull ImageView videoThumbnail) {
    this.rootView = rootView;
    this.videoDuration = videoDuration;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoItemGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoItemGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params even when the root is not attached to it.
    View root = inflater.inflate(R.layout.item_video_item_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoItemGenericBinding bind(@NonNull View rootView) {
    int id;
    // Duration is checked before thumbnail, so when both are absent the exception names
    // video_duration.
    missingId: {
      id = R.id.video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root fails this cast.
      return new ItemVideoItemGenericBinding((ConstraintLayout) rootView, videoDuration,
          videoThumbnail);
    }
    // getResourceName turns the id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
