/*
 * Exposes a single flag telling callers whether an email client is available.
 */
package com.soldevik.login.magiclinksuccess.arch.emailclientsresolver

interface EmailClientsResolver {

    val hasAvailableEmailClients: Boolean
}
