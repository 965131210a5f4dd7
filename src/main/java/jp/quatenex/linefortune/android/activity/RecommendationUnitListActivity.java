/*
 * Shows one recommendation unit, identified by the "unit_id" extra, as a list with an image banner
 * as its header. onCreate builds the views and asks LFApiClient for the unit.
 * RecommendationUnitListListener then sets the theme, title, banner and adapter through the
 * package-visible fields and methods here, and RecommendationUnitListErrorListener handles
 * failures. The same request runs again after returning from a started activity and on
 * reloadContent, and the scroll offset is saved first so the listener can put the list back where
 * it was.
 */
package jp.quatenex.linefortune.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.adapter.CpItemListAdapter;
import jp.quatenex.linefortune.android.adapter.PsychologyRecommendationListAdapter;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFEnum;
import jp.quatenex.linefortune.android.model.LFRecommendation;
import jp.quatenex.linefortune.android.network.LFApiClient;

public class RecommendationUnitListActivity extends TitleBarActivity {
    private String mUnitId;

    NetworkImageView mBannerView;
    ListView mListView;
    private View mRootView;

    /**
     * First visible list position and its child's top offset. onActivityResult saves them and the
     * listener passes them to setSelectionFromTop after each load; both start at 0, so the first
     * load shows the top of the list.
     */
    int mScrollPosition = 0;
    int mScrollY = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        mUnitId = intent.getStringExtra("unit_id");

        setContentView(R.layout.activity_recommendation_unit_list);

        mRootView = findViewById(R.id.root_view);
        // The CP background is the default until the response arrives; setServiceType may replace
        // it.
        mRootView.setBackgroundColor(getResources().getColor(R.color.theme_cp_background));

        // The banner is a list header, so it takes AbsListView layout params; the listener sets
        // its height from the image's aspect ratio.
        mBannerView = new NetworkImageView(this);
        mBannerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        mListView = findViewById(R.id.list_view);
        // The header is added here, before the listener calls setAdapter, because older ListView
        // versions reject headers added after an adapter is set.
        mListView.addHeaderView(mBannerView);
        TextView emptyTextView = findViewById(R.id.empty_text_view);
        emptyTextView.setText(R.string.lf_content_empty);
        mListView.setEmptyView(emptyTextView);

        requestRecommendationUnit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Remember where the list was so the reload started below can restore it.
        mScrollPosition = mListView.getFirstVisiblePosition();
        View firstChild = mListView.getChildAt(0);
        mScrollY = firstChild == null ? 0 : firstChild.getTop();

        requestRecommendationUnit();
    }

    @Override
    public void reloadContent() {
        requestRecommendationUnit();
    }

    private void requestRecommendationUnit() {
        RecommendationUnitListListener listener = new RecommendationUnitListListener(this, this);
        RecommendationUnitListErrorListener errorListener = new RecommendationUnitListErrorListener(this, this);
        LFApiClient.getInstance().getRecommendationUnit(mUnitId, listener, errorListener);
    }

    /**
     * Applies the title bar theme, background and divider for the unit's service type. cp, anan
     * and feature share the CP look, and flowchart and onestep share the psychology look; any
     * other type leaves the current styling unchanged.
     */
    final void setServiceType(LFEnum.LFServiceType serviceType) {
        switch (serviceType) {
            case cp:
            case anan:
            case feature:
                setTitleBarTheme(TitleBarActivity.ThemeType.CP);
                mRootView.setBackgroundColor(getResources().getColor(R.color.theme_cp_background));
                mListView.setDivider(getResources().getDrawable(R.drawable.divider_list_horizontal_cp));
                break;
            case flowchart:
            case onestep:
                setTitleBarTheme(TitleBarActivity.ThemeType.PSYCHOLOGY);
                mRootView.setBackgroundColor(getResources().getColor(R.color.theme_psychology_background));
                mListView.setDivider(getResources().getDrawable(R.drawable.divider_list_horizontal_psychology));
                break;
            case tarot:
                setTitleBarTheme(TitleBarActivity.ThemeType.TAROT);
                mRootView.setBackgroundColor(getResources().getColor(R.color.theme_tarot_background));
                mListView.setDivider(getResources().getDrawable(R.drawable.divider_list_horizontal_tarot));
                break;
            case star:
                setTitleBarTheme(TitleBarActivity.ThemeType.STAR);
                mRootView.setBackgroundColor(getResources().getColor(R.color.theme_star_background));
                mListView.setDivider(getResources().getDrawable(R.drawable.divider_list_horizontal_star));
                break;
            case chemistry:
                setTitleBarTheme(TitleBarActivity.ThemeType.CHEMISTRY);
                mRootView.setBackgroundColor(getResources().getColor(R.color.theme_chemistry_background));
                mListView.setDivider(getResources().getDrawable(R.drawable.divider_list_horizontal_chemistry));
                break;
            default:
                break;
        }
    }

    /**
     * Builds the adapter for item-type units. cp items go to CpItemListAdapter, and flowchart and
     * onestep items go to PsychologyRecommendationListAdapter, each tagged with this screen's
     * analytics name. Any other service type returns null, which leaves the list without an
     * adapter.
     */
    final ArrayAdapter<?> createItemAdapter(LFRecommendation recommendation) {
        ArrayAdapter<?> adapter = null;

        switch (recommendation.service_type) {
            case cp: {
                CpItemListAdapter itemAdapter;
                itemAdapter = new CpItemListAdapter(this, recommendation.contentsToCpItemList());
                itemAdapter.setAnalyticsScreenName(GA.screenName(RecommendationUnitListActivity.this));
                adapter = itemAdapter;
                break;
            }
            case flowchart:
            case onestep:
                PsychologyRecommendationListAdapter itemAdapter;
                itemAdapter = new PsychologyRecommendationListAdapter(this, recommendation.contentsToFlowchartOrOnestepItemMinimumList());
                itemAdapter.setAnalyticsScreenName(GA.screenName(RecommendationUnitListActivity.this));
                adapter = itemAdapter;
                break;
            default:
                break;
        }

        return adapter;
    }
}
