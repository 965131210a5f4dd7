/*
 * Shows a share row whose tap hands the bound item result to a Kotlin callback. The root layout
 * gets one fixed listener, mCallback1, on the first full bind. That listener routes to onClick,
 * which reads mOnClick and mItemResult at the moment of the tap. So setItemResult and setOnClick
 * only store their value, set a dirty bit and request a rebind, and executeBindings has nothing to
 * redo for them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult;
import kotlin.jvm.functions.Function1;

/**
 * Binds the share row under an item result: a click hands the bound result to the share handler.
 */
public class VhZenbeviaResultAuthenticShareBinding extends AuthenticResultBinding4 implements ClickHandler.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Built once in the constructor with this binding as its listener and source id 1, and never
     * replaced.
     */
    @NonNull
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public VhZenbeviaResultAuthenticShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root layout at index 0 and the title text at index 1, which
        // this binding only untags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VhZenbeviaResultAuthenticShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        mCallback1 = new ClickHandler(this, 1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 67 takes the item result and id 130 the click callback; other ids return false.
        if (67 == variableId) {
            setItemResult((AuthenticItemResult) variable);
        }
        else if (130 == variableId) {
            setOnClick((Function1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemResult(@Nullable AuthenticItemResult mItemResult) {
        this.mItemResult = mItemResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable Function1 mOnClick) {
        this.mOnClick = mOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        Function1 onClick = mOnClick;
        AuthenticItemResult itemResult = mItemResult;
        // With no callback the tap does nothing, while a null item result is still passed to the
        // callback.
        if (onClick != null) {
            onClick.invoke(itemResult);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit 0x4 attaches the listener. Bits 0x1 and 0x2 on their own leave
        // the views as they are, since the values are read when the row is tapped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    /* flag mapping
        flag 0 (0x1L): mItemResult
        flag 1 (0x2L): mOnClick
        flag 2 (0x4L): null
    flag mapping end*/
}
