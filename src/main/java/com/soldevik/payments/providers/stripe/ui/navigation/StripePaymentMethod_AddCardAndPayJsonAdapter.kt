/*
 * Converts one AddCardAndPay to and from a flat JSON object with six keys: the client secret, card
 * number, expiry month and year, CVC and save flag. Reading accepts the keys in any order and
 * stores each one in a nullable local as it appears. The card is built only after the object
 * closes. Writing emits the keys in a fixed order, using the same three value adapters that
 * reading uses.
 */
package com.soldevik.payments.providers.stripe.ui.navigation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.payments.providers.stripe.ui.navigation.StripePaymentMethod.AddCardAndPay

class StripePaymentMethod_AddCardAndPayJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddCardAndPay>() {
    /**
     * Each name's position in this list is the index selectName returns, so the when branches 0 to
     * 5 must keep this order. A name that is not listed gives -1.
     */
    private val options = JsonReader.Options.of(
        "clientSecret",
        "number",
        "expMonth",
        "expYear",
        "cvc",
        "saveCard",
    )

    /**
     * This one adapter is shared by clientSecret, number and cvc, not only by the field it is
     * named after.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "clientSecret")

    /**
     * This adapter is shared by expMonth and expYear. Nothing here checks ranges, so a month of 13
     * decodes as it is.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "expMonth")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "saveCard")

    override fun toString() = "GeneratedJsonAdapter(StripePaymentMethod.AddCardAndPay)"

    override fun fromJson(reader: JsonReader): AddCardAndPay = reader.run {
        beginObject()
        var clientSecret: String? = null
        var number: String? = null
        var expMonth: Int? = null
        var expYear: Int? = null
        var cvc: String? = null
        var saveCard: Boolean? = null
        while (hasNext()) {
            when (selectName(options)) {
                // An explicit JSON null throws at once, naming the field, instead of falling
                // through to the missing-property check after the loop.
                0 -> clientSecret = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "clientSecret",
                    "clientSecret",
                    this
                )
                1 -> number = stringAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("number", "number", this)
                2 -> expMonth = intAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("expMonth", "expMonth", this)
                3 -> expYear = intAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("expYear", "expYear", this)
                4 -> cvc = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("cvc", "cvc", this)
                5 -> saveCard = booleanAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("saveCard", "saveCard", this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // Both the name and its value must be consumed, or the next hasNext call would
                    // land in the middle of the skipped pair.
                    skipValue()
                }
            }
        }
        endObject()
        // A key that appears twice keeps its last value, because each branch overwrites its local.
        // A local that is still null was never seen. Arguments are checked in order, so
        // {"clientSecret":"s","number":"n"} fails on expMonth first.
        return AddCardAndPay(
            clientSecret = clientSecret ?: throw Util.missingProperty(
                "clientSecret",
                "clientSecret",
                this
            ),
            number = number ?: throw Util.missingProperty("number", "number", this),
            expMonth = expMonth ?: throw Util.missingProperty("expMonth", "expMonth", this),
            expYear = expYear ?: throw Util.missingProperty("expYear", "expYear", this),
            cvc = cvc ?: throw Util.missingProperty("cvc", "cvc", this),
            saveCard = saveCard ?: throw Util.missingProperty("saveCard", "saveCard", this)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddCardAndPay?): Unit = writer.run {
        if (value_ == null) {
            // Null input throws instead of writing JSON null, so a nullable value needs the
            // adapter wrapped by nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order as options, though reading does not depend on
        // that order.
        beginObject()
        name("clientSecret")
        stringAdapter.toJson(this, value_.clientSecret)
        name("number")
        stringAdapter.toJson(this, value_.number)
        name("expMonth")
        intAdapter.toJson(this, value_.expMonth)
        name("expYear")
        intAdapter.toJson(this, value_.expYear)
        name("cvc")
        stringAdapter.toJson(this, value_.cvc)
        name("saveCard")
        booleanAdapter.toJson(this, value_.saveCard)
        endObject()
    }
}
