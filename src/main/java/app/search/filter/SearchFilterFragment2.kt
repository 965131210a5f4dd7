/*
 * Builds a bottom-sheet search filter whose category section holds one group of toggle buttons per
 * top category, with each group's sub-category buttons wrapped into fixed-height rows by their
 * measured widths. onCreateView binds the layout to the activity-scoped SortOption and builds the
 * groups when the activity's view state reports the keyword view. It then copies price types,
 * applicant numbers and categories from the activity's current filter into the flags and toggles.
 * In each group, the top button and its sub-category buttons keep each other in sync through
 * checked-change listeners. On apply, SortOption calls back into collectCheckedCategories; on
 * dismiss it resets everything and clears the toggles.
 */
package app.search.filter

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.databinding.CategoryFilterBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticCategory
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItemApplicantsNumbers
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPriceTypes
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticSearchFilter
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticSubCategory
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory
import jp.quatenex.linefortune.android.page.search.SearchActivity
import jp.quatenex.linefortune.android.widget.viewholder.CategoryToggleButton
import app.ui.dimen.inflateForFragment
import app.ui.dimen.scaleInt
import app.ui.widget.ExpandableBottomSheetFragment

class SearchFilterFragment2 : ExpandableBottomSheetFragment() {
    /**
     * Scoped to the activity rather than to this fragment, so the flags and selected categories
     * live on the activity's SortOption and are shared with anything else in that activity asking
     * for it.
     */
    private val viewModel: SortOption by viewModels(ownerProducer = { requireActivity() })
    val searchActivity: SearchActivity by lazy { requireActivity() as SearchActivity }

    lateinit var binding: CategoryFilterBinding
    private val scrollY = MutableLiveData(0)
    /**
     * Pushes every vertical scroll offset of the bound NestedScrollView into scrollY, which
     * onCreateView hands to the binding as its category index.
     */
    private val scrollListener = NestedScrollView.OnScrollChangeListener {
        _: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int ->
        this.scrollY.value = scrollY
    }
    /**
     * Looked up from requireView(), so it can only be read after onCreateView has returned a view;
     * collectCheckedCategories walks it to find the groups.
     */
    private val filterLayout: ViewGroup by lazy { requireView().findViewById(R.id.ll_filter_item_layout) }

    // The first toggle met while checking a category is its own top category button, which is skipped
    private var ignoreFirstCheck = true

    val searchFilter: AuthenticSearchFilter get() = searchActivity.authenticFilter

    @Suppress("UNCHECKED_CAST")
    private fun getTopCategories(): List<AuthenticTopCategory>? {
        // Unchecked cast of the activity's loaded categories; null while nothing is loaded, in
        // which case refreshCategories adds no groups.
        return searchActivity.viewModel.categories.value as List<AuthenticTopCategory>?
    }

    private fun getCategoriesVisible(): Boolean? {
        return searchActivity.viewModel.viewState.value?.isKeywordView
    }

    /**
     * The top button gets no text here; its tag holds the category, which checkMatchingCategory
     * compares against the filter and collectCheckedCategories reads back.
     */
    private fun createTopCategoryButton(category: AuthenticTopCategory): CategoryToggleButton {
        val context = requireContext()
        return CategoryToggleButton(context).apply {
            enableAll()
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, scaleInt(32)
            ).apply { setMargins(0, 0, scaleInt(7), 0) }
            // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the button's natural
            // width, which addCategoryRows uses to decide row wrapping before layout.
            measure(0, 0)
            tag = category
        }
    }

    private fun createRowLayout(): LinearLayout {
        return LinearLayout(requireContext())
            .apply {
                layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scaleInt(40))
                orientation = LinearLayout.HORIZONTAL
            }
    }

    private fun createSubCategoryButton(category: AuthenticSubCategory): CategoryToggleButton {
        return createToggleButton(category.name).apply { tag = category }
    }

    private fun createToggleButton(text: String): CategoryToggleButton {
        val context = requireContext()
        return CategoryToggleButton(context).apply {
            setBackgroundResource(R.drawable.selector_filter_toggle_btn)
            this.text = text
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, scaleInt(32)
            ).apply { setMargins(0, 0, scaleInt(7), 0) }
            measure(0, 0)
        }
    }

    /**
     * Walks the view tree depth-first and activates every toggle whose tag equals one of the
     * filter's categories. It uses callOnClick rather than setChecked, so the button's click
     * handling runs as for a tap.
     */
    private fun checkMatchingCategory(view: View) {
        if (view is CategoryToggleButton) {
            if (searchFilter.categories?.any { category -> view.tag == category } == true) {
                view.callOnClick()
            }
        } else if (view is ViewGroup) {
            view.children.forEach { checkMatchingCategory(it) }
        }
    }

    private fun uncheckAll(view: View) {
        if (view is CategoryToggleButton) {
            view.setChecked(false)
        } else if (view is ViewGroup) {
            view.children.forEach { uncheckAll(it) }
        }
    }

    private fun applyPreselectedCategories() {
        binding.filterLayout.children.forEach { checkMatchingCategory(it) }
    }

    /**
     * Resets ignoreFirstCheck so the first toggle met is skipped, namely the top button at the
     * start of the first row. The result is true only if every sub-category button in the group is
     * checked. For example, with two sub buttons and one unchecked, the result is false, and the
     * sub button's listener unchecks the top button.
     */
    private fun areSubCategoriesChecked(view: View): Boolean {
        ignoreFirstCheck = true
        val categoryList = view.findViewById<ViewGroup>(R.id.ll_sub_category_list)
        return categoryList.children.all { row -> isAllChecked(row) }
    }

    /**
     * Views that are neither toggles nor groups count as checked, and a group with no children
     * yields true because all() is true on an empty sequence.
     */
    private fun isAllChecked(view: View): Boolean {
        if (view is CategoryToggleButton) {
            if (ignoreFirstCheck) {
                ignoreFirstCheck = false
                return true
            }
            return view.isChecked()

        } else if (view is ViewGroup) {
            return view.children.all { isAllChecked(it) }
        }
        return true
    }

    fun clearCategories() {
        binding.filterLayout.children.forEach { uncheckAll(it) }
    }

    /**
     * Applies to every toggle in the group's rows, including the top button itself.
     */
    fun setSubCategoriesChecked(view: View, checked: Boolean) {
        val categoryList = view.findViewById<ViewGroup>(R.id.ll_sub_category_list)
        categoryList.children.forEach { row -> setAllChecked(row, checked) }
    }

    /**
     * Does nothing while the category section is hidden, leaving selectedCategories as it was.
     * Otherwise it replaces selectedCategories with a new list, which is empty when nothing is
     * checked.
     */
    fun collectCheckedCategories() {
        if (getCategoriesVisible() != true) return
        val result = mutableListOf<AuthenticCategory>()
        rows@ for (row in this@SearchFilterFragment2.filterLayout.children) {
            // Every child of the filter layout must contain the sub-category list; the non-null
            // assertion throws otherwise, and the next line assumes every row is a ViewGroup.
            val categoryList = row.findViewById<ViewGroup>(R.id.ll_sub_category_list)!!
            for (categoryRow in categoryList.children) {
                val children = (categoryRow as ViewGroup).children
                for (it in children) {
                    if (it is CategoryToggleButton && it.isChecked()) {
                        val tag = it.tag
                        // A checked top category stands for its whole category
                        if (tag is AuthenticTopCategory) {
                            result.add(tag)
                            // Skips the remaining sub-categories of this group, so a fully
                            // selected group yields one top category instead of its parts.
                            continue@rows
                        }
                        result.add(tag as AuthenticSubCategory)
                    }
                }
            }
        }
        viewModel.selectedCategories = result
    }

    /**
     * Wraps buttons greedily. Each one costs its measured width plus the scaleInt(7) right margin,
     * against the screen width minus scaleInt(36). For example, with a width of 1000, a margin of
     * 20, a top button of 180 and three sub buttons of 300: remaining goes 800, 480, 160, then
     * -160. The third sub button therefore starts a new row with remaining 1000 - 320 = 680.
     */
    private fun addCategoryRows(categories: List<AuthenticTopCategory>) {
        categories.forEach { category ->
            val subCategories = category.subCategories
            val allSubCategoryWidth =
                resources.displayMetrics.widthPixels - scaleInt(36)
            var row = createRowLayout()
            var remaining = allSubCategoryWidth
            // Inflated with a null root, so layout parameters set on the layout's root element are
            // not applied when it is added.
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.vh_search_filter_category, null)
            val componentRow = view as LinearLayout
            componentRow.findViewById<TextView>(R.id.tv_category_title).text = category.name
            componentRow.findViewById<ViewGroup>(R.id.ll_sub_category_list).addView(row)
            val button = createTopCategoryButton(category)
            remaining -= button.measuredWidth + scaleInt(7)
            row.addView(button)
            if (!subCategories.isNullOrEmpty()) {
                subCategories.forEach { subCategory ->
                    val subCategoryButton = createSubCategoryButton(subCategory)
                    remaining -= subCategoryButton.measuredWidth + scaleInt(7)
                    // Start a new row when the button no longer fits
                    if (remaining < 0) {
                        // The new row starts with this button, so its width and margin are taken
                        // from the full row width.
                        remaining = allSubCategoryWidth - (subCategoryButton.measuredWidth + scaleInt(7))
                        row = createRowLayout()
                        componentRow.findViewById<ViewGroup>(R.id.ll_sub_category_list).addView(row)
                    }
                    // Any sub-category change re-evaluates the whole group and checks the top
                    // button only when all of its sub-categories are checked.
                    subCategoryButton.setOnCheckedChangeListener(object :
                        CategoryToggleButton.OnCheckedChangeListener {
                        override fun onCheckedChanged(checked: Boolean) {
                            button.setChecked(areSubCategoriesChecked(componentRow))
                        }
                    })
                    row.addView(subCategoryButton)
                }
            }
            // Checking or unchecking the top button pushes that state to every toggle in its
            // group.
            button.setOnCheckedChangeListener(object : CategoryToggleButton.OnCheckedChangeListener {
                override fun onCheckedChanged(checked: Boolean) {
                    setSubCategoriesChecked(componentRow, checked)
                }
            })
            binding.secondRowLayout.addView(componentRow)
        }
    }

    private fun setAllChecked(view: View, checked: Boolean) {
        when (view) {
            is CategoryToggleButton -> view.setChecked(checked)
            is ViewGroup -> view.children.forEach { setAllChecked(it, checked) }
        }
    }

    /**
     * Only sets flags to true; flags stay false from their defaults or from the last reset.
     * Categories are applied last, and they need the buttons that refreshCategories has already
     * built in onCreateView.
     */
    private fun initFilterState() {
        searchFilter.priceTypes?.forEach {
            if (it === AuthenticItemPriceTypes.FREE) {
                viewModel.free.value = true
            } else if (it === AuthenticItemPriceTypes.PAID) {
                viewModel.paid.value = true
            }
        }
        searchFilter.applicantsNumbers?.forEach {
            if (it === AuthenticFortuneItemApplicantsNumbers.SINGLE) {
                viewModel.singleApplicant.value = true
            } else if (it === AuthenticFortuneItemApplicantsNumbers.COUPLE) {
                viewModel.couple.value = true
            }
        }
        applyPreselectedCategories()
    }

    /**
     * Gives the scroll view a taller fixed height when the category section is shown. The params
     * are assigned back, rather than only mutated, so the new height takes effect.
     */
    fun refreshCategories() {
        val params = binding.scrollView.layoutParams
        if (getCategoriesVisible() == true) {
            params.height = scaleInt(297)
            binding.secondRowLayout.visibility = View.VISIBLE
            getTopCategories()?.let { addCategoryRows(it) }
        } else {
            params.height = scaleInt(207)
            binding.secondRowLayout.visibility = View.GONE
        }
        binding.scrollView.layoutParams = params
    }

    /**
     * Order matters: refreshCategories must build the category buttons before initFilterState
     * looks for them to check.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateForFragment<CategoryFilterBinding>(inflater, R.layout.fr_search_filter, container).apply {
            setScrollListener(this@SearchFilterFragment2.scrollListener)
            setCategoryIndex(scrollY)
            setSortOption(viewModel)
            setOnClick {
                // apply locates this fragment from the root view to collect categories, so it runs
                // before dismiss.
                viewModel.apply(root)
                dismiss()
            }
        }
        refreshCategories()
        initFilterState()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super.onDismiss while the view still exists, because reset reaches
        // clearCategories through it.
        viewModel.reset(requireView())
        super.onDismiss(dialog)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
