/*
 * Hosts the Compose magic-link result screen inside a Fragment. It reads the result type from the
 * fragment arguments and renders MagicLinkResultScreen within BgTheme. Its back and open-email
 * callbacks are forwarded to the injected LoginNavigator.
 */
package com.soldevik.login.magiclinksuccess.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.login.LoginNavigator
import com.soldevik.login.magiclinksuccess.arch.viewmodel.MagicLinkResultType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class MagicLinkResultFragment : Hilt_MagicLinkResultFragment() {

    companion object {
        /**
         * Argument key under which callers must put a serializable MagicLinkResultType.
         */
        const val BUNDLE_RESULT_TYPE = "MagicLinkResultFragment:resultType"
    }

    @Inject lateinit var navigator: LoginNavigator

    /**
     * navigator is read when the lambda runs, not when the fragment is constructed, before field
     * injection.
     */
    private val onNavIconClicked: () -> Unit = {
        navigator.navigateBackFromMagicLinkResult(this@MagicLinkResultFragment)
    }

    private val openEmailApp: () -> Unit = {
        navigator.navigateToEmailApp(this@MagicLinkResultFragment)
    }

    /**
     * Resolved lazily on first read during composition. API 33+ uses the typed getSerializable;
     * older versions use the untyped call with a safe cast. A missing key or a wrong type gives
     * null, which !! turns into a NullPointerException.
     */
    private val resultType by lazy {
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(
                BUNDLE_RESULT_TYPE,
                MagicLinkResultType::class.java
            )
        } else {
            requireArguments().getSerializable(BUNDLE_RESULT_TYPE) as? MagicLinkResultType
        }!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, tying it to the
        // fragment's view rather than to window detachment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BgTheme {
                MagicLinkResultScreen(
                    resultType = resultType,
                    onNavIconClicked = onNavIconClicked,
                    openEmailApp = openEmailApp
                )
            }
        }
    }
}
