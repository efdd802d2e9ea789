/*
 * Looks up the ChatInputDayOfWeekTitle entry for a DayOfWeek, exposed as a property and as two
 * Java-named functions.
 */
@file:JvmName("ChatInputDayOfWeekTitleKt")

package com.soldevik.support.chat.ui.items

import org.threeten.bp.DayOfWeek

/**
 * The !! throws if no entry matches this day.
 */
val DayOfWeek.title: ChatInputDayOfWeekTitle
    get() = ChatInputDayOfWeekTitle.entries.firstOrNull { it.dayOfWeek == this }!!

@JvmName("titleOf")
fun DayOfWeek.getTitle(): ChatInputDayOfWeekTitle = title

@JvmName("titleFor")
fun getTitle(dayOfWeek: DayOfWeek): ChatInputDayOfWeekTitle = dayOfWeek.title
