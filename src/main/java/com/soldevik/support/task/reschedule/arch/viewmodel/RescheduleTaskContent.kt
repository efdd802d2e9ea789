/*
 * Which of three screen states the reschedule view shows: loading, error or data.
 */
package com.soldevik.support.task.reschedule.arch.viewmodel

enum class RescheduleTaskContent {
    LOADING,
    ERROR,
    DATA
}
