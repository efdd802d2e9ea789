/*
 * Registers and removes circular geofences through the Play services geofencing client, which is
 * created lazily on first use, and routes transitions to GeofenceBroadcastReceiver through a
 * broadcast PendingIntent. Both operations suspend on the client task with await, log any
 * exception and do not rethrow it, so callers get no failure signal.
 */
package com.soldevik.guestapp.features.geofencing

import android.annotation.SuppressLint
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.soldevik.androidpermissionprovider.AndroidPermissionProvider
import com.soldevik.guestapp.features.home.GeofenceBroadcastReceiver
import com.soldevik.logger.Logger
import kotlinx.coroutines.tasks.await
import org.threeten.bp.Duration

/**
 * The missing-permission lint is suppressed; addGeofence checks isGeofencingAllowed itself and
 * returns early after logging, while removeGeofence has no such check.
 */
@SuppressLint("MissingPermission")
internal class GeofenceManagerImpl(
    private val applicationContext: Application,
    private val androidPermissionProvider: AndroidPermissionProvider,
    private val logger: Logger,
) : GeofenceManager {

    private val tag = javaClass.simpleName

    private val geofencingClient by lazy {
        LocationServices
            .getGeofencingClient(applicationContext)
    }

    override suspend fun addGeofence(
        id: String,
        latitude: Double,
        longitude: Double,
        radius: Float,
        notificationResponsiveness: Duration,
    ) {
        if (!androidPermissionProvider.isGeofencingAllowed()) {
            logger.error(tag, "Cannot add geofence. Location permissions are not granted.")
            return
        }

        // Both enter and exit transitions are requested, and responsiveness is converted to
        // milliseconds and narrowed to Int, so a 5-minute Duration becomes 300000.
        val geofence = Geofence.Builder()
            .setRequestId(id)
            .setCircularRegion(latitude, longitude, radius)
            .setNotificationResponsiveness(notificationResponsiveness.toMillis().toInt())
            .setTransitionTypes(
                Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT,
            )
            .build()

        // INITIAL_TRIGGER_ENTER fires an enter event at once if the device is already inside the
        // region.
        val request = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofence(geofence)
            .build()

        val intent = buildIntent()

        try {
            geofencingClient.addGeofences(request, intent).await()
        } catch (e: Exception) {
            logger.error(tag, e)
        }
    }

    override suspend fun removeGeofence(id: String) {
        try {
            geofencingClient.removeGeofences(listOf(id)).await()
        } catch (e: Exception) {
            logger.error(tag, e)
        }
    }

    private fun buildIntent(): PendingIntent {
        val intent = Intent(applicationContext, GeofenceBroadcastReceiver::class.java)

        // The fixed request code and target give every call an equal PendingIntent, and
        // FLAG_MUTABLE lets location services add the event extras.
        return PendingIntent.getBroadcast(
            applicationContext,
            GeofenceBroadcastReceiver.GEOFENCING_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_MUTABLE,
        )
    }
}
