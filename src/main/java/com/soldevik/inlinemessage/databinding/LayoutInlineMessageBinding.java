/*
 * Binds the inline message layout's three child views to typed fields. inflate builds the layout
 * and hands its root to bind. bind finds the background view, the image and the text by ID, in
 * that order. It returns a binding or throws with the name of the first missing ID.
 */
package com.soldevik.inlinemessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.inlinemessage.R;

public final class LayoutInlineMessageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View backgroundInlineMessage;

  public final ImageView imageInlineMessage;

  public final TextView textInlineMessage;

  private LayoutInlineMessageBinding(ConstraintLayout rootView,
      View backgroundInlineMessage, ImageView imageInlineMessage,
      TextView textInlineMessage) {
    this.rootView = rootView;
    this.backgroundInlineMessage = backgroundInlineMessage;
    this.imageInlineMessage = imageInlineMessage;
    this.textInlineMessage = textInlineMessage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutInlineMessageBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  public static LayoutInlineMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which is what
    // bind needs. Attaching then happens by hand, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_inline_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutInlineMessageBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed.
      // For example, a missing image view leaves id equal to R.id.image_inline_message.
      id = R.id.background_inline_message;
      View backgroundInlineMessage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundInlineMessage == null) {
        break missingId;
      }

      id = R.id.image_inline_message;
      ImageView imageInlineMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageInlineMessage == null) {
        break missingId;
      }

      id = R.id.text_inline_message;
      TextView textInlineMessage = ViewBindings.findChildViewById(rootView, id);
      if (textInlineMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutInlineMessageBinding((ConstraintLayout) rootView, backgroundInlineMessage,
          imageInlineMessage, textInlineMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
