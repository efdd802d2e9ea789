/*
 * Reports whether a string parses as a UUID, returning false instead of letting the parse
 * exception escape.
 */
package com.soldevik.guestapp.core.uuid

import java.util.UUID

fun String.isUUID(): Boolean {
    return try {
        UUID.fromString(this)
        true
    } catch (e: IllegalArgumentException) {
        false
    }
}
