/*
 * Converts tasks between three shapes: the database entity, the domain Task and the remote
 * response. toTask reads an entity and parses its status, group, frequency type, day and service
 * type strings into enums through the matching mappers. One toTaskEntity overload writes each enum
 * of a domain Task as its value string. The other copies the strings of a remote response
 * unchanged. Both write cleaning details only for CLEANING tasks, so saving and reloading a task
 * of any other group drops its details. Every call builds new objects, and the class holds no
 * state.
 */
package com.soldevik.support.task.models

import com.soldevik.guestapp.database.task.CleaningTaskDetailsEntity
import com.soldevik.guestapp.database.task.CleaningTaskFrequencyEntity
import com.soldevik.guestapp.database.task.CleaningTaskServiceEntity
import com.soldevik.guestapp.database.task.TaskEntity
import com.soldevik.support.cases.arch.remote.CleaningTaskServiceResponse
import com.soldevik.support.cases.arch.remote.SupportCaseTasksResponse
import com.soldevik.support.cleaning.models.CleaningServiceTypeMapper
import com.soldevik.support.cleaning.models.DayMapper
import com.soldevik.support.cleaning.models.PeriodicalFrequencyTypeMapper
import com.soldevik.support.task.models.TaskGroupType.CLEANING

class TaskMapper {
	/**
	 * An unrecognised group string becomes UNDEFINED through TaskGroupTypeMapper. Details are
	 * mapped whenever the entity holds them, with no group check on this path.
	 */
	fun toTask(taskEntity: TaskEntity): Task {
		return Task(
			id = taskEntity.id,
			ticketId = taskEntity.ticketId,
			supportCaseId = taskEntity.supportCaseId,
			reservationId = taskEntity.reservationId,
			status = TaskStatusMapper.fromValue(taskEntity.status),
			from = taskEntity.from,
			to = taskEntity.to,
			groupType = TaskGroupTypeMapper.fromValue(taskEntity.groupType),
			createdAt = taskEntity.createdAt,
			updatedAt = taskEntity.updatedAt,
			cleaningTaskDetails = taskEntity.cleaningTaskDetails?.toCleaningTaskDetails()
		)
	}

	/* CleaningTaskDetails */

	private fun CleaningTaskDetailsEntity.toCleaningTaskDetails(): CleaningTaskDetails {
		// A null frequency stays null, and the days and services keep their order.
		return CleaningTaskDetails(
			frequency = frequency?.let {
				CleaningTaskFrequency(
					type = PeriodicalFrequencyTypeMapper.fromValue(it.type),
					occurrences = it.occurrences
				)
			},
			days = days.map { DayMapper.fromValue(it) },
			instances = instances,
			services = services.map { it.toCleaningTaskService() }
		)
	}

	/* CleaningTaskService */

	private fun CleaningTaskServiceEntity.toCleaningTaskService(): CleaningTaskService {
		return CleaningTaskService(
			type = CleaningServiceTypeMapper.fromValue(type),
			title = title
		)
	}

	/* to TaskEntity */

	fun toTaskEntity(task: Task): TaskEntity {
		// Enums are stored as their value strings, which toTask parses back. For example, a group
		// of UNDEFINED is stored as "UNDEFINED".
		return TaskEntity(
			id = task.id,
			ticketId = task.ticketId,
			reservationId = task.reservationId,
			supportCaseId = task.supportCaseId,
			status = task.status.value,
			from = task.from,
			to = task.to,
			groupType = task.groupType.value,
			createdAt = task.createdAt,
			updatedAt = task.updatedAt,
			cleaningTaskDetails = task.toCleaningTaskDetails()
		)
	}

	// CleaningTaskDetails

	private fun Task.toCleaningTaskDetails(): CleaningTaskDetailsEntity? {
		// For CLEANING tasks, absent details are stored as null. Any
		// other group stores null, dropping whatever details it carries.
		return if (groupType == CLEANING) cleaningTaskDetails?.run {
			CleaningTaskDetailsEntity(
				frequency = frequency?.run {
					CleaningTaskFrequencyEntity(
						type = type.value,
						occurrences = occurrences
					)
				},
				days = days.map { it.value },
				instances = instances,
				services = services.map { it.toCleaningTaskServiceEntity() }
			)
		} else null
	}

	// CleaningTaskService

	private fun CleaningTaskService.toCleaningTaskServiceEntity(): CleaningTaskServiceEntity {
		return CleaningTaskServiceEntity(
			type = type.value,
			title = title
		)
	}

	/* to TaskEntity by Remote models */

	fun toTaskEntity(supportCaseId: String, taskResponse: SupportCaseTasksResponse): TaskEntity {
		// Response strings are stored without checks. An unknown status or group stays as it was
		// sent and is only parsed when toTask reads the entity.
		return TaskEntity(
			id = taskResponse.id,
			ticketId = taskResponse.ticketId,
			reservationId = taskResponse.reservationId,
			supportCaseId = supportCaseId,
			status = taskResponse.status,
			from = taskResponse.from,
			to = taskResponse.to,
			groupType = taskResponse.groupType,
			createdAt = taskResponse.createdAt,
			updatedAt = taskResponse.updatedAt,
			cleaningTaskDetails = taskResponse.toCleaningTaskDetails()
		)
	}

	// CleaningTaskDetails

	private fun SupportCaseTasksResponse.toCleaningTaskDetails(): CleaningTaskDetailsEntity? {
		// Here the raw group string is parsed, so any letter case of cleaning counts. Details are
		// built even without a frequency; for example, "Cleaning" with a null frequency yields an
		// entity with frequency null and the response's lists. Any other group gets null whatever
		// lists the response holds.
		return if (TaskGroupTypeMapper.fromValue(groupType) == CLEANING) {
			CleaningTaskDetailsEntity(
				frequency = frequency?.run {
					CleaningTaskFrequencyEntity(
						type = type,
						occurrences = occurrences
					)
				},
				days = days,
				instances = instances,
				services = services.map { it.toCleaningTaskServiceEntity() }
			)
		} else null
	}

	// CleaningTaskService

	private fun CleaningTaskServiceResponse.toCleaningTaskServiceEntity(): CleaningTaskServiceEntity {
		// The service type stays a raw string, and CleaningServiceTypeMapper parses it only when
		// toTask reads it.
		return CleaningTaskServiceEntity(
			type = type,
			title = title
		)
	}
}
