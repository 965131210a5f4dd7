/*
 * Fills a footer with two copies of one included text layout and gives each a fixed message from
 * string resources. No data variable exists, and the only flag is the initial-bind bit, so the
 * texts are set once per invalidation. Each pass still executes both included bindings. Pending
 * checks, invalidation and the lifecycle owner are passed on to them as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;

public class FollowAuthenticFortuneFooterBinding extends EmptyBinding {

    /**
     * Three slots: the LinearLayout root at 0 and the two includes at 1 and 2, both inflated from
     * include_follow_authentic_fortune_footer.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes.setIncludes(
            0,
            new String[] {"include_follow_authentic_fortune_footer", "include_follow_authentic_fortune_footer"},
            new int[] {1, 2},
            new int[] {R.layout.include_follow_authentic_fortune_footer, R.layout.include_follow_authentic_fortune_footer});
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mFooterContainer;
    @NonNull
    private final TextBinding mFirstFooterBinding;
    @NonNull
    private final TextBinding mSecondFooterBinding;

    private long mDirtyFlags = -1L;

    public FollowAuthenticFortuneFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Reports pending work while its own bit is set or while either included binding has unapplied
     * changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mFirstFooterBinding.hasPendingBindings()) {
            return true;
        }
        if (mSecondFooterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        mFirstFooterBinding.invalidateAll();
        mSecondFooterBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mFirstFooterBinding.setLifecycleOwner(lifecycleOwner);
        mSecondFooterBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true for every id without storing anything, since this binding defines no variables.
     */
    @Override
    public boolean setVariable(           int variableId, @Nullable Object variable        ) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0 is the initial bit set by invalidateAll. The first include gets the
        // add-to-favorite guide message and the second gets the push message guide.
        if ((dirtyFlags & 0x1L) != 0)  {

            this.mFirstFooterBinding.setText(this.getRoot().getResources().getString(R.string.favoritelist_guidemessage_addtofavoriteorsubscribe));
            this.mSecondFooterBinding.setText(this.getRoot().getResources().getString(R.string.favoritelist_guidemessage_recievepushmessage));
        }
        // Both included bindings are executed on every pass so that their own pending text changes
        // are applied.
        executeBindingsOn(this.mFirstFooterBinding);
        executeBindingsOn(this.mSecondFooterBinding);
    }

    private FollowAuthenticFortuneFooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objectBindings) {
        super(bindingComponent, root, 0
            );
        // Contained bindings are registered as children of this one, so they take part in its
        // rebinds.
        this.mFirstFooterBinding = (TextBinding) objectBindings[1];
        setContainedBinding(this.mFirstFooterBinding);
        this.mFooterContainer = (android.widget.LinearLayout) objectBindings[0];
        this.mFooterContainer.setTag(null);
        this.mSecondFooterBinding = (TextBinding) objectBindings[2];
        setContainedBinding(this.mSecondFooterBinding);
        setRootTag(root);
        // Invalidate all.
        invalidateAll();
    }

}
