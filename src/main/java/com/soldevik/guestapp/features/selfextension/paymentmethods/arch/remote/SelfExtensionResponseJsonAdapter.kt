/*
 * Converts a SelfExtensionResponse to and from a JSON object with Moshi, using one delegate
 * adapter per field, each fetched once from the Moshi instance when the adapter is built. fromJson
 * walks the object's keys, collects each value into a local variable and builds the response only
 * after the object is closed. toJson writes the same four keys in a fixed order. bookingRequestId
 * is required and may not be null, while stripe, iyzico and bankTransfer may be null or absent.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.payments.providers.arch.remote.BankTransferPaymentKeysResponse
import com.soldevik.payments.providers.arch.remote.StripePaymentKeysResponse
import com.soldevik.payments.providers.iyzico.arch.remote.IyzicoPaymentKeysResponse

@Suppress("DEPRECATION")
public class SelfExtensionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SelfExtensionResponse>() {
    /**
     * selectName returns a key's position in this list, from 0 for bookingRequestId to 3 for
     * bankTransfer, so reordering these strings without renumbering the when branches in fromJson
     * would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingRequestId", "stripe",
        "iyzico", "bankTransfer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bookingRequestId")

    private val nullableStripePaymentKeysResponseAdapter:
            JsonAdapter<StripePaymentKeysResponse?> =
        moshi.adapter(StripePaymentKeysResponse::class.java, emptySet(), "stripe")

    private val nullableIyzicoPaymentKeysResponseAdapter:
            JsonAdapter<IyzicoPaymentKeysResponse?> =
        moshi.adapter(IyzicoPaymentKeysResponse::class.java, emptySet(), "iyzico")

    private val nullableBankTransferPaymentKeysResponseAdapter:
            JsonAdapter<BankTransferPaymentKeysResponse?> =
        moshi.adapter(BankTransferPaymentKeysResponse::class.java, emptySet(),
            "bankTransfer")

    /**
     * The capacity 43 is exactly the length of the result: 21 characters for the prefix and
     * opening parenthesis, 21 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SelfExtensionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SelfExtensionResponse {
        var bookingRequestId: String? = null
        var stripe: StripePaymentKeysResponse? = null
        var iyzico: IyzicoPaymentKeysResponse? = null
        var bankTransfer: BankTransferPaymentKeysResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, because each
            // branch simply reassigns its local.
            when (reader.selectName(options)) {
                0 -> {
                    bookingRequestId = stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null fails here at once, which is a
                    // different error from the missing-key error raised after the loop.
                    if (bookingRequestId == null) {
                        throw Util.unexpectedNull("bookingRequestId", "bookingRequestId",
                            reader)
                    }
                }
                // There is no null check on the provider fields, so a JSON null and an absent key
                // both leave the field null.
                1 -> stripe = nullableStripePaymentKeysResponseAdapter.fromJson(reader)
                2 -> iyzico = nullableIyzicoPaymentKeysResponseAdapter.fromJson(reader)
                3 -> bankTransfer =
                        nullableBankTransferPaymentKeysResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed, name first and then value, so extra fields sent
                    // by the server do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key check for bookingRequestId runs only after endObject, so it reports a
        // key that never appeared anywhere in the object.
        return SelfExtensionResponse(
            bookingRequestId = bookingRequestId ?:
                    throw Util.missingProperty("bookingRequestId", "bookingRequestId", reader),
            stripe = stripe,
            iyzico = iyzico,
            bankTransfer = bankTransfer
        )
    }

    override fun toJson(writer: JsonWriter, value_: SelfExtensionResponse?) {
        if (value_ == null) {
            // A null top-level value is rejected instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingRequestId")
        stringAdapter.toJson(writer, value_.bookingRequestId)
        writer.name("stripe")
        nullableStripePaymentKeysResponseAdapter.toJson(writer, value_.stripe)
        writer.name("iyzico")
        nullableIyzicoPaymentKeysResponseAdapter.toJson(writer, value_.iyzico)
        writer.name("bankTransfer")
        nullableBankTransferPaymentKeysResponseAdapter.toJson(writer, value_.bankTransfer)
        writer.endObject()
    }
}
