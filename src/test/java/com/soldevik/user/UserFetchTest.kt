/*
 * Signs in through BackendRule and clears every table of the local database on Dispatchers.IO. It
 * confirms that no profile is stored, then runs fetchAndStoreUser. Finally it reads the stored
 * profile back and checks that its id and last name are the ones the backend's sample user has.
 */
package com.soldevik.user

import com.soldevik.login.BackendRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserFetchTest {

    @get:Rule val rule = BackendRule()

    @Test
    fun theProfileIsFetchedAndStored() = runBlocking {
        rule.signIn()
        val graph = rule.graph
        withContext(Dispatchers.IO) { graph.database.clearAllTables() }
        assertNull(graph.userLocalRepo.getProfile().first())

        graph.fetchAndStoreUser(Unit)

        val user = graph.userLocalRepo.getProfile().first()!!
        assertEquals("user-3001" to "Morgan", user.userId to user.lastName)
    }
}
