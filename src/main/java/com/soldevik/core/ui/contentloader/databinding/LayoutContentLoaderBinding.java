/*
 * Wraps the LinearLayout from layout_content_loader, holding its ProgressBar and the TextView
 * describing it. Inflation builds the view and passes it to bind, which finds both children once
 * and either returns the wrapper or throws with the resource name of the first one absent.
 */
package com.soldevik.core.ui.contentloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.core.ui.contentloader.R;

@SuppressWarnings("nullness")
public final class LayoutContentLoaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar progressBar;

  public final TextView progressBarDescription;

  private LayoutContentLoaderBinding(LinearLayout rootView, ProgressBar progressBar,
      TextView progressBarDescription) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressBarDescription = progressBarDescription;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutContentLoaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutContentLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the new view rather than the parent, and addView attaches it
    // only when asked, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_content_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutContentLoaderBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves this block with id set to the missing view, skipping the return; progress_bar
    // is checked before its description, so with both absent only progress_bar is named.
    missingId: {
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      TextView progressBarDescription = ViewBindings.findChildViewById(rootView, R.id.progress_bar_description);
      if (progressBarDescription == null) {
        id = R.id.progress_bar_description;
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutContentLoaderBinding((LinearLayout) rootView, progressBar,
          progressBarDescription);
    }
    // getResourceName maps the integer ID to its "package:id/name" form so the exception text
    // names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
