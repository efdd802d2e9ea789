/*
 * Context helpers for night mode checks, resolving theme attributes, tinting drawables, and
 * hashing the app's signing certificate to hex SHA-1. Both tinting variants resolve a color first
 * and then hand off to tintedDrawableWithColor.
 */
package com.soldevik.view.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.soldevik.logger.GALegacyLogger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * Any mode other than night-yes counts as light, including an undefined night mode.
 */
fun Context.isLightTheme(): Boolean {
    val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return currentNightMode != Configuration.UI_MODE_NIGHT_YES
}

/**
 * The resolveAttribute result is ignored, so an attribute missing from the theme returns
 * TypedValue's initial data of 0.
 */
fun Context.toStyleResId(@StyleableRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

/**
 * Returns 0 when the attribute is not in the theme, because the resolve result is not checked.
 */
@ColorInt
fun Context.resolvedColor(@AttrRes colorAttribute: Int): Int {
    val resolvedInfo = TypedValue()
    theme.resolveAttribute(colorAttribute, resolvedInfo, true)
    return resolvedInfo.data
}

fun Context.tintedDrawableWithRes(@DrawableRes drawableId: Int, @ColorRes colorId: Int): Drawable {
    val color = ContextCompat.getColor(this, colorId)
    return tintedDrawableWithColor(drawableId, color)
}

fun Context.tintedDrawableWithAttr(@DrawableRes drawableId: Int, @AttrRes colorAttribute: Int) =
    this.tintedDrawableWithColor(drawableId, this.resolvedColor(colorAttribute))

/**
 * The !! throws NullPointerException when the id cannot be loaded as a drawable.
 */
fun Context.tintedDrawableWithColor(@DrawableRes drawableId: Int, @ColorInt color: Int): Drawable =
    AppCompatResources.getDrawable(this, drawableId)!!
        .let {
            DrawableCompat.wrap(it).apply {
                DrawableCompat.setTint(this, color)
            }
        }

/**
 * Hashes only the first certificate in the signing history. Returns an empty string when there is
 * no certificate, the package is not found, or SHA-1 is unavailable.
 */
fun Context.calculateSha1Cert(): String {
    try {
        val signatures = packageManager
            .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            .signingInfo
            ?.signingCertificateHistory
            .orEmpty()

        if (signatures.size > 0) {
            val signature = signatures[0]
            val digest = MessageDigest.getInstance("SHA-1")
            digest.update(signature.toByteArray())

            val rawCert = digest.digest()
            return bytesToHex(rawCert)
        }
    } catch (e: PackageManager.NameNotFoundException) {
        GALegacyLogger.e(e, "Error while getting SHA1 signature : ")
    } catch (e: NoSuchAlgorithmException) {
        GALegacyLogger.e(e, "No SHA1 signature :")
    }
    return ""
}

/**
 * Each byte is masked to 0..255 and split into its high and low nibbles, so 0xAB becomes 171 and
 * then 'a','b'. The output is lowercase and twice the input length.
 */
private fun bytesToHex(bytes: ByteArray): String {
    val hexArray = "0123456789ABCDEF".lowercase(Locale.ROOT).toCharArray()
    val hexChars = CharArray(bytes.size * 2)
    for (j in bytes.indices) {
        val v: Int = bytes[j].toInt() and 0xFF
        hexChars[j * 2] = hexArray[v ushr 4]
        hexChars[j * 2 + 1] = hexArray[v and 0x0F]
    }
    return String(hexChars)
}
