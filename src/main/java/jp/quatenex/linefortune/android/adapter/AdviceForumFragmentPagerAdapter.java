/*
 * Pages of forum entry lists, one per list type, titled with the list type's name. The forum top
 * adds TopEntryListFragment pages and a teller page adds TellerTopEntryListFragment pages; a page may
 * be handed the first result already loaded (and its raw JSON) so that it shows without a request.
 */
package jp.quatenex.linefortune.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.quatenex.linefortune.android.fragment.advice.forum.entry.TellerTopEntryListFragment;
import jp.quatenex.linefortune.android.fragment.advice.forum.entry.TopEntryListFragment;
import jp.quatenex.linefortune.android.model.LFListType;
import jp.quatenex.linefortune.android.model.result.ForumEntryListResult;

public class AdviceForumFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<Fragment>();
    private final List<LFListType> mListTypes = new ArrayList<LFListType>();

    public AdviceForumFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addTop(LFListType listType) {
        addTop(listType, null, null);
    }

    public void addTop(LFListType listType, ForumEntryListResult result, String rawJson) {
        mFragments.add(TopEntryListFragment.newInstance(listType, result, rawJson));
        mListTypes.add(listType);
    }

    public void addTellerTop(String serviceCode, LFListType listType) {
        addTellerTop(serviceCode, listType, null, null);
    }

    public void addTellerTop(String serviceCode, LFListType listType, ForumEntryListResult result, String rawJson) {
        mFragments.add(TellerTopEntryListFragment.newInstance(serviceCode, listType, result, rawJson));
        mListTypes.add(listType);
    }

    public LFListType getListType(int position) {
        return mListTypes.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mListTypes.get(position).name;
    }
}
