/*
 * Maps a mode code to its enum, ignoring letter case and falling back to DISABLED.
 */
package com.soldevik.paymenttimeline.models

object PaymentTimelineModeMapper {

    fun fromValue(value: String?) = PaymentTimelineMode.values()
        .find { it.value.equals(value, true) }
        ?: PaymentTimelineMode.DISABLED
}
