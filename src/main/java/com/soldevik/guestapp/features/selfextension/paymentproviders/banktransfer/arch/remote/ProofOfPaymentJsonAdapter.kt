/*
 * Converts ProofOfPayment to and from JSON with Moshi, using one String adapter for both fields.
 * fromJson accepts the keys in any order, skips unknown names and throws on a null or missing
 * field, while toJson writes key then filename and rejects a null value.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ProofOfPaymentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProofOfPayment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "filename")

  /**
   * One adapter serves both fields since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  /**
   * Capacity 36 matches the built string: 21 characters of prefix, 14 of the class name and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ProofOfPayment").append(')')
  }

  public override fun fromJson(reader: JsonReader): ProofOfPayment {
    var key: String? = null
    var filename: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is key and 1 is filename, following the order given to Options.of.
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> filename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filename",
            "filename", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProofOfPayment(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        filename = filename ?: throw Util.missingProperty("filename", "filename", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProofOfPayment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("filename")
    stringAdapter.toJson(writer, value_.filename)
    writer.endObject()
  }
}
