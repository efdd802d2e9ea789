/*
 * Binds the fragment_inbox_item_details layout, a ConstraintLayout holding title, date and body
 * TextViews, to typed fields. inflate() builds the tree and hands its root to bind(). bind() casts
 * the root and looks up the three text views in the order body, date, title, throwing with the
 * resource name of the first one missing.
 */
package com.soldevik.inbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.inbox.R;

public final class FragmentInboxItemDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout inboxItemRoot;

  @NonNull
  public final TextView textInboxItemBody;

  @NonNull
  public final TextView textInboxItemDate;

  @NonNull
  public final TextView textInboxItemTitle;

  private FragmentInboxItemDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inboxItemRoot, @NonNull TextView textInboxItemBody,
      @NonNull TextView textInboxItemDate, @NonNull TextView textInboxItemTitle) {
    this.rootView = rootView;
    this.inboxItemRoot = inboxItemRoot;
    this.textInboxItemBody = textInboxItemBody;
    this.textInboxItemDate = textInboxItemDate;
    this.textInboxItemTitle = textInboxItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so when attachToParent is true the parent must not be
    // null or addView fails.
    View root = inflater.inflate(R.layout.fragment_inbox_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxItemDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast, not searched, because the root carries this ID. A root of another type fails with
      // ClassCastException before any lookup runs.
      ConstraintLayout inboxItemRoot = (ConstraintLayout) rootView;

      id = R.id.text_inbox_item_body;
      TextView textInboxItemBody = ViewBindings.findChildViewById(rootView, id);
      if (textInboxItemBody == null) {
        break missingId;
      }

      id = R.id.text_inbox_item_date;
      TextView textInboxItemDate = ViewBindings.findChildViewById(rootView, id);
      if (textInboxItemDate == null) {
        break missingId;
      }

      id = R.id.text_inbox_item_title;
      TextView textInboxItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInboxItemTitle == null) {
        break missingId;
      }

      return new FragmentInboxItemDetailsBinding((ConstraintLayout) rootView, inboxItemRoot,
          textInboxItemBody, textInboxItemDate, textInboxItemTitle);
    }
    // id still holds the ID whose lookup returned null, since each assignment comes before its
    // lookup, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
