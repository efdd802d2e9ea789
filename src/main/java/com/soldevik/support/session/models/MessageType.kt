/*
 * Incoming or outgoing message type, keyed by the lowercase string MessageTypeMapper matches.
 */
package com.soldevik.support.session.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class MessageType(
    @EnumConvertibleKey val value: String
) {
    INCOMING("incoming"),

    OUTGOING("outgoing")
}
