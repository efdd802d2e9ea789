/*
 * Screen state whose content is exactly one case: loading, failure, or a list of items.
 */
package com.soldevik.support.task.cancel.arch.viewmodel

import androidx.compose.runtime.Stable
import com.soldevik.support.task.cancel.ui.items.CancelTaskItem

@Stable
data class CancelTaskState(
    val content: Content
) {

    @Stable
    sealed class Content {
        @Stable
        data object Loading : Content()

        @Stable
        data object Failure : Content()

        /**
         * This is the only case that carries a payload.
         */
        data class Data(val items: List<CancelTaskItem>) : Content()
    }
}
