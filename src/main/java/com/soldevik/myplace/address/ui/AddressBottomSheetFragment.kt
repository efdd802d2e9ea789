/*
 * A Hilt-injected fragment hosts AddressScreen in a ComposeView and turns the screen's four
 * callbacks into platform actions. Snackbars go to SnackbarManager. Share and map requests go to
 * the injected Navigator, and Uber rides go to UberNavigator. Each callback is a stored lambda
 * property that resolves TextResource values against a Context only when it is invoked.
 */
package com.soldevik.myplace.address.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.features.myplace.R
import com.soldevik.navigation.Navigator
import com.soldevik.snackbar.SnackbarManager
import com.soldevik.textresource.asString
import com.soldevik.uber.ui.navigation.UberNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddressBottomSheetFragment : Hilt_AddressBottomSheetFragment() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var uberNavigator: UberNavigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is released when the fragment's view lifecycle is destroyed, so a
            // rebuilt view starts a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    AddressScreen(
                        onShowSnackBar = onShowSnackBar,
                        onOpenShareDialog = onOpenShareDialog,
                        onNavigateToMap = onNavigateToMap,
                        onNavigateToUber = onNavigateToUber,
                    )
                }
            }
        }
    }

    /**
     * The view already exists here, so expand() runs only after onCreateView has returned the
     * ComposeView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expand()
    }

    /**
     * These lambdas are property initializers, so they are set in the constructor before
     * onCreateView reads them. If the view is already gone, view is null and the snackbar is
     * silently skipped.
     */
    private val onShowSnackBar: (TextResource) -> Unit = { text ->
        view?.let {
            SnackbarManager.show(
                view = it,
                text = text.asString(it.context),
                style = SnackbarStyle.POSITIVE,
            )
        }
    }

    /**
     * requireContext() throws if the fragment is not attached. The chooser title stays a
     * TextResource and is resolved by the navigator.
     */
    private val onOpenShareDialog: (TextResource) -> Unit = { text ->
        navigator.shareText(
            text.asString(requireContext()),
            TextResource.fromStringId(R.string.my_place_address_open_in_maps_choose_title),
        )
    }

    /**
     * The fragment itself is passed as the host, and the four values are forwarded in screen
     * order: lat, lng, name, address.
     */
    private val onNavigateToUber: (Double, Double, String, String) -> Unit = { lat, lng, name, address ->
        uberNavigator.navigateToUber(this, lat, lng, name, address)
    }

    private val onNavigateToMap: (Double, Double, String) -> Unit = { lat, lng, address ->
        navigator.openMap(lat, lng, address)
    }
}
