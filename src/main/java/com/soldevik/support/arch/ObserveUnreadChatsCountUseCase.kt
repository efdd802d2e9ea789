/*
 * Declares a parameterless use case whose flow emits integer values.
 */
package com.soldevik.support.arch

import com.soldevik.interactor.FlowUseCase

interface ObserveUnreadChatsCountUseCase : FlowUseCase<Int, Unit>
