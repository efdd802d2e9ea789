/*
 * Describes a badge style that shows an icon on a background, using a small background and a 10 dp
 * icon by default.
 */
package com.soldevik.designsystem.compose.badge

import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource

public data class Accent(
    public val icon: DrawableResource.IconWithBackground,
    public val backgroundSize: BgIconSize = BgIconSize.Small,
    public val iconSize: BgIconSize = BgIconSize.Custom(10.dp),
) : BadgeType()
