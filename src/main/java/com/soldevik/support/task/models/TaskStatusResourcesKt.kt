/*
 * Looks up a status's display resources by scanning the TaskStatusResources entries and falls back
 * to UNDEFINED.
 */
@file:JvmName("TaskStatusResourcesKt")

package com.soldevik.support.task.models

val TaskStatus.statusResources: TaskStatusResources
    get() = TaskStatusResources.entries.firstOrNull { it.taskStatus == this }
        ?: TaskStatusResources.UNDEFINED

/**
 * This is renamed on the JVM because the property getter already uses the name getStatusResources.
 */
@JvmName("statusResourcesOf")
fun TaskStatus.getStatusResources(): TaskStatusResources = statusResources
