/*
 * Maps CleaningConfigurationResponse to and from a JSON object with the keys enabled and
 * configuration. Reading walks the object's names once, matches each against the options table,
 * and passes each value to the Boolean or details adapter. Writing emits both keys in a fixed
 * order. The enabled flag must be present and non-null, while configuration may be absent or null.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CleaningConfigurationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CleaningConfigurationResponse>() {
  /**
   * The when branches in fromJson depend on this index order: 0 is enabled and 1 is configuration.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "configuration")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "enabled")

  private val configurationAdapter:
      JsonAdapter<CleaningConfigurationDetailsResponse> =
      moshi.adapter(CleaningConfigurationDetailsResponse::class.java, emptySet(),
      "configuration")

  /**
   * The capacity of 51 is the exact length: 21 characters for the prefix, 29 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CleaningConfigurationResponse").append(')') }

  override fun fromJson(reader: JsonReader): CleaningConfigurationResponse {
    var enabled: Boolean? = null
    var configuration: CleaningConfigurationDetailsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        // There is no null check here, so a JSON null and an absent key both leave configuration
        // as null.
        1 -> configuration = configurationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CleaningConfigurationResponse(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        configuration = configuration
    )
  }

  override fun toJson(writer: JsonWriter, value_: CleaningConfigurationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("configuration")
    configurationAdapter.toJson(writer, value_.configuration)
    writer.endObject()
  }
}
