/*
 * Binds a ProphecyImage and a checked flag onto a FrameLayout, an ImageView and a label TextView,
 * all held in private fields. setChecked sets bit 0x1, setImage sets 0x2 and invalidateAll sets
 * 0x4. executeBindings reloads the image and the label's URL binding only on an image change or a
 * full rebind. It recomputes the label's visibility whenever any of the three bits is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dimen.CardInsetBinder;
import app.ui.dimen.ImageBinder;

import jp.quatenex.linefortune.android.model.remote.authentic.item.result.ProphecyImage;

public class ProphecyImageBinding2 extends ProphecyImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mContainer;
    private final ImageView mImageView;
    private final TextView mLabel;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProphecyImageBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots; the views are kept in this class's own fields, and nothing is passed to the
        // base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProphecyImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mContainer = (FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mImageView = (ImageView) bindings[1];
        this.mImageView.setTag(null);
        this.mLabel = (TextView) bindings[2];
        this.mLabel.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
                // 0x4 lies in both the 0x6 and 0x7 masks, so a full rebind refreshes the image and
                // the label visibility.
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
        // Ids 18 and 42 are accepted; any other id returns false.
        if (18 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (42 == variableId) {
            setImage((ProphecyImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setImage(ProphecyImage Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying into a local means the override further down changes only this pass, never the
        // stored mChecked.
        boolean checked = this.mChecked;
        ProphecyImage image = this.mImage;
        boolean imageDownloadable;
        java.lang.String imageUrl;

        if ((dirtyFlags & 0x7L) != 0) {
            if (image != null) {
                // A null image counts as not downloadable.
                imageDownloadable = image.getDownloadable();
            }
            else {
                imageDownloadable = false;
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if (imageDownloadable) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

            // The URL is read only on an image change or a full rebind. A checked-only change
            // leaves it null, but the 0x6 block below is then skipped, so the null is never
            // applied.
            if ((dirtyFlags & 0x6L) != 0 && image != null) {
                imageUrl = image.getUrl();
            }
            else {
                imageUrl = null;
            }
        }
        else {
            imageUrl = null;
            imageDownloadable = false;
        }

        int labelVisibility;
        if ((dirtyFlags & 0x7L) != 0) {
            // the label shows when checked or when the image can be downloaded
            if (imageDownloadable) {
                checked = true;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (checked) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Example: checked false with downloadable true gives VISIBLE; both false gives GONE.
            labelVisibility = checked ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        else {
            // This default only satisfies definite assignment, because setVisibility sits under
            // the same 0x7 mask that computes the real value.
            labelVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The image is loaded with no request options and 0 as the default resource.
            ImageBinder.loadImage(this.mImageView, imageUrl, null, 0);
            // The same URL is handed to CardInsetBinder together with the label.
            CardInsetBinder.bindUrl(this.mLabel, imageUrl);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mLabel.setVisibility(labelVisibility);
        }
    }
}
