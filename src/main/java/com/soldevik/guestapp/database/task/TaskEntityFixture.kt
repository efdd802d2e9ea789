/*
 * Builds task entities and their nested cleaning details, frequency and service objects with a
 * default for every field, so callers pass only the values that matter to them. A no-argument
 * createTaskEntity call yields a full tree, because it calls createCleaningTaskDetailsEntity,
 * which calls createCleaningTaskFrequencyEntity. The services list stays empty unless values from
 * createCleaningTaskServiceEntity are passed in. String defaults repeat the parameter name.
 */
package com.soldevik.guestapp.database.task

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * from, to, createdAt and updatedAt all default to the same UTC instant, so by default from equals
 * to. Only from, to and cleaningTaskDetails accept null.
 */
fun createTaskEntity(
    id: String = "id",
    ticketId: String = "ticketId",
    reservationId: String = "reservationId",
    supportCaseId: String = "supportCaseId",
    status: String = "status",
    from: ZonedDateTime? = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    to: ZonedDateTime? = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    groupType: String = "groupType",
    createdAt: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    updatedAt: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    cleaningTaskDetails: CleaningTaskDetailsEntity? = createCleaningTaskDetailsEntity()
): TaskEntity = TaskEntity(
    id = id,
    ticketId = ticketId,
    reservationId = reservationId,
    supportCaseId = supportCaseId,
    status = status,
    from = from,
    to = to,
    groupType = groupType,
    createdAt = createdAt,
    updatedAt = updatedAt,
    cleaningTaskDetails = cleaningTaskDetails
)

fun createCleaningTaskDetailsEntity(
    frequency: CleaningTaskFrequencyEntity? = createCleaningTaskFrequencyEntity(),
    days: List<String> = emptyList(),
    instances: List<LocalDate> = emptyList(),
    services: List<CleaningTaskServiceEntity> = emptyList()
): CleaningTaskDetailsEntity = CleaningTaskDetailsEntity(
    frequency = frequency,
    days = days,
    instances = instances,
    services = services
)

fun createCleaningTaskFrequencyEntity(
    type: String = "type",
    occurrences: Int = 0
): CleaningTaskFrequencyEntity = CleaningTaskFrequencyEntity(
    type = type,
    occurrences = occurrences
)

fun createCleaningTaskServiceEntity(
    type: String = "type",
    title: String = "title"
): CleaningTaskServiceEntity = CleaningTaskServiceEntity(
    type = type,
    title = title
)
