/*
 * Models the rows of the amenities section; the generic row carries an icon, a title and a type
 * string.
 */
package com.soldevik.myplace.ui.items

import com.soldevik.designsystem.compose.icon.DrawableResource

sealed class AmenitySectionItem {

    data class GenericAmenitySectionItem(
        val icon: DrawableResource.BgIcon,
        val title: String,
        val type: String,
    ) : AmenitySectionItem()
}
