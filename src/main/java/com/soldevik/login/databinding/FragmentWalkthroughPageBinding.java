/*
 * Binds the fragment_walkthrough_page layout, which holds a description text and an image. inflate
 * builds the views and hands the root to bind, which finds both children by ID and wraps them with
 * the root. A missing child ends binding with a NullPointerException naming its resource.
 */
package com.soldevik.login.databinding;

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

import com.soldevik.login.R;

public final class FragmentWalkthroughPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView animationWalkthroughDescription;

  @NonNull
  public final ImageView animationWalkthroughImage;

  private FragmentWalkthroughPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView animationWalkthroughDescription,
      @NonNull ImageView animationWalkthroughImage) {
    this.rootView = rootView;
    this.animationWalkthroughDescription = animationWalkthroughDescription;
    this.animationWalkthroughImage = animationWalkthroughImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkthroughPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkthroughPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only shapes layout parameters; a true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_walkthrough_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkthroughPageBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means a required child view was not found; id holds its ID.
    missingId: {
      // The description is checked before the image, so if both are absent only
      // animation_walkthrough_description is named.
      id = R.id.animation_walkthrough_description;
      TextView animationWalkthroughDescription = ViewBindings.findChildViewById(rootView, id);
      if (animationWalkthroughDescription == null) {
        break missingId;
      }

      id = R.id.animation_walkthrough_image;
      ImageView animationWalkthroughImage = ViewBindings.findChildViewById(rootView, id);
      if (animationWalkthroughImage == null) {
        break missingId;
      }

      // Unlike the other two bindings, the root is cast only here, after both children are found;
      // a root that is not a ConstraintLayout throws ClassCastException at this point.
      return new FragmentWalkthroughPageBinding((ConstraintLayout) rootView,
          animationWalkthroughDescription, animationWalkthroughImage);
    }

    // Runs only after a break, with id holding the ID that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
