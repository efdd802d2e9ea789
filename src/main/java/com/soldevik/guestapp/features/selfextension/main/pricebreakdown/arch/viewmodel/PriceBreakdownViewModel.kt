/*
 * Drives the price breakdown screen. A CalculatePrice intent loads the breakdown for an end date
 * through the use case and picks a starting term plan. It then maps that plan into list items and
 * payment timeline items and emits them as state. The other intents read the cached breakdown and
 * the selected plan and turn them into UI events (tooltips, the plan picker, payment methods and
 * plan detail), with analytics on some of them. Most handlers return early while the cached fields
 * are null, so they do nothing until a load has succeeded.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.viewmodel

import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.ErrorPriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.GetPriceBreakdownUseCase
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PriceBreakdown
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PriceBreakdownItemMapper
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.TermPlans
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.TooltipType
import com.soldevik.guestapp.features.selfextension.paymentmethods.TermPlansPaymentMethodsInfo
import com.soldevik.guestapp.features.selfextension.paymenttimeline.models.PaymentPriceBreakdownTimelineItemMapper
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.models.PaymentPlanOption
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Success
import com.soldevik.logger.GALegacyLogger
import com.soldevik.selfextension.analytics.SelfExtensionAnalyticsTracker
import com.soldevik.selfextension.analytics.SelfExtensionPageViewTitle
import com.soldevik.selfextension.analytics.SelfExtensionReviewAction
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import org.threeten.bp.LocalDate

class PriceBreakdownViewModel @Inject constructor(
    private val getPriceBreakdownUseCase: GetPriceBreakdownUseCase,
    private val priceBreakdownItemMapper: PriceBreakdownItemMapper,
    private val paymentPriceBreakdownTimelineItemMapper: PaymentPriceBreakdownTimelineItemMapper,
    private val selfExtensionAnalyticsTracker: SelfExtensionAnalyticsTracker
) : BaseViewModel<
        PriceBreakdownState,
        PriceBreakdownIntent,
        PriceBreakdownUIEvent>() {

    /**
     * Result of the last successful load. A failed reload does not clear it, so the previous value
     * stays in place.
     */
    private var priceBreakdown: PriceBreakdown? = null
    /**
     * The plan whose items are on screen. findPreSelectedTermPlans sets it after a load, and
     * handleSelectInstallment replaces it.
     */
    private var selectedTermPlans: TermPlans? = null
    /**
     * Last requested end date, kept so that TryAgainClicked and ReCalculatePrice can repeat the
     * same load.
     */
    private var endDate: LocalDate? = null

    override fun initialState(): PriceBreakdownState {
        // The arguments are positional: items, timeline items, then two flags. Only
        // handleSelectInstallment sets the fourth flag to true.
        return PriceBreakdownState(emptyList(), emptyList(), false, false)
    }

    override suspend fun handleIntent(intent: PriceBreakdownIntent) {
        when (intent) {
            is PriceBreakdownIntent.CalculatePrice -> this.handleCalculatePrice(intent.endDate)
            is PriceBreakdownIntent.TooltipSelected -> this.handleTooltipSelected(intent.tooltipType)
            PriceBreakdownIntent.TryAgainClicked -> this.handleTryAgainClicked()
            PriceBreakdownIntent.ProceedToPaymentClicked -> this.handleProceedToPaymentClicked()
            PriceBreakdownIntent.ReCalculatePrice -> this.handleReCalculatePrice()
            PriceBreakdownIntent.ChangePaymentPlan -> this.handleChangePaymentPlan()
            is PriceBreakdownIntent.SelectInstallment -> this.handleSelectInstallment(intent.selectedInstallment)
            PriceBreakdownIntent.OpenPaymentPlanDetails -> this.handleOpenPaymentPlanDetails()
        }
    }

    private suspend fun handleCalculatePrice(endDate: LocalDate) {
        this.endDate = endDate

        // Starts from initialState rather than currentState, so the old items and timeline are
        // cleared while loading.
        this.emitState(this.initialState().copy(isLoading = true))

        val params = GetPriceBreakdownUseCase.Params(endDate)

        when (val result = this.getPriceBreakdownUseCase.invoke(params)) {
            is Failure -> {
                selfExtensionAnalyticsTracker.pageView(SelfExtensionPageViewTitle.PRICE_BREAKDOWN_ERROR)
                GALegacyLogger.e(result.throwable)

                // Replaces the items with a single error item. The timeline copied here is the
                // empty one from the loading state, and both flags are false.
                this.emitState(
                    this.currentState.copy(
                        listOf(ErrorPriceBreakdownItem),
                        this.currentState.paymentTimelineItems,
                        false,
                        false
                    )
                )
            }
            is Success -> {
                selfExtensionAnalyticsTracker.pageView(SelfExtensionPageViewTitle.PRICE_BREAKDOWN)
                this.priceBreakdown = result.get()
                // Null when every plan has UNDEFINED installments or the list is empty. That case
                // shows the same error item as a failed load.
                this.selectedTermPlans = this.findPreSelectedTermPlans()
                // A found plan goes through handleSelectInstallment with its own installments.
                // That call looks the plan up again by installments and emits the content state.
                when (this.selectedTermPlans) {
                    null -> this.emitState(
                        this.currentState.copy(
                            listOf(ErrorPriceBreakdownItem),
                            this.currentState.paymentTimelineItems,
                            false,
                            false
                        )
                    )
                    else -> this.handleSelectInstallment(this.selectedTermPlans!!.installments)
                }
            }
        }
    }

    private fun handleTooltipSelected(tooltipType: TooltipType) {
        // NONE emits nothing.
        when (tooltipType) {
            TooltipType.UTILITIES -> this.openUtilitiesTooltip()
            TooltipType.FEE_TAXES_INSURANCE -> this.openFeeTaxesInsuranceTooltip()
            TooltipType.NONE -> Unit
        }
    }

    /**
     * Both tooltips read the first term plan in the breakdown, not the selected one. If no
     * breakdown is loaded or the list is empty, nothing is emitted.
     */
    private fun openUtilitiesTooltip() {
        val termPlans = this.priceBreakdown?.termPlans
            ?.firstOrNull()
            ?: return

        val utilities = termPlans.termPlan.utilities

        this.emitUIEvent(PriceBreakdownUIEvent.OpenUtilitiesTooltip(utilities))
    }

    private fun openFeeTaxesInsuranceTooltip() {
        val termPlan = this.priceBreakdown?.termPlans
            ?.firstOrNull()
            ?.termPlan
            ?: return

        this.emitUIEvent(PriceBreakdownUIEvent.OpenFeeTaxInsuranceTooltip(termPlan))
    }

    /**
     * Reruns the whole load, including the loading state and the plan preselection, with the last
     * end date. Does nothing if no calculation has run yet.
     */
    private suspend fun handleTryAgainClicked() {
        this.endDate?.also {
            this.handleCalculatePrice(it)
        }
    }

    /**
     * Same behaviour as try-again: a full reload with the stored end date, or nothing if none is
     * stored.
     */
    private suspend fun handleReCalculatePrice() {
        this.endDate?.also {
            this.handleCalculatePrice(it)
        }
    }


    private fun handleChangePaymentPlan() {
        val selectedTermPlans = this.selectedTermPlans ?: return
        val priceBreakdown = this.priceBreakdown ?: return

        this.selfExtensionAnalyticsTracker.trackPriceBreakdownEvent(
            action = SelfExtensionReviewAction.CHANGE_PLAN_TAPPED
        )

        // Builds one option per term plan, including any plan with UNDEFINED installments. The
        // current plan is flagged by `==` against selectedTermPlans.
        val plansOptions = priceBreakdown.termPlans.map {
            PaymentPlanOption(
                it == selectedTermPlans,
                it.installments,
                it.termPlan.termTotals.grandTotal,
                it.surcharge,
                it.discount
            )
        }

        this.emitUIEvent(PriceBreakdownUIEvent.OpenPaymentPlanTooltip(plansOptions))
    }

    /**
     * Does nothing if no breakdown is loaded or no plan has these installments. If several plans
     * share the installments, the first one in list order wins.
     */
    private fun handleSelectInstallment(selectedInstallment: Installments) {
        val priceBreakdown = this.priceBreakdown ?: return
        val selectedTermPlans = priceBreakdown.termPlans.find { it.installments == selectedInstallment } ?: return

        this.selectedTermPlans = selectedTermPlans

        // The item mapper gets the selected plan and also the full plan list.
        val items = this.priceBreakdownItemMapper.map(selectedTermPlans, priceBreakdown.termPlans)
        val timelineItems = this.paymentPriceBreakdownTimelineItemMapper.map(selectedTermPlans.installments,
            selectedTermPlans.paymentTimeline,
            selectedTermPlans.termPlan,
            selectedTermPlans.deposit)

        // Clears loading and sets the fourth flag. This is the only place either flag becomes
        // true.
        this.emitState(
            this.currentState.copy(items, timelineItems, false, true)
        )
    }

    private fun handleProceedToPaymentClicked() {
        val selectedTermPlans = this.selectedTermPlans ?: return

        // The amount and currency come from the first timeline entry, and the installment count is
        // the size of the timeline. This needs a non-empty payment timeline, because first()
        // throws NoSuchElementException on an empty list.
        val termPlansPaymentMethodsInfo = TermPlansPaymentMethodsInfo(
            id = selectedTermPlans.id,
            paymentPlanId = selectedTermPlans.paymentPlanId,
            installments = selectedTermPlans.installments,
            surcharge = selectedTermPlans.surcharge,
            firstInstallmentAmount = selectedTermPlans.paymentTimeline.first().amount,
            currency = selectedTermPlans.paymentTimeline.first().currency,
            numberOfInstallments = selectedTermPlans.paymentTimeline.size
        )

        // The `!!` relies on order. selectedTermPlans is only set after handleCalculatePrice has
        // stored endDate.
        this.emitUIEvent(
            PriceBreakdownUIEvent.OpenPaymentMethods(
                termPlansPaymentMethodsInfo, selectedTermPlans.paymentMethodTotals, this.endDate!!)
        )
    }

    /**
     * Opens the detailed timeline for the selected plan. It uses the same four values the timeline
     * mapper gets in handleSelectInstallment.
     */
    private fun handleOpenPaymentPlanDetails() {
        val selectedTermPlans = this.selectedTermPlans ?: return

        this.selfExtensionAnalyticsTracker.trackPriceBreakdownEvent(
            action = SelfExtensionReviewAction.VIEW_TIMELINE_DETAILS_TAPPED
        )

        this.emitUIEvent(
            PriceBreakdownUIEvent.OpenPaymentPlanDetail(
                installments = selectedTermPlans.installments,
                paymentTimeline = selectedTermPlans.paymentTimeline,
                termPlan = selectedTermPlans.termPlan,
                deposit = selectedTermPlans.deposit,
            )
        )
    }

    /**
     * Ignores plans with UNDEFINED installments and takes the first remaining plan marked
     * preselected. Failing that, it takes the first UPFRONT plan, and failing that, the first
     * remaining plan. For example, with plans [UNDEFINED preselected, A, UPFRONT], the UNDEFINED
     * plan is filtered out, so no preselected plan remains and UPFRONT is returned.
     */
    private fun findPreSelectedTermPlans(): TermPlans? {
        val termPlans = this.priceBreakdown?.termPlans
            ?.filter { it.installments != Installments.UNDEFINED }
            ?: emptyList()

        if (termPlans.isEmpty()) {
            return null
        }

        val preSelectedTermPlans = termPlans.find { it.preselected }

        return when {
            preSelectedTermPlans != null -> {
                preSelectedTermPlans
            }
            else -> {
                termPlans.find { it.installments == Installments.UPFRONT } ?: termPlans.first()
            }
        }
    }

}
