/*
 * Turns a CleaningConfigurationDetailsEntity into a JSON string and back, so the whole
 * configuration can be kept as a single text value.
 */
package com.soldevik.guestapp.database.cleaning

import com.soldevik.serialization.MoshiSerializer
import com.soldevik.serialization.ext.deserialize

internal object CleaningConfigurationDetailsEntityConverter {
  /**
   * The result is nullable, so callers must handle a null when the text does not yield an entity.
   */
  fun deserializeCleaningConfigurationDetailsEntity(value: String): CleaningConfigurationDetailsEntity? =
    value.deserialize(CleaningConfigurationDetailsEntity::class)

  /**
   * Looks up the entity's adapter on the shared Moshi instance and writes the entity out as a
   * non-null JSON string.
   */
  fun serializeCleaningConfigurationDetailsEntity(cleaningConfigurationDetails: CleaningConfigurationDetailsEntity): String =
    MoshiSerializer.delegate.adapter(CleaningConfigurationDetailsEntity::class.java).toJson(cleaningConfigurationDetails)
}
