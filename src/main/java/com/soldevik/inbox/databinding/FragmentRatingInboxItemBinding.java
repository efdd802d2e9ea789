/*
 * Binds the fragment_rating_inbox_item layout to typed fields. inflate loads the layout and hands
 * its root to bind, which looks up each required child by ID, in order, inside a labeled block.
 * The first null lookup breaks out to a NullPointerException naming that ID; otherwise all views
 * go to the private constructor. The screen holds a rating bar with its container and two Space
 * anchors, a comment field, an action button with a progress bar and a button Group, a scroll
 * container and a nested toolbar binding.
 */
package com.soldevik.inbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.soldevik.core.ui.contentloader.ContentLoaderView;
import com.soldevik.designsystem.databinding.LayoutToolbarBinding;
import com.soldevik.inbox.R;
import com.soldevik.inbox.ui.FeedbackAlreadySubmittedView;

/**
 * Every field is final and is set once by the private constructor, so an instance exists only
 * after bind found every view.
 */
public final class FragmentRatingInboxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonInboxItemAction;

  /**
   * Typed as plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FeedbackAlreadySubmittedView feedbackAlreadySubmittedView;

  @NonNull
  public final ContentLoaderView inboxItemContentLoader;

  /**
   * A ConstraintLayout Group, bound like any other view by its ID.
   */
  @NonNull
  public final Group layoutButtonContainer;

  /**
   * Holds the included toolbar's binding, not its root view.
   */
  @NonNull
  public final LayoutToolbarBinding layoutInboxToolbar;

  @NonNull
  public final ConstraintLayout layoutRating;

  /**
   * Same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout layoutRatingInboxItem;

  @NonNull
  public final ProgressBar progressBarButton;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Plain View, like divider.
   */
  @NonNull
  public final View ratingBarContainer;

  /**
   * The two Space anchors are bound by ID like the other views.
   */
  @NonNull
  public final Space ratingBarOutlineEndingAnchor;

  @NonNull
  public final Space ratingBarOutlineStartingAnchor;

  @NonNull
  public final NestedScrollView scrollingContainer;

  @NonNull
  public final TextInputEditText textComments;

  /**
   * Arguments are positional; View-typed and Space-typed pairs, such as the two anchors, can be
   * swapped without a compile error but would then bind the wrong views.
   */
  private FragmentRatingInboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonInboxItemAction, @NonNull View divider,
      @NonNull FeedbackAlreadySubmittedView feedbackAlreadySubmittedView,
      @NonNull ContentLoaderView inboxItemContentLoader, @NonNull Group layoutButtonContainer,
      @NonNull LayoutToolbarBinding layoutInboxToolbar, @NonNull ConstraintLayout layoutRating,
      @NonNull ConstraintLayout layoutRatingInboxItem, @NonNull ProgressBar progressBarButton,
      @NonNull RatingBar ratingBar, @NonNull View ratingBarContainer,
      @NonNull Space ratingBarOutlineEndingAnchor, @NonNull Space ratingBarOutlineStartingAnchor,
      @NonNull NestedScrollView scrollingContainer, @NonNull TextInputEditText textComments) {
    this.rootView = rootView;
    this.buttonInboxItemAction = buttonInboxItemAction;
    this.divider = divider;
    this.feedbackAlreadySubmittedView = feedbackAlreadySubmittedView;
    this.inboxItemContentLoader = inboxItemContentLoader;
    this.layoutButtonContainer = layoutButtonContainer;
    this.layoutInboxToolbar = layoutInboxToolbar;
    this.layoutRating = layoutRating;
    this.layoutRatingInboxItem = layoutRatingInboxItem;
    this.progressBarButton = progressBarButton;
    this.ratingBar = ratingBar;
    this.ratingBarContainer = ratingBarContainer;
    this.ratingBarOutlineEndingAnchor = ratingBarOutlineEndingAnchor;
    this.ratingBarOutlineStartingAnchor = ratingBarOutlineStartingAnchor;
    this.scrollingContainer = scrollingContainer;
    this.textComments = textComments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentRatingInboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingInboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root; with true,
    // LayoutInflater would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_rating_inbox_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The root is added before bind, so a
      // missing view throws after the root is already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingInboxItemBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw below can name the ID of the lookup that failed.
    int id;
    // A failed lookup breaks out of the block and skips the return; only a full pass reaches the
    // constructor call.
    missingId: {
      id = R.id.button_inbox_item_action;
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

      id = R.id.layout_button_container;
      Group layoutButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonContainer == null) {
        break missingId;
      }

      id = R.id.layout_inbox_toolbar;
      View layoutInboxToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutInboxToolbar == null) {
        break missingId;
      }
      // Wraps the toolbar root in its own binding, which is what the constructor receives.
      LayoutToolbarBinding binding_layoutInboxToolbar = LayoutToolbarBinding.bind(layoutInboxToolbar);

      id = R.id.layout_rating;
      ConstraintLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      // The root is this view; a root that is not a ConstraintLayout throws ClassCastException
      // here, before the later lookups run.
      ConstraintLayout layoutRatingInboxItem = (ConstraintLayout) rootView;

      id = R.id.progress_bar_button;
      ProgressBar progressBarButton = ViewBindings.findChildViewById(rootView, id);
      if (progressBarButton == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_bar_container;
      View ratingBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarContainer == null) {
        break missingId;
      }

      id = R.id.rating_bar_outline_ending_anchor;
      Space ratingBarOutlineEndingAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarOutlineEndingAnchor == null) {
        break missingId;
      }

      id = R.id.rating_bar_outline_starting_anchor;
      Space ratingBarOutlineStartingAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarOutlineStartingAnchor == null) {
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

      // Reached only when all lookups succeeded; the root is cast again, so getRoot and
      // layoutRatingInboxItem are the same object.
      return new FragmentRatingInboxItemBinding((ConstraintLayout) rootView, buttonInboxItemAction,
          divider, feedbackAlreadySubmittedView, inboxItemContentLoader, layoutButtonContainer,
          binding_layoutInboxToolbar, layoutRating, layoutRatingInboxItem, progressBarButton,
          ratingBar, ratingBarContainer, ratingBarOutlineEndingAnchor,
          ratingBarOutlineStartingAnchor, scrollingContainer, textComments);
    }
    // id holds the failed lookup's ID. For example, a missing rating_bar stops the checks there,
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
