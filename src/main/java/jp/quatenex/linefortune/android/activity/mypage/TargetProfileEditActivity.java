/*
 * Edits one saved target profile, or creates a new one, and saves it to the server before updating
 * the local list. onCreate reads a list index and an optional LFRequiredParam from the Intent. It
 * fills PrivateProfileEditFragment and the relationship label, and hides fields that are not
 * required. The title bar's right item calls onClick, which validates and sends
 * updateTargetMemberProfile with this activity as both listeners. onResponse then writes the
 * profile into LocalTargetProfileListManager and finishes with RESULT_OK. The relationship lives
 * in mRelationship, set on load and by onConfirmRelationship.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.LocalTargetProfileListManager;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.TargetProfileItem;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.fragment.PrivateProfileEditFragment;
import jp.quatenex.linefortune.android.fragment.RelationshipEditFragment;
import jp.quatenex.linefortune.android.fragment.RelationshipEditFragment$OnConfirmRelationshipListener;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFMemberParam;
import jp.quatenex.linefortune.android.model.LFRequiredParam;
import jp.quatenex.linefortune.android.model.LFTargetMemberParam;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

public class TargetProfileEditActivity extends BaseActivity
		implements
			View.OnClickListener,
			RelationshipEditFragment$OnConfirmRelationshipListener,
			Session.ErrorResponseListener,
			Session.ResponseListener {
	private PrivateProfileEditFragment mPrivateProfile;
	TextView mRelationshipTextView;
	/**
	 * Relationship chosen by the user; null or empty means none is chosen yet, which drives the
	 * placeholder text and validation.
	 */
	private String mRelationship;
	private LFRequiredParam mRequired;
	/**
	 * Index into LocalTargetProfileListManager's profile list; -1, the Intent default, means a new
	 * profile is being created.
	 */
	private int mTargetIndex;

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View view) {
		// Validation
		boolean allFilled;
		// With no required-param set only a name is needed; with one, every shown field must be
		// filled, and the relationship too when requireRelationship() is true.
		if (mRequired == null) {
			allFilled = mPrivateProfile.getProfile().isFilledName();
		} else {
			allFilled = mPrivateProfile.isFilledAll();
			if (mRequired.requireRelationship() && TextUtils.isEmpty(mRelationship)) {
				allFilled = false;
			}
		}

		if (allFilled) {
			LFMemberParam param = mPrivateProfile.getProfile();
			// mRelationship is kept outside the fragment, so it has to be copied into the param
			// before conversion.
			param.target_relation = mRelationship;
			LFTargetMemberParam targetMemberParam = param.toTargetMemberParam();
			Session session = FortuneClient.updateTargetMemberProfile(targetMemberParam);
			session.setActivity(this);
			// The local list is not touched here; it changes only in onResponse after the server
			// accepts the update.
			session.execute(this, this);
		} else {
			boolean relationshipInputEmpty;
			// Without mRequired an empty relationship is still emphasized, even though it did not
			// block validation above.
			if (mRequired != null) {
				relationshipInputEmpty = (mRequired.requireRelationship() && TextUtils.isEmpty(mRelationship));
			} else {
				relationshipInputEmpty = TextUtils.isEmpty(mRelationship);
			}
			mPrivateProfile.emphasizeMissingParams(mRequired);
			if (relationshipInputEmpty) {
				mRelationshipTextView.setText(getString(2131034643));
				mRelationshipTextView.setTextColor(getResources().getColor(2131361863));
			}
			Toast.makeText(this, getString(2131034854), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onConfirmRelationship(String relationship) {
		// White text resets the emphasis colour that onClick applies when the relationship was
		// missing.
		mRelationship = relationship;
		mRelationshipTextView.setText(mRelationship);
		mRelationshipTextView.setTextColor(0xFFFFFFFF);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView();

		ButterKnife.inject(this);

		mPrivateProfile = (PrivateProfileEditFragment)getSupportFragmentManager().findFragmentById(
				R.id.private_profile_edit_frag);

		ActivityTitleView titleView = findViewById(R.id.title_bar);
		titleView.setLeftActivity(this);
		titleView.setOnRightItemClickListener(this);

		Intent intent = getIntent();
		mTargetIndex = intent.getIntExtra("target_profile_index", -1);
		mRequired = (LFRequiredParam)intent.getSerializableExtra("required_param");
		// Edits go to the clone() result, so the list entry is replaced only through updateProfile
		// in onResponse, after the server succeeds.
		if (mTargetIndex >= 0) {
			LFMemberParam param = ((TargetProfileItem) LocalTargetProfileListManager.getInstance().getProfiles().get(mTargetIndex)).getParam().clone();
			mPrivateProfile.setProfile(param);
			mRelationship = param.target_relation;
			mRelationshipTextView.setText(mRelationship);
		}
		if (mRequired != null) {
			// The field is reassigned to the copyTargetToMember() result, so hideFieldsBy here and
			// the checks in onClick use that same object.
			mRequired = mRequired.copyTargetToMember();
			mPrivateProfile.hideFieldsBy(mRequired);
			if (!mRequired.requireRelationship()) {
				findViewById(R.id.relationship_layout).setVisibility(View.GONE);
				findViewById(R.id.relationship_divider).setVisibility(View.GONE);
			}
		}

		// Runs last so the placeholder shows both for a new profile and for a loaded profile that
		// has no relationship.
		if (TextUtils.isEmpty(mRelationship)) {
			mRelationshipTextView.setText(getString(2131034483));
		}
	}

	@Override
	public void reloadContent() {
	}

	@Override
	public void onError(Session session, LFApiStatus status, VolleyError e) {
		// status can be null here, so it is checked before reading error_code; error_code 80000
		// gets its own fixed toast, and every other failure goes to FortuneUtils.showError.
		if (status != null && status.error_code == 80000) {
			Toast.makeText(this, 2131034724, Toast.LENGTH_SHORT).show();
		} else {
			FortuneUtils.showError(this, status, e);
		}
	}

	public void onRelationshipClick(View view) {
		RelationshipEditFragment fragment = RelationshipEditFragment.newInstance(mRelationship);
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.setCustomAnimations(2130968578, 2130968579, 2130968576, 2130968577);
		transaction.replace(android.R.id.content, fragment,
				"jp.quatenex.linefortune.android.fragment.NicknameEditFragment");
		// Added to the back stack so Back pops the relationship editor and returns to this form.
		transaction.addToBackStack(null);
		transaction.commit();
	}

	public void setContentView() {
		setContentView(2130903075);
	}

	@Override
	public void onResponse(Session session, Response result) {
		LFMemberParam param = mPrivateProfile.getProfile();
		param.target_relation = mRelationship;
		// The param is rebuilt from the fragment with the current mRelationship rather than reused
		// from the request.
		if (mTargetIndex >= 0) {
			LocalTargetProfileListManager.getInstance().updateProfile(mTargetIndex, param);
		} else {
			LocalTargetProfileListManager.getInstance().addProfile(param);
		}
		setResult(Activity.RESULT_OK);
		finish();
	}
}
