/*
 * Shows item rankings for one category in two tabs, paid and free, each a list fragment that
 * receives the category id as an argument. The category and starting tab come from intent extras,
 * and tab changes update mType and send analytics events. The right title-bar button opens
 * CpCategoryListActivity with request code 104. On an OK result the activity starts a fresh copy
 * of itself with the chosen category and current mType, then finishes, so the new one opens on the
 * same tab. Fragment errors are forwarded to the error listener with the CP theme.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TabHost;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.list.AbstractListFragment;
import jp.quatenex.linefortune.android.fragment.list.CpFreeRankedItemListFragment;
import jp.quatenex.linefortune.android.fragment.list.CpPaidRankedItemListFragment;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.view.CustomFontButton;

public class CpItemRankingActivity extends TitleBarActivity implements AbstractListFragment.ErrorFragmentListener {
	
    /**
     * Same string as the "category_id" extra, and used here as the fragment argument key.
     */
    public static final String ARGS_CATEGORY_ID = "category_id";
    /**
     * Tab tags; onCreate selects tabs by them and onTabChanged identifies the chosen tab with
     * them.
     */
    private static final String TAB_PAID = "tab_paid";
    private static final String TAB_FREE = "tab_free";
    
	/**
	 * Never null after onCreate, because a missing extra becomes the empty string.
	 */
	private String mCategoryId;
	private String mCategoryName;
	
	private FragmentTabHost mTabHost;
	
	/**
	 * Replaced in onCreate, where a missing extra defaults to FREE rather than this PAID.
	 */
	CpItemRankingActivity$ItemRankingType mType = CpItemRankingActivity$ItemRankingType.PAID;
	
    /**
     * Both fragments get the same Bundle holding mCategoryId. reloadContent calls this again after
     * clearing the tabs.
     */
    private void addTabs() {
    	Bundle args = new Bundle();
    	args.putString(ARGS_CATEGORY_ID, mCategoryId);
    	
        {
            TabHost.TabSpec spec = mTabHost.newTabSpec(TAB_PAID);

            CustomFontButton btnTab = new CustomFontButton(this);
            btnTab.setText(getString(R.string.list_show_paid));
            btnTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            btnTab.setBackgroundResource(R.drawable.bt_tab_bg_l);
            btnTab.setTextColor(getResources().getColorStateList(R.drawable.textcolor_black_white));
            btnTab.setGravity(Gravity.CENTER);
            spec.setIndicator(btnTab);
            mTabHost.addTab(spec, CpPaidRankedItemListFragment.class, args);
        }
        
        {
            TabHost.TabSpec spec = mTabHost.newTabSpec(TAB_FREE);

            CustomFontButton btnTab = new CustomFontButton(this);
            btnTab.setText(getString(R.string.list_show_free));
            btnTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            btnTab.setBackgroundResource(R.drawable.bt_tab_bg_r);
            btnTab.setTextColor(getResources().getColorStateList(R.drawable.textcolor_black_white));
            btnTab.setGravity(Gravity.CENTER);
            spec.setIndicator(btnTab);
            mTabHost.addTab(spec, CpFreeRankedItemListFragment.class, args);
        }
    }
    
    /**
     * Fragments are added under their tab tag, so the current tag finds the shown fragment; the
     * result is null if none is registered under that tag.
     */
    final Fragment getCurrentFragment() {

        String tag = mTabHost.getCurrentTabTag();

        FragmentManager fm = getSupportFragmentManager();
        
        Fragment fragment = fm.findFragmentByTag(tag);

        return fragment;
    }
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // 104 matches onTitleBarRightButtonClick, and other request codes go to the base class. A
        // 104 result that is not RESULT_OK does nothing.
        if (requestCode == 104) {
            
        	if (resultCode == RESULT_OK) {
            
                mCategoryId = intent.getStringExtra("category_id");
                mCategoryName = intent.getStringExtra("category_name");
    	        
    	        this.setIsStartedActivity(false);
    	        
    	        // For example, picking a category while on the free tab starts a new instance with
    	        // item_ranking_type FREE, which onCreate maps back to TAB_FREE.
    	        Intent newIntent = new Intent(this, getClass());
    	        newIntent.putExtra("category_id", mCategoryId);
    	        newIntent.putExtra("category_name", mCategoryName);
    			newIntent.putExtra("item_ranking_type", mType);
    	        startActivityForResult(newIntent, LFIntent.TransitionType.MODAL);
    	        
    			finish();
            }
            
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        mCategoryId = getIntent().getStringExtra("category_id");
        mCategoryName = getIntent().getStringExtra("category_name");
        
        // An empty id selects the all_category title below and is passed unchanged to both
        // fragments.
        if (mCategoryId == null) {
            mCategoryId = "";
        }
        
        setContentView(R.layout.activity_item_paid_ranked_item_list);
        
        setTitleBarTheme(TitleBarActivity.ThemeType.CP);
        setTitleBarRightText(R.string.category_select);
        if (TextUtils.isEmpty(mCategoryId)) {
            setTitleBarText(R.string.all_category);
        } else {
        	setTitleBarText(getString(R.string.category_of_genre, mCategoryName));
        }        
        
        mTabHost = findViewById(android.R.id.tabhost);
        // Has to come before addTabs, which needs the fragment manager and container set here.
        mTabHost.setup(CpItemRankingActivity.this, getSupportFragmentManager(), R.id.tabcontent);
        
        addTabs();
        
        // Read after addTabs so the tab to select already exists; a missing extra means FREE.
        mType = (CpItemRankingActivity$ItemRankingType)getIntent().getSerializableExtra("item_ranking_type");
        if (mType == null) {
        	mType = CpItemRankingActivity$ItemRankingType.FREE;
        }
        switch (mType) {
        case PAID:
        	mTabHost.setCurrentTabByTag(TAB_PAID);
        	break;
        case FREE:
        	mTabHost.setCurrentTabByTag(TAB_FREE);
        	break;
        }
        
        // Registered after the starting tab is chosen, so that first selection neither changes
        // mType nor sends analytics events.
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			
			@Override
			public void onTabChanged(String tabId) {
				if (tabId.equals(TAB_PAID)) {
					mType = CpItemRankingActivity$ItemRankingType.PAID;
					
                    EasyTrackerUtils.sendEvent("cp_menu_ranking", "click", "pay");
                    GA.trackEvent(getCurrentFragment(), Category.PAID_TAB, Action.TAP);
				} else if (tabId.equals(TAB_FREE)) {
					mType = CpItemRankingActivity$ItemRankingType.FREE;
					
                    EasyTrackerUtils.sendEvent("cp_menu_ranking", "click", "free");
                    GA.trackEvent(getCurrentFragment(), Category.FREE_TAB, Action.TAP);
				}
			}
		});
        
    }
    
    @Override
    protected void onTitleBarRightButtonClick(View view) {
        
        // Sent before the category picker opens, alongside the GA event below.
        EasyTrackerUtils.sendEvent("cp_menu_ranking", "click", "category");
        
        GA.trackEvent(getCurrentFragment(), Category.CATEGORY_BUTTON, Action.TAP);
        
        Intent intent = new Intent(this, CpCategoryListActivity.class);
        intent.putExtra("category_view_type", CpCategoryListActivity$CategoryViewType.SELECT_CATEGORY_OF_RANKING_ITEM);
        // Passes the current category id to the picker; its answer comes back through
        // onActivityResult with request code 104.
        intent.putExtra("category_id", mCategoryId);
        startActivityForResult(intent, 104);
    }    

	@Override
	public void reloadContent() {
		// Starts a fresh copy with the current mCategoryId and mType, then finishes this one.
		this.setIsStartedActivity(false);
		Intent newIntent = new Intent(this, getClass());
		newIntent.putExtra("category_id", mCategoryId);
		newIntent.putExtra("category_name", mCategoryName);
		newIntent.putExtra("item_ranking_type", mType);
		startActivityForResult(newIntent, LFIntent.TransitionType.MODAL);
		finish();
		
	}

	@Override
	public void showErrorFragment(LFApiErrorListener errorListener, VolleyError error) {
	    // Every fragment error is shown in the CP theme, the same theme onCreate gives the title
	    // bar.
	    errorListener.showErrorForType(TitleBarActivity.ThemeType.CP, error);
	}
}
