/*
 * Drives an included footer layout from a paged model and a view model. It sets the footer's
 * visibility, enabled state, label and label color from the model. It also sets a click action
 * that calls onExpanded or onCollapsed on the view model, depending on whether the model has a
 * next page. setLoadState marks bit 0x1, setPagedModel 0x2 and invalidateAll 0x4; executeBindings
 * also sets 0x8 or 0x10 on its local copy to record the hasNext branch. The action objects are
 * created once, kept in fields and pointed at the current view model on each pass, and the
 * included SpacedTextBinding is invalidated, checked and bound along with this one.
 */
package app.databinding;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.history.PagingLabel;
import app.history.StorageLimitedMenuViewModel;
import jp.quatenex.linefortune.android.R;

public class PagedFooterBinding extends BasePagedFooterBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // include_limited_menu_item_footer goes to index 1 of a 2-slot binding array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"include_limited_menu_item_footer"},
            new int[] {1},
            new int[] {R.layout.include_limited_menu_item_footer});
        sViewsWithIds = null;
    }
    // cached actions handed to the footer
    private NextPageAction mNextPageAction;
    private PrevPageAction mPrevPageAction;
    private long mDirtyFlags = -1L;
    // views
    private final SpacedTextBinding mIncludedFooter;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PagedFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PagedFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mIncludedFooter = (SpacedTextBinding) bindings[1];
        setContainedBinding(this.mIncludedFooter);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 falls within both the 0x6 and 0x7 masks, so the first pass sets every footer
                // property.
                mDirtyFlags = 0x4L;
        }
        mIncludedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 183 selects the view model and 16 the paged model; any other id returns false.
        if (183 == variableId) {
            setLoadState((StorageLimitedMenuViewModel) variable);
        }
        else if (16 == variableId) {
            setPagedModel((jp.quatenex.linefortune.android.model.remote.PagedRvModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPagedModel(jp.quatenex.linefortune.android.model.remote.PagedRvModel Model) {
        this.pagedModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setLoadState(StorageLimitedMenuViewModel LoadState) {
        this.loadState = LoadState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither input is observed; changes inside them show only after their setter is called
        // again.
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mIncludedFooter.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // loadState
        StorageLimitedMenuViewModel loadState = this.loadState;
        // model
        jp.quatenex.linefortune.android.model.remote.PagedRvModel model = pagedModel;
        // model.getHasMore()
        boolean modelHasMore = false;
        // model.getTotalCount()
        int modelTotalCount = 0;
        // PagingLabel.labelFor(model)
        java.lang.CharSequence modelLabel = null;
        // model.getHasNext()
        boolean modelHasNext = false;
        // !model.getHasNext()
        boolean hasNextFalse = false;
        // loadState::onExpanded
        NextPageAction nextPageAction = null;
        // loadState::onCollapsed
        PrevPageAction prevPageAction = null;
        // hasNext ? loadState::onExpanded : loadState::onCollapsed
        Function0 footerAction = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // Values that depend only on the model are read when it changed or on setup. A
                // null model leaves hasMore false, the count 0 and the label null.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (model != null) {
                        // read model.getHasMore()
                        modelHasMore = model.getHasMore();
                        // read model.getTotalCount()
                        modelTotalCount = model.getTotalCount();
                    }
                    // read PagingLabel.labelFor(model)
                    modelLabel = model != null ? PagingLabel.label(model) : null;
                }

                // hasNext is read whenever either input changed, because the action chosen depends
                // on both.
                if (model != null) {
                    // read model.getHasNext()
                    modelHasNext = model.getHasNext();
                }
                // 0x10 marks that the next-page action is needed and 0x8 the previous-page one;
                // the block below builds only the marked one.
                if((dirtyFlags & 0x7L) != 0) {
                    if(modelHasNext) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    // The footer is enabled only when there is no next page. Example: hasNext true
                    // gives enabled false and the onExpanded action.
                    hasNextFalse = !modelHasNext;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null view model both actions stay null, so the footer gets a null click
            // action.
            if ((dirtyFlags & 0x10L) != 0 && loadState != null) {
                if (mNextPageAction == null) {
                    mNextPageAction = new NextPageAction();
                }
                nextPageAction = mNextPageAction.bind(loadState);
            }
            if ((dirtyFlags & 0x8L) != 0 && loadState != null) {
                if (mPrevPageAction == null) {
                    mPrevPageAction = new PrevPageAction();
                }
                prevPageAction = mPrevPageAction.bind(loadState);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: hasNext false with a view model set picks prevPageAction, so a click calls
            // onCollapsed.
            footerAction = modelHasNext ? nextPageAction : prevPageAction;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mIncludedFooter.setVisibleFlag(modelHasMore);
            this.mIncludedFooter.setEnabledFlag(hasNextFalse);
            this.mIncludedFooter.setLabelText(modelLabel);
            this.mIncludedFooter.setLabelColor(modelTotalCount);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Set when either input changed, so a new view model reaches the click action even if
            // the model did not change.
            this.mIncludedFooter.setClickListener(footerAction);
        }
        // The child is bound last so that the values just set on it take effect in this pass.
        executeBindingsOn(mIncludedFooter);
    }
    /**
     * Wraps a view model's onCollapsed as a no-argument function the footer can use as its click
     * action.
     */
    public static class PrevPageAction implements Function0<Unit> {
        private StorageLimitedMenuViewModel value;
        @Override
        public Unit invoke() {
            this.value.onCollapsed();
            return null;
        }
        /**
         * Returns itself only for a non-null view model; otherwise the caller gets null instead of
         * an action with nothing to call.
         */
        public PrevPageAction bind(StorageLimitedMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern as PrevPageAction, but the action calls onExpanded.
     */
    public static class NextPageAction implements Function0<Unit> {
        private StorageLimitedMenuViewModel value;
        @Override
        public Unit invoke() {
            this.value.onExpanded();
            return null;
        }
        public NextPageAction bind(StorageLimitedMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
