/*
 * A Moshi adapter that reads and writes JWT as a JSON object with a single long field named "exp".
 */
package com.soldevik.authentication.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class JWTJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JWT>() {
  /**
   * selectName returns 0 for "exp" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("exp")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "expiration")

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("JWT").append(')')
  }

  /**
   * Unknown keys are skipped. An explicit null exp throws unexpectedNull, and a missing exp throws
   * missingProperty. For example, {"exp":5,"sub":"a"} gives JWT(5).
   */
  override fun fromJson(reader: JsonReader): JWT {
    var expiration: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> expiration = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("expiration", "exp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JWT(
        expiration = expiration ?: throw Util.missingProperty("expiration", "exp", reader)
    )
  }

  /**
   * Only non-null values can be written; a null value throws.
   */
  override fun toJson(writer: JsonWriter, value_: JWT?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("exp")
    longAdapter.toJson(writer, value_.expiration)
    writer.endObject()
  }
}
