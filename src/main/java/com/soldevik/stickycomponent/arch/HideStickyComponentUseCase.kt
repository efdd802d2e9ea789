/*
 * Declares a no-result use case whose parameters name one item id.
 */
package com.soldevik.stickycomponent.arch

import com.soldevik.interactor.NoResultUseCase

interface HideStickyComponentUseCase : NoResultUseCase<HideStickyComponentUseCase.Params> {

    data class Params(val itemId: Int)
}
