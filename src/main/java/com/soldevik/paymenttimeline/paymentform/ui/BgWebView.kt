/*
 * Hosts a WebView inside Compose that loads the given url with JavaScript on, sends the page's
 * file-input requests to the system content picker, and passes links matching the override rules
 * to the caller instead of loading them. The WebView's pending file callback lives in remembered
 * state: onShowFileChooser stores it and launches the picker, and the picker result answers it and
 * clears it.
 */
package com.soldevik.paymenttimeline.paymentform.ui

import android.net.Uri
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun BgWebView(
    modifier: Modifier = Modifier,
    url: String,
    urlsToOverride: Set<UrlToOverride>,
    onUrlOverriden: (String) -> Unit
) {
    // Holds the file callback that the WebView is waiting on between a chooser request and the
    // picker result; it is null when nothing is pending.
    var uploader by remember {
        mutableStateOf<ValueCallback<Array<Uri>>?>(null)
    }
    // GetContent returns one Uri, or null when the user cancels; listOfNotNull turns that null
    // into an empty array, so the page still gets an answer.
    val filePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri ->
        uploader?.onReceiveValue(listOfNotNull(uri).toTypedArray())
        // Cleared so that a later chooser request doesn't answer a callback that has already been
        // used.
        uploader = null
    }

    AndroidView(
        modifier = modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                // The factory runs once, so changes to url, urlsToOverride or onUrlOverriden after
                // the first composition never reach this WebView.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Replaces the WebView's own user agent with the platform's default HTTP agent
                // string.
                settings.userAgentString = System.getProperty("http.agent")
                settings.javaScriptEnabled = true

                webChromeClient = object : WebChromeClient() {
                    override fun onShowFileChooser(
                        webView: WebView,
                        filePathCallback: ValueCallback<Array<Uri>>,
                        fileChooserParams: FileChooserParams?
                    ): Boolean {
                        // Cancel any pending chooser request before starting a new one
                        uploader?.onReceiveValue(null)
                        uploader = filePathCallback
                        filePickerLauncher.launch("*/*")
                        // Returning true tells WebView that this code will answer
                        // filePathCallback.
                        return true
                    }
                }
                webViewClient = OverrideUrlLoadingWebViewClient(
                    urlsToOverride = urlsToOverride,
                    onUrlOverriden = onUrlOverriden
                )
                loadUrl(url)
            }
        }
    )
}
