/*
 * Hosts a WebView that shows a map page and links it with native code both ways. Back presses and
 * theme changes are sent to the page as JavaScript calls on window.__dalrevio__. The page can call
 * back through the object registered as androidWebView. mapWebView is set in onCreate, and the
 * safe calls make runJavascript do nothing before then.
 */
package eu.dalrevio.powietrzewopolu

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import eu.dalrevio.powietrzewopolu.webview.WebViewInterface

const val MAP_URL = "https://map-app.example/city/#key=YOUR_MAP_KEY"

class MainActivity : AppCompatActivity() {
    private var mapWebView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nativeControlsSetup()
        setContentView(R.layout.activity_main)

        createWebView()
    }

    /**
     * super is not called, so a back press never closes the activity. It only asks the page to
     * hide its sidebar, and backButtonPressed is the method that calls finish.
     */
    override fun onBackPressed() {
        runJavascript(
            """
                window.__dalrevio__.hideSideBar();
                """.trimIndent()
        )
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        // Masking uiMode keeps only the night bits, so NIGHT_NO and an undefined mode both become
        // "light".
        val theme = when (configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> "dark"
            else -> "light"
        }
        runJavascript(
            """
                window.__dalrevio__.changeThemeTo('$theme');
                """.trimIndent()
        )
    }

    fun backButtonPressed() {
        finish()
    }

    private fun nativeControlsSetup() {
        supportActionBar?.hide()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = 0x08000000
        }
    }

    private fun createWebView() {
        mapWebView = findViewById(R.id.map_web_view)
        mapWebView?.apply {
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            loadUrl(MAP_URL)
            addJavascriptInterface(WebViewInterface(this@MainActivity), "androidWebView")
        }
    }

    private fun runJavascript(js: String) {
        // Wrap the code in an immediately invoked function
        val finalJs = "(function () { $js })();"
        // evaluateJavascript exists only from KitKat, so older versions run the wrapped script by
        // loading a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mapWebView?.evaluateJavascript(finalJs, null)
        } else {
            mapWebView?.loadUrl("javascript:$finalJs")
        }
    }
}
