package com.soldevik.cct

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.browser.customtabs.CustomTabsIntent

import java.lang.ref.WeakReference

class CustomTabsOnUrlClickListener(hostActivity: Activity) : CustomClickURLSpan.OnUrlClickListener {

    /**
     * Held weakly so a span outliving the activity does not keep it alive; a click after the
     * activity is gone does nothing.
     */
    private val mActivityWeakReference = WeakReference(hostActivity)

    override fun onUrlClick(view: View?, url: String?) {
        val activity = mActivityWeakReference.get() ?: return

        val uri = Uri.parse(url)
        try {
            val intentBuilder = CustomTabsIntent.Builder()

            val customTabsIntent = intentBuilder.build()
            customTabsIntent.intent.data = uri

            val packageManager = activity.packageManager
            // Find the apps that can handle the link (default matches only).
            val activities =
                packageManager.queryIntentActivities(customTabsIntent.intent, 0x00010000)
            val packageNames: MutableList<String> = ArrayList()
            for (info in activities) {
                packageNames.add(info.activityInfo.packageName)
            }

            // Skips this app's own package so the link does not come back to it. With no other
            // handler this is null, and the intent targets no package.
            val packageName = packageNames
                .filterNot { it == activity.packageName }
                .firstOrNull()

            // Open the Custom Tab in the first handling app other than this one.
            customTabsIntent.intent.setPackage(packageName)
            // Assignment replaces any flags already on the intent instead of adding to them.
            customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
            customTabsIntent.launchUrl(activity, uri)
        } catch (e: ActivityNotFoundException) {
            // If the Custom Tab cannot be launched, a plain ACTION_VIEW lets any app open the
            // link.
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e1: ActivityNotFoundException) {
                // No app can open the link; ignore the click.
            }
        } catch (e: SecurityException) {
            // The handling app cannot be started; ignore the click.
        }
    }
}
