/*
 * Shows a Compose confirmation screen after a successful self-extension payment. The screen is
 * built from three required fragment arguments: the payment method type, the term-plan payment
 * info and the end date. Each argument is read lazily from the arguments bundle the first time it
 * is used. A page view is logged when the fragment is created. Closing the screen pops the
 * navigation back stack.
 */
package com.soldevik.guestapp.features.selfextension.success.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.guestapp.features.selfextension.paymentmethods.TermPlansPaymentMethodsInfo
import com.soldevik.selfextension.analytics.SelfExtensionAnalyticsTracker
import com.soldevik.selfextension.analytics.SelfExtensionPageViewTitle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.threeten.bp.LocalDate

/**
 * Hilt injects the tracker before onCreate runs, so it can be used there.
 */
@AndroidEntryPoint
internal class SuccessfulPaymentFragment : Hilt_SuccessfulPaymentFragment() {

    @Inject
    lateinit var selfExtensionAnalyticsTracker: SelfExtensionAnalyticsTracker

    // The typed bundle getters only exist from API 33 (Tiramisu) on
    private val paymentMethodType: PaymentMethodType by lazy {
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        val bundle = requireArguments()
        val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(BUNDLE_PAYMENT_TYPE, PaymentMethodType::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(BUNDLE_PAYMENT_TYPE) as? PaymentMethodType
        }
        // A missing key, or a value of another type (null from the typed getter, or from the as?
        // cast on older APIs), fails here with NullPointerException.
        serializable!!
    }

    private val termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo by lazy {
        val bundle = requireArguments()
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(
                BUNDLE_PAYMENT_METHODS_TERM_PLANS_INFO,
                TermPlansPaymentMethodsInfo::class.java,
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(BUNDLE_PAYMENT_METHODS_TERM_PLANS_INFO) as? TermPlansPaymentMethodsInfo
        }
        // Like the payment type, this argument is mandatory and a missing or mistyped value throws
        // on first access.
        parcelable!!
    }

    private val endDate: LocalDate by lazy {
        val bundle = requireArguments()
        val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // LocalDate from threeten is Serializable, so it can travel in the bundle directly.
            bundle.getSerializable(BUNDLE_PAYMENT_END_DATE, LocalDate::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(BUNDLE_PAYMENT_END_DATE) as? LocalDate
        }
        serializable!!
    }

    /**
     * findNavController is resolved only when the lambda runs, so the field can be created before
     * the fragment is attached.
     */
    private val onCloseClicked: () -> Unit = {
        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs again whenever the fragment is recreated, such as after a configuration
        // change, so the page view is logged each time.
        selfExtensionAnalyticsTracker.pageView(SelfExtensionPageViewTitle.SUCCESSFUL_SELF_EXTENSION)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    // The lazy arguments are first read during this composition, so a bad argument
                    // crashes when the screen first draws.
                    SuccessfulPaymentScreen(
                        paymentMethodType = paymentMethodType,
                        termPlansPaymentMethodsInfo = termPlansPaymentMethodsInfo,
                        endDate = endDate,
                        onCloseClicked = onCloseClicked,
                    )
                }
            }
        }
    }

    /**
     * Callers must put each argument under these class-prefixed keys with the matching type.
     */
    internal companion object {
        const val BUNDLE_PAYMENT_TYPE =
            "SuccessfulPaymentFragment:paymentType"
        const val BUNDLE_PAYMENT_METHODS_TERM_PLANS_INFO =
            "SuccessfulPaymentFragment:termPlansPaymentMethodsInfo"
        const val BUNDLE_PAYMENT_END_DATE =
            "SuccessfulPaymentFragment:enddate"
    }
}
