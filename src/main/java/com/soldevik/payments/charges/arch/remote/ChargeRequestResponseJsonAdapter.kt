/*
 * Reads and writes ChargeRequestResponse as JSON with Moshi. The constructor resolves one adapter
 * per field type once, and both directions reuse them. fromJson collects fields into local
 * nullable variables while it walks the object. After the object closes it checks the required
 * ones and builds the value. toJson writes all seven keys in a fixed order.
 */
package com.soldevik.payments.charges.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.payments.providers.arch.remote.BankTransferPaymentKeysResponse
import com.soldevik.payments.providers.arch.remote.StripePaymentKeysResponse
import com.soldevik.payments.providers.iyzico.arch.remote.IyzicoPaymentKeysResponse
import org.threeten.bp.ZonedDateTime

class ChargeRequestResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeRequestResponse>() {
  /**
   * The index of each name here is the case number matched in fromJson, so reordering or inserting
   * names means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "createdAt", "type",
      "message", "stripe", "iyzico", "bankTransfer")

  /**
   * One String adapter serves id, type and message; the last argument only names the property in
   * error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val nullableStripePaymentKeysResponseAdapter:
      JsonAdapter<StripePaymentKeysResponse?> = moshi.adapter(
      StripePaymentKeysResponse::class.java, emptySet(), "stripe")

  private val nullableIyzicoPaymentKeysResponseAdapter:
      JsonAdapter<IyzicoPaymentKeysResponse?> = moshi.adapter(
      IyzicoPaymentKeysResponse::class.java, emptySet(), "iyzico")

  private val nullableBankTransferPaymentKeysResponseAdapter:
      JsonAdapter<BankTransferPaymentKeysResponse?> = moshi.adapter(
      BankTransferPaymentKeysResponse::class.java, emptySet(), "bankTransfer")

  override fun toString(): String =
      buildString(43) { append("GeneratedJsonAdapter(ChargeRequestResponse)") }

  /**
   * Keys may come in any order. A repeated key overwrites the earlier value, so the last one wins.
   */
  override fun fromJson(reader: JsonReader): ChargeRequestResponse {
    var id: String? = null
    var createdAt: ZonedDateTime? = null
    var type: String? = null
    var message: String? = null
    var stripe: StripePaymentKeysResponse? = null
    var iyzico: IyzicoPaymentKeysResponse? = null
    var bankTransfer: BankTransferPaymentKeysResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the position of the key in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        // The four required fields reject an explicit JSON null straight away with unexpectedNull,
        // rather than waiting for the missing-property check after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("createdAt", "createdAt", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // Provider fields take null whether the key is absent or holds null, so a response that
        // names only some providers still parses.
        4 -> stripe = nullableStripePaymentKeysResponseAdapter.fromJson(reader)
        5 -> iyzico = nullableIyzicoPaymentKeysResponseAdapter.fromJson(reader)
        6 -> bankTransfer = nullableBankTransferPaymentKeysResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards nested objects and arrays too, so new fields from the server don't
          // break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared leaves its local null, which makes missingProperty throw;
    // for example, a body without createdAt fails here, not at the constructor.
    return ChargeRequestResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        stripe = stripe,
        iyzico = iyzico,
        bankTransfer = bankTransfer
    )
  }

  /**
   * A null value is only allowed when the adapter is wrapped with nullSafe(), as the message says;
   * otherwise it throws before anything is written.
   */
  override fun toJson(writer: JsonWriter, value_: ChargeRequestResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as options, so output read back through fromJson takes the
    // same branch for each field.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("createdAt")
    zonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("stripe")
    nullableStripePaymentKeysResponseAdapter.toJson(writer, value_.stripe)
    writer.name("iyzico")
    nullableIyzicoPaymentKeysResponseAdapter.toJson(writer, value_.iyzico)
    writer.name("bankTransfer")
    nullableBankTransferPaymentKeysResponseAdapter.toJson(writer, value_.bankTransfer)
    writer.endObject()
  }
}
