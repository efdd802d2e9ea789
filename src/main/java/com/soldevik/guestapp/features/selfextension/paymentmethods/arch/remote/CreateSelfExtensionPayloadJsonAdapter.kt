/*
 * Converts CreateSelfExtensionPayload to and from JSON with Moshi, using one key per constructor
 * property. The constructor looks up a delegate adapter for each property type once, and both
 * directions reuse those delegates. fromJson matches incoming keys against a fixed option list,
 * holds each value in a nullable local, and builds the payload only after the object is closed.
 * toJson writes every key in declaration order. A required key that is null or absent stops
 * reading with an exception.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.enums.selfextension.Installments
import java.io.IOException
import java.math.BigDecimal
import org.threeten.bp.LocalDate

class CreateSelfExtensionPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<CreateSelfExtensionPayload>() {
  /**
   * A key's position in this list is the index that selectName returns, and the when branches in
   * fromJson are keyed by that index; for example, "end" maps to 2. Reordering these entries
   * without renumbering the branches would store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "paymentPlanId",
      "end",
      "installments",
      "surcharge",
      "paymentMethodType",
      "totalAmount",
      "paymentMethodId",
      "provider",
      "cityCode"
  )

  /**
   * id, paymentPlanId and cityCode share this adapter. The last argument only names the property
   * in Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter<LocalDate>(LocalDate::class.java,
      emptySet(), "end")

  private val installmentsAdapter: JsonAdapter<Installments> =
      moshi.adapter<Installments>(Installments::class.java, emptySet(), "installments")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java,
      emptySet(), "surcharge")

  private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> =
      moshi.adapter<PaymentMethodType>(PaymentMethodType::class.java, emptySet(),
      "paymentMethodType")

  private val totalAmountPayloadAdapter: JsonAdapter<TotalAmountPayload> =
      moshi.adapter<TotalAmountPayload>(TotalAmountPayload::class.java, emptySet(), "totalAmount")

  /**
   * This is the same String lookup as stringAdapter. paymentMethodId stays nullable only because
   * its read path never throws on null and its write path passes null through.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "paymentMethodId")

  private val paymentProviderAdapter: JsonAdapter<PaymentProvider> =
      moshi.adapter<PaymentProvider>(PaymentProvider::class.java, emptySet(), "provider")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CreateSelfExtensionPayload").append(')')
    }

  /**
   * Keys may arrive in any order. Because each branch only reassigns its local, a duplicate key
   * overwrites the value read earlier.
   */
  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): CreateSelfExtensionPayload {
    // Every local starts as null, so after the loop a null means the key never appeared or, for
    // paymentMethodId, was explicitly null.
    var id: String? = null
    var paymentPlanId: String? = null
    var end: LocalDate? = null
    var installments: Installments? = null
    var surcharge: BigDecimal? = null
    var paymentMethodType: PaymentMethodType? = null
    var totalAmount: TotalAmountPayload? = null
    var paymentMethodId: String? = null
    var provider: PaymentProvider? = null
    var cityCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required property fails here with unexpectedNull, which names both the
        // JSON key and the property. It is not reported later as a missing property.
        0 -> id = stringAdapter.fromJson(
            reader
            ) ?: throw Util.unexpectedNull(
            "id", "id", reader)
        1 -> paymentPlanId = stringAdapter.fromJson(
            reader
            ) ?: throw Util.unexpectedNull(
            "paymentPlanId", "paymentPlanId", reader)
        2 -> end = localDateAdapter.fromJson(
            reader
            ) ?: throw Util.unexpectedNull(
            "end", "end", reader)
        3 -> installments = installmentsAdapter.fromJson(
            reader
            ) ?: throw Util.unexpectedNull("installments",
            "installments", reader)
        4 -> surcharge = bigDecimalAdapter.fromJson(
            reader
            ) ?: throw Util.unexpectedNull(
            "surcharge", "surcharge", reader)
        5 -> paymentMethodType = paymentMethodTypeAdapter.fromJson(
            reader
            ) ?: throw Util.unexpectedNull("paymentMethodType", "paymentMethodType", reader)
        6 -> totalAmount = totalAmountPayloadAdapter.fromJson(
            reader
            ) ?: throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
        // There is no null check here, so an explicit null and an absent key both leave
        // paymentMethodId null.
        7 -> paymentMethodId = nullableStringAdapter.fromJson(reader)
        8 -> provider = paymentProviderAdapter.fromJson(
            reader
            ) ?: throw Util.unexpectedNull("provider",
            "provider", reader)
        9 -> cityCode = stringAdapter.fromJson(
            reader
            ) ?: throw Util.unexpectedNull(
            "cityCode", "cityCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value are consumed so the reader stays at the next key. An
          // unknown key such as "foo" is ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    // Checks for absent keys run only after the whole object has been consumed.
    reader.endObject()
    // Each required property that never appeared throws missingProperty, and the first one in
    // argument order is the one reported. For example, a body lacking both end and cityCode fails
    // on end.
    return CreateSelfExtensionPayload(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        paymentPlanId = paymentPlanId ?: throw Util.missingProperty("paymentPlanId", "paymentPlanId",
            reader),
        end = end ?: throw Util.missingProperty("end", "end", reader),
        installments = installments ?: throw Util.missingProperty("installments", "installments", reader),
        surcharge = surcharge ?: throw Util.missingProperty("surcharge", "surcharge", reader),
        paymentMethodType = paymentMethodType ?: throw Util.missingProperty("paymentMethodType",
            "paymentMethodType", reader),
        totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
        paymentMethodId = paymentMethodId,
        provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
        cityCode = cityCode ?: throw Util.missingProperty("cityCode", "cityCode", reader)
    )
  }

  /**
   * Writes all ten keys in this fixed order, regardless of the order they were read in.
   */
  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: CreateSelfExtensionPayload?) {
    // A null payload is rejected outright. Writing null requires wrapping this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("paymentPlanId")
    stringAdapter.toJson(writer, value.paymentPlanId)
    writer.name("end")
    localDateAdapter.toJson(writer, value.end)
    writer.name("installments")
    installmentsAdapter.toJson(writer, value.installments)
    writer.name("surcharge")
    bigDecimalAdapter.toJson(writer, value.surcharge)
    writer.name("paymentMethodType")
    paymentMethodTypeAdapter.toJson(writer, value.paymentMethodType)
    writer.name("totalAmount")
    totalAmountPayloadAdapter.toJson(writer, value.totalAmount)
    // When paymentMethodId is null, whether the key appears as null in the output depends on the
    // writer's serializeNulls setting.
    writer.name("paymentMethodId")
    nullableStringAdapter.toJson(writer, value.paymentMethodId)
    writer.name("provider")
    paymentProviderAdapter.toJson(writer, value.provider)
    writer.name("cityCode")
    stringAdapter.toJson(writer, value.cityCode)
    writer.endObject()
  }
}
