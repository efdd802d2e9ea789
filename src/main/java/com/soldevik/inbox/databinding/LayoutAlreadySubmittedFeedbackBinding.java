/*
 * Wraps the root view of the layout_already_submitted_feedback layout as a typed ConstraintLayout
 * handle. Both inflate overloads build the view tree and pass it to bind, which is the only place
 * the wrapper is created. A null view makes bind throw a NullPointerException, and a root of
 * another type makes the cast fail.
 */
package com.soldevik.inbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldevik.inbox.R;

public final class LayoutAlreadySubmittedFeedbackBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private LayoutAlreadySubmittedFeedbackBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutAlreadySubmittedFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutAlreadySubmittedFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_already_submitted_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAlreadySubmittedFeedbackBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutAlreadySubmittedFeedbackBinding((ConstraintLayout) rootView);
  }
}
