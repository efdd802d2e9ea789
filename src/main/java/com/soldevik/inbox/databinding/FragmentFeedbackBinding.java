/*
 * Binds the fragment_feedback layout to typed fields: inflate() creates the view tree, and bind()
 * finds each required child by ID and stores the views in a FragmentFeedbackBinding whose root is
 * a ConstraintLayout. The included toolbar is wrapped in its own LayoutToolbarBinding rather than
 * held as a plain view. bind() checks the children in a fixed order and stops at the first missing
 * ID, throwing an exception that names that resource. A layout change that drops or renames an ID
 * therefore fails at binding time, not later when the field is used.
 */
package com.soldevik.inbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soldevik.core.ui.contentloader.ContentLoaderView;
import com.soldevik.designsystem.databinding.LayoutToolbarBinding;
import com.soldevik.inbox.R;
import com.soldevik.inbox.ui.FeedbackAlreadySubmittedView;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonInboxItemAction;

  @NonNull
  public final View divider;

  @NonNull
  public final FeedbackAlreadySubmittedView feedbackAlreadySubmittedView;

  @NonNull
  public final ContentLoaderView inboxItemContentLoader;

  @NonNull
  public final TextView labelComments;

  @NonNull
  public final TextInputLayout layoutComments;

  @NonNull
  public final ConstraintLayout layoutFeedback;

  /**
   * Not looked up as a child: it is the inflated root itself, so it shares its instance with
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutFeedbackInboxItem;

  /**
   * Wraps the included toolbar layout, and the toolbar's inner views are reached through this
   * nested binding.
   */
  @NonNull
  public final LayoutToolbarBinding layoutInboxToolbar;

  @NonNull
  public final RecyclerView listOptions;

  @NonNull
  public final ProgressBar progressBarButton;

  @NonNull
  public final NestedScrollView scrollingContainer;

  @NonNull
  public final TextInputEditText textComments;

  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonInboxItemAction, @NonNull View divider,
      @NonNull FeedbackAlreadySubmittedView feedbackAlreadySubmittedView,
      @NonNull ContentLoaderView inboxItemContentLoader, @NonNull TextView labelComments,
      @NonNull TextInputLayout layoutComments, @NonNull ConstraintLayout layoutFeedback,
      @NonNull ConstraintLayout layoutFeedbackInboxItem,
      @NonNull LayoutToolbarBinding layoutInboxToolbar, @NonNull RecyclerView listOptions,
      @NonNull ProgressBar progressBarButton, @NonNull NestedScrollView scrollingContainer,
      @NonNull TextInputEditText textComments) {
    this.rootView = rootView;
    this.buttonInboxItemAction = buttonInboxItemAction;
    this.divider = divider;
    this.feedbackAlreadySubmittedView = feedbackAlreadySubmittedView;
    this.inboxItemContentLoader = inboxItemContentLoader;
    this.labelComments = labelComments;
    this.layoutComments = layoutComments;
    this.layoutFeedback = layoutFeedback;
    this.layoutFeedbackInboxItem = layoutFeedbackInboxItem;
    this.layoutInboxToolbar = layoutInboxToolbar;
    this.listOptions = listOptions;
    this.progressBarButton = progressBarButton;
    this.scrollingContainer = scrollingContainer;
    this.textComments = textComments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become LayoutParams suited to it, but
    // attaching is always done by hand below. With attachToParent true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it names the view that was missing.
    int id;
    // A labeled block replaces early returns: any failed lookup breaks out to the throw, and only
    // a complete set of views reaches the return inside.
    missingId: {
      id = R.id.button_inbox_item_action;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when no child has the ID.
      Button buttonInboxItemAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonInboxItemAction == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.feedback_already_submitted_view;
      FeedbackAlreadySubmittedView feedbackAlreadySubmittedView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAlreadySubmittedView == null) {
        break missingId;
      }

      id = R.id.inbox_item_content_loader;
      ContentLoaderView inboxItemContentLoader = ViewBindings.findChildViewById(rootView, id);
      if (inboxItemContentLoader == null) {
        break missingId;
      }

      id = R.id.label_comments;
      TextView labelComments = ViewBindings.findChildViewById(rootView, id);
      if (labelComments == null) {
        break missingId;
      }

      id = R.id.layout_comments;
      TextInputLayout layoutComments = ViewBindings.findChildViewById(rootView, id);
      if (layoutComments == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      ConstraintLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      // The root carries this field's ID, so it is cast rather than searched, and a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutFeedbackInboxItem = (ConstraintLayout) rootView;

      id = R.id.layout_inbox_toolbar;
      View layoutInboxToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutInboxToolbar == null) {
        break missingId;
      }
      // The include is found as a plain View and passed to LayoutToolbarBinding.bind, so the
      // toolbar's children are reachable through a typed binding.
      LayoutToolbarBinding binding_layoutInboxToolbar = LayoutToolbarBinding.bind(layoutInboxToolbar);

      id = R.id.list_options;
      RecyclerView listOptions = ViewBindings.findChildViewById(rootView, id);
      if (listOptions == null) {
        break missingId;
      }

      id = R.id.progress_bar_button;
      ProgressBar progressBarButton = ViewBindings.findChildViewById(rootView, id);
      if (progressBarButton == null) {
        break missingId;
      }

      id = R.id.scrolling_container;
      NestedScrollView scrollingContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContainer == null) {
        break missingId;
      }

      id = R.id.text_comments;
      TextInputEditText textComments = ViewBindings.findChildViewById(rootView, id);
      if (textComments == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root is passed twice, as rootView and as
      // layoutFeedbackInboxItem.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, buttonInboxItemAction,
          divider, feedbackAlreadySubmittedView, inboxItemContentLoader, labelComments,
          layoutComments, layoutFeedback, layoutFeedbackInboxItem, binding_layoutInboxToolbar,
          listOptions, progressBarButton, scrollingContainer, textComments);
    }
    // getResourceName turns the numeric ID into its full resource name, for example
    // package:id/text_comments, so the message names the missing view. The NullPointerException
    // reports a missing required view, not a null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
