/*
 * Reads and writes ExistingPaymentMethod as an object with one key, "paymentMethod". The nested
 * object is passed to Moshi's adapter for PaymentMethod.
 */
package com.soldevik.payments.methods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SelectedPaymentMethod_ExistingPaymentMethodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelectedPaymentMethod.ExistingPaymentMethod>() {
  /**
   * selectName returns 0 for "paymentMethod" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentMethod")

  private val paymentMethodAdapter: JsonAdapter<PaymentMethod> =
      moshi.adapter(PaymentMethod::class.java, emptySet(), "paymentMethod")

  /**
   * 65 is only the builder's starting capacity, so a longer string still works.
   */
  override fun toString(): String =
      buildString(65) { append("GeneratedJsonAdapter(").append("SelectedPaymentMethod.ExistingPaymentMethod").append(')') }

  override fun fromJson(reader: JsonReader): SelectedPaymentMethod.ExistingPaymentMethod {
    var paymentMethod: PaymentMethod? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A "paymentMethod" key with an explicit JSON null fails at once. If the key appears
        // twice, the last value wins.
        0 -> paymentMethod = paymentMethodAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentMethod", "paymentMethod", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "paymentMethod" key is detected only after the whole object has been read, and it
    // throws with the reader's path.
    return SelectedPaymentMethod.ExistingPaymentMethod(
        paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod", "paymentMethod",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SelectedPaymentMethod.ExistingPaymentMethod?) {
    // A null value is rejected rather than written as JSON null, so wrap this adapter with
    // nullSafe() where a null must be written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentMethod")
    paymentMethodAdapter.toJson(writer, value_.paymentMethod)
    writer.endObject()
  }
}
