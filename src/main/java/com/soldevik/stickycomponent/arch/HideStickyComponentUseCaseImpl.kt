/*
 * Hides a sticky component by writing a false visibility flag for the given item id to the local
 * repository on the io dispatcher.
 */
package com.soldevik.stickycomponent.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.stickycomponent.arch.local.StickyComponentsLocalRepo

import javax.inject.Inject

class HideStickyComponentUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val stickyComponentsLocalRepo: StickyComponentsLocalRepo
) : BaseNoResultUseCase<HideStickyComponentUseCase.Params>(), HideStickyComponentUseCase {

    override val dispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: HideStickyComponentUseCase.Params) {
        // GetStickyComponentUseCaseImpl maps a stored entity with a false flag to Invisible, the
        // same state as having no entity at all.
        stickyComponentsLocalRepo.updateStickyComponentVisibility(
            itemId = params.itemId,
            isVisible = false
        )
    }
}
