/*
 * Converts UserResponse to and from JSON through Moshi's streaming reader and writer. fromJson
 * walks the object once, matching keys by index against a prebuilt options table and parsing
 * values with the shared String and Boolean adapters. It checks that all six fields were seen only
 * after the object closes. toJson writes the same six keys in a fixed order. Null field values on
 * input and a null value to write both throw.
 */
package com.soldevik.user.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserResponse>() {
    /**
     * This order must match the when branches in fromJson. selectName returns the matched key's
     * position, so "code" gives 3, and it returns -1 for an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId", "firstName", "lastName", "code", "analyticsUserId", "isUnwelcome"
    )

    /**
     * One String adapter with no qualifier annotations serves all five string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "userId"
    )

    /**
     * Boolean always has a primitive class, so the !! cannot fail.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "isUnwelcome"
    )

    override fun toString(): String = "GeneratedJsonAdapter(UserResponse)"

    override fun fromJson(reader: JsonReader): UserResponse {
        reader.beginObject()
        // Each field starts as null so that, after the loop, a key never seen can be told apart
        // from one that was read.
        var userId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var code: String? = null
        var analyticsUserId: String? = null
        var isUnwelcome: Boolean? = null
        // A repeated key overwrites its earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once, before the missing-property check
                    // runs.
                    userId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "userId", reader)
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                }
                3 -> {
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                }
                4 -> {
                    analyticsUserId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("analyticsUserId", "analyticsUserId", reader)
                }
                5 -> {
                    isUnwelcome = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isUnwelcome", "isUnwelcome", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips nested objects and arrays, so extra keys of any shape
                    // are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The argument order decides which missing field is reported. For example, if both userId
        // and code are absent, the error names userId.
        return UserResponse(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader),
                analyticsUserId = analyticsUserId ?: throw Util.missingProperty(
                    "analyticsUserId", "analyticsUserId",
                    reader
                ),
                isUnwelcome = isUnwelcome ?: throw Util.missingProperty(
                    "isUnwelcome", "isUnwelcome",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order as the options table, using the same adapters as
        // reading, so this output parses back through fromJson.
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("analyticsUserId")
        stringAdapter.toJson(writer, value_.analyticsUserId)
        writer.name("isUnwelcome")
        booleanAdapter.toJson(writer, value_.isUnwelcome)
        writer.endObject()
    }
}
