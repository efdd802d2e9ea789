/*
 * Turns an entry into the current reservation's property geofence into a scheduled welcome
 * notification. onReceive parses the intent into a GeofencingEvent and stops on an event error. It
 * then loads the reservation and stops if that fails. Only an enter transition reaches
 * handlePropertyGeofenceEntry, which needs a triggering geofence whose request id equals the
 * property id. When it finds one, it asks GeofenceManager to remove that geofence and then posts
 * WelcomeNotificationWorker.
 */
package com.soldevik.guestapp.features.home

import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.soldevik.guestapp.features.geofencing.GeofenceManager
import com.soldevik.guestapp.features.home.arch.worker.WelcomeNotificationWorker
import com.soldevik.logger.Logger
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.propertyId
import com.soldevik.synchronization.BackgroundScheduler
import com.soldevik.synchronization.NetworkTypeCriteria
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.runBlocking
import org.threeten.bp.Duration
import javax.inject.Inject

@AndroidEntryPoint
class GeofenceBroadcastReceiver : Hilt_GeofenceBroadcastReceiver() {
    private val tag = javaClass.simpleName

    @Inject
    lateinit var geofenceManager: GeofenceManager

    @Inject
    lateinit var getReservationUseCase: GetReservationUseCase

    @Inject
    lateinit var backgroundScheduler: BackgroundScheduler

    @Inject
    lateinit var logger: Logger

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // runBlocking keeps onReceive from returning until the suspending reservation lookup and
        // the scheduling call have completed.
        runBlocking {
            val geofencingEvent = GeofencingEvent.fromIntent(intent)!!

            if (geofencingEvent.hasError()) {
                val errorMsg = GeofenceStatusCodes.getStatusCodeString(geofencingEvent.errorCode)
                logger.warning(tag, "Geofence error: $errorMsg")
                return@runBlocking
            }

            // getOrThrow turns a failed result into an exception, so a thrown error and a failed
            // lookup are logged alike and end handling with nothing removed or scheduled.
            val reservation = try {
                val getReservationResult = getReservationUseCase(Unit)
                getReservationResult.getOrThrow()
            } catch (e: Exception) {
                logger.warning(tag, "Failed to get reservation")
                return@runBlocking
            }

            // Exit and dwell transitions match no branch and are ignored.
            when (geofencingEvent.geofenceTransition) {
                Geofence.GEOFENCE_TRANSITION_ENTER -> {
                    handlePropertyGeofenceEntry(
                        reservation.id,
                        reservation.propertyId,
                        geofencingEvent
                    )
                }
            }
        }
    }

    private suspend fun handlePropertyGeofenceEntry(
        reservationId: String,
        propertyId: String,
        geofencingEvent: GeofencingEvent,
    ) {
        // Returns early when no triggering geofence has the property id as its request id,
        // including when the list is null.
        val geofence =
            geofencingEvent.triggeringGeofences?.find { it.requestId == propertyId } ?: run {
                logger.warning(tag, "Geofence not found for property $propertyId")
                return
            }

        geofenceManager.removeGeofence(propertyId)

        // The worker receives the reservation id under the key reservationId.
        backgroundScheduler.post(
            WelcomeNotificationWorker::class,
            mapOf(
                "reservationId" to reservationId
            ),
            false,
            Duration.ofHours(1),
            NetworkTypeCriteria.NOT_REQUIRED,
        )
    }

    companion object {
        const val GEOFENCING_REQUEST_CODE = 200
    }
}
