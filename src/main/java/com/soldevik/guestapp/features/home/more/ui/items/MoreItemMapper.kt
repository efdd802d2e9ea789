/*
 * Contract for turning an ordered list of item types into display rows.
 */
package com.soldevik.guestapp.features.home.more.ui.items

import com.soldevik.guestapp.features.home.more.MoreItemType

interface MoreItemMapper {
    fun map(itemTypes: List<MoreItemType>): List<MoreItem>
}
