/*
 * Returns the extensibility data for the current reservation and keeps each successful fetch in an
 * in-memory map keyed by reservation id. run first resolves the reservation and passes on a
 * reservation failure as this use case's failure. Otherwise the map lookup and any remote fetch
 * run under one mutex. A successful fetch is stored with a ten-minute TTL, and its contact phone
 * is also written to the shared cache under the reservation's sales-phone key.
 */
package com.soldevik.extensibility.arch

import com.soldevik.extensibility.models.Extensibility
import com.soldevik.guestapp.core.clock.millis.CurrentMillisProvider
import com.soldevik.guestapp.core.platform.cache.Cache
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.guestapp.core.platform.cache.ttldata.DataWithTTL
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.reservation.arch.GetReservationUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.TimeUnit

class GetExtensibilityUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val currentMillisProvider: CurrentMillisProvider,
    private val getReservationUseCase: GetReservationUseCase,
    private val fetchExtensibilityUseCase: FetchExtensibilityUseCase,
    private val cache: Cache,
    private var ttlMap: MutableMap<String, DataWithTTL<Extensibility>> = LinkedHashMap()
) : BaseResultUseCase<Extensibility, Unit>(), GetExtensibilityUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    /**
     * Held across both lookup and fetch, so a second caller for the same reservation waits, then
     * finds the first caller's stored result instead of fetching again.
     */
    private val mutex = Mutex()

    override suspend fun run(params: Unit): Result<Extensibility> {
        return when (val reservationResult = getReservationUseCase(Unit)) {
            is Failure -> reservationResult.conformToResultType()
            is Success -> mutex.withLock {
                getFromCacheOrFetch(reservationId = reservationResult.data.id)
            }
        }
    }

    private suspend fun getFromCacheOrFetch(reservationId: String): Result<Extensibility> {
        // Entries are never removed here; a missing entry or a null value from it both lead to a
        // fetch.
        val dataWithTTL = ttlMap[reservationId]
        val extensibility = dataWithTTL?.value

        return if (extensibility != null) {
            Success(extensibility)
        } else {
            fetchExtensibility(reservationId)
        }
    }

    private suspend fun fetchExtensibility(
        reservationId: String
    ): Result<Extensibility> {
        val fetchResult = fetchExtensibilityUseCase(FetchExtensibilityUseCase.Params(reservationId))

        // Failures are not stored, so the next call tries the fetch again.
        if (fetchResult is Success) {
            ttlMap[reservationId] = DataWithTTL(
                data = fetchResult.data,
                currentMillisProvider = currentMillisProvider,
                ttl = TTL
            )

            // Every successful fetch refreshes the sales phone for this reservation id, not only
            // the first one.
            cache.add(Key.SalesPhone(reservationId), fetchResult.data.contactPhone)
        }

        return fetchResult
    }

    companion object {
        /**
         * 10 minutes, which is 600,000 ms.
         */
        private val TTL = TimeUnit.MINUTES.toMillis(10)
    }
}
