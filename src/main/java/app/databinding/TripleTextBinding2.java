/*
 * Copies three nullable String variables into three TextViews of a multi-root layout. Each view is
 * rewritten only when its own dirty bit or the full-rebind bit is set. Each setter stores its
 * string, sets its bit under the lock and requests a rebind. executeBindings takes and clears the
 * flags, then writes only the views whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TripleTextBinding2 extends ThreeTextBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // bit 0: name, bit 1: title, bit 2: description, bit 3: full rebind
    private long dirtyFlags = -1;


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    public TripleTextBinding2(DataBindingComponent bindingComponent, View[] roots) {
        // Three tagged views are gathered from all roots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }


    private TripleTextBinding2(DataBindingComponent bindingComponent, View[] roots,
                               Object[] bindings) {
        // bindings[1] becomes firstView, [2] secondView and [0] thirdView. The 0 means no LiveData
        // slots are observed.
        super(bindingComponent, roots[0], 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[0]);
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        this.thirdView.setTag(null);
        // Every root view is tagged with this binding.
        setRootTag(roots);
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
            // 8 passes all three view masks, so the first bind writes every view.
            dirtyFlags = 8;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids map as 40 to thirdText, 13 to firstText and 14 to secondText. Any other id
        // returns false.
        if (40 == variableId) {
            setThirdText((String) variable);
        } else if (13 == variableId) {
            setFirstText((String) variable);
        } else if (14 == variableId) {
            setSecondText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setFirstText(@Nullable String Title) {
        this.firstText = Title;
        synchronized (this) {
            // Bit 1 belongs to firstText and is checked by mask 0xa.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }


    @Override
    public void setSecondText(@Nullable String Description) {
        this.secondText = Description;
        synchronized (this) {
            // Bit 2 belongs to secondText and is checked by mask 0xc.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }


    @Override
    public void setThirdText(@Nullable String Name) {
        this.thirdText = Name;
        synchronized (this) {
            // Bit 0 belongs to thirdText and is checked by mask 0x9.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a setter called during binding schedules another pass.
            this.dirtyFlags = 0;
        }
        String mName = this.thirdText;
        String mTitle = this.firstText;
        String mDescription = this.secondText;
        // 0xa is bits 1 and 3, 0xc is bits 2 and 3, and 0x9 is bits 0 and 3. For example, a lone
        // setSecondText leaves flags at 0x4, so only secondView is written.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.firstView, mTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.secondView, mDescription);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.thirdView, mName);
        }
    }

}
