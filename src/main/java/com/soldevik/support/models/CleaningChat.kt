/*
 * Holds a SupportChat together with a list of Task values in one immutable value.
 */
package com.soldevik.support.models

import com.soldevik.support.session.models.SupportChat
import com.soldevik.support.task.models.Task

data class CleaningChat(
    val tasks: List<Task>,
    val supportChat: SupportChat
)
