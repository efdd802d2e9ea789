/*
 * Resolves the payment provider configuration for the current reservation's city. The remote
 * configuration JSON maps city codes to configurations. It is parsed once, on first use, and
 * cached for the life of the instance. run then fetches the reservation on the IO dispatcher and
 * looks up its property's city code in that map.
 */
package com.soldevik.payments.providers.arch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.soldevik.configuration.RemoteConfiguration
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.payments.providers.models.PaymentProvidersConfigurations
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.Reservation
import com.soldevik.serialization.MoshiSerializer
import java.io.EOFException
import kotlinx.coroutines.CoroutineDispatcher

class GetPaymentProviderConfigurationUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val remoteConfiguration: RemoteConfiguration
) : BaseResultUseCase<PaymentProvidersConfigurations, Unit>(),
    GetPaymentProviderConfigurationUseCase {

    /**
     * Being lazy, parsing runs on the first run call. Only EOFException is caught, so input that
     * ends before a complete JSON value gives an empty map.
     */
    private val paymentProvidersConfigurations: Map<String, PaymentProvidersConfigurations> by lazy {
        try {
            val configurations = remoteConfiguration.paymentProvidersConfigurations
            val type = Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                PaymentProvidersConfigurations::class.java,
            )
            val adapter: JsonAdapter<Map<String, PaymentProvidersConfigurations>> =
                MoshiSerializer.delegate.adapter(type)
            // A JSON null literal parses to null, which also gives an empty map.
            adapter.fromJson(configurations) ?: emptyMap()
        } catch (exception: EOFException) {
            emptyMap()
        }
    }

    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    /**
     * A reservation failure is passed through, retyped. On success, a city code absent from the
     * map, such as any code when the map is empty, yields a default
     * PaymentProvidersConfigurations().
     */
    override suspend fun run(params: Unit): Result<PaymentProvidersConfigurations> =
        when (val result = getReservationUseCase(Unit)) {
            is Failure -> result.conformToResultType()
            is Success -> Success(result.data.cityPaymentProvidersConfiguration)
        }

    // here we get the payment providers configuration based on the location of the property.
    private val Reservation.cityPaymentProvidersConfiguration: PaymentProvidersConfigurations
        get() = paymentProvidersConfigurations[property.cityCode] ?: PaymentProvidersConfigurations()
}
