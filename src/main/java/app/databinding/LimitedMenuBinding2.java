/*
 * Binds a single text value into a layout of three text views. setText sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings writes the value into titleText when either bit is set.
 * It fills subtitleText from a formatted string resource only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.quatenex.linefortune.android.R;

public class LimitedMenuBinding2 extends ThreeTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LimitedMenuBinding2(DataBindingComponent bindingComponent, View[] roots) {
        // Three slots, filled from the layout's own tags with no includes.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private LimitedMenuBinding2(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[0]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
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
                // 0x2 replaces pending flags, so the next pass redraws both titleText and
                // subtitleText.
                mDirtyFlags = 0x2L;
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
        // Only id 13 is accepted; any other id returns false.
        if (13 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;

        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3: the text changed or a full rebind was requested.
            TextViewBindingAdapter.setText(this.titleText, text);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The resource text is formatted once with a fixed argument; later setText calls leave
            // subtitleText unchanged.
            TextViewBindingAdapter.setText(this.subtitleText, this.subtitleText.getResources().getString(R.string.limitedmenu_desc_limitedmenucount, ""));
        }
    }
}
