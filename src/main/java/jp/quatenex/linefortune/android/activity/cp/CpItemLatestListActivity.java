/*
 * Shows two fragment tabs in a FragmentTabHost, one backed by CpItemLatestListFragment and one by
 * CpFollowItemLatestListFragment, and opens on the tab named by the "tab_index" extra.
 * ButterKnife.inject fills mTabHost in onCreate, and this has to happen before setup and addTabs
 * use it. The title view's right item opens FollowListActivity with request code 117. When that
 * activity returns, onActivityResult reloads the follow fragment. reloadContent reloads whichever
 * tab is current, finding its fragment by the class-name tag the tab was added under.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TabHost;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.mypage.FollowListActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.CpFollowItemLatestListFragment;
import jp.quatenex.linefortune.android.fragment.CpItemLatestListFragment;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.CustomFontButton;

public class CpItemLatestListActivity extends BaseActivity implements View.OnClickListener {


   	/**
   	 * Assigned by the view injector from android.R.id.tabhost during ButterKnife.inject, and null
   	 * before that call.
   	 */
   	FragmentTabHost mTabHost;
	
    /**
     * These positions match the order in which addTabs adds the tabs; reloadContent switches on
     * them, and callers can pass them as the "tab_index" extra.
     */
    public static final int NORMAL_LATEST_TAB_INDEX = 0;

    public static final int FOLLOW_LATEST_TAB_INDEX = 1;
    
    
    /**
     * Adds the latest tab first and the follow tab second, so their indices equal
     * NORMAL_LATEST_TAB_INDEX and FOLLOW_LATEST_TAB_INDEX. Each tab's tag is its fragment's class
     * name, which is how reloadContent and onClick find the fragment again. Must run after
     * mTabHost.setup.
     */
    private void addTabs() {
    	
        {
            TabHost.TabSpec spec = mTabHost.newTabSpec(CpItemLatestListFragment.class.getName());

            CustomFontButton btnTab = new CustomFontButton(this);
            btnTab.setText(getString(R.string.list_show_latest));
            btnTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            btnTab.setBackgroundResource(R.drawable.bt_tab_bg_l);
            btnTab.setTextColor(getResources().getColorStateList(R.drawable.textcolor_black_white));
            btnTab.setGravity(Gravity.CENTER);
            spec.setIndicator(btnTab);
            // No argument bundle is given, so the fragment is created with null arguments.
            mTabHost.addTab(spec, CpItemLatestListFragment.class, null);
        }

        {

            TabHost.TabSpec spec = mTabHost.newTabSpec(CpFollowItemLatestListFragment.class.getName());

            CustomFontButton btnTab = new CustomFontButton(this);
            btnTab.setText(this.getString(R.string.list_show_follow));
            btnTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            btnTab.setBackgroundResource(R.drawable.bt_tab_bg_r);
            btnTab.setTextColor(getResources().getColorStateList(R.drawable.textcolor_black_white));
            btnTab.setGravity(Gravity.CENTER);
            spec.setIndicator(btnTab);
            mTabHost.addTab(spec, CpFollowItemLatestListFragment.class, null);
        }

    }
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	
        // 117 is the request code onClick uses for FollowListActivity. The result code is not
        // checked, so the follow list reloads however that activity was left.
        if (requestCode == 117) {

            CpFollowItemLatestListFragment fragment = FragmentUtils.findFragmentByClass(this, CpFollowItemLatestListFragment.class);
            // Null when no fragment of that class is registered yet, in which case nothing is
            // reloaded.
            if (fragment != null) {
            	fragment.reload();
            }
        }
    }
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cp_item_latest_list);

        // Assigns mTabHost, so it has to come before any use of the tab host below.
        ButterKnife.inject(this);
        
        ActivityTitleView titleView = ButterKnife.findById(this, R.id.activitytitleview);
        titleView.setOnRightItemClickListener(this);

        // setup gives the tab host its fragment manager and container, and it has to come before
        // addTabs adds tabs.
        mTabHost.setup(CpItemLatestListActivity.this, getSupportFragmentManager(), 2131427385);
    	
        addTabs();
        
        // Defaults to the first tab; for example, an extra of 1 opens the follow tab.
        int index = getIntent().getIntExtra("tab_index", NORMAL_LATEST_TAB_INDEX);
        mTabHost.setCurrentTab(index);
        

    }



	@Override
	public void onClick(View v) {
		
		// The tab tag is the fragment's class name, the same tag the fragment was added under, so
		// the lookup yields the fragment on screen for analytics.
		String currentTabTag = mTabHost.getCurrentTabTag();
	    Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(currentTabTag);

	    GA.trackEvent(GA.screenName(currentFragment), Category.FOLLOW_LIST, Action.TAP);

	    Intent intent = new Intent(this, FollowListActivity.class);
		// The same request code that onActivityResult checks before reloading the follow fragment.
		startActivityForResult(intent, 117, LFIntent.TransitionType.SLIDE);
		
	}
	
	
	@Override
	public void reloadContent() {
		// Relies on the tab index matching the order in which addTabs added the tabs.
		switch (mTabHost.getCurrentTab()) {
		case NORMAL_LATEST_TAB_INDEX: {
			// This is the tag newTabSpec gave the tab in addTabs.
			String tag = CpItemLatestListFragment.class.getName();
			CpItemLatestListFragment fragment = (CpItemLatestListFragment) getSupportFragmentManager().findFragmentByTag(tag);
			fragment.reload();
		}
			break;
		case FOLLOW_LATEST_TAB_INDEX: {
			String tag = CpFollowItemLatestListFragment.class.getName();
			CpFollowItemLatestListFragment fragment = (CpFollowItemLatestListFragment) getSupportFragmentManager().findFragmentByTag(tag);
			fragment.reload();
		}
		
		break;
		}
	}
}
