/*
 * Runs the bank-transfer payment step of self-extension as a fragment whose whole view is a
 * Compose tree. Arguments are read lazily from the fragment's bundle under the companion keys.
 * They are passed to BankTransferNavGraph together with a shared BankTransferDetailsViewModel and
 * a set of callback lambdas. The composables drive the flow by calling those lambdas, which the
 * fragment turns into platform actions: sharing text, placing a call, showing a snackbar,
 * navigating up, opening the file picker or moving to the success screen. A file picked in the
 * picker returns through a fragment-result listener and reaches the view model as an AttachFile
 * intent.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.filepicker.arch.FilePickerDisplayOption
import com.soldevik.filepicker.arch.FilePickerResult
import com.soldevik.filepicker.navigator.FilePickerNavigator
import com.soldevik.guestapp.features.selfextension.R
import com.soldevik.guestapp.features.selfextension.SelfExtensionNavigator
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentMethodTotal
import com.soldevik.guestapp.features.selfextension.paymentmethods.TermPlansPaymentMethodsInfo
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.BankTransferDetailsIntent
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.BankTransferDetailsViewModel
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.navigation.BankTransferNavGraph
import com.soldevik.navigation.Navigator
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.snackbar.SnackbarManager
import com.soldevik.textresource.asString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.threeten.bp.LocalDate

@AndroidEntryPoint
class BankTransferFragment : Hilt_BankTransferFragment() {

    @Inject
    lateinit var selfExtensionNavigator: SelfExtensionNavigator

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var filePickerNavigator: FilePickerNavigator

    /**
     * Scoped to this fragment, so one instance serves every screen inside BankTransferNavGraph and
     * also receives the AttachFile intent from onNavigateToFilePicker.
     */
    private val bankTransferDetailsViewModel: BankTransferDetailsViewModel by viewModels()

    /**
     * The safe cast and filterIsInstance drop any element that is not a bank account, so a missing
     * or mistyped argument yields an empty list instead of a crash; requireArguments still throws
     * if the fragment has no bundle at all.
     */
    private val bankTransferAccounts: List<PaymentMethod.BankTransferAccount> by lazy {
        (requireArguments().get(BUNDLE_BANK_TRANSFER_ACCOUNTS) as? List<*>)
            ?.filterIsInstance<PaymentMethod.BankTransferAccount>() ?: emptyList()
    }

    private val paymentMethodTotals: List<PaymentMethodTotal> by lazy {
        (requireArguments().get(BUNDLE_PAYMENT_METHODS_TOTALS) as? List<*>)
            ?.filterIsInstance<PaymentMethodTotal>() ?: emptyList()
    }

    /**
     * Unlike the two lists, the end date is mandatory: if the key is absent or holds another type,
     * the !! throws on first access, which happens in onCreateView.
     */
    private val endDate: LocalDate by lazy {
        val arguments = requireArguments()
        // API 33 added the class-typed getSerializable overload; older versions use the untyped
        // call plus a safe cast, so both paths give null on a wrong type.
        val date = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable(BUNDLE_PAYMENT_END_DATE, LocalDate::class.java)
        } else {
            arguments.getSerializable(BUNDLE_PAYMENT_END_DATE) as? LocalDate
        }
        date!!
    }

    /**
     * Also mandatory: a missing or mistyped parcel makes the !! below throw when onCreateView
     * first reads it.
     */
    private val termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo by lazy {
        val arguments = requireArguments()
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(
                BUNDLE_PAYMENT_METHODS_TERM_PLANS_INFO,
                TermPlansPaymentMethodsInfo::class.java
            )
        } else {
            arguments.getParcelable<TermPlansPaymentMethodsInfo>(BUNDLE_PAYMENT_METHODS_TERM_PLANS_INFO)
                as? TermPlansPaymentMethodsInfo
        }
        info!!
    }

    /**
     * The TextResource is resolved against the current context only when sharing, so
     * requireContext throws if this runs while the fragment is detached.
     */
    private val onBankDetailsShared: (text: TextResource) -> Unit = { text ->
        val title =
            TextResource.fromStringId(R.string.self_extension_bank_transfer_share_details_chooser_title)
        navigator.shareText(text.asString(requireContext()), title)
    }

    /**
     * view?.let makes a callback that arrives after the view is destroyed show nothing instead of
     * failing.
     */
    private val onExtendExpirationSucceed: () -> Unit = {
        view?.let { view ->
            SnackbarManager.show(
                view = view,
                text = R.string.self_extension_bank_transfer_extend_expiration_succeed_message
            )
        }
    }

    /**
     * Reuses the lazily cached plan info and end date, so the success screen receives exactly the
     * values the composables were given.
     */
    private val onNavigateToSuccessfulPayment: () -> Unit = {
        selfExtensionNavigator.navigateToSuccessPayment(
            from = this,
            paymentMethodType = PaymentMethodType.BANK_TRANSFER,
            termPlansPaymentMethodsInfo = termPlansPaymentMethodsInfo,
            endDate = endDate
        )
    }

    /**
     * The result listener is registered before the picker opens so its result is not missed, and
     * only one file may be selected. The Int argument is forwarded unchanged as maxFileSize, and
     * the options list as displayOptions.
     */
    private val onNavigateToFilePicker: (requestCode: Int, options: List<FilePickerDisplayOption>) -> Unit = { requestKey, options ->

        // The listener removes itself after the first result it receives.
        setFragmentResultListener("FilePickerDialog:resultKey") { _, bundle ->
            val fileResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("FilePickerDialog:fileResultKey", FilePickerResult::class.java)
            } else {
                bundle.getParcelable<FilePickerResult>("FilePickerDialog:fileResultKey") as? FilePickerResult
            }
            // A null result, such as a bundle without the file key, sends no intent to the view
            // model.
            fileResult
                ?.let { result -> BankTransferDetailsIntent.AttachFile(pickerResult = result) }
                ?.also { intent -> bankTransferDetailsViewModel.processIntent(intent = intent) }
            clearFragmentResultListener("FilePickerDialog:resultKey")
        }

        filePickerNavigator.navigateToFilePicker(
            from = this,
            maxSelections = 1,
            maxFileSize = requestKey,
            hideDescription = false,
            displayOptions = options
        )
    }

    /**
     * Leaves this screen by popping the enclosing NavController's back stack.
     */
    private val onNavigateUpToPaymentMethods: () -> Unit = {
        findNavController().navigateUp()
    }

    private val onMakeCall: (phoneNumber: String) -> Unit = { phoneNumber ->
        navigator.makeCall(phoneNumber)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is torn
            // down and rebuilt with the fragment's view rather than with window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    BankTransferNavGraph(
                        bankTransferDetailsViewModel = bankTransferDetailsViewModel,
                        bankTransferAccounts = bankTransferAccounts,
                        paymentMethodTotals = paymentMethodTotals,
                        endDate = endDate,
                        termPlansPaymentMethodsInfo = termPlansPaymentMethodsInfo,
                        onBankDetailsShared = onBankDetailsShared,
                        onExtendExpirationSucceed = onExtendExpirationSucceed,
                        onNavigateToSuccessfulPayment = onNavigateToSuccessfulPayment,
                        onNavigateToFilePicker = onNavigateToFilePicker,
                        onNavigateUpToPaymentMethods = onNavigateUpToPaymentMethods,
                        onMakeCall = onMakeCall
                    )
                }
            }
        }
    }

    /**
     * Keys a caller must use when building this fragment's arguments; the end date and term plans
     * info keys must be present, while the two list keys may be omitted.
     */
    companion object {
        const val BUNDLE_BANK_TRANSFER_ACCOUNTS =
            "BankTransferFragment:bankAccounts"
        const val BUNDLE_PAYMENT_METHODS_TOTALS =
            "BankTransferFragment:bankTransferAccounts"
        const val BUNDLE_PAYMENT_END_DATE = "BankTransferFragment:enddate"
        const val BUNDLE_PAYMENT_METHODS_TERM_PLANS_INFO =
            "BankTransferFragment:termPlansPaymentMethodsInfo"
    }
}
