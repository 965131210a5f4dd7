/*
 * Provides the privacy policy screen by giving BaseViewActivity only a layout resource.
 */
package jp.quatenex.linefortune.android.page.my

import jp.quatenex.linefortune.android.R
import viewstate.BaseViewActivity

/**
 * プライバシーポリシー画面
 */
class PrivacyPolicyActivity : BaseViewActivity() {
    override val layoutId = R.layout.activity_privacy_policy

    companion object
}
