/*
 * Drives the step of a forum entry flow where the user picks a teller from a paged list, which can
 * be re-sorted, before moving on to WriteEntryActivity. onCreate builds the first session and
 * adapter. init runs once the sort keys are known, either from the intent or from a sort-key
 * request. Each sort key gets its own adapter, session and scroll position in mAdapters, and
 * onResponse fills whichever adapter is current. The chosen teller is saved into the shared
 * ForumEntryContent draft and the entry pack, and a share check may run before the next screen
 * opens.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.adapter.SelectTellerListAdapter;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.concern.ForumEntryContent;
import jp.quatenex.linefortune.android.concern.ForumEntryContentStore;
import jp.quatenex.linefortune.android.concern.RepeatedClickChecker;
import jp.quatenex.linefortune.android.constants.ForumEntryType;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment;
import jp.quatenex.linefortune.android.fragment.advice.forum.AdviceTellerDialogFragment;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFForumService;
import jp.quatenex.linefortune.android.model.LFForumServiceDetail;
import jp.quatenex.linefortune.android.model.LFSortKey;
import jp.quatenex.linefortune.android.model.result.ForumServiceListResult;
import jp.quatenex.linefortune.android.model.user.ForumEntryPack;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.android.util.ImageUtils;
import jp.quatenex.linefortune.android.util.PreferenceUtils;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.AutoPageableListView;
import jp.quatenex.linefortune.android.view.TellerSortButton;
import jp.quatenex.linefortune.android.view.TellerSortButton$OnSortClickListener;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

public class SelectTellerActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, TellerSortButton$OnSortClickListener, Session.ErrorResponseListener, Session.ResponseListener {

    /**
     * Page size applied to every teller session: the first one and each one created per sort key.
     */
    private static final int FETCH_TELLER_COUNT = 10;

    /**
     * Fixed analytics screen name for the tutorial overlay, used both when the overlay is shown
     * and when it is closed.
     */
    private static final String TUTORIAL_SCREEN_NAME = "投稿/チュートリアル/占い師選択";

    ActivityTitleView mActivityTitleView;

    ViewGroup mSortKeyContainer;

    TellerSortButton mSortKeyView;

    AutoPageableListView mListView;

    ImageView mMaskView;

    ImageView mTutorialView;

    /**
     * Entry data passed in under "forum_entry_data". onClick fills in the chosen teller and price,
     * and the same object is then handed to WriteEntryActivity.
     */
    ForumEntryPack mEntryPack;

    /**
     * Sort options, either taken from the intent or fetched in onCreate. init, getSortScreenName
     * and showTutorial call methods on it, so it must be non-null before they run.
     */
    List<LFSortKey> mSortKeys;

    /**
     * Teller named by a stored draft title, set by the detail response. onResponse puts it at the
     * head of the first adapter and filters it out of the regular rows so it appears once.
     */
    LFForumServiceDetail mFirstSelectedTeller;

    /**
     * Detail request for the stored teller. It is created in init only when the draft has a title,
     * and reloadContent loads it.
     */
    private Session mDetailSession;

    private SelectTellerListAdapter mFirstAdapter;

    private PageableSession mFirstSession;

    /**
     * Gate for opening the profile dialog in onItemClick: a tap is ignored unless isClickAllowed
     * returns true.
     */
    private RepeatedClickChecker mClickChecker = new RepeatedClickChecker();

    /**
     * Keyed by sort key. Each entry keeps its own adapter, session and saved scroll position, so
     * switching back restores the earlier list instead of rebuilding it. Every
     * mAdapters.get(mCurrentSortKey) call relies on an entry existing for the current key.
     */
    private HashMap<Integer, SelectTellerActivity$AdapterInfo> mAdapters = new HashMap<Integer, SelectTellerActivity$AdapterInfo>();

    /**
     * Stays -1 until init finds sort keys. With an empty sort key list, the first adapter is
     * stored under -1.
     */
    private int mCurrentSortKey = -1;

    private String getCurrentScreenName() {
        return getSortScreenName(mCurrentSortKey);
    }

    /**
     * Captures the draft so that the detail response can clear its title and id when no teller
     * comes back.
     */
    private Session.ResponseListener getDetailResponseListener(final ForumEntryContent content) {
        return new SelectTellerActivity$1(this, content);
    }

    /**
     * Builds "<screen>(<sort name>)" for analytics; for example, sortKey 1 with names [A, B] gives
     * "Screen(B)". The key is used as a list index, so -1, an empty list or a key past the end
     * gives empty parentheses.
     */
    private String getSortScreenName(int sortKey) {
        return String.format("%s(%s)",
                GA.screenName(this),
                !mSortKeys.isEmpty() && mSortKeys.size() > sortKey && sortKey != -1 ? mSortKeys.get(sortKey).name : ""
        );
    }

    /**
     * Runs once the sort keys are known. It takes the first key as current, registers the first
     * adapter under that key, and then either prepares the stored teller's detail request or
     * starts loading the first page directly.
     */
    final void init() {
        if (!mSortKeys.isEmpty()) {
            mCurrentSortKey = mSortKeys.get(0).key;
            mSortKeyView.setSortKeys(mSortKeys);
        }

        // Registered before any load, because onResponse and showTutorial look up the current
        // adapter by key.
        mAdapters.put(mCurrentSortKey, new SelectTellerActivity$AdapterInfo(mFirstAdapter, mFirstSession));

        ForumEntryContentStore.getInstance();
        final ForumEntryContent content = ForumEntryContentStore.getContent();
        // A draft saved for a different context code is dropped, so its teller is not preselected
        // here. A draft whose id is empty is kept.
        if (content.hasTitle() && !TextUtils.isEmpty(content.id) && !mEntryPack.contextCode.equals(content.id)) {
            content.title = null;
            content.id = null;
            content.save();
        }
        if (content.hasTitle()) {
            // The first session is set as a dependency, and the detail response fills
            // mFirstSelectedTeller, which onResponse then places at the top of the list.
            mDetailSession = FortuneClient.getForumServiceDetail(content.title, mEntryPack.contextCode);
            mDetailSession.setActivity(this);
            mDetailSession.setSilencer(ActivityElementsSilencer.create(this));
            mDetailSession.setDialogActivity(this);
            mDetailSession.setDependencies(new Session[]{mFirstSession});
            mDetailSession.execute(getDetailResponseListener(content));
        }
        else {
            // Without a stored teller, the list loads straight away.
            mFirstSession.setActivity(this);
            mFirstSession.setSilencer(ActivityElementsSilencer.create(this));
            mFirstSession.setDialogActivity(this);
            mFirstSession.load();
        }
    }

    /**
     * Opens the writing screen with the completed entry pack. It is reached directly from onClick,
     * after a share check, or after the share history is posted.
     */
    final void startNextActivity() {
        Intent intent = new Intent(this, WriteEntryActivity.class);
        intent.putExtra("forum_entry_data", mEntryPack);
        startActivityForResult(intent, LFIntent.TransitionType.SLIDE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 115 is handled: on RESULT_OK the share history is posted, and the
        // response to that post opens the writing screen.
        switch (requestCode) {
            case 115:
                if (resultCode == RESULT_OK) {
                    Session session = FortuneClient.postShareHistory(mEntryPack.contextCode);
                    session.setActivity(this);
                    session.execute(new SelectTellerActivity$6(this));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Triggered by the title bar's right item. It uses the selection in the current sort key's
        // adapter and does nothing when no teller is selected.
        LFForumService teller = mAdapters.get(mCurrentSortKey).adapter.getSelectedItem();
        if (teller != null) {
            GA.trackEvent(getCurrentScreenName(), Category.NEXT, Action.TAP);

            ForumEntryContentStore.getInstance();
            ForumEntryContent content = ForumEntryContentStore.getContent();
            // Picking a teller other than the draft's stored one discards the draft's cover URL;
            // keeping the same teller keeps it.
            if (content.hasTitle() && !content.title.equals(teller.service_code)) {
                content.coverUrl = null;
            }
            // Stores the context and teller in the draft, so a later visit with the same context
            // code preselects this teller through init.
            content.id = mEntryPack.contextCode;
            content.title = teller.service_code;
            content.save();

            mEntryPack.forumService = teller;
            // The price depends on the entry type, so it is read from the teller for this pack's
            // type.
            mEntryPack.price = teller.getPriceBy(mEntryPack.entryType);

            // When sharing is required, the share history decides the next step: an entry already
            // shared goes on to the writing screen, otherwise a share dialog is shown.
            if (mEntryPack.needShare) {
                Session session = FortuneClient.getShareHistory(mEntryPack.contextCode);
                session.setActivity(this);
                session.setListeners(new SelectTellerActivity$5(this), SelectTellerActivity.this);
            }
            else {
                startNextActivity();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_advice_forum_select_teller);
        ButterKnife.inject(this);

        final Intent intent = getIntent();
        mEntryPack = (ForumEntryPack) intent.getSerializableExtra("forum_entry_data");
        mSortKeys = (ArrayList<LFSortKey>) intent.getSerializableExtra("sort_keys");

        // Public entries hide the bottom spacer view.
        if (mEntryPack.entryType == ForumEntryType.PUBLIC) {
            findViewById(R.id.activity_advice_forum_select_teller_bottom_space).setVisibility(View.GONE);
        }

        // The right item stays disabled until a teller with can_entry is selected, either in
        // onItemClick or in onResponse.
        mActivityTitleView.disableRight();
        mActivityTitleView.setLeftActivity(this);
        mActivityTitleView.setOnRightItemClickListener(this);

        mSortKeyView.setOnSortClickListener(this);

        // The first session lists tellers in the default order, with this activity as its response
        // and error listener. Its adapter is the one onResponse treats specially for the stored
        // teller.
        mFirstSession = FortuneClient.getForumServices(mEntryPack.category.category_key, mEntryPack.contextCode);
        mFirstSession.setPageSize(FETCH_TELLER_COUNT);
        mFirstSession.addResponseListener((Session.ResponseListener) this);
        mFirstSession.setErrorListener((Session.ErrorResponseListener) this);
        mFirstAdapter = new SelectTellerListAdapter(this, mEntryPack.entryType);
        mFirstAdapter.enableSelection();
        mListView.setAdapterAndSession(mFirstAdapter, mFirstSession);

        // init needs the sort keys, so when the intent has none they are requested first and init
        // runs from that response.
        if (mSortKeys != null) {
            init();
        }
        else {
            Session session = FortuneClient.getSortKeys(mEntryPack.contextCode);
            session.setActivity(this);
            session.execute(new SelectTellerActivity$2(this));
        }
    }

    @Override
    public void onError(Session session, LFApiStatus status, VolleyError error) {
        FortuneUtils.showError(this, status, error);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Disabled rows are ignored. A row whose id is 2 is handled as a selection tap; any other
        // row opens the teller's profile dialog.
        if (mAdapters.get(mCurrentSortKey).adapter.isEnabled(position)) {
            LFForumService teller = (LFForumService) mAdapters.get(mCurrentSortKey).adapter.getItem(position);
            if (id == 2L) {
                // Tellers without can_entry cannot be selected, so a tap on them changes nothing.
                if (teller.can_entry) {
                    GA.trackEventWithLabel(getCurrentScreenName(), Category.SELECT_TELLER, Action.TAP, teller.service_code);
                    mAdapters.get(mCurrentSortKey).adapter.selectPosition(position);
                    mActivityTitleView.enableRight();
                }
            }
            else if (mClickChecker.isClickAllowed()) {
                GA.trackEvent(getCurrentScreenName(), Category.TELLER_PROFILE, Action.TAP);
                AdviceTellerDialogFragment f = AdviceTellerDialogFragment.newInstance(teller);
                FragmentUtils.showDialog(getSupportFragmentManager(), f);
            }
        }
    }

    @Override
    public void onResponse(Session session, Response response) {
        // Handles every teller page, from the first session and from sort-key sessions alike, and
        // always writes into the adapter of the current sort key.
        ForumServiceListResult result = response.getResult(ForumServiceListResult.class);

        SelectTellerListAdapter sortedAdapter = mAdapters.get(mCurrentSortKey).adapter;

        // True when this response is the first page written into the current adapter.
        boolean firstPage = sortedAdapter.isEmpty();

        PageableSession ps = (PageableSession) session;
        // The page is consumed as soon as the response arrives.
        ps.consumeResponse();

        // Row index of the stored teller when it is added here; otherwise it stays -1.
        int firstSelectedTellerPosition = -1;

        // On the first page of an adapter, header content is added before the regular
        // rows: the stored teller (first adapter only), a speciality section, and a normal-or-all
        // placeholder.
        if (firstPage) {

            if (mFirstAdapter == sortedAdapter && mFirstSelectedTeller != null) {
                sortedAdapter.add(mFirstSelectedTeller);
                if (mFirstSelectedTeller.can_entry){
                    sortedAdapter.selectPosition(sortedAdapter.getCount() - 1);
                }
                // For example, if the adapter already holds 3 rows, the teller lands at index 3,
                // and it is selected there when can_entry is set.
                firstSelectedTellerPosition = sortedAdapter.getCount() - 1;
            }

            if (result.speciality != null && !result.speciality.forum_services.isEmpty()) {
                LFForumServiceDetail tellerSpeciality = result.speciality.forum_services.get(0);
                // A speciality list holding only the stored teller would repeat the row just
                // added, so its whole section, header included, is skipped in that case.
                boolean specialityAndSelectedIdentical  = (mFirstAdapter == sortedAdapter &&
                        result.speciality.forum_services.size() == 1 && mFirstSelectedTeller != null &&
                        tellerSpeciality.service_code.equals(mFirstSelectedTeller.service_code));
                if (!specialityAndSelectedIdentical) {
                    sortedAdapter.addPlaceholder(getString(R.string.activity_advice_forum_select_teller_title, result.speciality.category.name));
                    for (LFForumServiceDetail forumServiceItem : result.speciality.forum_services) {
                        if (mFirstAdapter == sortedAdapter && mFirstSelectedTeller != null && mFirstSelectedTeller.service_code.equals(forumServiceItem.service_code)) {
                            // skip it because of same id in first and speciality
                        }
                        else {
                            sortedAdapter.add(forumServiceItem);
                        }
                    }
                }
            }

            // The trailing placeholder text depends on whether the context code is of the normal
            // type.
            if (FortuneUtils.isNormalType(mEntryPack.contextCode)) {
                sortedAdapter.addPlaceholder(getString(R.string.activity_advice_forum_select_teller_normal));
            } else {
                sortedAdapter.addPlaceholder(getString(R.string.activity_advice_forum_select_teller_all));
            }
        }

        // Regular rows exclude the stored teller, which is already at the top when present.
        for (LFForumServiceDetail item : result.forum_services) {
            if (mFirstAdapter != sortedAdapter || mFirstSelectedTeller == null || !mFirstSelectedTeller.service_code.equals(item.service_code)) {
                sortedAdapter.add(item);
            }
        }

        if (firstPage) {
            // Parsed as sortedAdapter != mFirstAdapter || (mFirstSelectedTeller == null && count >
            // 1). On a page that starts from an empty adapter, index 0 is the placeholder added
            // above, so index 1 is the first teller.
            if (sortedAdapter != mFirstAdapter || mFirstSelectedTeller == null && sortedAdapter.getCount() > 1) {
                //select the item at position 1 if it can take entries
                LFForumServiceDetail firstExpert = (LFForumServiceDetail) sortedAdapter.getItem(1);
                if (firstExpert.can_entry){
                    sortedAdapter.selectPosition(1);
                }
            }

            // Position 0 is already at the top, so only a later index needs scrolling. The scroll
            // is posted so that it runs after the list has taken the new rows.
            if (firstSelectedTellerPosition > 0) {
                mListView.post(new SelectTellerActivity$3(this, firstSelectedTellerPosition));
            }

            //check selectable experts
            boolean showNoSelectableAlert = true;
            // The alert appears only when no row at all has can_entry. The first such row is
            // selected only if nothing was selected earlier in this method.
            for (int i=0; i<sortedAdapter.getCount(); i++){
                LFForumServiceDetail item = (LFForumServiceDetail)sortedAdapter.getItem(i);
                if (!item.can_entry) {
                    continue;
                }
                showNoSelectableAlert = false;
                // keep an existing selection
                if (sortedAdapter.getSelectedItem() != null){
                    break;
                }
                //select first one
                sortedAdapter.selectPosition(i);
                break;
            }

            //if a teller is selected
            LFForumService selectedTeller = sortedAdapter.getSelectedItem();
            if (selectedTeller != null){
                mActivityTitleView.enableRight();
            }

            //if do not exist selectable experts
            if (showNoSelectableAlert){
                AlertDialogFragment f = AlertDialogFragment.newInstance(null, getString(R.string.activity_advice_forum_entry_no_selectable_expert), getString(R.string.str_ok), null);
                FragmentUtils.showDialog(getSupportFragmentManager(), f);
            }

            // Runs after the first page of each adapter. showTutorial records itself as
            // shown, so the overlay can appear at most once.
            showTutorial();

            // With no sort options, the sort bar is hidden by a posted task.
            if (mSortKeys.isEmpty()) {
                mSortKeyContainer.post(new SelectTellerActivity$4(this));
            }
        }
    }

    @Override
    public void onSortClick(int sortKey) {
        // Logged under the screen name of the sort being left, with the target sort's name as the
        // label.
        GA.trackEventWithLabel(getCurrentScreenName(), Category.SWITCH_SORT, Action.TAP, getSortScreenName(sortKey));
        SelectTellerActivity$AdapterInfo adapter = mAdapters.get(mCurrentSortKey);
        // Saves the outgoing list's first visible row and that row's pixel offset, so returning to
        // this sort restores the same scroll spot.
        adapter.position = mListView.getFirstVisiblePosition();
        adapter.offset = mListView.getChildAt(0).getTop();

        mCurrentSortKey = sortKey;

        SelectTellerActivity$AdapterInfo adapterInfo;
        // Each sort key's adapter and session are created on first use and reused afterwards, so
        // switching back does not fetch the pages already loaded again.
        if (mAdapters.containsKey(sortKey)) {
            adapterInfo = mAdapters.get(sortKey);
        }
        else {
            PageableSession ps = FortuneClient.getForumServicesBySortKey(
                    mEntryPack.category.category_key,
                    mEntryPack.contextCode,
                    sortKey
            );
            ps.setActivity(this);
            ps.setDialogActivity(this);
            ps.setPageSize(FETCH_TELLER_COUNT);
            SelectTellerListAdapter adt = new SelectTellerListAdapter(this, mEntryPack.entryType);
            adt.enableSelection();
            adapterInfo = new SelectTellerActivity$AdapterInfo();
            adapterInfo.adapter = adt;
            adapterInfo.session = ps;
            adapterInfo.position = 0;
            adapterInfo.offset = 0;
            mAdapters.put(sortKey, adapterInfo);

            // This activity is the response and error listener, so onResponse fills the new
            // adapter while its key is current.
            ps.setListeners(this, this);
        }

        // Restores the saved scroll, or (0, 0) for a newly created sort.
        mListView.setAdapterAndSession(adapterInfo.adapter, adapterInfo.session);
        mListView.setSelectionFromTop(adapterInfo.position, adapterInfo.offset);
    }

    /**
     * Bound to both the mask view and the tutorial image; tapping either one hides both.
     */
    public void onTutorialClick(View view) {
        GA.trackEvent(TUTORIAL_SCREEN_NAME, Category.CLOSE_TUTORIAL, Action.TAP);
        mMaskView.setVisibility(View.GONE);
        mTutorialView.setVisibility(View.GONE);
    }

    @Override
    public void reloadContent() {
        // Discards every cached sort list and starts again from the first session.
        mFirstAdapter.clear();
        mFirstSession.reset();
        mAdapters.clear();
        // When a sort key is active, the view goes back to the first adapter and the sort button
        // to index 0.
        if(mCurrentSortKey >= 0) {
            mListView.setAdapterAndSession(mFirstAdapter, mFirstSession);
            mCurrentSortKey = 0;
            mSortKeyView.selectIndex(mCurrentSortKey);
            mFirstSession.setDialogActivity(this);
        }
        mAdapters.put(mCurrentSortKey, new SelectTellerActivity$AdapterInfo(mFirstAdapter, mFirstSession));

        ForumEntryContentStore.getInstance();
        final ForumEntryContent content = ForumEntryContentStore.getContent();
        // If the draft has a stored teller that is not resolved yet, the detail request is loaded;
        // otherwise the first page is loaded directly.
        if (content.hasTitle() && mFirstSelectedTeller == null && mDetailSession != null) {
            mDetailSession.load();
        }
        else {
            mFirstSession.load();
        }
    }

    /**
     * Shows a dimmed overlay with a highlighted band over the top of the list and a tutorial image
     * just below it, then records the tutorial as shown.
     */
    public void showTutorial() {
        // 過去にチュートリアル表示済みの場合は何もしない
        if (PreferenceUtils.isForumTutorialShown(2)) {
            return;
        }

        // Returning here skips recording the tutorial as shown, so a later page can still show it.
        if (mAdapters.get(mCurrentSortKey).adapter.isEmpty()) {
            return;
        }

        // When the pack asks for no tutorial, the flag below is still set, so the tutorial is not
        // offered on this screen afterwards.
        if (mEntryPack.needTutorial) {

            GA.trackScreen(TUTORIAL_SCREEN_NAME);

            // The band starts below the title bar. It moves 29dp lower when mFirstSelectedTeller
            // is null, and lower again by the sort bar height when sort keys exist. For example, a
            // 96px title at density 2 with no sort keys gives topY = 96 + 58 = 154 and bottomY =
            // 154 + 230 = 384.
            int topY = getResources().getDimensionPixelOffset(R.dimen.activity_advice_forum_select_teller_customize_title_view_height);

            if (mFirstSelectedTeller == null) {
                topY += ViewUtils.dpToPx(29);
            }

            if (!mSortKeys.isEmpty()) {
                topY += getResources().getDimensionPixelOffset(R.dimen.activity_advice_forum_select_teller_sort_key_container_height);
            }

            int bottomY = topY + ViewUtils.dpToPx(115); // 115dp: height of the highlighted area

            Bitmap bitmap = ImageUtils.createDimmedOverlay(this, new Rect(0, topY, ViewUtils.getScreenWidth(), bottomY));
            mMaskView.setImageBitmap(bitmap);
            mMaskView.setVisibility(View.VISIBLE);
            mTutorialView.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTutorialView.getLayoutParams();
            // Places the tutorial image directly under the highlighted band.
            params.topMargin = bottomY;
        }

        PreferenceUtils.setForumTutorialShown(2);
    }
}
