/*
 * Two support chat kinds, each tagged with its raw key for enum conversion.
 */
package com.soldevik.support.session.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class SupportChatType(@EnumConvertibleKey val rawValue: String) {
    CLEANING("cleaning"),
    CHAT("chat")
}
