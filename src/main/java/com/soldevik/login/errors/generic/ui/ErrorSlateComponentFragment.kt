/*
 * Fragment that shows the generic login error slate through Compose and sends the back action to
 * the injected LoginNavigator. Hilt injects the navigator, and onCreateView returns a ComposeView
 * themed with BgTheme that hosts ErrorSlateComponentScreen.
 */
package com.soldevik.login.errors.generic.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.login.LoginNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ErrorSlateComponentFragment : Hilt_ErrorSlateComponentFragment() {

    @Inject
    lateinit var navigator: LoginNavigator

    /**
     * The lambda passes this fragment to the navigator and reads navigator only when the icon is
     * clicked, by which point Hilt has set the lateinit field.
     */
    private val onClickNavigationIcon: () -> Unit = {
        navigator.navigateBackFromErrorSlate(from = this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposing when the view tree lifecycle is destroyed ties the composition to the
            // fragment's view, so it is released when the view is torn down, such as on the back
            // stack, and rebuilt with a new view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                BgTheme {
                    ErrorSlateComponentScreen(
                        onClickNavigationIcon = onClickNavigationIcon,
                    )
                }
            }
        }
    }
}
