/*
 * Reads and writes CleaningPriceResponse as a JSON object with the keys amount and type. Both
 * fields are required and non-null. An explicit null fails during the key loop with
 * unexpectedNull, and a missing key fails after endObject with missingProperty. Unknown keys are
 * skipped. No parameter is optional, so no mask or reflective constructor is needed.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class CleaningPriceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CleaningPriceResponse>() {
  /**
   * Index 0 is amount and index 1 is type, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "type")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * 43 is the exact result length: 21 characters of prefix, 21 of class name and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CleaningPriceResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CleaningPriceResponse {
    var localObjectResult0: BigDecimal? = null
    var localObjectResult1: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // amount
          localObjectResult0 = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
              "amount", reader)
        }

        1 -> {
          // type
          localObjectResult1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // Both values are checked here, so an object lacking either key throws instead of building a
    // partial response.
    return CleaningPriceResponse(
        amount = localObjectResult0 ?: throw Util.missingProperty("amount", "amount", reader),
        type = localObjectResult1 ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  /**
   * Writes amount and then type through the same adapters used for reading; a null value_ throws a
   * NullPointerException instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: CleaningPriceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)

    writer.name("type")
    stringAdapter.toJson(writer, value_.type)

    writer.endObject()
  }
}
