/*
 * Models rows for the cancel-task screen, such as a generic row pairing a resource title with body
 * text.
 */
package com.soldevik.support.task.cancel.ui.items

import androidx.annotation.StringRes
import com.soldevik.core.platform.resources.TextResource

sealed class CancelTaskItem {
    data class Generic(
        @StringRes val titleId: Int,
        val body: TextResource
    ) : CancelTaskItem()
}
