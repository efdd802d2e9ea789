/*
 * Records a sticky component in local storage for an inbox item the first time that item is
 * initialized. The run path looks up the item id in the repository, maps the inbox item type
 * through the mapper, and inserts an entity only when no record exists yet and the type maps to
 * something other than UNDEFINED.
 */
package com.soldevik.stickycomponent.arch

import com.soldevik.enums.StickyComponentType
import com.soldevik.guestapp.database.sticky.StickyComponentEntity
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.stickycomponent.arch.local.StickyComponentsLocalRepo
import com.soldevik.stickycomponent.models.StickyComponentMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class InitStickyComponentUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val stickyComponentsLocalRepo: StickyComponentsLocalRepo,
    private val stickyComponentMapper: StickyComponentMapper
) : InitStickyComponentUseCase, BaseNoResultUseCase<InitStickyComponentUseCase.Params>() {
    /**
     * Gives this use case the IO dispatcher from the injected dispatchers.
     */
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: InitStickyComponentUseCase.Params) {
        // Returns early for items that already have a record, so a repeated call never replaces a
        // stored visibility.
        if (isInitialized(params.itemId)) return

        val type = stickyComponentMapper.mapStickyComponentType(
            params.inboxItemType
        )
        // Types the mapper cannot place get no record at all.
        if (type == StickyComponentType.UNDEFINED) return

        // An unread item starts visible, and a read one is stored hidden.
        stickyComponentsLocalRepo.insert(
            StickyComponentEntity(
                itemId = params.itemId,
                reservationId = params.reservationId,
                componentType = type,
                isVisible = !params.isRead
            )
        )
    }

    private suspend fun isInitialized(itemId: Int): Boolean {
        return stickyComponentsLocalRepo.findStickyComponent(itemId) != null
    }
}
