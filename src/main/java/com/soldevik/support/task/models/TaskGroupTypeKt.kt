/*
 * These are the groups to filter out, and they are the same two that TaskGroupTypeTitle gives -1
 * instead of a string resource.
 */
package com.soldevik.support.task.models

import com.soldevik.support.task.models.TaskGroupType.INTERNAL
import com.soldevik.support.task.models.TaskGroupType.UNDEFINED

val EXCLUDED_GROUPS = listOf(INTERNAL, UNDEFINED)
