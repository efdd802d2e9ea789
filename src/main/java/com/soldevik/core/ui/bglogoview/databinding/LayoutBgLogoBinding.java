/*
 * Wraps a LinearLayout inflated from layout_bg_logo and keeps direct references to its two
 * ImageViews. Both inflate overloads end in bind, which looks up each child once and either builds
 * the wrapper or throws, naming the first ID it could not find.
 */
package com.soldevik.core.ui.bglogoview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.core.ui.bglogoview.R;

@SuppressWarnings("nullness")
public final class LayoutBgLogoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView bgLogo;

  public final ImageView bgLogoText;

  private LayoutBgLogoBinding(LinearLayout rootView, ImageView bgLogo, ImageView bgLogoText) {
    this.rootView = rootView;
    this.bgLogo = bgLogo;
    this.bgLogoText = bgLogoText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutBgLogoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutBgLogoBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params, and returns the inflated
    // view itself rather than the parent, which is the root bind needs.
    View root = inflater.inflate(R.layout.layout_bg_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutBgLogoBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this block skips the return and leaves id holding the first view not found,
    // checked in field order: with bg_logo present but bg_logo_text absent, the message names
    // bg_logo_text.
    missingId: {
      ImageView bgLogo = ViewBindings.findChildViewById(rootView, R.id.bg_logo);
      if (bgLogo == null) {
        id = R.id.bg_logo;
        break missingId;
      }

      ImageView bgLogoText = ViewBindings.findChildViewById(rootView, R.id.bg_logo_text);
      if (bgLogoText == null) {
        id = R.id.bg_logo_text;
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new LayoutBgLogoBinding((LinearLayout) rootView, bgLogo, bgLogoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
