/*
 * Fixed icon and localized title for each of the five detail types that have their own
 * presentation. The resources extension searches these entries by detailType, so a type listed
 * here always replaces the server-supplied title with the string resource. A type not listed here
 * falls through to UndefinedDetailTypeResources.
 */
package com.soldevik.guestapp.features.myplace.propertyinfo.models

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.enums.DetailType
import com.soldevik.guestapp.features.myplace.R

/**
 * Each entry maps a distinct DetailType, so the search by type finds at most one match; adding a
 * new entry requires an unused DetailType.
 */
internal enum class FixedDetailTypeResources(
    val detailType: DetailType,
    override val icon: DrawableResource.BgIcon,
    override val title: TextResource,
) : DetailTypeResources {
    GARBAGE(
        detailType = DetailType.GARBAGE,
        icon = Icons.garbage,
        title = TextResource.fromStringId(R.string.my_place_know_your_place_garbage_title),
    ),
    RULES(
        detailType = DetailType.RULES,
        icon = Icons.notesHouse,
        title = TextResource.fromStringId(R.string.my_place_know_your_place_rules_title),
    ),
    CONTRACT(
        detailType = DetailType.CONTRACT,
        icon = Icons.file,
        title = TextResource.fromStringId(R.string.my_place_know_your_place_contract_title),
    ),
    DEFECTS(
        detailType = DetailType.DEFECTS,
        icon = Icons.info,
        title = TextResource.fromStringId(R.string.my_place_know_your_place_defects_title),
    ),
    PACKAGE_INFORMATION(
        detailType = DetailType.PACKAGE_INFORMATION,
        icon = Icons.mailbox,
        title = TextResource.fromStringId(R.string.my_place_know_your_place_package_information_title),
    ),
}
