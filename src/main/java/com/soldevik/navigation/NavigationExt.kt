/*
 * Extension helpers for fragment-based navigation and for launching system activities. Id-based
 * navigation is guarded by mayNavigate against a second navigate from a screen that is already
 * being left. Deep-link navigation uses the shared option builders for slide animations. Camera,
 * gallery, file-picker and video launches all go through safeStartActivityForResult with the RC_
 * codes, so their results reach the fragment's onActivityResult keyed by those codes.
 */
package com.soldevik.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import androidx.annotation.IdRes
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import com.soldevik.logger.GALegacyLogger
import java.io.File
import kotlin.reflect.KClass

fun Fragment.navigateSafe(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: androidx.navigation.Navigator.Extras? = null,
) {
    if (mayNavigate) {
        findNavController().navigate(resId, args, navOptions, navigatorExtras)
    }
}

/**
 * The view tag pins the destination that was current the first time this view asked. For example,
 * a fragment is shown at A: the first tap finds no tag, stores A, returns true and navigates to B.
 * A second tap before the view goes away sees current B against tag A and returns false. With no
 * view, nothing is stored and the check passes.
 */
val Fragment.mayNavigate: Boolean
    get() {
        val currentDestinationId = findNavController().currentDestination?.id

        // Try to get the destination equal to the current fragment.
        // If already set, use that one - otherwise use the current one.
        // If they're not equal, this is a subsequent call - that we don't care about.
        val rememberedDestinationId = view?.getTag(R.id.tag_navigation_destination_id) ?: currentDestinationId

        // return if it's the same destination as always.
        return if (currentDestinationId == rememberedDestinationId) {
            // if it is, remember it.
            view?.setTag(R.id.tag_navigation_destination_id, rememberedDestinationId)
            true
        } else {
            GALegacyLogger.d(message = "May not navigate: current destination is not the current fragment.")
            false
        }
    }

/**
 * The default options are built on each call. Unlike navigateSafe, this makes no mayNavigate
 * check.
 */
fun Fragment.navigate(deepLink: String, options: NavOptions = defaultOptionsBuilder.build()) =
    navigate(findNavController(), deepLink, options)

fun Activity.navigate(@IdRes viewId: Int, deepLink: String, options: NavOptions = defaultOptionsBuilder.build()) =
    navigate(findNavController(viewId), deepLink, options)

/**
 * This is a getter, so every access returns a new builder. Mutating one, for example with
 * withSlideUpAnimation, never changes what other callers get.
 */
val defaultOptionsBuilder: NavOptions.Builder
    get() = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_right)
        .setExitAnim(R.anim.slide_out_left)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setPopExitAnim(R.anim.slide_out_right)

/**
 * The property's getter already compiles to getDefaultOptionsBuilder on the JVM, so this function
 * needs another JVM name to avoid a clash. Java callers see it as newDefaultOptionsBuilder.
 */
@JvmName("newDefaultOptionsBuilder")
fun getDefaultOptionsBuilder(): NavOptions.Builder = defaultOptionsBuilder

val crossfadeOptionsBuilder: NavOptions.Builder
    get() = NavOptions.Builder()
        .setEnterAnim(R.anim.fade_in)
        .setExitAnim(R.anim.fade_out)
        .setPopEnterAnim(R.anim.fade_in)
        .setPopExitAnim(R.anim.fade_out)

/**
 * Only enter and pop-exit are replaced. Applied to the default builder, enter becomes slide_in_top
 * and pop-exit becomes slide_out_top, while exit stays slide_out_left and pop-enter stays
 * slide_in_left.
 */
fun NavOptions.Builder.withSlideUpAnimation(): NavOptions.Builder {
    setEnterAnim(R.anim.slide_in_top)
    setPopExitAnim(R.anim.slide_out_top)
    return this
}

private fun navigate(navController: NavController, deepLink: String, options: NavOptions) {
    // The request carries only a URI, so the graph must declare a matching deep link; Navigation
    // throws IllegalArgumentException when none matches.
    val request = NavDeepLinkRequest.Builder
        .fromUri(deepLink.toUri())
        .build()

    navController.navigate(request, options)
}

/**
 * Open App Settings.
 */
fun Fragment.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        // The package: scheme opens this app's own details page. The call is not wrapped, so a
        // failure propagates to the caller.
        data = "package:${requireContext().packageName}".toUri()
    }
    startActivity(intent)
}

fun <T : Fragment> T.startCapturingImage(file: File, authority: String) {
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
        // FileProvider throws if the file lies outside the paths configured for authority.
        putExtra(
            MediaStore.EXTRA_OUTPUT,
            FileProvider.getUriForFile(requireContext(), authority, file)
        )
    }
    safeStartActivityForResult(intent, RC_CAPTURE_PHOTO)
}

fun <T : Fragment> T.startCapturingImage(uri: Uri) {
    safeStartActivityForResult(getImageCaptureIntent(uri), RC_CAPTURE_PHOTO)
}

/**
 * The camera app writes the photo to uri.
 */
fun getImageCaptureIntent(uri: Uri): Intent =
    Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)

fun getOpenGalleryForImageIntent(): Intent =
    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")

fun <T : Fragment> T.openGalleryForImage() {
    safeStartActivityForResult(getOpenGalleryForImageIntent(), RC_OPEN_GALLERY)
}

fun <T : Fragment> T.openFileSelector() {
    val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
    safeStartActivityForResult(intent, RC_FILE_SELECTOR)
}

fun <T : Fragment> T.startRecordingVideo(file: File, authority: String) {
    // Quality 1 requests high quality and the limit is 30 seconds. The size cap is 140 × 1024 ×
    // 1024 = 146,800,640 bytes, passed as a Long.
    val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        .putExtra(MediaStore.EXTRA_VIDEO_QUALITY, VIDEO_QUALITY)
        .putExtra(MediaStore.EXTRA_DURATION_LIMIT, VIDEO_MAX_DURATION)
        .putExtra(MediaStore.EXTRA_SIZE_LIMIT, VIDEO_MAX_SIZE)
        .apply {
            putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(requireContext(), authority, file)
            )
        }

    safeStartActivityForResult(intent, RC_CAPTURE_VIDEO)
}

fun <T : Fragment> T.startRecordingVideo(uri: Uri) {
    val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        .putExtra(MediaStore.EXTRA_VIDEO_QUALITY, VIDEO_QUALITY)
        .putExtra(MediaStore.EXTRA_DURATION_LIMIT, VIDEO_MAX_DURATION)
        .putExtra(MediaStore.EXTRA_SIZE_LIMIT, VIDEO_MAX_SIZE)
        .putExtra(MediaStore.EXTRA_OUTPUT, uri)

    safeStartActivityForResult(intent, RC_CAPTURE_VIDEO)
}

fun NavController.isInBackStack(@IdRes destinationId: Int) = try {
    // getBackStackEntry throws when no entry has that id, so any Throwable counts as absent.
    this.getBackStackEntry(destinationId)
    true
} catch (e: Throwable) {
    false
}

/**
 * Only fragment destinations are compared, by class name against the Kotlin qualified name. A
 * class without a qualified name matches nothing.
 */
fun NavController.isFragmentInBackStack(fragment: KClass<*>) = this
    .currentBackStack.value
    .map { it.destination }
    .filterIsInstance<FragmentNavigator.Destination>()
    .any { it.className == fragment.qualifiedName }

fun Fragment.safeStartActivityForResult(
    intent: Intent,
    requestCode: Int,
) {
    // Any Throwable is logged and swallowed. The caller gets no signal that the launch failed, and
    // no result arrives for requestCode.
    try {
        startActivityForResult(intent, requestCode)
    } catch (e: Throwable) {
        GALegacyLogger.e(e, "Failed to start activity for result.")
    }
}

const val BUNDLE_KEY_FORCE_HIDE_BOTTOM_NAV_BAR = "force_hide_bottom_nav_bar"
