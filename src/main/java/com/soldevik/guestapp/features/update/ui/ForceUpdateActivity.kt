/*
 * Shows the update screen in Compose inside BgTheme and reports a failed result as a negative
 * snackbar. Other screens start it with callingIntent, and results come back through
 * onActivityResult.
 */
package com.soldevik.guestapp.features.update.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.R
import com.soldevik.snackbar.SnackbarManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForceUpdateActivity : Hilt_ForceUpdateActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BgTheme {
                ForceUpdateScreen()
            }
        }
    }

    companion object {

        /**
         * Builds an explicit intent with no extras; the caller must start it.
         */
        fun callingIntent(context: Context): Intent {
            return Intent(context, ForceUpdateActivity::class.java)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handle possible failure of update flow.
        if (requestCode == 1 && resultCode != Activity.RESULT_OK) {
            SnackbarManager.show(
                window.decorView.rootView,
                text = R.string.update_failed,
                style = SnackbarStyle.NEGATIVE,
            )
        }
    }
}
