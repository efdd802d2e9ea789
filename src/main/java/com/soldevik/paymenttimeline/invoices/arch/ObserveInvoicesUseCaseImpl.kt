/*
 * Streams the invoices stored locally for one transaction, mapping each stored entity to an
 * Invoice. Any upstream error is logged as a warning and replaced by a single empty list.
 */
package com.soldevik.paymenttimeline.invoices.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import com.soldevik.logger.Logger
import com.soldevik.paymenttimeline.arch.local.InvoiceLocalRepo
import com.soldevik.paymenttimeline.invoices.models.Invoice
import com.soldevik.paymenttimeline.invoices.models.InvoiceMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

internal class ObserveInvoicesUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val invoiceLocalRepo: InvoiceLocalRepo,
    private val invoiceMapper: InvoiceMapper,
    private val logger: Logger
) : BaseFlowUseCase<List<Invoice>, ObserveInvoicesUseCase.Params>(),
    ObserveInvoicesUseCase {

    private val tag = javaClass.simpleName

    /**
     * This is a getter, not a stored value, so it reads appCoroutineDispatchers.io each time it is
     * accessed.
     */
    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override fun doWork(params: ObserveInvoicesUseCase.Params): Flow<List<Invoice>> {
        return invoiceLocalRepo.observe(params.transactionId)
            .map { invoiceEntities ->
                invoiceEntities.map { invoiceEntity ->
                    invoiceMapper.toInvoice(invoiceEntity)
                }
            }
            .catch { e ->
                logger.warning(tag, e)
                // catch only sees errors from the repo flow or the mapping above it, so one entity
                // that fails to map drops the whole emission. After this empty list the flow
                // completes, so later local changes are no longer observed.
                emit(emptyList())
            }
    }
}
