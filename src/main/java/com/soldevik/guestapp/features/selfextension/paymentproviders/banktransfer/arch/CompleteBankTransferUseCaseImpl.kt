/*
 * Completes a bank-transfer self-extension in a fixed order. It loads the current reservation,
 * then the S3 configuration, builds the proof-of-payment payload, posts it for that reservation,
 * and on success records the pending extension locally. Either loading failure is returned before
 * any network call. A failed post becomes a CompleteBankTransferException carrying the mapped
 * category, or the offline exception for network errors.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch

import com.soldevik.aws.arch.GetS3ConfigurationUseCase
import com.soldevik.enums.PendingExtensionReason
import com.soldevik.guestapp.features.selfextension.booking.arch.UpdateReservationEndUseCase
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch.remote.BankTransferRemoteRepo
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch.remote.CompleteBankTransferPayload
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch.remote.ProofOfPayment
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.models.CompleteBankTransferError
import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.reservation.arch.GetReservationUseCase
import kotlinx.coroutines.CoroutineDispatcher

class CompleteBankTransferUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val bankTransferRemoteRepo: BankTransferRemoteRepo,
    private val completeBankTransferHttpErrorMapper: CompleteBankTransferHttpErrorMapper,
    private val getS3ConfigurationUseCase: GetS3ConfigurationUseCase,
    private val updateReservationEndUseCase: UpdateReservationEndUseCase
) : BaseResultUseCase<Unit, CompleteBankTransferUseCase.Params>(), CompleteBankTransferUseCase {

    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: CompleteBankTransferUseCase.Params): Result<Unit> {
        val reservationResult = getReservationUseCase.invoke(Unit)
        // Returning early keeps getOrThrow below from throwing, and the reservation failure is
        // passed on converted to Result<Unit>.
        if (reservationResult is Failure) {
            return reservationResult.conformToResultType()
        }
        val reservation = reservationResult.getOrThrow()

        // Needed only for the upload path prefix below. It is fetched after the reservation, so a
        // reservation failure skips this call.
        val s3ConfigurationResult = getS3ConfigurationUseCase.invoke(Unit)
        if (s3ConfigurationResult is Failure) {
            return s3ConfigurationResult.conformToResultType()
        }
        val s3Configuration = s3ConfigurationResult.getOrThrow()

        // The file location is the configured upload path joined directly to the unique name, for
        // example "uploads/" + "a1b2.pdf" gives "uploads/a1b2.pdf". No separator is added, so the
        // configured path must already end with one if one is needed.
        val proof = ProofOfPayment(
            s3Configuration.fileUploadPath + params.uniqueFilename,
            params.originalFilename
        )
        val remoteParam = CompleteBankTransferPayload(
            params.bookingRequestId,
            proof
        )

        // The reservation id is passed separately from the payload, which carries the booking
        // request id. Each ApiResult subtype has its own branch.
        return when (val apiResult = bankTransferRemoteRepo.completeSelfExtension(reservation.id, remoteParam)) {
            is ApiResult.ApiError -> {
                val errorCode = apiResult.code
                val errorResponseDataList = apiResult.errors
                val completeBankTransferError =
                    completeBankTransferHttpErrorMapper.map(errorCode, errorResponseDataList)
                // The message keeps the raw status and error list, for example "409 -> [...]",
                // while the mapped category lets callers react to specific rejections.
                toFailure(
                    message = "$errorCode -> $errorResponseDataList",
                    completeBankTransferError = completeBankTransferError
                )
            }
            is ApiResult.NetworkError -> {
                // A separate exception type lets callers tell a lost connection apart from a
                // server rejection.
                Failure(CompleteBankTransferUseCase.CompleteBankTransferOfflineException())
            }
            is ApiResult.UnknownError -> {
                // This branch bypasses the mapper and always reports UNKNOWN.
                toFailure(
                    message = "Failed while processing completeSelfExtension() response",
                    completeBankTransferError = CompleteBankTransferError.UNKNOWN
                )
            }
            is ApiResult.ApiSuccess -> {
                // The local reservation keeps its current end date and is flagged with
                // DRAFT_EXTENSION as the pending reason.
                val reservationEnd = reservation.end.toLocalDate()
                val pendingExtensionReason = PendingExtensionReason.DRAFT_EXTENSION
                updateReservationEndUseCase.invoke(
                    UpdateReservationEndUseCase.Params(reservationEnd, pendingExtensionReason)
                )
                // The update call's result is not inspected, so Success is returned whatever it
                // yields.
                Success(Unit)
            }
        }
    }

    /**
     * Wraps a message and a category in CompleteBankTransferException, so API errors and unknown
     * errors reach callers in the same failure shape.
     */
    private fun toFailure(
        message: String,
        completeBankTransferError: CompleteBankTransferError
    ): Failure<Unit> {
        return Failure(
            CompleteBankTransferUseCase.CompleteBankTransferException(
                message = message,
                completeBankTransferError = completeBankTransferError
            )
        )
    }

}
