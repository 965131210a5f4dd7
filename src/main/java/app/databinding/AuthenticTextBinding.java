/*
 * Binds two strings onto a title pair. setFirstText and setSecondText, or setVariable with ids 36
 * and 38, store a value, set a dirty bit and request a rebind, and executeBindings writes only the
 * changed text. The second text goes to titleView and the first to titleView2, and nothing here
 * binds the icon view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class AuthenticTextBinding extends TextPairBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIdIndex;
    /**
     * Slot 2 of the mapped array, held by this class rather than the base class.
     */
    private final TextView titleView2;
    /**
     * Bits are 0x1 first text, 0x2 second text and 0x4 full rebind, the last set by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AuthenticTextBinding(DataBindingComponent bindingComponent, View[] root) {
        // Three slots and no id index: slot 0 is the icon, 1 is titleView and 2 is titleView2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIdIndex));
    }

    static {
        sIncludes = null;
        sViewIdIndex = null;
    }

    private AuthenticTextBinding(DataBindingComponent bindingComponent, View[] root, Object[] array) {
        super(bindingComponent, root[0], 0, (ImageView) array[0], (TextView) array[1]);
        iconView.setTag( null);
        titleView.setTag(null);
        titleView2 = (TextView) array[2];
        titleView2.setTag( null);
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
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Ids other than 36 and 38 return false.
        if (36 == variableId) {
            setFirstText((java.lang.String)variable);
        } else {
            if (38 != variableId) {
                return false;
            }
            setSecondText((java.lang.String)variable);
        }
        return true;
    }

    @Override
    public void setFirstText(final String mTitle) {
        this.mFirstText = mTitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);

        super.requestRebind();
    }

    @Override
    public void setSecondText(final String mSubtitle) {
        this.mSecondText = mSubtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under the lock, so a bit set by a concurrent setter survives to the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final String mTitle = this.mFirstText;
        final String mSubtitle = this.mSecondText;
        // Each mask combines its text's bit with 0x4, so a full rebind writes both texts. For
        // example, if only setSecondText ran since the last pass, the flags are 0x2 and only
        // titleView is updated.
        final boolean firstTextDirty = (dirtyFlags & 0x5L) != 0x0L;
        final boolean secondTextDirty = (dirtyFlags & 0x6L) != 0x0L;
        if (secondTextDirty) {
            TextViewBindingAdapter.setText(this.titleView, mSubtitle);
        }
        if (firstTextDirty) {
            TextViewBindingAdapter.setText(this.titleView2, mTitle);
        }
    }
}
