/*
 * Reads and writes CalculateExtensionPlanPayload as a JSON object with Moshi's streaming API.
 * Delegate adapters for the list, the String and the LocalDate are resolved once from the given
 * Moshi instance when this adapter is built, then reused by every call. fromJson accepts keys in
 * any order and skips unknown ones, but throws on a JSON null or, once the object closes, on any
 * of the three keys being absent.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.soldevik.enums.paymentproviders.PaymentMethodType
import org.threeten.bp.LocalDate

public class CalculateExtensionPlanPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<CalculateExtensionPlanPayload>() {
  /**
   * Index 0 is the JSON key paymentMethods, not the Kotlin property name, so input using
   * paymentMethodTypes as its key lands in the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentMethods", "cityCode", "end")

  /**
   * Types.newParameterizedType builds List<PaymentMethodType> at runtime, because a class literal
   * alone cannot carry the element type.
   */
  private val listOfPaymentMethodTypeAdapter: JsonAdapter<List<PaymentMethodType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethodType::class.java),
      emptySet(), "paymentMethodTypes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cityCode")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "end")

  /**
   * Capacity 51 is the exact result length: 21 for the prefix, 29 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CalculateExtensionPlanPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): CalculateExtensionPlanPayload {
    var paymentMethodTypes: List<PaymentMethodType>? = null
    var cityCode: String? = null
    var end: LocalDate? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error helpers get the Kotlin property name first and the JSON key second, because
        // the two differ for this field.
        0 -> paymentMethodTypes =
            listOfPaymentMethodTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodTypes", "paymentMethods", reader)
        1 -> cityCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityCode",
            "cityCode", reader)
        2 -> end = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CalculateExtensionPlanPayload(
        paymentMethodTypes = paymentMethodTypes ?: throw Util.missingProperty("paymentMethodTypes",
            "paymentMethods", reader),
        cityCode = cityCode ?: throw Util.missingProperty("cityCode", "cityCode", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CalculateExtensionPlanPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentMethods")
    listOfPaymentMethodTypeAdapter.toJson(writer, value_.paymentMethodTypes)
    writer.name("cityCode")
    stringAdapter.toJson(writer, value_.cityCode)
    writer.name("end")
    localDateAdapter.toJson(writer, value_.end)
    writer.endObject()
  }
}
