/*
 * Models rows for a session list; each SessionInstance row pairs a display text with a detailed
 * formatted price.
 */
package com.soldevik.support.cleaning.schedulecleaning.sessionlist.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.priceformatter.DetailedFormattedPrice

sealed class SessionListItem {

    data class SessionInstance(
        val text: TextResource,
        val price: DetailedFormattedPrice
    ) : SessionListItem()

}
