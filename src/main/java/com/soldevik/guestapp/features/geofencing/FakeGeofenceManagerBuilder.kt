/*
 * Builds a test double of GeofenceManager whose add and remove calls each answer from a
 * StatefulMock slot that the setter methods replace. Each setter returns the builder for chaining,
 * and the built object reads the slots at call time, so setter calls made after build still change
 * its behaviour.
 */
package com.soldevik.guestapp.features.geofencing

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled
import org.threeten.bp.Duration

internal class FakeGeofenceManagerBuilder {

    /**
     * Both slots start as StatefulMock.Fallback() with no exception argument and keep it until a
     * setter replaces them.
     */
    private var addGeofence: StatefulMock<Unit> = StatefulMock.Fallback()
    private var removeGeofence: StatefulMock<Unit> = StatefulMock.Fallback()

    fun addGeofenceSuccessfully() = apply {
        addGeofence = StatefulMock.WithValue(Unit)
    }

    fun removeGeofenceSuccessfully() = apply {
        removeGeofence = StatefulMock.WithValue(Unit)
    }

    fun addGeofenceFailure(exception: Exception = TestException()) = apply {
        addGeofence = StatefulMock.Fallback(exception)
    }

    fun removeGeofenceFailure(exception: Exception = TestException()) = apply {
        removeGeofence = StatefulMock.Fallback(exception)
    }

    fun build(): GeofenceManager {
        return object : GeofenceManager {
            override suspend fun addGeofence(
                id: String,
                latitude: Double,
                longitude: Double,
                radius: Float,
                notificationResponsiveness: Duration,
            ) = addGeofence.unbundled

            override suspend fun removeGeofence(id: String) = removeGeofence.unbundled
        }
    }
}
