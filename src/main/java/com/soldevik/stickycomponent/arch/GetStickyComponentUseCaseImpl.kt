/*
 * Streams whether the sticky component of one injected type is visible for the current
 * reservation. doWork first fetches the reservation id through GetReservationUseCase. It then
 * switches to the local repository's stream of component entities for that id. Each emitted list
 * is reduced to a Visible state carrying the item id, or to Invisible.
 */
package com.soldevik.stickycomponent.arch

import com.soldevik.enums.StickyComponentType
import com.soldevik.guestapp.database.sticky.StickyComponentEntity
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.stickycomponent.arch.local.StickyComponentsLocalRepo

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

class GetStickyComponentUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val componentType: StickyComponentType,
    private val stickyComponentsLocalRepo: StickyComponentsLocalRepo,
    private val getReservationUseCase: GetReservationUseCase
) : BaseFlowUseCase<StickyComponentState, Unit>(), GetStickyComponentUseCase {

    /**
     * Runs the reservation lookup and the repository stream on the io dispatcher rather than the
     * caller's.
     */
    override val dispatcher get() = appCoroutineDispatchers.io

    override fun doWork(params: Unit): Flow<StickyComponentState> {
        return flow {
            // A failed reservation lookup throws here and ends the returned flow with that error
            // instead of emitting any state.
            getReservationUseCase(Unit).getOrThrow().id.also {
                emit(it)
            }
        }.transformLatest { selectedReservationId ->
            emitAll(observeStickyComponentState(selectedReservationId))
        }
    }

    private fun observeStickyComponentState(selectedReservationId: String): Flow<StickyComponentState> {
        return stickyComponentsLocalRepo
            .observeStickyComponents(selectedReservationId)
            .mapLatest { stickyComponentEntities: List<StickyComponentEntity> ->
                stickyComponentEntities.find {
                    // Only the first entity whose type equals the injected componentType counts;
                    // later entries of that type are ignored.
                    it.componentType == componentType
                }.let { stickyComponentEntity ->
                    when {
                        // No stored entity of this type, as with an empty list, is reported as
                        // Invisible, the same as a hidden one.
                        stickyComponentEntity == null -> {
                            StickyComponentState.Invisible
                        }

                        stickyComponentEntity.isVisible -> {
                            StickyComponentState.Visible(itemId = stickyComponentEntity.itemId)
                        }

                        else -> {
                            StickyComponentState.Invisible
                        }
                    }
                }
            }
    }
}
