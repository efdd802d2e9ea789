/*
 * Lists the task groups, each with the exact upper-case string used for it in the database entity
 * and in remote responses. TaskGroupTypeMapper matches that string without regard to case.
 */
package com.soldevik.support.task.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class TaskGroupType(@EnumConvertibleKey val value: String) {
	// unknown
	UNDEFINED("UNDEFINED"),
	CLEANING("CLEANING"),
	COOLING_AC("COOLING_AC"),
	ALARM("ALARM"),
	ELECTRICAL("ELECTRICAL"),
	HEATING("HEATING"),
	HOT_WATER("HOT_WATER"),
	INTERNET_TV("INTERNET_TV"),
	WATER_PLUMBING("WATER_PLUMBING"),
	MAINTENANCE("MAINTENANCE"),
	FURNITURE_EQUIPMENT("FURNITURE_EQUIPMENT"),
	INTERNAL("INTERNAL"),
	MAINTENANCE_CLEANING("MAINTENANCE_CLEANING"),
	GARDEN_POOL("GARDEN_POOL"),
	PEST_CONTROL("PEST_CONTROL"),
	KEYS_CARDS("KEYS_CARDS"),
	PARKING("PARKING"),
	PET("PET"),
	GYM("GYM"),
	POOL_ACCESS("POOL_ACCESS")
}
