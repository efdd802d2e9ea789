/*
 * Reports certificate transparency verification results per host, sending only failures to the
 * legacy error logger and ignoring every other result.
 */
package com.soldevik.guestapp.core.platform.network

import com.appmattus.certificatetransparency.CTLogger
import com.appmattus.certificatetransparency.VerificationResult
import com.soldevik.logger.GALegacyLogger

object CTLoggerImp : CTLogger {
    override fun log(host: String, result: VerificationResult) {
        if (result !is VerificationResult.Failure) {
            return
        }

        GALegacyLogger.e(message = "Host: $host\nresult: $result")
    }
}
