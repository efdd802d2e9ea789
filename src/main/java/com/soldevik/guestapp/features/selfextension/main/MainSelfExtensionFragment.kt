/*
 * Shows the self-extension screen as one scrolling list that stacks date prompts, the price
 * breakdown and the payment timeline, plus a proceed-to-payment bar that slides in and out. An
 * activity-scoped prompt view model loads the prompts. Its DateSelected event becomes a
 * CalculatePrice intent to the fragment-scoped price breakdown view model. That model's state
 * fills the breakdown and timeline adapters and toggles the payment bar, and its UI events become
 * navigation calls. An activity-scoped communicator passes a chosen installment back from other
 * screens, and onDestroy resets the shared prompt state.
 */
package com.soldevik.guestapp.features.selfextension.main

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.soldevik.guestapp.features.selfextension.R
import com.soldevik.guestapp.features.selfextension.SelfExtensionNavigator
import com.soldevik.guestapp.features.selfextension.communicator.arch.viewmodel.SelfExtensionCommunicatorState
import com.soldevik.guestapp.features.selfextension.communicator.arch.viewmodel.SelfExtensionCommunicatorViewModel
import com.soldevik.guestapp.features.selfextension.databinding.FragmentSelfExtensionMainBinding
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.PriceBreakdownAdapter
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.viewmodel.PriceBreakdownIntent
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.viewmodel.PriceBreakdownState
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.viewmodel.PriceBreakdownUIEvent
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.viewmodel.PriceBreakdownViewModel
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.TooltipType
import com.soldevik.guestapp.features.selfextension.main.prompt.adapter.MainSelfExtensionPromptAdapter
import com.soldevik.guestapp.features.selfextension.main.prompt.arch.viewmodel.MainSelfExtensionPromptIntent
import com.soldevik.guestapp.features.selfextension.main.prompt.arch.viewmodel.MainSelfExtensionPromptState
import com.soldevik.guestapp.features.selfextension.main.prompt.arch.viewmodel.MainSelfExtensionPromptUIEvent
import com.soldevik.guestapp.features.selfextension.main.prompt.arch.viewmodel.MainSelfExtensionPromptViewModel
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.PaymentTimelineAdapter
import com.soldevik.navigation.Navigator
import com.soldevik.selfextension.analytics.SelfExtensionAnalyticsTracker
import com.soldevik.selfextension.analytics.SelfExtensionCalendarAction
import com.soldevik.selfextension.analytics.SelfExtensionPageViewTitle
import com.soldevik.selfextension.analytics.SelfExtensionReviewAction
import com.soldevik.view.extensions.onClickWithDebounce
import com.soldevik.viewbinding.viewBinding
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.threeten.bp.LocalDate

@AndroidEntryPoint
class MainSelfExtensionFragment :
    Hilt_MainSelfExtensionFragment(R.layout.fragment_self_extension_main) {

    /**
     * Lives on the fragment instance, not the view, so it survives view recreation. It is set only
     * when a show transition ends, and hiding never clears it.
     */
    private var isAnimationForShowingProceedButtonRun = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so the page view fires once per fragment instance rather than on
        // each view recreation from the back stack.
        selfExtensionAnalyticsTracker.pageView(SelfExtensionPageViewTitle.CALENDAR)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.layoutMainSelfExtensionToolbar) {
            textTitle.setText(R.string.self_extension_main_toolbar_title)
            textSubtitle.visibility = View.GONE
        }

        // The ConcatAdapter is a fragment field that outlives the view, so each new RecyclerView
        // gets the same adapter with its current lists.
        binding.priceBreakdownList.adapter = adapter

        with(mainSelfExtensionPromptViewModel) {
            // Collectors are bound to viewLifecycleOwner so they belong to the current view and
            // not to the longer-lived fragment.
            state.safeLaunchWhenStarted(viewLifecycleOwner, ::renderPromptState)
            uiEvents.safeLaunchWhenStarted(viewLifecycleOwner, ::handlePromptUIEvent)

            // Sent each time the view is created, including on return from the back stack, to a
            // view model that outlives this fragment.
            processIntent(MainSelfExtensionPromptIntent.LoadData)
        }
        with(priceBreakdownViewModel) {
            state.safeLaunchWhenStarted(viewLifecycleOwner, ::renderPriceBreakdownState)
            // The price breakdown model gets no starting intent here; a calculation starts from a
            // DateSelected prompt event or an installment sent through the communicator.
            uiEvents.safeLaunchWhenStarted(viewLifecycleOwner, ::renderPriceBreakdownUIEvent)
        }

        binding.layoutMainSelfExtensionToolbar.imageBackButton.onClickWithDebounce {
            findNavController().navigateUp()
        }

        binding.buttonProceedToPayment.onClickWithDebounce {
            selfExtensionAnalyticsTracker.trackPriceBreakdownEvent(
                SelfExtensionReviewAction.CONFIRM_AND_PAY
            )
            priceBreakdownViewModel.processIntent(PriceBreakdownIntent.ProceedToPaymentClicked)
        }

        binding.buttonContactUs.onClickWithDebounce {
            mainSelfExtensionPromptViewModel.processIntent(MainSelfExtensionPromptIntent.ContactUs)
        }

        binding.buttonBlockedExtensionCta.onClickWithDebounce {
            mainSelfExtensionPromptViewModel.processIntent(MainSelfExtensionPromptIntent.ContactUsWhenBlocked)
        }

        // The communicator view model is activity-scoped, so other screens in the same activity
        // can push state that this fragment picks up while started.
        communicatorViewModel.state.safeLaunchWhenStarted(
            viewLifecycleOwner,
            ::renderSelfExtensionCommunicatorState
        )
    }

    override fun onDestroy() {
        // The prompt view model is activity-scoped and outlives this fragment, so its state is
        // reset here or the next instance would render stale prompts. onDestroy, not
        // onDestroyView, keeps the state while the fragment sits on the back stack.
        mainSelfExtensionPromptViewModel.processIntent(MainSelfExtensionPromptIntent.ResetState)
        super.onDestroy()
    }

    private fun renderPromptState(state: MainSelfExtensionPromptState) {
        // The commit callback scrolls the shared list to the top. All three adapters do this, so
        // the list jumps to position 0 whenever any of them commits a new list.
        mainSelfExtensionPromptAdapter.submitList(state.mainSelfExtensionPromptItems) {
            setUpAdapter()
        }
        with(binding) {
            layoutContactUs.visibility = if (state.shouldShowContactUs) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The contact-us and blocked layouts are set from separate flags, so both can be
            // visible at once.
            layoutBlockedExtension.visibility =
                if (state.shouldBlockExtension) View.VISIBLE else View.GONE
        }
    }

    private fun renderPriceBreakdownState(state: PriceBreakdownState) {
        binding.mainSelfExtensionProgressBar.visibility = if (state.isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }

        priceBreakdownAdapter.submitList(state.priceBreakdownItems) {
            setUpAdapter()
        }
        // The timeline items come from the same state as the breakdown and appear below it because
        // of the ConcatAdapter order.
        paymentTimelineAdapter.submitList(state.paymentTimelineItems) {
            setUpAdapter()
        }

        // Runs on every state emission, so a show is posted again each time even when the bar is
        // already visible.
        if (state.isProceedButtonShown) {
            showProceedToPaymentButton()
        } else {
            hideProceedToPaymentButton()
        }
    }

    private fun renderPriceBreakdownUIEvent(uiEvent: PriceBreakdownUIEvent) {
        when (uiEvent) {
            is PriceBreakdownUIEvent.OpenUtilitiesTooltip -> {
                selfExtensionNavigator.navigateToUtilitiesTooltip(
                    this,
                    uiEvent.utilities
                )
            }
            is PriceBreakdownUIEvent.OpenFeeTaxInsuranceTooltip -> {
                selfExtensionNavigator.navigateToFeeTaxInsuranceTooltip(
                    from = this,
                    termPlan = uiEvent.termPlan
                )
            }
            is PriceBreakdownUIEvent.OpenPaymentMethods -> {
                selfExtensionNavigator.navigateToPaymentMethods(
                    from = this,
                    termPlansPaymentMethodsInfo = uiEvent.termPlansPaymentMethodsInfo,
                    paymentMethodTotals = uiEvent.paymentMethodTotals,
                    endDate = uiEvent.endDate
                )
            }
            is PriceBreakdownUIEvent.OpenPaymentPlanTooltip -> {
                selfExtensionNavigator.navigateToPaymentPlanTooltip(
                    from = this,
                    paymentPlanOptions = uiEvent.paymentPlanOptions
                )
            }
            is PriceBreakdownUIEvent.OpenPaymentPlanDetail -> {
                selfExtensionNavigator.navigateToPaymentTimelineDetail(
                    from = this,
                    installments = uiEvent.installments,
                    paymentTimeline = uiEvent.paymentTimeline,
                    termPlan = uiEvent.termPlan,
                    deposit = uiEvent.deposit
                )
            }
        }
    }

    private fun renderSelfExtensionCommunicatorState(state: SelfExtensionCommunicatorState) {
        when (state) {
            is SelfExtensionCommunicatorState.RecalculatePriceBreakDown -> {
                val installment = state.selectedInstallment.contentIfNotHandled
                // Only a non-null installment from contentIfNotHandled is forwarded; a null leaves
                // the current breakdown as it is.
                if (installment != null) {
                    priceBreakdownViewModel.processIntent(
                        PriceBreakdownIntent.SelectInstallment(installment)
                    )
                }
            }
            // NoOp needs no rendering.
            SelfExtensionCommunicatorState.NoOp -> {}
        }
    }

    private fun hideProceedToPaymentButton() {
        val slideTransition =
            Slide(Gravity.BOTTOM).apply {
                addTarget(binding.layoutProceedToPayment)
                duration = ANIMATION_DURATION_IN_MILLIS
            }

        // The list is reattached to the parent bottom before the bar slides out. The slide targets
        // only the bar, so the list's resize is not animated.
        changeListBottomConstraint(binding.root.id, ConstraintSet.BOTTOM)
        TransitionManager.beginDelayedTransition(binding.root, slideTransition)
        binding.layoutProceedToPayment.visibility = View.GONE
    }

    private fun showProceedToPaymentButton() {
        // Posting defers the work to a later message. The view check stops the binding from being
        // touched if the view was destroyed before the runnable ran.
        binding.layoutProceedToPayment.post {
            if (view == null) return@post

            // Once the slide-in has run, later shows happen without delay or animation
            var multiplier = 1L
            if (isAnimationForShowingProceedButtonRun) {
                multiplier = 0L
            }
            val slideTransition = Slide(Gravity.BOTTOM).apply {
                addTarget(binding.layoutProceedToPayment)
                // For example, the first show waits 600 ms and slides for 300 ms, so it finishes
                // at about 900 ms. After that both values are 0 × 600 and 0 × 300, which is 0.
                startDelay = DELAY_FOR_ANIMATION_IN_MILLIS * multiplier
                duration = ANIMATION_DURATION_IN_MILLIS * multiplier
            }
            slideTransition.addListener(
                object : Transition.TransitionListener {
                    override fun onTransitionEnd(transition: Transition) {
                        // The transition can end after the view is gone, so the same view guard
                        // applies here.
                        if (view == null) return
                        // The list is shortened to stop above the bar only after the slide ends.
                        // This keeps the list from shrinking into empty space before the bar
                        // arrives.
                        changeListBottomConstraint(
                            binding.layoutProceedToPayment.id,
                            ConstraintSet.TOP
                        )
                        isAnimationForShowingProceedButtonRun = true
                    }

                    override fun onTransitionCancel(transition: Transition) {}

                    override fun onTransitionPause(transition: Transition) {}

                    override fun onTransitionResume(transition: Transition) {}

                    override fun onTransitionStart(transition: Transition) {}
                }
            )
            TransitionManager.beginDelayedTransition(binding.root, slideTransition)
            binding.layoutProceedToPayment.visibility = View.VISIBLE
        }
    }

    /**
     * Clones the root's current constraints, changes only the list's bottom edge, and applies them
     * back, so other constraints set earlier are kept.
     */
    private fun changeListBottomConstraint(
        @IdRes constraintViewId: Int,
        constraint: Int
    ) {
        val constraintSet = ConstraintSet().apply {
            // clone(binding.root) requires the root to be a ConstraintLayout.
            clone(binding.root)
            connect(binding.priceBreakdownList.id, ConstraintSet.BOTTOM, constraintViewId, constraint)
        }
        constraintSet.applyTo(binding.root)
    }

    private fun handlePromptUIEvent(uiEvent: MainSelfExtensionPromptUIEvent) {
        when (uiEvent) {
            is MainSelfExtensionPromptUIEvent.OpenCalendar -> {
                selfExtensionNavigator.navigateToCalendar(this)
            }
            is MainSelfExtensionPromptUIEvent.MakeCall -> {
                // The analytics event is sent before the call is started.
                selfExtensionAnalyticsTracker.trackDateSelectionEvent(
                    SelfExtensionCalendarAction.CALL_US_ACTION
                )
                navigator.makeCall(uiEvent.contactPhone)
            }
            is MainSelfExtensionPromptUIEvent.DateSelected -> {
                onDateSelectedUIEvent(uiEvent.endDate)
            }
        }
    }

    private fun onDateSelectedUIEvent(endDate: LocalDate) {
        // Animates the contact-us layout going away. A later prompt state can set its visibility
        // again from shouldShowContactUs.
        TransitionManager.beginDelayedTransition(binding.root)
        binding.layoutContactUs.visibility = View.GONE
        // Price calculation for the chosen end date starts only here, after the contact-us prompt
        // is hidden.
        priceBreakdownViewModel.processIntent(PriceBreakdownIntent.CalculatePrice(endDate))
    }

    private fun setUpAdapter() {
        // submitList callbacks are asynchronous and can run after the view is destroyed, so the
        // list is skipped then.
        if (view == null) return
        binding.priceBreakdownList.scrollToPosition(0)
    }

    private fun trackOpenTooltip(tooltipType: TooltipType) {
        val action = when (tooltipType) {
            TooltipType.UTILITIES -> SelfExtensionReviewAction.UTILITIES_INFO
            TooltipType.FEE_TAXES_INSURANCE -> SelfExtensionReviewAction.FEES_INFO
            // NONE returns from the whole function, so no analytics is sent. onTooltipClick still
            // sends TooltipSelected for it.
            TooltipType.NONE -> return
        }
        selfExtensionAnalyticsTracker.trackPriceBreakdownEvent(action)
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var selfExtensionNavigator: SelfExtensionNavigator

    @Inject
    lateinit var selfExtensionAnalyticsTracker: SelfExtensionAnalyticsTracker

    /**
     * Property initializers run in declaration order, so each lambda is declared above the adapter
     * that takes it. The view models inside the lambdas are resolved only when a click happens.
     */
    private val onPromptDateClick = {
        mainSelfExtensionPromptViewModel.processIntent(
            MainSelfExtensionPromptIntent.PromptToSelectDate
        )
    }

    private val mainSelfExtensionPromptAdapter = MainSelfExtensionPromptAdapter(
        onPromptDateClick = onPromptDateClick
    )

    /**
     * The retry is tracked first, then sent to the price breakdown model.
     */
    private val onTryAgainClick = {
        selfExtensionAnalyticsTracker.trackPriceBreakdownTryAgainEvent()
        priceBreakdownViewModel.processIntent(PriceBreakdownIntent.TryAgainClicked)
    }

    private val onTooltipClick = { tooltip: TooltipType ->
        trackOpenTooltip(tooltip)
        priceBreakdownViewModel.processIntent(
            PriceBreakdownIntent.TooltipSelected(tooltip)
        )
    }

    private val onPromptToChangePaymentPlan: () -> Unit = {
        priceBreakdownViewModel.processIntent(PriceBreakdownIntent.ChangePaymentPlan)
    }

    private val onPromptToOpenPaymentPlanDetails: () -> Unit = {
        priceBreakdownViewModel.processIntent(PriceBreakdownIntent.OpenPaymentPlanDetails)
    }

    /**
     * Built once per fragment instance, so the adapters keep their lists across view recreation.
     */
    private val priceBreakdownAdapter = PriceBreakdownAdapter(
        onTryAgainClick = onTryAgainClick,
        onTooltipClick = onTooltipClick,
        onPromptToChangePaymentPlan = onPromptToChangePaymentPlan,
        onPromptToOpenPaymentPlanDetails = onPromptToOpenPaymentPlanDetails
    )

    private val paymentTimelineAdapter = PaymentTimelineAdapter()

    /**
     * The argument order sets the on-screen order: prompts, then breakdown, then timeline.
     */
    private val adapter = ConcatAdapter(
        mainSelfExtensionPromptAdapter,
        priceBreakdownAdapter,
        paymentTimelineAdapter
    )

    /**
     * The prompt and communicator models are scoped to the activity and shared across its screens.
     * The price breakdown model is scoped to this fragment and lasts only as long as it does.
     */
    private val mainSelfExtensionPromptViewModel: MainSelfExtensionPromptViewModel by activityViewModels()
    private val priceBreakdownViewModel: PriceBreakdownViewModel by viewModels()
    private val communicatorViewModel: SelfExtensionCommunicatorViewModel by activityViewModels()

    /**
     * The binding is for the current view; code that runs later, such as posts, transition
     * listeners and list callbacks, checks view for null before using it.
     */
    private val binding by viewBinding(FragmentSelfExtensionMainBinding::bind)

    private companion object {
        // Applied only to the first show of the bar; hiding uses the duration without any delay.
        const val DELAY_FOR_ANIMATION_IN_MILLIS = 600L
        const val ANIMATION_DURATION_IN_MILLIS = 300L
    }
}
