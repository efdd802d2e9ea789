package com.soldevik.navigation.resultcontract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.soldevik.navigation.getOpenGalleryForImageIntent

/**
 * Picks one image from the gallery; the result is its uri, or null when nothing was picked.
 */
class ChooseImageFromGalleryResultContract : ActivityResultContract<Unit, Uri?>() {

    override fun createIntent(context: Context, input: Unit): Intent = getOpenGalleryForImageIntent()

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        intent?.data?.takeIf { resultCode == Activity.RESULT_OK }
}
