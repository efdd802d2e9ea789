package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/*
 * com.soldevik.reservation.models.Parking have 2 different types of parking facilities:
 * reservation.models.BluegroundParking and reservation.models.ThirdPartyParking
 * */
@JsonClass(generateAdapter = true)
data class Parking(
  @Json(name = "blueground") val blueground: List<BluegroundParking>,
  @Json(name = "thirdParty") val thirdParty: List<ThirdPartyParking>
)
