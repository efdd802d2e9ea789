/*
 * Converts between the JSON body of a cleaning follow-up ticket request and
 * CreateCleaningFollowUpTicketPayload with Moshi. The three string fields share one String adapter
 * and the asset list uses a parameterized List adapter, both resolved once at construction.
 * fromJson reads keys in any order into nullable locals, skipping unknown ones, and builds the
 * payload only after the whole object is consumed, so checks for absent fields happen at the end.
 * toJson writes the four keys in a fixed order.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.soldevik.support.arch.remote.UploadedAssetsPayload

class CreateCleaningFollowUpTicketPayloadJsonAdapter(moshi: Moshi) :
        JsonAdapter<CreateCleaningFollowUpTicketPayload>() {

    /**
     * Positions here are the branch numbers in fromJson: initialTicketId 0, lastTicketId 1,
     * message 2, uploadedAssets 3; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("initialTicketId",
            "lastTicketId", "message", "uploadedAssets")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "initialTicketId")

    /**
     * The type is built with Types.newParameterizedType so the lookup keeps the element type;
     * List::class.java alone would give a raw List.
     */
    private val listOfUploadedAssetsPayloadAdapter: JsonAdapter<List<UploadedAssetsPayload>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UploadedAssetsPayload::class.java), emptySet(),
            "uploadedAssets")

    override fun toString(): String =
            buildString(57) { append("GeneratedJsonAdapter(CreateCleaningFollowUpTicketPayload)") }

    override fun fromJson(reader: JsonReader): CreateCleaningFollowUpTicketPayload? {
        reader.beginObject()
        var initialTicketId: String? = null
        var lastTicketId: String? = null
        var message: String? = null
        var uploadedAssets: List<UploadedAssetsPayload>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any field here throws unexpectedNull at once, naming the
                    // field and the reader's path.
                    initialTicketId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "initialTicketId",
                            "initialTicketId", reader)
                }
                1 -> {
                    lastTicketId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lastTicketId",
                            "lastTicketId", reader)
                }
                2 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                }
                3 -> {
                    uploadedAssets = listOfUploadedAssetsPayloadAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("uploadedAssets", "uploadedAssets", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName then skipValue drop the unknown key and its whole value, nested
                    // arrays or objects included, so the reader stays on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails with missingProperty; for example, an object holding
        // only message and uploadedAssets throws for initialTicketId, since arguments are
        // evaluated in order.
        return CreateCleaningFollowUpTicketPayload(
                initialTicketId = initialTicketId ?: throw Util.missingProperty("initialTicketId",
                        "initialTicketId", reader),
                lastTicketId = lastTicketId ?: throw Util.missingProperty("lastTicketId",
                        "lastTicketId", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                uploadedAssets = uploadedAssets ?: throw Util.missingProperty("uploadedAssets",
                        "uploadedAssets", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateCleaningFollowUpTicketPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("initialTicketId")
        stringAdapter.toJson(writer, value_.initialTicketId)
        writer.name("lastTicketId")
        stringAdapter.toJson(writer, value_.lastTicketId)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("uploadedAssets")
        listOfUploadedAssetsPayloadAdapter.toJson(writer, value_.uploadedAssets)
        writer.endObject()
    }
}
