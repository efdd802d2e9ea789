package com.soldevik.guestapp.features.geofencing

import org.threeten.bp.Duration

/**
 * Interface for managing geofences within an application.
 *
 * This interface defines the contract for adding and removing geofences. Implementations of this
 * interface are responsible for handling the platform-specific details of geofence management,
 * such as interacting with location services and handling permissions.
 *
 * It provides methods to add a new geofence with specific parameters like center coordinates,
 * radius, and notification responsiveness, as well as a method to remove an existing geofence
 * by its unique identifier.
 *
 * Coroutines are used for these operations, allowing for asynchronous execution and maintaining
 * a non-blocking behavior.
 */
interface GeofenceManager {
    /**
     * The id is the handle that removeGeofence later takes. The radius goes to the platform
     * circular region, and the responsiveness is sent as whole milliseconds.
     */
    suspend fun addGeofence(
        id: String,
        latitude: Double,
        longitude: Double,
        radius: Float,
        notificationResponsiveness: Duration,
    )

    suspend fun removeGeofence(id: String)
}
