/*
 * Reads and writes PaymentFormResponse as a JSON object with Moshi. fromJson collects the three
 * string fields, in any order, into nullable locals and skips unknown keys. It builds the response
 * only after the whole object is read, so a missing or null field fails with a Moshi exception
 * instead of giving a partly filled object. toJson writes the fields in a fixed order through the
 * same string adapter.
 */
package com.soldevik.paymenttimeline.paymentform.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PaymentFormResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentFormResponse>() {
  /**
   * selectName returns an index into this list, so 0, 1 and 2 in fromJson map to url,
   * successfulPath and failedPath, and the two orders must match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "successfulPath",
      "failedPath")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PaymentFormResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PaymentFormResponse {
    var url: String? = null
    var successfulPath: String? = null
    var failedPath: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is rejected at once, and a repeated key overwrites the earlier value.
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        1 -> successfulPath = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("successfulPath", "successfulPath", reader)
        2 -> failedPath = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("failedPath", "failedPath", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentFormResponse(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        successfulPath = successfulPath ?: throw Util.missingProperty("successfulPath",
            "successfulPath", reader),
        failedPath = failedPath ?: throw Util.missingProperty("failedPath", "failedPath", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentFormResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("successfulPath")
    stringAdapter.toJson(writer, value_.successfulPath)
    writer.name("failedPath")
    stringAdapter.toJson(writer, value_.failedPath)
    writer.endObject()
  }
}
