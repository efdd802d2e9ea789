/*
 * Downloads the invoices of one transaction and saves them locally. run first gets the
 * reservation, then asks getInvoiceResponses for the invoices of that reservation and transaction.
 * It maps each response to an entity tagged with both ids and inserts the list into the local
 * repo. Failures are thrown, not returned, and every non-success API result becomes a
 * FetchInvoicesException.
 */
package com.soldevik.paymenttimeline.invoices.arch

import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.paymenttimeline.arch.local.InvoiceLocalRepo
import com.soldevik.paymenttimeline.invoices.arch.remote.InvoiceRemoteRepo
import com.soldevik.paymenttimeline.invoices.arch.remote.InvoiceResponse
import com.soldevik.paymenttimeline.invoices.models.InvoiceMapper
import com.soldevik.reservation.arch.GetReservationUseCase

import kotlinx.coroutines.CoroutineDispatcher

class FetchInvoicesUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val invoiceLocalRepo: InvoiceLocalRepo,
    private val invoiceRemoteRepo: InvoiceRemoteRepo,
    private val invoiceMapper: InvoiceMapper
) : BaseNoResultUseCase<FetchInvoicesUseCase.Params>(),
    FetchInvoicesUseCase {

    /**
     * Getter, so the IO dispatcher is read from the injected set on each access.
     */
    override val dispatcher: CoroutineDispatcher get() {
        return appCoroutineDispatchers.io
    }

    override suspend fun run(params: FetchInvoicesUseCase.Params) {
        // getOrThrow ends the fetch when the reservation lookup fails, so nothing is requested or
        // stored.
        val reservation = getReservationUseCase(Unit).getOrThrow()
        val invoices = getInvoiceResponses(reservation.id, params.transactionId)

        val invoiceEntities = invoices.map { invoiceResponse ->
            invoiceMapper.toInvoiceEntity(params.transactionId, reservation.id, invoiceResponse)
        }
        // Insert runs only after every response has mapped, and an empty response gives an empty
        // list.
        invoiceLocalRepo.insert(invoiceEntities)
    }

    private suspend fun getInvoiceResponses(
        reservationId: String,
        transactionId: String
    ): List<InvoiceResponse> {
        return when (val apiRes = invoiceRemoteRepo.getInvoices(reservationId, transactionId)) {
            is ApiResult.ApiSuccess -> {
                apiRes.data!!
            }
            is ApiResult.ApiError -> {
                // Code and errors are joined, so a 404 gives "404 -> " followed by the errors.
                throw FetchInvoicesException("${apiRes.code} -> ${apiRes.errors}")
            }
            is ApiResult.NetworkError -> {
                // Network failures carry no cause, only this fixed message.
                throw FetchInvoicesException("Connection error")
            }
            is ApiResult.UnknownError -> {
                // The caught error is kept as the cause.
                throw FetchInvoicesException(
                    "Failed while processing getInvoices() response",
                    cause = apiRes.error
                )
            }
        }
    }
}
