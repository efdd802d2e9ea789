/*
 * Shows the self-extension payment methods list and turns taps, swipes and dialog answers into
 * intents for SelfExtensionPaymentMethodsViewModel. Three values read lazily from the fragment
 * arguments (term plan info, totals and end date) go into the first LoadData intent and are passed
 * on to the bank transfer and success screens. The view model answers in two ways: a state, which
 * renderState draws in full each time, and one-shot UI events, which renderUIEvent turns into
 * navigation, snackbars or confirmation dialogs. Swipe-to-delete shares one SwipeToDeleteCallback
 * and one ItemTouchHelper with the delete dialogs, so a confirmed delete resets the swipe and a
 * cancelled one puts the row back.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.soldevik.cct.CustomTabsOnUrlClickListener
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.guestapp.features.selfextension.R
import com.soldevik.guestapp.features.selfextension.SelfExtensionNavigator
import com.soldevik.guestapp.features.selfextension.databinding.FragmentPaymentsMethodsBinding
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentMethodTotal
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.PaymentMethodsAdapter
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.SwipeToDeleteCallback
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.AddPlaidAccount
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.CallUs
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.CenterLoaderVisibility
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.DeleteCreditCard
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.DeleteInstantBankTransferAccount
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.DeletePaymentMethodConfirmed
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.ExecuteErrorAction
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.LoadData
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.MakeCall
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.NavigateToPriceBreakdown
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.PayWithIyzico
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.PayWithPlaid
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.PayWithStripe
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.PaymentSucceed
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.SelfExtensionPaymentMethodsState
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.SelfExtensionPaymentMethodsUIEvent
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.SelfExtensionPaymentMethodsViewModel
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.ShowCreditCardDeleteConfirmation
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.ShowGenericError
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.ShowInstantBankTransferAccountIsAlreadyLinked
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.ShowInstantBankTransferAccountUnlinkConfirmation
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.ShowUnlinkPreviousInstantBankTransferAccountConfirmation
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.StartCreateBookingFlow
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.StartNewInstantBankTransferAccountFlow
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.UnlinkPreviousInstantBankTransferAccountConfirmed
import com.soldevik.navigation.Navigator
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.payments.models.PaymentErrorResources
import com.soldevik.payments.navigation.PaymentsNavigator
import com.soldevik.payments.providers.models.ServiceType
import com.soldevik.selfextension.analytics.PaymentMethodsAction
import com.soldevik.selfextension.analytics.PaymentMethodsEventIntent
import com.soldevik.selfextension.analytics.SelfExtensionAnalyticsTracker
import com.soldevik.selfextension.analytics.SelfExtensionPageViewTitle
import com.soldevik.snackbar.SnackbarManager
import com.soldevik.view.extensions.createAlertDialog
import com.soldevik.view.extensions.onClickWithDebounce
import com.soldevik.viewbinding.viewBinding
import com.soldevik.viewmodel.safeLaunchWhenCreated
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.threeten.bp.LocalDate
import com.soldevik.guestapp.R as AppR
import com.soldevik.payments.R as PaymentsR

/**
 * The injected navigators and tracker are used only inside lambdas and lifecycle callbacks, so
 * they are always set before they are read.
 */
@AndroidEntryPoint
class SelfExtensionPaymentMethodsFragment :
    Hilt_SelfExtensionPaymentMethodsFragment(R.layout.fragment_payments_methods) {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var paymentsNavigator: PaymentsNavigator

    @Inject
    lateinit var selfExtensionNavigator: SelfExtensionNavigator

    @Inject
    lateinit var selfExtensionAnalyticsTracker: SelfExtensionAnalyticsTracker

    /**
     * Read once on first access. API 33+ uses the typed getParcelable and older versions use the
     * deprecated untyped call with a safe cast. If the argument is missing or has another type,
     * info is null and the !! throws. requireArguments() also throws if the fragment has no
     * arguments.
     */
    private val termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo by lazy {
        val bundle = requireArguments()
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(BUNDLE_PAYMENT_METHODS_TERM_PLANS_INFO, TermPlansPaymentMethodsInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(BUNDLE_PAYMENT_METHODS_TERM_PLANS_INFO) as? TermPlansPaymentMethodsInfo
        }
        info!!
    }

    /**
     * Reads the key without a type. A missing key or a non-List value gives an empty list, and
     * entries that are not PaymentMethodTotal are dropped, so a list holding one total and one
     * String gives a one-element list.
     */
    private val paymentMethodTotals: List<PaymentMethodTotal> by lazy {
        val list = requireArguments().get(BUNDLE_PAYMENT_METHODS_TOTALS)
        if (list is List<*>) {
            list.filterIsInstance<PaymentMethodTotal>()
        } else {
            emptyList()
        }
    }

    /**
     * Same pattern as the term plan info, using Serializable. A missing or non-LocalDate value
     * throws at the !!, so callers must always supply this key.
     */
    private val endDate: LocalDate by lazy {
        val bundle = requireArguments()
        val date = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(BUNDLE_PAYMENT_END_DATE, LocalDate::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(BUNDLE_PAYMENT_END_DATE) as? LocalDate
        }
        date!!
    }

    /**
     * Scoped to this fragment, so the state and events outlive view recreation but not the
     * fragment.
     */
    private val selfExtensionPaymentMethodsViewModel by viewModels<SelfExtensionPaymentMethodsViewModel>()

    private val binding by viewBinding { FragmentPaymentsMethodsBinding.bind(it) }

    private val onLearnMoreAboutPlaidClick: () -> Unit = {
        selfExtensionNavigator.navigateToLearnMoreAboutPlaid(this)
    }

    /**
     * The provider argument is ignored. Every provider starts the same view model flow after the
     * analytics event.
     */
    private val onNewInstantBankTransferAccountClick: (PaymentProvider) -> Unit = {
        selfExtensionAnalyticsTracker.trackPayEvent(PaymentMethodsAction.ADD_BANK_ACCOUNT, PaymentMethodsEventIntent.SELF_EXTENSION)
        selfExtensionPaymentMethodsViewModel.processIntent(StartNewInstantBankTransferAccountFlow)
    }

    /**
     * The analytics event is sent before the provider check, so it is logged even for providers
     * that start nothing. Only STRIPE and IYZICO start a card flow. Stripe goes straight to the
     * add-card screen, while Iyzico goes through the view model with null card and method ids
     * because no saved card exists yet.
     */
    private val onAddNewCardClick: (PaymentProvider) -> Unit = { paymentProvider ->
        selfExtensionAnalyticsTracker.trackPayEvent(PaymentMethodsAction.PAY_WITH_NEW_CARD, PaymentMethodsEventIntent.SELF_EXTENSION)
        when (paymentProvider) {
            PaymentProvider.UNDEFINED,
            PaymentProvider.BANK,
            PaymentProvider.PLAID -> {
                // no card flow for these providers
            }
            PaymentProvider.STRIPE -> paymentsNavigator.navigateToAddCardPaymentMethod(
                this,
                PaymentProvider.STRIPE
            )
            PaymentProvider.IYZICO -> selfExtensionPaymentMethodsViewModel.processIntent(
                StartCreateBookingFlow(null, null, PaymentMethodType.CREDIT_CARD, PaymentProvider.IYZICO)
            )
        }
    }

    /**
     * Only a saved credit card contributes a cardId. Other saved methods pass null there but still
     * pass their id, type and provider. The analytics action comes from toEventAction, so a saved
     * card logs PAY_WITH_SAVED_CARD.
     */
    private val onPaymentMethodClick: (PaymentMethod.Savable) -> Unit = { paymentMethod ->
        selfExtensionAnalyticsTracker.trackPayEvent(paymentMethod.toEventAction(), PaymentMethodsEventIntent.SELF_EXTENSION)
        selfExtensionPaymentMethodsViewModel.processIntent(
            StartCreateBookingFlow(
                (paymentMethod as? PaymentMethod.Savable.CreditCard)?.cardId,
                paymentMethod.id,
                paymentMethod.type,
                paymentMethod.provider
            )
        )
    }

    /**
     * The adapter supplies only the account list. Totals, end date and term plan info come from
     * this fragment's arguments, which forces those lazy properties on first use.
     */
    private val onStartBankTransferClick: (List<PaymentMethod.BankTransferAccount>) -> Unit = { newBankTransferAccounts ->
        selfExtensionNavigator.navigateToBankTransfer(
            this,
            newBankTransferAccounts,
            paymentMethodTotals,
            endDate,
            termPlansPaymentMethodsInfo
        )
    }

    /**
     * Lazy because CustomTabsOnUrlClickListener needs requireActivity(), which throws when the
     * fragment is detached. Its first use is in setUpPaymentMethodsList during onViewCreated. The
     * lambdas are passed by position and must match the adapter constructor's order.
     */
    private val adapter: PaymentMethodsAdapter by lazy {
        PaymentMethodsAdapter(
            onLearnMoreAboutPlaidClick,
            onNewInstantBankTransferAccountClick,
            onAddNewCardClick,
            onPaymentMethodClick,
            CustomTabsOnUrlClickListener(requireActivity()),
            onStartBankTransferClick
        )
    }

    // Enabled while the center loader is visible, so back presses are swallowed
    private val onBackPressed = object : OnBackPressedCallback(false) {
        // With an empty body, enabling the callback is enough to consume the back press. It starts
        // disabled, and renderState toggles it.
        override fun handleOnBackPressed() {
            // nothing to do here
        }
    }

    /**
     * A single lazy instance shared by itemTouchHelper and the confirmation dialogs, which call
     * resetSwipe or revertSwipe on the same object that recorded the swipe.
     */
    private val swipeToDeleteCallback by lazy {
        object : SwipeToDeleteCallback() {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                super.onSwiped(viewHolder, direction)
                // Only the two saved-method view holders produce a delete intent. A swipe on any
                // other holder type sends nothing to the view model.
                if(viewHolder is PaymentMethodsAdapter.SavedInstantBankTransferAccountPaymentMethodItemVH) {
                    selfExtensionPaymentMethodsViewModel.processIntent(
                        DeleteInstantBankTransferAccount(viewHolder.instantBankTransferAccount)
                    )
                } else if (viewHolder is PaymentMethodsAdapter.SavedCardPaymentMethodItemVH) {
                    selfExtensionPaymentMethodsViewModel.processIntent(
                        DeleteCreditCard(viewHolder.creditCard)
                    )
                }
            }
        }
    }

    /**
     * The same helper is attached to the list and passed to revertSwipe, so reverting works on the
     * helper that owns the swipe.
     */
    private val itemTouchHelper by lazy {
        ItemTouchHelper(swipeToDeleteCallback)
    }

    /**
     * Logged in onCreate rather than onViewCreated, so coming back from the back stack, which
     * rebuilds only the view, does not log a second page view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selfExtensionAnalyticsTracker.pageView(SelfExtensionPageViewTitle.PAYMENT_METHODS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar and list are set up before the state collector starts, so the first
        // submitList reaches an adapter already attached to the RecyclerView.
        setUpToolbar()
        setUpPaymentMethodsList()

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and is not added twice after the view is rebuilt.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressed)

        selfExtensionPaymentMethodsViewModel.state.safeLaunchWhenStarted(viewLifecycleOwner) {
            renderState(it)
        }

        selfExtensionPaymentMethodsViewModel.uiEvents.safeLaunchWhenCreated(viewLifecycleOwner) {
            renderUIEvent(it)
        }

        // Sent on every onViewCreated, including a return from the back stack, so the list is
        // reloaded each time the view is rebuilt.
        selfExtensionPaymentMethodsViewModel.processIntent(
            LoadData(
                termPlansPaymentMethodsInfo,
                paymentMethodTotals,
                endDate
            )
        )
    }

    /**
     * Every field is applied on each emission, so the state alone decides what is shown, with
     * nothing carried over from earlier renders. Back presses are swallowed only while the loader
     * is Visible and work again once it is Gone.
     */
    private fun renderState(state: SelfExtensionPaymentMethodsState) {
        adapter.submitList(state.items)

        binding.contentGroup.isVisible = state.shouldShowContent

        renderCenterLoader(state.centerLoaderVisibility)

        onBackPressed.isEnabled = state.centerLoaderVisibility is CenterLoaderVisibility.Visible

        renderError(state.paymentErrorResources)
    }

    /**
     * Visible carries the string resource shown under the loader. Gone only hides it.
     */
    private fun renderCenterLoader(centerLoaderVisibility: CenterLoaderVisibility) {
        when (centerLoaderVisibility) {
            CenterLoaderVisibility.Gone -> binding.paymentMethodsContentLoader.isGone = true
            is CenterLoaderVisibility.Visible -> {
                binding.paymentMethodsContentLoader.isVisible = true
                binding.paymentMethodsContentLoader.setDescription(centerLoaderVisibility.textResId)
            }
        }
    }

    /**
     * A null value hides the error layout and returns early, leaving the listeners from the last
     * error in place. They cannot be reached while the layout is hidden, and the next non-null
     * error binds them again.
     */
    private fun renderError(paymentErrorResources: PaymentErrorResources?) {
        if (paymentErrorResources == null) {
            binding.layoutPaymentError.root.isGone = true
            return
        }

        binding.layoutPaymentError.root.isVisible = true

        // The error layout has its own toolbar, so its back button needs its own navigate-up
        // handler, separate from the one in setUpToolbar.
        binding.layoutPaymentError.paymentStateToolbar.imageBackButton.onClickWithDebounce {
            findNavController().navigateUp()
        }

        binding.layoutPaymentError.paymentStateBlankSlate.apply {
            setImageSrc(paymentErrorResources.icon)
            setTitle(paymentErrorResources.title)
            setDescription(paymentErrorResources.message)
        }

        binding.layoutPaymentError.paymentStateCta.apply {
            val actionLabel = paymentErrorResources.action
            // With no action label the button is hidden and its listener cleared, so
            // ExecuteErrorAction can fire only for errors that define an action.
            if (actionLabel != null) {
                setText(actionLabel)
                isVisible = true
                setOnClickListener {
                    selfExtensionPaymentMethodsViewModel.processIntent(ExecuteErrorAction)
                }
            } else {
                isGone = true
                setOnClickListener(null)
            }
        }

        // show or hide the contact-us section
        binding.layoutPaymentError.layoutContactUs.isVisible = paymentErrorResources.isContactUsVisible

        // define the behaviour of the contact-us button if visible
        binding.layoutPaymentError.buttonContactUs.also { button ->
            if (paymentErrorResources.isContactUsVisible) {
                button.setOnClickListener {
                    selfExtensionPaymentMethodsViewModel.processIntent(CallUs)
                }
            } else {
                button.setOnClickListener(null)
            }
        }
    }

    private fun renderUIEvent(uiEvent: SelfExtensionPaymentMethodsUIEvent) {
        // Because the when is returned as an expression, it must cover every event type, so a new
        // event type does not compile until it has a branch here.
        return when (uiEvent) {
            is AddPlaidAccount -> paymentsNavigator.navigateToAddPlaidPaymentMethod(this)
            // NavigateToPriceBreakdown and PayWithPlaid are matched without `is` because they are
            // single objects, not classes carrying data.
            NavigateToPriceBreakdown -> selfExtensionNavigator.popUpToPaymentMethods(this, false)
            is PaymentSucceed -> selfExtensionNavigator.navigateToSuccessPayment(
                this,
                uiEvent.paymentMethodType,
                termPlansPaymentMethodsInfo,
                endDate
            )
            is ShowGenericError -> showSomethingWentWrongFeedback()
            is ShowInstantBankTransferAccountUnlinkConfirmation -> showInstantBankTransferAccountConfirmation(uiEvent.instantBankTransferAccount)
            is ShowCreditCardDeleteConfirmation -> showCreditCardConfirmation(uiEvent.creditCard)
            is ShowInstantBankTransferAccountIsAlreadyLinked -> SnackbarManager.show(binding.root, PaymentsR.string.payments_plaid_account_already_linked)
            is ShowUnlinkPreviousInstantBankTransferAccountConfirmation -> showUnlinkPreviousInstantBankTransferAccountConfirmation(uiEvent.instantBankTransferAccount)
            is PayWithIyzico -> paymentsNavigator.navigateToIyzicoPayment(
                this,
                uiEvent.redirectUrl,
                uiEvent.successUrl,
                uiEvent.failureUrl
            )
            // Unlike Stripe, the Plaid payment screen gets no arguments beyond this fragment.
            PayWithPlaid -> paymentsNavigator.navigateToPlaidPayment(this)
            is PayWithStripe -> paymentsNavigator.navigateToStripePayment(
                this,
                ServiceType.SELF_EXTENSION,
                uiEvent.country
            )

            is MakeCall -> navigator.makeCall(uiEvent.contactPhone)
        }
    }

    /**
     * The subtitle is always hidden on this screen. The back button is debounced, so fast repeated
     * taps do not call navigateUp more than once.
     */
    private fun setUpToolbar() {
        binding.layoutPaymentMethodsToolbar.textTitle.setText(
            R.string.self_extension_payment_methods_toolbar_title
        )
        binding.layoutPaymentMethodsToolbar.textSubtitle.isGone = true
        binding.layoutPaymentMethodsToolbar.imageBackButton.onClickWithDebounce {
            findNavController().navigateUp()
        }
    }

    /**
     * The adapter is set before the helper is attached, so swipes always act on view holders from
     * PaymentMethodsAdapter, which onSwiped depends on.
     */
    private fun setUpPaymentMethodsList() {
        binding.paymentMethodsList.adapter = adapter
        itemTouchHelper.attachToRecyclerView(binding.paymentMethodsList)
    }

    /**
     * If the fragment has no context, no dialog is built and show() is skipped. The dialog cannot
     * be cancelled, so the user must press one of the two buttons, and each button settles the
     * pending swipe: confirm resets it after sending the delete, cancel slides the row back.
     */
    private fun showInstantBankTransferAccountConfirmation(
        instantBankTransferAccount: PaymentMethod.Savable.InstantBankTransferAccount
    ) {
        context?.let {
            it.createAlertDialog {
                setTitle(R.string.self_extension_payment_methods_bank_account_dialog_title)
                setMessage(R.string.self_extension_payment_methods_bank_account_dialog_message)
                setPositiveButton(
                    R.string.self_extension_payment_methods_bank_account_dialog_positive
                ) { _: DialogInterface, _: Int ->
                    selfExtensionAnalyticsTracker.trackPayEvent(PaymentMethodsAction.REMOVE_BANK_ACCOUNT, PaymentMethodsEventIntent.SELF_EXTENSION)
                    selfExtensionPaymentMethodsViewModel.processIntent(
                        DeletePaymentMethodConfirmed(instantBankTransferAccount)
                    )
                    swipeToDeleteCallback.resetSwipe()
                }
                setNegativeButton(R.string.self_extension_payment_methods_bank_account_dialog_negative) { _, _ ->
                    swipeToDeleteCallback.revertSwipe(itemTouchHelper, binding.paymentMethodsList)
                }
                setCancelable(false)
            }
        }?.show()
    }

    /**
     * Same flow as the bank account dialog, with card strings and the REMOVE_CARD analytics
     * action. Confirming sends DeletePaymentMethodConfirmed with the card and resets the swipe,
     * while cancelling reverts the row through the shared helper.
     */
    private fun showCreditCardConfirmation(
        creditCard: PaymentMethod.Savable.CreditCard
    ) {
        context?.let {
            it.createAlertDialog {
                setTitle(R.string.self_extension_payment_methods_credit_card_dialog_title)
                setMessage(R.string.self_extension_payment_methods_credit_card_dialog_message)
                setPositiveButton(
                    R.string.self_extension_payment_methods_credit_card_dialog_positive
                ) { _: DialogInterface, _: Int ->
                    selfExtensionAnalyticsTracker.trackPayEvent(PaymentMethodsAction.REMOVE_CARD, PaymentMethodsEventIntent.SELF_EXTENSION)
                    selfExtensionPaymentMethodsViewModel.processIntent(DeletePaymentMethodConfirmed(creditCard))
                    swipeToDeleteCallback.resetSwipe()
                }
                setNegativeButton(R.string.self_extension_payment_methods_credit_card_dialog_negative) { _, _ ->
                    swipeToDeleteCallback.revertSwipe(itemTouchHelper, binding.paymentMethodsList)
                }
                setCancelable(false)
            }
        }?.show()
    }

    /**
     * Unlike the delete dialogs, this one does not call setCancelable(false) and does not touch
     * the swipe state. Only the positive button sends an intent, and the negative button just
     * dismisses.
     */
    private fun showUnlinkPreviousInstantBankTransferAccountConfirmation(
        instantBankTransferAccount: PaymentMethod.Savable.InstantBankTransferAccount
    ) {
        context?.let {
            it.createAlertDialog {
                setTitle(R.string.self_extension_unlink_previous_bank_account_dialog_title)
                setMessage(R.string.self_extension_unlink_previous_bank_account_dialog_message)
                setPositiveButton(R.string.self_extension_unlink_previous_bank_account_dialog_positive) { _: DialogInterface, _: Int ->
                    selfExtensionPaymentMethodsViewModel.processIntent(
                        UnlinkPreviousInstantBankTransferAccountConfirmed(instantBankTransferAccount)
                    )
                }
                setNegativeButton(R.string.self_extension_unlink_previous_bank_account_dialog_negative, null)
            }
        }?.show()
    }

    /**
     * Shown on the binding root with the app-wide generic error string, not a payments-specific
     * message.
     */
    private fun showSomethingWentWrongFeedback() {
        SnackbarManager.show(
            binding.root,
            AppR.string.generic_error_something_went_wrong
        )
    }

    /**
     * Maps the method subtype to its analytics action. The when is an exhaustive expression, so a
     * new PaymentMethod subtype must be added here. BankTransferAccount maps to
     * SELECT_BANK_TRANSFER, though onPaymentMethodClick only ever passes Savable methods.
     */
    private fun PaymentMethod.toEventAction(): PaymentMethodsAction {
        return when (this) {
            is PaymentMethod.Savable.InstantBankTransferAccount -> PaymentMethodsAction.PAY_WITH_SAVED_BANK_ACCOUNT
            is PaymentMethod.Savable.CreditCard -> PaymentMethodsAction.PAY_WITH_SAVED_CARD
            is PaymentMethod.BankTransferAccount -> PaymentMethodsAction.SELECT_BANK_TRANSFER
        }
    }

    /**
     * These keys must match the ones used when building this fragment's arguments. Otherwise the
     * term plan info and end date throw on first access and the totals come back empty.
     */
    companion object {
        const val BUNDLE_PAYMENT_METHODS_TERM_PLANS_INFO =
            "PaymentMethodsFragment_termPlansPaymentMethodsInfo"
        const val BUNDLE_PAYMENT_METHODS_TOTALS = "PaymentMethodsFragment_paymentmethodtotals"
        const val BUNDLE_PAYMENT_END_DATE = "PaymentMethodsFragment_enddate"
    }
}
