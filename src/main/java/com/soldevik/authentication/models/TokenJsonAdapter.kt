/*
 * A Moshi adapter for Token, stored as a JSON object in which the accessToken property uses the
 * key "code" and expiration keeps its own name. fromJson and toJson use the same two keys, so a
 * written Token reads back equal.
 */
package com.soldevik.authentication.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TokenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Token>() {
  /**
   * The index order matters: selectName returns 0 for "code", 1 for "expiration" and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "expiration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "accessToken")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "expiration")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Token").append(')')
  }

  /**
   * Keys may come in any order, and unknown ones are skipped. For example,
   * {"expiration":5,"x":1,"code":"abc"} gives Token("abc", 5). A null value for either key throws
   * unexpectedNull.
   */
  override fun fromJson(reader: JsonReader): Token {
    var accessToken: String? = null
    var expiration: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            accessToken = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("accessToken", "code", reader)
        }
        1 -> {
            expiration = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("expiration", "expiration", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key never appeared, missingProperty is thrown naming the property and its JSON
    // key.
    return Token(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "code", reader),
        expiration = expiration ?: throw Util.missingProperty("expiration", "expiration", reader)
    )
  }

  /**
   * A null Token is rejected; the fields are written in the order code, expiration.
   */
  override fun toJson(writer: JsonWriter, value_: Token?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("expiration")
    longAdapter.toJson(writer, value_.expiration)
    writer.endObject()
  }
}
