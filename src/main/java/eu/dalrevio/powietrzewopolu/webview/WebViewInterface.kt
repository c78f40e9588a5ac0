/*
 * Lets the map page's JavaScript drive the hosting MainActivity: a back press is handed to the
 * activity, and an info press opens InfoActivity.
 */
package eu.dalrevio.powietrzewopolu.webview

import android.content.Intent
import android.webkit.JavascriptInterface

import eu.dalrevio.powietrzewopolu.InfoActivity
import eu.dalrevio.powietrzewopolu.MainActivity

/** Registered on the map WebView as androidWebView; the page calls these. */
class WebViewInterface(private val activity: MainActivity) {
    /**
     * Without this annotation the page could not call the method.
     */
    @JavascriptInterface
    fun backButtonPressed() {
        activity.backButtonPressed()
    }

    @JavascriptInterface
    fun infoButtonPressed() {
        activity.startActivity(Intent(activity, InfoActivity::class.java))
    }
}
