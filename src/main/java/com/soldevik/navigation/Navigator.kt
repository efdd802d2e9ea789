/*
 * Declares the app-level navigation contract: moving between top-level flows and handing work to
 * mail, dialer, maps, sharing and system settings. Callers depend only on this interface, and its
 * companion holds the bundle key strings.
 */
package com.soldevik.navigation

import android.net.Uri
import com.soldevik.core.platform.resources.TextResource
import java.io.File

interface Navigator {

    fun goToHome()
    /**
     * Default arguments declared here apply to calls made through the interface type, and
     * overriding implementations cannot redeclare them.
     */
    fun goToReservations(finish: Boolean = true)
    fun goToLogin(magicLink: String? = null)
    fun goToForceUpdate()
    fun goToReservationCancelled()
    fun goToRouter(uri: Uri?)

    fun openPhoto(uri: Uri)
    fun openPhotos(uriList: List<Uri>)
    fun openVideo(screenData: VideoScreenData)
    fun composeEmail(emailAddress: String)
    fun makeCall(phoneNumber: String)
    fun openMap(address: String)
    fun openMap(lat: Double, lng: Double, label: String)
    /**
     * Only shareText takes a TextResource title; the other share methods take a plain String.
     */
    fun shareText(text: String, chooserTitle: TextResource)
    fun shareLocation(latitude: Double, longitude: Double, chooserTitle: String)
    fun sharePdf(file: File, chooserTitle: String)
    fun goToLanguageSettings()
    fun openUri(uriString: String)
    fun openAppPermissions()
    fun openNotificationSettings()
    fun openWifiSettings()

    companion object {
        const val BUNDLE_KEY_NAV_GRAPH = "navGraph"
        const val BUNDLE_KEY_DESTINATION = "destination"
        const val BUNDLE_KEY_ROUTER_URI = "routerUri"
        const val BUNDLE_KEY_MAGIC_LINK_URI = "magicLinkUri"

        const val BUNDLE_KEY_RESERVATION_CANCELLED = "reservationCancelled"

        const val BUNDLE_KEY_PHOTO_URI_LIST = "photoUriList"
        const val BUNDLE_KEY_VIDEO_SCREEN_DATA = "videoScreenData"
    }
}
