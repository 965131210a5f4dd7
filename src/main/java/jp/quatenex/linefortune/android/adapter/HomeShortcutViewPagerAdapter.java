/*
 * Pages home shortcut banners in groups of four across a pager that looks endless: getCount always
 * reports MAX, and getItem maps each position back onto one of the real pages with a modulo.
 */
package jp.quatenex.linefortune.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.quatenex.linefortune.android.fragment.HomeShortcutFragment;
import jp.quatenex.linefortune.android.model.LFBanner;

public class HomeShortcutViewPagerAdapter extends FragmentStatePagerAdapter {
	private static final int MAX = 1000;
    private List<LFBanner> mBannerList;
    public HomeShortcutViewPagerAdapter(FragmentManager fm, List<LFBanner> bannerList) {
    	super(fm);
        mBannerList = bannerList;
    }
    
    public void add(LFBanner banner){
    	mBannerList.add(banner);
    }
    
    public void clear(){
    	mBannerList.clear();
    }
    
    @Override
    public Fragment getItem(int position) {
    	List<LFBanner> banners = new ArrayList<LFBanner>();
    	if(getRealCount() > 0){
    		// Each page shows up to 4 banners; the last page takes the remainder
    		int index = position % getRealCount();
    		boolean isLast = index == (getRealCount() - 1);
    		// With 10 banners getRealCount is 3, so position 5 gives index 2, the last page; start
    		// is 8 and end is 10, so it shows banners 8 and 9.
    		int start = index * 4;
    		int end = isLast ? mBannerList.size() : start + 4;
    		banners = mBannerList.subList(start, end);
    	}
        // With no banners the fragment gets an empty list.
        return HomeShortcutFragment.newInstance(banners);
    }

    @Override
    public int getCount() {
        return MAX;
    }
    
    public int getRealCount(){
    	// Rounds up to whole pages: 0 banners make 0 pages, 1 to 4 make 1, and 5 make 2.
    	return (mBannerList.size() + 3) / 4;
    }
}
