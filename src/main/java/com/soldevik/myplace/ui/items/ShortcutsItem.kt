/*
 * Sealed set of shortcut entries, so a when over them must handle every kind. Each variant holds
 * only the data its entry needs.
 */
package com.soldevik.myplace.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.icon.DrawableResource

sealed class ShortcutsItem {
    data class MoveIn(
        val icon: DrawableResource.Illustration,
        val title: TextResource,
        val description: Int,
        val button: Int?,
    ) : ShortcutsItem()

    data class MoveOut(
        val inboxItemId: Int?,
        val title: TextResource,
        val description: TextResource,
        val button: Int?,
    ) : ShortcutsItem()

    data class ScheduleCleaning(
        val description: TextResource,
    ) : ShortcutsItem()

    /**
     * EssentialStayGuide carries no data, so one shared instance serves every use.
     */
    data object EssentialStayGuide : ShortcutsItem()
}
