/*
 * Drives the payment-method step of extending a stay. It loads provider configurations, the
 * reservation and saved payment methods, and maps them into list items. When a method is chosen,
 * it creates a payment session through the service strategy and hands off to Plaid, Stripe or
 * Iyzico through UI events. Payment and add-method results come back on communicator flows and
 * confirm or cancel that session. The last error is kept so a later ExecuteErrorAction can retry,
 * relink or call. LoadData must run first, because later handlers dereference the fields it fills
 * with `!!`.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.city.CountryMapper
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.guestapp.features.selfextension.R
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentMethodTotal
import com.soldevik.guestapp.features.selfextension.payment.SelfExtensionPaymentDetails
import com.soldevik.guestapp.features.selfextension.paymentmethods.TermPlansPaymentMethodsInfo
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.SavedCardPaymentMethodItem
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.SavedInstantBankTransferAccountPaymentMethodItem
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.CreateSelfExtensionUseCase
import com.soldevik.guestapp.features.selfextension.paymentmethods.models.SelfExtensionError
import com.soldevik.guestapp.features.selfextension.paymentmethods.models.SelfExtensionErrorMapper
import com.soldevik.guestapp.features.selfextension.paymentmethods.models.SelfExtensionPaymentErrorDecorator
import com.soldevik.guestapp.features.selfextension.paymentmethods.models.SelfExtensionPaymentMethodItemMapper
import com.soldevik.logger.GALegacyLogger
import com.soldevik.logger.Logger
import com.soldevik.navigation.cache.NavigationCache
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.payments.methods.arch.DeletePaymentMethodUseCase
import com.soldevik.payments.methods.arch.GetPaymentMethodsUseCase
import com.soldevik.payments.models.AddPaymentMethodFailureCause
import com.soldevik.payments.models.AddPaymentMethodResult
import com.soldevik.payments.models.AddPaymentMethodResultKey
import com.soldevik.payments.models.BankTransferPaymentError
import com.soldevik.payments.models.IyzicoPaymentError
import com.soldevik.payments.models.NewPaymentMethod
import com.soldevik.payments.models.PaymentError
import com.soldevik.payments.models.PaymentErrorResources
import com.soldevik.payments.models.PaymentResult
import com.soldevik.payments.models.PaymentResultKey
import com.soldevik.payments.models.SessionCreationError
import com.soldevik.payments.models.StripePaymentError
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCase
import com.soldevik.payments.providers.models.PaymentProvidersConfigurations
import com.soldevik.payments.providers.models.ServiceType
import com.soldevik.payments.providers.stripe.ui.navigation.StripePaymentMethod
import com.soldevik.payments.providers.stripe.ui.navigation.StripePaymentNavArgs
import com.soldevik.payments.session.ServicePaymentStrategy
import com.soldevik.payments.session.models.BankTransferPaymentSession
import com.soldevik.payments.session.models.IyzicoPaymentSession
import com.soldevik.payments.session.models.NoPaymentSession
import com.soldevik.payments.session.models.PaymentSession
import com.soldevik.payments.session.models.PlaidPaymentSession
import com.soldevik.payments.session.models.StripePaymentSession
import com.soldevik.reservation.arch.GetPhoneUseCase
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.Reservation
import com.soldevik.viewmodel.BaseViewModel
import com.soldevik.viewmodel.InternalViewModelCommunicator
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.LocalDate

/**
 * Intents arrive through handleIntent. The nullable fields below are shared between handlers, and
 * every handler after LoadData assumes they are already set.
 */
class SelfExtensionPaymentMethodsViewModel @Inject constructor(
  private val logger: Logger,
  private val navigationCache: NavigationCache,
  internalViewModelCommunicator: InternalViewModelCommunicator,
  private val servicePaymentStrategy: ServicePaymentStrategy<SelfExtensionPaymentDetails>,
  private val getPhoneUseCase: GetPhoneUseCase,
  private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
  private val getPaymentProviderConfigurationUseCase: GetPaymentProviderConfigurationUseCase,
  private val getReservationUseCase: GetReservationUseCase,
  private val deletePaymentMethodUseCase: DeletePaymentMethodUseCase,
  private val selfExtensionPaymentMethodItemMapper: SelfExtensionPaymentMethodItemMapper
) : BaseViewModel<SelfExtensionPaymentMethodsState, SelfExtensionPaymentMethodsIntent, SelfExtensionPaymentMethodsUIEvent>() {

  /**
   * Used only as the tag for logger.error when a result arrives with no active session.
   */
  private val tag = this::class.java.simpleName

  /**
   * Filled by handleLoadData and passed unchanged to every mapper call, so the rebuilt lists
   * always show the same totals.
   */
  private var paymentMethodTotals: List<PaymentMethodTotal> = emptyList()
  private var termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo? = null
  private var paymentProvidersConfigurations: PaymentProvidersConfigurations? = null
  private var reservation: Reservation? = null

  /**
   * Required by SelfExtensionPaymentDetails; a booking attempt made before LoadData throws on
   * `endDate!!` and ends in the generic error.
   */
  private var endDate: LocalDate? = null

  /**
   * Replaced by each createPaymentSession call. The result handlers compare it with
   * NoPaymentSession to decide whether there is a chargeRequestId to confirm or cancel.
   */
  private var paymentSession: PaymentSession = NoPaymentSession
  /**
   * Holds the error whose action ExecuteErrorAction may run; handleExecuteErrorAction clears it,
   * so each error is acted on at most once.
   */
  private var paymentError: PaymentError? = null
  /**
   * Records the arguments of the latest booking attempt so retryBookingFlow can repeat exactly the
   * same call.
   */
  private var usedPaymentMethod: UsedPaymentMethod? = null

  /**
   * Both result streams are collected in viewModelScope. With Flow.catch, an exception thrown in
   * handling goes to onException, and that stream then completes and stops delivering results.
   */
  init {
    internalViewModelCommunicator.observe<PaymentResult>(PaymentResultKey)
      .onEach { handlePaymentResult(it) }
      .catch { onException(it) }
      .launchIn(viewModelScope)

    internalViewModelCommunicator.observe<AddPaymentMethodResult>(AddPaymentMethodResultKey)
      .onEach { handleAddPaymentMethodResult(it) }
      .catch { onException(it) }
      .launchIn(viewModelScope)
  }

  /**
   * The screen starts with no items, no center loader and no error resources.
   */
  override fun initialState() = SelfExtensionPaymentMethodsState(emptyList(), CenterLoaderVisibility.Gone, null)

  override suspend fun handleIntent(intent: SelfExtensionPaymentMethodsIntent) {
    when (intent) {
      is LoadData -> handleLoadData(intent)
      is DeleteInstantBankTransferAccount -> handleDeleteInstantBankTransferAccount(intent.instantBankTransferAccount)
      is DeleteCreditCard -> handleDeleteCreditCard(intent.creditCard)
      is DeletePaymentMethodConfirmed -> handleDeletePaymentMethodConfirmed(intent.paymentMethod)
      StartNewInstantBankTransferAccountFlow -> handleStartNewInstantBankTransferAccountFlow()
      is UnlinkPreviousInstantBankTransferAccountConfirmed -> handleUnlinkPreviousInstantBankTransferAccountConfirmed(intent.instantBankTransferAccount)
      is StartCreateBookingFlow -> handleStartCreateBookingFlow(
        intent.cardId,
        intent.savedPaymentMethodId,
        addedCreditCard = null,
        intent.paymentMethodType,
        intent.paymentProvider
      )
      ExecuteErrorAction -> handleExecuteErrorAction()
      CallUs -> callUs()
    }
  }

  /**
   * The list is emitted twice: first loading placeholders built from the totals, then the final
   * items once saved methods arrive. Failures loading configurations or the reservation propagate,
   * but a failed payment-method fetch only hides the saved methods.
   */
  private suspend fun handleLoadData(intent: LoadData) {
    termPlansPaymentMethodsInfo = intent.termPlansPaymentMethodsInfo
    paymentMethodTotals = intent.paymentMethodTotals
    endDate = intent.endDate

    paymentProvidersConfigurations = getPaymentProviderConfigurationUseCase(Unit).getOrThrow()
    reservation = getReservationUseCase(Unit).getOrThrow()

    val loadingItems = selfExtensionPaymentMethodItemMapper.mapToLoadingItems(
      R.string.self_extension_loader_payment_methods,
      paymentMethodTotals,
      paymentProvidersConfigurations!!,
      reservation!!
    )
    emitState(getCurrentState().copy(items = loadingItems))

    // On failure the mapper gets an empty list, so the screen still renders the totals without any
    // saved cards or bank accounts.
    val paymentMethods = try {
      getPaymentMethodsUseCase(GetPaymentMethodsUseCase.Params(ServiceType.SELF_EXTENSION))
        .getOrThrow()
    } catch (exception: Exception) {
      GALegacyLogger.e(exception)
      emptyList()
    }

    val finalItems = selfExtensionPaymentMethodItemMapper.map(
      paymentMethods,
      paymentMethodTotals,
      paymentProvidersConfigurations!!,
      reservation!!
    )

    emitState(getCurrentState().copy(items = finalItems))
  }

  /**
   * Stores usedPaymentMethod before the try, so a retry can rebuild the call even if session
   * creation fails. On success the processing loader stays visible; it is hidden when the Plaid,
   * Stripe or Iyzico result comes back.
   */
  private suspend fun handleStartCreateBookingFlow(
    cardId: String?,
    paymentMethodId: String?,
    addedCreditCard: NewPaymentMethod.CreditCard?,
    paymentMethodType: PaymentMethodType,
    paymentProvider: PaymentProvider
  ) {
    usedPaymentMethod = UsedPaymentMethod(cardId, paymentMethodId, addedCreditCard, paymentMethodType, paymentProvider)
    try {
      emitState(getCurrentState().copy(centerLoaderVisibility = CenterLoaderVisibility.Visible(com.soldevik.payments.R.string.payment_processing)))

      // For example, a CREDIT_CARD choice picks the totals entry whose type is CREDIT_CARD. If no
      // entry matches, first throws NoSuchElementException and the generic catch below shows
      // ShowGenericError.
      val paymentMethodTotal = paymentMethodTotals.first { it.paymentMethodType == paymentMethodType }
      val paymentDetails = SelfExtensionPaymentDetails(
        termPlansPaymentMethodsInfo!!,
        cardId,
        paymentMethodId,
        paymentMethodType,
        paymentProvider,
        paymentMethodTotal,
        endDate!!
      )
      paymentSession = servicePaymentStrategy.createPaymentSession(paymentDetails)

      // Bank transfer and NoPaymentSession are not payable from this screen; the exception they
      // throw lands in the generic catch.
      when (val currentPaymentSession = paymentSession) {
        is PlaidPaymentSession -> payWithPlaid()
        is StripePaymentSession -> payWithStripe(cardId, addedCreditCard, currentPaymentSession)
        is IyzicoPaymentSession -> payWithIyzico(currentPaymentSession)
        is BankTransferPaymentSession, NoPaymentSession -> throw IllegalStateException()
      }
    } catch (createSelfExtensionException: CreateSelfExtensionUseCase.CreateSelfExtensionException) {
      GALegacyLogger.e(createSelfExtensionException)
      // Stored so ExecuteErrorAction can later act on it, for example retrying or calling, after
      // the user sees the error.
      paymentError = createSelfExtensionException.sessionCreationError
      val errorResources = toPaymentErrorResources(paymentError!!)
      emitState(getCurrentState().copy(centerLoaderVisibility = CenterLoaderVisibility.Gone, paymentErrorResources = errorResources))
    } catch (exception: Exception) {
      GALegacyLogger.e(exception)
      emitUIEvent(ShowGenericError)
      emitState(getCurrentState().copy(centerLoaderVisibility = CenterLoaderVisibility.Gone))
    }
  }

  /**
   * Plaid needs no navigation arguments here; the UI reacts to the event alone.
   */
  private fun payWithPlaid() {
    emitUIEvent(PayWithPlaid)
  }

  /**
   * Arguments are cached under the key before the event is emitted, so the Stripe screen can read
   * them when it opens. A saved card takes priority over an added card. If both are null, nothing
   * is cached and only the event is sent.
   */
  private suspend fun payWithStripe(cardId: String?, addedCreditCard: NewPaymentMethod.CreditCard?, paymentSession: StripePaymentSession) {
    if (cardId != null) {
      val args = StripePaymentNavArgs(StripePaymentMethod.PayWithSavedCard(paymentSession.clientSecret, cardId))
      navigationCache.put("stripe_payment_nav_key", args)
    } else if (addedCreditCard != null) {
      val args = StripePaymentNavArgs(
        StripePaymentMethod.AddCardAndPay(
          paymentSession.clientSecret,
          addedCreditCard.cardNumber,
          addedCreditCard.expMonth,
          addedCreditCard.expYear,
          addedCreditCard.cvv,
          addedCreditCard.saveCard
        )
      )
      navigationCache.put("stripe_payment_nav_key", args)
    }

    // The reservation stores an ISO 3166 alpha-3 code. If CountryMapper returns null, `!!` throws
    // inside the caller's try and the generic error is shown.
    val country = CountryMapper.fromIso3166alpha3(reservation!!.property.countryCode)!!
    emitUIEvent(PayWithStripe(country))
  }

  private fun payWithIyzico(paymentSession: IyzicoPaymentSession) {
    emitUIEvent(
      PayWithIyzico(paymentSession.iyzicoLinks.redirectUrl, paymentSession.iyzicoLinks.successUrl, paymentSession.iyzicoLinks.failureUrl)
    )
  }

  /**
   * Deletion is two-step: this only asks for confirmation, and the real removal happens on
   * DeletePaymentMethodConfirmed.
   */
  private fun handleDeleteInstantBankTransferAccount(instantBankTransferAccount: PaymentMethod.Savable.InstantBankTransferAccount) {
    emitUIEvent(ShowInstantBankTransferAccountUnlinkConfirmation(instantBankTransferAccount))
  }

  private fun handleDeleteCreditCard(creditCard: PaymentMethod.Savable.CreditCard) {
    emitUIEvent(ShowCreditCardDeleteConfirmation(creditCard))
  }

  /**
   * Removes the item before the server call. The saved methods are recovered from the current
   * items (only card and bank-account items carry one), the target is dropped, and the list is
   * remapped. For example, [card A, card B, account X] minus B remaps [A, X].
   */
  private suspend fun handleDeletePaymentMethodConfirmed(paymentMethod: PaymentMethod.Savable) {
    val previousItems = getCurrentState().items
    val paymentMethods = getCurrentState()
      .items
      .map {
        when (it) {
          is SavedInstantBankTransferAccountPaymentMethodItem -> it.instantBankTransferAccount
          is SavedCardPaymentMethodItem -> it.creditCard
          else -> null
        }
      }
      .filterNotNull()
      .filterNot { it == paymentMethod }

    val finalItems = selfExtensionPaymentMethodItemMapper.map(
      paymentMethods,
      paymentMethodTotals,
      paymentProvidersConfigurations!!,
      reservation!!
    )

    // The list updates before the delete request is made, so the item disappears immediately.
    // If the request fails, the previous items are restored and the generic error is shown.
    emitState(getCurrentState().copy(items = finalItems))

    try {
      deletePaymentMethodUseCase(DeletePaymentMethodUseCase.Params(paymentMethod.id, paymentMethod.provider))
    } catch (exception: Exception) {
      GALegacyLogger.e(exception)
      // Also hides any loader, including the unlink loader set by
      // handleUnlinkPreviousInstantBankTransferAccountConfirmed.
      emitState(getCurrentState().copy(items = previousItems, centerLoaderVisibility = CenterLoaderVisibility.Gone))
      emitUIEvent(ShowGenericError)
    }
  }

  /**
   * Only the first saved bank-account item is considered. If one exists, the user must confirm
   * unlinking it before Plaid opens; otherwise Plaid starts directly.
   */
  private fun handleStartNewInstantBankTransferAccountFlow() {
    val latestInstantBankTransferAccount = getCurrentState().items
      .filterIsInstance<SavedInstantBankTransferAccountPaymentMethodItem>()
      .firstOrNull()

    if (latestInstantBankTransferAccount != null) {
      emitUIEvent(ShowUnlinkPreviousInstantBankTransferAccountConfirmation(latestInstantBankTransferAccount.instantBankTransferAccount))
    } else {
      startPlaidFlow()
    }
  }

  /**
   * Reuses the delete path, then checks whether the account is still listed. A failed delete
   * restores the previous items, so Plaid opens only after a successful unlink. On success,
   * startPlaidFlow replaces the unlink loader with its own.
   */
  private suspend fun handleUnlinkPreviousInstantBankTransferAccountConfirmed(instantBankTransferAccount: PaymentMethod.Savable.InstantBankTransferAccount) {
    emitState(getCurrentState().copy(centerLoaderVisibility = CenterLoaderVisibility.Visible(R.string.self_extension_loader_unlink_bank_account)))
    handleDeletePaymentMethodConfirmed(instantBankTransferAccount)
    val stillLinked = getCurrentState().items
      .filterIsInstance<SavedInstantBankTransferAccountPaymentMethodItem>()
      .any { it.instantBankTransferAccount == instantBankTransferAccount }
    if (!stillLinked) {
      startPlaidFlow()
    }
  }

  /**
   * The loader stays until an AddPaymentMethodResult arrives and its handler hides it or replaces
   * it.
   */
  private fun startPlaidFlow() {
    emitState(getCurrentState().copy(centerLoaderVisibility = CenterLoaderVisibility.Visible(R.string.self_extension_loader_plaid_opening)))
    emitUIEvent(AddPlaidAccount)
  }

  /**
   * Cancelled only hides the loader; the current session is neither confirmed nor cancelled.
   */
  private suspend fun handlePaymentResult(paymentResult: PaymentResult) {
    when (paymentResult) {
      is PaymentResult.Failed -> onFailedPayment(paymentResult.paymentError)
      is PaymentResult.Succeed -> onSuccessfulPayment(paymentResult.paymentMethodType)
      PaymentResult.Cancelled -> emitState(getCurrentState().copy(centerLoaderVisibility = CenterLoaderVisibility.Gone))
    }
  }

  private suspend fun handleAddPaymentMethodResult(addPaymentMethodResult: AddPaymentMethodResult) {
    when (addPaymentMethodResult) {
      is AddPaymentMethodResult.Failed -> handleAddPaymentMethodFailure(addPaymentMethodResult.cause)
      is AddPaymentMethodResult.Succeed -> handleAddPaymentMethodSuccess(addPaymentMethodResult.paymentMethod)
      AddPaymentMethodResult.Cancelled -> emitState(getCurrentState().copy(centerLoaderVisibility = CenterLoaderVisibility.Gone))
    }
  }

  /**
   * A new card goes straight into the booking flow with cardId null, so payWithStripe caches
   * AddCardAndPay arguments built from the entered card details.
   */
  private suspend fun handleAddPaymentMethodSuccess(newPaymentMethod: NewPaymentMethod) {
    when (newPaymentMethod) {
      is NewPaymentMethod.CreditCard -> handleStartCreateBookingFlow(
        cardId = null,
        paymentMethodId = null,
        addedCreditCard = newPaymentMethod,
        PaymentMethodType.CREDIT_CARD,
        newPaymentMethod.paymentProvider
      )

      // Adding a Plaid account requires to make a new request to get payment methods, so once we get the new list the loading will be dismissed
      NewPaymentMethod.PlaidAccount -> fetchPaymentMethods()
    }
  }

  /**
   * Only these two causes are handled. Each hides the loader before showing its message.
   */
  private fun handleAddPaymentMethodFailure(cause: AddPaymentMethodFailureCause) {
    emitState(getCurrentState().copy(centerLoaderVisibility = CenterLoaderVisibility.Gone))

    when (cause) {
      AddPaymentMethodFailureCause.Plaid.AccountAlreadyLinked -> emitUIEvent(ShowInstantBankTransferAccountIsAlreadyLinked)
      AddPaymentMethodFailureCause.Undefined -> emitUIEvent(ShowGenericError)
    }
  }

  /**
   * Unlike handleLoadData, a failure here keeps the current items and shows ShowGenericError. The
   * loader is hidden in both cases because the last emit sits outside the try.
   */
  private suspend fun fetchPaymentMethods() {
    emitState(getCurrentState().copy(centerLoaderVisibility = CenterLoaderVisibility.Visible(R.string.self_extension_payment_methods_add_payment_method_loading)))

    try {
      val paymentMethodsResponse = getPaymentMethodsUseCase(GetPaymentMethodsUseCase.Params(ServiceType.SELF_EXTENSION)).getOrThrow()

      val finalItems = selfExtensionPaymentMethodItemMapper.map(
        paymentMethodsResponse,
        paymentMethodTotals,
        paymentProvidersConfigurations!!,
        reservation!!
      )

      emitState(getCurrentState().copy(items = finalItems))
    } catch (exception: Exception) {
      emitUIEvent(ShowGenericError)
    }

    emitState(getCurrentState().copy(centerLoaderVisibility = CenterLoaderVisibility.Gone))
  }
  /**
   * Clears the shown error first. If no bank account is listed, it returns without further action;
   * otherwise it unlinks that account and, on success, reopens Plaid to link again.
   */
  private suspend fun reauthenticateAccount() {
    emitStateSafe {
      it.copy(paymentErrorResources = null)
    }

    val instantBankTransferAccount = getCurrentState().items
      .filterIsInstance<SavedInstantBankTransferAccountPaymentMethodItem>()
      .firstOrNull()
      ?.instantBankTransferAccount ?: return

    handleUnlinkPreviousInstantBankTransferAccountConfirmed(instantBankTransferAccount)
  }
  /**
   * Without a session there is nothing to cancel, so only a log entry is written and no error
   * resources are emitted.
   */
  private suspend fun onFailedPayment(paymentError: PaymentError) {
    when (val currentPaymentSession = paymentSession) {
      NoPaymentSession -> {
        logger.error(tag, "Tried to cancel a non-existing payment session")
      }

      else -> {
        // The server session is cancelled by its chargeRequestId before the error is shown, and
        // the error is kept for ExecuteErrorAction. A failed cancel is logged; the error still shows.
        try {
          servicePaymentStrategy.cancelPaymentSession(currentPaymentSession.chargeRequestId)
        } catch (exception: Exception) {
          GALegacyLogger.e(exception)
        }
        this.paymentError = paymentError
        val errorResources = toPaymentErrorResources(paymentError)
        emitState(getCurrentState().copy(centerLoaderVisibility = CenterLoaderVisibility.Gone, paymentErrorResources = errorResources))
      }
    }
  }

  /**
   * An exception from confirmPaymentSession is not caught here, so PaymentSucceed is not emitted
   * and the exception reaches the result flow's catch.
   */
  private suspend fun onSuccessfulPayment(paymentMethodType: PaymentMethodType) {
    when (val currentPaymentSession = paymentSession) {
      NoPaymentSession -> {
        logger.error(tag, "Tried to confirm a non-existing payment session")
      }

      else -> {
        servicePaymentStrategy.confirmPaymentSession(currentPaymentSession.chargeRequestId)
        emitUIEvent(PaymentSucceed(paymentMethodType))
      }
    }
  }

  /**
   * The stored error is cleared before dispatch, so a repeated ExecuteErrorAction does nothing.
   * Errors that have no action reach error(), which throws IllegalStateException.
   */
  private suspend fun handleExecuteErrorAction() {
    val paymentError = paymentError ?: return
    this.paymentError = null

    when (paymentError) {
      SessionCreationError.AuthorizationError,
      SessionCreationError.ReservationNotFound,
      SessionCreationError.UnableToCheckBalance,
      SessionCreationError.Undefined, StripePaymentError.Undefined,
      is StripePaymentError.CardError,
      StripePaymentError.TimeOut,
      IyzicoPaymentError.Undefined,
      BankTransferPaymentError.Offline, BankTransferPaymentError.Undefined, is BankTransferPaymentError.ServiceError -> {
        if (paymentError is BankTransferPaymentError) {
          error("Bank transfer is not supported in self extension payment methods screen")
        } else {
          error("Payment error $paymentError should not have any error action")
        }
      }

      // These are transient failures, so the same payment method is tried again with unchanged
      // arguments.
      SessionCreationError.BalanceCheckTimeOut,
      SessionCreationError.InsufficientBalance,
      SessionCreationError.PaymentIntentCreationFailed,
      SessionCreationError.PaymentIntentCreationTimeout -> retryBookingFlow()

      is SessionCreationError.ServiceError -> handleExecuteServiceErrorAction(paymentError.cause)

      SessionCreationError.ReauthenticateAccount -> reauthenticateAccount()
    }
  }

  /**
   * The raw cause string is mapped to SelfExtensionError. Timeouts retry, unavailable or disabled
   * extensions start a sales call, and an amount mismatch sends the user back to the price
   * breakdown.
   */
  private suspend fun handleExecuteServiceErrorAction(cause: String) {
    when (val selfExtensionError = SelfExtensionErrorMapper.fromRawValue(cause)) {
      SelfExtensionError.BOOKING_REQUEST_CREATION_TIMEOUT -> retryBookingFlow()
      SelfExtensionError.PROPERTY_NOT_AVAILABLE, SelfExtensionError.EXTENSION_NOT_ENABLED -> callUs()
      SelfExtensionError.MISMATCH_OF_PAYMENT_TOTAL_AMOUNT -> emitUIEvent(NavigateToPriceBreakdown)
      SelfExtensionError.OVERLAPPING_BOOKING_REQUEST,
      SelfExtensionError.UNKNOWN -> {
        error("Service payment error $selfExtensionError should not have any error action")
      }
    }
  }

  /**
   * Retries the booking flow when a non-critical error is emitted
   */
  private suspend fun retryBookingFlow() {
    // Requires a previous booking attempt. Clearing the error resources first hides the error
    // before the processing loader reappears.
    this@SelfExtensionPaymentMethodsViewModel.usedPaymentMethod!!.let {
      emitStateSafe { state ->
        state.copy(paymentErrorResources = null)
      }

      handleStartCreateBookingFlow(it.cardId, it.paymentMethodId, it.addedCreditCard, it.paymentMethodType, it.paymentProvider)
    }
  }

  /**
   * Uses the Sales phone number; a failure from getOrThrow propagates to the caller instead of
   * showing an error here.
   */
  private suspend fun callUs() {
    val phone = getPhoneUseCase(GetPhoneUseCase.Params.Sales).getOrThrow()
    emitUIEvent(MakeCall(phone))
  }

  /**
   * Builds the displayable resources through SelfExtensionPaymentErrorDecorator; used both for
   * session-creation errors and for errors from the payment flows.
   */
  private fun toPaymentErrorResources(paymentError: PaymentError): PaymentErrorResources {
    return SelfExtensionPaymentErrorDecorator(paymentError).resources()
  }

  /**
   * Demoted payment method data required to retry a payment if needed
   */
  data class UsedPaymentMethod(
    val cardId: String?,
    val paymentMethodId: String?,
    val addedCreditCard: NewPaymentMethod.CreditCard?,
    val paymentMethodType: PaymentMethodType,
    val paymentProvider: PaymentProvider
  )
}
