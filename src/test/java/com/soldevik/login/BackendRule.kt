package com.soldevik.login

import com.soldevik.login.arch.LoginParams
import com.soldevik.login.arch.RequestMagicLinkUseCase
import com.soldevik.login.arch.SignInUseCase
import com.soldevik.stub.backend.Backend
import com.soldevik.viewmodel.UIEventBaseViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.rules.ExternalResource

/** Test helper: a backend stand-in for each test, and the graph pointing at it. */
class BackendRule : ExternalResource() {
    lateinit var backend: Backend
    lateinit var graph: AccountGraph

    override fun before() {
        backend = Backend.start()
        graph = AccountGraph(backend.url())
    }

    override fun after() = backend.stop()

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
fun <E : Any> nextUiEvent(viewModel: UIEventBaseViewModel<E>, send: () -> Unit): E = runBlocking {
    val event = async(start = CoroutineStart.UNDISPATCHED) { viewModel.uiEvents.first() }
    send()
    withTimeout(20_000) { event.await() }
}
