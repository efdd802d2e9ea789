/*
 * Reads and writes PromoteOptionResponse as a JSON object with the keys name, url, message and
 * weight. Each value goes through an adapter taken from the Moshi instance passed in. fromJson
 * reads the object key by key into local variables and builds the response only after the object
 * ends, so every key must be present with a non-null value. toJson writes the four keys in a fixed
 * order.
 */
package com.soldevik.promotion.arch.remote

import com.soldevik.enums.SocialNetwork
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PromoteOptionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromoteOptionResponse>() {
  /**
   * selectName returns a key's position in this list, so the when branches 0 to 3 must match this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "url", "message",
      "weight")

  private val socialNetworkAdapter: JsonAdapter<SocialNetwork> =
      moshi.adapter(SocialNetwork::class.java, emptySet(), "name")

  /**
   * Also used for message, since both values are strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "weight")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PromoteOptionResponse").append(')') }

  public override fun fromJson(reader: JsonReader): PromoteOptionResponse {
    // A null local means the key has not been seen yet; the response is built only once all four
    // are set.
    var name: SocialNetwork? = null
    var url: String? = null
    var message: String? = null
    var weight: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but null fails at once; a repeated key just overwrites the earlier
        // value.
        0 -> name = socialNetworkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        3 -> weight = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight",
            "weight", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only here, after the whole object is read: for example
    // {"url":"a","message":"b","weight":1.5} fails on name.
    return PromoteOptionResponse(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        weight = weight ?: throw Util.missingProperty("weight", "weight", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PromoteOptionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    socialNetworkAdapter.toJson(writer, value_.name)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("weight")
    doubleAdapter.toJson(writer, value_.weight)
    writer.endObject()
  }
}
