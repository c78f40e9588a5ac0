/*
 * Robolectric tests for MainActivity and its map WebView share one set-up activity and the bridge
 * object registered as androidWebView, which they call directly as the page would. They check the
 * loaded page and window styling, that back presses are passed to the page as script, and that
 * theme changes reach the page.
 */
package eu.dalrevio.powietrzewopolu

import eu.dalrevio.powietrzewopolu.webview.WebViewInterface
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val map = activity.findViewById<android.webkit.WebView>(R.id.map_web_view)
    private val webView = shadowOf(map)
    private val page = webView.getJavascriptInterface("androidWebView") as WebViewInterface

    @Test
    fun opensTheMap() {
        assertEquals(MAP_URL, webView.lastLoadedUrl)
        assertTrue(map.settings.javaScriptEnabled && webView.webViewClient != null)
        assertFalse(activity.supportActionBar!!.isShowing)
        assertEquals(0x08000000, activity.window.navigationBarColor)
    }

    @Test
    fun backOnlyHidesTheSideBar() {
        activity.onBackPressed()
        assertTrue(webView.lastEvaluatedJavascript.contains("__dalrevio__.hideSideBar()"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun pageButtonsFinishOrOpenInfo() {
        page.infoButtonPressed()
        assertEquals(InfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        page.backButtonPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun nightModeChangeSwitchesThePageTheme() {
        for ((qualifier, theme) in listOf("+night" to "dark", "+notnight" to "light")) {
            // Setting the qualifiers and then calling configurationChange replays a night-mode
            // switch on the same activity, so each loop pass must find its own theme in the most
            // recently evaluated script.
            RuntimeEnvironment.setQualifiers(qualifier)
            controller.configurationChange()
            assertTrue(webView.lastEvaluatedJavascript.contains("changeThemeTo('$theme')"))
        }
    }
}
