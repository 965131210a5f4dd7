/*
 * Shows service rankings as two tabs, daily and weekly, each backed by its own list fragment
 * inside a FragmentTabHost. onCreate inflates the layout, lets the view injector fill mTabHost and
 * mPullLayout, sets up the host, builds the tabs with addTabs and then selects the tab named by
 * the "service_ranking_type" intent extra. reloadContent rebuilds the tabs from scratch, and the
 * list fragments report load failures back through showErrorFragment.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TabHost;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.fragment.list.AbstractListFragment;
import jp.quatenex.linefortune.android.fragment.list.CpDailyRankedServiceListFragment;
import jp.quatenex.linefortune.android.fragment.list.CpWeeklyRankedServiceListFragment;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.view.CustomFontButton;
import jp.quatenex.linefortune.android.view.PullToCloseLayout;

public class CpRankingActivity extends TitleBarActivity implements AbstractListFragment.ErrorFragmentListener {

    /**
     * Tags used to create the tabs, to select one in onCreate and to recognise the new tab in the
     * tab-change listener.
     */
    public static final String TAB_DAILY = "tab_daily";
    public static final String TAB_WEEKLY = "tab_weekly";
    /**
     * Package-private so the view injector in this package can assign it; it stays null until
     * injection runs in onCreate.
     */
    FragmentTabHost mTabHost;
    PullToCloseLayout mPullLayout;
    /**
     * onCreate always replaces this initial value, either with the intent extra or with DAILY.
     */
    private CpRankingActivity$ServiceRankingType mType = CpRankingActivity$ServiceRankingType.WEEKLY;

    /**
     * Needs mTabHost already set up; the daily tab is added first, so it becomes current until
     * onCreate selects another.
     */
    private void addTabs() {

        TabHost.TabSpec dailySpec = mTabHost.newTabSpec(TAB_DAILY);
        // daily
        CustomFontButton dailyButton = new CustomFontButton(this);
        dailyButton.setText(getString(R.string.tab_daily));
        dailyButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        dailyButton.setBackgroundResource(R.drawable.bg_cp_orange_tab_left);
        // The color state list lets the text color follow the tab's selected state.
        dailyButton.setTextColor(getResources().getColorStateList(R.drawable.tab_text_cp));
        dailyButton.setGravity(Gravity.CENTER);
        dailySpec.setIndicator(dailyButton);
        // With null arguments the fragment gets no bundle; the host creates it from the class when
        // the tab is shown.
        mTabHost.addTab(dailySpec, CpDailyRankedServiceListFragment.class, null);

        // weekly
        TabHost.TabSpec weeklySpec = mTabHost.newTabSpec(TAB_WEEKLY);
        CustomFontButton weeklyButton = new CustomFontButton(this);
        weeklyButton.setText(getString(R.string.tab_weekly));
        weeklyButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        weeklyButton.setBackgroundResource(R.drawable.bg_cp_orange_tab_right);
        weeklyButton.setTextColor(getResources().getColorStateList(R.drawable.tab_text_cp));
        weeklyButton.setGravity(Gravity.CENTER);
        weeklySpec.setIndicator(weeklyButton);
        mTabHost.addTab(weeklySpec, CpWeeklyRankedServiceListFragment.class, null);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before injection, because the injector looks the views up
        // in this layout.
        setContentView(R.layout.activity_tabbed);

        // Binds mTabHost and mPullLayout through CpRankingActivity$$ViewInjector.
        ButterKnife.inject(this);

        setTitleBarTheme(TitleBarActivity.ThemeType.CP);

        setTitleBarText(getString(R.string.cp_ranking_title));

        // Must run before addTabs; tab fragments are placed into the real_tab_content container.
        mTabHost.setup(this, getSupportFragmentManager(),
                R.id.real_tab_content);

        addTabs();
        // A missing extra gives null and falls back to DAILY; an intent carrying WEEKLY opens on
        // the weekly tab, one with no extra opens on daily.
        mType = (CpRankingActivity$ServiceRankingType) getIntent().getSerializableExtra("service_ranking_type");
        if (mType == null) {
            mType = CpRankingActivity$ServiceRankingType.DAILY;
        }
        switch (mType) {
        case DAILY:
            mTabHost.setCurrentTabByTag(TAB_DAILY);
            break;
        case WEEKLY:
            mTabHost.setCurrentTabByTag(TAB_WEEKLY);
            break;
        }

        // Attached after the starting tab is chosen, so that first selection sends no analytics
        // event.
        mTabHost.setOnTabChangedListener(new CpRankingActivity$1(this));
    }

    @Override
    public void reloadContent() {
        // Clears and re-adds both tabs, so each tab's fragment is created again.
        mTabHost.clearAllTabs();
        addTabs();
    }

    @Override
    public void showErrorFragment(LFApiErrorListener errorListener, VolleyError error) {
        // The CP theme keeps the error screen styled like this activity's title bar.
        errorListener.showErrorForType(TitleBarActivity.ThemeType.CP, error);
    }
}
