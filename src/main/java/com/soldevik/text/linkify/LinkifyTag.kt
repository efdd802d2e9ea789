/*
 * Lists the tags for link kinds; each value is the annotation key linkify writes.
 */
package com.soldevik.text.linkify

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class LinkifyTag(@EnumConvertibleKey val value: String) {
    URL("URL"),
    PHONE_NUMBER("PHONE"),
    EMAIL("EMAIL"),
    UNDEFINED("UNDEFINED")
}
