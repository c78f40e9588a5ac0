/*
 * Robolectric tests for InfoActivity check which logo drawable shows in day and night mode, that
 * the action bar is hidden, and that two buttons open addresses in a browser.
 */
package eu.dalrevio.powietrzewopolu

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class InfoActivityTest {
    private val activity = Robolectric.buildActivity(InfoActivity::class.java).setup().get()
    /**
     * Reads back the resource id the logo drawable was created from, so the tests compare resource
     * ids rather than images.
     */
    private fun logo() = shadowOf(activity.findViewById<android.widget.ImageView>(R.id.dalrevio_logo).drawable).createdFromResId

    @Test
    fun dayShowsTheLogo() {
        assertEquals(R.drawable.ic_dalrevio_logo, logo())
        assertFalse(activity.supportActionBar!!.isShowing)
    }

    @Test
    @Config(qualifiers = "night")
    fun nightShowsTheMonoLogo() = assertEquals(R.drawable.ic_dalrevio_logo_mono, logo())

    @Test
    fun linksOpenInABrowser() {
        for ((button, url) in listOf(
            R.id.bip_button to "https://www.bip.example/",
            R.id.declaration_button to "https://docs.example/accessibility_declaration.pdf"
        )) {
            activity.findViewById<android.view.View>(button).performClick()
            // Taking the next started intent removes it, so the second loop pass checks its own
            // button's intent and not the first one's.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(android.content.Intent.ACTION_VIEW to url, intent.action to intent.dataString)
        }
    }
}
