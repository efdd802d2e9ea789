// Stand-in for the Zendesk Support SDK, which no registry here serves: the Support singleton. Once initialised it
// hands out the providers of an in-memory store that lives as long as the process.
package zendesk.support

import zendesk.core.Zendesk

enum class Support {
    INSTANCE;

    private var ready = false
    private val store = ProviderStore()

    fun init(zendesk: Zendesk) {
        ready = zendesk.isInitialized()
    }

    fun isInitialized(): Boolean = ready

    fun provider(): ProviderStore? = if (ready) store else null
}

class ProviderStore internal constructor() {
    private val providers = InMemoryProviders()

    fun requestProvider(): RequestProvider = providers

    fun uploadProvider(): UploadProvider = providers
}
