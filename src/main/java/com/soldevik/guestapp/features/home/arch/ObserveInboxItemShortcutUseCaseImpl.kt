/*
 * Turns the current reservation's stored sticky components into a stream of single inbox
 * shortcuts. doWork loads the reservation once, then follows its component list from the local
 * repo. For each list, reduceToMostImportant picks one winner and asks the hide use case to hide
 * the others. Lists with no visible component emit nothing.
 */
package com.soldevik.guestapp.features.home.arch

import androidx.annotation.VisibleForTesting
import com.soldevik.enums.StickyComponentType
import com.soldevik.guestapp.database.sticky.StickyComponentEntity
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.stickycomponent.StickyComponent
import com.soldevik.stickycomponent.arch.HideStickyComponentUseCase
import com.soldevik.stickycomponent.arch.local.StickyComponentsLocalRepo
import com.soldevik.stickycomponent.models.StickyComponentMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest

/**
 * Observes the sticky components of the current reservation and emits the most
 * important visible one as the inbox shortcut.
 *
 * Every other visible component is hidden.
 *
 * "Most important" follows a fixed priority order: Overall Feedback, then
 * Check-in Feedback. Any other type ranks lowest. Among components of equal
 * importance, the first one wins.
 */
class ObserveInboxItemShortcutUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val hideStickyComponentUseCase: HideStickyComponentUseCase,
    @VisibleForTesting private val stickyComponentsLocalRepo: StickyComponentsLocalRepo,
    private val stickyComponentMapper: StickyComponentMapper
) : BaseFlowUseCase<StickyComponent, Unit>(), ObserveInboxItemShortcutUseCase {

    /**
     * Lower numbers rank higher; types not listed here get size + 1, which is 3, placing them
     * below both.
     */
    @Suppress("MagicNumber")
    @VisibleForTesting
    internal val stickyComponentImportance = mapOf(
        StickyComponentType.OVERALL_FEEDBACK to 1,
        StickyComponentType.CHECK_IN_FEEDBACK to 2
    )

    /**
     * Supplies the IO dispatcher to the base use case.
     */
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override fun doWork(params: Unit): Flow<StickyComponent> = flow {
        // A failed reservation lookup throws here and ends the flow.
        emit(getReservationUseCase(Unit).getOrThrow())
    }.flatMapLatest { reservation ->
        stickyComponentsLocalRepo
            .observeStickyComponents(reservation.id)
            .mapLatest { reduceToMostImportant(it) }
    }.filterNotNull()

    @Suppress("MagicNumber")
    private suspend fun reduceToMostImportant(
        entities: List<StickyComponentEntity>
    ): StickyComponent? {
        // Hidden entities are dropped before mapping, so they never compete or get hidden again.
        val visible = entities
            .filter { it.isVisible }
            .map { stickyComponentMapper.map(it) }

        // Example: types CHECK_IN_FEEDBACK, OVERALL_FEEDBACK, other rank 2, 1, 3, so
        // OVERALL_FEEDBACK wins; an empty list yields null.
        val mostImportant = visible.minByOrNull { component ->
            stickyComponentImportance
                .getOrDefault(component.componentType, stickyComponentImportance.size + 1)
        }

        // minus removes only the first element equal to the winner; its nullable argument makes
        // the result nullable, hence filterNotNull.
        visible.minus(mostImportant)
            .filterNotNull()
            .forEach { component ->
                hideStickyComponentUseCase(
                    HideStickyComponentUseCase.Params(component.itemId)
                )
            }

        // mapLatest cancels this call if a newer list arrives, so hiding may stop partway.
        return mostImportant
    }
}
