/*
 * Lets the user complete the profile fields that a forum entry requires, then sends the edited
 * profile to the server. onCreate reads the ForumEntryPack from the "forum_entry_data" intent
 * extra and gives its profile and required params to the PrivateProfileEditFragment. A save tap
 * checks the fragment's current profile against the same required params, and only a complete
 * profile is sent through a Session. Success returns the profile to the caller under "member" with
 * RESULT_OK, while an error is shown and the screen stays open. Every click path relies on
 * onCreate having set both the fragment and the entry pack first.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.concern.ProfileRequireValidator;
import jp.quatenex.linefortune.android.fragment.PrivateProfileEditFragment;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.user.ForumEntryPack;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

public class AdviceProfileEditActivity extends BaseActivity implements
		View.OnClickListener, Session.ResponseListener, Session.ErrorResponseListener {

	/**
	 * Set by ButterKnife.inject in onCreate through the generated injector; both title-bar click
	 * listeners are attached to it.
	 */
	ActivityTitleView mActivityTitleView;

	// Data
	private PrivateProfileEditFragment mMemberProfileFragment;
	/**
	 * Read from the launching intent; its method.required_param drives both the validation on save
	 * and the hideFieldsBy call on the fragment.
	 */
	private ForumEntryPack mEntryPack;

	@Override
	public void reloadContent() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 2131428119:
			GA.trackEvent(this, Category.CANCEL, Action.TAP);
			finish();
			break;

		case R.id.right_button:
			GA.trackEvent(this, Category.SAVE, Action.TAP);

			// The check runs on the fragment's live profile, so edits made in the fragment are
			// validated without being copied back here first.
			ProfileRequireValidator validator = new ProfileRequireValidator(mMemberProfileFragment.getProfile(),
					mEntryPack.method.required_param);

			// An incomplete profile keeps the screen open: the missing params are emphasized, a
			// toast is shown and no request is sent.
			if (validator.hasMissingInfo()) {
				mMemberProfileFragment.emphasizeMissingParams(mEntryPack.method.required_param);
				Toast.makeText(this, getString(2131034854),
						Toast.LENGTH_SHORT).show();
			} else {
				Session session = FortuneClient
						.updateMemberProfile(mMemberProfileFragment.getProfile());
				// The activity is attached before execute, and this activity is passed as both the
				// response and the error listener.
				session.setActivity((FragmentActivity) this);
				session.execute(this, this);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903051);
		ButterKnife.inject(this);

		// If the extra is absent, mEntryPack is null and the next line throws, so callers must
		// always supply "forum_entry_data".
		mEntryPack = (ForumEntryPack) getIntent().getSerializableExtra(
				"forum_entry_data");

		if (mEntryPack.entryType.hidesTopBorder()) {
			findViewById(R.id.top_border).setVisibility(View.GONE);
		}

		mActivityTitleView.setOnLeftItemClickListener(this);
		mActivityTitleView.setOnRightItemClickListener(this);

		mMemberProfileFragment = (PrivateProfileEditFragment) getSupportFragmentManager()
				.findFragmentById(R.id.member_profile_fragment);
		mMemberProfileFragment.setProfile(mEntryPack.profile);
		// The required params of the entry's method are passed on so the fragment can decide which
		// fields to show.
		mMemberProfileFragment.hideFieldsBy(mEntryPack.method.required_param);

	}

	@Override
	public void onResponse(Session session, Response response) {
		Intent data = new Intent();
		// The result carries the profile as held by the fragment, not anything read from the
		// response.
		data.putExtra("member", mMemberProfileFragment.getProfile());
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onError(Session session, LFApiStatus apiStatus,
			VolleyError exception) {
		// Errors do not finish the activity, so the user can correct the profile and tap save
		// again.
		FortuneUtils.showError(this, apiStatus, exception);
	}
}
