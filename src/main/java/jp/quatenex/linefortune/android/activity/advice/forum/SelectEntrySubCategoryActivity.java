/*
 * Lists the subcategories of the category chosen on the previous screen and sends the selected one
 * on to teller selection. onCreate reads the forum context, entry type, sort keys and parent
 * category from the intent, shows the parent's name as the header and starts a pageable
 * subcategory request. Each response adds its rows to the adapter, and a tap builds a
 * ForumEntryPack around the tapped subcategory and opens SelectTellerActivity with the forwarded
 * sort keys.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import jp.quatenex.linefortune.android.LFIntent.TransitionType;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity.ThemeType;
import jp.quatenex.linefortune.android.adapter.ForumCategoryListAdapter;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.constants.ForumEntryType;
import jp.quatenex.linefortune.android.model.LFForumEntryContext;
import jp.quatenex.linefortune.android.model.LFSimpleCategory;
import jp.quatenex.linefortune.android.model.LFSortKey;
import jp.quatenex.linefortune.android.model.result.ForumCategorySubCategoryListResult;
import jp.quatenex.linefortune.android.model.user.ForumEntryPack;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.AutoPageableListView;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;
import jp.quatenex.linefortune.client.session.Session.ResponseListener;

/**
 * サブカテゴリ選択。
 */
public class SelectEntrySubCategoryActivity extends BaseActivity implements OnItemClickListener, ResponseListener {

    private ForumCategoryListAdapter mAdapter;

    private PageableSession mSession;

    private LFForumEntryContext mContext;

    private ForumEntryType mEntryType;

    /**
     * Taken unchanged from the caller's "sort_keys" extra and passed on as is; it may be null if
     * the caller had no sort keys yet.
     */
    private ArrayList<LFSortKey> mSortKeys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advface_entry_subcategory);

        Intent intent = getIntent();
        mContext = (LFForumEntryContext) intent.getSerializableExtra("forum_context");
        mEntryType = (ForumEntryType) intent.getSerializableExtra("entry_type");
        mSortKeys = (ArrayList<LFSortKey>) intent.getSerializableExtra("sort_keys");

        // The parent category supplies both the header text and the id used for the subcategory
        // request, so this extra is required.
        LFSimpleCategory category = (LFSimpleCategory) intent.getSerializableExtra("category");

        if (mEntryType.isPublic()) {
            this.findViewById(R.id.activity_advface_entry_subcategory_private_message).setVisibility(View.GONE);
        }

        ActivityTitleView titleView = ButterKnife.findById(this, R.id.activity_advface_entry_subcategory_header_title);
        // The title bar's left item is bound to this activity itself, unlike the category screen,
        // which handles back clicks on its own.
        titleView.setLeftActivity(this);

        TextView headerText = ButterKnife.findById(this, R.id.activity_advface_entry_subcategory_header_text);
        headerText.setText(category.name);

        mAdapter = new ForumCategoryListAdapter(this);
        AutoPageableListView categoryList = ButterKnife.findById(this, R.id.activity_advface_entry_subcategory_list);
        categoryList.setAdapter(mAdapter);
        categoryList.setOnItemClickListener(this);

        // カテゴリ取得
        mSession = FortuneClient.forumCategorySubcategoryList(category.id);
        mSession.bindActivity(this);
        // The silencer leaves the title view out of its scope, so the back control stays active
        // while data loads.
        mSession.setSilencer(ActivityElementsSilencer.createExcludingTitleView(this));
        mSession.setThemeType(this, ThemeType.AF);
        mSession.execute(this);
    }

    @Override
    public void reloadContent() {
        mSession.execute(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ForumEntryPack pack = new ForumEntryPack();
        pack.entryType = mEntryType;
        pack.contextCode = mContext.context_code;
        pack.needShare = mContext.share_context;
        pack.needTutorial = mContext.tutorial;
        // The tapped subcategory becomes the pack's category; contextCode, needShare and
        // needTutorial come from the forum context as on the category screen.
        pack.category = mAdapter.getItem(position);

        GA.trackEventWithLabel(this, Category.SUB_CATEGORY, Action.TAP, pack.category.name);

        Intent intent = new Intent(this, SelectTellerActivity.class);
        intent.putExtra("forum_entry_data", pack);
        intent.putExtra("sort_keys", mSortKeys);
        // Only the pack and sort keys are sent, so the next screen gets the entry type and context
        // through the pack.
        startActivityForResult(intent, TransitionType.SLIDE);
    }

    @Override
    public void onResponse(Session session, Response response) {
        // Rows are appended and never cleared, so each response, such as a further page or a
        // reload, adds its subcategories after those already listed.
        ForumCategorySubCategoryListResult result = (ForumCategorySubCategoryListResult) response.getResult(ForumCategorySubCategoryListResult.class);
        for (LFSimpleCategory category : result.subcategories) {
            mAdapter.add(category);
        }
    }

}
