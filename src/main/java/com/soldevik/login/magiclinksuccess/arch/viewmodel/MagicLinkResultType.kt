/*
 * The four outcomes the magic-link result screen can display.
 */
package com.soldevik.login.magiclinksuccess.arch.viewmodel

enum class MagicLinkResultType {
    CHECK_YOUR_EMAIL,
    NEW_EMAIL_SENT,
    ERROR_SENDING_EMAIL,
    ERROR_SIGNING_IN
}
