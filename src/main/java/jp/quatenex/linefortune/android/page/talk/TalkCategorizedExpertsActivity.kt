/*
 * Shows experts grouped by category in a view pager, where a subclass supplies the pager adapter
 * through createPagerAdapter and every read of pagerAdapterFactory calls it again. onInitView
 * binds the tab layout into the container and sends each page change to the view model as a
 * category selection. Whenever the view model's categories emit, the category id passed in the
 * intent is selected.
 */
package jp.quatenex.linefortune.android.page.talk

import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import app.databinding.ExpertTabBinding
import app.page.ViewPagerBaseActivity
import app.talk.profile.CategorizedExpertsSection
import app.talk.profile.TalkExpertCategoryViewModel
import app.ui.dimen.bindToComponent as bind
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertGrade
import pager2.PagerStrategy

abstract class TalkCategorizedExpertsActivity : ViewPagerBaseActivity() {
    override val layoutId: Int = R.layout.activity_talk_categorized_experts

    private val viewModel by viewModels<TalkExpertCategoryViewModel>()
    /**
     * Intent extras are read lazily on first use: a missing CATEGORY_ID gives 0 and a missing flag
     * gives false. The grade is null when it is absent or not a TalkExpertGrade.
     */
    private val categoryId by lazy { intent.getLongExtra("CATEGORY_ID", 0L) }
    private val premium by lazy { intent.getBooleanExtra("AVAILABLE_FOR_RESERVATION", false) }
    private val grade by lazy { intent.getSerializableExtra("ARG_PARAM_GRADE") as? TalkExpertGrade }
    private val titleView by lazy { findViewById<TextView>(R.id.tv_title) }
    private val container by lazy { findViewById<FrameLayout>(R.id.container) }

    companion object {}

    abstract fun createPagerAdapter(): CategorizedExpertsSection

    override val pagerAdapterFactory: PagerStrategy<*>
        get() = createPagerAdapter()

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        titleView.text = title
    }

    override fun onInitView() {
        super.onInitView()
        // bind can return null, and then none of the setters below run.
        bind<ExpertTabBinding>(container)?.run {
            setGradeMapper(viewModel)
            setFragmentManager(supportFragmentManager)
            setPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    selectCategoryAt(position)
                }
            })
            setGradeListener(createPagerAdapter())
            setExpertSelector { onBackPressed() }
            setPremiumFlag(this@TalkCategorizedExpertsActivity.premium)
            setExpertGrade(grade)
        }

        // This runs on every emission, so each refreshed category list selects the intent's
        // category again, not the last one the user paged to.
        viewModel.categories.observe(this) {
            selectCategory(categoryId)
        }
    }

    private fun selectCategory(categoryId: Long?) {
        viewModel.selectCategory(id = categoryId)
    }

    /**
     * The pager position is mapped to a category id by the view model before it is selected.
     */
    private fun selectCategoryAt(position: Int) {
        viewModel.selectCategory(id = viewModel.getCategoryId(position))
    }
}
