/*
 * Reads and writes VideoStreamResponse as a JSON object with one link key. Any other keys are
 * skipped on input, and only link is written on output.
 */
package com.soldevik.videos.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VideoStreamResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VideoStreamResponse>() {
  /**
   * The capacity 41 is the prefix's 21 characters, plus the 19-character class name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("VideoStreamResponse").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "link")

  public override fun fromJson(reader: JsonReader): VideoStreamResponse {
      var link: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // An explicit null for link throws unexpectedNull, and a second link key overwrites
              // the first.
              0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // If link never appeared, construction fails with missingProperty instead of producing an
      // object.
      return VideoStreamResponse(
          link = link ?: throw Util.missingProperty("link", "link", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: VideoStreamResponse?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("link")
      stringAdapter.toJson(writer, value_.link)
      writer.endObject()
  }
}
