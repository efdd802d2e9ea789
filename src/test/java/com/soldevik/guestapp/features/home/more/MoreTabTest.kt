package com.soldevik.guestapp.features.home.more

import com.soldevik.authentication.AuthManager
import com.soldevik.authentication.models.AccessToken
import com.soldevik.guestapp.di.appversion.AppVersionModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.guestapp.di.more.MoreModule
import com.soldevik.guestapp.di.urlcreator.UrlCreatorModule
import com.soldevik.guestapp.di.user.UserModule
import com.soldevik.guestapp.features.home.more.analytics.MoreAnalyticsTracker
import com.soldevik.guestapp.features.home.more.arch.viewmodel.MoreIntent
import com.soldevik.guestapp.features.home.more.arch.viewmodel.MoreUIEvent
import com.soldevik.guestapp.features.home.more.arch.viewmodel.MoreViewModel
import com.soldevik.guestapp.features.home.more.ui.items.MoreItem
import com.soldevik.login.BackendRule
import com.soldevik.login.nextUiEvent
import com.soldevik.reservation.arch.FetchReservationsUseCase
import com.soldevik.reservation.arch.SelectReservationUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoreTabTest {

    @get:Rule val rule = BackendRule()

    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    private class RecordingAuthManager : AuthManager {
        var removed = false
        override fun storeAccessTokens(jwtAccessToken: AccessToken, jwtRefreshToken: String) = Unit
        override suspend fun removeAccess(navigate: Boolean) {
            removed = true
        }
        override val hasToken get() = true
    }

    private val authManager = RecordingAuthManager()

    private fun moreViewModel(): MoreViewModel {
        val graph = rule.graph
        val localeBased = UrlCreatorModule.provideLocaleBasedUrlCreator(
            LocaleProviderModule.provideLocaleProvider(graph.app), UrlCreatorModule.provideUrlCreator(),
        )
        return MoreViewModel(
            UserModule.provideGetUserUseCase(graph.dispatchers, graph.userLocalRepo, graph.fetchAndStoreUser, graph.userMapper),
            UrlCreatorModule.provideWebsiteUrlProvider(graph.settings, localeBased),
            MoreModule.provide(graph.dispatchers, graph.getReservation, UrlCreatorModule.provideCityBasedUrlCreator(graph.settings, localeBased)),
            AppVersionModule.providesAppVersionManager(graph.app),
            authManager,
            MoreModule.provideMoreItemMapper(),
            MoreAnalyticsTracker(graph.analyticsTracker),
            graph.settings,
        )
    }

    @Test
    fun theTabShowsTheGuestAndItsItemsAndLogsOutOnlyOnceConfirmed() {
        rule.signIn()
        val viewModel = moreViewModel()

        viewModel.processIntent(MoreIntent.LoadData)
        val state = runBlocking { withTimeout(20_000) { viewModel.state.first { it.items.isNotEmpty() && it.username != null } } }
        assertEquals("Alex Morgan", state.username)
        val types = state.items.map {
            when (it) {
                is MoreItem.GenericMoreItem -> it.moreItemType
                is MoreItem.AppVersionMoreItem -> it.moreItemType
                is MoreItem.LogOutMoreItem -> it.moreItemType
            }
        }
        assertEquals(MoreItemType.MY_BOOKINGS, types.first())
        assertEquals(MoreItemType.LOGOUT, types.last())
        assertTrue(MoreItemType.LATEST_APP_VERSION in types)

        viewModel.processIntent(MoreIntent.LogOut)
        assertTrue(viewModel.currentState.showLogOutDialog)
        viewModel.processIntent(MoreIntent.DismissLogOut)
        assertEquals(false to false, viewModel.currentState.showLogOutDialog to authManager.removed)
        viewModel.processIntent(MoreIntent.LogOutConfirmed)
        assertTrue(authManager.removed)
    }

    @Test
    fun termsFollowTheSelectedBookingsCity() {
        rule.signIn()
        runBlocking {
            rule.graph.fetchReservations(FetchReservationsUseCase.Params(forceRefresh = true))
            rule.graph.selectReservation(SelectReservationUseCase.Params("res-1001"))
        }
        val viewModel = moreViewModel()

        val event = nextUiEvent(viewModel) { viewModel.processIntent(MoreIntent.ShowTerms) }

        assertTrue((event as MoreUIEvent.ShowTerms).url.contains("/contracts/NYC/terms"))
        assertEquals(MoreUIEvent.NavigateToMyBookings, nextUiEvent(viewModel) { viewModel.processIntent(MoreIntent.OpenMyBookings) })
    }
}
