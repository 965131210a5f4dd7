/*
 * Shows the forum category picker for a new entry and sends the chosen category on to the next
 * screen. onCreate reads the forum context and entry type from the intent and starts the category
 * request, with the sort-key request attached as a sub-session. onResponse tells the two replies
 * apart by session identity: one fills the list through setCategories, the other stores the sort
 * keys. A tap either opens the subcategory screen or builds a ForumEntryPack for
 * SelectTellerActivity, and the sort keys are passed along both ways. A one-time nickname dialog,
 * run through the event bus, and a back-button confirmation that can discard saved entry content
 * sit beside this main path.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import jp.quatenex.linefortune.android.BusHolder;
import jp.quatenex.linefortune.android.LFIntent.TransitionType;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity.ThemeType;
import jp.quatenex.linefortune.android.adapter.ForumCategoryListAdapter;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.concern.ForumEntryContentStore;
import jp.quatenex.linefortune.android.constants.ForumEntryType;
import jp.quatenex.linefortune.android.event.NicknameUpdateDialogEvent;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment.AlertDialogClickListener;
import jp.quatenex.linefortune.android.fragment.advice.forum.NicknameUpdateDialogFragment;
import jp.quatenex.linefortune.android.model.LFForumEntryContext;
import jp.quatenex.linefortune.android.model.LFMemberParam;
import jp.quatenex.linefortune.android.model.LFSimpleCategory;
import jp.quatenex.linefortune.android.model.LFSortKey;
import jp.quatenex.linefortune.android.model.result.ForumCategoryListResult;
import jp.quatenex.linefortune.android.model.result.ForumServiceSortKeysResult;
import jp.quatenex.linefortune.android.model.result.MemberProfileResult;
import jp.quatenex.linefortune.android.model.user.ForumEntryPack;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.android.util.PreferenceUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;
import jp.quatenex.linefortune.client.session.Session.ResponseListener;

/**
 * パブリックorパーソナルフォーラムの項目選択で使用。 カテゴリ選択。カテゴリまで終わっていないと次画面へ遷移しないようにする。
 */
public class SelectEntryCategoryActivity extends BaseActivity implements OnClickListener, OnItemClickListener, AlertDialogClickListener,
        ResponseListener {

    /**
     * Read from the "forum_context" extra; its context_code keys the sort-key request, and its
     * share and tutorial flags are copied into every ForumEntryPack built here.
     */
    private LFForumEntryContext mContext;

    private ForumEntryType mEntryType;

    private ForumCategoryListAdapter mCategoryListAdapter;

    private Session mSession;

    /**
     * Attached to mSession as a sub-session and never executed on its own here, so its reply comes
     * through the same onResponse as the category list.
     */
    private Session mSortKeySession;

    /**
     * Stays null until the sort-key reply arrives; whatever value it has at tap time is what the
     * next screens receive.
     */
    private ArrayList<LFSortKey> mSortKeys;

    /**
     * Set only in the member-profile callback below; receiveNickname reads it to decide whether
     * leaving without a nickname closes this screen.
     */
    LFMemberParam mProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advface_entry_category);
        ButterKnife.inject(this);

        Intent intent = getIntent();
        // Both extras are dereferenced straight away, so callers must always supply
        // "forum_context" and "entry_type".
        mContext = (LFForumEntryContext) intent.getSerializableExtra("forum_context");
        mEntryType = (ForumEntryType) intent.getSerializableExtra("entry_type");

        if (mEntryType.isPublic()) {
            this.findViewById(R.id.activity_advface_entry_category_header_private_message).setVisibility(View.GONE);
        }

        ActivityTitleView titleView = ButterKnife.findById(this, R.id.activity_advface_entry_category_header_title);
        titleView.setOnLeftItemClickListener(this);

        mCategoryListAdapter = new ForumCategoryListAdapter(this);
        ListView categoryList = ButterKnife.findById(this, R.id.activity_advface_entry_category_list);
        categoryList.setAdapter(mCategoryListAdapter);
        categoryList.setOnItemClickListener(this);

        // The profile is fetched only until the preference flag is set, so the nickname dialog
        // stops appearing once a nickname is known.
        if (!PreferenceUtils.isFirstNicknameDialogShown()) {
            Session memberProfile = FortuneClient.memberProfile();
            memberProfile.bindActivity(this);
            memberProfile.execute(new Session.ResponseListener() {

                @Override
                public void onResponse(Session session, Response response) {
                    mProfile = ((MemberProfileResult) response.getResult(MemberProfileResult.class)).member;
                    // A filled nickname sets the flag at once, but the dialog below is still shown
                    // on this visit.
                    if (mProfile.isFilledNickname()) {
                        PreferenceUtils.setFirstNicknameDialogShown();
                    }

                    NicknameUpdateDialogFragment nicknameUpdateDialogFragment = NicknameUpdateDialogFragment
                            .newInstance(mProfile.nickname, mProfile.image_url, mProfile.is_default_image);
                    FragmentUtils.showDialog(getSupportFragmentManager(), nicknameUpdateDialogFragment);
                }
            });
        }

        // Only the listener is set here; the request runs as a sub-session of the category session
        // set up below.
        mSortKeySession = FortuneClient.forumServiceSortKeys(mContext.context_code);
        mSortKeySession.setResponseListener(this);

        // カテゴリ取得
        mSession = FortuneClient.forumCategoryList();
        mSession.bindActivity(this);
        mSession.setSilencer(ActivityElementsSilencer.createExcludingTitleView(this));
        mSession.setThemeType(this, ThemeType.AF);
        mSession.setSubSessions(mSortKeySession);
        mSession.execute(this);
    }

    @Override
    public void reloadContent() {
        // Re-runs the same category session and, through it, the sort-key sub-session, with this
        // activity again as listener.
        mSession.execute(this);
    }

    /**
     * カテゴリ内容を反映.
     */
    @SuppressWarnings("unchecked")
    private void setCategories(Response response) {
        ForumCategoryListResult result = (ForumCategoryListResult) response.getResult(ForumCategoryListResult.class);
        // 最近使ったカテゴリ
        if (!result.used_categories.isEmpty()) {
            // Section header rows use id -1 so the adapter can tell them from real categories.
            LFSimpleCategory recentlyHeader = new LFSimpleCategory();
            recentlyHeader.id = -1;
            recentlyHeader.name = getString(R.string.activity_advface_entry_category_recently_label);
            mCategoryListAdapter.add(recentlyHeader);

            for (LFSimpleCategory category : result.used_categories) {
                // A recently used category with subcategories is flattened: the flag is cleared
                // and the name prefixed, e.g. "X" becomes "すべてのX", so a tap on it goes straight to
                // teller selection with the parent category.
                if (category.has_subcategory) {
                    category.has_subcategory = false;
                    category.name = "すべての" + category.name;
                }
                // This mark makes onItemClick report the tap under the recently-used analytics
                // category.
                category._is_recently_used = true;
                mCategoryListAdapter.add(category);
            }
        }

        // 全カテゴリ
        LFSimpleCategory categorieHeader = new LFSimpleCategory();
        categorieHeader.id = -1;
        categorieHeader.name = getString(R.string.activity_advface_entry_category_all_label);
        mCategoryListAdapter.add(categorieHeader);

        for (LFSimpleCategory category : result.categories) {
            // The flag is written explicitly so that full-list rows are always tracked under the
            // plain category label.
            category._is_recently_used = false;
            mCategoryListAdapter.add(category);
        }
    }

    @Override
    public void onClick(View v) {
        // The only click listener this activity registers is the title bar's left item, so every
        // click here is treated as back.
        onBackButtonClick();
    }

    @Override
    public void onBackPressed() {
        onBackButtonClick();
    }

    /**
     * 戻るボタン処理.
     */
    private void onBackButtonClick() {
        // Only when entry content is stored does leaving ask for confirmation; with nothing stored
        // the screen closes at once.
        if (ForumEntryContentStore.getInstance().load() != null) {
            AlertDialogFragment dialog = AlertDialogFragment.newInstance(getString(R.string.activity_advface_entry_category_dialog_message),
                    getString(R.string.activity_advface_entry_category_dialog_leave_message),
                    getString(R.string.activity_advface_entry_category_dialog_leave_yes),
                    getString(R.string.activity_advface_entry_category_dialog_leave_no));

            FragmentUtils.showDialog(getSupportFragmentManager(), dialog);
        } else {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LFSimpleCategory category = mCategoryListAdapter.getItem(position);
        if (category._is_recently_used) {
            GA.trackEventWithLabel(this, Category.RECENTLY_USED_CATEGORY, Action.TAP, category.name);
        } else {
            GA.trackEventWithLabel(this, Category.CATEGORY, Action.TAP, category.name);
        }

        if (category.has_subcategory) {
            Intent intent = new Intent(this, SelectEntrySubCategoryActivity.class);
            intent.putExtra("category", category);
            intent.putExtra("entry_type", mEntryType);
            intent.putExtra("forum_context", mContext);
            intent.putExtra("sort_keys", mSortKeys);
            startActivityForResult(intent, TransitionType.SLIDE);
        } else {
            ForumEntryPack pack = new ForumEntryPack();
            pack.entryType = mEntryType;
            pack.contextCode = mContext.context_code;
            pack.needShare = mContext.share_context;
            pack.needTutorial = mContext.tutorial;
            pack.category = category;

            Intent intent = new Intent(this, SelectTellerActivity.class);
            intent.putExtra("forum_entry_data", pack);
            intent.putExtra("sort_keys", mSortKeys);
            startActivityForResult(intent, TransitionType.SLIDE);
        }
    }

    @Override
    public void onPositiveButtonClick(DialogInterface dialog) {
        // Closes the screen and keeps the stored entry content.
        finish();
    }

    @Override
    public void onNegativeButtonClick(DialogInterface dialog) {
        // Clears the stored entry content before closing, so it is not found the next time the
        // back check runs.
        ForumEntryContentStore.getInstance().delete();
        finish();
    };

    @Override
    public void onResponse(Session session, Response response) {
        // Sessions are compared by identity, because one listener serves both the category request
        // and its sort-key sub-session.
        if (session == mSession) {
            setCategories(response);
        } else if (session == mSortKeySession) {
            ForumServiceSortKeysResult result = (ForumServiceSortKeysResult) response.getResult(ForumServiceSortKeysResult.class);
            mSortKeys = result.sort_keys;
        }
    }

    @Subscribe
    public void receiveNickname(NicknameUpdateDialogEvent event) {
        // A nickname reported by the dialog sets the flag so the dialog is not shown again;
        // without one, the screen closes only if the fetched profile still has an empty nickname.
        if (event.hasNickname()) {
            PreferenceUtils.setFirstNicknameDialogShown();
        } else if (mProfile.isEmptyNickname()) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // a is called on every resume and b on every pause, so the @Subscribe method here is tied
        // only to the time between them.
        BusHolder.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusHolder.getBus().unregister(this);
    }
}
