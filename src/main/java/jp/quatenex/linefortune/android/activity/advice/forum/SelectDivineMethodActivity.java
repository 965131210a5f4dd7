/*
 * Lists the forum service methods passed in the intent and returns the one the user taps. onCreate
 * builds the adapter over the list and wires up the title bar and list. onItemClick logs the
 * choice, sets it as a RESULT_OK result and finishes. The left title item finishes without setting
 * a result. The information button opens a dialog describing all the methods.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.adapter.SelectDivineMethodAdapter;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.advice.forum.DivineMethodDetailDialogFragment;
import jp.quatenex.linefortune.android.model.LFForumServiceMethod;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;

public class SelectDivineMethodActivity extends BaseActivity implements OnClickListener, OnItemClickListener {

	private SelectDivineMethodAdapter mAdapter;
	/**
	 * The same list backs both the adapter and the details dialog.
	 */
	private ArrayList<LFForumServiceMethod> mMethods;

	@Override
	public void onClick(View v) {
		GA.trackEvent(this, Category.CANCEL, Action.TAP);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_divine_method);

		ButterKnife.inject(this);

		// The caller must put an ArrayList of methods under this key.
		mMethods = (ArrayList<LFForumServiceMethod>) getIntent().getSerializableExtra("forum_service_method_list");
		mAdapter = new SelectDivineMethodAdapter(this, mMethods);

		// Looked up directly, because this class has no injected fields.
		ActivityTitleView activityTitleView = ButterKnife.findById(this, R.id.select_divine_method_activity_title);
		activityTitleView.setOnLeftItemClickListener(this);

		ListView listView = ButterKnife.findById(this, R.id.list_view);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void reloadContent() {
	}

	public void onInformationClick(View view) {
		GA.trackEvent(this, Category.DESCRIBE_METHOD, Action.TAP);
		DivineMethodDetailDialogFragment dialog = DivineMethodDetailDialogFragment.newInstance(mMethods);
		FragmentUtils.showDialog(getSupportFragmentManager(), dialog);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped position indexes the adapter, so the result is the method shown in that row.
		LFForumServiceMethod selectedMethod = mAdapter.getItem(position);
		GA.trackEventWithLabel(this, Category.SELECT_METHOD, Action.TAP, selectedMethod.name);
		Intent intent = new Intent();
		intent.putExtra("forum_service_method", selectedMethod);
		// The caller reads the chosen method back under the forum_service_method key.
		setResult(RESULT_OK, intent);
		finish();
	}

}
