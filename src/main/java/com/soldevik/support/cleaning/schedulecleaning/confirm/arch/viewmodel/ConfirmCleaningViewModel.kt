/*
 * Drives the screen that confirms a cleaning request and, when a payment provider is enabled for
 * cleaning, takes payment before the request goes through. loadData fills the screen from
 * navigation arguments, the cleaning configuration, the enabled payment configurations and a
 * fetched preview. The UI then sends either a plain submit or a pay-and-submit intent. Payment
 * results and payment method choices made on other screens come back through
 * InternalViewModelCommunicator and land in the same private fields. The preview, the payment
 * session and the last payment error are held between calls, so later handlers can confirm, cancel
 * or retry without fetching again.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.city.CountryMapper
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.interactor.produce
import com.soldevik.logger.Logger
import com.soldevik.methods.models.PaymentMethodAmount
import com.soldevik.navigation.cache.NavigationCache
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.payments.methods.SelectedPaymentMethod
import com.soldevik.payments.methods.arch.GetPaymentMethodsUseCase
import com.soldevik.payments.methods.arch.viewmodel.PaymentMethodsNavArgs
import com.soldevik.payments.methods.arch.viewmodel.PaymentMethodsResult
import com.soldevik.payments.methods.arch.viewmodel.SelectedPaymentMethodKey
import com.soldevik.payments.models.BankTransferPaymentError
import com.soldevik.payments.models.IyzicoPaymentError
import com.soldevik.payments.models.PaymentError
import com.soldevik.payments.models.PaymentErrorResources
import com.soldevik.payments.models.PaymentResult
import com.soldevik.payments.models.PaymentResultKey
import com.soldevik.payments.models.SessionCreationError
import com.soldevik.payments.models.StripePaymentError
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCase
import com.soldevik.payments.providers.googlepay.GooglePayStateProvider
import com.soldevik.payments.providers.models.BaseProviderConfiguration
import com.soldevik.payments.providers.models.ServiceType
import com.soldevik.payments.providers.models.getEnabledConfigurations
import com.soldevik.payments.providers.stripe.ui.navigation.StripePaymentMethod
import com.soldevik.payments.providers.stripe.ui.navigation.StripePaymentNavArgs
import com.soldevik.payments.session.ServicePaymentStrategy
import com.soldevik.payments.session.models.BankTransferPaymentSession
import com.soldevik.payments.session.models.IyzicoPaymentSession
import com.soldevik.payments.session.models.NoPaymentSession
import com.soldevik.payments.session.models.PaymentSession
import com.soldevik.payments.session.models.PlaidPaymentSession
import com.soldevik.payments.session.models.StripePaymentSession
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.support.R
import com.soldevik.support.cleaning.analytics.CleaningAnalyticsTracker
import com.soldevik.support.cleaning.analytics.CleaningPageViewTitle
import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase
import com.soldevik.support.cleaning.confirm.arch.CreateCleaningChargeRequestException
import com.soldevik.support.cleaning.confirm.arch.FetchCleaningPreviewUseCase
import com.soldevik.support.cleaning.confirm.arch.SubmitCleaningUseCase
import com.soldevik.support.cleaning.models.CleaningConfigurationDetails
import com.soldevik.support.cleaning.models.CleaningPreview
import com.soldevik.support.cleaning.payment.CleaningPaymentDetails
import com.soldevik.support.cleaning.schedulecleaning.confirm.models.CleaningPaymentErrorDecorator
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItem
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItemMapper
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.navigation.ConfirmCleaningNavArgs
import com.soldevik.support.cleaning.schedulecleaning.sessionlist.ui.navigation.SessionListNavArgs
import com.soldevik.urlcreator.CityBasedUrlCreator
import com.soldevik.viewmodel.BaseViewModel
import com.soldevik.viewmodel.InternalViewModelCommunicator
import com.soldevik.viewmodel.OnceOffState
import com.soldevik.payments.R as PaymentsR
import com.soldevik.strings.R as StringsR

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Every dependency is injected, and the class shares no state beyond its own fields and
 * NavigationCache entries. Those entries are keyed by string and carry arguments between screens.
 */
class ConfirmCleaningViewModel @Inject constructor(
    private val internalViewModelCommunicator: InternalViewModelCommunicator,
    private val getPaymentProviderConfigurationUseCase: GetPaymentProviderConfigurationUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val fetchCleaningPreviewUseCase: FetchCleaningPreviewUseCase,
    private val observeCleaningConfigurationUseCase: ObserveCleaningConfigurationUseCase,
    private val submitCleaningUseCase: SubmitCleaningUseCase,
    private val paymentStrategy: ServicePaymentStrategy<CleaningPaymentDetails>,
    private val confirmCleaningItemMapper: ConfirmCleaningItemMapper,
    private val getReservationUseCase: GetReservationUseCase,
    private val navigationCache: NavigationCache,
    private val cleaningAnalyticsTracker: CleaningAnalyticsTracker,
    private val cityBasedUrlCreator: CityBasedUrlCreator,
    private val googlePayStateProvider: GooglePayStateProvider,
    private val logger: Logger,
) : BaseViewModel<ConfirmCleaningState, ConfirmCleaningIntent, ConfirmCleaningUIEvent>() {

    /**
     * Tag passed to every logger call made by this class.
     */
    private val tag = javaClass.simpleName

    /**
     * Set only by a successful loadData. Every handler that needs the preview returns early while
     * it is null.
     */
    private var cleaningPreview: CleaningPreview? = null
    /**
     * Read again by handlePaymentMethodSelection, which rebuilds the items without fetching the
     * configuration a second time.
     */
    private var cleaningConfigurationDetails: CleaningConfigurationDetails? = null

    /**
     * Set when a payment session is created. The result handlers compare it with NoPaymentSession
     * to make sure a session exists before they use its chargeRequestId.
     */
    private var paymentSession: PaymentSession = NoPaymentSession
    /**
     * Only configurations enabled for ServiceType.CLEANING. An empty list picks the plain title
     * and the Iyzico checks fail.
     */
    private var paymentConfigurations: List<BaseProviderConfiguration> = emptyList()
    /**
     * Preselected in loadData and replaced when the payment methods screen returns a choice. A
     * null value makes pay-and-submit show the add-payment-method prompt.
     */
    private var selectedPaymentMethod: SelectedPaymentMethod? = null
    /**
     * Last payment error that has an error action. handleExecuteErrorAction reads it once and then
     * clears it.
     */
    private var paymentError: PaymentError? = null

    /**
     * Both observers run in viewModelScope for the life of this ViewModel. An exception in either
     * goes to onException.
     */
    init {
        internalViewModelCommunicator.observe<PaymentResult>(PaymentResultKey)
            .onEach { handlePaymentResult(it) }
            .catch { onException(it) }
            .launchIn(viewModelScope)
        internalViewModelCommunicator.observe<PaymentMethodsResult>(SelectedPaymentMethodKey)
            .onEach { handlePaymentMethodSelection(it.selectedPaymentMethod) }
            .catch { onException(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Loading(null) shows a spinner with no message. handleLoadData compares the current state
     * with a fresh initialState() to tell whether data has already been loaded.
     */
    override fun initialState() = ConfirmCleaningState(
        title = R.string.confirm_cleaning_title,
        contentType = ConfirmCleaningContentType.Loading(null),
        items = emptyList(),
        text = "",
        shouldExpandSessions = false,
        scrollToPosition = OnceOffState(null)
    )

    /**
     * Maps each intent to one handler. The when statement is exhaustive over the intents this
     * screen handles.
     */
    override suspend fun handleIntent(intent: ConfirmCleaningIntent) {
        when (intent) {
            is LoadData -> handleLoadData()
            is ClickRetryLoadData -> handleClickRetryLoadData()
            is MessageTextChange -> handleMessageTextChange(intent.text)
            is ViewAllSessions -> handleViewAllSessions()
            is SubmitCleaningRequest -> handleSubmitCleaningRequest()
            is PayAndSubmitCleaningRequest -> handlePayAndSubmitCleaningRequest()
            is ClickTermsAndConditions -> handleClickTermsAndConditions()
            is NavigateBackIntent -> handleNavigateBackIntent()
            is ClickAddPaymentMethod -> handleClickAddPaymentMethod()
            is ClickEditPaymentMethod -> handleClickEditPaymentMethod()
            is ExecuteErrorAction -> handleExecuteErrorAction()
        }
    }

    /**
     * The page view is tracked on every LoadData, including repeats that the guard below then
     * ignores.
     */
    private suspend fun handleLoadData() {
        cleaningAnalyticsTracker.pageView(CleaningPageViewTitle.CLEANING_CONFIRMATION)
        // Loads only while the state still equals the initial one. For example, a LoadData sent
        // after the state has moved to Data leaves the screen as it is, while ClickRetryLoadData
        // calls loadData directly and skips this guard.
        if (currentState != initialState()) return
        loadData()
    }

    private suspend fun handleClickRetryLoadData() = loadData()

    private suspend fun loadData() {
        // The previous screen must have put ConfirmCleaningNavArgs under this key. onCleared
        // removes it.
        val navArgs = navigationCache.get("confirm_cleaning_nav_key", ConfirmCleaningNavArgs::class)
        // Takes only the first configuration emitted and does not keep observing.
        cleaningConfigurationDetails = observeCleaningConfigurationUseCase.produce().first().configuration
        val details = cleaningConfigurationDetails

        // Without navigation arguments or configuration there is nothing to preview, so the screen
        // closes.
        if (navArgs == null || details == null) {
            emitPersistedUIEvent(NavigateBack)
            return
        }

        // A null result from get() falls back to an empty list, and the screen then runs as an
        // unpaid request.
        paymentConfigurations = getPaymentProviderConfigurationUseCase(Unit).get()
            ?.let { configurations -> configurations.getEnabledConfigurations(ServiceType.CLEANING) }
            ?: emptyList()
        // Chosen before the preview so the first item list already shows a payment method.
        selectedPaymentMethod = getPreselectedPaymentMethod(paymentConfigurations)

        val params = FetchCleaningPreviewUseCase.Params(
            frequency = navArgs.frequency,
            days = navArgs.days,
            services = navArgs.services,
            period = navArgs.period,
            paymentMethodTypes = paymentConfigurations.map { it.paymentMethodType }.distinct(),
        )

        // An API error with httpErrorCode 503 gives ErrorFetchingPreview(true) and a 404 gives
        // ErrorFetchingPreview(false). Any other exception also gives false. Each failure returns
        // before the items are built.
        cleaningPreview = try {
            fetchCleaningPreviewUseCase(params).getOrThrow()
        } catch (error: FetchCleaningPreviewUseCase.FetchCleaningPreviewException.ApiError) {
            logger.error(tag, "Error fetching cleaning preview.")
            emitStateSafe {
                currentState.copy(
                    // Server errors (5xx) are reported separately from the rest
                    contentType = ConfirmCleaningContentType.ErrorFetchingPreview(error.httpErrorCode in 500..599),
                )
            }
            return
        } catch (@Suppress("TooGenericExceptionCaught") error: Exception) {
            logger.error(tag, "Error fetching cleaning preview.")
            emitStateSafe {
                currentState.copy(contentType = ConfirmCleaningContentType.ErrorFetchingPreview(false))
            }
            return
        }

        // Google Pay readiness is read at build time, so the items reflect it at this moment only.
        val items = confirmCleaningItemMapper.map(
            selectedPaymentMethod = selectedPaymentMethod,
            isGooglePayReady = googlePayStateProvider.isReady(),
            cleaningPreview = cleaningPreview!!,
            cleaningConfigurationDetails = details,
            paymentConfigurations = paymentConfigurations,
        )
        // The title is set here because buildTitle depends on paymentConfigurations, which were
        // assigned above.
        emitStateSafe { currentState ->
            currentState.copy(
                title = buildTitle(),
                contentType = ConfirmCleaningContentType.Data,
                items = items,
            )
        }
    }

    /**
     * Returns null instead of throwing. Any failure from the use case is logged and leaves no
     * method preselected.
     */
    private suspend fun getPreselectedPaymentMethod(
        paymentConfigurations: List<BaseProviderConfiguration>,
    ): SelectedPaymentMethod? = try {
        // An enabled Iyzico configuration skips the saved-methods lookup and preselects its credit
        // card UI.
        if (paymentConfigurations.any { it.paymentProvider == PaymentProvider.IYZICO }) SelectedPaymentMethod.PaymentProviderUI(PaymentMethodType.CREDIT_CARD, PaymentProvider.IYZICO)
        else {
            val params = GetPaymentMethodsUseCase.Params(ServiceType.CLEANING)
            // Methods that are not Savable are dropped. With [Wallet W, CreditCard A, CreditCard
            // B], this gives creditCardMethods [A, B] and walletMethods [W], and the result wraps
            // A.
            val parsedMethods = getPaymentMethodsUseCase(params).getOrThrow().filterIsInstance<PaymentMethod.Savable>()
            val creditCardMethods = parsedMethods.filterIsInstance<PaymentMethod.Savable.CreditCard>()
            val walletMethods = parsedMethods.filter { it !is PaymentMethod.Savable.CreditCard }

            // Saved credit cards are preferred over the other saved methods
            (creditCardMethods.firstOrNull() ?: walletMethods.firstOrNull())
                ?.let { SelectedPaymentMethod.ExistingPaymentMethod(it) }
        }
    } catch (exception: Exception) {
        logger.error(tag, exception); null
    }

    /**
     * The pay title is used when at least one cleaning payment configuration is enabled.
     */
    private fun buildTitle(): Int = if (paymentConfigurations.isNotEmpty()) {
        StringsR.string.cleaning_preview_screen_confirm_and_pay_title
    } else {
        R.string.confirm_cleaning_title
    }

    /**
     * Keeps the message in state. Both submit paths read it from currentState.text.
     */
    private fun handleMessageTextChange(text: String) {
        emitStateSafe { currentState -> currentState.copy(text = text) }
    }

    private suspend fun handleViewAllSessions() {
        cleaningAnalyticsTracker.trackCleaningConfirmationViewAllTapped()
        // The tap is tracked even when no preview exists yet.
        val preview = cleaningPreview ?: return
        // With MAX_SESSIONS_TO_SHOW at 15, a preview with 12 instances expands in place. One with
        // 20 opens the session list screen.
        if (preview.instances.size <= MAX_SESSIONS_TO_SHOW) {
            emitStateSafe { currentState -> currentState.copy(shouldExpandSessions = true) }
        } else {
            val sessionListNavArgs = SessionListNavArgs(
                instances = preview.instances,
                instanceAmount = preview.instanceAmount,
                currencySymbol = preview.currency.symbol,
            )
            // Stored before the event so the session list screen finds its arguments under this
            // key.
            navigationCache.put("session_list_nav_key", sessionListNavArgs)
            emitPersistedUIEvent(NavigateToSessionList)
        }
    }

    /**
     * Sends the request without payment. The response's ticketId is passed to the cleaning list
     * with isPaidCleaning false.
     */
    private suspend fun handleSubmitCleaningRequest() {
        cleaningAnalyticsTracker.trackCleaningConfirmationConfirmTapped(supportsPayment = false, paymentProvider = null)
        val preview = cleaningPreview ?: return

        try {
            val params = SubmitCleaningUseCase.Params(
                frequency = preview.frequency,
                days = preview.days,
                services = preview.services,
                period = preview.period,
                message = currentState.text,
            )
            // The loading state is emitted inside the try, so any later failure replaces it with
            // an error state.
            emitStateSafe {
                currentState.copy(
                    contentType = ConfirmCleaningContentType.Loading(
                        TextResource.fromStringId(R.string.confirm_cleaning_loading_submitting_request),
                    ),
                )
            }

            val response = submitCleaningUseCase(params).getOrThrow()
            emitPersistedUIEvent(NavigateToCleaningList(response.ticketId, isPaidCleaning = false))
        } catch (usecaseException: SubmitCleaningUseCase.SubmitCleaningUseCaseException.ApiError) {
            // A 5xx code marks the error as a server error. Every other failure, API or not, gives
            // ErrorSubmittingCleaning(false).
            val isServerError = usecaseException.httpErrorCode in 500..599
            emitStateSafe {
                currentState.copy(
                    contentType = ConfirmCleaningContentType.ErrorSubmittingCleaning(isServerError),
                )
            }
        } catch (@Suppress("TooGenericExceptionCaught") error: Exception) {
            emitStateSafe {
                currentState.copy(contentType = ConfirmCleaningContentType.ErrorSubmittingCleaning(false))
            }
        }
    }

    /**
     * The confirm tap is tracked before the preview and payment method checks, so the provider may
     * be null in analytics.
     */
    private suspend fun handlePayAndSubmitCleaningRequest() {
        cleaningAnalyticsTracker.trackCleaningConfirmationConfirmTapped(
            supportsPayment = true,
            paymentProvider = selectedPaymentMethod?.paymentProvider,
        )
        val preview = cleaningPreview ?: return
        // The local value shadows the field, so the rest of this method uses one non-null
        // selection even if the field changes.
        val selectedPaymentMethod = selectedPaymentMethod ?: run {
            handleMissingPaymentMethod()
            return
        }
        emitStateSafe {
            it.copy(contentType = ConfirmCleaningContentType.Loading(TextResource.fromStringId(PaymentsR.string.payment_processing)))
        }

        try {
            val paymentMethodId = selectedPaymentMethod.getPaymentMethodId()
            // The amount matching the selected method type comes from the preview. A missing
            // amount throws at the non-null assertion below and ends in the catch as
            // SessionCreationError.Undefined.
            val paymentMethodAmount = getPaymentMethodAmount(selectedPaymentMethod, preview.paymentMethodAmounts)
            val paymentDetails = CleaningPaymentDetails(
                frequency = preview.frequency,
                days = preview.days,
                services = preview.services,
                period = preview.period,
                message = currentState.text,
                paymentMethodId = paymentMethodId,
                paymentProvider = selectedPaymentMethod.paymentProvider,
                paymentMethodAmount = paymentMethodAmount!!,
            )

            // The session is stored in the field before dispatch, so the PaymentResult handlers
            // can later confirm or cancel its chargeRequestId.
            val paymentSession = paymentStrategy.createPaymentSession(paymentDetails)
            this.paymentSession = paymentSession
            when (paymentSession) {
                is StripePaymentSession -> payWithStripe(paymentSession, selectedPaymentMethod)
                is IyzicoPaymentSession -> payWithIyzico(paymentSession)
                is PlaidPaymentSession -> payWithPlaid()
                is BankTransferPaymentSession -> throw IllegalStateException()
                NoPaymentSession -> throw IllegalStateException()
            }
        } catch (@Suppress("TooGenericExceptionCaught") exception: Exception) {
            logger.error(tag, exception)
            // Only CreateCleaningChargeRequestException carries a specific SessionCreationError.
            // All other failures map to Undefined.
            val sessionCreationError = if (exception is CreateCleaningChargeRequestException) {
                exception.sessionCreationError
            } else {
                SessionCreationError.Undefined
            }
            // Kept so that handleExecuteErrorAction can run the action tied to this error.
            paymentError = sessionCreationError
            val paymentErrorResources = sessionCreationError.toPaymentErrorResources()
            emitStateSafe {
                it.copy(
                    contentType = ConfirmCleaningContentType.ErrorProcessingPayment(paymentErrorResources),
                )
            }
        }
    }

    /**
     * Shows a snackbar and scrolls to the add-payment-method item.
     */
    private fun handleMissingPaymentMethod() {
        val errorMessage = TextResource.fromStringId(StringsR.string.cleaning_preview_screen_error_add_payment_method)
        emitPersistedUIEvent(ShowNegativeSnackbar(errorMessage))
        emitStateSafe { currentState ->
            val itemIndex = currentState.items.indexOfFirst { it is ConfirmCleaningItem.AddPaymentMethodItem }
            // indexOfFirst returns -1 when no such item exists, and that becomes null, so no
            // scroll is requested.
            currentState.copy(scrollToPosition = OnceOffState(itemIndex.takeIf { it != -1 }))
        }
    }

    /**
     * Only a saved method has an id. A new card, provider UI or wallet sends null, and the cast
     * assumes every existing method is Savable.
     */
    private fun SelectedPaymentMethod.getPaymentMethodId() = when (this) {
        is SelectedPaymentMethod.ExistingPaymentMethod -> (paymentMethod as PaymentMethod.Savable).id
        is SelectedPaymentMethod.NewCard, is SelectedPaymentMethod.PaymentProviderUI, is SelectedPaymentMethod.Wallet -> null
    }

    /**
     * Looks up the preview amount whose type matches the method that will actually be charged.
     */
    private fun getPaymentMethodAmount(
        selectedPaymentMethod: SelectedPaymentMethod?,
        paymentMethodAmounts: List<PaymentMethodAmount>,
    ): PaymentMethodAmount? {
        val isIyzicoConfiguration = paymentConfigurations.any { it.paymentProvider == PaymentProvider.IYZICO }

        // An Iyzico configuration always charges the credit card amount. For amounts [WALLET 50,
        // CREDIT_CARD 52], this returns the 52 entry whatever the selection is.
        if (isIyzicoConfiguration) {
            return paymentMethodAmounts.firstOrNull { it.type == PaymentMethodType.CREDIT_CARD }
        }
        if (selectedPaymentMethod == null) return null

        // Each selection kind gives one PaymentMethodType. A new card always counts as
        // CREDIT_CARD.
        val paymentMethodType = when (selectedPaymentMethod) {
            is SelectedPaymentMethod.NewCard -> PaymentMethodType.CREDIT_CARD
            is SelectedPaymentMethod.ExistingPaymentMethod -> selectedPaymentMethod.paymentMethod.type
            is SelectedPaymentMethod.PaymentProviderUI -> selectedPaymentMethod.paymentMethodType
            is SelectedPaymentMethod.Wallet -> selectedPaymentMethod.paymentMethodType
        }
        return paymentMethodAmounts.firstOrNull { it.type == paymentMethodType }
    }

    /**
     * Passes the redirect, success and failure links to the UI, which runs the Iyzico flow and
     * reports back through PaymentResultKey.
     */
    private fun payWithIyzico(paymentSession: IyzicoPaymentSession) {
        emitPersistedUIEvent(
            PayWithIyzico(
                paymentSession.iyzicoLinks.redirectUrl,
                paymentSession.iyzicoLinks.successUrl,
                paymentSession.iyzicoLinks.failureUrl,
            ),
        )
    }

    /**
     * Plaid needs no arguments from here. Its outcome also returns as a PaymentResult.
     */
    private fun payWithPlaid() {
        emitPersistedUIEvent(PayWithPlaid)
    }

    /**
     * Runs inside the try of handlePayAndSubmitCleaningRequest, so any exception here becomes a
     * payment error state.
     */
    private suspend fun payWithStripe(
        paymentSession: StripePaymentSession,
        selectedPaymentMethod: SelectedPaymentMethod,
    ) {
        // Each Stripe flow receives the session's clientSecret. A saved method is cast to
        // CreditCard to read its cardId, and PaymentProviderUI throws.
        val navArgs = when (selectedPaymentMethod) {
            is SelectedPaymentMethod.NewCard -> StripePaymentNavArgs(
                StripePaymentMethod.AddCardAndPay(
                    clientSecret = paymentSession.clientSecret,
                    number = selectedPaymentMethod.number,
                    expMonth = selectedPaymentMethod.expMonth,
                    expYear = selectedPaymentMethod.expYear,
                    cvc = selectedPaymentMethod.cvc,
                    saveCard = selectedPaymentMethod.saveCard,
                ),
            )
            is SelectedPaymentMethod.ExistingPaymentMethod -> StripePaymentNavArgs(
                StripePaymentMethod.PayWithSavedCard(
                    clientSecret = paymentSession.clientSecret,
                    cardId = (selectedPaymentMethod.paymentMethod as PaymentMethod.Savable.CreditCard).cardId,
                ),
            )
            is SelectedPaymentMethod.PaymentProviderUI -> throw IllegalArgumentException("Stripe payment provider has custom UI implemented by Blueground")
            is SelectedPaymentMethod.Wallet -> StripePaymentNavArgs(
                StripePaymentMethod.PayWithGooglePay(clientSecret = paymentSession.clientSecret),
            )
        }
        // Stored before the event so the Stripe payment screen can read the arguments under this
        // key.
        navigationCache.put("stripe_payment_nav_key", navArgs)
        val reservation = getReservationUseCase(Unit).getOrThrow()
        // The reservation's ISO 3166 alpha-3 country code is mapped to a country. A code that does
        // not map makes the non-null assertion throw, which ends as an Undefined payment error.
        val country = CountryMapper.fromIso3166alpha3(reservation.property.countryCode)
        emitPersistedUIEvent(PayWithStripe(country = country!!))
    }

    /**
     * Builds the terms URL from the city of the current reservation and asks the UI to open it.
     */
    private suspend fun handleClickTermsAndConditions() {
        cleaningAnalyticsTracker.trackCleaningConfirmationTermsTapped()
        val reservation = getReservationUseCase(Unit).getOrThrow()
        val url = cityBasedUrlCreator.createTermsUrl(cityCode = reservation.property.cityCode)
        emitPersistedUIEvent(OpenUrl(url))
    }

    private fun handleNavigateBackIntent() {
        cleaningAnalyticsTracker.trackCleaningConfirmationBackTapped()
        // From Loading or Data the screen only pops itself. From any error state the whole
        // cleaning flow is left.
        when (currentState.contentType) {
            is ConfirmCleaningContentType.Loading, ConfirmCleaningContentType.Data -> emitPersistedUIEvent(NavigateBack)
            is ConfirmCleaningContentType.ErrorFetchingPreview, is ConfirmCleaningContentType.ErrorProcessingPayment, is ConfirmCleaningContentType.ErrorSubmittingCleaning -> emitPersistedUIEvent(
                ExitCleaningFlow,
            )
        }
    }

    /**
     * Opens the payment methods screen without reauthentication, the same way as the edit path
     * below.
     */
    private suspend fun handleClickAddPaymentMethod() {
        cleaningAnalyticsTracker.trackCleaningConfirmationAddTapped()
        emitNavigateToPaymentMethods(reauthenticate = false)
    }

    private suspend fun handleClickEditPaymentMethod() {
        cleaningAnalyticsTracker.trackCleaningConfirmationChangeTapped()
        emitNavigateToPaymentMethods(reauthenticate = false)
    }

    /**
     * Receives results from the observer started in init, after Stripe, Iyzico or Plaid finishes.
     */
    private suspend fun handlePaymentResult(result: PaymentResult) {
        when (result) {
            is PaymentResult.Succeed -> onSuccessfulPayment()
            PaymentResult.Cancelled -> onCancelledPayment()
            is PaymentResult.Failed -> onFailedPayment(result.paymentError)
        }
    }

    private suspend fun onFailedPayment(paymentError: PaymentError) {
        // Without a session there is no chargeRequestId to cancel.
        if (paymentSession == NoPaymentSession) {
            logger.error(tag, "Tried to cancel a non-existing payment session")
            return
        }
        // The session is cancelled before the error is shown. The error is kept for
        // ExecuteErrorAction. A failed cancel is logged; the error still shows.
        try {
            paymentStrategy.cancelPaymentSession(paymentSession.chargeRequestId)
        } catch (@Suppress("TooGenericExceptionCaught") exception: Exception) {
            logger.error(tag, exception)
        }
        this.paymentError = paymentError
        val paymentErrorResources = paymentError.toPaymentErrorResources()
        emitStateSafe {
            it.copy(contentType = ConfirmCleaningContentType.ErrorProcessingPayment(paymentErrorResources))
        }
    }

    /**
     * Confirms the charge, then opens the cleaning list. The chargeRequestId is passed where the
     * unpaid path passes the ticketId.
     */
    private suspend fun onSuccessfulPayment() {
        if (paymentSession == NoPaymentSession) {
            logger.error(tag, "Tried to confirm a non-existing payment session")
            return
        }
        paymentStrategy.confirmPaymentSession(paymentSession.chargeRequestId)
        emitPersistedUIEvent(NavigateToCleaningList(paymentSession.chargeRequestId, isPaidCleaning = true))
    }

    /**
     * Returns to the loaded content so the user can try again. The stored session is left
     * unchanged.
     */
    private fun onCancelledPayment() {
        emitStateSafe { currentState -> currentState.copy(contentType = ConfirmCleaningContentType.Data) }
    }

    /**
     * The error is cleared before dispatch, so a repeated ExecuteErrorAction does nothing until a
     * new error is stored.
     */
    private suspend fun handleExecuteErrorAction() {
        val paymentError = paymentError ?: return
        this.paymentError = null

        when (paymentError) {
            // Each branch of error() throws IllegalStateException for errors that offer no action
            // on this screen.
            BankTransferPaymentError.Offline, is BankTransferPaymentError.ServiceError, BankTransferPaymentError.Undefined -> error("Bank transfer is not supported in confirm cleaning screen")
            // Errors that can be retried start payment again with the same preview and selected
            // method.
            SessionCreationError.BalanceCheckTimeOut, SessionCreationError.InsufficientBalance,
            SessionCreationError.PaymentIntentCreationFailed, SessionCreationError.PaymentIntentCreationTimeout,
            -> handlePayAndSubmitCleaningRequest()
            // The payment methods screen opens with reauthenticate true, so the account can be
            // linked again.
            SessionCreationError.ReauthenticateAccount -> emitNavigateToPaymentMethods(reauthenticate = true)
            IyzicoPaymentError.Undefined, SessionCreationError.Undefined,
            SessionCreationError.AuthorizationError, is SessionCreationError.ServiceError,
            SessionCreationError.ReservationNotFound, SessionCreationError.UnableToCheckBalance,
            StripePaymentError.Undefined, StripePaymentError.TimeOut, is StripePaymentError.CardError,
            -> error("Payment error $paymentError should not have any error action")
        }
    }

    /**
     * The content type is reset to Data first, so the screen shows its content when the user comes
     * back instead of a stale error or spinner.
     */
    private suspend fun emitNavigateToPaymentMethods(reauthenticate: Boolean) {
        emitStateSafe { it.copy(contentType = ConfirmCleaningContentType.Data) }
        val navArgs = PaymentMethodsNavArgs(
            serviceType = ServiceType.CLEANING,
            reauthenticate = reauthenticate,
            selectedPaymentMethod = selectedPaymentMethod,
            paymentMethodsAmounts = cleaningPreview?.paymentMethodAmounts ?: emptyList(),
        )
        // These arguments include the current selection and are stored encrypted, unlike the other
        // navigation entries.
        navigationCache.putEncrypted("payment_methods_nav_key", navArgs)
        emitPersistedUIEvent(NavigateToPaymentMethods)
    }

    /**
     * A selection that arrives before the preview and configuration are loaded is ignored and not
     * stored.
     */
    private fun handlePaymentMethodSelection(selectedPaymentMethod: SelectedPaymentMethod?) {
        val preview = cleaningPreview ?: return
        val cleaningConfiguration = cleaningConfigurationDetails ?: return
        this.selectedPaymentMethod = selectedPaymentMethod

        // The items are rebuilt with the same inputs as loadData, except for the new selection.
        val items = confirmCleaningItemMapper.map(
            selectedPaymentMethod = selectedPaymentMethod,
            isGooglePayReady = googlePayStateProvider.isReady(),
            cleaningPreview = preview,
            cleaningConfigurationDetails = cleaningConfiguration,
            paymentConfigurations = paymentConfigurations,
        )
        emitStateSafe { currentState.copy(items = items) }
    }

    /**
     * Removing the key means that a later instance without fresh arguments goes back from
     * loadData.
     */
    override fun onCleared() {
        super.onCleared()
        navigationCache.clear("confirm_cleaning_nav_key")
    }

    /**
     * CleaningPaymentErrorDecorator supplies the texts and actions shown for each payment error.
     */
    private fun PaymentError.toPaymentErrorResources(): PaymentErrorResources =
        CleaningPaymentErrorDecorator(this).resources()

    companion object {
        // The highest number of sessions shown by expanding in place. A larger count opens the
        // session list.
        const val MAX_SESSIONS_TO_SHOW = 15
    }
}
