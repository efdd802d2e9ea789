/*
 * Models a toolbar action as one of three cases: none, a titled button, or a BgIcon image.
 */
package com.soldevik.designsystem.compose.toolbar

import com.soldevik.designsystem.compose.icon.DrawableResource

sealed class ActionMethod {
    data object NoAction : ActionMethod()

    data class Button(val title: String) : ActionMethod()

    data class Icon(val icon: DrawableResource.BgIcon) : ActionMethod()
}
