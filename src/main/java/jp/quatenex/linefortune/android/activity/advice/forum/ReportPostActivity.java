/*
 * Lets the user pick a reason and report a forum post. onCreate reads the entry and post ids from
 * the intent and fetches the list of reasons, and onResponse wraps them in an adapter with nothing
 * selected. Choosing a row selects it and enables the title bar's right item. Clicking that item
 * sends the report with the chosen reason code, and success shows a dialog while failure shows an
 * error.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity.ThemeType;
import jp.quatenex.linefortune.android.adapter.ReportReasonAdapter;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment.AlertDialogClickListener;
import jp.quatenex.linefortune.android.model.LFReportReason;
import jp.quatenex.linefortune.android.model.result.SupportReportReasonListResult;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;
import jp.quatenex.linefortune.client.session.Session.ResponseListener;

public class ReportPostActivity extends BaseActivity implements OnClickListener, OnItemClickListener,
AlertDialogClickListener, ResponseListener {

	ListView mListView;
	ActivityTitleView mActivityTitleView;

	/**
	 * Both ids default to 0 when the intent lacks them.
	 */
	private int mPostId;
	private int mEntryId;

	private ReportReasonAdapter mAdapter;

	/**
	 * Kept so that reloadContent can run the reason request again.
	 */
	private Session mReasonSession;

	@Override
	public void onClick(View v) {
		LFReportReason reason = mAdapter.getSelectedItem();
		// Without a selection no request is sent.
		if (reason != null) {
			Session session = FortuneClient.addSupportReport(mEntryId, mPostId, reason.code);
			session.attachActivity((FragmentActivity)this);
			// ReportPostActivity$1 handles success by showing the report dialog, and
			// ReportPostActivity$2 handles failure by showing an error.
			session.executeWithErrorListener(new ReportPostActivity$1(this), new ReportPostActivity$2(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_post);

		ButterKnife.inject(this);

		Intent intent = getIntent();
		mEntryId = intent.getIntExtra("entry_id", 0);
		mPostId = intent.getIntExtra("post_id", 0);

		mActivityTitleView.setLeftActivity(this);
		mActivityTitleView.setOnRightItemClickListener(this);
		// The right item starts disabled, and onItemClick enables it once a reason is chosen.
		mActivityTitleView.disableRight();

		mListView.setOnItemClickListener(this);

		mReasonSession = FortuneClient.supportReportReasonList();
		mReasonSession.attachActivity((FragmentActivity)this);
		mReasonSession.setSilencer(ActivityElementsSilencer.create(this));
		mReasonSession.setThemeType(this, ThemeType.AF);
		mReasonSession.execute(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tapping the row that is already selected does nothing.
		if (!mAdapter.isSelected(position)) {
			mAdapter.selectPosition(position);
			mActivityTitleView.enableRight();
		}
	}

	@Override
	public void onNegativeButtonClick(DialogInterface dialog) {
		// Closing the alert dialog with its negative button ends this screen.
		finish();
	}


	@Override
	public void onPositiveButtonClick(DialogInterface dialog) {
	}

	@Override
	public void onResponse(Session session, Response response) {
		mAdapter = new ReportReasonAdapter(this,
				response.getResult(SupportReportReasonListResult.class).report_reasons);
		// Starts with no selection, which matches the disabled right item.
		mAdapter.setSelectionMode(true);
		mListView.setAdapter(mAdapter);
	}

	@Override
	public void reloadContent() {
		mReasonSession.execute(this);
	}
}
