/*
 * Models the trailing cell accessory as either a fixed chevron or a flat icon.
 */
package com.soldevik.designsystem.compose.cell

import com.soldevik.designsystem.compose.icon.DrawableResource

sealed class CellEndAccessory {

    data object Chevron : CellEndAccessory()

    data class FlatIcon(val icon: DrawableResource.BgIcon) : CellEndAccessory()
}
