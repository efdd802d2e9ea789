/*
 * Converts PaymentMethod.BankTransferAccount to and from a JSON object with Moshi. The constructor
 * looks up one adapter per value type from the given Moshi, and fields of the same type share it.
 * fromJson reads keys in any order into nullable locals and builds the object after the closing
 * brace. toJson writes all sixteen keys in one fixed order. Five fields (bankName, provider, type,
 * beneficiaryName, currency) must be present and non-null; the other eleven may be absent or null.
 */
package com.soldevik.payments.methods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider

class PaymentMethod_BankTransferAccountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentMethod.BankTransferAccount>() {
  /**
   * Each key's position is the number selectName returns, and the when in fromJson matches on it.
   * For example "iban" is 2, so moving a key without renumbering its branch stores values in the
   * wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bankName", "bankAddress",
      "iban", "provider", "type", "accountNumber", "beneficiaryName", "beneficiaryAddress",
      "swiftCode", "intermediaryBankSwift", "bic", "currency", "branchCode", "bankCode", "sortCode",
      "abaCode")

  /**
   * Shared by every required String field. The last argument only labels Moshi's lookup error
   * messages and does not limit which fields use the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bankName")

  /**
   * Same String lookup as stringAdapter, kept apart because its results go into nullable fields,
   * where a JSON null is kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bankAddress")

  private val paymentProviderAdapter: JsonAdapter<PaymentProvider> =
      moshi.adapter(PaymentProvider::class.java, emptySet(), "provider")

  private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> =
      moshi.adapter(PaymentMethodType::class.java, emptySet(), "type")

  /**
   * 55 is the exact length of the built text: 21 characters of prefix, 33 for the type name, and 1
   * for ')'.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("PaymentMethod.BankTransferAccount").append(')') }

  override fun fromJson(reader: JsonReader): PaymentMethod.BankTransferAccount {
    // Every local starts as null, so after the loop null means the key never came (or, for an
    // optional field, came as null). A key seen twice keeps its last value.
    var bankName: String? = null
    var bankAddress: String? = null
    var iban: String? = null
    var provider: PaymentProvider? = null
    var type: PaymentMethodType? = null
    var accountNumber: String? = null
    var beneficiaryName: String? = null
    var beneficiaryAddress: String? = null
    var swiftCode: String? = null
    var intermediaryBankSwift: String? = null
    var bic: String? = null
    var currency: String? = null
    var branchCode: String? = null
    var bankCode: String? = null
    var sortCode: String? = null
    var abaCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required field given an explicit null fails at once with a JsonDataException naming
        // the field and the reader's path. An absent key is only caught after the loop.
        0 -> bankName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankName",
            "bankName", reader)
        // For optional fields a JSON null and an absent key both leave null, so the two cannot be
        // told apart after parsing.
        1 -> bankAddress = nullableStringAdapter.fromJson(reader)
        2 -> iban = nullableStringAdapter.fromJson(reader)
        3 -> provider = paymentProviderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider",
            "provider", reader)
        4 -> type = paymentMethodTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        5 -> accountNumber = nullableStringAdapter.fromJson(reader)
        6 -> beneficiaryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beneficiaryName", "beneficiaryName", reader)
        7 -> beneficiaryAddress = nullableStringAdapter.fromJson(reader)
        8 -> swiftCode = nullableStringAdapter.fromJson(reader)
        9 -> intermediaryBankSwift = nullableStringAdapter.fromJson(reader)
        10 -> bic = nullableStringAdapter.fromJson(reader)
        11 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        12 -> branchCode = nullableStringAdapter.fromJson(reader)
        13 -> bankCode = nullableStringAdapter.fromJson(reader)
        14 -> sortCode = nullableStringAdapter.fromJson(reader)
        15 -> abaCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 without consuming an unknown name, so both the name and its
          // whole value, nested objects included, are skipped to reach the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader after this object for any enclosing content.
    reader.endObject()
    // Checks the five required fields. A key that never appeared throws a missing-property error;
    // for example, JSON without "currency" fails even if every other key is valid.
    return PaymentMethod.BankTransferAccount(
        bankName = bankName ?: throw Util.missingProperty("bankName", "bankName", reader),
        bankAddress = bankAddress,
        iban = iban,
        provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        accountNumber = accountNumber,
        beneficiaryName = beneficiaryName ?: throw Util.missingProperty("beneficiaryName",
            "beneficiaryName", reader),
        beneficiaryAddress = beneficiaryAddress,
        swiftCode = swiftCode,
        intermediaryBankSwift = intermediaryBankSwift,
        bic = bic,
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        branchCode = branchCode,
        bankCode = bankCode,
        sortCode = sortCode,
        abaCode = abaCode
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentMethod.BankTransferAccount?) {
    // A null value is refused rather than written as JSON null; to write JSON null, callers wrap
    // this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bankName")
    stringAdapter.toJson(writer, value.bankName)
    writer.name("bankAddress")
    // Optional fields are always named, but a null goes through writer.nullValue(), which drops
    // the pair unless the writer has serializeNulls turned on.
    nullableStringAdapter.toJson(writer, value.bankAddress)
    writer.name("iban")
    nullableStringAdapter.toJson(writer, value.iban)
    writer.name("provider")
    paymentProviderAdapter.toJson(writer, value.provider)
    writer.name("type")
    paymentMethodTypeAdapter.toJson(writer, value.type)
    writer.name("accountNumber")
    nullableStringAdapter.toJson(writer, value.accountNumber)
    writer.name("beneficiaryName")
    stringAdapter.toJson(writer, value.beneficiaryName)
    writer.name("beneficiaryAddress")
    nullableStringAdapter.toJson(writer, value.beneficiaryAddress)
    writer.name("swiftCode")
    nullableStringAdapter.toJson(writer, value.swiftCode)
    writer.name("intermediaryBankSwift")
    nullableStringAdapter.toJson(writer, value.intermediaryBankSwift)
    writer.name("bic")
    nullableStringAdapter.toJson(writer, value.bic)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("branchCode")
    nullableStringAdapter.toJson(writer, value.branchCode)
    writer.name("bankCode")
    nullableStringAdapter.toJson(writer, value.bankCode)
    writer.name("sortCode")
    nullableStringAdapter.toJson(writer, value.sortCode)
    writer.name("abaCode")
    nullableStringAdapter.toJson(writer, value.abaCode)
    writer.endObject()
  }
}
