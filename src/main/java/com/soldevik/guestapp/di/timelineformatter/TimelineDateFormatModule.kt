/*
 * Exposes DifferenceFromTodayTimelineFormatter as a single
 * DifferenceFromTodayTimelineFormatterImpl whose only input is the injected
 * CurrentZonedDateTimeProvider.
 */
package com.soldevik.guestapp.di.timelineformatter

import com.soldevik.formatter.timeline.DifferenceFromTodayTimelineFormatter
import com.soldevik.formatter.timeline.DifferenceFromTodayTimelineFormatterImpl
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object TimelineDateFormatModule {

    @Singleton
    @Provides
    fun providesDifferenceFromTodayTimelineFormatter(
        currentZonedDateTimeProvider: CurrentZonedDateTimeProvider
    ): DifferenceFromTodayTimelineFormatter {
        // The provider is the formatter's only constructor argument here, so binding a different
        // CurrentZonedDateTimeProvider changes the one the formatter receives.
        return DifferenceFromTodayTimelineFormatterImpl(
            currentZonedDateTimeProvider
        )
    }
}
