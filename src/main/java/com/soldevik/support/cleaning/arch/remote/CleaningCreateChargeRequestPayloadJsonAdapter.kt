/*
 * Maps CleaningCreateChargeRequestPayload to and from a JSON object with four required keys:
 * reservationId, type, payment and details. One string adapter serves both string fields, and the
 * payment and details objects go to their own adapters. Reading collects values in any key order
 * and builds the payload only after the object closes. Writing always emits the four keys in
 * declaration order.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.payments.charges.arch.remote.PaymentPayload

class CleaningCreateChargeRequestPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CleaningCreateChargeRequestPayload>() {
  /**
   * Each option's position is the selectName result used by fromJson's branches, from 0 for
   * reservationId to 3 for details.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId", "type", "payment",
      "details")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationId")

  private val paymentPayloadAdapter: JsonAdapter<PaymentPayload> =
      moshi.adapter(PaymentPayload::class.java, emptySet(), "payment")

  private val submitCleaningPayloadAdapter: JsonAdapter<SubmitCleaningPayload> =
      moshi.adapter(SubmitCleaningPayload::class.java, emptySet(), "details")

  /**
   * The capacity of 56 is the exact length: 21 characters for the prefix, 34 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("CleaningCreateChargeRequestPayload").append(')') }

  override fun fromJson(reader: JsonReader): CleaningCreateChargeRequestPayload {
    var reservationId: String? = null
    var type: String? = null
    var payment: PaymentPayload? = null
    var details: SubmitCleaningPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one. An explicit JSON
        // null throws at once, before the rest of the object is read.
        0 -> reservationId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reservationId", "reservationId", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> payment = paymentPayloadAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("payment", "payment", reader)
        3 -> details = submitCleaningPayloadAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("details", "details", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader on the next key, so unknown
          // fields cannot shift the matching that follows.
          reader.skipValue()
        }
      }
    }
    // Absence is checked only after endObject, so keys may come in any order. If several are
    // missing, reservationId is reported first, then type, payment and details, because the
    // arguments are evaluated in that order.
    reader.endObject()
    return CleaningCreateChargeRequestPayload(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId",
            "reservationId", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader)
    )
  }

  /**
   * This adapter rejects a null value. A caller that writes optional payloads must wrap it with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: CleaningCreateChargeRequestPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("payment")
    paymentPayloadAdapter.toJson(writer, value_.payment)
    writer.name("details")
    submitCleaningPayloadAdapter.toJson(writer, value_.details)
    writer.endObject()
  }
}
