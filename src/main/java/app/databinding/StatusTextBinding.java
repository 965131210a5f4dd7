/*
 * Copies one nullable String variable into a TextView under a LinearLayout root. No LiveData is
 * observed, so only setText or invalidateAll schedule a rebind, and executeBindings writes the
 * field to the view whenever the text bit or the full-rebind bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class StatusTextBinding extends TextBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView statusView;
    // bit 0: text, bit 1: full rebind
    private long dirtyFlags = -1;


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    public StatusTextBinding(DataBindingComponent bindingComponent, View view) {
        // Two tagged views are mapped: bindings[0] is the root and bindings[1] is the status text
        // view.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }


    private StatusTextBinding(DataBindingComponent bindingComponent, View view,
                              Object[] bindings) {
        // The 0 means no LiveData slots are observed.
        super(bindingComponent, view, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView = (TextView) bindings[1];
        this.statusView.setTag(null);
        setRootTag(view);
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
            // 2 is the full-rebind bit, within the 0x3 mask.
            dirtyFlags = 2;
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
        // Only variable id 16 is accepted. Other ids return false.
        if (16 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setText(@Nullable String Text) {
        // A null text is stored as is and later clears the view's text.
        this.mText = Text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the flags under the lock lets a setText during binding schedule another
            // pass.
            this.dirtyFlags = 0;
        }
        String mText = this.mText;
        // Either bit writes the current field, which is read after the flags were taken.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, mText);
        }
    }

}
