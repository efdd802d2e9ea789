/*
 * Moves reservations held in the Cache under Key.Reservations into the local reservation and
 * property repositories when the system creates this provider, then drops that cache entry.
 * Dependencies come lazily through a Hilt early entry point, so the first access inside onCreate
 * builds them. The data methods are stubs, so the provider exists only for its onCreate hook.
 */
package com.soldevik.guestapp.core.platform.cache.backfill

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import com.soldevik.guestapp.core.platform.cache.Cache
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.reservation.arch.local.PropertyLocalRepo
import com.soldevik.reservation.arch.local.ReservationsLocalRepo
import com.soldevik.reservation.models.PropertyMapper
import com.soldevik.reservation.models.Reservation
import dagger.hilt.InstallIn
import dagger.hilt.android.EarlyEntryPoint
import dagger.hilt.android.EarlyEntryPoints
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.runBlocking

class CacheBackfillInstaller : ContentProvider() {

    /**
     * Marked as an early entry point so EarlyEntryPoints can hand out these singleton bindings
     * even though a provider's onCreate can run before the application's onCreate.
     */
    @EarlyEntryPoint
    @InstallIn(SingletonComponent::class)
    interface CacheBackfillInstallerEntryPoint {
        fun cache(): Cache
        fun propertyMapper(): PropertyMapper
        fun propertyLocalRepo(): PropertyLocalRepo
        fun reservationsLocalRepo(): ReservationsLocalRepo
    }

    lateinit var reservation: Reservation

    /**
     * Lazy so the context is only read from onCreate onward, after the system has attached one; a
     * null context throws IllegalStateException.
     */
    private val hiltEntryPoint by lazy {
        EarlyEntryPoints.get(
            context?.applicationContext ?: throw IllegalStateException(),
            CacheBackfillInstallerEntryPoint::class.java
        )
    }
    private val cache by lazy { hiltEntryPoint.cache() }
    private val propertyMapper by lazy { hiltEntryPoint.propertyMapper() }
    private val propertyLocalRepo by lazy { hiltEntryPoint.propertyLocalRepo() }
    private val reservationsLocalRepo by lazy { hiltEntryPoint.reservationsLocalRepo() }

    /**
     * Runs the backfill synchronously on the thread creating the provider and returns true whether
     * or not any reservations were found.
     */
    override fun onCreate(): Boolean {
        backfillReservations()

        return true
    }

    /**
     * runBlocking makes the suspend cache and repository calls finish before onCreate returns; a
     * null or empty list exits early and leaves the key untouched.
     */
    private fun backfillReservations() = runBlocking {
        val reservations = cache.loadList(Key.Reservations, Reservation::class)
        if (reservations.isNullOrEmpty()) return@runBlocking

        reservationsLocalRepo.save(reservations)

        // The mapper splits each reservation's property into the four entity groups the property
        // repo takes; a property shared by two reservations is saved once per reservation.
        reservations.forEach { reservation ->
            val propertyEntities = propertyMapper.toPropertyEntities(reservation.property)

            propertyLocalRepo.save(
                property = propertyEntities.property,
                propertyDetails = propertyEntities.propertyDetails,
                addressComponents = propertyEntities.addressComponents,
                propertyPhotos = propertyEntities.propertyPhotos,
            )
        }

        // Reached only after every save has returned, so an exception earlier leaves the cached
        // list in place for the next start.
        cache.remove(Key.Reservations)
    }

    /**
     * The provider serves no data: inserts, queries and getType yield null, and updates and
     * deletes report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?) = null

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ) = null

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun getType(uri: Uri) = null
}
