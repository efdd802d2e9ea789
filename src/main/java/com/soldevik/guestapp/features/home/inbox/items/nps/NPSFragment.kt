/*
 * Shows one inbox NPS survey and either collects a new 0–10 rating with an optional comment or
 * replays a rating that was already given, read-only. Data loading starts only after the
 * fragment's enter animation finishes, or right away when there is none. The view model loads the
 * item by id and then drives rendering through its LiveData and a UI-event flow. Rating buttons,
 * chips and the comment field write `score` and `comments` straight into the view model, which
 * validates them and posts them when the action button is tapped. MotionLayout transitions move
 * the screen between its no-rating, low-rating and high-rating layouts.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.children
import androidx.core.view.postDelayed
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.chip.Chip
import com.soldevik.enums.NPSStatus
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.viewmodel.NPSSubmissionState
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.viewmodel.NPSUIEvent
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.viewmodel.NPSViewModel
import com.soldevik.guestapp.features.home.inbox.items.nps.models.NPS
import com.soldevik.guestapp.features.home.inbox.items.nps.validator.ValidationError
import com.soldevik.inbox.R
import com.soldevik.inbox.analytics.InboxAnalyticsTracker
import com.soldevik.inbox.analytics.InboxPageViewTitle
import com.soldevik.inbox.databinding.FragmentNpsBinding
import com.soldevik.inbox.list.ui.InboxItemTypeResources
import com.soldevik.promotion.PromotionNavigator
import com.soldevik.snackbar.SnackbarManager
import com.soldevik.view.extensions.closeKeyboard
import com.soldevik.view.extensions.onClickWithDebounce
import com.soldevik.viewbinding.viewBinding
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NPSFragment : Hilt_NPSFragment(R.layout.fragment_nps) {

    @Inject
    lateinit var inboxAnalyticsTracker: InboxAnalyticsTracker

    @Inject
    lateinit var promotionNavigator: PromotionNavigator

    private val viewModel: NPSViewModel by viewModels()
    private val binding: FragmentNpsBinding by viewBinding(FragmentNpsBinding::bind)
    /**
     * The id is read from the fragment arguments on first access, which only happens in
     * `loadData`. `requireArguments()` throws if the fragment has no arguments, and `getInt`
     * returns 0 if the key is missing.
     */
    private val inboxItemId: Int by lazy {
        requireArguments().getInt("InboxItemRouterFragment_inboxItemId")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        inboxAnalyticsTracker.pageView(InboxPageViewTitle.INBOX_DETAILS)

        // Every observer is bound to the view lifecycle, so no callback touches `binding` after
        // the view is destroyed.
        viewModel.nps.observe(viewLifecycleOwner) { renderNPS(it) }
        viewModel.validationResult.observe(viewLifecycleOwner) { onValidationResults(it) }
        viewModel.submissionStateResult.observe(viewLifecycleOwner) { handleSubmissionResult(it) }
        viewModel.date.observe(viewLifecycleOwner) { renderDate(it) }
        viewModel.title.observe(viewLifecycleOwner) { renderTitle(it) }
        // Events are collected only while the view is at least started, so snackbars and
        // navigation run only when the screen is visible.
        viewModel.uiEvents.safeLaunchWhenStarted(viewLifecycleOwner, ::renderUIEvent)

        binding.layoutInboxToolbar.textTitle.setText(InboxItemTypeResources.NPS_FEEDBACK.titleId)
        binding.layoutInboxToolbar.textSubtitle.visibility = View.GONE
        binding.layoutInboxToolbar.imageBackButton.onClickWithDebounce {
            closeKeyboardAndNavigateUp()
        }

        // Listeners are registered here, before any data arrives. Because of this, when
        // `renderNPS` later checks a chip for an already-provided score, the chip listener also
        // sets `viewModel.score` to that score.
        initFeedbackButton()
        initComments()
        initRatingButtons()
        initRatingChips()
    }

    /**
     * One-off events from the view model show a result snackbar or leave the screen. Unlike
     * `submissionStateResult`, these are not replayed to a new observer.
     */
    private fun renderUIEvent(uiEvent: NPSUIEvent) {
        when (uiEvent) {
            NPSUIEvent.PostSuccess -> {
                SnackbarManager.show(
                    binding.root,
                    R.string.nps_feedback_is_submitted
                )
            }
            NPSUIEvent.PostFailure -> {
                SnackbarManager.show(
                    binding.root,
                    R.string.nps_feedback_error_on_submit
                )
            }
            NPSUIEvent.NavigateUp -> findNavController().navigateUp()
        }
    }

    /**
     * A `nextAnim` of 0 means there is no transition animation, so data loads at once and null
     * keeps the default behaviour. Otherwise loading waits until the animation ends, so rendering
     * never competes with the enter transition.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Data is loaded right away without an animation, otherwise once the animation ends.
        if (nextAnim == 0) {
            loadData()
            return null
        } else {
            val animation = AnimationUtils.loadAnimation(activity, nextAnim)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    loadData()
                }
            })
            return animation
        }
    }

    private fun loadData() {
        viewModel.loadData(inboxItemId)
    }

    /**
     * A tap shows the spinner in place of the label and starts the post. `handleSubmissionResult`
     * hides the spinner and restores the label whatever the outcome.
     */
    private fun initFeedbackButton() {
        binding.buttonInboxItemAction.setText(R.string.nps_leave_feedback_button_title)
        binding.buttonInboxItemAction.onClickWithDebounce {
            binding.progressBarButton.visibility = View.VISIBLE
            binding.buttonInboxItemAction.text = ""
            viewModel.post()
        }
    }

    private fun initComments() {
        binding.textComments.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                // Every edit overwrites the view model's comments with the whole current text, so
                // the view model always holds the latest field content.
                viewModel.comments = text.toString()
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    /**
     * Buttons 0–5 lead to the low-rating layout and buttons 6–10 to the high-rating one. Each
     * checked button also checks the chip with the same number. For example, tapping button 3 sets
     * score 3, checks `chipRating3` (whose listener sets score 3 again), scrolls right and plays
     * `low_rating`.
     */
    private fun initRatingButtons() {
        binding.buttonRating0.setOnCheckedChangeListener { _, isChecked ->
            onCheckRating(isChecked, 0)
            // Uncheck events stop here, so a button losing its selection never starts an animation
            // or changes the chip.
            if (!isChecked) return@setOnCheckedChangeListener
            binding.chipGroupRating.check(binding.chipRating0.id)
            animateOnLowRating()
        }
        binding.buttonRating1.setOnCheckedChangeListener { _, isChecked ->
            onCheckRating(isChecked, 1)
            if (!isChecked) return@setOnCheckedChangeListener
            binding.chipGroupRating.check(binding.chipRating1.id)
            animateOnLowRating()
        }
        binding.buttonRating2.setOnCheckedChangeListener { _, isChecked ->
            onCheckRating(isChecked, 2)
            if (!isChecked) return@setOnCheckedChangeListener
            binding.chipGroupRating.check(binding.chipRating2.id)
            animateOnLowRating()
        }
        binding.buttonRating3.setOnCheckedChangeListener { _, isChecked ->
            onCheckRating(isChecked, 3)
            if (!isChecked) return@setOnCheckedChangeListener
            binding.chipGroupRating.check(binding.chipRating3.id)
            animateOnLowRating()
        }
        binding.buttonRating4.setOnCheckedChangeListener { _, isChecked ->
            onCheckRating(isChecked, 4)
            if (!isChecked) return@setOnCheckedChangeListener
            binding.chipGroupRating.check(binding.chipRating4.id)
            animateOnLowRating()
        }
        binding.buttonRating5.setOnCheckedChangeListener { _, isChecked ->
            onCheckRating(isChecked, 5)
            if (!isChecked) return@setOnCheckedChangeListener
            binding.chipGroupRating.check(binding.chipRating5.id)
            animateOnLowRating()
        }
        binding.buttonRating6.setOnCheckedChangeListener { _, isChecked ->
            onCheckRating(isChecked, 6)
            if (!isChecked) return@setOnCheckedChangeListener
            binding.chipGroupRating.check(binding.chipRating6.id)
            animateOnHighRating()
        }
        binding.buttonRating7.setOnCheckedChangeListener { _, isChecked ->
            onCheckRating(isChecked, 7)
            if (!isChecked) return@setOnCheckedChangeListener
            binding.chipGroupRating.check(binding.chipRating7.id)
            animateOnHighRating()
        }
        binding.buttonRating8.setOnCheckedChangeListener { _, isChecked ->
            onCheckRating(isChecked, 8)
            if (!isChecked) return@setOnCheckedChangeListener
            binding.chipGroupRating.check(binding.chipRating8.id)
            animateOnHighRating()
        }
        binding.buttonRating9.setOnCheckedChangeListener { _, isChecked ->
            onCheckRating(isChecked, 9)
            if (!isChecked) return@setOnCheckedChangeListener
            binding.chipGroupRating.check(binding.chipRating9.id)
            animateOnHighRating()
        }
        binding.buttonRating10.setOnCheckedChangeListener { _, isChecked ->
            onCheckRating(isChecked, 10)
            if (!isChecked) return@setOnCheckedChangeListener
            binding.chipGroupRating.check(binding.chipRating10.id)
            animateOnHighRating()
        }
    }

    /**
     * Chips only record the score and play no animation. Moving between chips therefore never
     * switches between the low and high layouts.
     */
    private fun initRatingChips() {
        binding.chipRating0.setOnCheckedChangeListener { _, isChecked ->
            onCheckRating(isChecked, 0)
        }
        binding.chipRating1.setOnCheckedChangeListener { _, isChecked ->
            onCheckRating(isChecked, 1)
        }
        binding.chipRating2.setOnCheckedChangeListener { _, isChecked ->
            onCheckRating(isChecked, 2)
        }
        binding.chipRating3.setOnCheckedChangeListener { _, isChecked ->
            onCheckRating(isChecked, 3)
        }
        binding.chipRating4.setOnCheckedChangeListener { _, isChecked ->
            onCheckRating(isChecked, 4)
        }
        binding.chipRating5.setOnCheckedChangeListener { _, isChecked ->
            onCheckRating(isChecked, 5)
        }
        binding.chipRating6.setOnCheckedChangeListener { _, isChecked ->
            onCheckRating(isChecked, 6)
        }
        binding.chipRating7.setOnCheckedChangeListener { _, isChecked ->
            onCheckRating(isChecked, 7)
        }
        binding.chipRating8.setOnCheckedChangeListener { _, isChecked ->
            onCheckRating(isChecked, 8)
        }
        binding.chipRating9.setOnCheckedChangeListener { _, isChecked ->
            onCheckRating(isChecked, 9)
        }
        binding.chipRating10.setOnCheckedChangeListener { _, isChecked ->
            onCheckRating(isChecked, 10)
        }
    }

    /**
     * Only check events write the score; unchecks are ignored. The score therefore keeps the last
     * value selected and is never cleared by deselecting.
     */
    private fun onCheckRating(isChecked: Boolean, rating: Int) {
        if (isChecked) {
            viewModel.score = rating
        }
    }

    /**
     * A PROVIDED item must carry a score, because `!!` throws on null. In every other status the
     * editable form is shown with the default button label.
     */
    private fun renderNPS(nps: NPS) {
        if (nps.status == NPSStatus.PROVIDED) {
            val score = nps.score!!
            renderProvidedNPS(score)
            nps.comments?.let {
                binding.textComments.setText(it)
            }
        } else {
            binding.buttonInboxItemAction.setText(R.string.nps_leave_feedback_button_title)
            binding.progressBarButton.visibility = View.GONE
            binding.inboxItemContentLoader.visibility = View.GONE
            binding.layoutNps.visibility = View.VISIBLE
        }
    }

    /**
     * NPS is already provided and we need to show it using the appropriate layout and preset rating.
     */
    private fun renderProvidedNPS(score: Int) {
        prepareProvidedRatingScene(score)

        // The split sits at 5. A score of 6 ends in `high_rating`, while 5 or 0 ends in
        // `low_rating`.
        val endStateId =
            if (score > 5) R.id.high_rating else R.id.low_rating

        binding.npsRatingLayout.setTransition(R.id.no_rating, endStateId)
        // A zero duration makes the provided rating appear already in place instead of animating
        // toward it.
        binding.npsRatingLayout.setTransitionDuration(0)
        binding.npsRatingLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout, id: Int, idId: Int) {}

            override fun onTransitionChange(
                motionLayout: MotionLayout,
                id: Int,
                idId: Int,
                transition: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, id: Int) {
                // Completions into any other end state are ignored. The screen is revealed only
                // once the layout ends in one of the two horizontal-scrolling states, and the
                // listener then removes itself so the reveal runs once.
                if (isProvidedRatingSceneFinished(motionLayout)) {
                    showProvidedRatingScene()
                    binding.npsRatingLayout.removeTransitionListener(this)
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })
        binding.npsRatingLayout.transitionToEnd()
    }

    private fun prepareProvidedRatingScene(score: Int) {
        // The form is made visible but fully transparent so it can be laid out and moved by the
        // transition while hidden. `showProvidedRatingScene` later sets alpha back to 1.
        binding.layoutNps.alpha = 0f
        binding.layoutNps.visibility = View.VISIBLE
        checkCorrespondingChipRating(score)
        // Chips are disabled so an already-submitted rating cannot be changed.
        binding.chipGroupRating.children
            .filterIsInstance<Chip>()
            .forEach { chip ->
                chip.isEnabled = false
            }
        // Low ratings scroll to the right end after a short delay
        if (score <= 5) {
            // The view may be destroyed within the 200 ms delay, and `binding` must not be touched
            // then; the null check on `view` guards this.
            binding.horizontalScrollingContainer.postDelayed(200L) {
                if (view != null) {
                    binding.horizontalScrollingContainer.fullScroll(View.FOCUS_RIGHT)
                }
            }
        }
        binding.feedbackAlreadySubmittedView.visibility = View.VISIBLE
    }

    /**
     * A score outside 0–10 matches no branch, so no chip is checked.
     */
    private fun checkCorrespondingChipRating(score: Int) {
        when (score) {
            0 -> binding.chipRating0.isChecked = true
            1 -> binding.chipRating1.isChecked = true
            2 -> binding.chipRating2.isChecked = true
            3 -> binding.chipRating3.isChecked = true
            4 -> binding.chipRating4.isChecked = true
            5 -> binding.chipRating5.isChecked = true
            6 -> binding.chipRating6.isChecked = true
            7 -> binding.chipRating7.isChecked = true
            8 -> binding.chipRating8.isChecked = true
            9 -> binding.chipRating9.isChecked = true
            10 -> binding.chipRating10.isChecked = true
        }
    }

    private fun isProvidedRatingSceneFinished(motionLayout: MotionLayout): Boolean {
        return motionLayout.endState == R.id.horizontal_scrolling_aligned_left_state
            || motionLayout.endState == R.id.horizontal_scrolling_aligned_right_state
    }

    /**
     * The loader is hidden and the form revealed. The action button is hidden and disabled because
     * feedback has already been given.
     */
    private fun showProvidedRatingScene() {
        binding.inboxItemContentLoader.visibility = View.GONE
        binding.layoutNps.alpha = 1f
        binding.buttonInboxItemAction.alpha = 0f
        binding.buttonInboxItemAction.isEnabled = false
    }

    private fun onValidationResults(results: List<ValidationError>) {
        // The button can only be tapped when validation returned no errors; any error disables it.
        binding.buttonInboxItemAction.isEnabled = results.isEmpty()
    }

    /**
     * The spinner is hidden and the label restored for every result before branching, so the
     * `Failed` branch repeats that same reset.
     */
    private fun handleSubmissionResult(result: NPSSubmissionState) {
        binding.progressBarButton.visibility = View.GONE
        binding.buttonInboxItemAction.setText(R.string.nps_leave_feedback_button_title)

        when (result) {
            NPSSubmissionState.Successful -> {
                closeKeyboardAndNavigateUp()
            }
            NPSSubmissionState.Failed -> {
                binding.buttonInboxItemAction.setText(R.string.nps_leave_feedback_button_title)
                binding.progressBarButton.visibility = View.GONE
            }
            is NPSSubmissionState.RequestPromotion -> {
                // Promotion is requested after a post, so the form is locked the same way as for a
                // provided rating. Navigation then goes to the forced promotion with the item id
                // carried by the state.
                binding.chipGroupRating.children
                    .filterIsInstance<Chip>()
                    .forEach { chip ->
                        chip.isEnabled = false
                    }
                binding.layoutComments.isEnabled = false
                binding.buttonInboxItemAction.isEnabled = false
                binding.feedbackAlreadySubmittedView.visibility = View.VISIBLE

                promotionNavigator.navigateToForcedPromotion(this, result.itemId)
            }
        }
    }

    /**
     * The scroll to the right end happens before the `low_rating` transition starts.
     */
    private fun animateOnLowRating() {
        binding.horizontalScrollingContainer.fullScroll(View.FOCUS_RIGHT)
        animateOnRating(R.id.low_rating)
    }

    private fun animateOnHighRating() {
        animateOnRating(R.id.high_rating)
    }

    /**
     * The end buttons get their plain "0" and "10" labels and comments are enabled. While the
     * transition runs, the vertical container is reset to the top and cannot scroll; scrolling
     * comes back on completion. Each call adds a fresh listener that removes itself once the
     * transition completes.
     */
    private fun animateOnRating(rotationStartId: Int) {
        binding.buttonRating0.text = "0"
        binding.buttonRating10.text = "10"
        binding.layoutComments.isEnabled = true
        binding.npsRatingLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout, id: Int, idId: Int) {
                binding.verticalScrollingContainer.scrollTo(0, 0)
                binding.verticalScrollingContainer.setScrollingEnabled(false)
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout,
                id: Int,
                idId: Int,
                transition: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, id: Int) {
                binding.verticalScrollingContainer.setScrollingEnabled(true)
                binding.npsRatingLayout.removeTransitionListener(this)
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })
        // Every rating animation starts from `no_rating`, whichever layout is currently shown.
        binding.npsRatingLayout.setTransition(R.id.no_rating, rotationStartId)
        binding.npsRatingLayout.transitionToEnd()
    }

    private fun renderTitle(title: String) {
        binding.textInboxItemTitle.text = title
    }

    private fun renderDate(date: String) {
        binding.textInboxItemDate.text = date
    }

    /**
     * The keyboard is closed first and navigation waits 150 ms. If the view is already gone, both
     * calls are skipped through the safe calls on `view`.
     */
    private fun closeKeyboardAndNavigateUp() {
        view?.closeKeyboard()
        // Navigate up after a short delay
        view?.postDelayed(150) { findNavController().navigateUp() }
    }
}
