/*
 * Converts a SelectedPaymentMethod.NewCard to and from a JSON object through Moshi. The
 * constructor gets one delegate adapter per field type from the given Moshi. fromJson and toJson
 * pass every field value through those delegates. fromJson fills local slots in whatever order the
 * keys arrive and builds the card only once the object is closed. toJson always writes the eight
 * keys in one fixed order.
 */
package com.soldevik.payments.methods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.paymentproviders.CreditCardBrand
import com.soldevik.enums.paymentproviders.PaymentProvider

class SelectedPaymentMethod_NewCardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SelectedPaymentMethod.NewCard>() {
  /**
   * The position of each name sets the index that selectName returns in fromJson, so "number" is 0
   * and "brand" is 7; reordering these names means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "number", "expMonth", "expYear", "cvc",
      "postalCode", "paymentProvider", "saveCard",
      "brand")

  /**
   * Both number and cvc use this adapter; the trailing name is used only to label error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "number")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "expMonth")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "postalCode")

  private val paymentProviderAdapter: JsonAdapter<PaymentProvider> =
      moshi.adapter(PaymentProvider::class.java, emptySet(), "paymentProvider")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "saveCard")

  private val creditCardBrandAdapter: JsonAdapter<CreditCardBrand> =
      moshi.adapter(CreditCardBrand::class.java, emptySet(), "brand")

  /**
   * The capacity of 51 is the exact length of the result: a 21-character prefix, the 29-character
   * type name and the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("SelectedPaymentMethod.NewCard").append(')') }

  override fun fromJson(reader: JsonReader): SelectedPaymentMethod.NewCard {
    // Every slot starts null, so after the loop a null means the key never appeared; a key that
    // appears twice keeps its last value.
    var number: String? = null
    var expMonth: Int? = null
    var expYear: Int? = null
    var cvc: String? = null
    var postalCode: String? = null
    var paymentProvider: PaymentProvider? = null
    var saveCard: Boolean? = null
    var brand: CreditCardBrand? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here through unexpectedNull, which is a
        // different error from an absent key.
        0 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
            "number", reader)

        1 -> expMonth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expMonth",
            "expMonth", reader)

        2 -> expYear = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expYear",
            "expYear", reader)

        3 -> cvc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cvc",
            "cvc", reader)

        // postalCode is the only field that may be null or absent; in either case it stays null in
        // the result.
        4 -> postalCode = nullableStringAdapter.fromJson(reader)
        5 -> paymentProvider = paymentProviderAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("paymentProvider", "paymentProvider", reader)

        6 -> saveCard = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saveCard",
            "saveCard", reader)

        7 -> brand = creditCardBrandAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand",
            "brand", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must also be consumed, or the next selectName call would find a value where
          // it expects a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Kotlin evaluates these arguments left to right, so {"number":"4242"} fails with
    // missingProperty on expMonth, the first absent field it checks.
    return SelectedPaymentMethod.NewCard(
        number = number ?: throw Util.missingProperty("number", "number", reader),
        expMonth = expMonth ?: throw Util.missingProperty("expMonth", "expMonth", reader),
        expYear = expYear ?: throw Util.missingProperty("expYear", "expYear", reader),
        cvc = cvc ?: throw Util.missingProperty("cvc", "cvc", reader),
        postalCode = postalCode,
        paymentProvider = paymentProvider ?: throw Util.missingProperty("paymentProvider",
            "paymentProvider", reader),
        saveCard = saveCard ?: throw Util.missingProperty("saveCard", "saveCard", reader),
        brand = brand ?: throw Util.missingProperty("brand", "brand", reader)
    )
  }

  /**
   * A null value_ is rejected, so a nullable property needs this adapter wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SelectedPaymentMethod.NewCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.name("expMonth")
    intAdapter.toJson(writer, value_.expMonth)
    writer.name("expYear")
    intAdapter.toJson(writer, value_.expYear)
    writer.name("cvc")
    stringAdapter.toJson(writer, value_.cvc)
    writer.name("postalCode")
    // A null postalCode is written through the nullable adapter; whether the key then appears as
    // null or is left out depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.postalCode)
    writer.name("paymentProvider")
    paymentProviderAdapter.toJson(writer, value_.paymentProvider)
    writer.name("saveCard")
    booleanAdapter.toJson(writer, value_.saveCard)
    writer.name("brand")
    creditCardBrandAdapter.toJson(writer, value_.brand)
    writer.endObject()
  }
}
