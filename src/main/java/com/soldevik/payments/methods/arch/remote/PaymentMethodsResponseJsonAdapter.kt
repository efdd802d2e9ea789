/*
 * Converts between JSON objects and PaymentMethodsResponse with Moshi, handing each of the three
 * list properties to its own list adapter, which is built once when the adapter is constructed.
 * fromJson matches keys by their index in the options table and collects each list into a nullable
 * local. It skips unknown keys and fails if any of the three keys is absent. toJson writes all
 * three keys in a fixed order and rejects a null response instead of writing JSON null.
 */
package com.soldevik.payments.methods.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentMethodsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethodsResponse>() {
    /**
     * Position in this list is the index selectName returns: creditCards is 0,
     * instantBankTransferAccounts is 1 and bankTransferAccounts is 2, so reordering these names
     * means changing the matching when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "creditCards",
        "instantBankTransferAccounts",
        "bankTransferAccounts",
    )

    /**
     * Asks Moshi for a List adapter through a MutableList parameterized type with no qualifier
     * annotations; the third argument passes the JSON key name along with the request.
     */
    private val listOfCreditCardResponseAdapter: JsonAdapter<List<CreditCardResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                CreditCardResponse::class.java,
            ),
            emptySet(),
            "creditCards",
        )

    private val listOfInstantBankTransferAccountResponseAdapter:
            JsonAdapter<List<InstantBankTransferAccountResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                InstantBankTransferAccountResponse::class.java,
            ),
            emptySet(),
            "instantBankTransferAccounts",
        )

    private val listOfBankTransferAccountResponseAdapter:
            JsonAdapter<List<BankTransferAccountResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                BankTransferAccountResponse::class.java,
            ),
            emptySet(),
            "bankTransferAccounts",
        )

    /**
     * Initial capacity 44 matches the final text exactly: 21 characters for
     * "GeneratedJsonAdapter(", 22 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("PaymentMethodsResponse")
        append(')')
    }

    /**
     * Each local stays null until its key is read, which separates a missing key (missingProperty
     * after the loop) from an explicit JSON null (unexpectedNull at once). If a key appears twice,
     * the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): PaymentMethodsResponse {
        var creditCards: List<CreditCardResponse>? = null
        var instantBankTransferAccount: List<InstantBankTransferAccountResponse>? = null
        var bankTransferAccounts: List<BankTransferAccountResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    creditCards = listOfCreditCardResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "creditCards",
                            "creditCards",
                            reader,
                        )

                1 ->
                    instantBankTransferAccount =
                        listOfInstantBankTransferAccountResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "instantBankTransferAccounts",
                                "instantBankTransferAccounts",
                                reader,
                            )

                2 ->
                    bankTransferAccounts =
                        listOfBankTransferAccountResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "bankTransferAccounts",
                                "bankTransferAccounts",
                                reader,
                            )

                -1 -> {
                    // selectName returned -1 for an unrecognized key, so both the name and its
                    // whole value are consumed to leave the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Empty arrays are accepted, but every key must have appeared; for example,
        // {"creditCards":[],"instantBankTransferAccounts":[]} throws missingProperty for
        // bankTransferAccounts.
        return PaymentMethodsResponse(
            creditCards = creditCards
                ?: throw Util.missingProperty("creditCards", "creditCards", reader),
            instantBankTransferAccounts = instantBankTransferAccount
                ?: throw Util.missingProperty(
                    "instantBankTransferAccounts",
                    "instantBankTransferAccounts",
                    reader,
                ),
            bankTransferAccounts = bankTransferAccounts
                ?: throw Util.missingProperty(
                    "bankTransferAccounts",
                    "bankTransferAccounts",
                    reader,
                ),
        )
    }

    /**
     * A null response throws here, so callers that need to write null must use a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentMethodsResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Always writes all three keys in this order, each list serialized by the same adapter
        // that reads it.
        writer.beginObject()
        writer.name("creditCards")
        listOfCreditCardResponseAdapter.toJson(writer, value_.creditCards)
        writer.name("instantBankTransferAccounts")
        listOfInstantBankTransferAccountResponseAdapter.toJson(
            writer,
            value_.instantBankTransferAccounts,
        )
        writer.name("bankTransferAccounts")
        listOfBankTransferAccountResponseAdapter.toJson(writer, value_.bankTransferAccounts)
        writer.endObject()
    }
}
