/*
 * Binds a banner to a root frame and an image. The banner's image URL is loaded into the image
 * with rounded corners, and a click anywhere on the root passes the current banner to the click
 * function. setBanner and setOnClick store their values, mark a dirty bit and schedule a rebind.
 * executeBindings reloads the image when the banner changes and attaches the click listener only
 * on a full refresh. onClick reads both fields at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dimen.ImageBinder;
import callback.ClickHandler;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.functions.Function1;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.common.Banner;

public class BannerItemBinding2 extends BannerItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final android.widget.FrameLayout mRoot;
    private final android.widget.ImageView mImage;
    private final android.view.View.OnClickListener mCallback;
    /**
     * Bits: 0x1 click function, 0x2 banner, 0x4 full refresh; the value starts at all ones until
     * invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * Takes an array of root views, but the parent binding receives only views[0]. mapBindings
     * fills two slots: the frame at 0 and the image at 1.
     */
    public BannerItemBinding2(DataBindingComponent bindingComponent, View[] views) {
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 2, sIncludes, sViewsWithIds));
    }
    private BannerItemBinding2(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], 0);
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mImage = (android.widget.ImageView) bindings[1];
        this.mImage.setTag(null);
        setRootTag(views);
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 142 and 16 are the accepted ids; any other id returns false, and a value of the wrong
        // type throws ClassCastException.
        if (142 == variableId) {
            setOnClick((Function1) variable);
        }
        else if (16 == variableId) {
            setBanner((Banner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(Banner Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        Function1 onClick = mOnClick;
        Banner banner = mBanner;
        boolean onClickJavaLangObjectNull = false;

        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {
            onClick.invoke(banner);
        }
    }
    @Override
    public void setOnClick(Function1 OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // No mask in executeBindings includes 0x1, because the click function is read only
            // inside onClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Banner banner = mBanner;
        java.lang.String bannerImage = null;

        // 0x6 means the banner changed or a full refresh; with a null banner the URL stays null
        // and is still handed to the loader.
        if ((dirtyFlags & 0x6L) != 0) {
                if (banner != null) {
                    // read Banner.imageURL
                    bannerImage = banner.getImageURL();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mRoot.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // RoundedCorners takes its radius in pixels, so 5 means five pixels at any screen
            // density.
            ImageBinder.loadImage(this.mImage, bannerImage, new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(5)), R.drawable.ic_img_today_fortune_00);
        }
    }
}
