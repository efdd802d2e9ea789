package com.soldevik.view.extensions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import com.soldevik.logger.GALegacyLogger
import com.soldevik.snackbar.SnackbarManager

fun Fragment.openUrl(url: String) {
    val uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = uri
    try {
        startActivity(intent)
    } catch (exception: ActivityNotFoundException) {
        // No installed app can open this URL, so the error is logged and the user is told instead
        // of the app crashing.
        GALegacyLogger.e(exception, "Url passed: $url")
        // The view is null outside the view lifecycle, and then no snackbar is shown.
        view?.let {
            SnackbarManager.show(it, R.string.error_something_went_wrong)
        }
    }
}

/**
 * Fragment extension function to be able to clear the result listener when the request will be
 * handled successfully.
 *
 * It should be used mainly in navigation issues to avoid multiple result listeners.
 */
inline fun Fragment.setSafeFragmentResultListener(
    requestKey: String,
    crossinline requestBlock: (String, Bundle) -> Unit,
) = setFragmentResultListener(requestKey) { key, bundle ->
    requestBlock.invoke(key, bundle)
    // This runs after the block, so each registration handles at most one result.
    clearFragmentResultListener(requestKey)
}
