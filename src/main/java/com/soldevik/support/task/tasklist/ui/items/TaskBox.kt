/*
 * Immutable list row for one task, holding its title and status string resource ids, optional
 * description, label style and an enabled flag.
 */
package com.soldevik.support.task.tasklist.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.label.BgLabelStyle
import com.soldevik.support.task.models.TaskGroupType

data class TaskBox(
    val title: Int,
    val description: TextResource?,
    val status: Int,
    val bgLabelStyle: BgLabelStyle,
    val taskId: String,
    val groupType: TaskGroupType,
    val enabled: Boolean
) : TaskListItem()
