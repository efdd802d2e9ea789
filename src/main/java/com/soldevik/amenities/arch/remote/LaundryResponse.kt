/*
 * Wraps a required, non-null list of LaundryDetailResponse entries as items.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LaundryResponse(
  val items: List<LaundryDetailResponse>
)
