// Stand-in for the Zendesk Support SDK, which no registry here serves: the Support singleton. Once initialised it
// hands out the providers that ask the account's server (HttpProviders) as the core SDK's identity.
package zendesk.support

import zendesk.core.Zendesk

enum class Support {
    INSTANCE;

    private var store: ProviderStore? = null

    fun init(zendesk: Zendesk) {
        store = if (zendesk.isInitialized()) ProviderStore(HttpProviders(zendesk.url, zendesk.identity)) else null
    }

    fun isInitialized(): Boolean = store != null

    fun provider(): ProviderStore? = store
}

class ProviderStore internal constructor(private val providers: HttpProviders) {

    fun requestProvider(): RequestProvider = providers

    fun uploadProvider(): UploadProvider = providers
}
