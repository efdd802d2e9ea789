/*
 * Schedules a single welcome notification for the guest's reservation, once per reservation id.
 * run loads the reservation, then stops if the cache already marks it as scheduled or if the
 * current UTC date is past the move-in date. With geofencing allowed it registers a geofence
 * around the property. Otherwise it posts a delayed WelcomeNotificationWorker timed for the
 * evening of the move-in day. The cache flag is written only after one of the two paths returns
 * without throwing.
 */
package com.soldevik.guestapp.features.home.arch

import com.soldevik.androidpermissionprovider.AndroidPermissionProvider
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.core.platform.cache.Cache
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.guestapp.features.geofencing.GeofenceManager
import com.soldevik.guestapp.features.home.arch.worker.WelcomeNotificationWorker
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.moveInDate
import com.soldevik.reservation.models.propertyId
import com.soldevik.synchronization.BackgroundScheduler
import com.soldevik.synchronization.NetworkTypeCriteria

import kotlinx.coroutines.CoroutineDispatcher

import org.threeten.bp.Duration
import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.ChronoUnit

class SetUpWelcomeNotificationUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val backgroundScheduler: BackgroundScheduler,
    private val getReservationUseCase: GetReservationUseCase,
    private val currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
    private val androidPermissionProvider: AndroidPermissionProvider,
    private val geofenceManager: GeofenceManager,
    private val cache: Cache,
) : SetUpWelcomeNotificationUseCase, BaseNoResultUseCase<Unit>() {

    /**
     * run is executed on the IO dispatcher, since it reads the cache and calls the reservation and
     * scheduling services.
     */
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: Unit) {
        // getOrThrow turns a failed reservation lookup into an exception, so nothing is scheduled
        // and no flag is cached.
        val reservation = getReservationUseCase(Unit).getOrThrow()
        // The flag is keyed by reservation id, so a new reservation is scheduled again while
        // repeated calls for the same one return here.
        if (cache.get(Key.ScheduledWelcomeNotification(reservation.id), false)) return

        val currentDateTimeUtc = currentZonedDateTimeProvider.currentDateTimeUtc
        // Only the calendar dates are compared, so any time on the move-in day itself still counts
        // as not past.
        val isInPast = currentDateTimeUtc.toLocalDate().isAfter(reservation.moveInDate.toLocalDate())
        if (isInPast) return

        if (androidPermissionProvider.isGeofencingAllowed()) {
            val coordinates = reservation.property.coordinates
            // The geofence is keyed by property id, and 5 minutes of notification responsiveness
            // is passed along with it.
            geofenceManager.addGeofence(
                id = reservation.propertyId,
                latitude = coordinates.lat,
                longitude = coordinates.lng,
                radius = PROPERTY_GEOFENCE_RADIUS,
                notificationResponsiveness = Duration.ofMinutes(5),
            )
        } else {
            // The target is the move-in date with its time set to notificationTime, keeping the
            // move-in date's zone. If that time has already passed, for example at 21:00 on the
            // move-in day, the negative gap is raised to 0 so the worker runs without delay. From
            // 18:00 the same day the delay is 7,200,000 ms.
            val delayUntilNotificationTime = ChronoUnit.MILLIS
                .between(currentDateTimeUtc, reservation.moveInDate.with(notificationTime))
                .coerceAtLeast(0)
            val delay = Duration.ofMillis(delayUntilNotificationTime)
            // The worker receives the reservation id under "reservationId" and can run without any
            // network.
            backgroundScheduler.post(
                task = WelcomeNotificationWorker::class,
                params = mapOf("reservationId" to reservation.id),
                expedited = false,
                initialDelay = delay,
                networkTypeCriteria = NetworkTypeCriteria.NOT_REQUIRED,
            )
        }

        // This is reached only if addGeofence or post did not throw, so a failed attempt is
        // retried on a later run.
        cache.add(Key.ScheduledWelcomeNotification(reservation.id), true)
    }

    companion object {
        val notificationTime: LocalTime = LocalTime.of(20, 0) // 8PM
        const val PROPERTY_GEOFENCE_RADIUS = 100f
    }
}
