/*
 * Shows an expert's reviews in a pager, identified either by a serialized profile or by an expert
 * id passed in the intent. onInitView binds the profile header from the intent and tracks the page
 * view. bindViews then loads the full profile through the state controller, fills the header and
 * builds the category pages from it. The companion builds the two kinds of intent.
 */
package jp.quatenex.linefortune.android.page.review

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import analytics.Analytics
import analytics.AnalyticsPage
import app.dao.WelreNoDao
import app.databinding.SelriRoBindingBase
import app.expert.ReviewCategoryPagerAdapter
import app.expert.TalkExpertReviewCategoryFragment
import app.loadstate.StateController
import app.loadstate.loadStrategy
import app.page.ViewPagerBaseActivity
import app.ui.dimen.BindingInflater
import viewstate.ViewSwitchController
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkSelriRo

class TalkExpertReviewActivity : ViewPagerBaseActivity() {

    private val layoutResId = R.layout.activity_talk_expert_review

    private var profileFragment: SelriRoBindingBase? = null

    private val rootLayout: ViewGroup by lazy { findViewById(R.id.root) }

    private val pagerAdapter = ReviewCategoryPagerAdapter(TalkExpertReviewCategoryFragment::class.java)

    override val layoutId: Int
        get() = layoutResId

    override fun bindViews(controller: StateController, loadViewGroup: ViewSwitchController) {
        // On success, the loaded profile refreshes the header binding and then supplies the
        // pager's category pages.
        controller.loadStrategy({ loadSelriRo() }) { profile ->
            applyProfile(profile)
            pagerAdapterFactory.buildCategories(profile)
        }
    }

    private fun applyProfile(profile: TalkSelriRo) {
        profileFragment?.setSelriRo(profile)
    }

    override val pagerAdapterFactory: ReviewCategoryPagerAdapter
        get() = pagerAdapter

    /**
     * Returns 0 when the intent carries a profile rather than an id; 0 is treated as having no id.
     */
    private fun getExpertIdArg(): Long = intent.getLongExtra(ARG_EXPERT_ID, 0L)

    private fun getSelriRoArg(): TalkSelriRo? =
        intent.getSerializableExtra(ARG_EXPERT_PROFILE) as? TalkSelriRo

    override fun onInitView() {
        super.onInitView()

        // The binding may be null, in which case no header is shown and applyProfile does nothing.
        profileFragment =
            (BindingInflater.bind(this, rootLayout) as SelriRoBindingBase?)?.apply {
                setSelriRo(getSelriRoArg())
                titleBinding.setFirstClick { onBackPressed() }
            }

        // For example, a profile with id 42 is tracked as "42", while an id-only intent with id 0
        // is tracked with null.
        val expertId = getSelriRoArg()?.id ?: getExpertIdArg()
        Analytics.track(AnalyticsPage.TALK_EXPERT_REVIEW, expertId.takeIf { it != 0L }?.toString())
    }

    /**
     * The intent's profile takes priority, and the DAO is asked only when it is absent. If neither
     * extra was set, the lookup is made with id 0.
     */
    private suspend fun loadSelriRo() =
        getSelriRoArg() ?: WelreNoDao.getSelriRoById(getExpertIdArg())

    companion object {

        private const val ARG_EXPERT_ID = "ARG_EXPERT_ID"

        private const val ARG_EXPERT_PROFILE = "ARG_EXPERT_PROFILE"

        fun startWithExpertId(context: Context, expertId: Long) {
            context.startActivity(createIntentWithId(context, expertId))
        }

        @JvmStatic
        fun startWithProfile(context: Context, profile: TalkSelriRo?) {
            context.startActivity(createIntentWithProfile(context, profile))
        }

        fun createIntentWithId(context: Context, expertId: Long): Intent {
            return Intent(context, TalkExpertReviewActivity::class.java).apply {
                putExtra(ARG_EXPERT_ID, expertId)
            }
        }

        // A null profile leaves getSelriRoArg returning null, so loading falls back to the id
        // extra, which is then 0.
        fun createIntentWithProfile(context: Context, profile: TalkSelriRo?): Intent {
            return Intent(context, TalkExpertReviewActivity::class.java).apply {
                putExtra(ARG_EXPERT_PROFILE, profile)
            }
        }
    }
}
