/*
 * Answers the resolver flag by asking the package manager whether any installed activity matches a
 * main-action intent in the email app category.
 */
package com.soldevik.login.magiclinksuccess.arch.emailclientsresolver

import android.app.Application
import android.content.Intent

class EmailClientsResolverImp(
    private val applicationContext: Application
) : EmailClientsResolver {

    private val packageManager by lazy {
        applicationContext.packageManager
    }

    private val openEmailIntent = Intent(Intent.ACTION_MAIN).apply {
        addCategory(Intent.CATEGORY_APP_EMAIL)
        flags = Intent.FLAG_ACTIVITY_NO_HISTORY
    }

    /**
     * The intent is resolved again on every read, so apps installed or removed later are
     * reflected.
     */
    override val hasAvailableEmailClients: Boolean
        get() = openEmailIntent.resolveActivity(packageManager) != null
}
