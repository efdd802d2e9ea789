/*
 * Shows a payment page in a full-screen WebView and turns its navigation into view-model intents.
 * The page opens at the redirect URL, and each page start is matched against the failure and
 * success URL prefixes, which sends ProcessFailedPayment or ProcessSuccessfulPayment to
 * IyzicoProviderViewModel. A back press sends CancelFlow instead. The view model replies through
 * persistedUiEvents, and OnNavigateBack pops this screen.
 */
package com.soldevik.payments.providers.iyzico.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soldevik.logger.Logger
import com.soldevik.payments.providers.iyzico.arch.viewmodel.CancelFlow
import com.soldevik.payments.providers.iyzico.arch.viewmodel.IyzicoProviderIntent
import com.soldevik.payments.providers.iyzico.arch.viewmodel.IyzicoProviderUIEvent
import com.soldevik.payments.providers.iyzico.arch.viewmodel.IyzicoProviderViewModel
import com.soldevik.payments.providers.iyzico.arch.viewmodel.OnNavigateBack
import com.soldevik.payments.providers.iyzico.arch.viewmodel.ProcessFailedPayment
import com.soldevik.payments.providers.iyzico.arch.viewmodel.ProcessSuccessfulPayment
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class IyzicoPaymentFragment : Hilt_IyzicoPaymentFragment() {
  /**
   * Argument keys that a caller must fill with non-null strings before the view is created.
   */
  companion object {
    const val BUNDLE_REDIRECT_URL = "IyzicoPaymentFragment_redirectUrl"
    const val BUNDLE_SUCCESS_URL = "IyzicoPaymentFragment_successUrl"
    const val BUNDLE_FAILURE_URL = "IyzicoPaymentFragment_failureUrl"
  }

  @Inject
  lateinit var logger: Logger

  /**
   * Read on first use, and a missing argument makes the !! throw. The redirect URL is first read
   * in onCreateView.
   */
  private val redirectUrl: String by lazy { requireArguments().getString(BUNDLE_REDIRECT_URL)!! }
  private val successUrl: String by lazy { requireArguments().getString(BUNDLE_SUCCESS_URL)!! }
  private val failureUrl: String by lazy { requireArguments().getString(BUNDLE_FAILURE_URL)!! }
  private val tag = javaClass.simpleName

  private val iyzicoProviderViewModel: IyzicoProviderViewModel by viewModels()

  /**
   * Enabled from the start, so each back press while the view exists is sent to the view model as
   * a cancellation.
   */
  private val onBackPressed = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      iyzicoProviderViewModel.processIntent(CancelFlow)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {

    val webView = WebView(requireContext())
    webView.loadUrl(redirectUrl)
    webView.settings.javaScriptEnabled = true
    webView.webViewClient = object : WebViewClient() {

      // Matching on page start reacts to a result URL before that page finishes loading.
      override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        overrideUrlLoadingIfNeeded(url)
      }

    }
    webView.layoutParams = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.MATCH_PARENT
    )
    return webView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressed)

    iyzicoProviderViewModel.persistedUiEvents.safeLaunchWhenStarted(viewLifecycleOwner) { event ->
      event.contentIfNotHandled?.let { renderIyzicoUIEvent(uiEvent = it) }
    }

  }

  private fun overrideUrlLoadingIfNeeded(url: String): Boolean {
    // The failure prefix is checked first, so a URL that matches both prefixes counts as a
    // failure. For example, with failure prefix /cb and success prefix /cb/ok, the URL /cb/ok
    // gives ProcessFailedPayment.
    val intent: IyzicoProviderIntent? = when {
      url.startsWith(failureUrl) -> ProcessFailedPayment
      url.startsWith(successUrl) -> ProcessSuccessfulPayment
      else -> null
    }

    logger.info(tag, "Iyzico WebView tried to load: $url, action: $intent")

    intent?.let { iyzicoProviderViewModel.processIntent(it) }
    return intent != null
  }

  private fun renderIyzicoUIEvent(uiEvent: IyzicoProviderUIEvent) {
    when (uiEvent) {
      OnNavigateBack -> findNavController().navigateUp()
    }
  }
}
