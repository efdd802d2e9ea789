/*
 * Binds the 16dp rounded divider layout, whose single root view is the divider itself. Both
 * inflate paths pass the new view to bind, which rejects null and wraps the root as both the root
 * and the divider field.
 */
package com.soldevik.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldevik.designsystem.R;

public final class LayoutRoundedDivider16dpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  private LayoutRoundedDivider16dpBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoundedDivider16dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoundedDivider16dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only. Attaching is done by addView, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_rounded_divider_16dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoundedDivider16dpBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is made; the root view is reused as the divider reference.
    View divider = (View) rootView;
    return new LayoutRoundedDivider16dpBinding((View) rootView, divider);
  }
}
