/*
 * Names the parts of a date row that a partial rebind refreshes.
 */
package com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.diffing

enum class DateSlotItemPayload {
    SLOT,
    SPACES
}
