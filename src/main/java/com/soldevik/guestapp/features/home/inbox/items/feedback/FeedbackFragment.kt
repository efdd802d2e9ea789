/*
 * Shows a screen of feedback options and a comment field for one inbox item, and turns every user
 * action into a FeedbackIntent for FeedbackViewModel. Loading starts only once the enter animation
 * ends, or at once when there is none, using the item id from the fragment arguments. Each state
 * emission re-renders everything: title, options, comment text, submitted and editable layout, and
 * submit-button enablement. One-off UI events show snackbars or navigate up, so the view model
 * owns all state and the fragment only mirrors it.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.FeedbackAdapter
import com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.items.FeedbackItem
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.viewmodel.FeedbackIntent
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.viewmodel.FeedbackUIEvent
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.viewmodel.FeedbackUIState
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.viewmodel.FeedbackViewModel
import com.soldevik.guestapp.features.home.inbox.items.feedback.validator.ValidationError
import com.soldevik.inbox.R
import com.soldevik.inbox.analytics.InboxAnalyticsTracker
import com.soldevik.inbox.databinding.FragmentFeedbackBinding
import com.soldevik.snackbar.SnackbarManager
import com.soldevik.view.extensions.onClickWithDebounce
import com.soldevik.viewbinding.viewBinding
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FeedbackFragment : Hilt_FeedbackFragment(R.layout.fragment_feedback) {
    @Inject
    lateinit var inboxAnalyticsTracker: InboxAnalyticsTracker

    /**
     * These lambdas reach viewModel only when an option is tapped, so they can be built before the
     * viewModel delegate is declared and handed to the adapter at construction.
     */
    private val selectItemAction: (String) -> Unit =
        { key -> viewModel.processIntent(FeedbackIntent.SelectOption(key)) }
    private val unselectItemAction: (String) -> Unit =
        { key -> viewModel.processIntent(FeedbackIntent.UnselectOption(key)) }

    private val feedbackAdapter = FeedbackAdapter(selectItemAction, unselectItemAction)

    private val viewModel: FeedbackViewModel by viewModels()

    private val binding by viewBinding(FragmentFeedbackBinding::bind)

    /**
     * Read on first use, in loadData. requireArguments throws if the fragment has no arguments,
     * and getInt gives 0 when the key is missing.
     */
    private val inboxItemId by lazy {
        requireArguments().getInt("InboxItemRouterFragment_inboxItemId")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initFeedbackButton()
        initComments()
        initOptionsView()

        // Both flows are collected against the view's lifecycle rather than the fragment's, so
        // rendering stops when the view goes away.
        viewModel.state.safeLaunchWhenStarted(viewLifecycleOwner) { state -> renderState(state) }
        viewModel.uiEvents.safeLaunchWhenStarted(viewLifecycleOwner) { event -> renderUIEvent(event) }
    }

    // Data is loaded once the enter animation has finished, or right away when there is none.
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // A nextAnim of 0 means no animation resource was given, so data loads now and null keeps
        // the default transition.
        if (nextAnim == 0) {
            loadData()
        } else {
            val animation = AnimationUtils.loadAnimation(activity, nextAnim)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    loadData()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            // Returning the loaded animation makes the framework play it, and onAnimationEnd then
            // triggers the load.
            return animation
        }

        return null
    }

    private fun loadData() {
        viewModel.processIntent(FeedbackIntent.LoadData(inboxItemId))
    }

    /**
     * An editable screen shows the divider and submit button; a read-only one shows the
     * already-submitted view and disables the comment input. The button spinner is hidden in both
     * cases.
     */
    private fun handleEditable(isEditable: Boolean) {
        binding.divider.visibility = if (isEditable) View.VISIBLE else View.GONE
        binding.buttonInboxItemAction.visibility = if (isEditable) View.VISIBLE else View.GONE
        binding.progressBarButton.visibility = View.GONE
        binding.layoutComments.isEnabled = isEditable
        binding.textComments.isEnabled = isEditable
        binding.feedbackAlreadySubmittedView.visibility = if (isEditable) View.GONE else View.VISIBLE

        // Cloning the current layout keeps every other constraint. Only the scroll container's
        // bottom is re-anchored to whichever bottom view is visible, so content does not run under
        // a hidden one.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.layoutFeedback)
        val previousView =
            if (isEditable) binding.divider.id else binding.feedbackAlreadySubmittedView.id
        constraintSet.connect(
            binding.scrollingContainer.id,
            ConstraintSet.BOTTOM,
            previousView,
            ConstraintSet.TOP
        )
        constraintSet.applyTo(binding.layoutFeedback)
    }

    private fun initToolbar() {
        binding.layoutInboxToolbar.textSubtitle.isVisible = false
        binding.layoutInboxToolbar.imageBackButton.onClickWithDebounce {
            findNavController().navigateUp()
        }
    }

    private fun initFeedbackButton() {
        binding.buttonInboxItemAction.text = getString(R.string.feedback_leave_feedback_button_title)
        binding.buttonInboxItemAction.onClickWithDebounce {
            // The spinner replaces the button label while submitting. handleSubmitted restores the
            // label on the next state that is not submitted.
            binding.progressBarButton.visibility = View.VISIBLE
            binding.buttonInboxItemAction.text = ""
            viewModel.processIntent(FeedbackIntent.Submit)
        }
    }

    private fun initComments() {
        binding.textComments.hint = getString(R.string.feedback_comments_hint)
        binding.textComments.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // The whole text is sent on every edit, not just the change.
                viewModel.processIntent(FeedbackIntent.TypeComments(s.toString()))
            }
        })
    }

    private fun initOptionsView() {
        binding.listOptions.apply {
            // With a fixed size, adapter updates do not re-measure the list, hence the explicit
            // requestLayout after each submitted list.
            setHasFixedSize(true)
            adapter = feedbackAdapter
        }
    }

    private fun renderState(state: FeedbackUIState) {
        renderToolbar(state.titleId)
        renderFeedbackItems(state.feedbackItems)
        renderComments(state.comments)
        handleSubmitted(state.isSubmitted)
        handleEditable(state.isEditable)
        onValidationResults(state.validationErrors)
    }

    private fun renderToolbar(@StringRes titleId: Int?) {
        // A null title falls back to the generic item-details title.
        val title = titleId ?: R.string.inbox_item_details_title
        binding.layoutInboxToolbar.textTitle.setText(title)
    }

    private fun renderFeedbackItems(feedbackItems: List<FeedbackItem>) {
        // An empty list is treated as still loading, so only the loader is shown. The options list
        // and feedback layout are left as they are.
        if (feedbackItems.isEmpty()) {
            binding.inboxItemContentLoader.visibility = View.VISIBLE
        } else {
            feedbackAdapter.submitList(feedbackItems) {
                // The commit callback can run after the view is destroyed, when binding can no
                // longer be used.
                if (view == null) {
                    return@submitList
                }
                binding.listOptions.requestLayout()
            }

            binding.layoutFeedback.visibility = View.VISIBLE
            binding.inboxItemContentLoader.visibility = View.GONE
        }
    }

    private fun renderComments(comments: String) {
        // Equal text is skipped because setText would fire afterTextChanged, send TypeComments
        // again and move the cursor, looping on every state emission.
        if (comments != binding.textComments.text.toString()) binding.textComments.setText(
            comments
        )
    }

    private fun handleSubmitted(isSubmitted: Boolean) {
        if (isSubmitted) {
            // A submitted state leaves the screen, as the NavigateBack event also does.
            findNavController().navigateUp()
        } else {
            binding.progressBarButton.visibility = View.GONE
            binding.buttonInboxItemAction.text =
                getString(R.string.feedback_leave_feedback_button_title)
        }
    }

    private fun onValidationResults(results: List<ValidationError>) {
        // The button is enabled only with zero validation errors; a single error disables it.
        binding.buttonInboxItemAction.isEnabled = results.isEmpty()
    }

    private fun renderUIEvent(uiEvent: FeedbackUIEvent) {
        // These are one-off events, unlike state, so they are not re-run when the state is
        // rendered again.
        when (uiEvent) {
            FeedbackUIEvent.PostSuccess -> SnackbarManager.show(
                binding.root,
                R.string.feedback_is_submitted
            )
            FeedbackUIEvent.PostFailure -> SnackbarManager.show(
                binding.root,
                R.string.feedback_error_on_submit
            )
            FeedbackUIEvent.NavigateBack -> findNavController().navigateUp()
        }
    }
}
