/*
 * Maps an annotation key back to LinkifyTag, ignoring case, with UNDEFINED as the fallback.
 */
package com.soldevik.text.linkify

object LinkifyTagMapper {

    fun fromValue(value: String): LinkifyTag = LinkifyTag.values().firstOrNull {
        it.value.equals(value, ignoreCase = true)
    } ?: LinkifyTag.UNDEFINED
}
