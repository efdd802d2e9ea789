/*
 * Reads and writes PackageInformationItemResponse as a JSON object with string "type",
 * "instructions" and "title" and integer "order". One string adapter serves all three text fields
 * and an Int adapter serves order, both taken from Moshi at construction. fromJson accepts the
 * keys in any order, skips unknown ones and builds the item only after the object closes, and
 * toJson writes all four keys in declaration order.
 */
package com.soldevik.reservation.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PackageInformationItemResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PackageInformationItemResponse>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("type", "instructions", "order", "title")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "order")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("PackageInformationItemResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PackageInformationItemResponse? {
    var type: String? = null
    var instructions: String? = null
    var order: Int? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the options list, so 0 is type, 1 instructions, 2 order and 3 title;
      // reordering options without the branches would put values into the wrong fields.
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          instructions = stringAdapter.fromJson(reader)
          if (instructions == null) {
            throw Util.unexpectedNull("instructions", "instructions", reader)
          }
        }
        2 -> {
          order = intAdapter.fromJson(reader)
          // A JSON null for order fails here instead of becoming 0, and the string fields reject
          // nulls the same way.
          if (order == null) {
            throw Util.unexpectedNull("order", "order", reader)
          }
        }
        3 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in field order, so an object lacking both instructions and title
    // reports instructions.
    return PackageInformationItemResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        instructions = instructions ?: throw Util.missingProperty("instructions", "instructions",
                reader),
        order = order ?: throw Util.missingProperty("order", "order", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PackageInformationItemResponse?) {
    if (value_ == null) {
      throw NullPointerException(
              "value_ was null! Wrap in .nullSafe() to write nullable values."
          )
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("instructions")
    stringAdapter.toJson(writer, value_.instructions)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
