package com.soldevik.payments.providers.plaid.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult

internal class FakePlaidRemoteRepoBuilder {

    private var getPlaidLinkToken: StatefulMock<ApiResult<PlaidLinkTokenResponse>> = StatefulMock.Fallback()

    fun getPlaidLinkTokenSuccessfully(getPlaidLinkToken: ApiResult<PlaidLinkTokenResponse>) = apply {
        this.getPlaidLinkToken = StatefulMock.WithValue(getPlaidLinkToken)
    }

    fun getPlaidLinkTokenFailure(exception: Exception = TestException()) = apply {
        getPlaidLinkToken = StatefulMock.Fallback(exception)
    }

    fun build(): PlaidRemoteRepo = object : PlaidRemoteRepo {

        // The field is read on every call, so setters used after build still change what this
        // object returns.
        override suspend fun getPlaidLinkToken(plaidLinkTokenPayload: PlaidLinkTokenPayload): ApiResult<PlaidLinkTokenResponse> =
            getPlaidLinkToken.getUnbundled()
    }
}
