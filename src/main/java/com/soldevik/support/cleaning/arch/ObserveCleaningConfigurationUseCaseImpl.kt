/*
 * Streams the cleaning configuration for the current reservation: it looks up the reservation
 * once, then follows the local repository's stream for that reservation's id, turning each
 * emission into a CleaningConfiguration.
 */
package com.soldevik.support.cleaning.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.support.cleaning.arch.local.CleaningLocalRepo
import com.soldevik.support.cleaning.models.CleaningConfiguration
import com.soldevik.support.cleaning.models.CleaningConfigurationMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class ObserveCleaningConfigurationUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val cleaningLocalRepo: CleaningLocalRepo,
    private val cleaningConfigurationMapper: CleaningConfigurationMapper,
) : ObserveCleaningConfigurationUseCase,
    BaseFlowUseCase<CleaningConfiguration, Unit>() {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override fun doWork(params: Unit): Flow<CleaningConfiguration> = flow {
        // getOrThrow passes a failed lookup on as an exception, so the flow ends with an error
        // instead of emitting.
        emit(getReservationUseCase(Unit).getOrThrow())
    }.transformLatest {
        // transformLatest would cancel an earlier repository collection if another reservation
        // arrived; here only one is emitted.
        emitAll(cleaningLocalRepo.observeByReservationId(it.id))
    }.map {
        // A null emission means nothing is stored for that reservation, so a disabled
        // configuration with no details is emitted.
        if (it == null) {
            CleaningConfiguration(
                enabled = false,
                configuration = null,
            )
        } else {
            cleaningConfigurationMapper.toCleaningConfiguration(it)
        }
    }
}
