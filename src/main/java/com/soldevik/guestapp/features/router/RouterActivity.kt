/*
 * Turns each launch or relaunch of the activity into a navigation decision while showing only a
 * progress bar. onCreate and onNewIntent both send the intent's data URI string and its extras map
 * to RouterViewModel as InitiateNavigation. The activity then collects the view model's persisted
 * UI events and maps each event type to a Navigator call.
 */
package com.soldevik.guestapp.features.router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.soldevik.guestapp.features.router.arch.viewmodel.RouterIntent
import com.soldevik.guestapp.features.router.arch.viewmodel.RouterUIEvent
import com.soldevik.guestapp.features.router.arch.viewmodel.RouterViewModel
import com.soldevik.navigation.Navigator
import com.soldevik.view.extensions.toMap
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RouterActivity : Hilt_RouterActivity() {

    @Inject lateinit var navigator: Navigator

    private val viewModel by viewModels<RouterViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SingleLinearProgressBar()
        }

        intent.apply {
            // uri is null when the intent has no data, as with an intent built by callingIntent.
            val uri = data?.toString()
            val extras = extras
            viewModel.processIntent(RouterIntent.InitiateNavigation(uri, extras.toMap()))
        }

        // Collection is set up after the first InitiateNavigation is sent. An event is rendered
        // only when contentIfNotHandled yields non-null.
        viewModel.persistedUiEvents.safeLaunchWhenStarted(this) {
            it.contentIfNotHandled?.let { uiEvent -> renderUIEvent(uiEvent) }
        }
    }

    private fun renderUIEvent(uiEvent: RouterUIEvent) {
        // This when is exhaustive over the sealed RouterUIEvent, so a new subclass needs a branch
        // here.
        when (uiEvent) {
            is RouterUIEvent.NavigateToHome -> navigator.goToHome()
            is RouterUIEvent.NavigateToLogin -> navigator.goToLogin(uiEvent.magicLink)
            is RouterUIEvent.NavigateToReservations -> navigator.goToReservations(true)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, later reads of intent would still return the launching intent instead
        // of this one.
        setIntent(intent)

        intent.apply {
            val uri = data?.toString()
            val extras = extras
            viewModel.processIntent(RouterIntent.InitiateNavigation(uri, extras.toMap()))
        }
    }

    companion object {

        const val BUNDLE_RESERVATION_ID = "RouterActivity_reservationId"

        /**
         * Builds an explicit intent with no data or extras, so routing receives a null uri and an
         * empty-source extras map.
         */
        fun callingIntent(context: Context): Intent {
            return Intent(context, RouterActivity::class.java)
        }
    }
}
