/*
 * Resolves a link through Firebase Dynamic Links, suspending until the lookup task completes, and
 * returns the target link as a string.
 */
package com.soldevik.login.warmupreservation.arch.magiclinkverifier

import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.soldevik.logger.Logger
import kotlinx.coroutines.tasks.await

class FirebaseMagicLinkVerifier(
    private val logger: Logger,
) : MagicLinkVerifier {

    private val tag = javaClass.simpleName

    override suspend fun verifyMagicLink(link: String): String {

        val uri = Uri.parse(link)
        val dynamicLink = FirebaseDynamicLinks.getInstance().getDynamicLink(uri).await()

        // A result with no target link is logged and raised as FirebaseFailedToGenerateLink, while
        // a failed lookup task throws from await instead.
        return dynamicLink.link?.toString() ?: run {
            logger.error(tag, FAILED_TO_GENERATE_LINK_MSG)
            throw FirebaseFailedToGenerateLink()
        }
    }

    companion object {
        private const val FAILED_TO_GENERATE_LINK_MSG = "Firebase failed to generate link"
    }

    class FirebaseFailedToGenerateLink :
        IllegalArgumentException(FAILED_TO_GENERATE_LINK_MSG)
}
