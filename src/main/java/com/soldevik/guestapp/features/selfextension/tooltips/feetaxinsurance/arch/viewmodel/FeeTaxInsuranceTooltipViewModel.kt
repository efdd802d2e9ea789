/*
 * Drives the fee, tax and insurance tooltip. LoadData maps the given TermPlan into display rows
 * and publishes them as the new state, while GotItClicked emits a one-off CloseScreen event. The
 * state starts with no rows, so nothing is listed until a LoadData intent has been handled.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.arch.viewmodel

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.TermPlan
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.models.FeeTaxInsuranceTooltipItemMapper
import com.soldevik.viewmodel.BaseViewModel

import javax.inject.Inject

internal class FeeTaxInsuranceTooltipViewModel @Inject constructor(
    private val mapper: FeeTaxInsuranceTooltipItemMapper
) : BaseViewModel<FeeTaxInsuranceTooltipState, FeeTaxInsuranceTooltipIntent, FeeTaxInsuranceTooltipUIEvent>() {

    override fun initialState(): FeeTaxInsuranceTooltipState {
        return FeeTaxInsuranceTooltipState(items = emptyList())
    }

    override suspend fun handleIntent(intent: FeeTaxInsuranceTooltipIntent) {
        when (intent) {
            is FeeTaxInsuranceTooltipIntent.LoadData -> handleLoadData(intent.termPlan)
            FeeTaxInsuranceTooltipIntent.GotItClicked -> handleGotItClicked()
        }
    }

    private fun handleLoadData(termPlan: TermPlan) {
        // Replaces the rows rather than appending to them, so a repeated LoadData shows only the
        // latest plan.
        emitState(currentState.copy(items = mapper.map(termPlan)))
    }

    private fun handleGotItClicked() {
        emitUIEvent(FeeTaxInsuranceTooltipUIEvent.CloseScreen)
    }
}
