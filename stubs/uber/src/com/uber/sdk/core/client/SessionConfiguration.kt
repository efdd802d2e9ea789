// Stand-in for the Uber rides SDK, which no registry here serves: the app's client settings for a ride request.
package com.uber.sdk.core.client

class SessionConfiguration private constructor(
    val clientId: String?,
    val clientSecret: String?,
    val environment: Environment?,
) {
    enum class Environment { SANDBOX, PRODUCTION }

    class Builder {
        private var clientId: String? = null
        private var clientSecret: String? = null
        private var environment: Environment? = null

        fun setClientId(clientId: String) = apply { this.clientId = clientId }

        fun setClientSecret(clientSecret: String) = apply { this.clientSecret = clientSecret }

        fun setEnvironment(environment: Environment) = apply { this.environment = environment }

        fun build() = SessionConfiguration(clientId, clientSecret, environment)
    }
}
