/*
 * Binds the activity_login_new layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which checks that the nav_host_fragment child exists and then wraps the root. The
 * root ConstraintLayout is exposed both through getRoot and as loginActivityRootLayout, because
 * both refer to the same view.
 */
package com.soldevik.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.login.R;

public final class ActivityLoginNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loginActivityRootLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityLoginNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loginActivityRootLayout,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.loginActivityRootLayout = loginActivityRootLayout;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters; attachment happens
    // below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // The root view doubles as loginActivityRootLayout, so it is cast instead of looked up; a root
    // of another type throws ClassCastException.
    ConstraintLayout loginActivityRootLayout = (ConstraintLayout) rootView;

    int id = R.id.nav_host_fragment;
    FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
    if (navHostFragment == null) {
      // Resolves the numeric ID to its full resource name, of the form package:id/entry, so the
      // exception names the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityLoginNewBinding((ConstraintLayout) rootView, loginActivityRootLayout,
        navHostFragment);
  }
}
