/*
 * Binds a title, a subtitle and an icon drawable to a layout with several root views. Each setter
 * records its bit in mDirtyFlags and requests a rebind. executeBindings then pushes only the
 * changed values into the three mapped views through the standard TextView and ImageView binding
 * adapters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemTitleBinding2 extends ExpertImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView mTitleView;
    /**
     * Bits: 0x1 title, 0x2 subtitle, 0x4 image, and 0x8 full rebind (set by invalidateAll). Every
     * read and write happens under this binding's monitor.
     */
    private long mDirtyFlags = -1L;

    public ItemTitleBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Maps 3 views across all roots. The superclass holds the icon and subtitle views, while
        // the title view is kept here in mTitleView.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private ItemTitleBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only the first root becomes the superclass root, while setRootTag below tags every root.
        super(bindingComponent, roots[0], 0
                , (ImageView) bindings[0]
                , (TextView) bindings[1]
        );
        this.iconImage.setTag(null);
        this.subtitleView.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 36, 38 and 37 set the title, subtitle and image. Any other id returns false.
        if (36 == variableId) {
            setTitle((String) variable);
        }
        else if (38 == variableId) {
            setSubtitle((String) variable);
        }
        else if (37 == variableId) {
            setImage((Drawable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setImage(@Nullable Drawable Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Title = this.mTitle;
        String Subtitle = this.mSubtitle;
        Drawable Image = this.mImage;
        // Each mask adds the full-rebind bit 0x8 to the variable's own bit, for example 0x9 for
        // the title. A full rebind therefore sets all three views, while one setter call updates
        // only its view.
        long titleFlags = 0x9L & dirtyFlags;
        long subtitleFlags = 0xaL & dirtyFlags;

        if ((dirtyFlags & 0xcL) != 0) {
            // The image mask 0xc is the same check written inline, so a null drawable is passed
            // straight to the adapter.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, Image);
        }
        if (subtitleFlags != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, Subtitle);
        }
        if (titleFlags != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, Title);
        }
    }
}
