/*
 * Adds a bank account through Plaid and reports instant-bank-transfer payments back to the caller.
 * Intents arrive through handleIntent. AddPaymentMethod fetches a link token and opens the Plaid
 * flow, whose outcome comes back later on the gateway's link flow, which is collected from
 * construction onward. Each outcome is written into the shared communicator under a result key
 * before a persisted navigate-back event is emitted, so the result is already in place when the
 * caller resumes.
 */
package com.soldevik.payments.providers.plaid.arch.viewmodel

import androidx.lifecycle.viewModelScope

import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.logger.GALegacyLogger
import com.soldevik.logger.Logger
import com.soldevik.payments.models.AddPaymentMethodFailureCause
import com.soldevik.payments.models.AddPaymentMethodResult
import com.soldevik.payments.models.AddPaymentMethodResultKey
import com.soldevik.payments.models.NewPaymentMethod
import com.soldevik.payments.models.PaymentResult
import com.soldevik.payments.models.PaymentResultKey
import com.soldevik.payments.providers.plaid.arch.CreatePlaidAccountUseCase
import com.soldevik.payments.providers.plaid.arch.GetPlaidLinkTokenUseCase
import com.soldevik.payments.providers.plaid.arch.isAlreadyLinkedException
import com.soldevik.payments.providers.plaid.models.PlaidLinkResult
import com.soldevik.viewmodel.BaseViewModel
import com.soldevik.viewmodel.InternalViewModelCommunicator

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PlaidProviderViewModel(
    private val logger: Logger,
    private val internalViewModelCommunicator: InternalViewModelCommunicator,
    private val getPlaidLinkTokenUseCase: GetPlaidLinkTokenUseCase,
    private val createPlaidAccountUseCase: CreatePlaidAccountUseCase,
    private val plaidGateway: PlaidGateway
) : BaseViewModel<Unit, PlaidProviderIntent, PlaidProviderUIEvent>() {

    init {
        // Collection starts in init and lasts as long as viewModelScope, so link results are
        // handled even though no intent triggers them. An exception thrown by the gateway's flow
        // or by handleLinkResult goes to onException and ends this collection.
        plaidGateway.linkFlow
            .onEach { handleLinkResult(it) }
            .catch { onException(it) }
            .launchIn(scope = viewModelScope)
    }

    override fun initialState() {}

    override suspend fun handleIntent(intent: PlaidProviderIntent) {
        when (intent) {
            // Pay does not contact Plaid; it only records a succeeded instant-bank-transfer result
            // and navigates back.
            Pay -> handlePay()
            AddPaymentMethod -> handleAddAccount()
        }
    }

    private suspend fun handleLinkResult(linkResult: PlaidLinkResult) {
        when (linkResult) {
            is PlaidLinkResult.Success -> {
                handleAddPlaidAccountSuccess(linkResult.accountId, linkResult.publicToken)
            }
            is PlaidLinkResult.Failure -> {
                handleAddPlaidAccountFailure(linkResult.userCancelledFlow, linkResult.throwable)
            }
        }
    }

    private fun handlePay() {
        internalViewModelCommunicator.set(
            key = PaymentResultKey,
            value = PaymentResult.Succeed(
                paymentMethodType = PaymentMethodType.INSTANT_BANK_TRANSFER
            )
        )
        emitPersistedUIEvent(OnNavigateBack)
    }

    private suspend fun handleAddAccount() {
        try {
            // getOrThrow turns a failed Result into an exception, so the catch below records
            // Failed and navigates back. On success, navigation waits for the link flow instead.
            val plaidLinkToken = getPlaidLinkTokenUseCase(Unit).getOrThrow()
            plaidGateway.openPlaid(plaidLinkToken.token)
        } catch (e: Exception) {
            GALegacyLogger.e(e)
            internalViewModelCommunicator.set(
                key = AddPaymentMethodResultKey,
                value = AddPaymentMethodResult.Failed()
            )
            emitPersistedUIEvent(OnNavigateBack)
        }
    }

    private suspend fun handleAddPlaidAccountSuccess(accountId: String, publicToken: String) {
        try {
            // If this call throws, the Succeed write below is skipped and the catch chooses the
            // failure cause.
            createPlaidAccountUseCase(
                CreatePlaidAccountUseCase.Params(
                    accountId = accountId,
                    publicToken = publicToken
                )
            )
            internalViewModelCommunicator.set(
                key = AddPaymentMethodResultKey,
                value = AddPaymentMethodResult.Succeed(NewPaymentMethod.PlaidAccount)
            )
        } catch (e: Exception) {
            // Only an already-linked error gets a specific cause; every other exception maps to
            // Undefined.
            val failureCause = if (e.isAlreadyLinkedException()) {
                AddPaymentMethodFailureCause.Plaid.AccountAlreadyLinked
            } else {
                AddPaymentMethodFailureCause.Undefined
            }
            internalViewModelCommunicator.set(
                key = AddPaymentMethodResultKey,
                value = AddPaymentMethodResult.Failed(failureCause)
            )
        }
        // This runs after either branch, so exactly one result is set before navigating back.
        emitPersistedUIEvent(OnNavigateBack)
    }

    private fun handleAddPlaidAccountFailure(userCancelledFlow: Boolean, throwable: Throwable) {
        // A user cancellation is not logged and is reported as Cancelled rather than Failed.
        if (!userCancelledFlow) GALegacyLogger.e(throwable)
        internalViewModelCommunicator.set(
            key = AddPaymentMethodResultKey,
            value = if (userCancelledFlow) {
                AddPaymentMethodResult.Cancelled
            } else {
                AddPaymentMethodResult.Failed()
            }
        )
        emitPersistedUIEvent(OnNavigateBack)
    }
}
