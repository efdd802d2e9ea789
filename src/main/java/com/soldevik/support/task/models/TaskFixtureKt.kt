/*
 * Builds Task objects and their nested cleaning details from fixed defaults, so a caller overrides
 * only the fields it cares about. createTask nests a createCleaningTaskDetails result by default,
 * and that in turn nests a createCleaningTaskFrequency result. Every timestamp defaults to the
 * same midnight UTC instant. The default services list is empty, so none of the other builders
 * call createCleaningTaskService.
 */
package com.soldevik.support.task.models

import com.soldevik.support.cleaning.models.CleaningServiceType
import com.soldevik.support.cleaning.models.Day
import com.soldevik.support.cleaning.models.PeriodicalFrequencyType
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * The defaults give group UNDEFINED with non-null cleaning details, so isCleaning is false. Pass
 * groupType = CLEANING to make it true, or cleaningTaskDetails = null to test tasks that have no
 * details.
 */
fun createTask(
	id: String = "id",
	ticketId: String = "ticketId",
	supportCaseId: String = "supportCaseId",
	reservationId: String = "reservationId",
	status: TaskStatus = TaskStatus.UNDEFINED,
	from: ZonedDateTime? = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
	to: ZonedDateTime? = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
	groupType: TaskGroupType = TaskGroupType.UNDEFINED,
	createdAt: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
	updatedAt: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
	cleaningTaskDetails: CleaningTaskDetails? = createCleaningTaskDetails()
): Task = Task(
	id = id,
	ticketId = ticketId,
	supportCaseId = supportCaseId,
	reservationId = reservationId,
	status = status,
	from = from,
	to = to,
	groupType = groupType,
	cleaningTaskDetails = cleaningTaskDetails,
	createdAt = createdAt,
	updatedAt = updatedAt
)

fun createCleaningTaskDetails(
	frequency: CleaningTaskFrequency? = createCleaningTaskFrequency(),
	days: List<Day> = listOf(),
	instances: List<LocalDate> = listOf(),
	services: List<CleaningTaskService> = listOf()
): CleaningTaskDetails = CleaningTaskDetails(
	frequency = frequency,
	days = days,
	instances = instances,
	services = services
)

/**
 * Zero occurrences is the default, not a count that has been checked.
 */
fun createCleaningTaskFrequency(
	type: PeriodicalFrequencyType = PeriodicalFrequencyType.WEEKLY,
	occurrences: Int = 0
): CleaningTaskFrequency = CleaningTaskFrequency(
	type = type,
	occurrences = occurrences
)

fun createCleaningTaskService(
	type: CleaningServiceType = CleaningServiceType.CLEANING,
	title: String = "title"
): CleaningTaskService = CleaningTaskService(
	type = type,
	title = title
)
