/*
 * Builds ConfirmCleaningNavArgs with every argument defaulted, so a caller overrides only the
 * fields it cares about.
 */
@file:JvmName("ConfirmCleaningNavArgsFixtureKt")

package com.soldevik.support.cleaning.schedulecleaning.confirm.ui.navigation

import com.soldevik.support.cleaning.models.CleaningPreviewPeriod
import com.soldevik.support.cleaning.models.CleaningPreviewPeriodicalFrequency
import com.soldevik.support.cleaning.models.CleaningService
import com.soldevik.support.cleaning.models.Day
import com.soldevik.support.cleaning.models.createCleaningPreviewPeriod
import com.soldevik.support.cleaning.models.createCleaningPreviewPeriodicalFrequency

/**
 * Defaults give a non-null frequency, no days, no services and a period from the models' own
 * factory; pass frequency = null explicitly to get the single-cleaning shape the mapper produces.
 */
fun createConfirmCleaningNavArgs(
    frequency: CleaningPreviewPeriodicalFrequency? = createCleaningPreviewPeriodicalFrequency(),
    days: List<Day> = listOf(),
    services: List<CleaningService> = listOf(),
    period: CleaningPreviewPeriod = createCleaningPreviewPeriod()
): ConfirmCleaningNavArgs =
    ConfirmCleaningNavArgs(
        frequency = frequency,
        days = days,
        services = services,
        period = period
    )
