/*
 * Loads the cleaning configuration when a load intent arrives, and then either asks the screen to
 * navigate up or publishes the mapped service rows. State starts with an empty list, and the
 * mapper turns the configuration's services into rows before they are copied into state.
 */
package com.soldevik.support.cleaning.schedulecleaning.services.arch.viewmodel

import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase
import com.soldevik.support.cleaning.schedulecleaning.services.ui.items.CleaningServiceItemMapper
import com.soldevik.viewmodel.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class CleaningServicesViewModel @Inject constructor(
    private val observeCleaningConfigurationUseCase: ObserveCleaningConfigurationUseCase,
    private val cleaningServiceItemMapper: CleaningServiceItemMapper,
) : BaseViewModel<CleaningServicesState, CleaningServicesIntent, CleaningServicesUIEvent>() {

    override fun initialState() = CleaningServicesState(
        items = emptyList(),
    )

    override suspend fun handleIntent(intent: CleaningServicesIntent) {
        return when (intent) {
            LoadData -> handleLoadData()
        }
    }

    private suspend fun handleLoadData() {
        // first() suspends until the flow emits once and then stops collecting, so later
        // configuration changes do not refresh this screen.
        val configuration = observeCleaningConfigurationUseCase.produce(Unit).first()
        if (!configuration.enabled) {
            emitPersistedUIEvent(NavigateUp)
            return
        }

        // A missing configuration payload becomes an empty list, so the screen shows no rows
        // instead of failing.
        val services = configuration.configuration?.services ?: emptyList()
        val items = cleaningServiceItemMapper.mapToCleaningServiceItem(services = services)
        emitStateSafe { currentState ->
            currentState.copy(items = items)
        }
    }
}
