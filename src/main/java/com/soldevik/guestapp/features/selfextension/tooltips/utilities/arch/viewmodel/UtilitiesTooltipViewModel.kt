/*
 * Turns a Utilities breakdown into the tooltip's body text and closes the tooltip on request.
 * LoadData keeps only the entries paid by BG and maps each one's type to its string through
 * getResources. If none match, it emits a persisted close event. Otherwise it emits a state whose
 * body is the heading followed by the joined names. GotItClicked emits a plain close event, while
 * an empty load uses the persisted variant.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.utilities.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.core.platform.resources.beautifiedJoin
import com.soldevik.enums.selfextension.UtilitiesBreakdownPaidBy
import com.soldevik.guestapp.features.selfextension.R
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.Utilities
import com.soldevik.guestapp.features.selfextension.tooltips.utilities.models.getResources
import com.soldevik.viewmodel.BaseViewModel

import javax.inject.Inject

class UtilitiesTooltipViewModel @Inject constructor() :
    BaseViewModel<UtilitiesTooltipState, UtilitiesTooltipIntent, UtilitiesTooltipUIEvent>() {

    override fun initialState(): UtilitiesTooltipState = UtilitiesTooltipState(TextResource.fromText(""))

    override suspend fun handleIntent(intent: UtilitiesTooltipIntent) {
        when (intent) {
            is UtilitiesTooltipIntent.LoadData -> handleLoadData(intent.utilities)
            UtilitiesTooltipIntent.GotItClicked -> handleGotItClicked()
        }
    }

    private fun handleLoadData(utilities: Utilities) {
        // Entries with any other paidBy value are dropped, and the breakdown's order is kept. For
        // example, WATER by BG, POWER by another payer and TELCO by BG leave WATER then TELCO.
        val utilitiesIncludedCodes = utilities.breakdown.filter { it.paidBy == UtilitiesBreakdownPaidBy.BG }
        val utilitiesIncludedList: List<TextResource> = utilitiesIncludedCodes.map {
            // A type with no matching resource entry gets the UNDEFINED text rather than failing.
            TextResource.fromStringId(it.type.getResources().textResId)
        }
        // With no BG-paid entries, the tooltip closes instead of showing the heading alone. Load
        // runs before the screen listens, so the close is kept until it does.
        if (utilitiesIncludedList.isEmpty()) {
            emitPersistedUIEvent(UtilitiesTooltipUIEvent.CloseScreen)
            return
        }
        val textResource: TextResource = TextResource.builder()
            .append(R.string.self_extension_calendar_utilities_includes_cost)
            .append(utilitiesIncludedList.beautifiedJoin())
        emitState(
            currentState.copy(body = textResource)
        )
    }

    private fun handleGotItClicked() {
        // This is not the persisted variant used for an empty load.
        emitUIEvent(UtilitiesTooltipUIEvent.CloseScreen)
    }
}
