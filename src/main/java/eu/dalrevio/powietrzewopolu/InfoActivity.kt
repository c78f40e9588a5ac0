/*
 * Shows an info screen without an action bar, switches the logo to a monochrome drawable in night
 * mode, and makes two text views open fixed web addresses in another app. onCreate must call
 * setContentView before the logo and button setup, because both find their views by id in that
 * layout.
 */
package eu.dalrevio.powietrzewopolu

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

class InfoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_info)
        changeDalrevioLogoColor()
        configureButtons()
    }

    private fun changeDalrevioLogoColor() {
        val nightModeFlags = resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        val dalrevioLogo = findViewById<ImageView>(R.id.dalrevio_logo)
        // Only the night case is handled, so in any other mode the logo set by the layout stays.
        when (nightModeFlags) {
            Configuration.UI_MODE_NIGHT_YES ->
                dalrevioLogo.setImageResource(R.drawable.ic_dalrevio_logo_mono)
        }
    }

    private fun configureButtons() {
        findViewById<TextView>(R.id.bip_button).apply {
            setOnClickListener {
                openBrowser("https://www.bip.example/")
            }
        }

        findViewById<TextView>(R.id.declaration_button).apply {
            setOnClickListener {
                openBrowser("https://docs.example/accessibility_declaration.pdf")
            }
        }
    }

    private fun openBrowser(url: String) {
        // ACTION_VIEW with the parsed URI lets the system choose which installed app shows the
        // page.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(browserIntent)
    }
}
