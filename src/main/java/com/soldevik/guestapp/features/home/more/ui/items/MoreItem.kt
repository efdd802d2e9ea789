/*
 * Models the rows of the More list as a closed set of variants, each carrying its MoreItemType;
 * the app version row has an optional title and subtitle and a flag for its update button.
 */
package com.soldevik.guestapp.features.home.more.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.features.home.more.MoreItemType

sealed class MoreItem {
    data class LogOutMoreItem(
        val moreItemType: MoreItemType,
        val title: TextResource,
    ) : MoreItem()

    data class GenericMoreItem(
        val moreItemType: MoreItemType,
        val title: TextResource,
    ) : MoreItem()

    data class AppVersionMoreItem(
        val moreItemType: MoreItemType,
        val title: TextResource?,
        val subtitle: TextResource?,
        val isUpdateButtonVisible: Boolean,
    ) : MoreItem()
}
