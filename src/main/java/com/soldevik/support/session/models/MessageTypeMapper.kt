/*
 * Case-insensitive MessageType lookup, so "OUTGOING" maps to OUTGOING; null or unknown input
 * returns null.
 */
package com.soldevik.support.session.models

object MessageTypeMapper {
    fun fromValue(value: String?): MessageType? = MessageType.values()
        .firstOrNull { messageType ->
            messageType.value.equals(value, ignoreCase = true)
        }
}
