/*
 * Lists the email verification screen actions, each with its analytics title string.
 */
package com.soldevik.login.analytics

enum class EmailVerificationAction(val title: String) {

    OPEN_MAIL_APP("open_mail_app"),
    RESEND_EMAIL("resend_email"),
    BACK("back")
}
