/*
 * Resolves a wire string to a type, ignoring case; for example "KeyPad" gives KEYPAD.
 */
package com.soldevik.movein.models

object AccessMethodTypeMapper {

    /**
     * Null or an unknown string matches no value, so the result falls back to OTHER.
     */
    fun fromValue(value: String?) =
        AccessMethodType.values().find { it.value.equals(value, true) } ?: AccessMethodType.OTHER
}
