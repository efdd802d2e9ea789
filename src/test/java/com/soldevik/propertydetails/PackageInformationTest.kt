/*
 * Loads package information through PackageInformationViewModel, built from the PropertyGraph's
 * reservation use case and the module's item mapper against the rule's backend. It then checks the
 * single generic item, whose title is a text resource resolved against the app and whose body is a
 * plain string.
 */
package com.soldevik.propertydetails

import com.soldevik.guestapp.di.myplace.PropertyInfoModule
import com.soldevik.guestapp.features.myplace.PropertyGraph
import com.soldevik.login.BackendRule
import com.soldevik.login.waitUntil
import com.soldevik.propertydetails.packageinformation.arch.viewmodel.PackageInformationIntent
import com.soldevik.propertydetails.packageinformation.arch.viewmodel.PackageInformationViewModel
import com.soldevik.propertydetails.packageinformation.ui.items.PackageInformationListItem
import com.soldevik.textresource.asString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PackageInformationTest {

    @get:Rule val rule = BackendRule()

    init {
        // Set at construction so view-model work dispatched to Main runs eagerly during the test.
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun packageInformationListsHowPackagesArrive() {
        val graph = PropertyGraph(rule)
        val viewModel = PackageInformationViewModel(graph.account.getReservation, PropertyInfoModule.providePackageInformationListItemMapper())
        viewModel.processIntent(PackageInformationIntent.LoadData)
        // Loading is asynchronous, so the test waits for items before reading them.
        waitUntil { viewModel.currentState.items.isNotEmpty() }

        // single() also asserts that exactly one item is produced.
        val item = viewModel.currentState.items.single() as PackageInformationListItem.Generic
        assertEquals("Retrieval via front desk", item.title.asString(graph.app))
        assertEquals("Packages are held at the front desk.", item.body)
    }
}
