/*
 * Drives a screen that lists the user's payment methods for the cleaning service, lets the user
 * pick one, and lets them add or delete one. LoadData reads the encrypted navigation arguments and
 * fetches the saved methods and the enabled provider configurations. It then maps them through
 * paymentMethodsItemMapper into screen items. Picking a method publishes a PaymentMethodsResult
 * under SelectedPaymentMethodKey through internalViewModelCommunicator and then navigates back.
 * Deleting works in two steps: it stages the method and shows a confirmation dialog. Results of
 * the add-payment-method flow arrive through the same communicator. Every later remap reuses the
 * cached lists filled by fetchPaymentMethods, so those handlers assume LoadData has already run.
 */
package com.soldevik.payments.methods.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.enums.paymentproviders.combine
import com.soldevik.logger.Logger
import com.soldevik.methods.models.PaymentMethodAmount
import com.soldevik.methods.models.WalletBrand
import com.soldevik.navigation.cache.NavigationCache
import com.soldevik.payments.R
import com.soldevik.payments.analytics.PaymentsAnalyticsTracker
import com.soldevik.payments.analytics.PaymentsPageViewTitle
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.payments.methods.SelectedPaymentMethod
import com.soldevik.payments.methods.arch.DeletePaymentMethodUseCase
import com.soldevik.payments.methods.arch.GetPaymentMethodsUseCase
import com.soldevik.payments.methods.ui.items.PaymentMethodScreenItem
import com.soldevik.payments.methods.ui.items.PaymentMethodsItemMapper
import com.soldevik.payments.models.AddPaymentMethodFailureCause
import com.soldevik.payments.models.AddPaymentMethodResult
import com.soldevik.payments.models.AddPaymentMethodResultKey
import com.soldevik.payments.models.NewPaymentMethod
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCase
import com.soldevik.payments.providers.googlepay.GooglePayStateProvider
import com.soldevik.payments.providers.models.BaseProviderConfiguration
import com.soldevik.payments.providers.models.ServiceType
import com.soldevik.payments.providers.models.getEnabledConfigurations
import com.soldevik.viewmodel.BaseViewModel
import com.soldevik.viewmodel.InternalViewModelCommunicator
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PaymentMethodsViewModel @Inject constructor(
  private val internalViewModelCommunicator: InternalViewModelCommunicator,
  private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
  private val getPaymentProviderConfigurationUseCase: GetPaymentProviderConfigurationUseCase,
  private val deletePaymentMethodUseCase: DeletePaymentMethodUseCase,
  private val paymentMethodsItemMapper: PaymentMethodsItemMapper,
  private val navigationCache: NavigationCache,
  private val paymentsAnalyticsTracker: PaymentsAnalyticsTracker,
  private val googlePayStateProvider: GooglePayStateProvider,
  private val logger: Logger
) : BaseViewModel<PaymentMethodsState, PaymentMethodsIntent, PaymentMethodsUIEvent>() {

  /**
   * Holds the method staged by DeletePaymentMethod until ConfirmDelete or CancelDelete clears it.
   * While it is null, ConfirmDelete does nothing.
   */
  private var paymentMethodToDelete: PaymentMethod.Savable? = null

  // nav args
  private var selectedPaymentMethod: SelectedPaymentMethod? = null
  /**
   * Filled from the navigation arguments in handleLoadData. Until then it is empty and is passed
   * to the mapper as is.
   */
  private var paymentMethodsAmounts: List<PaymentMethodAmount> = emptyList()

  // properties
  private val tag = PaymentMethodsViewModel::class.java.simpleName
  /**
   * The last fetched list, ordered by type with the highest first. Confirmed deletions remove
   * entries here locally, so later remaps match the server without a refetch.
   */
  private var paymentMethods: List<PaymentMethod> = emptyList()
  /**
   * Only the configurations enabled for serviceType; the mapper uses them to decide which add
   * options to show.
   */
  private var paymentConfigurations: List<BaseProviderConfiguration> = emptyList()

  // For now, payment methods are only for cleaning service.
  private val serviceType = ServiceType.CLEANING

  init {
    // Subscribes for as long as viewModelScope lives, so add results are handled even when they
    // arrive before LoadData. An exception from a handler, such as getOrThrow in
    // fetchPaymentMethods, is passed to onException.
    internalViewModelCommunicator.observe<AddPaymentMethodResult>(AddPaymentMethodResultKey)
      .onEach { handleAddPaymentMethodResult(it) }
      .catch { onException(it) }
      .launchIn(viewModelScope)
  }

  /**
   * The screen starts in a loading state with no items; only fetchPaymentMethods sets isLoading to
   * false.
   */
  override fun initialState() = PaymentMethodsState(
    isLoading = true,
    items = emptyList(),
    dialog = null
  )

  override suspend fun handleIntent(intent: PaymentMethodsIntent) {
    when (intent) {
      LoadData -> handleLoadData()
      is ClickWallet -> handleClickWallet(intent.walletBrand)
      is ClickPaymentMethod -> handleClickPaymentMethod(intent.paymentMethod)
      is DeletePaymentMethod -> handleDeletePaymentMethod(intent.paymentMethod)
      ClickNonSavedPaymentMethod -> handleClickNonSavedPaymentMethod()
      DeleteNonSavedPaymentMethod -> handleDeleteNonSavedPaymentMethod()
      CancelDelete -> handleCancelDeletePaymentMethod()
      ReAuthenticate -> handleReAuthenticate()
      ConfirmDelete -> handleConfirmDeletePaymentMethod()
      is AddPaymentMethod -> {
        handleAddPaymentMethod(intent.paymentMethodType, intent.paymentProvider)
      }
    }
  }

  private suspend fun handleLoadData() {
    // track screen view
    paymentsAnalyticsTracker.pageView(PaymentsPageViewTitle.PAYMENT_METHODS)

    // Get the args.
    val navArgs = navigationCache.getEncrypted(
      key = "payment_methods_nav_key",
      kClass = PaymentMethodsNavArgs::class
    )

    // Without arguments the screen has no selection or amounts to show, so it logs the error and
    // leaves.
    if (navArgs == null) {
      logger.error(tag, "Missing navigation args for payment methods screen")
      emitPersistedUIEvent(NavigateBack)
      return
    }

    // Set navigation args
    selectedPaymentMethod = navArgs.selectedPaymentMethod
    paymentMethodsAmounts = navArgs.paymentMethodsAmounts

    // Re-authentication replaces the loaded list with the add-account flow. The cached arguments
    // are rewritten with the flag set to false, so the next LoadData fetches the list instead of
    // deleting the account again.
    if (navArgs.reauthenticate) {
      reAuthenticate()
      // clear reauthenticate flag
      navigationCache.putEncrypted("payment_methods_nav_key", navArgs.copy(reauthenticate = false))
      return
    }

    fetchPaymentMethods()
  }

  /**
   * Both use cases must succeed before any state is emitted; getOrThrow passes a failure to the
   * caller, and the screen stays in its previous state.
   */
  private suspend fun fetchPaymentMethods() {
    val params = GetPaymentMethodsUseCase.Params(serviceType)
    paymentMethods = getPaymentMethodsUseCase(params)
      .getOrThrow()
      .sortedByDescending { it.type }

    paymentConfigurations = getPaymentProviderConfigurationUseCase(Unit)
      .getOrThrow()
      .getEnabledConfigurations(serviceType)

    val items = paymentMethodsItemMapper.map(
      selectedPaymentMethod = selectedPaymentMethod,
      isGooglePayAvailable = googlePayStateProvider.isReady(),
      paymentMethods = paymentMethods,
      paymentMethodsAmounts = paymentMethodsAmounts,
      paymentProviderConfigurations = paymentConfigurations
    )
    emitStateSafe { currentState ->
      currentState.copy(
        items = items,
        isLoading = false
      )
    }
  }

  /**
   * Finds the user's single instant bank transfer account, deletes it and starts adding a new one.
   * If the call to single finds none or several, for example two accounts, it throws. In that case
   * only a warning is logged, and the list is reloaded through fetchPaymentMethods instead.
   */
  private suspend fun reAuthenticate() {
    try {
      val params = GetPaymentMethodsUseCase.Params(serviceType)
      val ibtAccount = getPaymentMethodsUseCase(params)
        .getOrThrow()
        .filterIsInstance<PaymentMethod.Savable.InstantBankTransferAccount>()
        .single()

      // The result of this call is not read; only a thrown exception sends control to the catch
      // block.
      deletePaymentMethodUseCase(
        DeletePaymentMethodUseCase.Params(
          paymentMethodId = ibtAccount.id,
          provider = ibtAccount.provider
        )
      )

      // if was selected, clear it
      if (selectedPaymentMethod is SelectedPaymentMethod.ExistingPaymentMethod &&
        (selectedPaymentMethod as SelectedPaymentMethod.ExistingPaymentMethod).paymentMethod == ibtAccount
      ) {
        // The deleted account must not stay selected, so the selection is cleared here and
        // published as null to the caller.
        selectedPaymentMethod = null
        internalViewModelCommunicator.set(
          key = SelectedPaymentMethodKey,
          value = PaymentMethodsResult(selectedPaymentMethod = null)
        )
      }

      // Returns without refetching, because the screen moves on to the add-account flow.
      emitPersistedUIEvent(AddPlaidAccount)
      return
    } catch (e: Exception) {
      logger.warning(tag, "Failed to delete instant bank transfer account")
    }

    fetchPaymentMethods()
  }

  /**
   * A wallet choice is always sent as the CREDIT_CARD type with the STRIPE provider, whatever the
   * brand.
   */
  private fun handleClickWallet(walletBrand: WalletBrand) {
    val walletMethod = SelectedPaymentMethod.Wallet(
      walletBrand = walletBrand,
      paymentMethodType = PaymentMethodType.CREDIT_CARD,
      paymentProvider = PaymentProvider.STRIPE
    )
    internalViewModelCommunicator.set(
      key = SelectedPaymentMethodKey,
      value = PaymentMethodsResult(
        selectedPaymentMethod = walletMethod
      )
    )
    emitPersistedUIEvent(NavigateBack)
  }

  /**
   * The chosen saved method goes back to the caller unchanged, wrapped as an existing-method
   * selection.
   */
  private fun handleClickPaymentMethod(paymentMethod: PaymentMethod) {
    val existingPaymentMethod =
      SelectedPaymentMethod.ExistingPaymentMethod(paymentMethod = paymentMethod)
    internalViewModelCommunicator.set(
      key = SelectedPaymentMethodKey,
      value = PaymentMethodsResult(
        selectedPaymentMethod = existingPaymentMethod
      )
    )
    emitPersistedUIEvent(NavigateBack)
  }

  private fun handleDeletePaymentMethod(paymentMethod: PaymentMethod) {
    // Only Savable methods have an id and a provider to pass to the delete use case.
    if (paymentMethod !is PaymentMethod.Savable) {
      logger.error(tag, "Cannot delete non-savable payment method")
      return
    }

    paymentMethodToDelete = paymentMethod

    // Hides the method from the screen at once but leaves paymentMethods untouched. This lets
    // CancelDelete restore it by remapping the full list.
    val newItems = paymentMethodsItemMapper.map(
      selectedPaymentMethod = selectedPaymentMethod,
      isGooglePayAvailable = googlePayStateProvider.isReady(),
      paymentMethods = paymentMethods.filter { it != paymentMethod },
      paymentMethodsAmounts = paymentMethodsAmounts,
      paymentProviderConfigurations = paymentConfigurations
    )
    emitStateSafe { currentState ->
      currentState.copy(
        items = newItems,
        dialog = PaymentMethodDialog.CONFIRM_DELETION
      )
    }
  }

  /**
   * Confirms the non-saved selection as it is: it republishes the current selectedPaymentMethod
   * and leaves the screen.
   */
  private fun handleClickNonSavedPaymentMethod() {
    internalViewModelCommunicator.set(
      key = SelectedPaymentMethodKey,
      value = PaymentMethodsResult(selectedPaymentMethod = selectedPaymentMethod)
    )
    emitPersistedUIEvent(NavigateBack)
  }

  /**
   * Drops the non-saved selection both on this screen and for the caller. It stays on this screen
   * so the user can pick something else.
   */
  private fun handleDeleteNonSavedPaymentMethod() {
    selectedPaymentMethod = null

    val newItems = paymentMethodsItemMapper.map(
      selectedPaymentMethod = null,
      isGooglePayAvailable = googlePayStateProvider.isReady(),
      paymentMethods = paymentMethods,
      paymentMethodsAmounts = paymentMethodsAmounts,
      paymentProviderConfigurations = paymentConfigurations
    )
    emitStateSafe { currentState ->
      currentState.copy(
        items = newItems
      )
    }

    internalViewModelCommunicator.set(
      key = SelectedPaymentMethodKey,
      value = PaymentMethodsResult(selectedPaymentMethod = null)
    )
  }

  private suspend fun handleConfirmDeletePaymentMethod() {
    // Without a staged method, for example after a repeated confirm, nothing happens.
    val paymentMethod = paymentMethodToDelete ?: return

    paymentsAnalyticsTracker.trackPaymentMethodsRemovePaymentMethod(
      paymentMethodType = paymentMethod.type
    )

    // The list is updated before the server call, so the item disappears at once and the dialog
    // closes.
    paymentMethods = paymentMethods.filter { it != paymentMethod }
    paymentMethodToDelete = null

    // Update the items immediately on the screen
    val newItems = paymentMethodsItemMapper.map(
      selectedPaymentMethod = selectedPaymentMethod,
      isGooglePayAvailable = googlePayStateProvider.isReady(),
      paymentMethods = paymentMethods,
      paymentMethodsAmounts = paymentMethodsAmounts,
      paymentProviderConfigurations = paymentConfigurations
    )
    emitStateSafe { currentState ->
      currentState.copy(
        items = newItems,
        dialog = null
      )
    }

    try {
      deletePaymentMethodUseCase(
        DeletePaymentMethodUseCase.Params(
          paymentMethodId = paymentMethod.id,
          provider = paymentMethod.provider
        )
      )
    } catch (e: Exception) {
      logger.warning(tag, "Failed to delete payment method")
      emitPersistedUIEvent(ShowSnackBar(TextResource.fromStringId(R.string.payment_error_something_went_wrong)))
      fetchPaymentMethods()
      return
    }

    // if was selected, clear it
    if (selectedPaymentMethod is SelectedPaymentMethod.ExistingPaymentMethod &&
      (selectedPaymentMethod as SelectedPaymentMethod.ExistingPaymentMethod).paymentMethod == paymentMethod
    ) {
      selectedPaymentMethod = null
      internalViewModelCommunicator.set(
        key = SelectedPaymentMethodKey,
        value = PaymentMethodsResult(selectedPaymentMethod = null)
      )
    }
  }

  private fun handleCancelDeletePaymentMethod() {
    paymentMethodToDelete = null

    val newItems = paymentMethodsItemMapper.map(
      selectedPaymentMethod = selectedPaymentMethod,
      isGooglePayAvailable = googlePayStateProvider.isReady(),
      paymentMethods = paymentMethods,
      paymentMethodsAmounts = paymentMethodsAmounts,
      paymentProviderConfigurations = paymentConfigurations
    )
    emitStateSafe { currentState ->
      currentState.copy(
        items = newItems,
        dialog = null
      )
    }
  }

  /**
   * Closes whatever dialog is open, such as ADD_NEW_ACCOUNT, once the delete and re-add sequence
   * has run.
   */
  private suspend fun handleReAuthenticate() {
    reAuthenticate()
    emitStateSafe { currentState ->
      currentState.copy(
        dialog = null
      )
    }
  }

  /**
   * When a bank transfer account already exists, this asks the user first through the
   * ADD_NEW_ACCOUNT dialog instead of starting the add flow. The ReAuthenticate intent then
   * deletes the existing account and emits AddPlaidAccount.
   */
  private suspend fun handleAddPaymentMethod(
    paymentMethodType: PaymentMethodType,
    paymentProvider: PaymentProvider
  ) {
    paymentsAnalyticsTracker.trackPaymentMethodsAddPaymentMethod(paymentMethodType)

    val combo = paymentMethodType.combine(paymentProvider)
    val isUserAlreadyHasPlaidAccount = hasLinkedPlaidAccount()

    // Check if user already has a plaid, and ask him if he wanna add a new one
    if (combo.isPlaid && isUserAlreadyHasPlaidAccount) {
      emitStateSafe { currentState ->
        currentState.copy(dialog = PaymentMethodDialog.ADD_NEW_ACCOUNT)
      }
      return
    }

    // Only the combinations for bank transfer and for card with the STRIPE provider are supported.
    // Any other throws out of handleIntent.
    val uiEvent = when {
      combo.isPlaid -> AddPlaidAccount
      combo.isStripeCreditCard -> AddCreditCard(paymentProvider)
      else -> throw IllegalArgumentException("Not supported $paymentMethodType for $paymentProvider")
    }

    emitPersistedUIEvent(uiEvent)
  }

  /**
   * Reads the displayed items, not paymentMethods. So it returns false before the first load, and
   * also while the account is hidden by a pending deletion.
   */
  private fun hasLinkedPlaidAccount(): Boolean {
    val items = currentState.items.mapNotNull {
      when (it) {
        is PaymentMethodScreenItem.SwipeablePaymentMethod -> it.paymentMethod
        is PaymentMethodScreenItem.ExpiredPaymentMethod -> it.paymentMethod
        is PaymentMethodScreenItem.AddPaymentMethod,
        PaymentMethodScreenItem.AddPaymentMethodTitle,
        PaymentMethodScreenItem.Divider,
        is PaymentMethodScreenItem.NonSavedPaymentMethod,
        is PaymentMethodScreenItem.WalletMethodTitle -> null
      }
    }
    if (items.any { it is PaymentMethod.Savable.InstantBankTransferAccount }) {
      return true
    }
    return false
  }

  private suspend fun handleAddPaymentMethodResult(result: AddPaymentMethodResult) {
    when (result) {
      is AddPaymentMethodResult.Failed -> {
        handleAddPaymentMethodFailure(result.cause)
      }

      is AddPaymentMethodResult.Succeed -> handleAddPaymentMethodSuccess(result.paymentMethod)
      // A cancelled add also reloads the list, which covers the case where re-authentication
      // deleted the old account before the flow started.
      AddPaymentMethodResult.Cancelled -> {
        // The list may not be loaded yet, or may still show a deleted account, so fetch it again.
        fetchPaymentMethods()
      }
    }
  }

  private suspend fun handleAddPaymentMethodFailure(cause: AddPaymentMethodFailureCause) {
    // Every failure cause ends in a snackbar. An already linked account gets its own message, and
    // the other cause gets the generic error.
    val stringResId = when (cause) {
      AddPaymentMethodFailureCause.Plaid.AccountAlreadyLinked -> R.string.payments_plaid_account_already_linked
      AddPaymentMethodFailureCause.Undefined -> R.string.payment_error_something_went_wrong
    }
    val snackText = TextResource.fromStringId(stringResId)
    emitPersistedUIEvent(ShowSnackBar(snackText))
  }

  private suspend fun handleAddPaymentMethodSuccess(newPaymentMethod: NewPaymentMethod) {
    when (newPaymentMethod) {
      // A bank account is saved by the add flow, so the list is simply reloaded to show it.
      NewPaymentMethod.PlaidAccount -> {
        fetchPaymentMethods()
      }

      is NewPaymentMethod.CreditCard -> {
        // A new card becomes the selection directly, with its card data and the saveCard choice,
        // rather than being added to the list.
        val newCard = SelectedPaymentMethod.NewCard(
          number = newPaymentMethod.cardNumber,
          expMonth = newPaymentMethod.expMonth,
          expYear = newPaymentMethod.expYear,
          cvc = newPaymentMethod.cvv,
          postalCode = newPaymentMethod.postalCode,
          paymentProvider = newPaymentMethod.paymentProvider,
          saveCard = newPaymentMethod.saveCard,
          brand = newPaymentMethod.brand
        )

        internalViewModelCommunicator.set(
          key = SelectedPaymentMethodKey,
          value = PaymentMethodsResult(selectedPaymentMethod = newCard)
        )
        emitPersistedUIEvent(NavigateBack)
      }
    }
  }

  /**
   * Removes the cached arguments, so a later instance of the screen cannot reuse this selection or
   * the re-authenticate flag.
   */
  override fun onCleared() {
    super.onCleared()
    navigationCache.clearEncrypted("payment_methods_nav_key")
  }
}
