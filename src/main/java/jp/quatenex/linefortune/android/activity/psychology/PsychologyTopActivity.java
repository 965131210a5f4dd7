/*
 * Shows the psychology top page, with a "today's special" banner above three tabbed lists of
 * items: priced, free and latest. onCreate builds the tabs and gives each list its own adapter
 * with its own list URL, then fetches the top data. The response is stored in mResult, and
 * loadResult draws the banner and appends the first page of each list to its adapter.
 * mCurrentTabId follows the selected tab, and two other paths use it: item clicks pick an
 * analytics label from it, and reloadContent uses it to decide which adapter loads its next page.
 * Tapping an item opens the flowchart or one-step detail screen, depending on the item's service
 * type.
 */
package jp.quatenex.linefortune.android.activity.psychology;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONObject;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.adapter.PsychologyTopListAdapter;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.LFFlowchartOrOnestepItemMinimum;
import jp.quatenex.linefortune.android.model.result.PsychologyTopResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.CustomFontButton;
import jp.quatenex.linefortune.android.view.EllipsizingCustomFontTextView;
import jp.quatenex.linefortune.android.view.PullToCloseLayout;

public class PsychologyTopActivity extends TitleBarActivity implements AdapterView.OnItemClickListener {
    /**
     * These tags identify the tabs, and onTabChanged and mCurrentTabId receive them back as tab
     * ids.
     */
    private static final String TAB_PRICED = "tab_priced";
    private static final String TAB_LATEST = "tab_latest";
    private static final String TAB_FREE = "tab_free";

    PullToCloseLayout mPullToCloseLayout;

    /**
     * Stays null until the first top response arrives, and reloadContent uses that null to tell
     * whether the initial fetch still has to be done.
     */
    PsychologyTopResult mResult;

    private TabHost mTabHost;
    private ListView mPricedList;
    private ListView mFreeList;
    private PsychologyTopListAdapter mPricedListAdapter;
    private PsychologyTopListAdapter mFreeListAdapter;

    private ListView mLatestList;
    private PsychologyTopListAdapter mLatestListAdapter;
    private RelativeLayout mTodayItem;
    private EllipsizingCustomFontTextView mTodayItemName;
    private ImageView mTodayItemStamp;

    private ImageLoader mImageLoader;

    /**
     * Starts as TAB_PRICED because the first tab added becomes current, and the change listener is
     * not called for that initial selection.
     */
    String mCurrentTabId;

    /**
     * Expects mResult to be set already. The banner reads todays_special for its name and item
     * code, but takes its stamp from the top-level stamp field.
     */
    final void loadResult() {
        mTodayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // google Analytics
                EasyTrackerUtils.sendEvent("shinri_top", "click", "banner");
                GA.trackEventWithLabel(PsychologyTopActivity.this, Category.BANNER, Action.TAP, mResult.todays_special.item_code);

                // The banner always opens the flowchart detail screen, whatever the special item's
                // type, and uses a modal transition instead of the slide used for list items.
                Intent intent = new Intent(PsychologyTopActivity.this, FlowchartItemDetailActivity.class);
                intent.putExtra("item_code", mResult.todays_special.item_code);
                startActivityForResult(intent, LFIntent.TransitionType.MODAL);
            }
        });

        mTodayItemName.setText(mResult.todays_special.name);
        ViewUtils.loadImageInto(mTodayItemStamp, mResult.stamp, mImageLoader);

        // Each adapter receives its first page here. This runs only once per successful fetch,
        // because after mResult is set, reloadContent pages the adapters instead of fetching
        // again.
        mPricedListAdapter.appendPage(mResult.priced_item);
        mFreeListAdapter.appendPage(mResult.free_item);
        mLatestListAdapter.appendPage(mResult.latest_item);
        showContentView();
    }

    private void requestGetPsychologyTop() {
        LFApiListener onResponse = new LFApiListener(this) {
            @Override
            public void handleResponse(JSONObject json) {
                Type type = new TypeToken<LFApiResponse<PsychologyTopResult>>(){}.getType();
                LFApiResponse<PsychologyTopResult> apiResult = new Gson().fromJson(json.toString(), type);
                // Assigned before loadResult, because loadResult and the banner click handler read
                // the field instead of a parameter.
                mResult = apiResult.result;
                loadResult();
            };
        };

        LFApiErrorListener onErrorResponse = new LFApiErrorListener(PsychologyTopActivity.this) {
            @Override
            public void handleError(VolleyError error) {
                showErrorForType(ThemeType.PSYCHOLOGY, error);
            }
        };

        LFApiClient.getInstance().getPsychologyTop(onResponse, onErrorResponse);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.psychology_top);
        setTitleBarTheme(ThemeType.PSYCHOLOGY);
        setTitleBarText(R.string.psychology_top_text);

        mPullToCloseLayout = findViewById(R.id.pull_to_close_layout);

        mTodayItem = findViewById(R.id.psychology_top_today_item);
        mTodayItemName = findViewById(R.id.psychology_top_today_item_name);
        mTodayItemName.setMaxLines(2);
        mTodayItemStamp = findViewById(R.id.psychology_top_today_item_stamp);

        // get item_list
        mTabHost = findViewById(android.R.id.tabhost);
        mPricedList = findViewById(R.id.psychology_top_priced_list);
        mFreeList = findViewById(R.id.psychology_top_free_list);
        mLatestList = findViewById(R.id.psychology_top_latest_list);

        // for tabs
        mTabHost.setup();
        // The tabs are added in the order priced, free, latest, and each one shows the list view
        // whose id is passed to setContent.
        TabHost.TabSpec pricedTab = mTabHost.newTabSpec(TAB_PRICED);
        pricedTab.setIndicator(new TabButton(this, R.string.psychology_top_priced_tab, R.drawable.tab_bg_1));
        pricedTab.setContent(R.id.psychology_top_priced_list);
        mTabHost.addTab(pricedTab);

        TabHost.TabSpec freeTab = mTabHost.newTabSpec(TAB_FREE);
        freeTab.setIndicator(new TabButton(this, R.string.psychology_top_free_tab, R.drawable.tab_bg_tsite_2));
        freeTab.setContent(R.id.psychology_top_free_list);
        mTabHost.addTab(freeTab);

        TabHost.TabSpec latestTab = mTabHost.newTabSpec(TAB_LATEST);
        latestTab.setIndicator(new TabButton(this, R.string.psychology_top_latest_tab, R.drawable.tab_bg_3));
        latestTab.setContent(R.id.psychology_top_latest_list);
        mTabHost.addTab(latestTab);

        mCurrentTabId = TAB_PRICED;
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Updated before anything else, so later item clicks and reloads act on the newly
                // selected tab.
                mCurrentTabId = tabId;
                PullToCloseLayout layout = mPullToCloseLayout;
                // google Analytics
                if (tabId.equals(TAB_PRICED)) {
                    EasyTrackerUtils.sendEvent("shinri_top", "click", "pay");
                    GA.trackEvent(PsychologyTopActivity.this, Category.PAID_TAB, Action.TAP);
                } else if (tabId.equals(TAB_FREE)) {
                    EasyTrackerUtils.sendEvent("shinri_top", "click", "free");
                    GA.trackEvent(PsychologyTopActivity.this, Category.FREE_TAB, Action.TAP);
                } else if (tabId.equals(TAB_LATEST)) {
                    EasyTrackerUtils.sendEvent("shinri_top", "click", "latest");
                    GA.trackEvent(PsychologyTopActivity.this, Category.LATEST_TAB, Action.TAP);
                }
            }
        });

        // One adapter per tab, each with its own URL, so every list pages on its own.
        mPricedListAdapter = new PsychologyTopListAdapter(this, LFApiClient.PSYCHOLOGY_ITEM_PRICED_URL);
        mFreeListAdapter = new PsychologyTopListAdapter(this, LFApiClient.PSYCHOLOGY_ITEM_FREE_URL);
        mLatestListAdapter = new PsychologyTopListAdapter(this, LFApiClient.PSYCHOLOGY_ITEM_LATEST_URL);

        mPricedList.setAdapter(mPricedListAdapter);
        mFreeList.setAdapter(mFreeListAdapter);
        mLatestList.setAdapter(mLatestListAdapter);
        // One listener serves all three lists, and the clicked list's item comes from the
        // AdapterView passed in.
        mPricedList.setOnItemClickListener(this);
        mFreeList.setOnItemClickListener(this);
        mLatestList.setOnItemClickListener(this);

        mImageLoader = LFApplication.getImageLoader();
        requestGetPsychologyTop();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The analytics category comes from the current tab and not from the parent view. These
        // agree because only the visible tab's list can be clicked.
        LFFlowchartOrOnestepItemMinimum item = (LFFlowchartOrOnestepItemMinimum)parent.getItemAtPosition(position);
        // Google Analytics
        if (mCurrentTabId.equals(TAB_PRICED)) {
            EasyTrackerUtils.sendEvent("shinri_top_pay", "click", item.detail_url);
        } else if (mCurrentTabId.equals(TAB_FREE)) {
            EasyTrackerUtils.sendEvent("shinri_top_free", "click", item.detail_url);
        } else if (mCurrentTabId.equals(TAB_LATEST)) {
            EasyTrackerUtils.sendEvent("shinri_top_latest", "click", item.detail_url);
        }
        GA.trackEventWithLabel(this, Category.MENU_TAP, Action.TAP, item.detail_url);

        // Only the flowchart and one-step types open a detail screen, and any other service type
        // is ignored after the analytics events are sent.
        switch (item.service_type) {
        case flowchart:
            Intent intent = new Intent(this, FlowchartItemDetailActivity.class);
            intent.putExtra("item_code", item.item_code);
            startActivityForResult(intent, LFIntent.TransitionType.SLIDE);
            break;
        case onestep:
            Intent onestepIntent = new Intent(this, OnestepItemDetailActivity.class);
            onestepIntent.putExtra("item_code", item.item_code);
            startActivityForResult(onestepIntent, LFIntent.TransitionType.SLIDE);
            break;
        default:
            break;
        }
    }

    @Override
    public void reloadContent() {
        // Before the first success this repeats the full top request. After it, only the current
        // tab's adapter loads more. For example, on the free tab, a reload after loading calls
        // mFreeListAdapter.loadNextPage and leaves the other two lists unchanged.
        if (mResult == null) {
            requestGetPsychologyTop();
        } else if (mCurrentTabId.equals(TAB_PRICED)) {
            mPricedListAdapter.loadNextPage();
        } else if (mCurrentTabId.equals(TAB_FREE)) {
            mFreeListAdapter.loadNextPage();
        } else if (mCurrentTabId.equals(TAB_LATEST)) {
            mLatestListAdapter.loadNextPage();
        }
    }

    /**
     * Tab indicator: a centered button with the given label and background drawable, and 13dip
     * text.
     */
    class TabButton extends CustomFontButton {
        public TabButton(Context context, int textId, int background) {
            super(context);
            setGravity(Gravity.CENTER);
            setBackgroundResource(background);
            setText(textId);

            // The selected state is listed first, so selected tabs get white text and every other
            // tab matches the negated state and gets the second color.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{ new int[]{ android.R.attr.state_selected }, new int[]{ -android.R.attr.state_selected } },
                    new int[]{ 0xffffffff, 0xff8590D6 });
            setTextColor(colorStateList);
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        }
    }
}
