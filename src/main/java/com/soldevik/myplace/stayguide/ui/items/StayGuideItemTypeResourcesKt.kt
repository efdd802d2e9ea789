/*
 * Extension helpers that turn a StayGuideItemType into its resource entry and its Compose content
 * and background colors. Both color functions read theme values, so they can only be called from
 * composable code.
 */
@file:JvmName("StayGuideItemTypeResourcesKt")

package com.soldevik.myplace.stayguide.ui.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette
import com.soldevik.myplace.stayguide.ui.items.StayGuideItemType.AMENITIES
import com.soldevik.myplace.stayguide.ui.items.StayGuideItemType.GARBAGE
import com.soldevik.myplace.stayguide.ui.items.StayGuideItemType.PACKAGES
import com.soldevik.myplace.stayguide.ui.items.StayGuideItemType.PARKING
import com.soldevik.myplace.stayguide.ui.items.StayGuideItemType.SUPPORT
import com.soldevik.myplace.stayguide.ui.items.StayGuideItemType.WIFI

/**
 * Scans the resource entries on each access and throws NoSuchElementException if no entry has this
 * type.
 */
val StayGuideItemType.resources: StayGuideItemTypeResources
    get() = StayGuideItemTypeResources.entries.first { it.type == this }

@Composable
fun StayGuideItemType.toContentColor(): Color = when (this) {
    WIFI -> BgTheme.bgAgnosticColors.agnosticBlueDark
    PARKING -> BgTheme.bgAgnosticColors.agnosticWhite
    PACKAGES -> BgTheme.bgAgnosticColors.agnosticBlueDark
    GARBAGE -> BgTheme.bgAgnosticColors.agnosticWhite
    AMENITIES -> BgTheme.bgAgnosticColors.agnosticBlueDark
    SUPPORT -> BgTheme.bgAgnosticColors.agnosticWhite
}

@Composable
fun StayGuideItemType.toBackgroundColor(): Color = when (this) {
    WIFI -> BgColorPalette.Blue.spindle
    PARKING -> BgTheme.bgAgnosticColors.agnosticBlueDark
    PACKAGES -> BgColorPalette.Yellow.grandis
    GARBAGE -> BgColorPalette.Green.zuccini
    AMENITIES -> BgColorPalette.Green.oceanGreen
    SUPPORT -> BgColorPalette.Red.thunderbird
}
