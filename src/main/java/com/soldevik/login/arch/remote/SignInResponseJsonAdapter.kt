/*
 * Converts SignInResponse to and from a Moshi JSON object with the keys accessToken, refreshToken
 * and user. fromJson reads keys in any order into nullable locals, delegates the user object to
 * the UserResponse adapter, ignores unknown keys and builds the response only after endObject.
 * Every field is required, so a null value fails as soon as it is read and an absent key fails at
 * construction. toJson always writes all three keys in a fixed order.
 */
package com.soldevik.login.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.user.arch.remote.UserResponse

class SignInResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignInResponse>() {
    /**
     * Positions 0, 1 and 2 are the values selectName returns and must line up with the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken", "user")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    private val userResponseAdapter: JsonAdapter<UserResponse> =
        moshi.adapter(UserResponse::class.java, emptySet(), "userResponse")

    public override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("SignInResponse").append(')')
        }

    public override fun fromJson(reader: JsonReader): SignInResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var userResponse: UserResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // One String adapter serves both tokens; a JSON null for either throws at once
                // with the field name and path.
                0 -> accessToken =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accessToken", "accessToken",
                        reader,
                    )
                1 -> refreshToken =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "refreshToken", "refreshToken",
                        reader,
                    )
                // The Kotlin name userResponse and the JSON key user differ, so error messages
                // carry both to help trace a failing body.
                2 -> userResponse =
                    userResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userResponse", "user",
                        reader,
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps the reader in step so later known keys are still
                    // matched.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key throws here; for example {"accessToken":"a","user":{...}} fails on
        // refreshToken even though the other two are valid.
        return SignInResponse(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
            userResponse = userResponse ?: throw Util.missingProperty("userResponse", "user", reader),
        )
    }

    /**
     * A null response is rejected; nullSafe() is the way to allow writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: SignInResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        // The user object is written under the key user, matching what fromJson reads, so output
        // can be parsed back.
        writer.name("user")
        userResponseAdapter.toJson(writer, value_.userResponse)
        writer.endObject()
    }
}
