/*
 * Models the leading cell accessory as an elevated icon with an optional badge, a flat icon, a
 * thumbnail illustration, or custom composable content.
 */
package com.soldevik.designsystem.compose.cell

import androidx.compose.runtime.Composable

import com.soldevik.designsystem.compose.badge.BadgeType
import com.soldevik.designsystem.compose.icon.DrawableResource

sealed class CellStartAccessory {

    data class ElevatedIcon(
        val icon: DrawableResource.IconWithBackground,
        val badgeType: BadgeType? = null,
    ) : CellStartAccessory()

    data class FlatIcon(val icon: DrawableResource.BgIcon) : CellStartAccessory()

    data class ThumbnailIcon(val icon: DrawableResource.Illustration) : CellStartAccessory()

    /**
     * Not a data class, so two instances are equal only if they are the same object.
     */
    class Custom(
        val content: @Composable () -> Unit = {},
    ) : CellStartAccessory()
}
