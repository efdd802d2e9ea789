/*
 * Pairs each TaskStatus with the label text, label style and scheduled icon used to show it. The
 * statusResources extension finds an entry by scanning for the first matching taskStatus, so each
 * status should appear in only one entry.
 */
package com.soldevik.support.task.models

import androidx.annotation.StringRes
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.label.BgLabelStyle
import com.soldevik.support.R

/**
 * This enum provides resources for every status in task domain.
 */
enum class TaskStatusResources(
    val taskStatus: TaskStatus,
    @StringRes val textResId: Int,
    val bgLabelStyle: BgLabelStyle,
    val scheduledIcon: DrawableResource.BgIcon,
) {

    /**
     * Unscheduled tasks and scheduled but unassigned tasks show the same requested text and
     * default style as UNDEFINED.
     */
    NOT_SCHEDULED_NOT_ASSIGNED(
        TaskStatus.NOT_SCHEDULED_NOT_ASSIGNED,
        R.string.task_box_requested,
        BgLabelStyle.DEFAULT,
        Icons.calendarCheck,
    ),

    SCHEDULED_NOT_ASSIGNED(
        TaskStatus.SCHEDULED_NOT_ASSIGNED,
        R.string.task_box_requested,
        BgLabelStyle.DEFAULT,
        Icons.calendarCheck,
    ),

    SCHEDULED_ASSIGNED(
        TaskStatus.SCHEDULED_ASSIGNED,
        R.string.task_box_scheduled,
        BgLabelStyle.SUCCESS,
        Icons.calendarCheck,
    ),

    PENDING(
        TaskStatus.PENDING,
        R.string.task_box_pending,
        BgLabelStyle.ALERT,
        Icons.calendarCheck,
    ),

    COMPLETED(
        TaskStatus.COMPLETED,
        R.string.task_box_completed,
        BgLabelStyle.SUCCESS,
        Icons.calendarCheck,
    ),

    /**
     * CANCELLED is the only entry that uses the blocked calendar icon; every other entry uses
     * calendarCheck.
     */
    CANCELLED(
        TaskStatus.CANCELLED,
        R.string.task_box_cancelled,
        BgLabelStyle.ERROR,
        Icons.calendarBlocked,
    ),

    /**
     * TERMINATED has the same text and error style as CANCELLED, so the two differ only by icon.
     */
    TERMINATED(
        TaskStatus.TERMINATED,
        R.string.task_box_cancelled,
        BgLabelStyle.ERROR,
        Icons.calendarCheck,
    ),

    /**
     * statusResources returns this entry when no entry matches a status.
     */
    UNDEFINED(
        TaskStatus.UNDEFINED,
        R.string.task_box_requested,
        BgLabelStyle.DEFAULT,
        Icons.calendarCheck,
    )
}
