/*
 * Finds the title entry for a group by linear search, and falls back to UNDEFINED when no entry
 * matches.
 */
package com.soldevik.support.task.models

val TaskGroupType.title: TaskGroupTypeTitle
	get() = TaskGroupTypeTitle.entries.firstOrNull { it.taskGroupType == this }
		?: TaskGroupTypeTitle.UNDEFINED

/**
 * Gives Java callers the same lookup as the static method titleOf.
 */
@JvmName("titleOf")
fun TaskGroupType.getTitle(): TaskGroupTypeTitle = title
