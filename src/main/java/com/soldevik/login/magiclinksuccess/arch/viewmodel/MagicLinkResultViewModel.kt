/*
 * Drives the screen shown after a magic-link email has been requested. LoadData reads the cached
 * login params, takes the email from them and publishes it with the result type and whether any
 * email client is available. SendAgain requests a new link using the email and property code held
 * in the current state. While that request runs the loader is shown, and the result type then
 * becomes NEW_EMAIL_SENT or ERROR_SENDING_EMAIL. Open-email and back clicks only record analytics
 * and emit one-off UI events. SendAgain uses whatever email LoadData stored, so before LoadData it
 * sends the empty initial email.
 */
package com.soldevik.login.magiclinksuccess.arch.viewmodel

import com.soldevik.guestapp.core.platform.cache.EncryptedCache
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.logger.GALegacyLogger
import com.soldevik.login.analytics.EmailVerificationAction
import com.soldevik.login.analytics.LoginAnalyticsTracker
import com.soldevik.login.analytics.LoginErrorType
import com.soldevik.login.analytics.LoginPageViewTitle
import com.soldevik.login.arch.LoginParams
import com.soldevik.login.arch.LoginParamsEntity
import com.soldevik.login.arch.LoginParamsMapper
import com.soldevik.login.arch.RequestMagicLinkResult
import com.soldevik.login.arch.RequestMagicLinkUseCase
import com.soldevik.login.magiclinksuccess.arch.emailclientsresolver.EmailClientsResolver
import com.soldevik.viewmodel.BaseViewModel

import javax.inject.Inject

class MagicLinkResultViewModel @Inject constructor(
    private val emailClientsResolver: EmailClientsResolver,
    private val requestMagicLinkUseCase: RequestMagicLinkUseCase,
    private val encryptedCache: EncryptedCache,
    private val loginParamsMapper: LoginParamsMapper,
    private val loginAnalyticsTracker: LoginAnalyticsTracker,
) : BaseViewModel<MagicLinkResultState, MagicLinkResultIntent, MagicLinkResultUIEvent>() {

    /**
     * State before LoadData has run: no email or property code, the check-your-email result, and
     * both the open-email button and the loader hidden.
     */
    override fun initialState(): MagicLinkResultState {
        return MagicLinkResultState(
            userEmail = "",
            propertyCode = null,
            resultType = MagicLinkResultType.CHECK_YOUR_EMAIL,
            showOpenEmail = false,
            showLoader = false,
        )
    }

    override suspend fun handleIntent(intent: MagicLinkResultIntent) {
        when (intent) {
            is MagicLinkResultIntent.LoadData -> handleLoadData(
                resultType = intent.resultType
            )
            MagicLinkResultIntent.OpenEmailClicked -> handleOpenEmailClicked()
            MagicLinkResultIntent.SendAgainClicked -> handleSendAgainClicked()
            MagicLinkResultIntent.NavigationIconClicked -> handleNavigationIconClick()
        }
    }

    /**
     * The email is taken only when the cached params are the MagicLink variant. Any other variant,
     * or null when nothing is cached, is logged and leaves an empty email, so the screen still
     * renders. The open-email flag is read from the resolver at this moment and is not updated
     * later.
     */
    private fun handleLoadData(resultType: MagicLinkResultType) {
        loginAnalyticsTracker.pageView(LoginPageViewTitle.EMAIL_VERIFICATION_PAGE)
        val loginParams = getCachedLoginParams()
        val userEmail = if (loginParams is LoginParams.MagicLink) {
            loginParams.email
        } else {
            val exception = NoEmailDataInMagicLinkResultException(loginParams)
            GALegacyLogger.e(exception)
            ""
        }
        emitStateSafe {
            it.copy(
                resultType = resultType,
                userEmail = userEmail,
                showOpenEmail = emailClientsResolver.hasAvailableEmailClients,
            )
        }
    }

    private fun handleOpenEmailClicked() {
        loginAnalyticsTracker.trackEmailVerificationAction(EmailVerificationAction.OPEN_MAIL_APP)
        emitUIEvent(MagicLinkResultUIEvent.OpenEmailApp)
    }

    private suspend fun handleSendAgainClicked() {
        loginAnalyticsTracker.trackEmailVerificationAction(EmailVerificationAction.RESEND_EMAIL)
        emitStateSafe { it.copy(showLoader = true) }
        // getOrThrow turns a failed result into an exception. The catch maps it, and anything the
        // use case throws, to null, so both end in the same failure branch.
        val result = try {
            requestMagicLinkUseCase(
                RequestMagicLinkUseCase.Params(
                    email = currentState.userEmail,
                    propertyCode = currentState.propertyCode,
                )
            ).getOrThrow()
        } catch (exception: Exception) {
            GALegacyLogger.e(exception)
            null
        }

        // The loader is hidden before branching, so it is cleared on success and on failure alike.
        emitStateSafe {
            it.copy(showLoader = false)
        }

        // An Error result and a caught exception (null) are handled the same way.
        when (result) {
            RequestMagicLinkResult.Success -> handleReSendEmailSuccess()
            is RequestMagicLinkResult.Error,
            null -> handleReSendEmailFailure()
        }
    }

    /**
     * Records a MAGIC_LINK login error and switches the screen to the error-sending result.
     */
    private fun handleReSendEmailFailure() {
        loginAnalyticsTracker.trackLoginError(type = LoginErrorType.MAGIC_LINK)
        emitStateSafe {
            it.copy(resultType = MagicLinkResultType.ERROR_SENDING_EMAIL)
        }
    }

    private fun handleReSendEmailSuccess() {
        emitStateSafe {
            it.copy(resultType = MagicLinkResultType.NEW_EMAIL_SENT)
        }
    }

    private fun handleNavigationIconClick() {
        loginAnalyticsTracker.trackEmailVerificationAction(EmailVerificationAction.BACK)
        emitUIEvent(MagicLinkResultUIEvent.NavigationIconClicked)
    }

    /**
     * Returns null when nothing is stored under Key.LoginParams. Otherwise the mapper converts the
     * stored entity into the domain type.
     */
    private fun getCachedLoginParams(): LoginParams? {
        val cachedLoginParams = encryptedCache.get(Key.LoginParams, LoginParamsEntity::class)

        return cachedLoginParams?.let { cached ->
            loginParamsMapper.toLoginParams(cached)
        }
    }

    /**
     * Built only to be logged. The message embeds loginParams through string templating, so a
     * missing cache entry prints as "null".
     */
    class NoEmailDataInMagicLinkResultException(
        private val loginParams: LoginParams?,
    ) : Exception() {
        override val message: String
            get() = "Did not find user email in MagicLinkResultViewModel. LoginParams: $loginParams"
    }
}
