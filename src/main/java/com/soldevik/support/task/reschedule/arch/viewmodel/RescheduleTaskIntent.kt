/*
 * Sealed base for user intents, so handleIntent's when covers every subtype without an else
 * branch.
 */
package com.soldevik.support.task.reschedule.arch.viewmodel

sealed class RescheduleTaskIntent
