/*
 * Shows the entries a user has liked by placing a LikedEntryListFragment in the activity's
 * fragment frame, with the title bar's left item bound to this activity. The fragment is created
 * once in onCreate and kept so that reloadContent can pass reload requests on to it.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.fragment.advice.forum.entry.LikedEntryListFragment;
import jp.quatenex.linefortune.android.view.ActivityTitleView;

public class LikedForumEntryActivity extends BaseActivity {
	private LikedEntryListFragment mEntryFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_liked_entries);
		ButterKnife.inject(this);

		ActivityTitleView activityTitleView = ButterKnife.findById(this, R.id.liked_entries_title_view);
		activityTitleView.setLeftActivity(this);

		mEntryFragment = new LikedEntryListFragment();

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.entries_fragment_frame, mEntryFragment);
		transaction.commit();
	}

	@Override
	public void reloadContent() {
		// Forwards to the fragment created in onCreate, so this relies on onCreate having run
		// first.
		mEntryFragment.reloadByListSession();
	}
}
