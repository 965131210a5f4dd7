/*
 * Lets the user confirm and save their own profile. When the fragment attaches it fetches the
 * stored profile and fills the inherited form through setMemberParam. The update button validates
 * the form, copies the view state back with loadViewState, and sends it with updateProfile. After
 * a successful save the flow returns to the caller, or moves on to a SelectTargetFragment when
 * target parameters were passed. The hosting activity class decides how the title bar is set up
 * and what a failed fetch closes.
 */
package jp.quatenex.linefortune.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.StarItemResultActivity;
import jp.quatenex.linefortune.android.activity.mypage.MemberFavoriteServiceConfigActivity;
import jp.quatenex.linefortune.android.activity.mypage.ProfileMyselfConfirmActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFApiErrorResponse;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.LFMemberParam;
import jp.quatenex.linefortune.android.model.result.MemberProfileResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;

import org.json.JSONObject;

public class ProfileMyselfConfirmFragment extends ProfileConfirmFragment {
	public static final String TAG = "jp.quatenex.linefortune.android.fragment.ProfileMyselfConfirmFragment";

	private static final String ARGS_MEMBER_PARAMS = "member_params";
	private static final String ARGS_TARGET_PARAMS = "target_params";

	/**
	 * Minimum gap in milliseconds between validation warnings, so rapid repeated taps do not stack
	 * toasts.
	 */
	private static final long TOAST_SHOW_INTERVAL = 2500;

	/**
	 * Handed to SelectTargetFragment after a successful save; null means the flow ends on this
	 * screen.
	 */
	String[] mTargetParams;

	/**
	 * Time of the last validation warning; starting at 0 guarantees the first failed tap shows
	 * one.
	 */
	long mLastToastShowTime = 0;
	
	public static ProfileMyselfConfirmFragment newInstance(String[] memberParams) {
		// Null targets make a successful save return to the caller instead of opening target
		// selection.
		return newInstance(memberParams, null);
	}
	
	public static ProfileMyselfConfirmFragment newInstance(String[] memberParams, String[] targetParams) {
		final ProfileMyselfConfirmFragment fragment = new ProfileMyselfConfirmFragment();
		final Bundle args = new Bundle();
		args.putStringArray(ARGS_MEMBER_PARAMS, memberParams);
		args.putStringArray(ARGS_TARGET_PARAMS, targetParams);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Fetches the saved profile, parses it with Gson into LFApiResponse<MemberProfileResult>, and
	 * copies its member into the form.
	 */
	private void requestGetProfile() {
		final LFApiListener listener = new LFApiListener((BaseActivity) getActivity()) {
			@SuppressWarnings("serial")
			@Override
			public void handleResponse(JSONObject data) {
				// The response can arrive after the fragment is detached, so the form is only
				// filled while it is still added.
				if (ProfileMyselfConfirmFragment.this.isAdded()) {
					// The anonymous TypeToken subclass keeps the generic type, so Gson can build
					// the nested result; the suppression is for that subclass's serial warning.
					Type responseType = new TypeToken<LFApiResponse<MemberProfileResult>>(){}.getType();
					LFApiResponse<MemberProfileResult> response = new Gson().fromJson(data.toString(), responseType);
					setMemberParam(response.result.member);
				}
			}
		};
		final LFApiErrorListener errorListener = new LFApiErrorListener((BaseActivity) getActivity()) {
			@Override
			public void handleError(VolleyError error) {
				if (ProfileMyselfConfirmFragment.this.isAdded()) {
					BaseActivity activity = (BaseActivity) getActivity();
					// These two hosts show this fragment as their screen, so a failed fetch closes
					// the activity; any other host only pops this fragment.
					if (activity instanceof ProfileMyselfConfirmActivity ||
							activity instanceof StarItemResultActivity) {
						activity.finish();
					} else {
						// FragmentManager rejects back-stack changes after the instance state is
						// saved, so the pop is skipped then.
						if (!activity.isSavedInstanceState()) {
							getFragmentManager().popBackStack();
						}
					}
					showErrorToast(error);
				}
			}
		};
		LFApiClient.getInstance().getProfile(listener, errorListener);
	}

	/**
	 * Sends the form as a map; callers run loadViewState first so getMemberParam reflects what is
	 * on screen.
	 */
	final void requestUpdateProfile() {
		final LFApiListener listener = new LFApiListener((BaseActivity) getActivity()) {
			@Override
			public void handleResponse(JSONObject data) {
				if (ProfileMyselfConfirmFragment.this.isAdded()) {
					if (mTargetParams == null) {
						final BaseActivity activity = (BaseActivity) getActivity();
						// The listener is only notified while state is not saved; closing or
						// popping follows either way.
						if (activity instanceof ProfileConfirmFragment$OnProfileConfirmListener) {
							if (!activity.isSavedInstanceState()) {
								((ProfileConfirmFragment$OnProfileConfirmListener) activity).onProfileConfirmed();
							}
						}
						if (activity instanceof ProfileMyselfConfirmActivity) {
							// 本人情報確認画面から起動された場合
							activity.finish();
						} else if (!activity.isSavedInstanceState()) {
							getFragmentManager().popBackStack();
						}
					} else {
						// Target selection replaces the whole content view and is added to the
						// back stack, so back returns to this form.
						if (!((BaseActivity) getActivity()).isSavedInstanceState()) {
							final SelectTargetFragment selectTargetFragment = SelectTargetFragment.newInstance(mTargetParams);
							getFragmentManager().beginTransaction()
								.setCustomAnimations(2130968578, 2130968579, 2130968576, 2130968577)
								.replace(android.R.id.content, selectTargetFragment, "jp.quatenex.linefortune.android.fragment.SelectTargetFragment")
								.addToBackStack(null)
								.commit();
						}
					}
				}
			}
		};
		final LFApiErrorListener errorListener = new LFApiErrorListener((BaseActivity) getActivity()) {
			@Override
			public void handleError(VolleyError error) {
				Gson gson = new Gson();
				LFApiErrorResponse response = null;
				// 通信できなかった場合はレスポンスがない
				if (error.networkResponse != null && error.networkResponse.data != null) {
					try {
						response = gson.fromJson(new String(error.networkResponse.data), LFApiErrorResponse.class);
					} catch (JsonSyntaxException e) {
						response = null;
					}
				}
				// Only error code 80000 from a parsed body gets its own long toast; a missing
				// body, a missing status or any other code falls back to showErrorToast.
				if (response != null && response.status != null && response.status.error_code == 80000) {
					Toast.makeText(getActivity(), 2131034724, Toast.LENGTH_LONG).show();
				} else {
					showErrorToast(error);
				}
			}
		};
		final LFMemberParam memberParam = getMemberParam();
		LFApiClient.getInstance().updateProfile(memberParam.toMap(), listener, errorListener);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The fetch starts as soon as the fragment attaches, so it runs alongside view creation
		// instead of waiting for it.
		requestGetProfile();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Type and required params are set before super.onCreateView, so they are already in place
		// when the parent builds its view.
		setMemberType(0);
		setRequiredMemberParams(getArguments().getStringArray(ARGS_MEMBER_PARAMS));
		mTargetParams = getArguments().getStringArray(ARGS_TARGET_PARAMS);

		final View view = super.onCreateView(inflater, container, savedInstanceState);

		// The dedicated confirm activity and the favorite-service config always save through the
		// title bar's right button; other hosts without targets hide that button (text 0) and save
		// through the divine button.
		if (getActivity() instanceof ProfileMyselfConfirmActivity) {
			setTitleBarText(2131034729);
			setTitleBarRightButtonText(2131034862);
			setOnTitleBarRightButtonClick(mUpdateButtonClickListener);
		} else if (getActivity() instanceof MemberFavoriteServiceConfigActivity) {
			setTitleBarText(2131034731);
			// The right button label differs depending on whether a target-selection step follows
			// the save.
			if (mTargetParams == null) {
				setTitleBarRightButtonText(2131034862);
			} else {
				setTitleBarRightButtonText(2131034866);
			}
			setOnTitleBarRightButtonClick(mUpdateButtonClickListener);
		} else {
			setTitleBarText(2131034731);
			if (mTargetParams == null) {
				// タイトルバーの右ボタンを表示しない
				setTitleBarRightButtonText(0);
				showDivineButton();
				setOnDivineButtonClickListener(mUpdateButtonClickListener);
			} else {
				// タイトルバーの右ボタンを表示する
				setTitleBarRightButtonText(2131034866);
				setOnTitleBarRightButtonClick(mUpdateButtonClickListener);
			}
		}

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		GA.trackScreen(this);
	}

	/**
	 * In the dedicated confirm activity checkInput is skipped; elsewhere invalid input highlights
	 * the empty fields and warns instead of saving.
	 */
	private View.OnClickListener mUpdateButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			GA.trackEvent(ProfileMyselfConfirmFragment.this, Category.DONE_BUTTON, Action.TAP);

			// 保存処理を行う前にviewの状態を反映させる
			if (getActivity() instanceof ProfileMyselfConfirmActivity || checkInput()) {
				loadViewState();
				requestUpdateProfile();
			} else {
				long currentTime = System.currentTimeMillis();
				// Example: a warning at 1000 ms, then a tap at 3000 ms gives a gap of 2000, which
				// is not over 2500, so nothing is shown and the timestamp stays; a tap at 3600 ms
				// gives 2600 and warns again.
				if (currentTime - mLastToastShowTime > TOAST_SHOW_INTERVAL) {
					mLastToastShowTime = currentTime;

					// Only fields that are both shown and still empty get a placeholder and the
					// highlight color; the name field uses a different string from the rest.
					if (isShowMemberName() && isEmpty(mMemberNameText)) {
						mMemberNameText.setText(2131034643);
						mMemberNameText.setTextColor(getResources().getColor(2131361863));
					}
					if (isShowMemberGender() && isEmpty(mMemberGenderText)) {
						mMemberGenderText.setText(2131034644);
						mMemberGenderText.setTextColor(getResources().getColor(2131361863));
					}
					if (isShowMemberBlood() && isEmpty(mMemberBloodText)) {
						mMemberBloodText.setText(2131034644);
						mMemberBloodText.setTextColor(getResources().getColor(2131361863));
					}
					if (isShowMemberBirthday() && isEmpty(mMemberBirthdayText)) {
						mMemberBirthdayText.setText(2131034644);
						mMemberBirthdayText.setTextColor(getResources().getColor(2131361863));
					}
					if (isShowMemberBirthtime() && isEmpty(mMemberBirthtimeText)) {
						mMemberBirthtimeText.setText(2131034644);
						mMemberBirthtimeText.setTextColor(getResources().getColor(2131361863));
					}
					if (isShowMemberFromPref() && isEmpty(mMemberFromPrefText)) {
						mMemberFromPrefText.setText(2131034644);
						mMemberFromPrefText.setTextColor(getResources().getColor(2131361863));
					}
					Toast.makeText(getActivity(), 2131034854, Toast.LENGTH_SHORT).show();
				}
			}
		}
	};
}
