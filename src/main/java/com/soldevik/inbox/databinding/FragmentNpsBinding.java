/*
 * Binds the fragment_nps layout to typed fields so callers never search for views themselves.
 * inflate loads the layout and passes its root to bind. bind looks up each required child by ID in
 * a fixed order inside one labeled block, then hands every result to the private constructor. The
 * first lookup that returns null jumps out of the block to code that turns the last tried ID into
 * its resource name and throws NullPointerException, so an instance exists only when every view
 * was found. The layout holds two sets of eleven rating chips numbered 0 to 10, a chip group, a
 * comment field, an action button with a progress bar, two scroll containers and a nested toolbar
 * binding.
 */
package com.soldevik.inbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soldevik.core.ui.contentloader.ContentLoaderView;
import com.soldevik.designsystem.databinding.LayoutToolbarBinding;
import com.soldevik.inbox.R;
import com.soldevik.inbox.ui.FeedbackAlreadySubmittedView;
import com.soldevik.inbox.ui.LockableNestedScrollView;

/**
 * Holds one final reference per bound view. The constructor is private, so instances come only
 * from bind, and every field is non-null once an instance exists.
 */
public final class FragmentNpsBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout; getRoot returns it, and
   * layoutNpsInboxItem points at it too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonInboxItemAction;

  /**
   * buttonRating0 through buttonRating10 are eleven Chip fields, one per score from 0 to 10, each
   * looked up by its own button_rating_ ID and separate from the chipRating set below.
   */
  @NonNull
  public final Chip buttonRating0;

  @NonNull
  public final Chip buttonRating1;

  @NonNull
  public final Chip buttonRating10;

  @NonNull
  public final Chip buttonRating2;

  @NonNull
  public final Chip buttonRating3;

  @NonNull
  public final Chip buttonRating4;

  @NonNull
  public final Chip buttonRating5;

  @NonNull
  public final Chip buttonRating6;

  @NonNull
  public final Chip buttonRating7;

  @NonNull
  public final Chip buttonRating8;

  @NonNull
  public final Chip buttonRating9;

  /**
   * Looked up on its own ID; bind does not check that the chipRating chips sit inside this group.
   */
  @NonNull
  public final ChipGroup chipGroupRating;

  /**
   * chipRating0 through chipRating10 form a second set of eleven Chips, keyed by chip_rating_ IDs.
   */
  @NonNull
  public final Chip chipRating0;

  @NonNull
  public final Chip chipRating1;

  @NonNull
  public final Chip chipRating10;

  @NonNull
  public final Chip chipRating2;

  @NonNull
  public final Chip chipRating3;

  @NonNull
  public final Chip chipRating4;

  @NonNull
  public final Chip chipRating5;

  @NonNull
  public final Chip chipRating6;

  @NonNull
  public final Chip chipRating7;

  @NonNull
  public final Chip chipRating8;

  @NonNull
  public final Chip chipRating9;

  @NonNull
  public final FeedbackAlreadySubmittedView feedbackAlreadySubmittedView;

  @NonNull
  public final HorizontalScrollView horizontalScrollingContainer;

  @NonNull
  public final ContentLoaderView inboxItemContentLoader;

  @NonNull
  public final TextInputLayout layoutComments;

  /**
   * Holds the binding of the included toolbar layout, not the toolbar view itself; its views are
   * reached through that binding.
   */
  @NonNull
  public final LayoutToolbarBinding layoutInboxToolbar;

  @NonNull
  public final ConstraintLayout layoutNps;

  /**
   * Same instance as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout layoutNpsInboxItem;

  @NonNull
  public final MotionLayout npsRatingLayout;

  @NonNull
  public final ProgressBar progressBarButton;

  @NonNull
  public final TextInputEditText textComments;

  @NonNull
  public final TextView textInboxItemDate;

  @NonNull
  public final TextView textInboxItemTitle;

  @NonNull
  public final LockableNestedScrollView verticalScrollingContainer;

  /**
   * Arguments are positional, and many share the type Chip, so swapping two of them, such as
   * chipRating1 and chipRating10, still compiles but binds the wrong views. The order follows the
   * alphabetical order of the IDs, not numeric order: 0, 1, 10, 2 and so on.
   */
  private FragmentNpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonInboxItemAction, @NonNull Chip buttonRating0,
      @NonNull Chip buttonRating1, @NonNull Chip buttonRating10, @NonNull Chip buttonRating2,
      @NonNull Chip buttonRating3, @NonNull Chip buttonRating4, @NonNull Chip buttonRating5,
      @NonNull Chip buttonRating6, @NonNull Chip buttonRating7, @NonNull Chip buttonRating8,
      @NonNull Chip buttonRating9, @NonNull ChipGroup chipGroupRating, @NonNull Chip chipRating0,
      @NonNull Chip chipRating1, @NonNull Chip chipRating10, @NonNull Chip chipRating2,
      @NonNull Chip chipRating3, @NonNull Chip chipRating4, @NonNull Chip chipRating5,
      @NonNull Chip chipRating6, @NonNull Chip chipRating7, @NonNull Chip chipRating8,
      @NonNull Chip chipRating9, @NonNull FeedbackAlreadySubmittedView feedbackAlreadySubmittedView,
      @NonNull HorizontalScrollView horizontalScrollingContainer,
      @NonNull ContentLoaderView inboxItemContentLoader, @NonNull TextInputLayout layoutComments,
      @NonNull LayoutToolbarBinding layoutInboxToolbar, @NonNull ConstraintLayout layoutNps,
      @NonNull ConstraintLayout layoutNpsInboxItem, @NonNull MotionLayout npsRatingLayout,
      @NonNull ProgressBar progressBarButton, @NonNull TextInputEditText textComments,
      @NonNull TextView textInboxItemDate, @NonNull TextView textInboxItemTitle,
      @NonNull LockableNestedScrollView verticalScrollingContainer) {
    this.rootView = rootView;
    this.buttonInboxItemAction = buttonInboxItemAction;
    this.buttonRating0 = buttonRating0;
    this.buttonRating1 = buttonRating1;
    this.buttonRating10 = buttonRating10;
    this.buttonRating2 = buttonRating2;
    this.buttonRating3 = buttonRating3;
    this.buttonRating4 = buttonRating4;
    this.buttonRating5 = buttonRating5;
    this.buttonRating6 = buttonRating6;
    this.buttonRating7 = buttonRating7;
    this.buttonRating8 = buttonRating8;
    this.buttonRating9 = buttonRating9;
    this.chipGroupRating = chipGroupRating;
    this.chipRating0 = chipRating0;
    this.chipRating1 = chipRating1;
    this.chipRating10 = chipRating10;
    this.chipRating2 = chipRating2;
    this.chipRating3 = chipRating3;
    this.chipRating4 = chipRating4;
    this.chipRating5 = chipRating5;
    this.chipRating6 = chipRating6;
    this.chipRating7 = chipRating7;
    this.chipRating8 = chipRating8;
    this.chipRating9 = chipRating9;
    this.feedbackAlreadySubmittedView = feedbackAlreadySubmittedView;
    this.horizontalScrollingContainer = horizontalScrollingContainer;
    this.inboxItemContentLoader = inboxItemContentLoader;
    this.layoutComments = layoutComments;
    this.layoutInboxToolbar = layoutInboxToolbar;
    this.layoutNps = layoutNps;
    this.layoutNpsInboxItem = layoutNpsInboxItem;
    this.npsRatingLayout = npsRatingLayout;
    this.progressBarButton = progressBarButton;
    this.textComments = textComments;
    this.textInboxItemDate = textInboxItemDate;
    this.textInboxItemTitle = textInboxItemTitle;
    this.verticalScrollingContainer = verticalScrollingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, which is also the view inflate created.
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflated root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentNpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. With true, LayoutInflater would return
    // the parent instead of the layout's root, and bind would then search and cast the wrong view.
    // Passing parent still lets the root's layout params be built for that parent's type.
    View root = inflater.inflate(R.layout.fragment_nps, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if a required view is missing, bind throws
    // after the view is already attached.
    return bind(root);
  }

  /**
   * Accepts an already inflated view, for example a fragment's view. It must be a ConstraintLayout
   * that holds every required ID below it; otherwise bind throws.
   */
  @NonNull
  public static FragmentNpsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each failed lookup breaks out of this block, which skips the return and lands on the throw
    // below. The block ends only by return or by break.
    missingId: {
      id = R.id.button_inbox_item_action;
      // The lookups run in order and stop at the first null. Order does not change whether bind
      // succeeds; it only decides which missing ID is reported first.
      Button buttonInboxItemAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonInboxItemAction == null) {
        break missingId;
      }

      id = R.id.button_rating_0;
      Chip buttonRating0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonRating0 == null) {
        break missingId;
      }

      id = R.id.button_rating_1;
      Chip buttonRating1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonRating1 == null) {
        break missingId;
      }

      id = R.id.button_rating_10;
      Chip buttonRating10 = ViewBindings.findChildViewById(rootView, id);
      if (buttonRating10 == null) {
        break missingId;
      }

      id = R.id.button_rating_2;
      Chip buttonRating2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonRating2 == null) {
        break missingId;
      }

      id = R.id.button_rating_3;
      Chip buttonRating3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonRating3 == null) {
        break missingId;
      }

      id = R.id.button_rating_4;
      Chip buttonRating4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonRating4 == null) {
        break missingId;
      }

      id = R.id.button_rating_5;
      Chip buttonRating5 = ViewBindings.findChildViewById(rootView, id);
      if (buttonRating5 == null) {
        break missingId;
      }

      id = R.id.button_rating_6;
      Chip buttonRating6 = ViewBindings.findChildViewById(rootView, id);
      if (buttonRating6 == null) {
        break missingId;
      }

      id = R.id.button_rating_7;
      Chip buttonRating7 = ViewBindings.findChildViewById(rootView, id);
      if (buttonRating7 == null) {
        break missingId;
      }

      id = R.id.button_rating_8;
      Chip buttonRating8 = ViewBindings.findChildViewById(rootView, id);
      if (buttonRating8 == null) {
        break missingId;
      }

      id = R.id.button_rating_9;
      Chip buttonRating9 = ViewBindings.findChildViewById(rootView, id);
      if (buttonRating9 == null) {
        break missingId;
      }

      id = R.id.chip_group_rating;
      ChipGroup chipGroupRating = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupRating == null) {
        break missingId;
      }

      id = R.id.chip_rating_0;
      Chip chipRating0 = ViewBindings.findChildViewById(rootView, id);
      if (chipRating0 == null) {
        break missingId;
      }

      id = R.id.chip_rating_1;
      Chip chipRating1 = ViewBindings.findChildViewById(rootView, id);
      if (chipRating1 == null) {
        break missingId;
      }

      id = R.id.chip_rating_10;
      Chip chipRating10 = ViewBindings.findChildViewById(rootView, id);
      if (chipRating10 == null) {
        break missingId;
      }

      id = R.id.chip_rating_2;
      Chip chipRating2 = ViewBindings.findChildViewById(rootView, id);
      if (chipRating2 == null) {
        break missingId;
      }

      id = R.id.chip_rating_3;
      Chip chipRating3 = ViewBindings.findChildViewById(rootView, id);
      if (chipRating3 == null) {
        break missingId;
      }

      id = R.id.chip_rating_4;
      Chip chipRating4 = ViewBindings.findChildViewById(rootView, id);
      if (chipRating4 == null) {
        break missingId;
      }

      id = R.id.chip_rating_5;
      Chip chipRating5 = ViewBindings.findChildViewById(rootView, id);
      if (chipRating5 == null) {
        break missingId;
      }

      id = R.id.chip_rating_6;
      Chip chipRating6 = ViewBindings.findChildViewById(rootView, id);
      if (chipRating6 == null) {
        break missingId;
      }

      id = R.id.chip_rating_7;
      Chip chipRating7 = ViewBindings.findChildViewById(rootView, id);
      if (chipRating7 == null) {
        break missingId;
      }

      id = R.id.chip_rating_8;
      Chip chipRating8 = ViewBindings.findChildViewById(rootView, id);
      if (chipRating8 == null) {
        break missingId;
      }

      id = R.id.chip_rating_9;
      Chip chipRating9 = ViewBindings.findChildViewById(rootView, id);
      if (chipRating9 == null) {
        break missingId;
      }

      id = R.id.feedback_already_submitted_view;
      FeedbackAlreadySubmittedView feedbackAlreadySubmittedView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAlreadySubmittedView == null) {
        break missingId;
      }

      id = R.id.horizontal_scrolling_container;
      HorizontalScrollView horizontalScrollingContainer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollingContainer == null) {
        break missingId;
      }

      id = R.id.inbox_item_content_loader;
      ContentLoaderView inboxItemContentLoader = ViewBindings.findChildViewById(rootView, id);
      if (inboxItemContentLoader == null) {
        break missingId;
      }

      id = R.id.layout_comments;
      TextInputLayout layoutComments = ViewBindings.findChildViewById(rootView, id);
      if (layoutComments == null) {
        break missingId;
      }

      id = R.id.layout_inbox_toolbar;
      // Looked up as a plain View, because the included layout's inner views are known only to its
      // own binding.
      View layoutInboxToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutInboxToolbar == null) {
        break missingId;
      }
      // Wraps the toolbar root in its own binding; the constructor receives this binding, not the
      // raw view.
      LayoutToolbarBinding binding_layoutInboxToolbar = LayoutToolbarBinding.bind(layoutInboxToolbar);

      id = R.id.layout_nps;
      ConstraintLayout layoutNps = ViewBindings.findChildViewById(rootView, id);
      if (layoutNps == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than searched for. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the lookups after this line run.
      ConstraintLayout layoutNpsInboxItem = (ConstraintLayout) rootView;

      id = R.id.nps_rating_layout;
      MotionLayout npsRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (npsRatingLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_button;
      ProgressBar progressBarButton = ViewBindings.findChildViewById(rootView, id);
      if (progressBarButton == null) {
        break missingId;
      }

      id = R.id.text_comments;
      TextInputEditText textComments = ViewBindings.findChildViewById(rootView, id);
      if (textComments == null) {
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

      id = R.id.vertical_scrolling_container;
      LockableNestedScrollView verticalScrollingContainer = ViewBindings.findChildViewById(rootView, id);
      if (verticalScrollingContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again here, so
      // getRoot and layoutNpsInboxItem return the same object.
      return new FragmentNpsBinding((ConstraintLayout) rootView, buttonInboxItemAction,
          buttonRating0, buttonRating1, buttonRating10, buttonRating2, buttonRating3, buttonRating4,
          buttonRating5, buttonRating6, buttonRating7, buttonRating8, buttonRating9,
          chipGroupRating, chipRating0, chipRating1, chipRating10, chipRating2, chipRating3,
          chipRating4, chipRating5, chipRating6, chipRating7, chipRating8, chipRating9,
          feedbackAlreadySubmittedView, horizontalScrollingContainer, inboxItemContentLoader,
          layoutComments, binding_layoutInboxToolbar, layoutNps, layoutNpsInboxItem,
          npsRatingLayout, progressBarButton, textComments, textInboxItemDate, textInboxItemTitle,
          verticalScrollingContainer);
    }
    // id still holds the ID of the failed lookup, and getResourceName gives its full
    // package:type/entry name. For example, if chip_rating_5 is absent, the checks stop there and
    // the message names chip_rating_5, while the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time rather than at the first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
