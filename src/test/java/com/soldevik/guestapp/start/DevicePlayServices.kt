package com.soldevik.guestapp.start

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

// The device's Play services, which Robolectric has none of ("... API is not available on this device"), where the app
// asks them. DeviceDynamicLinks and DeviceGoogleSignIn are registered for every test in robolectric.properties;
// DevicePlayServicesAvailable by the tests that need Google's sign-in button.

/** The Dynamic Links lookup: a link resolves to the deep link it carries, which for the backend stand-in's sign-in
 * links is the link itself. */
@Implements(FirebaseDynamicLinks::class)
class DeviceDynamicLinks {

    private object Lookup : FirebaseDynamicLinks() {
        override fun getDynamicLink(uri: Uri): Task<PendingDynamicLinkData> =
            Tasks.forResult(object : PendingDynamicLinkData(uri.toString(), 0, 0L, null) {})

        override fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData> = throw UnsupportedOperationException()
        override fun createDynamicLink(): DynamicLink.Builder = throw UnsupportedOperationException()
    }

    companion object {
        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseDynamicLinks = Lookup
    }
}

/** Google Sign-In's sign-out, which every sign-out of the app makes: Play services answer it at once. */
@Implements(GoogleSignInClient::class)
class DeviceGoogleSignIn {
    @Implementation
    fun signOut(): Task<Void?> = Tasks.forResult(null)
}

/** Play services installed and up to date, as the app's check for Google's sign-in button asks. */
@Implements(GoogleApiAvailability::class)
class DevicePlayServicesAvailable {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}
