/*
 * Runs in the background through WorkManager on the IO dispatcher, resetting the language locale
 * and then reloading inbox items, move-in details and reservations. The calls run one after
 * another; the first exception stops the rest, is logged, and ends the work as failed with no
 * retry requested.
 */
package com.soldevik.guestapp.features.synchronization

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.soldevik.inbox.arch.FetchInboxItemsUseCase
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.localeprovider.LocaleProvider
import com.soldevik.logger.Logger
import com.soldevik.movein.arch.FetchMoveInDetailsUseCase
import com.soldevik.reservation.arch.FetchReservationsUseCase

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.withContext

/**
 * This worker is responsible for fetching the data from the backend in the background,
 * and updating all necessary data with the appropriate translation.
 */
class LocaleDataSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val fetchMoveInDetailsUseCase: FetchMoveInDetailsUseCase,
    private val fetchInboxItemsUseCase: FetchInboxItemsUseCase,
    private val fetchReservationsUseCase: FetchReservationsUseCase,
    private val localeProvider: LocaleProvider,
    private val logger: Logger
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Log tag taken from the runtime class name.
     */
    private val tag = this::class.java.simpleName

    override suspend fun doWork(): Result = withContext(appCoroutineDispatchers.io) {
        try {
            // Called first so that all three fetches run after the locale reset.
            localeProvider.resetLanguageLocale()

            fetchInboxItemsUseCase.invoke(Unit)
            fetchMoveInDetailsUseCase.invoke(Unit)
            fetchReservationsUseCase.invoke(FetchReservationsUseCase.Params(true))

            Result.success()
        } catch (exception: Exception) {
            logger.error(tag, exception)
            // Returns failure rather than retry, so WorkManager does not rerun this request.
            Result.failure()
        }
    }
}
