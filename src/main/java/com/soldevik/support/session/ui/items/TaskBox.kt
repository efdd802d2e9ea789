/*
 * Chat list item holding a task with its title, optional description, status, label style and
 * enabled flag.
 */
package com.soldevik.support.session.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.label.BgLabelStyle
import com.soldevik.support.task.models.Task

data class TaskBox(val title: Int, val description: TextResource?, val status: Int, val bgLabelStyle: BgLabelStyle, val task: Task, val enabled: Boolean) : ChatItem()
