/*
 * Converts CompleteBankTransferPayload to and from JSON with Moshi, reading the id through a
 * String adapter and the nested object through a ProofOfPayment adapter. fromJson accepts both
 * fields in any order, skips unknown names and throws if either is null or absent, while toJson
 * writes both fields in a fixed order.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CompleteBankTransferPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompleteBankTransferPayload>() {
  /**
   * Order matters here: selectName returns 0 for bookingRequestId and 1 for proofOfPayment,
   * matching the branches of the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bookingRequestId",
      "proofOfPayment")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bookingRequestId")

  private val proofOfPaymentAdapter: JsonAdapter<ProofOfPayment> =
      moshi.adapter(ProofOfPayment::class.java, emptySet(), "proofOfPayment")

  /**
   * Capacity 49 is the exact length of the result: 21 characters of prefix, 27 of the class name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CompleteBankTransferPayload").append(')')
  }

  public override fun fromJson(reader: JsonReader): CompleteBankTransferPayload {
    var bookingRequestId: String? = null
    var proofOfPayment: ProofOfPayment? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, and if the key repeats, the later value overwrites
        // the earlier one.
        0 -> bookingRequestId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bookingRequestId", "bookingRequestId", reader)
        1 -> proofOfPayment = proofOfPaymentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("proofOfPayment", "proofOfPayment", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its variable null, which throws missingProperty naming that field.
    return CompleteBankTransferPayload(
        bookingRequestId = bookingRequestId ?: throw
            Util.missingProperty("bookingRequestId", "bookingRequestId", reader),
        proofOfPayment = proofOfPayment ?: throw Util.missingProperty("proofOfPayment",
            "proofOfPayment", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CompleteBankTransferPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookingRequestId")
    stringAdapter.toJson(writer, value_.bookingRequestId)
    writer.name("proofOfPayment")
    proofOfPaymentAdapter.toJson(writer, value_.proofOfPayment)
    writer.endObject()
  }
}
