/*
 * Concrete binding for an earn-coin item in a ConstraintLayout, with coin texts and an icon found
 * through an id map. The constructor builds one ClickHandler, which the first binding pass
 * attaches to the container. Taps come back through onClick, which reads the current Function0 at
 * that moment and invokes it if it is not null. Because the listener is looked up at click time,
 * replacing it needs no view rebinding, and executeBindings acts only on the initial-binding bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult;

/**
 * The superclass fields receive the views and hold clickListener and result. Implementing
 * ClickHandler.Listener lets the handler call back into onClick.
 */
public class EarnCoinItemBinding extends app.databinding.AuthenticItemResultBinding3 implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps four view ids to slots 1 to 4; slot 0 is the root, which gives the five slots
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_earn_coin, 1);
        sViewsWithIds.put(R.id.tv_number_coin, 2);
        sViewsWithIds.put(R.id.tv_acquired, 3);
        sViewsWithIds.put(R.id.iv_coin, 4);
    }
    /**
     * Final and built once in the constructor; the 1 passed to ClickHandler comes back as the flag
     * in onClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public EarnCoinItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EarnCoinItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the id map order: the image from slot 4 comes first and
        // the root container from slot 0 second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4 alone, so the next pass attaches the container's
                // click handler again.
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

    /**
     * Id 128 expects a Function0 and id 67 an AuthenticItemResult. Any other id returns false, and
     * a wrong type for a known id fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 128 = clickListener, 67 = result
        if (128 == variableId) {
            setClickListener((kotlin.jvm.functions.Function0) variable);
        }
        else if (67 == variableId) {
            setResult((AuthenticItemResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable kotlin.jvm.functions.Function0 ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 is not among the bits executeBindings tests, so the requested rebind changes
            // no view. The new listener still takes effect, because onClick reads the field when
            // the tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    public void setResult(@Nullable AuthenticItemResult Result) {
        // Stores the result only: no dirty bit, no property notification and no rebind request, so
        // no view here is refreshed from it.
        this.result = Result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no field change can trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the initial bit matters here. After invalidateAll, 0x4 & 0x4 is nonzero and the
        // handler is set; after a lone setClickListener, 0x2 & 0x4 is 0 and the block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(mCallback1);
        }
    }
    /**
     * The flag is not read, since the handler built with id 1 is the only callback.
     */
    @Override
    public final void onClick(int flag, android.view.View sourceView) {
        // callback impl
        final kotlin.jvm.functions.Function0 clickListener = this.clickListener;
        // The field is copied to a local first, so it cannot change between the null test and the
        // call. A null listener makes the tap do nothing.
        final boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
