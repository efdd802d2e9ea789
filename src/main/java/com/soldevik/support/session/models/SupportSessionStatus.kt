/*
 * Lists the session states, each paired with the lowercase raw string that is marked as its
 * conversion key.
 */
package com.soldevik.support.session.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class SupportSessionStatus(@EnumConvertibleKey val rawValue: String) {
    /**
     * SupportSessionStatusMapper returns this for any unrecognised string.
     */
    UNDEFINED("undefined"),
    INITIAL("initial"),
    IN_PROGRESS("in_progress"),
    END_SELF_SERVED("end_self_served"),
    END_WITH_PENDING_TICKET("end_with_pending_ticket"),
    END_WITH_TICKET("end_with_ticket"),
    INFORMATION_PROVIDED("information_provided"),
}
