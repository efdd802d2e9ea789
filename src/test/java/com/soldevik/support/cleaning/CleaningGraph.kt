/*
 * Extends SupportGraph with the cleaning and task classes, so cleaning tests share one signed-in
 * account, chat store, Zendesk repository, clock and uuid source. Repositories are built once and
 * passed into the use cases that need them: the cleaning remote and local repositories, the task
 * repository and the charges repository. Fetch, submit and create-pending use cases write tasks
 * and chats to the same local stores that the observe use cases read. The formatters and mappers
 * at the end turn tasks into sheet and list items.
 */
package com.soldevik.support.cleaning

import com.soldevik.androidversionprovider.AndroidVersionProviderImpl
import com.soldevik.guestapp.di.clock.ClockModule
import com.soldevik.guestapp.di.formatter.DayFormatterModule
import com.soldevik.guestapp.di.listformatter.ListFormatterModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.guestapp.di.support.CleaningModule
import com.soldevik.guestapp.di.support.SupportModule
import com.soldevik.guestapp.di.task.TaskModule
import com.soldevik.guestapp.di.timelineformatter.TimelineDateFormatModule
import com.soldevik.login.BackendRule
import com.soldevik.payments.charges.arch.remote.ChargesRemoteRepo
import com.soldevik.payments.charges.arch.remote.ChargesRemoteRepoImpl
import com.soldevik.payments.charges.arch.remote.ChargesService
import com.soldevik.support.SupportGraph

/**
 * Test helper: the cleaning and task classes built the way CleaningModule, TaskModule and
 * SupportModule build them, over [SupportGraph] (sample guest signed in, "res-1001" selected).
 */
class CleaningGraph(rule: BackendRule) {
    /**
     * Constructing SupportGraph here signs the guest in and selects "res-1001" before any cleaning
     * class below is built.
     */
    val support = SupportGraph(rule)
    val account = support.account
    val dispatchers = support.dispatchers
    /**
     * CleaningModule is instantiated, unlike the other modules used here, whose provider functions
     * are called on the type itself.
     */
    private val module = CleaningModule()
    /**
     * A locale provider of this graph's own, used by the day formatter and list formatter below.
     */
    private val localeProvider = LocaleProviderModule.provideLocaleProvider(account.app)

    val remote = module.providesCleaningRemoteRepo(module.provideCleaningService(account.authenticatedRetrofit))
    val local = module.providesCleaningLocalRepo(account.database)
    val configurationMapper = module.providesCleaningConfigurationMapper()
    /**
     * The fetch writes configuration into local, the same repository observeConfiguration reads,
     * and both use the same mapper.
     */
    val fetchConfiguration = module.providesFetchCleaningConfigurationUseCase(
        dispatchers, account.getReservation, remote, local, configurationMapper,
    )
    val observeConfiguration = module.providesObserveCleaningConfigurationUseCase(
        dispatchers, account.getReservation, local, configurationMapper,
    )

    /**
     * A new task repository over the same account database as the one inside SupportGraph's
     * fetchCases.
     */
    val tasks = TaskModule.provideTaskLocalRepo(account.database)
    val taskMapper = TaskModule.provideTaskMapper()
    val observeTasks = TaskModule.provideObserveTasksUseCase(dispatchers, tasks, taskMapper)
    val taskAnalytics = TaskModule.provideTaskAnalyticsTracker(account.analyticsTracker)
    val caseRemoteRepo = SupportModule.providesSupportCaseRemoteRepo(
        SupportModule.provideSupportCaseService(account.authenticatedRetrofit)
    )

    /**
     * Fetching cleanings takes the remote repository, the task repository and SupportGraph's
     * chats, chatMapper and zendesk.
     */
    val fetchCleanings = module.providesFetchCleaningsUseCase(
        dispatchers, remote, support.chats, support.chatMapper, tasks, taskMapper, support.zendesk, account.logger,
    )
    val observeCleaningChats = SupportModule.provideObserveCleaningChatsUseCase(
        dispatchers, account.getReservation, tasks, support.chats, taskMapper, support.chatMapper,
    )
    val fetchPreview = module.providesFetchCleaningPreviewUseCase(
        dispatchers, account.getReservation, remote, module.providesCleaningPreviewMapper(),
    )
    val submit = module.providesSubmitCleaningUseCase(
        dispatchers, account.getReservation, remote, tasks, taskMapper, support.chatMapper, support.chats,
    )
    /**
     * Cleaning follow-ups reuse SupportGraph's uploadAssets, chats, clock, chatMapper and uuid.
     */
    val createFollowUp = module.providesCreateCleaningFollowUpTicketUseCase(
        dispatchers, support.uploadAssets, remote, support.chats, support.clock, support.chatMapper, support.uuid,
    )

    /**
     * The charges repository is built directly from the Retrofit service rather than through a
     * module, and is typed as the interface.
     */
    val charges: ChargesRemoteRepo = ChargesRemoteRepoImpl(account.authenticatedRetrofit.create(ChargesService::class.java))
    val createChargeRequest = module.providesCreateCleaningChargeRequestUseCase(
        dispatchers, account.getReservation, charges, module.providesChargeRequestMapper(),
        module.providesCreateCleaningChargeErrorMapper(),
    )
    val cancelChargeRequest = module.providesCancelCleaningChargeRequestUseCase(dispatchers, account.getReservation, charges)
    val createPending = module.providesCreatePendingCleaningUseCase(
        dispatchers, account.getReservation, tasks, support.chats, taskMapper, support.chatMapper, support.clock,
    )
    /**
     * Deleting pending tasks takes the charges repository, the task repository and the chats.
     */
    val deletePendingTasks = SupportModule.providesDeletePendingTasksUseCase(
        dispatchers, account.getReservation, charges, tasks, support.chats,
    )

    val dayFormatter = DayFormatterModule.provideDayFormatter(localeProvider)
    val listFormatter = ListFormatterModule.provideBgListFormatter(account.app, AndroidVersionProviderImpl(), localeProvider)
    val boundsCalculator = module.providesCleaningBoundsCalculator(support.clock)
    /**
     * The sheet mapper combines the support time and date formatters with the relative timeline
     * formatter, the day formatter and the list formatter.
     */
    val taskSheetItemMapper = TaskModule.provideTaskSheetItemMapper(
        ClockModule.provideCurrentLocalDateProvider(), support.timeFormatter, support.dateFormatter,
        TimelineDateFormatModule.providesDifferenceFromTodayTimelineFormatter(support.clock), dayFormatter, listFormatter,
    )
    val taskListItemMapper = TaskModule.provideTaskListItemMapper(support.timeFormatter, support.dateFormatter)
}
