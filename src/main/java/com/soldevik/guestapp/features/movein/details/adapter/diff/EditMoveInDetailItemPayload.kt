/*
 * Payload constants for an edit item: date, timezone, editable flag, last-minute change.
 */
package com.soldevik.guestapp.features.movein.details.adapter.diff

enum class EditMoveInDetailItemPayload {
    DATE,
    TIMEZONE,
    EDITABLE,
    LAST_MINUTE_CHANGE
}
