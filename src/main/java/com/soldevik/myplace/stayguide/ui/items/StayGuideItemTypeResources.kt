/*
 * Attaches an icon, a button label and one or more paragraph string resources to each stay guide
 * item kind. Lookup goes through the resources extension, which returns the first entry whose type
 * matches. So each StayGuideItemType must be the type of exactly one entry.
 */
package com.soldevik.myplace.stayguide.ui.items

import androidx.annotation.StringRes
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.guestapp.features.myplace.R

/**
 * The paragraphs list holds string resource ids in display order, so screens iterate it rather
 * than reading a single id.
 */
enum class StayGuideItemTypeResources(
    val type: StayGuideItemType,
    val icon: DrawableResource.BgIcon,
    @StringRes
    val button: Int,
    @StringRes
    val paragraphs: List<Int>,
) {
    /**
     * Removing an entry, or giving it another type, makes the resources lookup for that kind throw
     * NoSuchElementException.
     */
    WIFI(
        type = StayGuideItemType.WIFI,
        icon = Icons.wifiStateOnBold,
        button = R.string.my_place_stay_guide_item_wifi_button,
        paragraphs = listOf(R.string.my_place_stay_guide_item_wifi_description),
    ),
    PARKING(
        type = StayGuideItemType.PARKING,
        icon = Icons.parkingBold,
        button = R.string.my_place_stay_guide_item_parking_button,
        paragraphs = listOf(R.string.my_place_stay_guide_item_parking_description),
    ),
    PACKAGES(
        type = StayGuideItemType.PACKAGES,
        icon = Icons.packageBold,
        button = R.string.my_place_stay_guide_item_packages_button,
        paragraphs = listOf(R.string.my_place_stay_guide_item_packages_description),
    ),
    GARBAGE(
        type = StayGuideItemType.GARBAGE,
        icon = Icons.garbageBold,
        button = R.string.my_place_stay_guide_item_garbage_button,
        paragraphs = listOf(R.string.my_place_stay_guide_item_garbage_description),
    ),
    AMENITIES(
        type = StayGuideItemType.AMENITIES,
        icon = Icons.sofaBold,
        button = R.string.my_place_stay_guide_item_amenities_button,
        paragraphs = listOf(R.string.my_place_stay_guide_item_amenities_description),
    ),
    /**
     * SUPPORT is the only entry with two paragraphs; description1 comes before description2.
     */
    SUPPORT(
        type = StayGuideItemType.SUPPORT,
        icon = Icons.houseHeartBold,
        button = R.string.my_place_stay_guide_item_support_button,
        paragraphs = listOf(
            R.string.my_place_stay_guide_item_support_description1,
            R.string.my_place_stay_guide_item_support_description2,
        ),
    ),
}
