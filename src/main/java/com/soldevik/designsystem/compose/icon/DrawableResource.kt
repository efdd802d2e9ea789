/*
 * Typed wrappers around drawable resource ids let an API such as BgIcon accept only one kind while
 * the sealed base still exposes resId. IconWithBackground wraps a BgIcon, and its own resId
 * defaults to that icon's id.
 */
package com.soldevik.designsystem.compose.icon

import androidx.annotation.DrawableRes

sealed class DrawableResource(open val resId: Int) {
    data class BgIcon(@DrawableRes override val resId: Int) : DrawableResource(resId)
    data class Illustration(@DrawableRes override val resId: Int) : DrawableResource(resId)
    data class AnimatedIllustration(@DrawableRes override val resId: Int) : DrawableResource(resId)
    data class IconWithBackground(
        val bgIcon: BgIcon,
        @DrawableRes override val resId: Int = bgIcon.resId,
    ) : DrawableResource(bgIcon.resId)
}
