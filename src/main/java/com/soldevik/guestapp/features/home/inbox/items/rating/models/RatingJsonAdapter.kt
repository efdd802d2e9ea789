/*
 * Converts Rating to and from JSON through Moshi. Child adapters for each value type are looked up
 * once, when the adapter is constructed, and fromJson and toJson then reuse them. fromJson reads
 * one object key by key into nullable locals and skips unknown keys. It builds Rating only after
 * the object is closed. A required field sent as null fails at once, while a required field that
 * never appears fails at the end with a missing-property error. toJson writes the seven names in a
 * fixed order, each through the same child adapter that reads it.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.soldevik.enums.RatingStatus
import com.soldevik.promotion.models.PromoteOption

class RatingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Rating>() {
    /**
     * The index of each name here is the case number in fromJson's when, so reordering entries
     * without renumbering those cases would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "itemId",
        "score",
        "comments",
        "maxScoreCommentsRequired",
        "minScoreAllowRedirect",
        "redirects",
        "status",
    )

    /**
     * Int::class.java is the primitive int type, and this one adapter serves all three required
     * integer fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "itemId",
    )

    /**
     * javaObjectType gives the boxed Integer, so score is not forced to a primitive and can be
     * absent or null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "score",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "comments",
    )

    /**
     * The parameterized List<PromoteOption> type makes Moshi parse each element with its adapter
     * for PromoteOption.
     */
    private val listOfPromoteOptionAdapter: JsonAdapter<List<PromoteOption>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PromoteOption::class.java),
        emptySet(),
        "redirects",
    )

    private val ratingStatusAdapter: JsonAdapter<RatingStatus> = moshi.adapter(
        RatingStatus::class.java,
        emptySet(),
        "status",
    )

    override fun toString(): String = "GeneratedJsonAdapter(Rating)"

    override fun fromJson(reader: JsonReader): Rating {
        // Locals start as null, so after the loop null means a key never appeared; score and
        // comments are optional and simply stay null.
        var itemIdInt: Int? = null
        var score: Int? = null
        var comments: String? = null
        var maxScoreCommentsRequired: Int? = null
        var minScoreAllowRedirect: Int? = null
        var redirects: List<PromoteOption>? = null
        var status: RatingStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 for a key not in that
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value must be consumed, or the next
                    // selectName would read the value as a key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field throws here with the reader's path,
                // instead of being reported later as missing.
                0 -> itemIdInt = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("itemId", "itemId", reader)
                // Nullable fields accept an explicit null, and a repeated key overwrites the
                // earlier value.
                1 -> score = nullableIntAdapter.fromJson(reader)
                2 -> comments = nullableStringAdapter.fromJson(reader)
                3 -> maxScoreCommentsRequired = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "maxScoreCommentsRequired",
                        "maxScoreCommentsRequired",
                        reader,
                    )
                4 -> minScoreAllowRedirect = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "minScoreAllowRedirect",
                        "minScoreAllowRedirect",
                        reader,
                    )
                5 -> redirects = listOfPromoteOptionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("redirects", "redirects", reader)
                6 -> status = ratingStatusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
            }
        }
        // Missing-field checks run only after every key has been seen. For example, {"itemId":1}
        // passes itemId, leaves score and comments null, then fails on maxScoreCommentsRequired.
        reader.endObject()
        return Rating(
            itemId = itemIdInt
                ?: throw Util.missingProperty("itemId", "itemId", reader),
            score = score,
            comments = comments,
            maxScoreCommentsRequired = maxScoreCommentsRequired
                ?: throw Util.missingProperty(
                    "maxScoreCommentsRequired", "maxScoreCommentsRequired", reader
                ),
            minScoreAllowRedirect = minScoreAllowRedirect
                ?: throw Util.missingProperty(
                    "minScoreAllowRedirect", "minScoreAllowRedirect", reader
                ),
            redirects = redirects
                ?: throw Util.missingProperty("redirects", "redirects", reader),
            status = status
                ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Rating?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Names follow the same order as the options table.
        writer.beginObject()
        writer.name("itemId")
        intAdapter.toJson(writer, value_.itemId)
        writer.name("score")
        nullableIntAdapter.toJson(writer, value_.score)
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("maxScoreCommentsRequired")
        intAdapter.toJson(writer, value_.maxScoreCommentsRequired)
        writer.name("minScoreAllowRedirect")
        intAdapter.toJson(writer, value_.minScoreAllowRedirect)
        writer.name("redirects")
        listOfPromoteOptionAdapter.toJson(writer, value_.redirects)
        writer.name("status")
        ratingStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
