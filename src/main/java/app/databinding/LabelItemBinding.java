/*
 * Binds a clickable row: clicks on the root go to the title handler's onTitleClick. The handler is
 * the only variable. Setting it marks a bit and schedules a rebind, but executeBindings only
 * attaches the click callback, and only on a full rebind, because onClick reads the handler when
 * the click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;
import viewmodel.ExpertViewModel;

public class LabelItemBinding extends TitleBinding implements ClickHandler.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bits: 0x1 title handler, 0x2 full rebind. Starts as all ones until the constructor's
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mRoot;

    @NonNull
    private final View.OnClickListener mCallback;

    static {
        // Gives the label text view slot 1 of the two-slot bindings array; the root takes slot 0.
        sViewsWithIds.put(R.id.include_tv_label, 1);
    }

    public LabelItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only variable id 183 is handled; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (183 == variableId) {
            setTitleHandler((ExpertViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleHandler(@Nullable ExpertViewModel titleHandler) {
        this.mTitleHandler = titleHandler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    /**
     * A null handler makes the click a no-op. A handler replaced after binding is used on the next
     * click without a rebind.
     */
    @Override
    public final void onClick(int id, View view) {
        ExpertViewModel titleHandler = this.mTitleHandler;
        boolean titleHandlerJavaLangObjectNull = (titleHandler) != (null);
        if (titleHandlerJavaLangObjectNull) {
            titleHandler.onTitleClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 alone changes no view, so setting a new handler leads to a pass that writes
        // nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mRoot.setOnClickListener(mCallback);
        }
    }
    /**
     * Slot 1, the label, goes to the superclass. The root is kept here with its tag cleared, and
     * invalidateAll schedules the first bind, which installs mCallback on the root.
     */
    private LabelItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

}
