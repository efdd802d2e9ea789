/*
 * Turns the cleaning configuration's services and currency into price rows for the prices screen.
 * A LoadData intent goes through handleIntent to handleLoadData, which reads one configuration
 * value. It then either replaces the state's items or, when cleaning is disabled or has no
 * configuration, emits NavigateUp as a persisted event.
 */
package com.soldevik.support.cleaning.schedulecleaning.prices.arch.viewmodel

import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase
import com.soldevik.support.cleaning.schedulecleaning.prices.ui.items.CleaningPricesItemMapper
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class CleaningPricesViewModel @Inject constructor(
    private val observeCleaningConfigurationUseCase: ObserveCleaningConfigurationUseCase,
    private val cleaningPricesItemMapper: CleaningPricesItemMapper
) : BaseViewModel<CleaningPricesState, CleaningPricesIntent, CleaningPricesUIEvent>() {

    override fun initialState(): CleaningPricesState {
        return CleaningPricesState(emptyList())
    }

    override suspend fun handleIntent(intent: CleaningPricesIntent) {
        when (intent) {
            // LoadData is matched as an object by equality, so any new intent subclass needs its
            // own branch here to keep the when exhaustive.
            LoadData -> handleLoadData()
        }
    }

    private suspend fun handleLoadData() {
        val cleaningConfiguration = observeCleaningConfigurationUseCase.produce(Unit)
            .first()

        // Both conditions must hold; an enabled flag paired with a null configuration still sends
        // the user back.
        if (cleaningConfiguration.enabled && cleaningConfiguration.configuration != null) {
            val cleaningConfigurationValue = cleaningConfiguration.configuration!!
            val cleaningServices = cleaningConfigurationValue.services
            val currency = cleaningConfigurationValue.currency
            val items = cleaningPricesItemMapper.mapToCleaningPricesItems(
                currency = currency,
                services = cleaningServices
            )
            emitStateSafe { currentState ->
                currentState.copy(items = items)
            }
        } else {
            emitPersistedUIEvent(NavigateUp)
        }
    }
}
