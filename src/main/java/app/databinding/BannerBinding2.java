/*
 * Binds a Banner to a clickable frame, a rounded image and a "new" marker image. Each setter
 * stores its value, ORs a dirty bit and requests a rebind. executeBindings then reads and clears
 * the bits under the object's lock and updates only the views whose inputs changed. Bit 1 is the
 * action, bit 2 the banner and bit 4 a full invalidation. A click reads the current action and
 * banner when it happens, so changing the action alone updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.dimen.ImageBinder;
import callback.ClickHandler;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.functions.Function1;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.common.Banner;

public class BannerBinding2 extends BannerBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Guarded by synchronized(this); the constructor's invalidateAll replaces the initial -1 with
     * 4 before any bind runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    /**
     * Built once with source id 1, and attached to the root frame only in a pass that has the
     * full-invalidation bit.
     */
    private final View.OnClickListener mCallback0;

    public BannerBinding2(DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings gathers the three tagged views reachable from the roots into a bindings
        // array indexed 0 to 2.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private BannerBinding2(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        this.mCallback0 = new ClickHandler(this, 1);
        // Marks everything dirty so the first executeBindings attaches the click listener and
        // loads the image.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside both masks tested in executeBindings (4 and 6), so this one bit
            // forces every view update.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 142 and 16 are the variable ids for the action and the banner; any other id returns
        // false so the caller knows it was not taken.
        if (142 == variableId) {
            this.setAction((Function1) variable);
        } else if (16 == variableId) {
            this.setBanner((Banner) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBanner(@Nullable Banner Banner) {
        this.mBanner = Banner;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setAction(@Nullable Function1 Action) {
        this.mAction = Action;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Banner banner = this.mBanner;
        int boundView2VisibleNewBoolean0 = 0;
        boolean isNew = false;
        String imageURL = null;
        String boundView2VisibleNewBoolean0String1 = null;
        // Mask 6 is the banner bit plus the full bit; e.g. an action-only change gives 1 & 6 = 0
        // and skips the image and marker.
        long dirtyFlags2 = dirtyFlags & 6L;
        if (dirtyFlags2 != 0L) {
            // With a null banner, isNew stays false and imageURL stays null, so the marker becomes
            // GONE and the loader gets a null URL.
            if (banner != null) {
                isNew = banner.getNew();
                imageURL = banner.getImageURL();
            }
            if (dirtyFlags2 != 0L) {
                // Bits 8 and 16 are ORed only into the local copy after the stored flags were
                // cleared, so later calls never see them.
                dirtyFlags |= isNew ? 16L : 8L;
            }
            boundView2VisibleNewBoolean0String1 = imageURL;
            boundView2VisibleNewBoolean0 = isNew ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 4L) != 0L) {
            this.mboundView0.setOnClickListener(this.mCallback0);
        }
        if ((dirtyFlags & 6L) != 0L) {
            // Passes the URL to ImageBinder with a 5-pixel rounded-corner transform and
            // ic_img_today_fortune_00 as the last argument.
            ImageBinder.loadImage(this.mboundView1, boundView2VisibleNewBoolean0String1, new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(5)), R.drawable.ic_img_today_fortune_00);
            this.mboundView2.setVisibility(boundView2VisibleNewBoolean0);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        Function1 action = this.mAction;
        Banner banner = this.mBanner;
        if (action != null) {
            action.invoke(banner);
        }
    }
}
