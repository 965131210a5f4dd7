/*
 * Lets the user choose up to five saved target profiles for a forum entry and returns their
 * positions to the caller. The adapter is built from the locally stored profiles, filtered by the
 * method's required fields, and positions already in the incoming ForumEntryPack are preselected.
 * A tap either opens the profile editor or toggles a selection, skipping profiles with missing
 * required info and refusing to go past the limit. The title bar's right button is enabled only
 * when saving makes sense, and saving returns the sorted selected positions as
 * "target_profile_positions".
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import jp.quatenex.linefortune.android.LFIntent.TransitionType;
import jp.quatenex.linefortune.android.LocalTargetProfileListManager;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.concern.ProfileRequireValidator;
import jp.quatenex.linefortune.android.constants.ForumEntryType;
import jp.quatenex.linefortune.android.fragment.AddableTargetListFragment;
import jp.quatenex.linefortune.android.fragment.AddableTargetListFragment.OnTargetAddListener;
import jp.quatenex.linefortune.android.model.LFTargetMemberParam;
import jp.quatenex.linefortune.android.model.user.ForumEntryPack;
import jp.quatenex.linefortune.android.view.ActivityTitleView;

public class SelectTargetActivity extends BaseActivity implements OnClickListener, OnItemClickListener, OnTargetAddListener {

    /**
     * The cap is checked before each new selection and is also passed to the toast text shown when
     * it is hit.
     */
    private final static int MAX_TARGET_COUNT = 5;

    private TargetProfileOnForumAdapter mAdapter;

    private ForumEntryPack mEntryPack;

    ActivityTitleView mActivityTitleView;

    /**
     * True when the entry arrived with no targets; after that, an empty selection disables saving
     * only in this case, so a user who started with targets can save an empty choice.
     */
    private boolean mFirstNoTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advface_target_list);
        // The title view field is filled by injection, so this must run before the listeners below
        // are set.
        ButterKnife.inject(this);

        mActivityTitleView.setOnLeftItemClickListener(this);
        mActivityTitleView.setOnRightItemClickListener(this);

        Intent intent = getIntent();
        mEntryPack = (ForumEntryPack) intent.getSerializableExtra("forum_entry_data");
        if (mEntryPack.entryType == ForumEntryType.PUBLIC) {
            findViewById(R.id.activity_advface_target_list_header_private_message).setVisibility(View.GONE);
        }

        LocalTargetProfileListManager manager = LocalTargetProfileListManager.getInstance();
        // The method's required_param is passed both to the adapter and, below, to the fragment
        // used to add new targets.
        mAdapter = new TargetProfileOnForumAdapter(this, mEntryPack.method.required_param, manager.getProfiles());
        mAdapter.enableSelection();
        mFirstNoTarget = mEntryPack.targetPositions == null || mEntryPack.targetPositions.length == 0;
        
        if (mEntryPack.targetPositions != null) {
            // Each saved position is selected as is, so positions must still match the current
            // local profile list.
            for (int targetProfileIndex : mEntryPack.targetPositions) {
                mAdapter.selectPosition(targetProfileIndex);
            }
        }

        AddableTargetListFragment targetListFragment = (AddableTargetListFragment) getSupportFragmentManager().findFragmentById(
                R.id.activity_advface_target_list_list_fragment);
        targetListFragment.setRequiredParamOnAddNewTarget(mEntryPack.method.required_param);
        targetListFragment.setAdapter(mAdapter);
        targetListFragment.setBackgroundColor(getResources().getColor(R.color.form_background));

        // 対象者が一人も無いか、選択していない時は確定ボタンを出さない
        if (mAdapter.isEmpty() || mAdapter.getSelectedItems().isEmpty()) {
            mActivityTitleView.disableRight();
        }
    }

    @Override
    public void reloadContent() {
        // DO NOTHING
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a successful edit refreshes the list; a cancelled edit leaves it untouched.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 追加ボタンをクリックしたら、対象者編集画面に遷移
        if (id == 1L) {
            Intent intent = new Intent(this, TargetProfileEditActivity.class);
            // The tapped position is sent as "target_profile_index" with the full entry pack, so
            // the editor can read the entry type from it.
            intent.putExtra("target_profile_index", position);
            intent.putExtra("required_param", mEntryPack.method.required_param);
            intent.putExtra("forum_entry_data", mEntryPack);
            startActivityForResult(intent, TransitionType.SLIDE);
        }
        // 登録済みリストをクリックしたら、選択
        else {
            if (mAdapter.isSelected(position)) {
                mAdapter.deselectPosition(position);
            } else {
                LFTargetMemberParam param = mAdapter.getItem(position).getParam().toTargetMemberParam();
                // The profile is checked against the method's required fields; one with missing
                // info is silently left unselected.
                ProfileRequireValidator validator = new ProfileRequireValidator(param, mEntryPack.method.required_param);
                // 必要な情報が揃っている対象者のみ選択する
                if (!validator.hasMissingInfo()) {
                    if (mAdapter.getSelectedItems().size() < MAX_TARGET_COUNT) {
                        // 選択
                        mAdapter.selectPosition(position);
                    } else {
                        // 選択できるのは常に最大人数までなので、新しい対象者を選択したい場合、一旦選択を解除しないといけない。
                        Toast.makeText(this, getString(R.string.forum_candidate_profile_toast_select_max_target, MAX_TARGET_COUNT), Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }

            // 対象者の選択を行ったら画面を読み込みし確定ボタンを表示させる
            mAdapter.notifyDataSetChanged();
            // The button state is recomputed after every tap, whether the tap selected, deselected
            // or was refused.
            if (mAdapter.getSelectedItems().isEmpty()) {
                // 未選択の場合は、最初に選択していなかったら表示しない
                if (mFirstNoTarget) {
                    mActivityTitleView.disableRight();
                }
            } else {
                mActivityTitleView.enableRight();
            }
        }
    }

    @Override
    public void onAddTarget() {

        // Every selection moves one row down, working from the end so that each row reads its
        // neighbour before that neighbour is changed. With rows 0 and 2 selected out of 4, rows 3
        // and 1 become selected, row 2 is cleared, and row 0 is then freed for the new target.
        for (int i = mAdapter.getCount() - 1; i > 0; i--) {
            if (mAdapter.isSelected(i - 1)) {
                mAdapter.selectPosition(i);
            } else {
                mAdapter.deselectPosition(i);
            }
        }
        mAdapter.deselectPosition(0);
        // Row 0 is selected and saving enabled only while fewer than five are selected; otherwise
        // the shifted selection stays as it is.
        if (mAdapter.getSelectedItems().size() < MAX_TARGET_COUNT) {
            mAdapter.selectPosition(0);
            mActivityTitleView.enableRight();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.title_left:
        case R.id.activity_title_left_text: { // the title's left word (Back), as ActivityTitleView hands it on
            GA.trackEvent(this, Category.CANCEL, Action.TAP);
            finish();
            break;
        }
        case R.id.title_right:
        case R.id.right_button: { // and its right word (Next)
            GA.trackEvent(this, Category.SAVE, Action.TAP);
            List<Integer> selectedPositionList = mAdapter.getSelectedPositions();
            // Positions are sorted ascending so the returned array is in list order, whatever
            // order the selections were made in.
            Collections.sort(selectedPositionList);

            int[] selectedPositions = new int[selectedPositionList.size()];
            for (int i = 0; i < selectedPositionList.size(); i++) {
                selectedPositions[i] = selectedPositionList.get(i).intValue();
            }

            Intent data = new Intent();
            data.putExtra("target_profile_positions", selectedPositions);
            setResult(RESULT_OK, data);

            finish();
            break;
        }
        }

    }
}
