package com.soldevik.guestapp.database.property

import java.util.TimeZone

data class PropertyEntity(
	val id: String,
	val code: String,
	val name: String,
	val address: String,
	val coordinates: CoordinatesEntity,
	val cityId: String,
	val cityCode: String,
	val countryCode: String,
	val timezone: TimeZone,
	val phone: String?,
	val apartmentCode: String?,
	val floors: List<String>
)
