/*
 * Wraps the Google sign-in activity as an ActivityResultContract. createIntent launches the
 * client's sign-in intent, and parseResult maps the returned data to Success, Cancel or Error.
 * resultCode is ignored, so the outcome comes only from the intent.
 */
package com.soldevik.login.loginmethods.google

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.soldevik.logger.GALegacyLogger

/**
 * [ActivityResultContract] to use with ActivityResultLauncher to open Google Sign In flow.
 *
 * This ActivityResultContract will handle finish of flow and result processing
 */
class OpenGoogleSignInForResult(
    private val googleSignInClient: GoogleSignInClient
) : ActivityResultContract<Unit, GoogleSignInResult>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return googleSignInClient.signInIntent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): GoogleSignInResult {
        return try {
            val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
            // getResult throws ApiException when the sign-in task failed, which sends control to
            // the catch below.
            val account = task.getResult(ApiException::class.java)
            // Both email and ID token are required, so an account missing either becomes Error
            // rather than a partial Success.
            if (account.email != null && account.idToken != null) {
                GoogleSignInResult.Success(account.email!!, account.idToken!!)
            } else {
                GoogleSignInResult.Error
            }
        } catch (e: ApiException) {
            // A user cancellation is not logged. Every other status code is logged with its
            // readable name and becomes Error.
            if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                GoogleSignInResult.Cancel
            } else {
                GALegacyLogger.e(e, GoogleSignInStatusCodes.getStatusCodeString(e.statusCode))
                GoogleSignInResult.Error
            }
        }
    }
}
