/*
 * Reads and writes PackageInformation as a JSON object whose only key is "items". The list itself
 * is handled by an adapter Moshi builds for List<PackageInformationItem>. That adapter hands each
 * element to whatever adapter Moshi resolves for the item type. Unknown keys are skipped, and a
 * missing or null list fails the read.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PackageInformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackageInformation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * A parameterized List type is needed here because the element type is lost at runtime with a
   * plain List class.
   */
  private val listOfPackageInformationItemAdapter:
      JsonAdapter<List<PackageInformationItem>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      PackageInformationItem::class.java), emptySet(), "items")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PackageInformation").append(')') }

  override fun fromJson(reader: JsonReader): PackageInformation {
    var items: List<PackageInformationItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // "items": null throws here, while an empty array [] gives an empty list and is accepted.
        0 -> items = listOfPackageInformationItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object has no "items" key at all, this throws missingProperty once the object has
    // been read.
    return PackageInformation(
        items = items ?: throw Util.missingProperty("items", "items", reader)
        )
  }

  /**
   * Only the "items" key is written; a null value throws instead of writing null.
   */
  override fun toJson(writer: JsonWriter, value: PackageInformation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfPackageInformationItemAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
