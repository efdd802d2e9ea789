// Stand-in for the Uber rides SDK, which no registry here serves: a link into the Uber app and where it falls back
// to when that app is missing.
package com.uber.sdk.android.core

interface Deeplink {
    fun execute()

    enum class Fallback { APP_INSTALL }
}
