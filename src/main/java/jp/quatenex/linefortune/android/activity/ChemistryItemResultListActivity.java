/*
 * Shows the user's list of friend chemistry results and lets them add, invite, open or hide
 * friends. Every full load is a chain of two requests: the friend-stat response stores mFriendStat
 * and then requests the result list, whose response stores mResult and rebuilds the adapter from
 * both values together. Edit mode is the adapter's selection flag; the title bar buttons, the back
 * key and every list reload read or reset it. Scrolling past the adapter's separator puts a
 * summary view into mViewAttacher, which keeps it pinned above the list.
 */
package jp.quatenex.linefortune.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import butterknife.ButterKnife;

import java.lang.reflect.Type;

import jp.quatenex.linefortune.android.GuidePopupManager;
import jp.quatenex.linefortune.android.LFIntent.TransitionType;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.adapter.ChemistryItemResultListAdapter;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.ChemistryAddFriendFragment;
import jp.quatenex.linefortune.android.fragment.ChemistryInviteFriendFragment;
import jp.quatenex.linefortune.android.fragment.ChemistryShareResultFragment.OnItemShareListener;
import jp.quatenex.linefortune.android.fragment.ImageCustomDialogFragment;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.LFChemistryResultMinimum;
import jp.quatenex.linefortune.android.model.LFFriendStat;
import jp.quatenex.linefortune.android.model.result.ChemistryItemResultListResult;
import jp.quatenex.linefortune.android.model.result.FriendResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;
import jp.quatenex.linefortune.android.view.PullToCloseLayout;

import org.json.JSONObject;

public class ChemistryItemResultListActivity extends TitleBarActivity implements OnScrollListener,
        OnItemClickListener, OnItemShareListener {
    /**
     * Visible only when the freshly bound adapter holds exactly one row (see loadResult).
     */
    TextView mEmptyView;
    /**
     * Holds at most one child, the pinned summary view; an empty container means nothing is
     * pinned.
     */
    FrameLayout mViewAttacher;
    PullToCloseLayout mPullLayout;

    ChemistryItemResultListAdapter mListAdapter;
    /**
     * Latest stat from the friend-stat, hidden-friend or add-friend path; it is rebound together
     * with mResult on every loadResult.
     */
    LFFriendStat mFriendStat;
    /**
     * Last parsed result list; it stays null until the first list response arrives.
     */
    ChemistryItemResultListResult mResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chemistry_item_list);
        // Injection must come after setContentView, because the generated injector looks up the
        // three view fields in the inflated layout and requires each of them to exist.
        ButterKnife.inject(this);
        setTitleBarText(R.string.chemistry_match_friends);
        setTitleBarTheme(ThemeType.CHEMISTRY);
        // The left title text starts empty and is set to the edit label only after a list response
        // that has at least one result.
        setTitleBarLeftText(0);

        mListAdapter = new ChemistryItemResultListAdapter(this);
        ListView listView = ButterKnife.findById(this, R.id.listview);
        listView.setAdapter(mListAdapter);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);

        // Starts the stat-then-list chain; the list itself is never requested directly here.
        requestFriendState();

        if (getIntent().getBooleanExtra("is_show_invite_fragment", false)) {
            showInviteFriendFragment();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 103 is the request code used when a friend's result is opened, so a successful return
        // refetches both stat and list. Any other return goes to the base class and then, if it is
        // showing, to the add-friend fragment.
        if (requestCode == 103 && resultCode == RESULT_OK) {
            requestFriendState();
        } else {
            // the base class receives the slide transition code in place of the request code
            super.onActivityResult(TransitionType.SLIDE.getTransitionCode(), resultCode, data);
            Fragment fragment = getSupportFragmentManager()
                    .findFragmentByTag(ChemistryAddFriendFragment.class.getName());
            if (fragment != null) {
                (getWindow()).clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    /**
     * Takes the stat after a friend is added and refetches the list with isRefresh false, so a
     * failure shows the full themed error instead of a toast.
     */
    public void onAddFriend(LFFriendStat friendStat) {
        mFriendStat = friendStat;
        requestChemistryItemResultList(false);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode; only a second press closes the activity.
        if (mListAdapter.isSelectionMode()) {
            finishEditMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCancelShare() {
        /* do nothing */
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // View type 0 opens the add-way choice dialog and type 3 is a friend result row; clicks on
        // any other type are ignored.
        if (mListAdapter.getItemViewType(position) == 0) {
            // select add way
            showChoiceWayOfAddFriendDialog();
        } else if (mListAdapter.getItemViewType(position) == 3) {
            EasyTrackerUtils.sendEvent(
                    "chemistry_friend_list",
                    "click",
                    "friend");
            LFChemistryResultMinimum chemistryResultItem = (LFChemistryResultMinimum) parent.getItemAtPosition(position);
            Intent intent = new Intent(ChemistryItemResultListActivity.this,
                    ChemistryItemResultActivity.class);
            intent.putExtra("friend_id", chemistryResultItem.friend.id);
            // Using 103 makes a successful return trigger the reload in onActivityResult.
            startActivityForResult(intent, 103,
                    TransitionType.SLIDE);
        }
    }

    @Override
    public void onItemShare(int position) { // OnItemShareListener
        ChemistryItemResultListAdapter adapter = mListAdapter;
        // The position is bounds-checked and must be a friend row before the cast. The adapter is
        // redrawn even when nothing was changed.
        if ((adapter.getCount() != 0) && (position < adapter.getCount())
                && (adapter.getItemViewType(position) == 3)) {
            LFChemistryResultMinimum chemistryResultMinimum = (LFChemistryResultMinimum) adapter
                    .getItem(position);
            // Clearing the flag locally updates the row without a new request.
            chemistryResultMinimum.friend.is_sharable = false;
        }
        adapter.notifyDataSetChanged();
    }

    public void onListStateChanged() {
        // Rebuilds the summary only while one is pinned, so a change in list state refreshes the
        // pinned copy without pinning it early.
        if (mViewAttacher.getChildCount() > 0) {
            mViewAttacher.removeAllViews();
            mViewAttacher.addView(mListAdapter.createSummaryView());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) { // OnScrollListener
        // pin the summary view to the top once the list is scrolled past the separator
        int seperator = mListAdapter.getSeparatorPosition();
        // A separator position of 0 turns pinning off. With separator 5, a first visible item of 5
        // pins the summary and 4 removes it again.
        if (seperator != 0) {
            if (firstVisibleItem >= seperator) {
                attachToTop();
            } else {
                detachFromTop();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) { // OnScrollListener
    }

    @Override
    protected void onTitleBarLeftButtonClick(View view) {
        // The left button toggles: in edit mode it cancels, otherwise it enters selection mode and
        // relabels all three title bar slots.
        if (mListAdapter.isSelectionMode()) {
            finishEditMode();
        } else {
            EasyTrackerUtils.sendEvent(
                    "chemistry_friend_list",
                    "click",
                    "edit");
            GA.trackEvent(this, Category.EDIT, Action.TAP);
            setTitleBarText(R.string.chemistry_select_delete_friend);
            setTitleBarLeftText(R.string.cancel);
            setTitleBarRightText(R.string.chemistry_delete_friends);
            mListAdapter.setSelectionMode(true);
        }
    }

    @Override
    protected void onTitleBarRightButtonClick(View view) {
        // In edit mode the right button asks to delete the selection; outside edit mode it closes
        // the activity.
        if (mListAdapter.isSelectionMode()) {
            EasyTrackerUtils.sendEvent(
                    "chemistry_friend_list",
                    "click",
                    "remove");
            GA.trackEvent(this, Category.DELETE_FRIEND, Action.TAP);
            showDeleteConfirmDialog();
        } else {
            finish();
        }
    }

    @Override
    public void reloadContent() {
        requestFriendState();
    }

    private void attachToTop() {
        // The guard makes repeated scroll callbacks add the summary only once.
        if (mViewAttacher.getChildCount() <= 0) {
            mViewAttacher.addView(mListAdapter.createSummaryView());
        }
    }

    private void detachFromTop() {
        // Removing only when a child exists keeps scroll callbacks below the separator cheap.
        if (mViewAttacher.getChildCount() != 0) {
            mViewAttacher.removeAllViews();
        }
    }

    /**
     * Restores the normal title bar and clears the adapter's selection; a list reload repeats the
     * same steps inline.
     */
    private void finishEditMode() {
        setTitleBarText(R.string.chemistry_match_friends);
        setTitleBarLeftText(R.string.edit);
        setTitleBarRightIcon(R.drawable.ic_btn_more);
        mListAdapter.setSelectionMode(false);
    }

    final void loadResult() {
        // Clearing before binding leaves only the new result in the adapter. A count of exactly
        // one shows the empty text; any other count, including zero, hides it.
        mListAdapter.clear();
        mListAdapter.bindResult(mFriendStat, mResult);
        if (mListAdapter.getCount() == 1) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        showContentView();
    }

    final void requestChemistryItemResultList(final boolean isRefresh) {
        // Parses the whole response into mResult, rebuilds the list and then sets the title bar to
        // match the new data.
        LFApiListener listener = new LFApiListener(this) {
            @Override
            public final void handleResponse(JSONObject response) {
                Type type = new TypeToken<LFApiResponse<ChemistryItemResultListResult>>() {
                }.getType();
                LFApiResponse<ChemistryItemResultListResult> baseInfoModelLFApiResponse = new Gson().fromJson(
                        response.toString(),
                        type);
                // mResult must be replaced before loadResult, which reads it.
                mResult = baseInfoModelLFApiResponse.result;
                loadResult();
                // A reload always leaves edit mode, so no selection carries over to the rebuilt
                // rows.
                if (mListAdapter.isSelectionMode()) {
                    setTitleBarText(R.string.chemistry_match_friends);
                    setTitleBarLeftText(R.string.edit);
                    setTitleBarRightIcon(R.drawable.ic_btn_more);
                    mListAdapter.setSelectionMode(false);
                }
                // The edit label is offered only when there are results to delete.
                if (mResult.divine_results.isEmpty()) {
                    setTitleBarLeftText(0);
                } else {
                    setTitleBarLeftText(R.string.edit);
                }
                GuidePopupManager guidePopupManager = GuidePopupManager.getInstance();

                // The invitation guide appears only when the result has a share bonus and the
                // guide manager still asks for it.
                if (baseInfoModelLFApiResponse.result.expected_share_bonus != null
                        && guidePopupManager.isInvitationGuideNeeded()) {
                    ImageCustomDialogFragment fragment = ImageCustomDialogFragment
                            .newInstance(getString(R.string.dialog_invitation_title),
                                    getString(R.string.dialog_invitation_content),
                                    R.drawable.img_onboard_a, 2);

                    getSupportFragmentManager().beginTransaction().add(fragment, null).commit();
                    // Marking it shown right after the commit keeps later reloads from adding the
                    // dialog again.
                    guidePopupManager.markInvitationGuideShown();
                }

            }
        };
        LFApiErrorListener errorListener = new LFApiErrorListener(this) {
            @Override
            public final void handleError(VolleyError error) {
                // A refresh reports failure with a toast; a first load or add-friend load shows
                // the full themed error view instead.
                if (isRefresh) {
                    showErrorToast(error);
                } else {
                    showErrorForType(ThemeType.CHEMISTRY, error);
                }
            }
        };

        LFApiClient.getInstance().getChemistryResultList(1, listener, errorListener);
    }

    final void requestFriendHiddenAdd() {
        // The selected ids are read once, when the request is built; this call does not clear the
        // selection, but the list reload that follows leaves edit mode.
        String[] deleteIds = mListAdapter.getSelectedIds();
        LFApiListener listener = new LFApiListener(this) {
            @Override
            public final void handleResponse(JSONObject response) {
                Type type = new TypeToken<LFApiResponse<FriendResult>>() {
                }.getType();
                LFApiResponse<FriendResult> baseInfoModelLFApiResponse = new Gson().fromJson(
                        response.toString(),
                        type);
                // The response carries an updated stat, which replaces mFriendStat before the list
                // is refetched as a refresh.
                mFriendStat = baseInfoModelLFApiResponse.result.friend_stat;
                requestChemistryItemResultList(true);
            }
        };
        LFApiErrorListener errorListener = new LFApiErrorListener(this) {
            @Override
            public final void handleError(VolleyError error) {
                // On failure only a toast is shown and edit mode stays on, so the user can try
                // again.
                showErrorToast(error);
            }
        };

        LFApiClient.getInstance().addHiddenFriends(deleteIds, listener, errorListener);
    }

    /**
     * First step of every full load. If it fails, the themed error view is shown and the list is
     * never requested.
     */
    private void requestFriendState() {
        LFApiListener listener = new LFApiListener(this) {
            @Override
            public final void handleResponse(JSONObject response) {
                Type type = new TypeToken<LFApiResponse<LFFriendStat>>() {
                }.getType();
                LFApiResponse<LFFriendStat> baseInfoModelLFApiResponse = new Gson().fromJson(
                        response.toString(),
                        type);
                mFriendStat = baseInfoModelLFApiResponse.result;
                requestChemistryItemResultList(false);
            }
        };
        LFApiErrorListener errorListener = new LFApiErrorListener(this) {
            @Override
            public final void handleError(VolleyError error) {
                showErrorForType(ThemeType.CHEMISTRY, error);
            }
        };
        LFApiClient.getInstance().getFriendStat(listener, errorListener);
    }

    final void showAddFriendFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The lookup prevents stacking a second copy. The tag is the full class name, the same one
        // onActivityResult uses to find this fragment.
        Fragment existing = fragmentManager.findFragmentByTag(ChemistryAddFriendFragment.class
                .getName());
        if (existing == null) {
            // The fragment is added over the whole content area and put on the back stack, so back
            // removes it.
            fragmentManager.beginTransaction()
                    .add(android.R.id.content, ChemistryAddFriendFragment.newInstance(),
                            ChemistryAddFriendFragment.class.getName())
                    .addToBackStack(null)
                    .commit();
        }
    }

    private void showChoiceWayOfAddFriendDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // which is an index into the array resource: 0 is invitation and 1 is manual input, so
        // reordering the array changes the actions.
        builder.setItems(R.array.select_way_of_adding_friend, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Invitation
                if (which == 0) {
                    EasyTrackerUtils.sendEvent(
                            "chemistry_friend_list",
                            "click",
                            "invitation");
                    showInviteFriendFragment();
                } else /* Input */if (which == 1) {
                    EasyTrackerUtils.sendEvent(
                            "chemistry_friend_list",
                            "click",
                            "input");
                    showAddFriendFragment();
                }
            }
        });
        // A null listener makes cancel just dismiss the dialog.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    private void showDeleteConfirmDialog() {
        // Without a selection no dialog is shown and the tap does nothing.
        if (mListAdapter.hasSelection()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.follow_alert_delete_friend);
            builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The friends are hidden only after the user confirms.
                    requestFriendHiddenAdd();
                }
            });
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.show();
        }
    }

    final void showInviteFriendFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // This fragment is tagged with the simple class name, unlike the add-friend one; the
        // lookup and the add must keep using the same form.
        Fragment existing = fragmentManager.findFragmentByTag(ChemistryInviteFriendFragment.class.getSimpleName());
        if (existing == null) {
            fragmentManager.beginTransaction()
                    .add(android.R.id.content, ChemistryInviteFriendFragment.newInstance(),
                            ChemistryInviteFriendFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commit();
        }
    }
}
