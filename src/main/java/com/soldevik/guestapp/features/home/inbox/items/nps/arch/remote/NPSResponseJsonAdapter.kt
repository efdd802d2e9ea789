/*
 * Converts NPSResponse to and from JSON with Moshi. fromJson reads the object in one pass,
 * matching each key by its index in options and keeping values in nullable locals. The response is
 * built only after endObject. Unknown keys are skipped, and a repeated key keeps its last value.
 * score and comments accept null or absence, while the other four fields are required. toJson
 * writes all six keys in a fixed order.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.soldevik.enums.NPSStatus
import com.soldevik.promotion.arch.remote.PromoteOptionResponse

class NPSResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NPSResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "score",
        "comments",
        "maxScoreCommentsRequired",
        "minScoreAllowRedirect",
        "redirects",
        "status",
    )

    /**
     * Built from the boxed Integer type, so a JSON null score is read as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "score")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "comments")
    /**
     * Serves both maxScoreCommentsRequired and minScoreAllowRedirect, since both are plain
     * non-null Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxScoreCommentsRequired")
    /**
     * The list type is built with Types.newParameterizedType so that the element type
     * PromoteOptionResponse reaches Moshi despite runtime erasure.
     */
    private val listOfPromoteOptionResponseAdapter: JsonAdapter<List<PromoteOptionResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PromoteOptionResponse::class.java),
            emptySet(),
            "redirects"
        )
    private val nPSStatusAdapter: JsonAdapter<NPSStatus> = moshi.adapter(NPSStatus::class.java, emptySet(), "status")

    override fun toString(): String {
        // Capacity 33 matches the label length: 21 for GeneratedJsonAdapter(, 11 for NPSResponse
        // and 1 for the closing parenthesis.
        return StringBuilder(33).append("GeneratedJsonAdapter(NPSResponse)").toString()
    }

    override fun fromJson(reader: JsonReader): NPSResponse {
        reader.beginObject()
        // Every local starts as null, so after the loop a null required field means its key never
        // appeared.
        var score: Int? = null
        var comments: String? = null
        var maxScoreCommentsRequired: Int? = null
        var minScoreAllowRedirect: Int? = null
        var redirects: List<PromoteOptionResponse>? = null
        var status: NPSStatus? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here, because score is optional in NPSResponse.
                0 -> score = nullableIntAdapter.fromJson(reader)
                1 -> comments = nullableStringAdapter.fromJson(reader)
                2 -> {
                    maxScoreCommentsRequired = intAdapter.fromJson(reader)
                    // An explicit null fails here, during the loop; a missing key is only caught
                    // after endObject.
                    if (maxScoreCommentsRequired == null) {
                        throw Util.unexpectedNull(
                            "maxScoreCommentsRequired",
                            "maxScoreCommentsRequired",
                            reader
                        )
                    }
                }
                3 -> {
                    // Same rule as case 2, written with an elvis throw instead of an if.
                    minScoreAllowRedirect =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "minScoreAllowRedirect",
                            "minScoreAllowRedirect",
                            reader
                        )
                }
                4 -> {
                    redirects =
                        listOfPromoteOptionResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "redirects", "redirects", reader
                        )
                }
                5 -> {
                    status =
                        nPSStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in this order, so only the first missing one is reported.
        // For example, an object with only redirects and status fails on maxScoreCommentsRequired,
        // even though minScoreAllowRedirect is missing too.
        return NPSResponse(
            score = score,
            comments = comments,
            maxScoreCommentsRequired = maxScoreCommentsRequired ?: throw Util.missingProperty(
                "maxScoreCommentsRequired", "maxScoreCommentsRequired", reader
            ),
            minScoreAllowRedirect = minScoreAllowRedirect ?: throw Util.missingProperty(
                "minScoreAllowRedirect", "minScoreAllowRedirect", reader
            ),
            redirects = redirects ?: throw Util.missingProperty("redirects", "redirects", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NPSResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // score and comments are passed to their nullable adapters even when null; whether a null
        // value shows up in the output is up to the writer.
        writer.name("score")
        nullableIntAdapter.toJson(writer, value_.score)
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("maxScoreCommentsRequired")
        intAdapter.toJson(writer, value_.maxScoreCommentsRequired)
        writer.name("minScoreAllowRedirect")
        intAdapter.toJson(writer, value_.minScoreAllowRedirect)
        writer.name("redirects")
        listOfPromoteOptionResponseAdapter.toJson(writer, value_.redirects)
        writer.name("status")
        nPSStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
