/*
 * Case-insensitive lookup by value, not by name: "GUEST" gives USER, while "user" gives UNDEFINED.
 */
package com.soldevik.enums

object RoleMapper {
    fun fromValue(value: String): Role = Role.entries.find {
        it.value.equals(value, ignoreCase = true)
    } ?: Role.UNDEFINED
}
