/*
 * Builds a two-tab screen from the launching intent. onCreate sets the layout, injects mTabHost,
 * sets the title from "category_name", calls FragmentTabHost.setup with the content container and
 * then addTabs. The first tab lists items: it uses CpCategoryItemListFragment when a category id
 * is present and CpSubCategoryItemListFragment otherwise. The second tab lists entries for the
 * category key through CategoryEntryListFragment. Both tab indicators are CustomFontButtons styled
 * the same except for their background drawable.
 */
package jp.quatenex.linefortune.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TabHost;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.fragment.CpCategoryItemListFragment;
import jp.quatenex.linefortune.android.fragment.CpSubCategoryItemListFragment;
import jp.quatenex.linefortune.android.fragment.advice.forum.entry.CategoryEntryListFragment;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.CustomFontButton;

public class CategoryItemAndEntryListActivity extends BaseActivity {

	/**
	 * Assigned during ButterKnife.inject and null before that, so addTabs can run only after
	 * inject and after setup.
	 */
	FragmentTabHost mTabHost;
	
	/**
	 * Adds the item tab first and the entry tab second, so the item list is the first tab and the
	 * one shown on open. The newTabSpec tags are the fragments' class names; they must stay
	 * distinct because FragmentTabHost uses the tag to find each tab's fragment.
	 */
	private void addTabs() {
		Intent intent = getIntent();
		String categoryId = intent.getStringExtra("category_id");
		String subcategoryId = intent.getStringExtra("subcategory_id");
		String categoryKey = intent.getStringExtra("category_key");
		
		TabHost.TabSpec categoryItemListTab = mTabHost.newTabSpec("jp.quatenex.linefortune.android.fragment.CpCategoryItemListFragment");
		CustomFontButton categoryItemListTabIndicator = new CustomFontButton(this);
		categoryItemListTabIndicator.setText(getString(R.string.category_item_list_tab_indicator_title));
		// The size is in dp, so 13 scales with screen density but not with the user's font scale.
		categoryItemListTabIndicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
		categoryItemListTabIndicator.setBackgroundResource(R.drawable.tab1);
		// The colour state list lets the text colour follow the button's state, such as pressed or
		// selected.
		categoryItemListTabIndicator.setTextColor(getResources().getColorStateList(R.drawable.ep_text_color_list));
		categoryItemListTabIndicator.setGravity(Gravity.CENTER);
		categoryItemListTab.setIndicator(categoryItemListTabIndicator);
		Bundle categoryItemListTabArgs = new Bundle();
		// A category id shows the category's items, otherwise the subcategory's items are shown
		if (!TextUtils.isEmpty(categoryId)) {
			categoryItemListTabArgs.putString("category_id", categoryId);
			mTabHost.addTab(categoryItemListTab, CpCategoryItemListFragment.class, categoryItemListTabArgs);
		} else {
			// TextUtils.isEmpty counts both null and "" as missing, so an empty category_id also
			// leads here, and subcategory_id is passed even if that extra is absent.
			categoryItemListTabArgs.putString("subcategory_id", subcategoryId);
			mTabHost.addTab(categoryItemListTab, CpSubCategoryItemListFragment.class, categoryItemListTabArgs);
		}
		
		// The entry tab always gets category_key, whichever item fragment was chosen above.
		Bundle args = new Bundle();
		args.putString("category_key", categoryKey);
		TabHost.TabSpec categoryEntryListTab = mTabHost.newTabSpec("jp.quatenex.linefortune.android.fragment.advice.forum.entry.CategoryEntryListFragment");
		CustomFontButton categoryEntryListTabIndicator = new CustomFontButton(this);
		categoryEntryListTabIndicator.setText(getString(R.string.category_entry_list_tab_indicator_title));
		categoryEntryListTabIndicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
		categoryEntryListTabIndicator.setBackgroundResource(R.drawable.tab2);
		categoryEntryListTabIndicator.setTextColor(getResources().getColorStateList(R.drawable.ep_text_color_list));
		categoryEntryListTabIndicator.setGravity(Gravity.CENTER);
		categoryEntryListTab.setIndicator(categoryEntryListTabIndicator);
		mTabHost.addTab(categoryEntryListTab, CategoryEntryListFragment.class, args);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_category_item_and_entry_list);
		ButterKnife.inject(this);
		
		String title = getIntent().getStringExtra("category_name");
		
		ActivityTitleView titleView = ButterKnife.findById(this, R.id.activity_category_item_and_entry_list_title_view);
		titleView.setTitle(title);
		
		// Must come before addTabs: it gives the host the fragment manager and the container that
		// holds the selected tab's fragment.
		mTabHost.setup(this, getSupportFragmentManager(), R.id.activity_category_item_and_entry_list_tab_content);
		
		addTabs();
	}
	
	@Override
	public void reloadContent() {
	}
}
