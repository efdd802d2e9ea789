package com.soldevik.login.warmupreservation.arch.magiclinkverifier

/**
 * Callers must expect exceptions: the Firebase implementation throws when no link results.
 */
interface MagicLinkVerifier {

    /**
     * This method transforms the received
     * magicLink into a regular link.
     */
    suspend fun verifyMagicLink(link: String): String
}
