/*
 * Binds the rounded divider layout, where the root view is the divider and no child views are
 * looked up. inflate creates the view and delegates to bind, which only guards against a null root
 * before building the binding.
 */
package com.soldevik.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldevik.designsystem.R;

public final class LayoutRoundedDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  private LayoutRoundedDividerBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoundedDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoundedDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the root get proper layout params without being attached. Attachment
    // happens only through addView when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_rounded_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoundedDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and divider are one object, so changes made through either field affect the same view.
    View divider = (View) rootView;
    return new LayoutRoundedDividerBinding((View) rootView, divider);
  }
}
