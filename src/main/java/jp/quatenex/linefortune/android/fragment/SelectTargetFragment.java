/*
 * Shows the shared target-profile list from LocalTargetProfileListManager. Depending on the host
 * activity, the user either picks one profile to divine for or opens a profile in the editor. A
 * footer row adds new profiles, and a selection mode deletes several at once. onAttach fixes the
 * type, onCreateView builds the views and starts in normal mode, and setEditMode keeps the title
 * bar, footer, bottom button and one extra back-stack entry in step with the adapter's selection
 * mode. The bottom button validates the chosen profile and sends it to the server, and every
 * dialog and editor reports back through onActivityResult by request code.
 */
package jp.quatenex.linefortune.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

import jp.quatenex.linefortune.android.LFIntent.TransitionType;
import jp.quatenex.linefortune.android.LocalTargetProfileListManager;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.TargetProfileItem;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.mypage.MemberFavoriteServiceConfigActivity;
import jp.quatenex.linefortune.android.activity.mypage.TargetProfileEditActivity;
import jp.quatenex.linefortune.android.activity.mypage.TargetProfileManageActivity;
import jp.quatenex.linefortune.android.adapter.TargetProfileListAdapter;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFTargetMemberParam;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;
import jp.quatenex.linefortune.android.util.ViewUtils;

/**
 * Also acts as the list's item click listener, so profile rows and the footer row all arrive in
 * onItemClick.
 */
public class SelectTargetFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public static final String TAG = SelectTargetFragment.class.getName();

    /**
     * Request codes tell onActivityResult which dialog or activity is answering: the
     * missing-parameter alert, the delete confirmation, or the profile editor.
     */
    private static final int REQUEST_MISSING_PARAM = 1;
    private static final int REQUEST_REMOVE_PROFILE = 2;
    private static final int REQUEST_EDIT_TARGET = 3;

    /**
     * Fixed in onAttach from the host activity class and passed to the adapter; TYPE_EDIT only for
     * TargetProfileManageActivity.
     */
    public static final int TYPE_DIVINE = 0;
    public static final int TYPE_EDIT = 1;

    private static final String ARGS_REQUIRED_PARAMS = "required_params";
    private static final String ARGS_DEFAULT_INDEX = "default_index";

    /**
     * Back-stack count expected in normal mode: 1, or 2 when ProfileMyselfConfirmFragment is
     * present. Selection mode pushes one empty entry on top, so a count of mStackPosition + 1
     * means that entry is still there.
     */
    int mStackPosition;

    private int mType;
    ListView mListView;
    private View mListFooterView;
    TargetProfileListAdapter mListAdapter;
    Button mDivineButton;
    private Button mTitleRightButton;
    private Button mTitleLeftButton;
    private TextView mTitleTextView;

    /**
     * Parameter keys read from the arguments in onCreateView and checked against the chosen
     * profile by isInputRequiredParam.
     */
    private String[] mRequiredParams;

    private FragmentManager.OnBackStackChangedListener mBackStackListener;

    /**
     * Re-selects the last checked profile so the list opens with it highlighted. That index is
     * stored as the default index, which handleResponse later compares with the index actually
     * sent.
     */
    public static SelectTargetFragment newInstance(String[] requiredParams) {
        SelectTargetFragment instance = new SelectTargetFragment();
        int selectedIndex = LocalTargetProfileListManager.getInstance().getCheckedIndex();
        LocalTargetProfileListManager.getInstance().selectProfile(selectedIndex);
        Bundle args = new Bundle();
        args.putStringArray(ARGS_REQUIRED_PARAMS, requiredParams);
        args.putInt(ARGS_DEFAULT_INDEX, selectedIndex);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof TargetProfileManageActivity) {
            mType = TYPE_EDIT;
        } else {
            mType = TYPE_DIVINE;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are assumed present, as set by newInstance; a fragment built any other way has
        // no required-parameter array.
        mRequiredParams = getArguments().getStringArray(ARGS_REQUIRED_PARAMS);
        View content = inflater.inflate(R.layout.fragment_profile_selection, null);
        mListView = content.findViewById(R.id.profile_selection_list);

        // The footer is attached before setAdapter, which older ListView versions require before a
        // footer can be shown.
        mListFooterView = createRegisterView();
        mListView.addFooterView(mListFooterView);

        // The adapter is given the manager's profile list, so changes made through the manager
        // show up after notifyDataSetChanged.
        mListAdapter = new TargetProfileListAdapter(getActivity(), LocalTargetProfileListManager.getInstance()
                .getProfiles(), mType);
        mListView.setAdapter(mListAdapter);
        mListView.setOnItemClickListener(this);
        mDivineButton = content.findViewById(R.id.divine_button);
        mDivineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickDivineButton();
            }
        });

        if (getActivity() instanceof MemberFavoriteServiceConfigActivity) {
            mDivineButton.setText("設定する");
        }

        View titlebar = content.findViewById(R.id.activity_title_bar);
        titlebar.setBackgroundColor(0xFF1A275C);
        titlebar.setClickable(true);

        mTitleTextView = content.findViewById(R.id.title_bar_title);
        mTitleLeftButton = content.findViewById(R.id.title_left_button);
        mTitleRightButton = content.findViewById(R.id.title_right_button);

        mTitleLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBarLeftButtonClick(v);
            }
        });

        mTitleRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBarRightButtonClick(v);
            }
        });

        View titleShadow = content.findViewById(R.id.title_shadow);
        titleShadow.setBackgroundResource(R.drawable.jayeonpji_shadow);
        final FragmentManager fragmentManager = getFragmentManager();

        // Chooses the base back-stack depth once per view creation; setEditMode and the listener
        // below both measure against it.
        if (fragmentManager.findFragmentByTag("jp.quatenex.linefortune.android.fragment.ProfileMyselfConfirmFragment") == null) {
            mStackPosition = 1;
        } else {
            mStackPosition = 2;
        }

        // Pressing Back in selection mode pops the empty entry and brings the count back to
        // mStackPosition, so this leaves selection mode. setEditMode(false) then sees the count
        // equal to mStackPosition, not mStackPosition + 1, and does not pop a second time.
        mBackStackListener = new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
                if (mListAdapter.isSelectionMode() && fragmentManager.getBackStackEntryCount() == mStackPosition) {
                    setEditMode(false);
                }
            }
        };
        fragmentManager.addOnBackStackChangedListener(mBackStackListener);
        // Sets up the normal-mode title, footer and button; the count equals mStackPosition here,
        // so nothing is popped.
        setEditMode(false);
        return content;
    }

    @Override
    public void onDestroyView() {
        if (mBackStackListener != null) {
            getFragmentManager().removeOnBackStackChangedListener(mBackStackListener);
            mBackStackListener = null;
        }
        super.onDestroyView();
    }

    /**
     * With no selection (-1), shows an alert that has no target fragment, so no result comes back.
     * Otherwise the chosen profile is sent to the server only if every required parameter is
     * filled. If one is missing, an alert is shown whose OK reaches onActivityResult as
     * REQUEST_MISSING_PARAM.
     */
    final void clickDivineButton() {
        LocalTargetProfileListManager localProfiles = LocalTargetProfileListManager.getInstance();
        int checkedIndex = localProfiles.getSelectedIndex();
        if (checkedIndex == -1) {
            AlertDialogFragment alertDialog = AlertDialogFragment.newInstance(null, getString(R.string.favorite_service_setting_empty_target), getString(R.string.alert_ok), null);
            FragmentManager fm = (getActivity().getSupportFragmentManager());
            fm.beginTransaction().add(alertDialog, null).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
            return;
        }
        TargetProfileItem profileItem = (TargetProfileItem) localProfiles.getProfiles().get(checkedIndex);
        LFTargetMemberParam targetMemberParam = profileItem.getParam().toTargetMemberParam();
        if (isInputRequiredParam(targetMemberParam)) {
            requestUpdateTargetProfile();
        } else {
            String errmsg = getString(R.string.favorite_service_setting_missing_param);
            AlertDialogFragment alertDialog = AlertDialogFragment.newInstance(null, errmsg, getString(R.string.alert_ok), null);
            alertDialog.setTargetFragment(SelectTargetFragment.this, REQUEST_MISSING_PARAM);
            FragmentManager fm = (getActivity().getSupportFragmentManager());
            fm.beginTransaction().add(alertDialog, null).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Ten profiles is the cap: at 10 or more, only a toast and tracking events. Below that, the
     * editor opens with no profile index, and its result comes back as REQUEST_EDIT_TARGET.
     */
    private void clickRegisterButton() {
        List<TargetProfileItem> profiles = LocalTargetProfileListManager.getInstance().getProfiles();
        if (profiles.size() >= 10) {
            EasyTrackerUtils.sendEvent("multi_target", "click", "add_failed_over10");
            GA.trackEvent(SelectTargetFragment.this, Category.OVER_TARGET, Action.TAP);
            Toast.makeText(getActivity(), R.string.target_profile_add_over_count, Toast.LENGTH_LONG).show();
        } else {
            EasyTrackerUtils.sendEvent("multi_target", "click", "add");
            GA.trackEvent(SelectTargetFragment.this, Category.ADD_BUTTON, Action.TAP);
            Intent i = new Intent(mActivity, TargetProfileEditActivity.class);
            i.putExtra("transition_type", TransitionType.SLIDE);
            startActivityForResult(i, REQUEST_EDIT_TARGET);
            mActivity.overridePendingTransition(R.anim.view_slide_in, R.anim.view_slide_out);
        }
    }

    /**
     * Builds the footer in code: an outer vertical layout holding a 63dp row with a bold label and
     * an arrow, followed by a divider. The outer layout uses AbsListView.LayoutParams because it
     * becomes a direct child of the ListView.
     */
    private View createRegisterView() {
        LinearLayout newTargetView = new LinearLayout(getActivity());
        LayoutParams params = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        newTargetView.setLayoutParams(params);
        newTargetView.setOrientation(LinearLayout.VERTICAL);
        newTargetView.setBackgroundResource(R.drawable.select_background);

        LinearLayout contentView = new LinearLayout(getActivity());
        contentView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(63.0F)));
        contentView.setOrientation(LinearLayout.HORIZONTAL);
        contentView.setGravity(Gravity.CENTER_VERTICAL);
        contentView.setBackgroundResource(R.drawable.select_background);

        TextView textView = new TextView(getActivity());
        textView.setText(R.string.target_profile_registration);
        textView.setTextColor(Color.WHITE);
        Typeface tf = textView.getTypeface();
        textView.setTypeface(tf, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // Zero width with weight 1 lets the label take all remaining width, which pushes the arrow
        // to the right edge.
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        textView.setPadding(ViewUtils.dpToPx(17.0F), 0, 0, 0);
        contentView.addView(textView);

        ImageView rightArrow = new ImageView(getActivity());
        rightArrow.setImageResource(R.drawable.communityroom_arrow);
        rightArrow.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightArrow.setPadding(0, 0, ViewUtils.dpToPx(17.0F), 0);
        contentView.addView(rightArrow);

        newTargetView.addView(contentView);

        View dividerView = new View(getActivity());
        dividerView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, getResources()
                .getDimensionPixelSize(R.dimen.jisiyu_underline)));
        dividerView.setBackgroundColor(0xFF222D5C);
        newTargetView.addView(dividerView);
        return newTargetView;
    }

    /**
     * Returns false at the first required key whose field on the parameter object is null, and
     * true when none is missing. An empty required array therefore always passes. Example:
     * required {"target_blood"} with target_blood null gives false, even if every other field is
     * set.
     */
    private boolean isInputRequiredParam(LFTargetMemberParam param) {
        List<String> requiredParams = Arrays.asList(mRequiredParams);
        if (requiredParams.contains("target_birthday") && param.target_birthday == null) {
            return false;
        }
        if (requiredParams.contains("target_birthtime") && param.target_birthtime == null) {
            return false;
        }
        if (requiredParams.contains("target_blood") && param.target_blood == null) {
            return false;
        }
        if (requiredParams.contains("target_from_pref") && param.target_from_pref == null) {
            return false;
        }
        if (requiredParams.contains("target_gender") && param.target_gender == null) {
            return false;
        }
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The footer comes right after the adapter rows, so with 3 profiles, positions 0 to 2 are
        // profiles and 3 is the register row. In selection mode the footer is removed, so this
        // branch cannot fire there.
        if (position == mListAdapter.getCount()) {
            clickRegisterButton();
        } else {
            if (mListAdapter.isSelectionMode()) {
                // Selection mode only toggles the row's mark; nothing is deleted until the right
                // button is pressed and confirmed.
                mListAdapter.toggleSelection(Integer.valueOf(position));
            } else {
                if (mType == TYPE_DIVINE) {
                    // For divining, a tap only moves the selection. The server is contacted only
                    // when the bottom button is pressed.
                    LocalTargetProfileListManager.getInstance().selectProfile(position);
                    mListAdapter.notifyDataSetChanged();
                } else {
                    // In edit type, the tapped index is passed so the editor opens that profile;
                    // its result is handled like the register path.
                    Intent i = new Intent(mActivity, TargetProfileEditActivity.class);
                    i.putExtra("target_profile_index", position);
                    i.putExtra("transition_type", TransitionType.SLIDE);
                    startActivityForResult(i, REQUEST_EDIT_TARGET);
                    mActivity.overridePendingTransition(R.anim.view_slide_in, R.anim.view_slide_out);
                }
            }
        }
    }

    /**
     * The left button is visible only in selection mode, where it reads Cancel, so this toggle in
     * practice leaves selection mode.
     */
    final void onTitleBarLeftButtonClick(View view) {
        setEditMode(!mListAdapter.isSelectionMode());
    }

    /**
     * In selection mode this is the delete button. It asks for confirmation only when at least one
     * row is selected, and does nothing when none is. Outside selection mode it enters selection
     * mode.
     */
    final void onTitleBarRightButtonClick(View view) {
        boolean editMode = mListAdapter.isSelectionMode();
        if (editMode) {
            List<Integer> removingIndexes = mListAdapter.getSelectedPositions();
            if (0 < removingIndexes.size()) {
                String message = getString(R.string.favorite_service_setting_confirm_delete_target);
                AlertDialogFragment alertDialog = AlertDialogFragment.newInstance(null, message, getString(R.string.alert_ok), getString(R.string.cancel));
                alertDialog.setTargetFragment(SelectTargetFragment.this, REQUEST_REMOVE_PROFILE);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                // Committed allowing state loss, unlike the other alert transactions here.
                fm.beginTransaction().add(alertDialog, null).setTransition(FragmentTransaction.TRANSIT_NONE).commitAllowingStateLoss();
            }
        } else {
            EasyTrackerUtils.sendEvent("multi_target", "click", "edit");
            GA.trackEvent(SelectTargetFragment.this, Category.EDIT_BUTTON, Action.TAP);
            // editMode is false on this branch, so this always enters selection mode.
            editMode = !editMode;
            setEditMode(editMode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_MISSING_PARAM) {
            if (resultCode == Activity.RESULT_OK) {
                // OK on the missing-parameter alert replaces the content area with a confirm
                // fragment for entering the missing values, added to the back stack.
                ProfileTargetConfirmFragment confirmFragment = ProfileTargetConfirmFragment.createInputMissingParamInstance(mRequiredParams);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.view_slide_in, R.anim.view_slide_out, R.anim.view_fade_in, R.anim.view_fade_out).replace(android.R.id.content, confirmFragment, "jp.quatenex.linefortune.android.fragment.ProfileTargetConfirmFragment").addToBackStack(null).commit();
            }
        } else if (requestCode == REQUEST_REMOVE_PROFILE) {
            if (resultCode == Activity.RESULT_OK) {
                // Uses the adapter's selection at the moment OK is pressed. Leaving selection mode
                // afterwards pops the extra entry, restores the footer and hides Edit if the list
                // became empty.
                List<Integer> removingIndexes = mListAdapter.getSelectedPositions();
                LocalTargetProfileListManager.getInstance().removeProfiles(removingIndexes);
                setEditMode(false);
            }
        } else if (requestCode == REQUEST_EDIT_TARGET) {
            // Refreshes on any editor result, because a profile may have changed even on cancel.
            // OK also re-shows the Edit button, which was hidden while the list was empty.
            mListAdapter.notifyDataSetChanged();
            if (resultCode == Activity.RESULT_OK) {
                mTitleRightButton.setText(R.string.title_edit);
                mTitleRightButton.setTextColor(getResources().getColor(R.color.title_bar_left_button_selector));
                mTitleRightButton.setVisibility(View.VISIBLE);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The index is captured once as final, so the success callback marks the same profile that was
     * sent even if the selection changes while the request is running.
     */
    private void requestUpdateTargetProfile() {
        // 選択されているprofileIndexを取得
        final int profileIndex = LocalTargetProfileListManager.getInstance().getSelectedIndex();
        LFApiListener listener = new LFApiListener((BaseActivity) getActivity()) {

            @Override
            public void handleResponse(JSONObject object) {
                Bundle defaultArgs = SelectTargetFragment.this.getArguments();
                {
                    int defaultIndex = defaultArgs.getInt(ARGS_DEFAULT_INDEX);
                    // Logs a change of default only when a profile was checked before and a
                    // different one is being sent; -1 means no previous profile.
                    if (defaultIndex != -1 && defaultIndex != profileIndex) {
                        EasyTrackerUtils.sendEvent("multi_target", "click", "change_default");
                    }
                }
                // Marks the profile as checked, which is where the next newInstance reads its
                // starting selection from.
                LocalTargetProfileListManager.getInstance().markProfileChecked(profileIndex);
                // The response can arrive after the fragment is detached, when there is no
                // activity or fragment manager to use.
                if (SelectTargetFragment.this.isAdded()) {
                    BaseActivity activity = (BaseActivity) SelectTargetFragment.this.getActivity();
                    if (activity instanceof ProfileConfirmFragment$OnProfileConfirmListener && !activity.isSavedInstanceState()) {
                        ((ProfileConfirmFragment$OnProfileConfirmListener) activity).onProfileConfirmed();
                    }
                    // Pops every entry, back to the bottom of the stack, but only when
                    // isSavedInstanceState() is false, because a back-stack pop after the state is
                    // saved throws.
                    if (!activity.isSavedInstanceState()) {
                        int backStackCount = SelectTargetFragment.this.getFragmentManager().getBackStackEntryCount();
                        for (int i = 0 ; i < backStackCount ; i++) {
                            SelectTargetFragment.this.getFragmentManager().popBackStack();
                        }
                    }
                }
            }
        };
        // On failure only a toast is shown; the selection, checked profile and back stack stay as
        // they were.
        LFApiErrorListener errorListener = new LFApiErrorListener((BaseActivity) getActivity()) {
            @Override
            public void handleError(VolleyError error) {
                showErrorToast(error);
            }
        };
        TargetProfileItem targetProfileItem = (TargetProfileItem) LocalTargetProfileListManager.getInstance().getProfiles().get(profileIndex);
        LFTargetMemberParam param = targetProfileItem.getParam().toTargetMemberParam();
        // Sends the chosen profile's parameters as a map; both listeners are bound to the host
        // activity.
        LFApiClient.getInstance().updateProfile(param.toMap(), listener, errorListener);
    }

    /**
     * Switches selection mode. Entering it pushes an empty back-stack entry so that Back cancels
     * the mode. Leaving it pops that entry only when it is still there. The list's parameters are
     * assumed to be RelativeLayout ones and are changed in place.
     */
    final void setEditMode(boolean enable) {
        final FragmentManager fragmentManager = getFragmentManager();
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mListView.getLayoutParams();
        int backStackCount = fragmentManager.getBackStackEntryCount();
        if (enable) {
            // Edit Mode
            mTitleLeftButton.setVisibility(View.VISIBLE);
            mTitleLeftButton.setTextColor(getResources().getColor(R.color.title_bar_left_button_selector));
            mTitleLeftButton.setText(R.string.title_cancel);

            mTitleRightButton.setTextColor(Color.WHITE);
            mTitleRightButton.setText(R.string.title_delete);

            // リストのフッター領域の登録ボタンを消す
            if (0 < mListView.getFooterViewsCount()) {
                mListView.removeFooterView(mListFooterView);
            }
            // Pushes only from the base depth, so calling this twice in selection mode cannot
            // stack two empty entries.
            if (backStackCount == mStackPosition) {
                fragmentManager.beginTransaction().addToBackStack(null).commit();
            }

            // The bottom button is hidden in selection mode, so the list can reach the bottom of
            // the screen.
            params.bottomMargin = 0;
            mListView.setLayoutParams(params);

            // 決定ボタンを消す
            mDivineButton.setVisibility(View.GONE);

        } else {
            // NonEdit Mode
            // 占い上のリストか、設定画面のリストかで操作が変わる
            if (mType == TYPE_DIVINE) {
                // 占い上のリスト
                mTitleTextView.setText(R.string.fortune_target_select);
                mDivineButton.setVisibility(View.VISIBLE);
                // Posted so the button has been laid out; before layout getHeight() is 0 and the
                // last rows would sit under the button.
                mDivineButton.post(new Runnable() {
                    @Override
                    public void run() {
                        params.bottomMargin = mDivineButton.getHeight();
                        mListView.setLayoutParams(params);
                    }
                });
            } else {
                // 設定上のリスト
                mTitleTextView.setText(R.string.target_profile_manage_title);
                // 占い上のリストの場合と同様にマージンの不要なものはデフォルト値を使うために0を設定しておく
                params.bottomMargin = 0;
                mListView.setLayoutParams(params);

                // 決定ボタンを消す
                mDivineButton.setVisibility(View.GONE);
            }

            // プロフィールのサイズが0の場合、編集ボタンを非表示にする
            List<TargetProfileItem> profiles = LocalTargetProfileListManager.getInstance().getProfiles();
            if (profiles.size() == 0) {
                // INVISIBLE rather than GONE keeps the button's space in the title bar.
                mTitleRightButton.setVisibility(View.INVISIBLE);
            } else {
                mTitleRightButton.setVisibility(View.VISIBLE);
                mTitleRightButton.setTextColor(getResources().getColor(R.color.title_bar_left_button_selector));
                mTitleRightButton.setText(R.string.title_edit);
            }

            mTitleLeftButton.setVisibility(View.INVISIBLE);
            // リストのフッター領域に登録ボタンを追加
            if (mListView.getFooterViewsCount() == 0) {
                mListView.addFooterView(mListFooterView);
            }

            // Pops only the entry pushed on entering; when Back has already removed it, the count
            // equals mStackPosition and nothing is popped.
            if (backStackCount == mStackPosition + 1) {
                fragmentManager.popBackStack();
            }
        }
        // Set last, so the back-stack change caused by the pop above sees selection mode already
        // off and does not call this again.
        mListAdapter.setSelectionMode(enable);
    }
}
