/*
 * Turns MoreItemType values into MoreItem rows one for one, keeping input order, by routing each
 * type to the builder for its variant. Generic and logout rows take their title string id from the
 * type's moreItemResources, while the two version types get hand-built text with a fixed version
 * string. Because the when in map is exhaustive without an else, a new item type will not compile
 * until it is routed here.
 */
package com.soldevik.guestapp.features.home.more.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.R
import com.soldevik.guestapp.features.home.more.MoreItemType
import com.soldevik.guestapp.features.home.more.MoreItemType.ABOUT
import com.soldevik.guestapp.features.home.more.MoreItemType.DEV_TOOLS
import com.soldevik.guestapp.features.home.more.MoreItemType.LANGUAGE
import com.soldevik.guestapp.features.home.more.MoreItemType.LATEST_APP_VERSION
import com.soldevik.guestapp.features.home.more.MoreItemType.LOGOUT
import com.soldevik.guestapp.features.home.more.MoreItemType.MY_BOOKINGS
import com.soldevik.guestapp.features.home.more.MoreItemType.TERMS_AND_CONDITIONS
import com.soldevik.guestapp.features.home.more.MoreItemType.UPDATE_APP_VERSION
import com.soldevik.guestapp.features.home.more.moreItemResources

class MoreItemMapperImpl : MoreItemMapper {
    /**
     * An empty list maps to an empty list, and duplicate types yield duplicate rows, since nothing
     * is filtered.
     */
    override fun map(itemTypes: List<MoreItemType>): List<MoreItem> =
        itemTypes.map { moreItemType ->
            when (moreItemType) {
                MY_BOOKINGS,
                TERMS_AND_CONDITIONS,
                ABOUT,
                DEV_TOOLS,
                LANGUAGE,
                ->
                    mapGenericMoreItem(moreItemType)

                LATEST_APP_VERSION,
                UPDATE_APP_VERSION,
                ->
                    mapAppVersionItem(moreItemType)

                LOGOUT ->
                    mapLogOutMoreItem(moreItemType)
            }
        }

    private fun mapGenericMoreItem(
        moreItemType: MoreItemType,
    ) = moreItemType.moreItemResources.let { moreItemResources ->
        MoreItem.GenericMoreItem(
            moreItemType = moreItemType,
            title = TextResource.fromStringId(moreItemResources.titleId),
        )
    }

    /**
     * Only map calls this, and only with the two version types, so the else branch, which throws
     * IllegalStateException through error, is not reached from map.
     */
    private fun mapAppVersionItem(
        moreItemType: MoreItemType,
    ) = when (moreItemType) {
        // Latest version: there is no title, the version text built from more_app_version_title
        // and "2.50.0" is the subtitle, and the update button is hidden.
        LATEST_APP_VERSION -> {
            MoreItem.AppVersionMoreItem(
                moreItemType = moreItemType,
                title = null,
                subtitle = TextResource.fromStringId(
                    R.string.more_app_version_title,
                    "2.50.0",
                ),
                isUpdateButtonVisible = false,
            )
        }

        // Update available: the version text moves to the title, the subtitle announces the
        // update, and the update button is shown.
        UPDATE_APP_VERSION -> {
            MoreItem.AppVersionMoreItem(
                moreItemType = moreItemType,
                title = TextResource.fromStringId(
                    R.string.more_app_version_title,
                    "2.50.0",
                ),
                subtitle = TextResource.fromStringId(
                    R.string.more_update_available_notification,
                ),
                isUpdateButtonVisible = true,
            )
        }

        else ->
            error("$moreItemType can not be mapped to ${MoreItem.AppVersionMoreItem::class.simpleName}")
    }

    /**
     * Same shape as mapGenericMoreItem but yields the LogOutMoreItem variant, which the screen can
     * tell apart by type.
     */
    private fun mapLogOutMoreItem(
        moreItemType: MoreItemType,
    ) = moreItemType.moreItemResources.let { moreItemResources ->
        MoreItem.LogOutMoreItem(
            moreItemType = moreItemType,
            title = TextResource.fromStringId(moreItemResources.titleId),
        )
    }
}
