/*
 * Shows the member profile and chosen target profiles that a forum entry will carry before it is
 * posted, and lets the user edit either one or go on to posting. The ForumEntryPack from the
 * launching intent is the shared state. onCreate reads it and starts the member-profile request,
 * and onResponse fills in its profile and restores saved target positions. onActivityResult writes
 * back what the target-selection and profile-edit screens return. onClick checks required fields
 * and images before handing the pack to PostEntryActivity, and onPause saves the target positions
 * so a later onResponse can restore them.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.util.List;

import jp.quatenex.linefortune.android.LFIntent.TransitionType;
import jp.quatenex.linefortune.android.LocalTargetProfileListManager;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.TargetProfileItem;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity.ThemeType;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.concern.ForumEntryContent;
import jp.quatenex.linefortune.android.concern.ForumEntryContentStore;
import jp.quatenex.linefortune.android.concern.ProfileRequireValidator;
import jp.quatenex.linefortune.android.constants.ForumEntryType;
import jp.quatenex.linefortune.android.model.LFMemberParam;
import jp.quatenex.linefortune.android.model.LFRequiredParam;
import jp.quatenex.linefortune.android.model.result.MemberProfileResult;
import jp.quatenex.linefortune.android.model.user.ForumEntryPack;
import jp.quatenex.linefortune.android.util.StringUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.ProfileDetailView;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;
import jp.quatenex.linefortune.client.session.Session.ResponseListener;

public class PreviewAdviceProfileActivity extends BaseActivity implements OnClickListener, ResponseListener {

	/**
	 * Request codes that tell onActivityResult which child screen returned, so it knows whether to
	 * update the target positions or the member profile.
	 */
	private static final int SELECT_TARGET_REQUEST_CODE = 1;
	private static final int MEMBER_PROFILE_REQUEST_CODE = 2;

	/**
	 * These views are assigned by ButterKnife.inject in onCreate and set back to null by the
	 * injector's reset, so they are null before injection.
	 */
	ActivityTitleView mActivityTitleView;
	View mSelectTargetContainer;
	ViewGroup mTargetContainer;
	ProfileDetailView mProfileDetailView;
	TextView mMissingFieldMessageView;
	TextView mNoProfileTextView;

	private Session mSession;

	/**
	 * The entry being built. It is read from the intent in onCreate and passed whole to every
	 * child screen as a Serializable extra.
	 */
	private ForumEntryPack mEntryPack;

	/**
	 * Builds one row for each entry of targetPositions, where each entry is an index into the
	 * locally stored target profile list. An empty array hides the container. If no row survives,
	 * targetPositions becomes null.
	 */
	private void generateTargetInfoView() {
		List<TargetProfileItem> targetParams = LocalTargetProfileListManager.getInstance().getProfiles();
		// Old rows are cleared first because this runs again after every new target selection.
		mTargetContainer.removeAllViews();
		if (mEntryPack.targetPositions.length == 0) {
			mTargetContainer.setVisibility(View.GONE);
		} else {
			for (int targetPosition : mEntryPack.targetPositions) {
				View container = getLayoutInflater().inflate(R.layout.list_item_target_profile,
						mTargetContainer, false);
				ProfileDetailView profileDetailView = container.findViewById(R.id.user_profile_view);
				try {
					profileDetailView.setProfile(targetParams.get(targetPosition).getParam().toTargetMemberParam(),
							mEntryPack.method.required_param);
					container.setOnClickListener(this);
					mTargetContainer.addView(container);
				} catch (IndexOutOfBoundsException e) {
					mTargetContainer.removeAllViews();
					break;
				}
			}

			if (mTargetContainer.getChildCount() == 0) {
				mEntryPack.targetPositions = null;
			} else {
				mTargetContainer.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// A cancelled child screen leaves the pack unchanged.
		if (resultCode != RESULT_OK) {
			return;
		}

		switch (requestCode) {
		case SELECT_TARGET_REQUEST_CODE:
			// The returned positions replace the old array entirely before the rows are rebuilt.
			mEntryPack.targetPositions = intent.getIntArrayExtra("target_profile_positions");
			generateTargetInfoView();
			break;
		case MEMBER_PROFILE_REQUEST_CODE:
			// The edited profile replaces the one from the server. The missing-field and
			// no-profile notices are hidden without running the validator again.
			mEntryPack.profile = (LFMemberParam)intent.getSerializableExtra("member");
			mProfileDetailView.setProfile(mEntryPack.profile, mEntryPack.method.required_param);
			mMissingFieldMessageView.setVisibility(View.GONE);
			mNoProfileTextView.setVisibility(View.GONE);
			mProfileDetailView.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preview_advice_profile);

		ButterKnife.inject(this);

		mActivityTitleView.setOnLeftItemClickListener(this);
		mActivityTitleView.setOnRightItemClickListener(this);
		mSelectTargetContainer.setOnClickListener(this);

		Intent intent = getIntent();
		// Everything below depends on this extra. Its method's required_param decides which
		// sections are shown.
		mEntryPack = (ForumEntryPack)intent.getSerializableExtra("forum_entry_data");

		// Only public entries hide the target hint.
		if (mEntryPack.entryType == ForumEntryType.PUBLIC) {
			findViewById(R.id.select_target_hint).setVisibility(View.GONE);
		}

		// Methods with no target parameter hide target selection completely.
		if (!mEntryPack.method.required_param.hasTargetParam()){
			findViewById(R.id.select_target_container).setVisibility(View.GONE);
		}

		// The profile request starts after the views are set up, and its result arrives in
		// onResponse. The silencer leaves the title view out, so the back item stays usable.
		mSession = FortuneClient.memberProfile();
		mSession.attachActivity((FragmentActivity)this);
		mSession.setSilencer(ActivityElementsSilencer.createExcludingTitleView(this));
		mSession.setThemeType(this, ThemeType.AF);
		mSession.execute(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// Any view id not listed below opens target selection. This covers the select-target
		// container and each target row.
		default: // select target container and target profile items
			intent = new Intent(this, SelectTargetActivity.class);
			intent.putExtra("forum_entry_data", mEntryPack);
			startActivityForResult(intent, SELECT_TARGET_REQUEST_CODE, TransitionType.MODAL);
			break;
		case R.id.title_bar_left_item_container:
		case R.id.activity_title_left_text: // the title's left word (Back), as ActivityTitleView hands it on
			GA.trackEvent(this, Category.RETURN, Action.TAP);
			finish();
			break;
		case R.id.btn_confirm:
		case R.id.right_button: // and its right word (Next)
			GA.trackEvent(this, Category.CONFIRMATION, Action.TAP);

			LFRequiredParam requiredParams = mEntryPack.method.required_param;
			ProfileRequireValidator validator = new ProfileRequireValidator(mEntryPack.profile, requiredParams);
			// Images count as missing only when the method requires them and none are attached.
			boolean imageMissing = requiredParams.requireImages() && mEntryPack.attachedImages.isEmpty();
			// Here the checks block posting with a toast, while the same checks in onResponse only
			// show a message.
			if (validator.hasMissingInfo() || imageMissing) {
				Toast.makeText(this, getString(R.string.alert_missing_field_or_image), Toast.LENGTH_SHORT).show();
				return;
			}

			intent = new Intent(this, PostEntryActivity.class);
			intent.putExtra("forum_entry_data", mEntryPack);
			startActivityForResult(intent, TransitionType.SLIDE);
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// The target positions are saved in imageIndices, and onResponse reads them back from that
		// same field.
		ForumEntryContentStore.getInstance();
		ForumEntryContent storedContent = ForumEntryContentStore.loadOrCreate();
		storedContent.imageIndices = mEntryPack.targetPositions;
		storedContent.save();
	}

	public void onProfileClick(View view) {
		Intent intent = new Intent(this, AdviceProfileEditActivity.class);
		intent.putExtra("forum_entry_data", mEntryPack);
		startActivityForResult(intent, MEMBER_PROFILE_REQUEST_CODE, TransitionType.MODAL);
	}

	@Override
	public void onResponse(Session session, Response response) {
		// The server profile overwrites any profile already in the pack.
		mEntryPack.profile = response
				.getResult(MemberProfileResult.class).member;
		mProfileDetailView.setProfile(mEntryPack.profile, mEntryPack.method.required_param);

		ForumEntryContentStore.getInstance();
		ForumEntryContent storedContent = ForumEntryContentStore.loadOrCreate();
		// For methods with no targets, saved positions are cleared and saved, so they are never
		// restored.
		if (!mEntryPack.method.required_param.hasTargetParam()) {
			storedContent.imageIndices = null;
			storedContent.save();
		}
		// Restores positions that onPause saved on an earlier visit.
		if (storedContent.hasImageIndices()) {
			mEntryPack.targetPositions = storedContent.imageIndices;
			generateTargetInfoView();
		}

		LFRequiredParam requiredParams = mEntryPack.method.required_param;
		ProfileRequireValidator validator = new ProfileRequireValidator(mEntryPack.profile, requiredParams);
		List<String> missingMessages = validator.getMissingMessages(this);
		boolean imageMissing = requiredParams.requireImages() && mEntryPack.attachedImages.isEmpty();
		if (imageMissing) {
			// The image notice is the method name followed by a fixed string, and it comes after
			// the validator's messages.
			missingMessages.add(mEntryPack.method.name + getString(R.string.message_missing_image));
		}
		if (!missingMessages.isEmpty()) {
			mMissingFieldMessageView.setVisibility(View.VISIBLE);
			// For example, messages A and B become "A、B" inside the formatted notice.
			String missingFieldMessage = StringUtils.join(missingMessages, "、");
			mMissingFieldMessageView.setText(getString(R.string.profile_missing_field_message_one, missingFieldMessage));
		}

		LFMemberParam profile = mEntryPack.profile;
		// The placeholder replaces the detail view only when all six fields are empty.
		if (profile.isEmptyName() && profile.isEmptyBlood() && profile.isEmptyGender() && profile.isEmptyBirthday()
				&& profile.isEmptyBirthTime() && profile.isEmptyFromPref()) {
			mProfileDetailView.setVisibility(View.GONE);
			mNoProfileTextView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void reloadContent() {
		// Reruns the same session, so onResponse runs again and rebuilds the page.
		mSession.execute(this);
	}

}
