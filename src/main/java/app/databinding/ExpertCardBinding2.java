/*
 * Binds a click listener, two strings and an enabled flag onto an icon and two text views. Each
 * setter ORs its own bit (listener 0x1, subtitle 0x2, title 0x4, enabled 0x8), and invalidateAll
 * sets 0x10. executeBindings updates a view only when that view's bit or the full-rebind bit is
 * set, so a single setter call touches only its own view. The enabled flag controls the icon's
 * visibility, and the listener is attached to titleView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ExpertCardBinding2 extends CardTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ExpertCardBinding2(DataBindingComponent bindingComponent, View[] roots) {
        // Three slots, filled from the layout's own tags with no includes or id-only views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private ExpertCardBinding2(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[0]
            );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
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
                // 0x10 appears in every mask below, so a full rebind refreshes all four
                // properties.
                mDirtyFlags = 0x10L;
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
        // Ids 33, 34, 176 and 61 are accepted; any other id returns false.
        if (33 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (34 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (176 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (61 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Setting only 0x1 limits the next rebind to the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setEnabled(java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String subtitle = mSubtitle;
        java.lang.String title = mTitle;
        java.lang.Boolean enabled = mEnabled;
        // Starts as 0, which equals View.VISIBLE, so the icon shows unless enabled turns out
        // false.
        int enabledViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x18L) != 0) {
                // safeUnbox turns a null Boolean into false, so a null enabled value hides the
                // icon.
                boolean enabledBoolean = ViewDataBinding.safeUnbox(enabled);
                if (enabledBoolean) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
                // the icon is hidden unless enabled
                if (!enabledBoolean) {
                    enabledViewGONEViewVISIBLE = View.GONE;
                }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            this.iconView.setVisibility(enabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Mask 0x11: the listener changed or a full rebind was requested.
            this.titleView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Mask 0x12: the subtitle value is written into titleView.
            TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Mask 0x14: the title value is written into subtitleView.
            TextViewBindingAdapter.setText(this.subtitleView, title);
        }
    }
}
