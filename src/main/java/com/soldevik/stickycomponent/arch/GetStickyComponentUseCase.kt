/*
 * Declares a flow use case that takes no input and streams StickyComponentState.
 */
package com.soldevik.stickycomponent.arch

import com.soldevik.interactor.FlowUseCase

interface GetStickyComponentUseCase : FlowUseCase<StickyComponentState, Unit>
