/*
 * Converts PaymentMethod.Savable.InstantBankTransferAccount to and from a JSON object with Moshi.
 * Three adapters are looked up at construction: one String adapter serving eight fields, plus one
 * each for the provider and type enums. fromJson gathers keys in any order and builds the account
 * after the closing brace. toJson writes the ten keys in one fixed order.
 */
package com.soldevik.payments.methods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider

/**
 * Reads and writes PaymentMethod.Savable.InstantBankTransferAccount. All ten fields are required and none may be
 * null.
 */
class PaymentMethod_Savable_InstantBankTransferAccountJsonAdapter(moshi: Moshi) :
  JsonAdapter<PaymentMethod.Savable.InstantBankTransferAccount>() {

  /**
   * A key's position in this list is the number selectName returns, and the when in fromJson
   * relies on it; for example, "routingNumber" is 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "provider", "type",
      "accountId", "name", "bankName", "country", "currency", "last4", "routingNumber")

  /**
   * The "id" argument only labels Moshi's lookup errors; the same adapter reads and writes all
   * eight String fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val paymentProviderAdapter: JsonAdapter<PaymentProvider> =
      moshi.adapter(PaymentProvider::class.java, emptySet(), "provider")

  private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> =
      moshi.adapter(PaymentMethodType::class.java, emptySet(), "type")

  /**
   * The argument is only a starting capacity. The builder grows as text is appended, so the whole
   * type name still appears.
   */
  override fun toString(): String = buildString(56) {
    append("GeneratedJsonAdapter(").append("PaymentMethod.Savable.InstantBankTransferAccount").append(')') }

  override fun fromJson(reader: JsonReader): PaymentMethod.Savable.InstantBankTransferAccount {
    // Locals stay null until their key is read; a key seen twice keeps its last value.
    var id: String? = null
    var provider: PaymentProvider? = null
    var type: PaymentMethodType? = null
    var accountId: String? = null
    var name: String? = null
    var bankName: String? = null
    var country: String? = null
    var currency: String? = null
    var last4: String? = null
    var routingNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but null fails immediately with the field name and reader path,
        // before the rest of the object is read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> provider = paymentProviderAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "provider", "provider", reader)
        2 -> type = paymentMethodTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        3 -> accountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId",
            "accountId", reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        5 -> bankName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankName",
            "bankName", reader)
        6 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "country", reader)
        7 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        8 -> last4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last4", "last4",
            reader)
        9 -> routingNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "routingNumber", "routingNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // For a name not in options, selectName gives -1 and leaves the name unread, so skipName
          // and skipValue pass over the whole pair, nested values included.
          reader.skipValue()
        }
      }
    }
    // Reads the closing brace, leaving the reader after this object.
    reader.endObject()
    // A key never seen leaves its local null, which throws a missing-property error here; for
    // example, an object lacking "routingNumber" fails even if the other nine keys are valid.
    return PaymentMethod.Savable.InstantBankTransferAccount(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        accountId = accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        bankName = bankName ?: throw Util.missingProperty("bankName", "bankName", reader),
        country = country ?: throw Util.missingProperty("country", "country", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        last4 = last4 ?: throw Util.missingProperty("last4", "last4", reader),
        routingNumber = routingNumber ?: throw Util.missingProperty("routingNumber",
            "routingNumber", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentMethod.Savable.InstantBankTransferAccount?): Unit {
    // Null values are refused; a caller that must write JSON null wraps this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the ten keys in options order, each through the same adapter that reads it in
    // fromJson.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("provider")
    paymentProviderAdapter.toJson(writer, value_.provider)
    writer.name("type")
    paymentMethodTypeAdapter.toJson(writer, value_.type)
    writer.name("accountId")
    stringAdapter.toJson(writer, value_.accountId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("bankName")
    stringAdapter.toJson(writer, value_.bankName)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("last4")
    stringAdapter.toJson(writer, value_.last4)
    writer.name("routingNumber")
    stringAdapter.toJson(writer, value_.routingNumber)
    writer.endObject()
  }
}
