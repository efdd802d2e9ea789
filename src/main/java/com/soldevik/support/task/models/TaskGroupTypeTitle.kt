/*
 * Pairs each TaskGroupType with the string resource that names it in the UI, and the title
 * extension looks entries up by that pairing. UNDEFINED and INTERNAL carry -1 instead of a
 * resource id, so a caller must check for -1 before resolving the text. These are the same two
 * groups held in EXCLUDED_GROUPS. A group added to TaskGroupType needs an entry here as well, or
 * title falls back to UNDEFINED and its -1.
 */
package com.soldevik.support.task.models

import androidx.annotation.StringRes
import com.soldevik.support.R

enum class TaskGroupTypeTitle(val taskGroupType: TaskGroupType, @StringRes val stringId: Int) {
	/**
	 * -1 is not a valid resource id, so passing it to a resource lookup such as getString throws.
	 */
	UNDEFINED(TaskGroupType.UNDEFINED, -1),
	CLEANING(TaskGroupType.CLEANING, R.string.support_task_group_cleaning),
	COOLING_AC(TaskGroupType.COOLING_AC, R.string.support_task_group_cooling_ac),
	ALARM(TaskGroupType.ALARM, R.string.support_task_group_alarm),
	ELECTRICAL(TaskGroupType.ELECTRICAL, R.string.support_task_group_electrical),
	HEATING(TaskGroupType.HEATING, R.string.support_task_group_heating),
	HOT_WATER(TaskGroupType.HOT_WATER, R.string.support_task_group_hot_water),
	INTERNET_TV(TaskGroupType.INTERNET_TV, R.string.support_task_group_internet_tv),
	WATER_PLUMBING(TaskGroupType.WATER_PLUMBING, R.string.support_task_group_water_plumbing),
	MAINTENANCE(TaskGroupType.MAINTENANCE, R.string.support_task_group_maintenance),
	FURNITURE_EQUIPMENT(TaskGroupType.FURNITURE_EQUIPMENT, R.string.support_task_group_furniture_equipment),
	INTERNAL(TaskGroupType.INTERNAL, -1),
	MAINTENANCE_CLEANING(TaskGroupType.MAINTENANCE_CLEANING, R.string.support_task_group_maintenance_cleaning),
	GARDEN_POOL(TaskGroupType.GARDEN_POOL, R.string.support_task_group_garden_pool),
	PEST_CONTROL(TaskGroupType.PEST_CONTROL, R.string.support_task_group_pest_control),
	KEYS_CARDS(TaskGroupType.KEYS_CARDS, R.string.support_task_group_keys_cards),
	PARKING(TaskGroupType.PARKING, R.string.support_task_group_parking),
	PET(TaskGroupType.PET, R.string.support_task_group_pet),
	GYM(TaskGroupType.GYM, R.string.support_task_group_gym),
	POOL_ACCESS(TaskGroupType.POOL_ACCESS, R.string.support_task_group_pool_access)
}
