/*
 * Groups access method types by whether they carry a code or are the associate type.
 */
package com.soldevik.movein.models

/**
 * Builds a new four-element set on each call; for example, KEYPAD gives true and SMART_LOCK gives
 * false.
 */
fun AccessMethodType.supportsCode(): Boolean {
    return setOf(
        AccessMethodType.CALL_BOX,
        AccessMethodType.KEYPAD,
        AccessMethodType.LOCK_BOX,
        AccessMethodType.BLUEGROUND_KEY_PARTNER
    ).contains(this)
}

fun AccessMethodType.isBGAssociate(): Boolean {
    return this == AccessMethodType.BLUEGROUND_ASSOCIATE
}
