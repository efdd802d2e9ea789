/*
 * Converts VideoResponse to and from JSON with Moshi, using sub-adapters that are obtained once
 * from the Moshi instance at construction. fromJson walks the object's keys, matches each against
 * options by index, and builds the data class only after the object closes. toJson writes the
 * seven keys in a fixed order. Thumbnails and stream are handed to their own adapters, so those
 * adapters' rules apply inside this object.
 */
package com.soldevik.videos.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class VideoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoResponse>() {
  /**
   * The capacity 35 matches the label: 21 characters for the prefix, 13 for the class name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("VideoResponse").append(')')
  }

  /**
   * Each key's position here is the number selectName returns, so the when branches in fromJson
   * must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "duration",
      "tags", "category", "thumbnails", "stream", "order")

  /**
   * One adapter serves both name and category, and intAdapter likewise serves both duration and
   * order.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "duration")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  private val listOfVideoThumbnailResponseAdapter: JsonAdapter<List<VideoThumbnailResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VideoThumbnailResponse::class.java),
      emptySet(), "thumbnails")

  private val videoStreamResponseAdapter: JsonAdapter<VideoStreamResponse> =
      moshi.adapter(VideoStreamResponse::class.java, emptySet(), "stream")

  public override fun fromJson(reader: JsonReader): VideoResponse {
      // Each local stays null until its key is read, which is how a missing key is detected once
      // the loop ends.
      var name: String? = null
      var duration: Int? = null
      var tags: List<String>? = null
      var category: String? = null
      var thumbnails: List<VideoThumbnailResponse>? = null
      var stream: VideoStreamResponse? = null
      var order: Int? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // A key that is present with a JSON null fails here with unexpectedNull, rather than
              // later as a missing property.
              0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
              1 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
              2 -> tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
              3 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
              4 -> thumbnails = listOfVideoThumbnailResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnails", "thumbnails", reader)
              5 -> stream = videoStreamResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stream", "stream", reader)
              6 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // A key not listed in options, such as an extra field, is dropped together with
                  // its whole value, whether nested or not.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // If a key repeats, the last value read wins. Any key never seen throws missingProperty, so
      // a body lacking order fails even when the other six keys are present.
      return VideoResponse(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
          tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
          category = category ?: throw Util.missingProperty("category", "category", reader),
          thumbnails = thumbnails ?: throw Util.missingProperty("thumbnails", "thumbnails", reader),
          stream = stream ?: throw Util.missingProperty("stream", "stream", reader),
          order = order ?: throw Util.missingProperty("order", "order", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: VideoResponse?) {
      // Null is refused outright; callers that need null output must wrap this adapter with
      // nullSafe.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("name")
      stringAdapter.toJson(writer, value_.name)
      writer.name("duration")
      intAdapter.toJson(writer, value_.duration)
      writer.name("tags")
      listOfStringAdapter.toJson(writer, value_.tags)
      writer.name("category")
      stringAdapter.toJson(writer, value_.category)
      writer.name("thumbnails")
      listOfVideoThumbnailResponseAdapter.toJson(writer, value_.thumbnails)
      writer.name("stream")
      videoStreamResponseAdapter.toJson(writer, value_.stream)
      writer.name("order")
      intAdapter.toJson(writer, value_.order)
      writer.endObject()
  }
}
