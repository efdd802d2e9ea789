/*
 * Builds an AdHocConfigurationEntity whose three offsets all default to zero, so callers set only
 * the offsets they need.
 */
package com.soldevik.guestapp.database.cleaning

internal fun createAdHocConfigurationEntity(
  startHoursOffset: Int = 0,
  endDaysOffset: Int = 0,
  cancelHoursOffset: Int = 0
) = AdHocConfigurationEntity(
  startHoursOffset = startHoursOffset,
  endDaysOffset = endDaysOffset,
  cancelHoursOffset = cancelHoursOffset
)
