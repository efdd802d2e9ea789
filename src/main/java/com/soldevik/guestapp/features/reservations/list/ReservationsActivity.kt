/*
 * Shows the guest's reservation list and turns user actions into ReservationsViewModel intents.
 * onCreate inflates the binding, logs a page view, and collects the view model's state and UI
 * events while the activity is started. Each state drives the blank slate, the list and the
 * refresh spinner together. Reservation taps, pull-to-refresh and the toolbar logout item all go
 * through processIntent, and the logout confirmation dialog opens only when the view model emits
 * ShowLogoutPrompt. A "reservationCancelled" extra in the launch intent adds a notice dialog on
 * creation.
 */
package com.soldevik.guestapp.features.reservations.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.buildconfigprovider.BuildConfigStringFieldKey
import com.soldevik.cct.CustomTabsOnUrlClickListener
import com.soldevik.densityurl.DynamicUrlCreator
import com.soldevik.guestapp.R
import com.soldevik.guestapp.core.imageload.BGImageLoader
import com.soldevik.navigation.Navigator
import com.soldevik.reservation.analytics.ReservationAnalyticsTracker
import com.soldevik.reservation.analytics.ReservationPageViewTitle
import com.soldevik.reservation.databinding.ActivityReservationsBinding
import com.soldevik.reservation.list.adapter.ReservationsAdapter
import com.soldevik.reservation.list.adapter.items.ReservationItem
import com.soldevik.reservation.list.arch.viewmodel.ReservationsIntent
import com.soldevik.reservation.list.arch.viewmodel.ReservationsState
import com.soldevik.reservation.list.arch.viewmodel.ReservationsUIEvent
import com.soldevik.reservation.list.arch.viewmodel.ReservationsViewModel
import com.soldevik.view.extensions.createAlertDialog
import com.soldevik.view.extensions.onClickWithDebounce
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import com.soldevik.login.R as LoginR
import com.soldevik.reservation.R as ReservationR

@AndroidEntryPoint
class ReservationsActivity : Hilt_ReservationsActivity() {

    companion object {

        /**
         * The intent carries no extras, so wasReservationCancelled reads false for activities
         * started through it.
         */
        fun callingIntent(context: Context) =
            Intent(context, ReservationsActivity::class.java)
    }

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var bgImageLoader: BGImageLoader
    @Inject lateinit var dynamicUrlCreator: DynamicUrlCreator
    @Inject lateinit var buildConfigProvider: BuildConfigProvider
    @Inject lateinit var reservationAnalyticsTracker: ReservationAnalyticsTracker

    private val viewModel: ReservationsViewModel by viewModels()
    /**
     * The binding is only touched on the main thread, and its first access is in onCreate before
     * setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityReservationsBinding.inflate(layoutInflater) }

    /**
     * The SelectReservation intent is sent before navigating home, so the view model is told which
     * reservation was picked before the home screen opens.
     */
    private val onClick: (String) -> Unit = { reservationId ->
        viewModel.processIntent(ReservationsIntent.SelectReservation(reservationId))
        navigator.goToHome()
    }

    /**
     * The adapter is lazy because a plain initializer would read the lateinit injected fields
     * during construction, before injection, and throw.
     */
    private val reservationsAdapter: ReservationsAdapter by lazy {
        ReservationsAdapter(
            bgImageLoader = bgImageLoader,
            dynamicUrlCreator = dynamicUrlCreator,
            clickAction = onClick
        )
    }
    private val webPromptClickListener by lazy { CustomTabsOnUrlClickListener(this) }
    /**
     * The extra is read on first use, and a missing extra counts as false.
     */
    private val wasReservationCancelled by lazy {
        intent.getBooleanExtra("reservationCancelled", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        reservationAnalyticsTracker.pageView(
            pageViewTitle = ReservationPageViewTitle.SELECT_RESERVATION
        )

        viewModel.state.safeLaunchWhenStarted(this) { state ->
            renderState(state)
        }

        viewModel.uiEvents.safeLaunchWhenStarted(this) { uiEvent ->
            renderUIEvent(uiEvent)
        }

        setUpReservationList()
        setupLogOutButton()
        setupPullToRefreshListener()
        // This runs on every onCreate, so a recreated activity with the same intent shows the
        // cancelled dialog again.
        showReservationCancelledDialog()
    }

    private fun setupLogOutButton() = with(binding) {
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                // Returning true consumes the logout click. Other menu items return false and fall
                // through to default handling.
                ReservationR.id.select_reservation_logout -> {
                    viewModel.processIntent(ReservationsIntent.ShowLogOutPrompt)
                    true
                }
                else -> false
            }
        }
    }

    private fun setupPullToRefreshListener() = with(binding) {
        reservationsPtr.setOnRefreshListener {
            viewModel.processIntent(ReservationsIntent.RefreshReservations)
        }
    }

    private fun setUpReservationList() = with(binding) {
        listReservations.apply {
            setHasFixedSize(true)
            adapter = reservationsAdapter
        }
    }

    private fun renderState(state: ReservationsState) {
        // All three parts are re-rendered on every state emission, so each one must tolerate
        // repeated calls with the same values.
        renderBlankSlate(state.shouldShowBlankSlate)
        renderReservations(state.items)
        renderRefreshIndicator(state.isPullToRefreshVisible)
    }

    private fun renderBlankSlate(shouldShowBlankSlate: Boolean): Unit = with(binding) {
        // The button is enabled only while the blank slate shows. When it is hidden, the early
        // return leaves the motion layout at its last transition.
        reservationsBlankSlateButton.isEnabled = shouldShowBlankSlate

        if (!shouldShowBlankSlate) return

        // The click listener is set again each time a state with the blank slate is rendered.
        setUpWebsitePrompt()

        motionLayout.setTransition(ReservationR.id.blank_slate_reservations_transition)
        motionLayout.transitionToEnd()
    }

    private fun renderReservations(reservations: List<ReservationItem>): Unit = with(binding) {
        // An empty list neither clears the adapter nor runs a transition, so previously submitted
        // items stay in it.
        if (reservations.isEmpty()) return// if there are no items, we should do nothing.

        reservationsAdapter.submitList(reservations)

        motionLayout.setTransition(ReservationR.id.available_reservations_transition)
        motionLayout.transitionToEnd()
    }

    private fun renderRefreshIndicator(isRefreshing: Boolean) {
        binding.reservationsPtr.isRefreshing = isRefreshing
    }

    private fun setUpWebsitePrompt() = with(binding) {
        // The referral link is built by formatting the link_referral string with the configured
        // website URL. It opens through the custom tabs listener with no source view.
        val websiteUrl = buildConfigProvider[BuildConfigStringFieldKey.WebsiteUrl]
        reservationsBlankSlateButton.onClickWithDebounce {
            webPromptClickListener.onUrlClick(
                view = null,
                url = getString(LoginR.string.link_referral, websiteUrl)
            )
        }
    }

    private fun showReservationCancelledDialog() {

        if (!wasReservationCancelled) {
            return
        }

        createAlertDialog {
            setMessage(ReservationR.string.reservations_cancelled_reservation_dialog)
            setPositiveButton(android.R.string.ok, null)
        }.show()
    }

    private fun showLogoutDialog() {
        createAlertDialog {
            setTitle(R.string.logout_dialog_title_text)
            setMessage(R.string.logout_dialog_body_text)
            // Yes sends the LogOut intent through logout(), and No only dismisses the dialog.
            setPositiveButton(R.string.logout_dialog_yes_button_text) { _, _ -> logout() }
            setNegativeButton(R.string.logout_dialog_no_button_text) { dialog, _ ->
                dialog.dismiss()
            }
        }
            .show()
    }

    private fun logout() {
        viewModel.processIntent(ReservationsIntent.LogOut)
    }

    private fun renderUIEvent(uiEvent: ReservationsUIEvent) {
        // ShowLogoutPrompt is the only event handled here. A new ReservationsUIEvent case would
        // need its own branch to be rendered.
        when (uiEvent) {
            ReservationsUIEvent.ShowLogoutPrompt -> showLogoutDialog()
        }
    }
}
