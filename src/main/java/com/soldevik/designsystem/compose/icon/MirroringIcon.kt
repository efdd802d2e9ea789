/*
 * Picks a drawable from the current layout direction, so arrows point the right way in
 * right-to-left layouts. The back and caret helpers wrap that choice in DrawableResource.BgIcon.
 */
package com.soldevik.designsystem.compose.icon

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import com.soldevik.designsystem.R

@Composable
fun mirroringIcon(
    @DrawableRes ltrIcon: Int,
    @DrawableRes rtlIcon: Int,
) = when (LocalLayoutDirection.current) {
    // LayoutDirection has only Ltr and Rtl, so the else branch means Rtl.
    LayoutDirection.Ltr -> ltrIcon
    else -> rtlIcon
}

@Composable
fun mirroringBackIcon() = DrawableResource.BgIcon(
    mirroringIcon(
        ltrIcon = R.drawable.vd_arrow_left,
        rtlIcon = R.drawable.vd_arrow_right,
    ),
)

@Composable
fun mirroringCarretIcon() = DrawableResource.BgIcon(
    mirroringIcon(
        ltrIcon = R.drawable.vd_arrow_chevron_right,
        rtlIcon = R.drawable.vd_arrow_chevron_left,
    ),
)
