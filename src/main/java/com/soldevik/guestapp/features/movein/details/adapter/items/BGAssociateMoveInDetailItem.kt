/*
 * Models one move-in detail row holding an associate's name, a call label and a phone number. The
 * diff methods treat any two rows of this class as the same row and compare all three fields for
 * content. They also report which parts changed as payload flags, so only the name part or the
 * call button part needs updating.
 */
package com.soldevik.guestapp.features.movein.details.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.adapter.DiffableItem
import com.soldevik.guestapp.features.movein.details.adapter.diff.BGAssociateMoveInDetailItemPayload

data class BGAssociateMoveInDetailItem(
    val fullName: TextResource,
    val callLabel: TextResource,
    val phone: String
) : MoveInDetailItem, DiffableItem {

    override val itemViewType: Int
        get() = MoveInDetailItem.BG_ASSOCIATE_VIEW_TYPE

    override fun areItemsTheSame(newItem: DiffableItem): Boolean {
        // Identity ignores every field, so a new name or phone still counts as the same item, and
        // the differences are left to the content and payload checks.
        return newItem is BGAssociateMoveInDetailItem
    }

    override fun areContentsTheSame(newItem: DiffableItem): Boolean {
        return newItem is BGAssociateMoveInDetailItem && newItem == this
    }

    override fun getChangePayload(newItem: DiffableItem): List<Any> {
        val payload = mutableListOf<Any>()
        if (newItem !is BGAssociateMoveInDetailItem) {
            return payload
        }
        if (fullName != newItem.fullName) payload.add(BGAssociateMoveInDetailItemPayload.FULL_NAME)
        // Both fields map to one CALL_BUTTON flag. For example, a change to the phone alone yields
        // [CALL_BUTTON], and a change to all three fields yields [FULL_NAME, CALL_BUTTON].
        if (callLabel != newItem.callLabel || phone != newItem.phone) {
            payload.add(BGAssociateMoveInDetailItemPayload.CALL_BUTTON)
        }
        return payload
    }
}
