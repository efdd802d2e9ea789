/*
 * Contract for resolving the reservation's self-extension flow state.
 */
package com.soldevik.extensibility.arch

import com.soldevik.interactor.ResultUseCase

interface GetExtensionFlowStateUseCase :
    ResultUseCase<ExtensionFlowState, Unit>
