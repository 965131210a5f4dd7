/*
 * Shows a list of small banners as a horizontal carousel that pages itself automatically. The two
 * setters store the banners or the lifecycle owner in inherited fields, set a dirty bit and
 * request a rebind. executeBindings then reads and clears the bits under the lock and updates only
 * the parts those bits touch. New banners rebuild the pager items and the host's scroll flag, a
 * new owner repeats the auto-scroll call, and the pager's fixed settings are applied only on a
 * full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.ui.dimen.BindingItem;
import app.ui.dimen.CarouselPageTransformer;
import app.ui.dimen.ViewPagerAdapterBinder;
import app.page.FeedItemType;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.common.SmallBanner;
import jp.quatenex.linefortune.android.widget.NestedScrollableHost;

public class BannerCarouselBinding extends SmallBannerListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private final NestedScrollableHost bannerContainer;
    private final ViewPager2 bannerPager;
    /**
     * Bits: 0x1 lifecycle owner, 0x2 banners, 0x4 full rebind; the constructor's invalidateAll
     * replaces the starting -1 with 0x4.
     */
    private long dirtyFlags = -1L;

    public BannerCarouselBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BannerCarouselBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerContainer = (NestedScrollableHost) bindings[1];
        this.bannerContainer.setTag(null);
        this.bannerPager = (ViewPager2) bindings[2];
        this.bannerPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId,
            @Nullable Object variable
    ) {
        boolean res = true;
        // Only the lifecycle-owner and banner ids are accepted; any other id returns false.
        if (70 == variableId) {
            setLifecycleOwner((androidx.lifecycle.LifecycleOwner) variable);
        } else if (16 == variableId) {
            setBanners((List<SmallBanner>) variable);
        } else {
            res = false;
        }
        return res;
    }

    @Override
    public void setBanners(@Nullable List<SmallBanner> banners) {
        this.mBanners = banners;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycle) {
        // The owner is kept in the inherited field that executeBindings hands to the auto-scroll
        // call, and bit 0x1 makes that call run again.
        this.mLifecycleOwner = lifecycle;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean hasMultipleBanners = false;
        BindingItem bannerItems = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lifecycle = mLifecycleOwner;
        List<SmallBanner> banners = mBanners;
        // Mask 0x6 fires on new banners or on a full rebind; a null list counts as size 0 in the
        // check below.
        if ((dirtyFlags & 0x6) != 0) {
            bannerItems = BindingItem.fromBanners(banners, FeedItemType.SMALL_BANNER_ITEM);
            // Example: three banners give true and let the host force horizontal scrolling, while
            // one banner, an empty list or null gives false.
            if (((banners) != null ? (banners).size() : 0) > 1) {
                hasMultipleBanners = true;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            bannerContainer.setCanChildScrollHorizontalForce(hasMultipleBanners);
            // The host's scroll flag and the pager items come from the same list in the same pass,
            // so they always agree.
            ViewPagerAdapterBinder.bindItems(this.bannerPager, bannerItems);
        }
        // Fixed settings are applied only on a full rebind: user swiping is turned off, three
        // offscreen pages are kept, and the page transformer is built from the carousel margin and
        // offset dimensions.
        if ((dirtyFlags & 0x4) != 0) {
            ViewPagerAdapterBinder.setUserInputEnabled(bannerPager, Boolean.FALSE);
            bannerPager.setOffscreenPageLimit(3);
            bannerPager.setPageTransformer(CarouselPageTransformer.createFromFloats(bannerPager.getResources()
                    .getDimension(R.dimen.carouselPageMargin)
                    , bannerPager.getResources().getDimension(R.dimen.carouselPageOffset)));
        }
        // Mask 0x5 repeats the auto-scroll call on a new owner or a full rebind, so the call
        // always receives the owner currently stored.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewPagerAdapterBinder.setAutoScroll(this.bannerPager, 4000L, lifecycle, Boolean.TRUE);
        }
    }
}
