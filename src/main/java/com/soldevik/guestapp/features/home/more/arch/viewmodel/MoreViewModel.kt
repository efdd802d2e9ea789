/*
 * The view model behind the More screen: it keeps a MoreState holding the user's name, the menu
 * items and two dialog flags. It turns each MoreIntent into state changes, UI events, analytics
 * calls, or calls on the app version and auth managers. The user name comes from a flow collected
 * in init for the view model's lifetime, apart from any intent. The item list is built only when
 * LoadData is handled, so items appear only after the UI sends that intent. Log-out and language
 * changes first raise a dialog flag, then wait for a confirm or dismiss intent.
 */
package com.soldevik.guestapp.features.home.more.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.appversion.AppVersionManager
import com.soldevik.authentication.AuthManager
import com.soldevik.buildconfigprovider.BuildConfigBooleanFieldKey
import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.guestapp.features.home.more.MoreItemType
import com.soldevik.guestapp.features.home.more.analytics.MoreAnalyticsTracker
import com.soldevik.guestapp.features.home.more.analytics.MoreEventAction
import com.soldevik.guestapp.features.home.more.analytics.MorePageViewTitle
import com.soldevik.guestapp.features.home.more.arch.GetCityBasedTermsUrlUseCase
import com.soldevik.guestapp.features.home.more.ui.items.MoreItemMapper
import com.soldevik.logger.GALegacyLogger
import com.soldevik.urlcreator.WebsiteUrlProvider
import com.soldevik.user.arch.GetUserUseCase
import com.soldevik.user.models.User
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class MoreViewModel @Inject constructor(
    getUserUseCase: GetUserUseCase,
    private val websiteUrlProvider: WebsiteUrlProvider,
    private val getCityBasedTermsUrlUseCase: GetCityBasedTermsUrlUseCase,
    private val appVersionManager: AppVersionManager,
    private val authManager: AuthManager,
    private val moreItemMapper: MoreItemMapper,
    private val moreAnalyticsTracker: MoreAnalyticsTracker,
    private val buildConfigProvider: BuildConfigProvider
) : BaseViewModel<MoreState, MoreIntent, MoreUIEvent>() {

    /**
     * Collection starts at construction and is cancelled with viewModelScope. An error from the
     * flow is logged and ends collection, so later user changes are no longer applied.
     */
    init {
        getUserUseCase.produce(Unit)
            .onEach { onLoadUser(it) }
            .catch { GALegacyLogger.e(it) }
            .launchIn(viewModelScope)
    }

    override fun initialState(): MoreState = MoreState(
        username = null,
        items = emptyList(),
        showLogOutDialog = false,
        showLanguageDialog = false
    )

    /**
     * Each intent maps to exactly one handler, and several handlers send an analytics event before
     * acting.
     */
    override suspend fun handleIntent(intent: MoreIntent) {
        when (intent) {
            MoreIntent.LoadData -> loadData()
            MoreIntent.OpenMyBookings -> handleOpenMyBookings()
            MoreIntent.OpenAbout -> handleAboutClick()
            MoreIntent.Update -> handleUpdate()
            MoreIntent.LogOut -> handleLogoutItemClick()
            MoreIntent.LogOutConfirmed -> handleLogoutConfirmed()
            MoreIntent.ShowTerms -> handleShowTerms()
            MoreIntent.OpenDevTools -> handleOpenDevTools()
            MoreIntent.DismissLogOut -> handleDismissLogOut()
            MoreIntent.ChangeLanguage -> handleChangeLanguage()
            MoreIntent.LanguageDialogConfirmed -> handleLanguageDialogConfirmed()
            MoreIntent.DismissLanguageDialog -> handleDismissLanguageDialog()
        }
    }

    private fun handleChangeLanguage() {
        emitStateSafe { currentState ->
            currentState.copy(showLanguageDialog = true)
        }
    }

    private fun onLoadUser(user: User) {
        // The two names are joined with a single space, so a first name X and a last name Y give
        // "X Y".
        val username = "${user.firstName} ${user.lastName}"
        emitStateSafe { it.copy(username = username) }
    }

    private suspend fun loadData() {
        moreAnalyticsTracker.trackPageView(MorePageViewTitle.MORE)
        // A failed update check goes to onException and counts as no update, so the menu is still
        // shown, with the latest-version item.
        val hasUpdate = try {
            appVersionManager.hasAvailableUpdate()
        } catch (exception: Exception) {
            onException(exception)
            false
        }

        showItems(hasUpdate = hasUpdate)
    }

    private suspend fun handleUpdate() {
        moreAnalyticsTracker.trackAction(MoreEventAction.UPDATE_VERSION_TAPPED)
        appVersionManager.update()
    }

    private suspend fun handleLogoutConfirmed() {
        authManager.removeAccess()
    }

    private fun handleDismissLogOut() {
        emitState(getCurrentState().copy(showLogOutDialog = false))
    }

    private suspend fun handleShowTerms() {
        moreAnalyticsTracker.trackAction(MoreEventAction.TOC_TAPPED)
        // Because of getOrThrow, a failed lookup throws out of handleIntent after the analytics
        // event has already been sent, and no ShowTerms event is emitted.
        getCityBasedTermsUrlUseCase(Unit)
            .getOrThrow().also { url ->
                emitUIEvent(MoreUIEvent.ShowTerms(url))
            }
    }

    private fun handleOpenMyBookings() {
        moreAnalyticsTracker.trackAction(MoreEventAction.MY_BOOKINGS_TAPPED)
        emitUIEvent(MoreUIEvent.NavigateToMyBookings)
    }

    private fun handleAboutClick() {
        moreAnalyticsTracker.trackAction(MoreEventAction.ABOUT_TAPPED)
        emitUIEvent(MoreUIEvent.NavigateToAbout(websiteUrlProvider.aboutUrl()))
    }

    /**
     * Tapping log out only opens the confirmation dialog; access is removed later, on
     * LogOutConfirmed.
     */
    private fun handleLogoutItemClick() {
        moreAnalyticsTracker.trackLogOutAction()
        emitState(getCurrentState().copy(showLogOutDialog = true))
    }

    private fun handleOpenDevTools() = emitUIEvent(MoreUIEvent.NavigateToDevTools)

    private fun showItems(hasUpdate: Boolean) {
        // One version item is added on each load: UPDATE_APP_VERSION when an update is available,
        // otherwise LATEST_APP_VERSION.
        val updateVersionItem = if (hasUpdate) MoreItemType.UPDATE_APP_VERSION else MoreItemType.LATEST_APP_VERSION
        val devToolItem = if (buildConfigProvider.get(key = BuildConfigBooleanFieldKey.AreDevToolsEnabled)) {
            MoreItemType.DEV_TOOLS
        } else {
            null
        }

        // The null dev tools entry is dropped, then sorting by enum ordinal puts the added items
        // at their declaration position in MoreItemType rather than at the end. For example, with
        // an update available and dev tools disabled, six types reach the mapper.
        val items = (ALL_ITEM_TYPES + updateVersionItem + devToolItem)
            .filterNotNull()
            .sortedBy { it.ordinal }
            .let { moreItemMapper.map(it) }

        emitState(getCurrentState().copy(items = items))
    }

    companion object {
        /**
         * These items are shown on every build; the version and dev tools items are added on each
         * load in showItems.
         */
        private val ALL_ITEM_TYPES = listOf(
            MoreItemType.MY_BOOKINGS,
            MoreItemType.LANGUAGE,
            MoreItemType.ABOUT,
            MoreItemType.TERMS_AND_CONDITIONS,
            MoreItemType.LOGOUT
        )
    }

    private fun handleLanguageDialogConfirmed() {
        // The navigation event is emitted before the dialog flag is cleared.
        emitUIEvent(MoreUIEvent.NavigateToLanguageSettings)
        emitStateSafe { currentState ->
            currentState.copy(showLanguageDialog = false)
        }
    }

    private fun handleDismissLanguageDialog() {
        emitStateSafe { currentState ->
            currentState.copy(showLanguageDialog = false)
        }
    }

}
