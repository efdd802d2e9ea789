package com.soldevik.guestapp.features.home.inbox.items.nps.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.soldevik.enums.NPSStatus
import com.soldevik.promotion.models.PromoteOption

// Code written by the Moshi annotation processor. Do not edit.

class NPSJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NPS>() {
    private val options: JsonReader.Options = JsonReader.Options.of("itemId", "score", "comments",
        "maxScoreCommentsRequired", "minScoreAllowRedirect", "redirects", "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "itemId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "score")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "comments")

    private val listOfPromoteOptionAdapter: JsonAdapter<List<PromoteOption>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PromoteOption::class.java),
        emptySet(), "redirects")

    private val nPSStatusAdapter: JsonAdapter<NPSStatus> = moshi.adapter(NPSStatus::class.java,
        emptySet(), "status")

    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("NPS").append(')')
    }

    override fun fromJson(reader: JsonReader): NPS {
        var itemId: Int? = null
        var score: Int? = null
        var comments: String? = null
        var maxScoreCommentsRequired: Int? = null
        var minScoreAllowRedirect: Int? = null
        var redirects: List<PromoteOption>? = null
        var status: NPSStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> itemId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId",
                        "itemId", reader)
                1 -> score = nullableIntAdapter.fromJson(reader)
                2 -> comments = nullableStringAdapter.fromJson(reader)
                3 -> maxScoreCommentsRequired = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("maxScoreCommentsRequired",
                                "maxScoreCommentsRequired", reader)
                4 -> minScoreAllowRedirect = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("minScoreAllowRedirect", "minScoreAllowRedirect",
                                reader)
                5 -> redirects = listOfPromoteOptionAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("redirects", "redirects", reader)
                6 -> status = nPSStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NPS(
            itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
            score = score,
            comments = comments,
            maxScoreCommentsRequired = maxScoreCommentsRequired ?:
                    throw Util.missingProperty("maxScoreCommentsRequired", "maxScoreCommentsRequired", reader),
            minScoreAllowRedirect = minScoreAllowRedirect ?:
                    throw Util.missingProperty("minScoreAllowRedirect", "minScoreAllowRedirect", reader),
            redirects = redirects ?: throw Util.missingProperty("redirects", "redirects", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NPS?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        nPSStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
