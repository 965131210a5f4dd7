/*
 * Lists the subcategories of one parent category and pages through them with a PageableSession
 * that is handed to AutoPageableListView. Each page response appends rows to
 * SubCategoryListAdapter. The first page also puts a synthetic entry for the whole parent category
 * in front of the subcategories and sets the title bar from the parent's name. Tapping a row opens
 * CategoryItemAndEntryListActivity for either the parent category or the chosen subcategory, and
 * the extra key differs between the two cases.
 */
package jp.quatenex.linefortune.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import jp.quatenex.linefortune.android.LFIntent.TransitionType;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.adapter.SubCategoryListAdapter;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.EventLabel;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFSubcategory;
import jp.quatenex.linefortune.android.model.result.CpCategorySubcategoryListResult;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.AutoPageableListView;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;
import jp.quatenex.linefortune.client.session.Session.ResponseListener;

public class SubCategoryListActivity extends BaseActivity implements AdapterView.OnItemClickListener, ResponseListener {
	@InjectView(R.id.activiy_pageable_list_view)
	AutoPageableListView mListView;
	@InjectView(R.id.view_title_bar)
	ActivityTitleView mActivityTitleView;
	private PageableSession mSession;
	private SubCategoryListAdapter mAdapter;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subcategory_list);
		ButterKnife.inject(this);
		String parentCategoryId = getIntent().getStringExtra("parent_category_id");
		mSession = FortuneClient.cpSubCategoryList(parentCategoryId);
		mSession.attachActivity(this);
		mSession.setSilencer(ActivityElementsSilencer.createWithContentId(this,
				R.id.activity_subcategory_list_categories));
		mSession.registerLifecycle(this);
		
		mAdapter = new SubCategoryListAdapter(this);
		// The list view is handed the session along with the adapter. Only the first request is
		// issued explicitly, at the end of onCreate.
		mListView.setAdapterAndSession(mAdapter, mSession);
		mListView.setDivider(getResources().getDrawable(R.drawable.list_divider));
		mListView.setOnItemClickListener(this);
		mSession.request(this);
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		LFSubcategory sc = mAdapter.getItem(position);
		GA.trackEventWithLabel(this, Category.SUB_CATEGORY, Action.TAP, sc.name);

		Intent intent = new Intent(this, CategoryItemAndEntryListActivity.class);
		// Position 0 is the parent entry that onResponse adds on the first page. So it is sent as
		// category_id with a category label, while every other row is a real subcategory sent as
		// subcategory_id.
		if (position == 0) {
			EasyTrackerUtils.sendEvent(
					"category_list",
					"click",
					EventLabel.categoryLabel(sc.id));
			intent.putExtra("category_id", sc.id);
		} else {
			EasyTrackerUtils.sendEvent(
					"category_list",
					"click",
					EventLabel.subcategoryLabel(sc.id));
			intent.putExtra("subcategory_id", sc.id);
		}
		intent.putExtra("category_name", sc.name);
		intent.putExtra("category_key", sc.category_key);
		startActivityForResult(intent, TransitionType.SLIDE);
	}

	@Override
	public void onResponse(final Session session, final Response response) {
		CpCategorySubcategoryListResult result = response.getResult(CpCategorySubcategoryListResult.class);
		// This checks the activity's own session rather than the session argument. On the first
		// page the parent entry is added before the subcategories so that it lands at position 0.
		// For example, a parent with two subcategories yields three rows, and row 0 is the
		// formatted all-categories entry.
		if (mSession.isFirstPage()) {
			LFSubcategory parent = new LFSubcategory();
			parent.id = result.parent_category.id;
			parent.name = getString(R.string.activity_subcategory_list_all_categories_format, result.parent_category.name);
			parent.category_key = result.parent_category.category_key;
			mAdapter.add(parent);

			mActivityTitleView.setTitle(result.parent_category.name);
		}
		for (LFSubcategory subcategory : result.subcategories) {
			mAdapter.add(subcategory);
		}
	}

	@Override
	public void reloadContent() {
		// The same session and adapter are reused, and the adapter is not cleared in this method.
		mSession.request(this);
	}

}
