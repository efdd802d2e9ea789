/*
 * Holds three integer offsets for ad hoc cleaning, with a JSON adapter generated by Moshi.
 */
package com.soldevik.guestapp.database.cleaning

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdHocConfigurationEntity(
  val startHoursOffset: Int,
  val endDaysOffset: Int,
  val cancelHoursOffset: Int
)
