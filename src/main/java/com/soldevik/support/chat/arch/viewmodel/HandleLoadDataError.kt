/*
 * Hands a load failure to the view model's exception handler and emits nothing to the collector.
 */
package com.soldevik.support.chat.arch.viewmodel

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Unit>.handleLoadDataError(
    viewModel: SupportChatViewModel,
    throwable: Throwable,
) {
    viewModel.onException(throwable = throwable)
}
