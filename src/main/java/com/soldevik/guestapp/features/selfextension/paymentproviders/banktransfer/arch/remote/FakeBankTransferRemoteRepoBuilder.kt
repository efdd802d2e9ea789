/*
 * Builds a test double of BankTransferRemoteRepo whose completeSelfExtension answer is set through
 * chained builder calls; each setter replaces the stored StatefulMock and returns the builder, so
 * the last setter called wins.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.StatefulMock.Fallback
import com.soldevik.guestapp.test.shared.StatefulMock.WithValue
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult

internal class FakeBankTransferRemoteRepoBuilder {

    private var completeSelfExtension: StatefulMock<ApiResult<Unit>> = Fallback()

    fun completeSelfExtensionSuccessfully(
        completeSelfExtension: ApiResult<Unit>,
    ): FakeBankTransferRemoteRepoBuilder = apply {
        this.completeSelfExtension = WithValue(completeSelfExtension)
    }

    fun completeSelfExtensionFailure(
        exception: Exception = TestException(),
    ): FakeBankTransferRemoteRepoBuilder = apply {
        completeSelfExtension = Fallback(exception)
    }

    fun build(): BankTransferRemoteRepo = object : BankTransferRemoteRepo {

        // Reads the builder's field at call time, so setters called after build still change what
        // the fake returns; the reservation id and payload are ignored.
        override suspend fun completeSelfExtension(
            reservationId: String,
            payload: CompleteBankTransferPayload,
        ): ApiResult<Unit> = completeSelfExtension.getUnbundled()
    }
}
