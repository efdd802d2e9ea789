/*
 * Reads and writes CreatePlaidPaymentMethodPayload as JSON, and a single String adapter serves
 * both fields. fromJson collects values into nullable locals while walking the object and skips
 * unknown keys. It then requires both values before it constructs the payload.
 */
package com.soldevik.payments.methods.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreatePlaidPaymentMethodPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreatePlaidPaymentMethodPayload>() {
  /**
   * accountId maps to index 0 and publicToken to 1 in the when below, so reordering this list
   * would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountId",
      "publicToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accountId")

  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("CreatePlaidPaymentMethodPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): CreatePlaidPaymentMethodPayload {
    var accountId: String? = null
    var publicToken: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws immediately, while a missing key throws only after endObject,
        // when the payload is built.
        0 -> accountId = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("accountId", "accountId", reader)

        1 -> publicToken = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("publicToken", "publicToken", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unmatched keys are dropped without error, so extra fields in the input do not make
          // parsing fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreatePlaidPaymentMethodPayload(
        accountId = accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
        publicToken = publicToken ?: throw Util.missingProperty("publicToken", "publicToken",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreatePlaidPaymentMethodPayload?) {
    // Writing requires a non-null value, and both fields are always emitted, accountId first.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountId")
    stringAdapter.toJson(writer, value_.accountId)
    writer.name("publicToken")
    stringAdapter.toJson(writer, value_.publicToken)
    writer.endObject()
  }
}
