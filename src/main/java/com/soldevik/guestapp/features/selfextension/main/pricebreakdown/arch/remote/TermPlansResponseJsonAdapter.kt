/*
 * Converts TermPlansResponse to and from JSON with Moshi. The constructor looks up one delegate
 * adapter per property type from the given Moshi instance. fromJson reads the object in one pass,
 * so keys may come in any order: it matches each key against a fixed name table, fills nullable
 * locals, skips unknown keys, then checks the required ones while building the object. toJson
 * writes every property back in a fixed order.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class TermPlansResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TermPlansResponse>() {
    /**
     * The positions in this list are the indices selectName returns and that the when branches in
     * fromJson match on; reordering the list without reordering those branches would store values
     * in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "paymentPlanId",
            "installments",
            "surcharge",
            "preselected",
            "duration",
            "termPlan",
            "paymentMethodTotals",
            "paymentTimeline",
            "deposit",
            "discount")

    /**
     * This single String adapter is reused for id, paymentPlanId and installments.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * surcharge uses whatever BigDecimal adapter the given Moshi instance provides; like every
     * delegate here, it is looked up once, at construction.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "surcharge")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "preselected")

    private val durationResponseAdapter: JsonAdapter<DurationResponse> = moshi.adapter(DurationResponse::class.java,
            emptySet(), "duration")

    private val termPlanResponseAdapter: JsonAdapter<TermPlanResponse> = moshi.adapter(TermPlanResponse::class.java,
            emptySet(), "termPlan")

    /**
     * The list type is built with Types.newParameterizedType so Moshi returns a collection adapter
     * that reads each element with the PaymentMethodTotalResponse adapter.
     */
    private val listOfPaymentMethodTotalResponseAdapter: JsonAdapter<List<PaymentMethodTotalResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethodTotalResponse::class.java),
            emptySet(), "paymentMethodTotals")

    private val listOfPaymentTimelineResponseAdapter: JsonAdapter<List<PaymentTimelineResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PaymentTimelineResponse::class.java),
            emptySet(), "paymentTimeline")

    private val nullableDepositResponseAdapter: JsonAdapter<DepositResponse> = moshi.adapter(DepositResponse::class.java,
            emptySet(), "deposit")

    private val nullableDiscountResponseAdapter: JsonAdapter<DiscountResponse> = moshi.adapter(DiscountResponse::class.java,
            emptySet(), "discount")

    override fun toString(): String = "GeneratedJsonAdapter(" + "TermPlansResponse" + ")"

    /**
     * Reads one JSON object into a TermPlansResponse. A required key holding JSON null fails at
     * once with unexpectedNull, while a required key that never appears fails only after
     * endObject, with missingProperty. For example, an object with "surcharge": null stops at
     * branch 3, but an object lacking "surcharge" is read to its end and then rejected while the
     * result is built.
     */
    override fun fromJson(reader: JsonReader): TermPlansResponse {
        var id: String? = null
        var paymentPlanId: String? = null
        var installments: String? = null
        var surcharge: BigDecimal? = null
        var preselected: Boolean? = null
        var duration: DurationResponse? = null
        var termPlan: TermPlanResponse? = null
        var paymentMethodTotals: List<PaymentMethodTotalResponse>? = null
        var paymentTimeline: List<PaymentTimelineResponse>? = null
        var deposit: DepositResponse? = null
        var discount: DiscountResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, since each
            // branch simply assigns.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> paymentPlanId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentPlanId", "paymentPlanId", reader)
                2 -> installments = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("installments", "installments", reader)
                3 -> surcharge = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surcharge", "surcharge", reader)
                4 -> preselected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preselected", "preselected", reader)
                5 -> duration = durationResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                6 -> termPlan = termPlanResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termPlan", "termPlan", reader)
                7 -> paymentMethodTotals = listOfPaymentMethodTotalResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodTotals", "paymentMethodTotals", reader)
                8 -> paymentTimeline = listOfPaymentTimelineResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentTimeline", "paymentTimeline", reader)
                // deposit and discount accept JSON null and stay null when absent, matching their
                // nullable properties.
                9 -> deposit = nullableDepositResponseAdapter.fromJson(reader)
                10 -> discount = nullableDiscountResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returned -1, so the key and its whole value, nested objects
                    // included, are consumed to leave the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required value that is still null here was never present in the object; the elvis
        // operator throws for the first such property in declaration order.
        return TermPlansResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                paymentPlanId = paymentPlanId ?: throw Util.missingProperty("paymentPlanId", "paymentPlanId", reader),
                installments = installments ?: throw Util.missingProperty("installments", "installments", reader),
                surcharge = surcharge ?: throw Util.missingProperty("surcharge", "surcharge", reader),
                preselected = preselected ?: throw Util.missingProperty("preselected", "preselected", reader),
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                termPlan = termPlan ?: throw Util.missingProperty("termPlan", "termPlan", reader),
                paymentMethodTotals = paymentMethodTotals ?: throw Util.missingProperty("paymentMethodTotals", "paymentMethodTotals", reader),
                paymentTimeline = paymentTimeline ?: throw Util.missingProperty("paymentTimeline", "paymentTimeline", reader),
                deposit = deposit,
                discount = discount
        )
    }

    /**
     * Writes all eleven keys in declaration order, whatever order fromJson met them in; a null
     * top-level value is rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value_: TermPlansResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("paymentPlanId")
        stringAdapter.toJson(writer, value_.paymentPlanId)
        writer.name("installments")
        stringAdapter.toJson(writer, value_.installments)
        writer.name("surcharge")
        bigDecimalAdapter.toJson(writer, value_.surcharge)
        writer.name("preselected")
        booleanAdapter.toJson(writer, value_.preselected)
        writer.name("duration")
        durationResponseAdapter.toJson(writer, value_.duration)
        writer.name("termPlan")
        termPlanResponseAdapter.toJson(writer, value_.termPlan)
        writer.name("paymentMethodTotals")
        listOfPaymentMethodTotalResponseAdapter.toJson(writer, value_.paymentMethodTotals)
        writer.name("paymentTimeline")
        listOfPaymentTimelineResponseAdapter.toJson(writer, value_.paymentTimeline)
        // deposit and discount are handed to their adapters even when null, so how a missing
        // deposit appears in the output depends on that adapter and the writer's null settings.
        writer.name("deposit")
        nullableDepositResponseAdapter.toJson(writer, value_.deposit)
        writer.name("discount")
        nullableDiscountResponseAdapter.toJson(writer, value_.discount)
        writer.endObject()
    }
}
