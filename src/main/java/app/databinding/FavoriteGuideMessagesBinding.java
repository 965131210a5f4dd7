/*
 * Fills three included footer layouts with fixed guide-message strings read from resources. It has
 * no variables, and its only dirty bit is the full-rebind bit 1. So the texts are set on the first
 * pass after invalidateAll and left alone on later passes, while every pass still runs the three
 * footers' own bindings. Pending state, invalidation and the lifecycle owner are passed on to all
 * three footers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;

public class FavoriteGuideMessagesBinding extends EmptyBinding3 {

    private final TextBinding firstFooterBinding;
    private final TextBinding secondFooterBinding;
    private final TextBinding thirdFooterBinding;

    /**
     * Four slots: the root at index 0 and the three footers at 1 to 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // The same footer layout is included three times under the root, into slots 1, 2 and 3,
        // which the constructor reads in that order.
        sIncludes.setIncludes(0, new String[]{"include_follow_authentic_fortune_footer", "include_follow_authentic_fortune_footer",
                "include_follow_authentic_fortune_footer"}, new int[]{1, 2, 3},
                new int[]{R.layout.include_follow_authentic_fortune_footer,
                R.layout.include_follow_authentic_fortune_footer, R.layout.include_follow_authentic_fortune_footer});
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 1.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public FavoriteGuideMessagesBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private FavoriteGuideMessagesBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.firstFooterBinding = (TextBinding) objArr[1];
        setContainedBinding(this.firstFooterBinding);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.secondFooterBinding = (TextBinding) objArr[2];
        setContainedBinding(this.secondFooterBinding);
        this.thirdFooterBinding = (TextBinding) objArr[3];
        setContainedBinding(this.thirdFooterBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The check stops at the first footer with pending work, and it is true if any of the
        // three has pending work.
        return this.firstFooterBinding.hasPendingBindings() || this.secondFooterBinding.hasPendingBindings() || this.thirdFooterBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, and it means that every text must be set
            // again.
            this.dirtyFlags = 1;
        }
        this.firstFooterBinding.invalidateAll();
        this.secondFooterBinding.invalidateAll();
        this.thirdFooterBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstFooterBinding.setLifecycleOwner(lifecycleOwner);
        this.secondFooterBinding.setLifecycleOwner(lifecycleOwner);
        this.thirdFooterBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled and the value is ignored, because there is no variable
        // to store.
        return true;
    }

    @Override
    protected void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The resource lookups run only when bit 1 is pending, which is after invalidateAll.
        // Passes started by the footers skip them.
        if ((currentDirtyFlags & 1) != 0) {
            this.firstFooterBinding.setText(getRoot().getResources().getString(R.string.favoritelisttalkfortune_guidemessage_addtofavoriteorrequest));
            this.secondFooterBinding.setText(getRoot().getResources().getString(R.string.favoritelisttalkfortune_guidemessage_addedonexpertdetail));
            this.thirdFooterBinding.setText(getRoot().getResources().getString(R.string.favoritelisttalkfortune_guidemessage_unblockinhand));
        }
        // The footers are executed on every pass, whatever this binding's flags are, so their own
        // pending changes still apply.
        ViewDataBinding.executeBindingsOn(this.firstFooterBinding);
        ViewDataBinding.executeBindingsOn(this.secondFooterBinding);
        ViewDataBinding.executeBindingsOn(this.thirdFooterBinding);
    }
}
