/*
 * Reads and writes SignInPayload as a Moshi JSON object with the keys method, email, token and
 * password. fromJson gathers each known key into a local, skips unknown keys, and builds the
 * payload only after endObject, so method must be present and non-null while the other three may
 * be absent or null. toJson writes the four keys in a fixed order and hands nulls to the nullable
 * adapter.
 */
package com.soldevik.login.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignInPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignInPayload>() {
    /**
     * The index order here must match the when branches in fromJson (0 method, 1 email, 2 token, 3
     * password); reordering one without the other puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("method", "email", "token", "password")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "method")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    public override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("SignInPayload").append(')')
        }

    public override fun fromJson(reader: JsonReader): SignInPayload {
        var method: String? = null
        var email: String? = null
        var token: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for method throws at once, naming the field and the reader path,
                // instead of waiting for the missing-property check below.
                0 -> method =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "method", "method",
                        reader,
                    )
                1 -> email = nullableStringAdapter.fromJson(reader)
                2 -> token = nullableStringAdapter.fromJson(reader)
                3 -> password = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the key and its whole value are consumed, including any nested object
                    // or array, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body with no method key, such as {"email":"a@b"}, fails here after the object is fully
        // read.
        return SignInPayload(
            method = method ?: throw Util.missingProperty("method", "method", reader),
            email = email,
            token = token,
            password = password,
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; callers that need null output
     * wrap this adapter in nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: SignInPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("password")
        // With Moshi's default of not serializing nulls, a null email, token or password leaves
        // its key out of the output.
        nullableStringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
