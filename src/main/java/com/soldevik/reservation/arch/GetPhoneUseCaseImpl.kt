/*
 * Looks up the cached phone number for the selected reservation and returns it as a Result. run
 * builds a cache key from the params and the selected reservation's id, then reads a String from
 * the cache under that key. A missing entry becomes a Failure carrying the original params. The
 * work runs on the io dispatcher.
 */
package com.soldevik.reservation.arch

import com.soldevik.guestapp.core.platform.cache.Cache
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import kotlinx.coroutines.CoroutineDispatcher

internal class GetPhoneUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val cache: Cache,
) : BaseResultUseCase<String, GetPhoneUseCase.Params>(), GetPhoneUseCase {
    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: GetPhoneUseCase.Params): Result<String> {
        // Building the key suspends on the reservation lookup, so every call reads the reservation
        // again before touching the cache.
        val key = params.computeKey()
        val phone = cache.get(key, String::class)
        return if (phone == null) {
            Failure(GetPhoneUseCase.GetPhoneException(params))
        } else {
            Success(phone)
        }
    }

    private suspend fun GetPhoneUseCase.Params.computeKey(): Key {
        val reservation = getReservationUseCase(Unit).getOrThrow()
        return when (this) {
            // The key holds the reservation id, so each reservation has its own sales phone entry.
            GetPhoneUseCase.Params.Sales -> Key.SalesPhone(reservation.id)
        }
    }
}
