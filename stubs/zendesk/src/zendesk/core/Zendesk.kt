// Stand-in for the Zendesk Support SDK, which no registry here serves: the core SDK singleton, initialised with the
// account's URL and settings and the user's identity, which the Support stand-in's providers ask the server with.
package zendesk.core

import android.content.Context

enum class Zendesk {
    INSTANCE;

    private var ready = false

    /** The account's URL, without a trailing slash. */
    internal var url = ""
        private set

    internal var identity: String? = null
        private set

    fun init(context: Context, zendeskUrl: String, applicationId: String, oauthClientId: String) {
        url = zendeskUrl.trimEnd('/')
        ready = true
    }

    fun isInitialized(): Boolean = ready

    fun setIdentity(identity: JwtIdentity) {
        this.identity = identity.jwtUserIdentifier
    }
}
