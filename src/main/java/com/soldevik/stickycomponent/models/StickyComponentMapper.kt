/*
 * Converts stored sticky component entities into StickyComponent models and picks a
 * StickyComponentType for an inbox item type; it keeps no state, so one injected instance can
 * serve every caller.
 */
package com.soldevik.stickycomponent.models

import com.soldevik.enums.StickyComponentType
import com.soldevik.enums.inbox.InboxItemType
import com.soldevik.guestapp.database.sticky.StickyComponentEntity
import com.soldevik.stickycomponent.StickyComponent
import javax.inject.Inject

/**
 * Map StickyComponents between data & ui layer.
 *
 */
class StickyComponentMapper @Inject constructor() {

    /**
     * Create an StickyComponent from an StickyComponentEntity
     */
    fun map(stickyComponentEntity: StickyComponentEntity): StickyComponent {
        // Copies all four fields one to one with no conversion, so the model mirrors the stored
        // row.
        return StickyComponent(
            itemId = stickyComponentEntity.itemId,
            reservationId = stickyComponentEntity.reservationId,
            componentType = stickyComponentEntity.componentType,
            isVisible = stickyComponentEntity.isVisible
        )
    }
    /**
     * Only the two feedback inbox types have sticky counterparts; any other type gives UNDEFINED.
     */
    fun mapStickyComponentType(inboxItemType: InboxItemType) = when (inboxItemType) {
        InboxItemType.CHECK_IN_FEEDBACK -> StickyComponentType.CHECK_IN_FEEDBACK
        InboxItemType.OVERALL_FEEDBACK -> StickyComponentType.OVERALL_FEEDBACK
        else -> StickyComponentType.UNDEFINED
    }
}
