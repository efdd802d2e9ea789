/*
 * Builds a cleaning preview for the current reservation. It first loads the reservation and stops
 * early if that fails. It then turns the caller's params into a request payload and sends it
 * through the remote repo. Each of the four kinds of API result becomes either a Success holding
 * the mapped CleaningPreview or a Failure wrapping one of the two FetchCleaningPreviewException
 * types.
 */
package com.soldevik.support.cleaning.confirm.arch

import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.Reservation
import com.soldevik.support.cleaning.arch.remote.CleaningPreviewPayload
import com.soldevik.support.cleaning.arch.remote.CleaningPreviewPeriodPayload
import com.soldevik.support.cleaning.arch.remote.CleaningPreviewPeriodicalFrequencyPayload
import com.soldevik.support.cleaning.arch.remote.CleaningPreviewResponse
import com.soldevik.support.cleaning.arch.remote.CleaningRemoteRepo
import com.soldevik.support.cleaning.confirm.arch.FetchCleaningPreviewUseCase.FetchCleaningPreviewException
import com.soldevik.support.cleaning.confirm.arch.FetchCleaningPreviewUseCase.FetchCleaningPreviewException.ApiError
import com.soldevik.support.cleaning.confirm.arch.FetchCleaningPreviewUseCase.FetchCleaningPreviewException.UnknownException
import com.soldevik.support.cleaning.models.CleaningPreview
import com.soldevik.support.cleaning.models.CleaningPreviewMapper
import com.soldevik.support.cleaning.models.CleaningServiceType
import com.soldevik.support.cleaning.models.CleaningType
import kotlinx.coroutines.CoroutineDispatcher

class FetchCleaningPreviewUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val cleaningRemoteRepo: CleaningRemoteRepo,
    private val cleaningPreviewMapper: CleaningPreviewMapper,
) : BaseResultUseCase<CleaningPreview, FetchCleaningPreviewUseCase.Params>(),
    FetchCleaningPreviewUseCase {

    /**
     * The io dispatcher from AppCoroutineDispatchers is supplied as this use case's dispatcher.
     */
    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: FetchCleaningPreviewUseCase.Params): Result<CleaningPreview> {
        // The reservation is fetched on every call, because the preview request needs its id.
        val getReservationResult = getReservationUseCase.invoke(Unit)
        if (getReservationResult is Failure) {
            // A failed reservation lookup is passed on, retyped by conformToResultType. The remote
            // call is therefore never made, and getOrThrow below only runs on a success.
            return getReservationResult.conformToResultType()
        }

        // A null frequency makes the request AD_HOC with no frequency payload, while any frequency
        // makes it PERIODICAL. The lowercase CLEANING service value is always appended after the
        // chosen services, so choosing services with rawTypes [x] sends [x, cleaning value].
        val previewRequest = CleaningPreviewPayload(
            reservationId = getReservationResult.getOrThrow().id,
            type = if (params.frequency == null) CleaningType.AD_HOC.value else CleaningType.PERIODICAL.value,
            frequency = params.frequency?.let { frequency ->
                CleaningPreviewPeriodicalFrequencyPayload(
                    type = frequency.type.value,
                    occurrences = frequency.occurrences
                )
            },
            days = params.days.map { it.value },
            services = params.services.map { it.rawType } + CleaningServiceType.CLEANING.value.lowercase(),
            period = CleaningPreviewPeriodPayload(
                from = params.period.from,
                to = params.period.to
            ),
            paymentMethods = params.paymentMethodTypes.map { it.value }
        )

        // The when covers all four ApiResult cases and returns its value directly, so each branch
        // must yield a Result.
        return when (val previewApiResponse = cleaningRemoteRepo.getCleaningPreview(previewRequest)) {
            is ApiResult.ApiError -> {
                // The message joins the status code and the error body: code 422 gives "422 -> "
                // followed by the errors. ApiError also keeps the code so callers can branch on
                // it.
                Failure(
                    throwable = "${previewApiResponse.code} -> ${previewApiResponse.errors}"
                        .toApiException(httpErrorCode = previewApiResponse.code)
                )
            }
            is ApiResult.ApiSuccess -> {
                // A success can still carry no data, which unwrapSuccessfulResponse handles.
                unwrapSuccessfulResponse(previewApiResponse.data)
            }
            is ApiResult.NetworkError -> {
                // Network errors become an UnknownException with a fixed message and no cause.
                Failure("Connection error".toException())
            }
            is ApiResult.UnknownError -> {
                // The underlying error is kept as the cause, so the message text need not describe
                // it.
                Failure(
                    "Failed while fetching cleaning configuration".toException(
                        cause = previewApiResponse.error
                    )
                )
            }
        }
    }

    private fun unwrapSuccessfulResponse(
        response: CleaningPreviewResponse?,
    ): Result<CleaningPreview> {
        // A successful response with a null body is treated as a failure rather than mapped.
        response ?: return Failure("No cleaning preview response was returned".toException())
        val cleaningPreview = cleaningPreviewMapper.toCleaningPreview(response)
        return Success(cleaningPreview)
    }

    /**
     * These private String extensions turn message text into the two exception types used in the
     * Failure branches; cause defaults to null.
     */
    private fun String.toApiException(
        httpErrorCode: Int,
        cause: Throwable? = null,
    ): ApiError = ApiError(
        httpErrorCode = httpErrorCode,
        message = this,
        cause = cause
    )

    private fun String.toException(
        cause: Throwable? = null,
    ): FetchCleaningPreviewException = UnknownException(
        message = this,
        cause = cause
    )
}
