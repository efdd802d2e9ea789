/*
 * Binds the rounded divider layout with 16dp and 8dp in its name, whose root view serves as the
 * divider. inflate builds the view and passes it to bind, which throws on a null root and
 * otherwise stores that view in both fields.
 */
package com.soldevik.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldevik.designsystem.R;

public final class LayoutRoundedDividerH16dpV8dpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  private LayoutRoundedDividerH16dpV8dpBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoundedDividerH16dpV8dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoundedDividerH16dpV8dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. A true attachToParent then adds
    // the view manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rounded_divider_h16dp_v8dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoundedDividerH16dpV8dpBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookup, bind cannot fail on a missing id; only a null root is rejected above.
    View divider = (View) rootView;
    return new LayoutRoundedDividerH16dpV8dpBinding((View) rootView, divider);
  }
}
