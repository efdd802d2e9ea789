/*
 * Case-insensitive StateName lookup; null or any name other than the two listed returns null.
 */
package com.soldevik.support.session.models

object StateNameMapper {
    fun fromValue(value: String?): StateName? = StateName.values()
        .firstOrNull { stateName ->
            stateName.value.equals(value, ignoreCase = true)
        }
}
