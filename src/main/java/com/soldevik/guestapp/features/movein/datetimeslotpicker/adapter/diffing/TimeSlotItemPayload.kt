/*
 * Names the parts of a time row that a partial rebind refreshes.
 */
package com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.diffing

enum class TimeSlotItemPayload {
    SLOT,
    SPACES
}
