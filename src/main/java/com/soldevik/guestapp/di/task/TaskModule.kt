/*
 * Dagger module for the task feature. It builds the task repository over the database's task DAO,
 * then the use cases, mappers and analytics wrapper that use it. ObserveTasksUseCase,
 * CancelTaskUseCase and RescheduleTaskUseCase all receive the same singleton TaskLocalRepo, so
 * they work against one shared task store. The two UI item mappers only combine formatters, plus
 * the current-date provider for the sheet mapper. Every provider is @Singleton, so each object is
 * created once per scoped component.
 */
package com.soldevik.guestapp.di.task

import com.soldevik.formatter.day.DayFormatter
import com.soldevik.formatter.timeline.DifferenceFromTodayTimelineFormatter
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.guestapp.core.clock.date.CurrentLocalDateProvider
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.listformatter.BgListFormatter
import com.soldevik.support.arch.AddZendeskCommentUseCase
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.cases.arch.remote.SupportCaseRemoteRepo
import com.soldevik.support.task.analytics.TaskAnalyticsTracker
import com.soldevik.support.task.arch.ObserveTasksUseCase
import com.soldevik.support.task.arch.ObserveTasksUseCaseImpl
import com.soldevik.support.task.arch.local.TaskLocalRepo
import com.soldevik.support.task.arch.local.TaskLocalRepoImpl
import com.soldevik.support.task.cancel.arch.CancelTaskUseCase
import com.soldevik.support.task.cancel.arch.CancelTaskUseCaseImpl
import com.soldevik.support.task.models.TaskMapper
import com.soldevik.support.task.reschedule.arch.RescheduleTaskUseCase
import com.soldevik.support.task.reschedule.arch.RescheduleTaskUseCaseImpl
import com.soldevik.support.task.sheet.ui.items.TaskSheetItemMapper
import com.soldevik.support.task.tasklist.ui.items.TaskListItemMapper
import com.soldevik.textresource.TextResourceProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object TaskModule {

    @Provides
    @Singleton
    fun provideTaskLocalRepo(database: GuestAppDatabase): TaskLocalRepo {
        // The repository wraps the DAO taken from the injected GuestAppDatabase, so changing that
        // database binding changes where tasks are stored.
        return TaskLocalRepoImpl(taskDao = database.taskDao())
    }

    @Provides
    @Singleton
    fun provideTaskMapper(): TaskMapper {
        // It has no dependencies but is still scoped @Singleton, so ObserveTasksUseCase and every
        // other injection point share one TaskMapper instance.
        return TaskMapper()
    }

    @Provides
    @Singleton
    fun provideObserveTasksUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        taskLocalRepo: TaskLocalRepo,
        taskMapper: TaskMapper
    ): ObserveTasksUseCase {
        return ObserveTasksUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            taskLocalRepo = taskLocalRepo,
            taskMapper = taskMapper
        )
    }

    @Provides
    @Singleton
    fun provideCancelTaskUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        supportCaseRemoteRepo: SupportCaseRemoteRepo,
        taskLocalRepo: TaskLocalRepo,
    ): CancelTaskUseCase {
        // Unlike the observe use case, this one also receives SupportCaseRemoteRepo, which gives
        // it the remote support cases alongside the shared local task store.
        return CancelTaskUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            supportCaseRemoteRepo = supportCaseRemoteRepo,
            taskLocalRepo = taskLocalRepo,
        )
    }

    @Provides
    @Singleton
    fun provideTaskListItemMapper(
        timeFormatter: TimeFormatter,
        dateFormatter: DateFormatter
    ): TaskListItemMapper {
        return TaskListItemMapper(
            timeFormatter = timeFormatter,
            dateFormatter = dateFormatter
        )
    }

    @Provides
    @Singleton
    fun provideRescheduleTaskUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        addZendeskCommentUseCase: AddZendeskCommentUseCase,
        taskLocalRepo: TaskLocalRepo,
        supportChatLocalRepo: SupportChatLocalRepo,
        textResourceProvider: TextResourceProvider
    ): RescheduleTaskUseCase {
        // Besides the shared TaskLocalRepo, it receives the comment use case, the support chat
        // local repo and a TextResourceProvider for string resources.
        return RescheduleTaskUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            addZendeskCommentUseCase = addZendeskCommentUseCase,
            taskLocalRepo = taskLocalRepo,
            supportChatLocalRepo = supportChatLocalRepo,
            textResourceProvider = textResourceProvider
        )
    }

    @Provides
    @Singleton
    fun provideTaskAnalyticsTracker(
        analyticsTracker: AnalyticsTracker
    ): TaskAnalyticsTracker {
        // Receives the app-wide AnalyticsTracker binding, which is the same one
        // SynchronizationModule passes to SetUpServicesUseCaseImpl.
        return TaskAnalyticsTracker(analyticsTracker = analyticsTracker)
    }

    @Provides
    @Singleton
    fun provideTaskSheetItemMapper(
        currentLocalDateProvider: CurrentLocalDateProvider,
        timeFormatter: TimeFormatter,
        dateFormatter: DateFormatter,
        differenceFromTodayTimelineFormatter: DifferenceFromTodayTimelineFormatter,
        dayFormatter: DayFormatter,
        bgListFormatter: BgListFormatter
    ): TaskSheetItemMapper {
        // TaskListItemMapper takes only the time and date formatters. This mapper also receives
        // the current-date provider and a difference-from-today formatter, along with day and list
        // formatters.
        return TaskSheetItemMapper(
            currentLocalDateProvider = currentLocalDateProvider,
            timeFormatter = timeFormatter,
            dateFormatter = dateFormatter,
            differenceFromTodayTimelineFormatter = differenceFromTodayTimelineFormatter,
            dayFormatter = dayFormatter,
            bgListFormatter = bgListFormatter
        )
    }
}
