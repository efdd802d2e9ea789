package com.soldevik.guestapp.features.myplace

import com.soldevik.guestapp.di.densityurl.DynamicUrlCreatorModule
import com.soldevik.guestapp.di.urlcreator.UrlCreatorModule
import com.soldevik.guestapp.features.myplace.propertyphotos.arch.GetPropertyPhotosUseCaseImpl
import com.soldevik.login.BackendRule
import com.soldevik.reservation.arch.FetchReservationsUseCase
import com.soldevik.reservation.arch.SelectReservationUseCase
import kotlinx.coroutines.runBlocking

/**
 * Test helper: the sample guest signed in with "res-1001" (Chelsea One Bedroom) fetched and
 * selected, over [rule]'s account graph, and the property classes built as their modules build them.
 */
class PropertyGraph(rule: BackendRule) {
    val account = rule.graph
    val app = account.app
    val dispatchers = account.dispatchers

    init {
        runBlocking {
            rule.signIn()
            account.fetchReservations(FetchReservationsUseCase.Params(forceRefresh = true))
            account.selectReservation(SelectReservationUseCase.Params("res-1001"))
        }
    }

    val dynamicUrlCreator = DynamicUrlCreatorModule.provideDynamicUrlCreator(app, UrlCreatorModule.provideUrlCreator())

    /** As MyPlaceModule builds it. */
    val getPhotos = GetPropertyPhotosUseCaseImpl(dispatchers, account.getReservation)
}
