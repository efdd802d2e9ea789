/*
 * Case-insensitive lookup by value: "Rules" gives RULES, and anything unmatched gives UNDEFINED.
 */
package com.soldevik.enums

object DetailTypeMapper {
    fun fromValue(value: String): DetailType = DetailType.entries.find {
        it.value.equals(value, ignoreCase = true)
    } ?: DetailType.UNDEFINED
}
