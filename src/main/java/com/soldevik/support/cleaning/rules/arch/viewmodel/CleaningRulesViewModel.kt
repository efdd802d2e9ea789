/*
 * Loads the cleaning configuration when a LoadData intent arrives and turns it into state. The
 * view model formats the configured time frame into from and to strings and picks a cancellation
 * offset by cleaning type. Both values are then written to state in one update. If no
 * configuration is available, it uses the default time frame and the fallback offset.
 */
package com.soldevik.support.cleaning.rules.arch.viewmodel

import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import com.soldevik.interactor.produce
import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase
import com.soldevik.support.cleaning.models.CleaningTimeFrame
import com.soldevik.support.cleaning.models.CleaningType
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.Timeslot
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class CleaningRulesViewModel @Inject constructor(
    private val observeCleaningConfigurationUseCase: ObserveCleaningConfigurationUseCase,
    private val timeFormatter: TimeFormatter
) : BaseViewModel<CleaningRulesState, CleaningRulesIntent, CleaningRulesUIEvent>() {

    /**
     * The state holds an empty timeslot and a zero offset until the first LoadData intent has been
     * handled.
     */
    override fun initialState(): CleaningRulesState = CleaningRulesState(
        timeslot = Timeslot("", ""),
        cancelHoursOffset = 0
    )

    override suspend fun handleIntent(intent: CleaningRulesIntent) {
        when (intent) {
            is LoadData -> handleLoadData(intent.cleaningType)
        }
    }

    private suspend fun handleLoadData(cleaningType: String) {
        // firstOrNull stops collecting after the first emission. Later configuration changes only
        // reach the state when another LoadData intent is handled.
        val cleaningConfiguration = observeCleaningConfigurationUseCase
            .produce()
            .firstOrNull()
        val configuration = cleaningConfiguration?.configuration

        val timeFrame = configuration?.timeFrame ?: CleaningTimeFrame.DEFAULT
        val fromTimeString = timeFormatter.formatTime(timeFrame.from)
        val toTimeString = timeFormatter.formatTime(timeFrame.to)

        // The null check comes first, so configuration is non-null in the later branches. For
        // example, a null configuration gives 48 whatever the type. Any type string other than the
        // ad hoc value, including an unknown one, uses the periodical offset.
        val cancelHoursOffset = when {
            configuration == null -> defaultCancelHoursOffset
            cleaningType == CleaningType.AD_HOC.value -> configuration.adHoc.cancelHoursOffset
            else -> configuration.periodical.cancelHoursOffset
        }

        // Replacing both fields in a single copy keeps the timeslot and the offset from ever
        // coming from different loads.
        emitStateSafe {
            it.copy(
                timeslot = Timeslot(fromTimeString, toTimeString),
                cancelHoursOffset = cancelHoursOffset
            )
        }
    }

    companion object {
        // This is used as fallback when no configuration is available
        const val defaultCancelHoursOffset = 48
    }
}
