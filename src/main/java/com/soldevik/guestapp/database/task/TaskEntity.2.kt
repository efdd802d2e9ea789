package com.soldevik.guestapp.database.task

/**
 * Compile-time constant, so annotations and SQL strings can refer to the table name.
 */
const val TASK_TABLE = "Task"
