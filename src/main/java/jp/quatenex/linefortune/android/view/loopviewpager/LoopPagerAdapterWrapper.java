/*
 * Wraps a LoopViewPager's adapter so that the pager sees one extra page at each end: inner page 0
 * is a copy of the last real page and inner page count-1 a copy of the first. toRealPosition and
 * toInnerPosition convert between the two numberings. With boundary caching on, the items made for
 * the two boundary copies are kept instead of being destroyed, so the jump to the matching real
 * page shows the same view.
 */
package jp.quatenex.linefortune.android.view.loopviewpager;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public class LoopPagerAdapterWrapper extends PagerAdapter {

    private final PagerAdapter mAdapter;
    private SparseArray<Object> mToDestroy = new SparseArray<Object>();
    private boolean mBoundaryCaching;
    /** How many pages show each real page's item, and that item (see instantiateItem). */
    private final SparseIntArray mUses = new SparseIntArray();
    private final SparseArray<Object> mPlaced = new SparseArray<Object>();

    LoopPagerAdapterWrapper(PagerAdapter adapter) {
        this.mAdapter = adapter;
    }

    void setBoundaryCaching(boolean flag) {
        mBoundaryCaching = flag;
    }

    @Override
    public void notifyDataSetChanged() {
        mToDestroy = new SparseArray<Object>();
        super.notifyDataSetChanged();
    }

    int toRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount == 0) {
            return 0;
        }
        int realPosition = (position - 1) % realCount;
        if (realPosition < 0) {
            realPosition += realCount;
        }
        return realPosition;
    }

    public int toInnerPosition(int realPosition) {
        return realPosition + 1;
    }

    private int getRealFirstPosition() {
        return 1;
    }

    private int getRealLastPosition() {
        return getRealFirstPosition() + getRealCount() - 1;
    }

    @Override
    public int getCount() {
        return mAdapter.getCount() + 2;
    }

    public int getRealCount() {
        return mAdapter.getCount();
    }

    public PagerAdapter getRealAdapter() {
        return mAdapter;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mAdapter.getPageTitle(toRealPosition(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mBoundaryCaching) {
            Object item = mToDestroy.get(position);
            if (item != null) {
                mToDestroy.remove(position);
                return item;
            }
        }
        // A fragment can be placed only once: with two real pages both boundary copies are the same
        // fragment as a page beside them, so a copy shares the placed fragment instead of adding it again.
        int realPosition = toRealPosition(position);
        if (mAdapter instanceof FragmentPagerAdapter && mUses.get(realPosition) > 0) {
            mUses.put(realPosition, mUses.get(realPosition) + 1);
            return mPlaced.get(realPosition);
        }
        Object item = mAdapter.instantiateItem(container, realPosition);
        mUses.put(realPosition, 1);
        mPlaced.put(realPosition, item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int realFirst = getRealFirstPosition();
        int realLast = getRealLastPosition();
        int realPosition = toRealPosition(position);
        if (mBoundaryCaching && (position == realFirst || position == realLast)) {
            mToDestroy.put(position, object);
        } else if (mUses.get(realPosition) > 1) {
            mUses.put(realPosition, mUses.get(realPosition) - 1);
        } else {
            mUses.delete(realPosition);
            mAdapter.destroyItem(container, realPosition, object);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        mAdapter.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return mAdapter.isViewFromObject(view, object);
    }

    @Override
    public void restoreState(Parcelable bundle, ClassLoader classLoader) {
        mAdapter.restoreState(bundle, classLoader);
    }

    @Override
    public Parcelable saveState() {
        return mAdapter.saveState();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        mAdapter.startUpdate(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mAdapter.setPrimaryItem(container, position, object);
    }
}
