package com.soldevik.login

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.util.Base64
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.soldevik.guestapp.features.reservations.list.ReservationsActivity
import com.soldevik.guestapp.features.router.RouterActivity
import com.soldevik.guestapp.start.AppStart
import com.soldevik.guestapp.start.DevicePlayServicesAvailable
import com.soldevik.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Signing in as a guest does: from the login screen (the mailed link, Google) and from the link in the mail. */
class LoginStartTest : AppStart() {

    /** The splash asked for its navigation before it listened, and about one signed-out start in four stayed on it. */
    @Test
    fun everySignedOutStartReachesTheLogin() {
        repeat(5) {
            val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
            try {
                assertEquals(LoginActivity::class.java.name, settle(splash.get(), 5)?.component?.className)
            } finally {
                splash.close()
            }
        }
    }

    /** The error screen names the guest's email (the warm-up cleared it as it chose the screen), and its button, shown
     * on a phone with a mail app, mails the guest a new link. */
    @Test
    fun aLinkTheStandInRefusesEndsOnTheSignInErrorWhichMailsTheGuestANewLink() {
        val mailApp = ComponentName("com.example.mail", "com.example.mail.Inbox")
        shadowOf(app.packageManager).addActivityIfNotPresent(mailApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_APP_EMAIL)
            addCategory(Intent.CATEGORY_DEFAULT)
        })
        val screen = openLink("guestapp://www.rentals.example/magic/0000", "refused-link")
        val mailed = backend.magicLink(GUEST)
        val shown = assertSignInError(screen)
        assertTrue(shown.toString(), app.getString(R.string.sign_in_error_description, GUEST) in shown)

        click(screen, app.getString(R.string.sign_in_error_button))
        val sent = app.getString(R.string.magic_link_result_new_email_sent)
        val after = settleUntil(screen) { sent in it }
        assertTrue(after.toString(), sent in after)
        assertNotEquals(mailed, backend.magicLink(GUEST))
    }

    /** The link's token can't be read from it (a trailing slash): that failure used to escape the warm-up, which kept
     * preparing the home for ever. */
    @Test
    fun aLinkWhoseTokenCannotBeReadEndsOnTheSignInErrorToo() { assertSignInError(openLink("guestapp://www.rentals.example/magic/0000/", "unreadable-link")) }

    @Test
    @Config(shadows = [DevicePlayServicesAvailable::class])
    fun googleSignsTheGuestInWithTheAccountsIdToken() {
        val login = openLoginMethods("google")
        val signIn = continueWithGoogle(login)
        val payload = Base64.encodeToString("""{"email":"$GUEST","aud":"guest-app.apps.example"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        // Google's screen answers with the account it signed in (GoogleSignInAccount's JSON form, as Google keeps it)
        val account = GoogleSignInAccount.zab("""{"email":"$GUEST","tokenId":"eyJhbGciOiJSUzI1NiJ9.$payload.c2ln","expirationTime":"4102444800","obfuscatedIdentifier":"1","grantedScopes":[]}""")
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))

        // signed in, the guest's stays are listed to pick from
        assertEquals(ReservationsActivity::class.java.name, settle(login)?.component?.className)
    }

    @Test
    @Config(shadows = [DevicePlayServicesAvailable::class])
    fun aGoogleSignInWithoutAnAccountShowsTheGenericErrorSlate() {
        val login = openLoginMethods("google-failed")
        shadowOf(login).receiveResult(continueWithGoogle(login), Activity.RESULT_OK, Intent())

        val title = app.getString(R.string.error_slate_title)
        val shown = settleUntil(login) { title in it }
        snap(login, "google-failed-error-slate")

        assertTrue(shown.toString(), title in shown && app.getString(R.string.error_slate_description) in shown)
    }

    /** Signed out, from the launcher past the welcome and the walkthrough to the login methods; returns login. */
    private fun openLoginMethods(name: String): Activity {
        val login = follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, name)
        click(login, app.getString(R.string.login_welcome_manage_booking))
        settleUntil(login) { app.getString(R.string.walkthrough_skip_button_text) in it }
        click(login, app.getString(R.string.walkthrough_skip_button_text))
        settleUntil(login) { app.getString(R.string.login_methods_email_address) in it }
        return login
    }

    /** The guest asks the login screen for a sign-in link, then opens [link] from the mail; returns the screen reached. */
    private fun openLink(link: String, name: String): Activity {
        val login = openLoginMethods(name)
        semanticsNodes(login.window.decorView).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(GUEST))
        click(login, app.getString(R.string.login_methods_continue))
        settleUntil(login) { app.getString(R.string.magic_link_result_check_your_email) in it }
        return follow(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(app, RouterActivity::class.java.name), name)
    }

    private fun assertSignInError(screen: Activity): List<String> {
        val title = app.getString(R.string.sign_in_error_title)
        val shown = settleUntil(screen) { title in it }
        snap(screen, "sign-in-error")
        assertTrue(shown.toString(), title in shown)
        return shown
    }

    /** Taps "Continue with Google" and its dialog's confirm; returns the intent of Google's sign-in screen. */
    private fun continueWithGoogle(login: Activity): Intent {
        val google = app.getString(R.string.login_methods_login_with_google)
        settleUntil(login) { google in it }
        click(login, google)
        val confirm = app.getString(R.string.login_methods_privacy_confirm_text)
        // the dialog is a window of its own over the activity's
        fun dialogConfirm() = (windowRoots() - login.window.decorView)
            .flatMap { semanticsNodes(it, merged = true) }
            .firstOrNull { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == confirm } == true }
        val tap = generateSequence { settle(login, 1); dialogConfirm() }.take(10).firstNotNullOf { it }
        tap.config[SemanticsActions.OnClick].action!!()
        return settle(login)!!
    }
}
