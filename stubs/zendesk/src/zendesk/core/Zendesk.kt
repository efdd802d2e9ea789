// Stand-in for the Zendesk Support SDK, which no registry here serves: the core SDK singleton, initialised with the
// account's settings and the user's identity. No network is used; the Support stand-in's store has one end user.
package zendesk.core

import android.content.Context

enum class Zendesk {
    INSTANCE;

    private var ready = false

    fun init(context: Context, zendeskUrl: String, applicationId: String, oauthClientId: String) {
        ready = true
    }

    fun isInitialized(): Boolean = ready

    fun setIdentity(identity: JwtIdentity) = Unit
}
