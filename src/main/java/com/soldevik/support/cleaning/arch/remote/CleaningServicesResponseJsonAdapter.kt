/*
 * Converts CleaningServicesResponse to and from JSON through Moshi. Names are matched against a
 * fixed options table whose order gives the indices that fromJson branches on. Both strings share
 * one String adapter, and price goes through the adapter Moshi supplies for CleaningPriceResponse.
 * Reading collects each field into a nullable local and builds the object only after the closing
 * brace, so a missing or null field throws instead of yielding a partial value.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CleaningServicesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CleaningServicesResponse>() {
  /**
   * The order here must match the when branches in fromJson: type is 0, title is 1 and price is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "price")

  /**
   * This one adapter serves both type and title; the "type" argument only names the field in the
   * lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val cleaningPriceResponseAdapter: JsonAdapter<CleaningPriceResponse> =
      moshi.adapter(CleaningPriceResponse::class.java, emptySet(), "price")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CleaningServicesResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CleaningServicesResponse {
    var type: String? = null
    var title: String? = null
    var price: CleaningPriceResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name outside options. A name that appears twice simply
      // overwrites the value read earlier.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, which is kept apart from a key
        // that is absent.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> price = cleaningPriceResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("price", "price", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed as well as the name, or the next hasNext and selectName
          // would start in the middle of the skipped value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only here, once the whole object is read. For example,
    // {"type":"a","title":"b"} throws missingProperty for price.
    return CleaningServicesResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CleaningServicesResponse?) {
    // Null cannot be written directly, because the adapter always emits a full object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("price")
    cleaningPriceResponseAdapter.toJson(writer, value_.price)
    writer.endObject()
  }
}
