/*
 * Reads and writes one PackageInformationItem as a JSON object through Moshi. Each field goes
 * through an adapter fetched once from the Moshi instance when the adapter is built. fromJson
 * accepts keys in any order and holds them in nullable locals. It skips unknown keys and builds
 * the item only once the object is closed. toJson writes all four fields in a fixed order.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.packageinformation.PackageInformationItemType

class PackageInformationItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackageInformationItem>() {
  /**
   * Positions 0 to 3 here match the branches in fromJson, so reordering these names would send
   * values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "instructions", "order",
      "title")

  private val packageInformationItemTypeAdapter: JsonAdapter<PackageInformationItemType> =
      moshi.adapter(PackageInformationItemType::class.java, emptySet(), "type")

  /**
   * The same adapter reads both instructions and title; "instructions" is only the label passed to
   * Moshi.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "instructions")

  /**
   * The int value is boxed to Int? in fromJson, which lets an explicit JSON null be caught like
   * the other fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "order")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PackageInformationItem").append(')') }

  override fun fromJson(reader: JsonReader): PackageInformationItem {
    var type: PackageInformationItemType? = null
    var instructions: String? = null
    var order: Int? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for a name not in options; if a key repeats, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        // A key that is present with a JSON null throws at once, before the rest of the object is
        // read.
        0 -> type = packageInformationItemTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "type", "type", reader)
        1 -> instructions = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "instructions", "instructions", reader)
        2 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also passes over a nested object or array, so unknown structured fields do
          // no harm.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key fails only here. For example, {"type":…,"order":1,"title":"x"} throws
    // missingProperty naming "instructions".
    return PackageInformationItem(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        instructions = instructions ?: throw Util.missingProperty("instructions", "instructions",
            reader),
        order = order ?: throw Util.missingProperty("order", "order", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: PackageInformationItem?) {
    // A null value is refused rather than written as JSON null; nullSafe() wraps the adapter for
    // that case.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output key order is fixed whatever order the input used, and all four keys are always
    // written.
    writer.beginObject()
    writer.name("type")
    packageInformationItemTypeAdapter.toJson(writer, value.type)
    writer.name("instructions")
    stringAdapter.toJson(writer, value.instructions)
    writer.name("order")
    intAdapter.toJson(writer, value.order)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
