package com.soldevik.guestapp.database.task

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.ZonedDateTime

/**
 * Compile-time constant, so annotations and SQL strings can refer to the table name.
 */
const val TASK_TABLE = "Task"

/**
 * Row of the Task table keyed by id; cleaning details are flattened into its columns.
 */
@Entity(tableName = TASK_TABLE)
data class TaskEntity(
    @PrimaryKey
    @ColumnInfo(name = TaskColumn.ID)
    val id: String,
    val ticketId: String,
    val reservationId: String,
    val supportCaseId: String,
    val status: String,
    val from: ZonedDateTime?,
    val to: ZonedDateTime?,
    val groupType: String,
    val createdAt: ZonedDateTime,
    val updatedAt: ZonedDateTime,
    @Embedded
    val cleaningTaskDetails: CleaningTaskDetailsEntity?
)
