/*
 * Two chat message origins, each tagged with the string key used for enum conversion.
 */
package com.soldevik.support.session.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class SupportChatMessageOrigin(@EnumConvertibleKey val value: String) {
    BLUEGROUND("blueground"),
    ZENDESK("zendesk")
}
