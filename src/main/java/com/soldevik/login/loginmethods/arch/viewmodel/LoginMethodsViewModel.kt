/*
 * Drives the login-methods screen, turning each LoginMethodsIntent into state changes through
 * emitStateSafe and one-shot navigation through emitUIEvent. It offers two login paths. For
 * Google, the returned email and token are mapped and stored in the encrypted cache under
 * Key.LoginParams, then the screen moves to reservation warmup. For magic link, the email is
 * validated, the use case is called, and the outcome leads to a cache write and navigation, an
 * error shown on this screen, or an error screen. State keeps the last submitted email, which
 * retry reuses, and isEmailUsed is true only while a request runs.
 */
package com.soldevik.login.loginmethods.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.platform.cache.EncryptedCache
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.guestapp.core.validations.EmailCompositeValidator
import com.soldevik.guestapp.core.validations.ValidationResult
import com.soldevik.guestapp.core.validations.Validator
import com.soldevik.logger.GALegacyLogger
import com.soldevik.login.R
import com.soldevik.login.analytics.LoginAction
import com.soldevik.login.analytics.LoginAnalyticsTracker
import com.soldevik.login.analytics.LoginErrorType
import com.soldevik.login.analytics.LoginPageViewTitle
import com.soldevik.login.arch.LoginParams
import com.soldevik.login.arch.LoginParamsMapper
import com.soldevik.login.arch.RequestMagicLinkErrorType
import com.soldevik.login.arch.RequestMagicLinkResult
import com.soldevik.login.arch.RequestMagicLinkUseCase
import com.soldevik.login.loginmethods.google.GoogleSignInResult
import com.soldevik.login.magiclinksuccess.arch.viewmodel.MagicLinkResultType
import com.soldevik.playservices.PlayServicesAvailabilityChecker
import com.soldevik.urlcreator.WebsiteUrlProvider
import com.soldevik.viewmodel.BaseViewModel
import com.soldevik.viewmodel.OnceOffState

import javax.inject.Inject

class LoginMethodsViewModel @Inject constructor(
    @EmailCompositeValidator private val validator: Validator,
    private val websiteUrlProvider: WebsiteUrlProvider,
    private val requestMagicLinkUseCase: RequestMagicLinkUseCase,
    private val encryptedCache: EncryptedCache,
    private val playServicesAvailabilityChecker: PlayServicesAvailabilityChecker,
    private val loginParamsMapper: LoginParamsMapper,
    private val loginAnalyticsTracker: LoginAnalyticsTracker
) : BaseViewModel<LoginMethodsState, LoginMethodsIntent, LoginMethodsUIEvent>() {

    /**
     * Before any request, emailErrorText already holds the "email address used" text rather than
     * an invalid-email message. playServicesAvailable stays false until LoadData runs.
     */
    override fun initialState() = LoginMethodsState(
        email = "",
        emailErrorText = TextResource.fromStringId(R.string.login_methods_email_address_used),
        playServicesAvailable = false,
        isInvalidEmail = false,
        errorStringId = null,
        isEmailUsed = false,
        dialog = null,
        emailDidNotMatch = OnceOffState(false)
    )

    /**
     * Each intent goes to exactly one handler. Only the two magic-link intents suspend, while they
     * wait on the use case.
     */
    override suspend fun handleIntent(intent: LoginMethodsIntent) = when (intent) {
        is LoginMethodsIntent.LoadData -> handleLoadData()
        is LoginMethodsIntent.OpenWebsite -> handleOpenWebsite(intent.tag)
        is LoginMethodsIntent.RequestMagicLink -> handleRequestMagicLink(intent.email)
        is LoginMethodsIntent.NavigationIconClick -> handleNavigationIconClick()
        is LoginMethodsIntent.RetryRequestMagicLink -> handleRetryRequestMagicLink()
        is LoginMethodsIntent.GoogleSignInClick -> handleGoogleSignInClick()
        is LoginMethodsIntent.DismissDialogClick -> handleDismissDialogClick()
        is LoginMethodsIntent.GoogleSignInContinueClick -> handleGoogleSignInContinueClick()
        is LoginMethodsIntent.OnGoogleSignInResult -> handleOnGoogleSignInResult(intent.result)
        is LoginMethodsIntent.ShowLoginError -> handleShowLoginError()
    }

    private fun handleLoadData() {
        loginAnalyticsTracker.pageView(LoginPageViewTitle.LOGIN)

        // The check runs again on every LoadData, and each result overwrites the earlier value in
        // state.
        val isPlayServicesAvailable = playServicesAvailabilityChecker.isPlayServicesAvailable()
        emitStateSafe { currentState -> currentState.copy(playServicesAvailable = isPlayServicesAvailable) }
    }

    private fun handleOpenWebsite(tag: String) {
        // Any tag other than these two exact strings is ignored: nothing is tracked and no event
        // is emitted.
        when (tag) {
            "TERMS_AND_CONDITIONS" -> {
                loginAnalyticsTracker.trackLoginLegalUrlTapped(LoginAction.TERMS)
                emitUIEvent(LoginMethodsUIEvent.OpenWebsite(websiteUrlProvider.termsAndConditionsUrl()))
            }
            "PRIVACY_POLICY" -> {
                loginAnalyticsTracker.trackLoginLegalUrlTapped(LoginAction.PRIVACY)
                emitUIEvent(LoginMethodsUIEvent.OpenWebsite(websiteUrlProvider.privacyPolicyUrl()))
            }
        }
    }

    private fun handleNavigationIconClick() {
        emitUIEvent(LoginMethodsUIEvent.NavigationIconClicked)
    }

    /**
     * Reuses the email saved by the last handleRequestMagicLink, which saves it even when it is
     * invalid, so the retry is validated again. Before any request, it retries the initial email
     * from state.
     */
    private suspend fun handleRetryRequestMagicLink() {
        handleRequestMagicLink(currentState.email)
    }

    /**
     * Only opens the GOOGLE dialog. The actual sign-in starts on GoogleSignInContinueClick.
     */
    private fun handleGoogleSignInClick() {
        loginAnalyticsTracker.trackLoginAction(LoginAction.GOOGLE)
        emitStateSafe { currentState ->
            currentState.copy(dialog = LoginMethodDialogs.GOOGLE)
        }
    }

    private fun handleDismissDialogClick() {
        emitStateSafe { currentState ->
            currentState.copy(dialog = null)
        }
    }

    /**
     * The dialog is cleared in state before the navigation event is emitted, so the state no
     * longer shows it.
     */
    private fun handleGoogleSignInContinueClick() {
        emitStateSafe { currentState ->
            currentState.copy(dialog = null)
        }
        emitUIEvent(LoginMethodsUIEvent.NavigateToGoogleSignIn)
    }

    private fun handleOnGoogleSignInResult(result: GoogleSignInResult) {
        // Cancel leaves state unchanged and emits nothing. Error goes to the generic error screen,
        // like a failed magic-link call.
        when (result) {
            is GoogleSignInResult.Success -> {
                handleSuccessfulSignInRequest(result.email, result.token)
            }
            GoogleSignInResult.Error -> {
                navigateToGenericErrorScreen()
            }
            GoogleSignInResult.Cancel -> {
                /* ignore*/
            }
        }
    }

    /**
     * The token is passed through to LoginParams.Google unchanged.
     */
    private fun handleSuccessfulSignInRequest(email: String, token: String) {
        // The mapped params are written to the encrypted cache before the navigation event is
        // emitted.
        val params = LoginParams.Google(email, token)

        val entity = loginParamsMapper.toLoginParamsEntity(params)
        encryptedCache.add(Key.LoginParams, entity)

        emitUIEvent(LoginMethodsUIEvent.NavigateToWarmupReservation)
    }

    /**
     * Gives the same result as a USER_NOT_FOUND response: a WRONG_EMAIL event is tracked and the
     * emailDidNotMatch flag is set.
     */
    private fun handleShowLoginError() {
        showEmailDidNotMatch()
    }

    private suspend fun handleRequestMagicLink(email: String) {
        loginAnalyticsTracker.trackLoginAction(LoginAction.MAGIC_LINK)

        // Any result other than ValidResult counts as invalid. The email is still saved to state,
        // the use case is not called, and isEmailUsed is not changed.
        if (validator.validate(email) != ValidationResult.ValidResult) {
            emitStateSafe { currentState ->
                currentState.copy(
                    email = email,
                    emailErrorText = TextResource.fromStringId(R.string.login_methods_please_enter_valid_email),
                    isInvalidEmail = true
                )
            }
            return
        }

        // Resets the error text to the "used" message, clears the invalid flag, and sets
        // isEmailUsed for as long as the request is in flight.
        emitStateSafe { currentState ->
            currentState.copy(
                email = email,
                emailErrorText = TextResource.fromStringId(R.string.login_methods_email_address_used),
                isInvalidEmail = false,
                isEmailUsed = true
            )
        }

        requestMagicLink(email)

        // Runs after every return from requestMagicLink, including its early returns on failure,
        // so isEmailUsed is cleared on each of those paths.
        emitStateSafe { currentState ->
            currentState.copy(
                isEmailUsed = false
            )
        }
    }

    private suspend fun requestMagicLink(email: String) {
        // Only the email is supplied; the second argument is always null here.
        val params = RequestMagicLinkUseCase.Params(email, null)

        // There are two failure layers: the call itself throwing, and the returned Result holding
        // a failure, which getOrThrow rethrows. Each is logged and sent to the generic error
        // screen without reaching the when below.
        val useCaseResult = try {
            requestMagicLinkUseCase(params)
        } catch (e: Exception) {
            GALegacyLogger.e(e)
            navigateToGenericErrorScreen()
            return
        }

        val requestResult = try {
            useCaseResult.getOrThrow()
        } catch (e: Exception) {
            GALegacyLogger.e(e)
            navigateToGenericErrorScreen()
            return
        }

        // A success is cached and leads to the check-your-email screen. An Error is routed by its
        // type, for example USER_NOT_FOUND leads to showEmailDidNotMatch.
        when (requestResult) {
            RequestMagicLinkResult.Success -> handleSuccessfulMagicLinkRequest(email)
            is RequestMagicLinkResult.Error -> handleFailedMagicLinkRequest(requestResult.errorType)
        }
    }

    private fun handleSuccessfulMagicLinkRequest(email: String) {
        // The params are built from the email alone; the other two fields are filled with fixed
        // values, not with anything from the response.
        val params = LoginParams.MagicLink(email, "", null)

        val entity = loginParamsMapper.toLoginParamsEntity(params)
        encryptedCache.add(Key.LoginParams, entity)

        emitUIEvent(LoginMethodsUIEvent.NavigateToMagicLinkResult(MagicLinkResultType.CHECK_YOUR_EMAIL))
    }

    private fun handleFailedMagicLinkRequest(errorType: RequestMagicLinkErrorType) {
        // AUTHENTICATION_ERROR sets the on-screen error without tracking analytics, while every
        // other branch tracks one. The last four types all share the generic error screen.
        when (errorType) {
            RequestMagicLinkErrorType.AUTHENTICATION_ERROR -> showAuthenticationError()
            RequestMagicLinkErrorType.RESERVATION_NOT_VALID_YET -> showProcessingError()
            RequestMagicLinkErrorType.USER_NOT_FOUND -> showEmailDidNotMatch()
            RequestMagicLinkErrorType.OFFLINE -> navigateToInternetConnectionErrorScreen()
            RequestMagicLinkErrorType.EMAIL_SERVICE_ERROR -> navigateToMagicLinkResultScreenWithError()
            RequestMagicLinkErrorType.OTHER,
            RequestMagicLinkErrorType.EMAIL_INVALID_FORMAT,
            RequestMagicLinkErrorType.PROPERTY_CODE_INVALID_FORMAT,
            RequestMagicLinkErrorType.PROPERTY_NOT_FOUND -> navigateToGenericErrorScreen()
        }
    }

    /**
     * Shared by thrown exceptions, failed Results, Google sign-in errors and the unhandled error
     * types. Each call tracks GENERIC and emits NavigateToErrorSlate.
     */
    private fun navigateToGenericErrorScreen() {
        loginAnalyticsTracker.trackLoginError(LoginErrorType.GENERIC)
        emitUIEvent(LoginMethodsUIEvent.NavigateToErrorSlate)
    }

    /**
     * OFFLINE is tracked as a MAGIC_LINK error even though the user is sent to the connection
     * error screen.
     */
    private fun navigateToInternetConnectionErrorScreen() {
        loginAnalyticsTracker.trackLoginError(LoginErrorType.MAGIC_LINK)
        emitUIEvent(LoginMethodsUIEvent.NavigateToInternetConnectionError)
    }

    private fun navigateToMagicLinkResultScreenWithError() {
        loginAnalyticsTracker.trackLoginError(LoginErrorType.MAGIC_LINK)
        emitUIEvent(LoginMethodsUIEvent.NavigateToMagicLinkResult(MagicLinkResultType.ERROR_SENDING_EMAIL))
    }

    /**
     * A new OnceOffState(true) is created on each call, so a repeated mismatch is stored as a new
     * value in state.
     */
    private fun showEmailDidNotMatch() {
        loginAnalyticsTracker.trackLoginError(LoginErrorType.WRONG_EMAIL)
        emitStateSafe { currentState ->
            currentState.copy(
                emailDidNotMatch = OnceOffState(true)
            )
        }
    }

    /**
     * Nothing in this class sets errorStringId back to null, so the message stays until another
     * error id replaces it.
     */
    private fun showProcessingError() {
        loginAnalyticsTracker.trackLoginError(LoginErrorType.UNCONFIRMED_BOOKING)
        emitStateSafe { currentState ->
            currentState.copy(
                errorStringId = R.string.login_methods_cant_login_at_the_moment
            )
        }
    }

    private fun showAuthenticationError() {
        emitStateSafe { currentState ->
            currentState.copy(
                errorStringId = R.string.login_methods_authentication_error
            )
        }
    }
}
