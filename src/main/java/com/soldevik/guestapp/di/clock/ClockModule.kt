/*
 * Binds the clock abstractions the app injects to read the current date, zoned date-time, local
 * date-time, weekday and milliseconds, plus a countdown timer. Most bindings return existing
 * Kotlin objects, so @Singleton scoping creates nothing new for them. Only the countdown timer is
 * constructed here, once per component, and every consumer shares that one instance.
 */
package com.soldevik.guestapp.di.clock

import com.soldevik.guestapp.core.clock.countdown.CountDownTimer
import com.soldevik.guestapp.core.clock.countdown.CountDownTimerImpl
import com.soldevik.guestapp.core.clock.date.BGCurrentLocalDateProvider
import com.soldevik.guestapp.core.clock.date.CurrentLocalDateProvider
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProviderImpl
import com.soldevik.guestapp.core.clock.datetime.BGTodayLDTProvider
import com.soldevik.guestapp.core.clock.datetime.TodayLDTProvider
import com.soldevik.guestapp.core.clock.day.BGDayOfWeekProvider
import com.soldevik.guestapp.core.clock.day.DayOfWeekProvider
import com.soldevik.guestapp.core.clock.millis.BGCurrentMillisProvider
import com.soldevik.guestapp.core.clock.millis.CurrentMillisProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object ClockModule {

    @Singleton
    @Provides
    fun provideCountDownTimer(): CountDownTimer {
        // This is the only clock binding built with a constructor, so the @Singleton scope is what
        // keeps all injection points on the same timer.
        return CountDownTimerImpl()
    }

    @Singleton
    @Provides
    fun provideCurrentLocalDateProvider(): CurrentLocalDateProvider {
        // BGCurrentLocalDateProvider is referenced as an object rather than constructed, so every
        // injection point receives that same object.
        return BGCurrentLocalDateProvider
    }

    @Singleton
    @Provides
    fun provideCurrentZonedDateTimeProvider(): CurrentZonedDateTimeProvider {
        // CurrentZonedDateTimeProviderImpl is also an object here, so no new instance is made per
        // request.
        return CurrentZonedDateTimeProviderImpl
    }

    @Singleton
    @Provides
    fun provideTodayLDTProvider(): TodayLDTProvider {
        return BGTodayLDTProvider
    }

    @Singleton
    @Provides
    fun provideDayOfWeekProvider(): DayOfWeekProvider {
        return BGDayOfWeekProvider
    }

    @Singleton
    @Provides
    fun providesCurrentMillisProvider(): CurrentMillisProvider {
        return BGCurrentMillisProvider
    }
}
