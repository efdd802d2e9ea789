/*
 * Room converter that stores the feedback option list as one JSON string and reads it back.
 */
package com.soldevik.guestapp.database.feedback

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.soldevik.serialization.MoshiSerializer

internal class OptionsTypeConverter {

  @TypeConverter
  fun serializeOptions(options: List<FeedbackOptionTuple>?): String? {
    // A null list and an empty list are both stored as null, so both read back as an empty list.
    if (options.isNullOrEmpty()) return null
    return MoshiSerializer.delegate.adapter(List::class.java).toJson(options)
  }

  @TypeConverter
  fun deSerializeOptions(value: String?): List<FeedbackOptionTuple> {
    return if (value.isNullOrBlank()) {
      emptyList()
    } else {
      // The element type must be given so that entries decode as FeedbackOptionTuple objects
      // rather than generic maps.
      val listMyData = Types.newParameterizedType(List::class.java, FeedbackOptionTuple::class.java)
      val adapter: JsonAdapter<List<FeedbackOptionTuple>> = MoshiSerializer.delegate.adapter(listMyData)
      adapter.fromJson(value) ?: emptyList()
    }
  }
}
