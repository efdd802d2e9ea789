/*
 * Immutable task record tying ticket, support case and reservation ids to status and timestamps.
 */
package com.soldevik.support.task.models

import org.threeten.bp.ZonedDateTime

/**
 * Only from, to and cleaningTaskDetails may be null.
 */
data class Task(
  val id: String,
  val ticketId: String,
  val supportCaseId: String,
  val reservationId: String,
  val status: TaskStatus,
  val from: ZonedDateTime?,
  val to: ZonedDateTime?,
  val groupType: TaskGroupType,
  val createdAt: ZonedDateTime,
  val updatedAt: ZonedDateTime,
  val cleaningTaskDetails: CleaningTaskDetails?,
)
