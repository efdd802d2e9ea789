/*
 * Turns the Update intent into a call to AppVersionManager.update(); the view model keeps no
 * state, so its state type is Unit.
 */
package com.soldevik.guestapp.features.update.arch.viewmodel

import com.soldevik.appversion.AppVersionManager
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject

class ForceUpdateViewModel @Inject constructor(
    private val appVersionManager: AppVersionManager
) : BaseViewModel<Unit, ForceUpdateIntent, Unit>() {

    override fun initialState() = Unit

    override suspend fun handleIntent(intent: ForceUpdateIntent) {
        // Because the when covers a sealed class, adding an intent makes this branch list
        // incomplete until it is handled.
        when (intent) {
            ForceUpdateIntent.Update -> appVersionManager.update()
        }
    }
}
