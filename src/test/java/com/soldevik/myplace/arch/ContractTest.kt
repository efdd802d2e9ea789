/*
 * Builds the get-contract use case as ContractModule provides it, over a PropertyGraph on the
 * test's BackendRule, and checks that it returns the contract link for res-1001. getOrThrow
 * rethrows a failed result, so any error fails the test.
 */
package com.soldevik.myplace.arch

import com.soldevik.guestapp.di.contract.ContractModule
import com.soldevik.guestapp.features.myplace.PropertyGraph
import com.soldevik.login.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContractTest {

    @get:Rule val rule = BackendRule()

    @Test
    fun theContractLinkIsTheLinkOfThePropertysContractDetail() = runBlocking {
        val graph = PropertyGraph(rule)
        val getContract = ContractModule.provideGetContractUseCase(graph.dispatchers, graph.account.getReservation)

        assertEquals("https://www.rentals.example/contracts/res-1001.pdf", getContract(Unit).getOrThrow())
    }
}
