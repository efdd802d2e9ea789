/*
 * Sorts task statuses into the display groups of the cleaning list, each with a title, a start
 * icon and a sort position. A status belongs to the group whose set contains it. UNKNOWN holds no
 * statuses, so no status can match it, and its -1 order places it before the others when sorted
 * ascending.
 */
package com.soldevik.support.cleaning.list.ui.items

import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.support.R
import com.soldevik.support.task.models.TaskStatus

enum class CleaningGroup(
    val titleResId: Int,
    val taskStatuses: Set<TaskStatus>,
    val order: Int,
    val startAccessory: DrawableResource.IconWithBackground,
) {
    /**
     * Two statuses share this group, so both assigned and pending tasks appear under one title.
     */
    SCHEDULED(
        titleResId = R.string.cleaning_list_scheduled_group_title,
        taskStatuses = setOf(TaskStatus.SCHEDULED_ASSIGNED, TaskStatus.PENDING),
        order = 1,
        startAccessory = Icons.WithBackground.spray,
    ),
    COMPLETED(
        titleResId = R.string.cleaning_list_completed_group_title,
        taskStatuses = setOf(TaskStatus.COMPLETED),
        order = 2,
        startAccessory = Icons.WithBackground.check,
    ),
    CANCELLED(
        titleResId = R.string.cleaning_list_cancelled_group_title,
        taskStatuses = setOf(TaskStatus.CANCELLED),
        order = 3,
        startAccessory = Icons.WithBackground.cancel,
    ),
    /**
     * Its -1 title is not a valid resource id and cannot be shown as a string.
     */
    UNKNOWN(
        // placeholder values
        titleResId = -1,
        taskStatuses = emptySet(),
        order = -1,
        startAccessory = Icons.WithBackground.spray,
    );
}
