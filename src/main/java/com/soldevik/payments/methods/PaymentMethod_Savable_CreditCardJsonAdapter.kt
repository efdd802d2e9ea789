/*
 * Converts PaymentMethod.Savable.CreditCard to and from a JSON object with Moshi. Adapters are
 * looked up once at construction and shared by fields of the same type. fromJson collects keys in
 * any order and builds the card after the closing brace. toJson writes all ten keys in one fixed
 * order. Only expirationMonth and expirationYear may be missing or null.
 */
package com.soldevik.payments.methods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.paymentproviders.CreditCardBrand
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import org.threeten.bp.LocalDateTime

class PaymentMethod_Savable_CreditCardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentMethod.Savable.CreditCard>() {
  /**
   * Each key's index is what selectName returns and what the when branches match. For example,
   * "createdAt" must stay at 6 for its branch to use the date adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "provider", "type", "cardId", "brand", "country", "createdAt", "last4", "expirationMonth",
      "expirationYear")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val paymentProviderAdapter: JsonAdapter<PaymentProvider> =
      moshi.adapter(PaymentProvider::class.java, emptySet(), "provider")

  private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> =
      moshi.adapter(PaymentMethodType::class.java, emptySet(), "type")

  private val creditCardBrandAdapter: JsonAdapter<CreditCardBrand> =
      moshi.adapter(CreditCardBrand::class.java, emptySet(), "brand")

  /**
   * The createdAt format is whatever the given Moshi supplies for LocalDateTime; that lookup runs
   * once, here at construction.
   */
  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null can come back as null for
   * the two expiration fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "expirationMonth")

  /**
   * The argument is only the builder's starting capacity. The builder grows as the parts are
   * appended, so the full type name always ends up in the text.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PaymentMethod.Savable.CreditCard").append(')') }

  override fun fromJson(reader: JsonReader): PaymentMethod.Savable.CreditCard {
    reader.beginObject()
    var id: String? = null
    var provider: PaymentProvider? = null
    var type: PaymentMethodType? = null
    var cardId: String? = null
    var brand: CreditCardBrand? = null
    var country: String? = null
    var createdAt: LocalDateTime? = null
    var last4: String? = null
    var expirationMonth: Int? = null
    var expirationYear: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null on any of the eight required keys throws at once, naming the field and
        // the reader's path.
        0 -> id = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("id", "id", reader)
        1 -> provider = paymentProviderAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("provider", "provider", reader)
        2 -> type = paymentMethodTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("type", "type", reader)
        3 -> cardId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cardId", "cardId", reader)
        4 -> brand = creditCardBrandAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("brand", "brand", reader)
        5 -> country = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("country", "country", reader)
        6 -> createdAt = localDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("createdAt", "createdAt", reader)
        7 -> last4 = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("last4", "last4", reader)
        // A null value and an absent key both leave expirationMonth null.
        8 -> expirationMonth = nullableIntAdapter.fromJson(reader)
        9 -> expirationYear = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key gives -1 and is not consumed by selectName, so its name and then its
          // entire value are skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared fails here with a missing-property error; for example, an
    // object without "last4" is rejected even though no null was read.
    return PaymentMethod.Savable.CreditCard(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
        brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
        country = country ?: throw Util.missingProperty("country", "country", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        last4 = last4 ?: throw Util.missingProperty("last4", "last4", reader),
        expirationMonth = expirationMonth,
        expirationYear = expirationYear
        )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentMethod.Savable.CreditCard?) {
    // Writing a null card is refused; wrap this adapter with nullSafe() to emit JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("provider")
    paymentProviderAdapter.toJson(writer, value_.provider)
    writer.name("type")
    paymentMethodTypeAdapter.toJson(writer, value_.type)
    writer.name("cardId")
    stringAdapter.toJson(writer, value_.cardId)
    writer.name("brand")
    creditCardBrandAdapter.toJson(writer, value_.brand)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("createdAt")
    localDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("last4")
    stringAdapter.toJson(writer, value_.last4)
    writer.name("expirationMonth")
    // A null expiration value goes through nullValue(), so the pair is left out unless the writer
    // serializes nulls.
    nullableIntAdapter.toJson(writer, value_.expirationMonth)
    writer.name("expirationYear")
    nullableIntAdapter.toJson(writer, value_.expirationYear)
    writer.endObject()
  }
}
