/*
 * Edits a target profile in one of three modes chosen by factory: registering a new target,
 * filling missing fields of the selected local target, or editing the target at an index. The
 * mode, required field names, starting LFMemberParam and list index travel in the argument bundle
 * and are read in onCreateView. The title bar's right button validates and sends the profile with
 * updateProfile. On success it adds or updates the entry in LocalTargetProfileListManager, reports
 * RESULT_OK to the target fragment if there is one, and pops itself.
 */
package jp.quatenex.linefortune.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.LocalTargetProfileListManager;
import jp.quatenex.linefortune.android.TargetProfileItem;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.model.LFMemberParam;
import jp.quatenex.linefortune.android.model.LFTargetMemberParam;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;

import org.json.JSONObject;

public class ProfileTargetConfirmFragment extends ProfileConfirmFragment {
	public static final String TAG = "jp.quatenex.linefortune.android.fragment.ProfileTargetConfirmFragment";

	private static final String ARGS_TYPE = "type";
	private static final String ARGS_LOCAL_TARGET_INDEX = "local_target_index";
	private static final String ARGS_REQUIRED_PARAMS = "required_params";
	private static final String ARGS_MEMBER_PARAM = "member_param";

	public static final int TYPE_REGISTER_PROFILE = 0;
	public static final int TYPE_INPUT_MISSING_PARAM = 1;
	public static final int TYPE_EDIT_PROFILE = 2;

	int mType;
	/**
	 * Only the missing-param and edit factories store it; in register mode getInt returns 0, and
	 * register mode never uses it.
	 */
	int mTargetIndex;

	public static ProfileTargetConfirmFragment createRegisterProfileInstance() {
		final ProfileTargetConfirmFragment fragment = new ProfileTargetConfirmFragment();
		final Bundle args = new Bundle();
		args.putInt(ARGS_TYPE, TYPE_REGISTER_PROFILE);
		// Register and edit require every name LFTargetMemberParam lists, while missing-param mode
		// requires only what the caller passes.
		args.putStringArray(ARGS_REQUIRED_PARAMS, LFTargetMemberParam.getParameterNameList().toArray(new String[] {}));
		args.putSerializable(ARGS_MEMBER_PARAM, new LFMemberParam());
		fragment.setArguments(args);
		return fragment;
	}

	public static ProfileTargetConfirmFragment createInputMissingParamInstance(String[] requiredParams) {
		final ProfileTargetConfirmFragment fragment = new ProfileTargetConfirmFragment();

		// Uses the list's current selection; its profile seeds the form, and its index is kept so
		// the save overwrites that entry.
		final int index = LocalTargetProfileListManager.getInstance().getSelectedIndex();

		final Bundle args = new Bundle();
		args.putInt(ARGS_TYPE, TYPE_INPUT_MISSING_PARAM);
		args.putStringArray(ARGS_REQUIRED_PARAMS, requiredParams);
		args.putSerializable(ARGS_MEMBER_PARAM, ((TargetProfileItem) LocalTargetProfileListManager.getInstance().getProfiles().get(index)).getParam());
		args.putInt(ARGS_LOCAL_TARGET_INDEX, index);
		fragment.setArguments(args);
		return fragment;
	}

	public static ProfileTargetConfirmFragment createEditProfileInstance(int index) {
		final ProfileTargetConfirmFragment fragment = new ProfileTargetConfirmFragment();
		final Bundle args = new Bundle();
		args.putInt(ARGS_TYPE, TYPE_EDIT_PROFILE);
		args.putStringArray(ARGS_REQUIRED_PARAMS, LFTargetMemberParam.getParameterNameList().toArray(new String[] {}));
		args.putSerializable(ARGS_MEMBER_PARAM, ((TargetProfileItem) LocalTargetProfileListManager.getInstance().getProfiles().get(index)).getParam());
		args.putInt(ARGS_LOCAL_TARGET_INDEX, index);
		fragment.setArguments(args);
		return fragment;
	}

	final void requestUpdateTargetProfile() {
		// The map sent is converted once, when the request starts; the success handler reads
		// getMemberParam again for the local list.
		LFTargetMemberParam memberParam = getMemberParam().toTargetMemberParam();
		final LFApiListener listener = new LFApiListener((BaseActivity) getActivity()) {
			@Override
			public void handleResponse(JSONObject data) {
				if (ProfileTargetConfirmFragment.this.isAdded()) {
					if (mType == TYPE_REGISTER_PROFILE) {
						// 新規登録時
						EasyTrackerUtils.sendEvent("multi_target", "click", "add_finish");
						// Registering appends a new entry; the other two modes overwrite the entry
						// at mTargetIndex.
						LocalTargetProfileListManager.getInstance().addProfile(getMemberParam());
					} else if (mType == TYPE_INPUT_MISSING_PARAM || mType == TYPE_EDIT_PROFILE) {
						// 不足項目の入力時・編集時
						LocalTargetProfileListManager.getInstance().updateProfile(mTargetIndex, getMemberParam());
					}
					// Reports success to the fragment that opened this one, under its request code
					// and with no data intent.
					Fragment targetFragment = getTargetFragment();
					if (targetFragment != null) {
						targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
					}

					// Popping is skipped once instance state is saved, because FragmentManager
					// rejects back-stack changes then.
					if (!((BaseActivity) getActivity()).isSavedInstanceState()) {
						getFragmentManager().popBackStack();
					}
				}
			}
		};
		final LFApiErrorListener errorListener = new LFApiErrorListener((BaseActivity) getActivity()) {
			@Override
			public void handleError(VolleyError error) {
				showErrorToast(error);
			}
		};
		LFApiClient.getInstance().updateProfile(memberParam.toMap(), listener, errorListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mType = getArguments().getInt(ARGS_TYPE);
		mTargetIndex = getArguments().getInt(ARGS_LOCAL_TARGET_INDEX);

		setMemberType(1);
		setRequiredMemberParams(getArguments().getStringArray(ARGS_REQUIRED_PARAMS));

		final View view = super.onCreateView(inflater, container, savedInstanceState);

		// The starting values are applied after super.onCreateView, so the inherited view is
		// already built.
		setMemberParam((LFMemberParam) getArguments().getSerializable(ARGS_MEMBER_PARAM));

		setTitleBarText(2131034730);
		setTitleBarRightButtonText(2131034862);

		setOnTitleBarRightButtonClick(mRightButtonClickListener);

		return view;
	}

	private View.OnClickListener mRightButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// View values are copied first, so both validation and the later getMemberParam see
			// what is on screen.
			loadViewState();

			// Register and edit need only a name and report a missing one in an alert dialog;
			// missing-param mode needs full checkInput and reports through a toast.
			if (mType == TYPE_REGISTER_PROFILE || mType == TYPE_EDIT_PROFILE) {
				if (checkInputName()) {
					requestUpdateTargetProfile();
				} else {
					final AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(getString(2131034854),
							getString(2131034625), getString(2131034389), null);
					final FragmentTransaction transaction = getFragmentManager().beginTransaction();
					// The dialog is added without a container and with no transition.
					transaction.add(dialogFragment, null);
					transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
					transaction.commit();
				}
			} else {
				if (checkInput()) {
					requestUpdateTargetProfile();
				} else {
					Toast.makeText(getActivity(), 2131034710, Toast.LENGTH_LONG).show();
				}
			}
		}
	};
}
