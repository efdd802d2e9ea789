/*
 * Defines the fixed schedule set that SynchronizationModule.provideFetcher passes to the Fetcher.
 * The JvmName annotation fixes the generated Java class name as SynchronizationModuleKt.
 */
@file:JvmName("SynchronizationModuleKt")

package com.soldevik.guestapp.di.synchronization

import com.soldevik.guestapp.features.home.inbox.arch.worker.InboxItemsFetchWorker
import com.soldevik.guestapp.features.home.support.arch.worker.CleaningConfigurationFetchWorker
import com.soldevik.support.cases.arch.worker.FetchSupportCasesWorker
import com.soldevik.synchronization.PeriodicalSchedulerConfig
import com.soldevik.synchronization.PeriodicalSchedulerInterval
import com.soldevik.user.arch.worker.UserFetchWorker

/**
 * Pairs each worker class with its repeat interval: user data every 12 hours, inbox items and
 * support cases every hour, and cleaning configuration every 24 hours.
 */
val FETCHER_CONFIG = setOf(
    PeriodicalSchedulerConfig(
        UserFetchWorker::class,
        PeriodicalSchedulerInterval.EVERY_12_HOURS
    ),
    PeriodicalSchedulerConfig(
        InboxItemsFetchWorker::class,
        PeriodicalSchedulerInterval.EVERY_HOUR
    ),
    PeriodicalSchedulerConfig(
        CleaningConfigurationFetchWorker::class,
        PeriodicalSchedulerInterval.EVERY_24_HOURS
    ),
    PeriodicalSchedulerConfig(
        FetchSupportCasesWorker::class,
        PeriodicalSchedulerInterval.EVERY_HOUR
    ),
)
