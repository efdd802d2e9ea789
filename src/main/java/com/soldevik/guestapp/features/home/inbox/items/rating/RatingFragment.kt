/*
 * Shows one inbox rating item as a form: the star score and comment text are copied into the view
 * model as the user changes them, and the action button posts them. Loading starts only once the
 * fragment's transition animation ends, or at once when there is none, using the inbox item id
 * from the arguments; without an id the fragment navigates back. From then on the view model's
 * streams drive the screen: the loaded rating fills the form, editability locks it, validation
 * errors gate the button, and the submission state navigates away, restores the button or opens a
 * promotion.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.viewmodel.RatingSubmissionState
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.viewmodel.RatingUIEvent
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.viewmodel.RatingViewModel
import com.soldevik.guestapp.features.home.inbox.items.rating.models.Rating
import com.soldevik.guestapp.features.home.inbox.items.rating.validator.ValidationError
import com.soldevik.inbox.R
import com.soldevik.inbox.analytics.InboxAnalyticsTracker
import com.soldevik.inbox.databinding.FragmentRatingInboxItemBinding
import com.soldevik.inbox.list.ui.InboxItemTypeResources
import com.soldevik.promotion.PromotionNavigator
import com.soldevik.snackbar.SnackbarManager
import com.soldevik.view.extensions.onClickWithDebounce
import com.soldevik.viewbinding.viewBinding
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RatingFragment : Hilt_RatingFragment (R.layout.fragment_rating_inbox_item) {
    @Inject lateinit var inboxAnalyticsTracker: InboxAnalyticsTracker
    @Inject lateinit var promotionNavigator: PromotionNavigator

    //region Members
    private val viewModel: RatingViewModel by viewModels()
    private val binding by viewBinding<FragmentRatingInboxItemBinding>(FragmentRatingInboxItemBinding::bind)
    /**
     * Bundle.getInt returns 0 when the key is absent, so this is null only when the fragment has
     * no arguments bundle at all; only that case reaches the navigate-up branch in loadData.
     */
    private val inboxItemId: Int? by lazy {
        arguments?.getInt("InboxItemRouterFragment_inboxItemId")
    }
    //endregion

    //region Fragment
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //region Subscribe Observers
        viewModel.rating.observe(viewLifecycleOwner, ::renderRating)
        viewModel.isEditable.observe(viewLifecycleOwner, ::handleEditable)
        viewModel.validationResult.observe(viewLifecycleOwner, ::onValidationResults)
        viewModel.submissionStateResult.observe(viewLifecycleOwner, ::handleSubmissionResult)
        // One-off events are collected here, rather than observed as state, so each snackbar is
        // shown once and only while the view is at least started.
        viewModel.uiEvents.safeLaunchWhenStarted(
            lifecycleOwner = viewLifecycleOwner,
            onEach = ::renderUIEvent,
        )
        //endregion

        //region View
        binding.layoutInboxToolbar.textTitle.setText(InboxItemTypeResources.MIDDLE_STAY_FEEDBACK.titleId)
        binding.layoutInboxToolbar.textSubtitle.visibility = View.GONE
        binding.layoutInboxToolbar.imageBackButton.onClickWithDebounce {
            findNavController().navigateUp()
        }
        //endregion

        initComments()
        initFeedbackButton()
        initRatingBar()
    }

    /**
     * PostSuccess shows a confirmation snackbar and PostFailure shows an error snackbar, both
     * anchored to the root view.
     */
    private fun renderUIEvent(event: RatingUIEvent) {
        when (event) {
            RatingUIEvent.PostSuccess -> {
                SnackbarManager.show(binding.root, R.string.rating_feedback_is_submitted)
            }

            RatingUIEvent.PostFailure -> {
                SnackbarManager.show(binding.root, R.string.rating_feedback_error_on_submit)
            }
        }
    }

    /**
     * Returning null when nextAnim is 0 keeps the default behaviour, but loadData still runs
     * immediately in that case.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // No transition animation: load right away
        if (nextAnim == 0) {
            loadData()
            return null
        }

        // The animation is wrapped so that loadData runs in onAnimationEnd, after the transition
        // has finished playing.
        val animation = AnimationUtils.loadAnimation(activity, nextAnim)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // no op
            }

            override fun onAnimationEnd(animation: Animation?) { loadData() }
            override fun onAnimationRepeat(animation: Animation?) { /* no op */
            }
        })

        return animation
    }
    //endregion

    //region Data Loading
    private fun loadData() {
        // setInboxItem must come before get, so the fetch is made for this item id.
        inboxItemId?.let {
            viewModel.setInboxItem(inboxItemId = it)
            viewModel.get()
        } ?: run {
            findNavController().navigateUp()
        }
    }
    //endregion

    //region Feedback Button
    private fun initFeedbackButton() {
        binding.buttonInboxItemAction.setText(R.string.rating_leave_feedback_button_title)
        binding.buttonInboxItemAction.onClickWithDebounce {
            // While the post runs, the spinner replaces the button label; the Failed state and
            // handleEditable put the label back and hide the spinner.
            binding.progressBarButton.visibility = View.VISIBLE
            binding.buttonInboxItemAction.text = ""
            viewModel.post()
        }
    }
    //endregion

    //region Comments
    private fun initComments() {
        binding.textComments.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each edit overwrites the whole comment in the view model, so post always sends
                // the latest text. Text set by renderRating also passes through here.
                viewModel.comments = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no op
            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no op
            }
        })
    }
    //endregion

    //region Rating
    private fun initRatingBar() {
        // The float rating is truncated, so 3.5 stars is stored as 3. Setting the bar in
        // renderRating fires this listener too, which copies the loaded score back.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating , _ -> viewModel.score = rating.toInt() }
    }

    private fun renderRating(rating: Rating) {
        // A null score or null comments leaves that widget unchanged; the layout is revealed and
        // the loader hidden either way.
        rating.score?.let { binding.ratingBar.rating = it.toFloat() }
        rating.comments?.let { binding.textComments.setText(it) }

        binding.layoutRating.visibility = View.VISIBLE
        binding.inboxItemContentLoader.visibility = View.GONE
    }
    //endregion

    //region Setup Ui
    private fun handleEditable(isEditable: Boolean) {
        // When editable, only the button is reset. Otherwise the form is locked and the notice
        // shown, and the scroll container's bottom is tied to the notice's top, so the content
        // ends above the notice.
        if (isEditable) {
            binding.buttonInboxItemAction.setText(R.string.rating_leave_feedback_button_title)
            binding.progressBarButton.visibility = View.GONE
        } else {
            binding.layoutButtonContainer.visibility = View.GONE
            binding.textComments.isEnabled = false
            binding.ratingBar.isEnabled = false
            binding.feedbackAlreadySubmittedView.visibility = View.VISIBLE
            val constraint = ConstraintSet().apply {
                clone(binding.layoutRating)
                connect(binding.scrollingContainer.id, ConstraintSet.BOTTOM, binding.feedbackAlreadySubmittedView.id, ConstraintSet.TOP)
            }
            constraint.applyTo(binding.layoutRating)
        }
    }
    //endregion

    //region Validation
    private fun onValidationResults(errors: List<ValidationError>) {
        // The button is enabled only when the list is empty, so any single error disables it.
        binding.buttonInboxItemAction.isEnabled = errors.isEmpty()
    }
    //endregion

    //region Submission State
    private fun handleSubmissionResult(result: RatingSubmissionState) =
        when (result) {
            // On success the screen closes itself. RequestPromotion instead opens a forced
            // promotion for the returned item id.
            RatingSubmissionState.Successful -> {
                findNavController().navigateUp()
            }
            RatingSubmissionState.Failed -> {
                binding.progressBarButton.visibility = View.GONE
                binding.buttonInboxItemAction.setText(R.string.rating_leave_feedback_button_title)
            }

            is RatingSubmissionState.RequestPromotion -> promotionNavigator.navigateToForcedPromotion(this, result.itemId)
        }
    //endregion
}
