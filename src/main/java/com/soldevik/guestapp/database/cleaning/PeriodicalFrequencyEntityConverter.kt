/*
 * Turns a list of frequency entities into a single JSON string and back, keeping no state of its
 * own.
 */
package com.soldevik.guestapp.database.cleaning

import com.soldevik.serialization.MoshiSerializer
import com.soldevik.serialization.ext.listDeserialize

/**
 * Converts [PeriodicalFrequencyEntity] to/from string by using Moshi's serialization/deserialization.
 */
object PeriodicalFrequencyEntityConverter {

  fun deserializePeriodicalFrequencyEntity(value: String): List<PeriodicalFrequencyEntity> {
    // A null parse result gives an empty list and null elements are dropped, so the result never
    // holds nulls.
    return value.listDeserialize(PeriodicalFrequencyEntity::class)?.filterNotNull() ?: emptyList()
  }

  fun serializePeriodicalFrequencyEntity(options: List<PeriodicalFrequencyEntity>): String {
    return MoshiSerializer.delegate.adapter(List::class.java).toJson(options)
  }
}
