/*
 * Binds a paged banner carousel. The setters store a list of banners, a feed placement and a
 * lifecycle owner, and each setter marks a dirty bit. executeBindings later pushes those values
 * into a ViewPager2, its indicator row and the NestedScrollableHost around it. The bits are 0x1
 * placement, 0x2 banners, 0x4 lifecycle owner and 0x8 full invalidation, so each view call runs
 * only when one of its inputs changed. The pager items are rebuilt from banners and placement
 * together, while the indicator count and forced horizontal scrolling depend on banners alone.
 * Swiping by the user is turned off, and auto scroll follows the lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.page.FeedItemType;

import app.ui.dimen.BindingItem;
import app.ui.dimen.DimenUtil;
import app.ui.dimen.ViewPagerAdapterBinder;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.common.LargeBanner;
import jp.quatenex.linefortune.android.widget.NestedScrollableHost;

import pager.FeedFragmentBinderKt;

public class ExpertBannerBinding extends LargeBannerPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final NestedScrollableHost mBannerHost;

    /**
     * mapBindings fills four slots from the root: 0 is the ConstraintLayout root, 1 the
     * NestedScrollableHost, 2 the ViewPager2 and 3 the indicator LinearLayout.
     */
    public ExpertBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExpertBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ViewPager2) bindings[2]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Each bound view has its tag cleared, so no view keeps the binding tag it was found by.
        this.mRootLayout.setTag(null);
        this.mBannerHost = (NestedScrollableHost) bindings[1];
        this.mBannerHost.setTag(null);
        this.indicatorLayout.setTag(null);
        this.bannerPager.setTag(null);
        setRootTag(root);
        // Called last so the first pass binds everything, including the one-time pager setup that
        // runs under bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (184 == variableId) {
            setPlacement((FeedItemType) variable);
        }
        else if (16 == variableId) {
            setBanners((List<LargeBanner>) variable);
        }
        else if (70 == variableId) {
            setBannerLifecycleOwner((androidx.lifecycle.LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanners(@Nullable List<LargeBanner> Banners) {
        this.mBanners = Banners;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setBannerLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner BannerLifecycleOwner) {
        this.mBannerLifecycleOwner = BannerLifecycleOwner;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setPlacement(@Nullable FeedItemType Placement) {
        this.mPlacement = Placement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a setter that runs during binding marks a
        // fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedItemType placement = this.mPlacement;
        List<LargeBanner> banners = this.mBanners;
        BindingItem BindingItemJavaUtilCollectionsEmptyListBindingItemBannersBannersPlacement = null;
        boolean bannersJavaLangObjectNull = false;
        int bannersSizeInt1 = 0;
        boolean bannersSize11 = false;
        // number of indicator dots, 0 without banners
        int indicatorCount = 0;
        androidx.lifecycle.LifecycleOwner bannerLifecycleOwner = this.mBannerLifecycleOwner;

        // Mask 0xb covers placement, banners and full invalidation; a change of lifecycle owner
        // alone does not rebuild the items.
        if ((dirtyFlags & 0xbL) != 0) {



                if ((dirtyFlags & 0xaL) != 0) {
                    // read banners != null
                    bannersJavaLangObjectNull = (banners) != (null);
                    // The local bits 0x20 and 0x80 (banners present) or 0x10 and 0x40 (banners
                    // absent) record which branch applies, so the size block below runs only when
                    // banners exist.
                    if((dirtyFlags & 0xaL) != 0) {
                        if(bannersJavaLangObjectNull) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }
                }


                // read BindingItem.fromBanners(banners, placement)
                BindingItemJavaUtilCollectionsEmptyListBindingItemBannersBannersPlacement = BindingItem.fromBanners(banners, placement);
        }
        // Example: three banners set bits 0x20 and 0x80, size reads 3 and bannersSize11 becomes
        // true; with null banners this block is skipped and the size stays 0.
        if ((dirtyFlags & 0xa0L) != 0) {
                if (banners != null) {
                    // read banners.size()
                    bannersSizeInt1 = banners.size();
                }
                // read banners.size() > 1
                bannersSize11 = ((dirtyFlags & 0x20L) != 0) && ((bannersSizeInt1) > (1));
        }
        if ((dirtyFlags & 0xaL) != 0) {
                bannersSize11 = bannersJavaLangObjectNull && bannersSize11;
                // A non-null but empty list also gives 0 dots, the same as null.
                indicatorCount = bannersJavaLangObjectNull ? bannersSizeInt1 : 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Forced horizontal scrolling is on only with more than one banner.
            this.mBannerHost.setCanChildScrollHorizontalForce(bannersSize11);
            FeedFragmentBinderKt.setupImagePager(this.indicatorLayout, this.bannerPager, indicatorCount, R.drawable.large_banner_tab_indicator, DimenUtil.toPixelSize(6), DimenUtil.toPixelSize(6));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ViewPagerAdapterBinder.setItems(this.bannerPager, BindingItemJavaUtilCollectionsEmptyListBindingItemBannersBannersPlacement);
        }
        // Runs only on full invalidation: user swipes on the pager are disabled, and ViewPager2
        // keeps up to three pages attached on each side.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewPagerAdapterBinder.setUserInputEnabled(this.bannerPager, Boolean.FALSE);
    this.bannerPager.setOffscreenPageLimit(3);
        }
        // Runs again when the lifecycle owner changes, so auto scroll is tied to the current
        // owner.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewPagerAdapterBinder.setAutoScroll(this.bannerPager, 4000L, bannerLifecycleOwner, Boolean.TRUE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
