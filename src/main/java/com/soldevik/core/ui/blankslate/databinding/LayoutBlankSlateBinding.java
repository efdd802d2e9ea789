/*
 * Wraps the LinearLayout from layout_blank_slate, with references to its title, description and
 * image, and exposes the root a second time as blankSlateFrame. Inflation hands the new view to
 * bind, which resolves each required child once and throws with the resource name of the first
 * missing one.
 */
package com.soldevik.core.ui.blankslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.core.ui.blankslate.R;

@SuppressWarnings("nullness")
public final class LayoutBlankSlateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView blankSlateDescription;

  public final LinearLayout blankSlateFrame;

  public final ImageView blankSlateImage;

  public final TextView blankSlateTitle;

  private LayoutBlankSlateBinding(LinearLayout rootView, TextView blankSlateDescription,
      LinearLayout blankSlateFrame, ImageView blankSlateImage, TextView blankSlateTitle) {
    this.rootView = rootView;
    this.blankSlateDescription = blankSlateDescription;
    this.blankSlateFrame = blankSlateFrame;
    this.blankSlateImage = blankSlateImage;
    this.blankSlateTitle = blankSlateTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutBlankSlateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutBlankSlateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so root is always the inflated view,
    // not the parent, and the parent still provides layout params when non-null.
    View root = inflater.inflate(R.layout.layout_blank_slate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutBlankSlateBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup records its ID and breaks out of the block, so only the first missing
    // view, in the order description, image, title, is reported.
    missingId: {
      TextView blankSlateDescription = ViewBindings.findChildViewById(rootView, R.id.blank_slate_description);
      if (blankSlateDescription == null) {
        id = R.id.blank_slate_description;
        break missingId;
      }

      // The frame is the root itself, cast rather than looked up, so blankSlateFrame and getRoot
      // return the same object, and a root that is not a LinearLayout fails with
      // ClassCastException here.
      LinearLayout blankSlateFrame = (LinearLayout) rootView;

      ImageView blankSlateImage = ViewBindings.findChildViewById(rootView, R.id.blank_slate_image);
      if (blankSlateImage == null) {
        id = R.id.blank_slate_image;
        break missingId;
      }

      TextView blankSlateTitle = ViewBindings.findChildViewById(rootView, R.id.blank_slate_title);
      if (blankSlateTitle == null) {
        id = R.id.blank_slate_title;
        break missingId;
      }

      return new LayoutBlankSlateBinding((LinearLayout) rootView, blankSlateDescription,
          blankSlateFrame, blankSlateImage, blankSlateTitle);
    }
    // getResourceName turns the integer ID into a readable "package:id/name" string; a layout
    // without the title view yields a message ending in blank_slate_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
