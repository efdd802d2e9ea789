package com.soldevik.navigation.resultcontract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.soldevik.navigation.getImageCaptureIntent

/**
 * Takes a photo into the given uri; the result tells whether one was taken.
 */
class TakePhotoResultContract : ActivityResultContract<Uri, Boolean>() {

    override fun createIntent(context: Context, input: Uri): Intent = getImageCaptureIntent(input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
