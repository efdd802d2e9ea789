/*
 * Defines the closed set of row kinds the support landing list can show; each subclass carries its
 * own display data, and the prompt rows' counter may be null.
 */
package com.soldevik.support.landing.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.label.BgLabelStyle

sealed class SupportItem {
    data object ScheduledTasksTitle : SupportItem()

    data class CleaningPrompt(
        val counter: String?,
        val body: TextResource
    ) : SupportItem()

    data class SupportChatPrompt(
        val counter: String?,
        val body: TextResource
    ): SupportItem()

    /**
     * A task row; its status text travels with its label style, along with an enabled flag.
     */
    data class Task(
        val id: String,
        val title: TextResource,
        val description: TextResource,
        val status: TextResource,
        val statusLabelStyle: BgLabelStyle,
        val enabled: Boolean
    ) : SupportItem()
}
