/*
 * Inflates or binds the splash layout and exposes its views: the root MotionLayout and one
 * BgLogoView child. inflate() creates the view tree from R.layout.activity_splash and then
 * delegates to bind(), which looks up the required child and throws if it is absent.
 */
package com.soldevik.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.core.ui.bglogoview.BgLogoView;
import com.soldevik.splash.R;

public final class ActivitySplashBinding implements ViewBinding {
  private final MotionLayout rootView;

  public final BgLogoView imageBluegroundText;

  public final MotionLayout motionLayoutLogin;

  private ActivitySplashBinding(MotionLayout rootView,
      BgLogoView imageBluegroundText, MotionLayout motionLayoutLogin) {
    this.rootView = rootView;
    this.imageBluegroundText = imageBluegroundText;
    this.motionLayoutLogin = motionLayoutLogin;
  }

  @Override
  public MotionLayout getRoot() {
    return rootView;
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards. When attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySplashBinding bind(View rootView) {
    int id;
    // Labeled block: a missing child breaks out to the error path below, with id still holding the
    // id that failed.
    missingId: {
      id = R.id.image_blueground_text;
      BgLogoView imageBluegroundText = ViewBindings.findChildViewById(rootView, id);
      if (imageBluegroundText == null) {
        break missingId;
      }

      // The same root object serves as both rootView and motionLayoutLogin. The cast throws
      // ClassCastException if the root is not a MotionLayout.
      MotionLayout motionLayoutLogin = (MotionLayout) rootView;

      return new ActivitySplashBinding((MotionLayout) rootView, imageBluegroundText,
          motionLayoutLogin);
    }
    // The error message uses the resource name of the failed id, so it reads as a qualified name
    // ending in image_blueground_text rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
