/*
 * Result of an in-app update check: available with a version, not available, or paused.
 */
package com.soldevik.appversion

import com.google.android.play.core.appupdate.AppUpdateInfo

sealed class UpdateState {
  data class Available(val version: Int, val appUpdateInfo: AppUpdateInfo) : UpdateState()
  data object NotAvailable : UpdateState()
  data class Paused(val appUpdateInfo: AppUpdateInfo) : UpdateState()
}
