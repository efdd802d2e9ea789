/*
 * Maps time zones to their ID strings and back. Unknown IDs become GMT instead of failing.
 */
package com.soldevik.serialization.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.TimeZone

object TimezoneMoshiJsonAdapter {
    @ToJson
    fun toJson(timezone: TimeZone): String = timezone.id

    @FromJson
    fun fromJson(s: String): TimeZone = TimeZone.getTimeZone(s)
}
