/*
 * Writes UUIDs as standard text. UUID.fromString throws on malformed input.
 */
package com.soldevik.serialization.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

object UUIDMoshiJsonAdapter {
    @ToJson
    fun toJson(uuid: UUID): String = uuid.toString()

    @FromJson
    fun fromJson(s: String): UUID = UUID.fromString(s)
}
