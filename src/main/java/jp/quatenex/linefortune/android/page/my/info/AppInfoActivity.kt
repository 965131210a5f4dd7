/*
 * Builds the app information screen by attaching a click action to each row of the activity_info
 * layout inside initialize. The rows open help, terms, privacy, open-source licenses, an external
 * follow link, and an in-app account deletion page. The view fields are resolved lazily, so they
 * must first be read only after the layout from layoutId is in place. Beta builds also reveal two
 * developer entries that are otherwise left as the layout defines them.
 */
package jp.quatenex.linefortune.android.page.my.info

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.buildinfo.BuildPhase
import app.bo.LanBO
import app.ext.startActivityOfClass
import app.ui.dimen.DevTools
import app.view.makeVisible
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.page.web.SimpleWebViewActivity
import viewstate.BaseViewActivity

class AppInfoActivity : BaseViewActivity() {
    companion object {
        /**
         * Starts the screen with no extras, so any caller that has a Context can open it.
         */
        fun launch(context: Context) {
            context.startActivityOfClass(AppInfoActivity::class.java)
        }
    }

    override val layoutId = R.layout.activity_info

    /**
     * Each lookup runs once, on first access, and its result is cached; reading one before the
     * layout is inflated would cache a missing view.
     */
    private val backButton by lazy { findViewById<ImageView>(R.id.iv_back_btn) }
    private val versionText by lazy { findViewById<TextView>(R.id.tv_version) }
    private val helpButton by lazy { findViewById<ViewGroup>(R.id.rl_help_btn) }
    private val termsButton by lazy { findViewById<ViewGroup>(R.id.rl_terms_btn) }
    private val privacyButton by lazy { findViewById<ViewGroup>(R.id.rl_privacy_btn) }
    private val licenseButton by lazy { findViewById<ViewGroup>(R.id.rl_license_btn) }
    private val lineFollowButton by lazy { findViewById<ViewGroup>(R.id.rl_line_follow_btn) }
    private val deleteAccountButton by lazy { findViewById<ViewGroup>(R.id.rl_delete_account_btn) }

    /**
     * These two views are made visible and clickable only in beta builds; otherwise nothing
     * touches them.
     */
    private val devToolsText by lazy { findViewById<TextView>(R.id.tv_dev_tools) }
    private val pageMapText by lazy { findViewById<TextView>(R.id.tv_page_map) }

    override fun initialize(instanceState: Bundle?) {
        backButton.setOnClickListener { finish() }
        // The version label comes from a string literal, so changing the displayed version means
        // editing this line.
        versionText.text = "7.6.0"
        helpButton.setOnClickListener { LanBO.openHelp() }
        termsButton.setOnClickListener { LanBO.openTerms(this) }
        privacyButton.setOnClickListener { LanBO.openPrivacy(this) }
        // The title is set on the class before the license activity is started, so that the screen
        // being launched can pick it up when it opens.
        licenseButton.setOnClickListener {
            OssLicensesMenuActivity.setActivityTitle(getString(R.string.aboutservice_button_license))
            startActivity(Intent(this, OssLicensesMenuActivity::class.java))
        }
        // Any app that handles ACTION_VIEW opens this URL outside the app, unlike the
        // delete-account page, which stays in an in-app web view.
        lineFollowButton.setOnClickListener {
            val url = getString(R.string.line_follow_url)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        deleteAccountButton.setOnClickListener {
            val url = getString(R.string.delete_account_url)
            SimpleWebViewActivity.startWithTitle(this, R.string.aboutservice_button_deleteaccount, url)
        }


        if (BuildPhase.isBeta) {
            devToolsText.makeVisible()
            devToolsText.setOnClickListener { DevTools.openDevTools(this) }
            pageMapText.makeVisible()
            pageMapText.setOnClickListener { DevTools.openPageMap(this) }
        }
    }
}
