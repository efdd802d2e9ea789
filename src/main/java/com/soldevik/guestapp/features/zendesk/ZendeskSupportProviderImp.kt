/*
 * Sets up the Zendesk SDK in two stages. Construction initializes the core with the domain URL,
 * application id and OAuth client id read from build config. A later call to initialize attaches a
 * JWT identity and starts Support on top of the already initialized core.
 */
package com.soldevik.guestapp.features.zendesk

import android.app.Application
import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.buildconfigprovider.BuildConfigStringFieldKey
import com.soldevik.support.arch.SupportProvider
import com.zendesk.logger.Logger
import javax.inject.Inject
import zendesk.core.JwtIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

class ZendeskSupportProviderImp @Inject constructor(
    application: Application,
    buildConfigProvider: BuildConfigProvider,
) : SupportProvider {

    init {
        Logger.setLoggable(false)
        Zendesk.INSTANCE.init(
            application,
            buildConfigProvider.get(BuildConfigStringFieldKey.ZendeskDomainUrl),
            buildConfigProvider.get(BuildConfigStringFieldKey.ZendeskApplicationId),
            buildConfigProvider.get(BuildConfigStringFieldKey.ZendeskOAuthClientId),
        )
    }

    /**
     * Requires both the core and Support to be initialized; the constructor only takes care of the
     * core.
     */
    override fun isInitialized(): Boolean = Zendesk.INSTANCE.isInitialized() && Support.INSTANCE.isInitialized()

    override fun initialize(identifier: String) {
        Zendesk.INSTANCE.setIdentity(JwtIdentity(identifier))
        Support.INSTANCE.init(Zendesk.INSTANCE)
    }
}
