/*
 * End-state names whose string key equals the constant name; StateNameMapper matches them
 * case-insensitively.
 */
package com.soldevik.support.session.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class StateName(
    @EnumConvertibleKey val value: String
) {
    TICKET_CREATION_SUCCESS_END("TICKET_CREATION_SUCCESS_END"),
    INFORMATIONAL_TICKET_CREATION_SUCCESS_END("INFORMATIONAL_TICKET_CREATION_SUCCESS_END")
}
