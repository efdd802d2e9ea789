/*
 * Describes the accessory at the start of an inbox cell: caller-supplied composable content, or an
 * icon with a background and an optional badge.
 */
package com.soldevik.designsystem.compose.inboxcell

import androidx.compose.runtime.Composable
import com.soldevik.designsystem.compose.badge.BadgeType
import com.soldevik.designsystem.compose.icon.DrawableResource

sealed class InboxCellStartAccessory {
    /**
     * A plain class, so two instances are equal only if they are the same object; the default
     * lambda draws nothing.
     */
    class Custom(val content: @Composable () -> Unit = {}) : InboxCellStartAccessory()
    data class ElevatedIcon(val icon: DrawableResource.IconWithBackground, val badgeType: BadgeType? = null) : InboxCellStartAccessory()
}
