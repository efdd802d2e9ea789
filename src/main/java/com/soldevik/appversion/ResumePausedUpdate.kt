package com.soldevik.appversion

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.soldevik.logger.GALegacyLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ResumePausedUpdate(
    private val lifecycleOwner: LifecycleOwner,
    private val appVersionManager: AppVersionManager
) : DefaultLifecycleObserver {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    // A getter, not a field: an owner already resumed calls onResume from addObserver in init,
    // before a field declared here would be set.
    private val loggingExceptionHandler get() = CoroutineExceptionHandler { _, throwable ->
        GALegacyLogger.e(throwable)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Runs on every resume, is cancelled with the owner's lifecycle, and failures are logged
        // rather than crashing.
        owner.lifecycleScope.launch(loggingExceptionHandler) {
            appVersionManager.resumePendingUpdate()
        }
    }
}
