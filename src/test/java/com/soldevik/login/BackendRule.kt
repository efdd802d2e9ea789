package com.soldevik.login

import android.os.Looper
import com.soldevik.guestapp.database.GuestAppDatabaseImp
import com.soldevik.login.arch.LoginParams
import com.soldevik.login.arch.RequestMagicLinkUseCase
import com.soldevik.login.arch.SignInUseCase
import com.soldevik.stub.backend.Backend
import com.soldevik.viewmodel.BaseViewModel
import com.soldevik.viewmodel.UIEventBaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.rules.ExternalResource
import org.robolectric.Shadows

/** Test helper: a backend stand-in for each test, and the graph pointing at it. */
class BackendRule : ExternalResource() {
    lateinit var backend: Backend
    lateinit var graph: AccountGraph

    override fun before() {
        forgetDatabase()
        backend = Backend.start()
        graph = AccountGraph(backend.url())
    }

    override fun after() {
        backend.stop()
        forgetDatabase()
    }

    /** The app keeps its database in a static: each test gets a fresh one, and leaves none behind. */
    private fun forgetDatabase() {
        val field = GuestAppDatabaseImp::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as GuestAppDatabaseImp?)?.close()
        field.set(null, null)
    }

    /** Signs the sample guest in through a magic link, as the login screens do. */
    fun signIn() = runBlocking {
        graph.requestMagicLink(RequestMagicLinkUseCase.Params(GUEST)).getOrThrow()
        val token = backend.magicLink(GUEST).substringAfterLast('/')
        graph.signIn(SignInUseCase.Params(LoginParams.MagicLink(GUEST, token, null)))
    }

    companion object {
        const val GUEST = "guest@example.com"
    }
}

/** Test helper: the next one-off UI event [viewModel] emits after [send]. */
fun <E : Any> nextUiEvent(viewModel: UIEventBaseViewModel<E>, send: () -> Unit): E {
    var event: E? = null
    CoroutineScope(Dispatchers.Unconfined).launch { event = viewModel.uiEvents.first() }
    send()
    waitUntil { event != null }
    return event!!
}

/** Test helper: the next persisted one-off event of [this] view model, waiting up to 20 s. */
fun <E : Any> BaseViewModel<*, *, E>.nextPersistedEvent(): E =
    runBlocking { withTimeout(20_000) { persistedUiEvents.mapNotNull { it.contentIfNotHandled }.first() } }

/** Test helper: waits up to 20 s for [condition], running what the main looper has queued meanwhile. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!condition()) {
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}
