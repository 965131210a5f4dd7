/*
 * Binds a paged list model and a view model to an included footer layout, setting its visibility,
 * enabled state, label text and colour, and a click action that calls either onExpanded or
 * onCollapsed. The footer's own binding is held as a contained binding, so invalidateAll,
 * hasPendingBindings and setLifecycleOwner all pass through to it, and executeBindings ends by
 * running the footer's pending bindings. The setters set bits 0 and 1. Bits 3 and 4 are never
 * stored in the field; they are set only on the local copy of the flags during a pass, to choose
 * which action to build. The two action objects are cached in fields and bound again to the
 * current view model on each pass that needs them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.history.PagingLabel;
import app.history.StorageLimitedUnitViewModel;

import jp.quatenex.linefortune.android.model.remote.PagedRvModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PagedRvBinding2 extends PagedRvBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // The footer layout is included into the root layout at index 0 and lands in slot 1 of the
        // bindings array as a SpacedTextBinding.
        sIncludes.setIncludes(0, 
            new String[] {"include_limited_menu_item_footer"},
            new int[] {1},
            new int[] { jp.quatenex.linefortune.android.R.layout.include_limited_menu_item_footer});
        sViewsWithIds = null;
    }
    /**
     * Action objects created on first use, then reused by binding them to the current view model.
     */
    private NextAction mNextAction;
    private PreviousAction mPrevAction;
    // bit 0: items, bit 1: pagedRvModel, bit 2: full rebind,
    // bit 3: previous action needed, bit 4: next action needed
    private long mDirtyFlags = -1L;
    // views
    private final app.databinding.SpacedTextBinding mboundView1;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public PagedRvBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PagedRvBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView1 = (app.databinding.SpacedTextBinding) bindings[1];
        // Registers the footer binding as contained in this one.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the footer too, so a full rebind of this layout also refreshes its included
        // content.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The footer's own pending work counts as well, because executeBindings runs it only at
        // the end of a pass.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (183 == variableId) {
            setItems((StorageLimitedUnitViewModel) variable);
        }
        else if (16 == variableId) {
            setPagedRvModel((PagedRvModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPagedRvModel(PagedRvModel PagedRvModel) {
        this.pagedRvModel = PagedRvModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setItems(StorageLimitedUnitViewModel Items) {
        this.items = Items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StorageLimitedUnitViewModel items = this.items;
        PagedRvModel pagedRvModel = this.pagedRvModel;
        java.lang.CharSequence pagingLabel = null;
        int totalCount = 0;
        boolean pagedRvModelHasMore = false;
        boolean pagedRvModelHasNext = false;
        boolean notPagedRvModelHasNext = false;
        Function0<Unit> itemsClickPreviewKotlinJvmFunctionsFunction0Null = null;
        Function0<Unit> itemsClickExpandKotlinJvmFunctionsFunction0Null = null;

        // Mask 0x7 means items, model or full rebind, and any of these can change which click
        // action the footer gets.
        if ((dirtyFlags & 0x7L) != 0) {

            // The count, the more-flag and the label are needed only when the model or a full
            // rebind is dirty. With a null model they stay false, 0 and null.
            if ((dirtyFlags & 0x6L) != 0) {
                if (pagedRvModel != null) {
                    // read pagedRvModel.hasMore
                    pagedRvModelHasMore = pagedRvModel.getHasMore();
                    // read pagedRvModel.totalCount
                    totalCount = pagedRvModel.getTotalCount();
                }
                pagingLabel = pagedRvModel != null ? PagingLabel.label(pagedRvModel) : null;
            }

                // hasNext is read whenever the outer block runs, not only on model changes. A pass
                // with only the items bit (0x1) therefore still picks the right action for the new
                // view model.
                if (pagedRvModel != null) {
                    // read pagedRvModel.hasNext
                    pagedRvModelHasNext = pagedRvModel.getHasNext();
                }
            // Turns hasNext into bit 4 (0x10) or bit 3 (0x8) on the local flags only. Example:
            // hasNext true sets 0x10, so only NextAction is bound and a tap calls onExpanded;
            // false sets 0x8, so a tap calls onCollapsed.
            if((dirtyFlags & 0x7L) != 0) {
                if(pagedRvModelHasNext) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            if ((dirtyFlags & 0x6L) != 0) {
                // read !pagedRvModelHasNext
                notPagedRvModelHasNext = !pagedRvModelHasNext;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                    // With a null view model neither action is built, and the listener stays null.
                    if ((dirtyFlags & 0x10L) != 0
                        && items != null) {
                        itemsClickExpandKotlinJvmFunctionsFunction0Null = (((mNextAction == null) ? (mNextAction = new NextAction()) : mNextAction).bind(items));
                    }
                    if ((dirtyFlags & 0x8L) != 0
                        && items != null) {
                        itemsClickPreviewKotlinJvmFunctionsFunction0Null = (((mPrevAction == null) ? (mPrevAction = new PreviousAction()) : mPrevAction).bind(items));
                    }
        }
        // Chooses between the two candidates by hasNext. Only one of bits 3 and 4 was set above,
        // so only the matching candidate can be non-null.
        if ((dirtyFlags & 0x7L) != 0) {

                // read (pagedRvModelHasNext) ? (itemsClickExpandKotlinJvmFunctionsFunction0Null) : (itemsClickPreviewKotlinJvmFunctionsFunction0Null)
                itemsClickPreviewKotlinJvmFunctionsFunction0Null = ((pagedRvModelHasNext) ? (itemsClickExpandKotlinJvmFunctionsFunction0Null) : (itemsClickPreviewKotlinJvmFunctionsFunction0Null));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The footer is visible only when the model reports more items, and enabled only when
            // hasNext is false.
            mboundView1.setVisibleFlag(pagedRvModelHasMore);
            mboundView1.setEnabledFlag(notPagedRvModelHasNext);
            mboundView1.setLabelText(pagingLabel);
            // totalCount is passed unchanged as the label colour value.
            mboundView1.setLabelColor(totalCount);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Set on every pass with items, model or full rebind dirty, so a null view model
            // clears any earlier listener.
            mboundView1.setClickListener(itemsClickPreviewKotlinJvmFunctionsFunction0Null);
        }
        // Runs the footer's bindings in the same pass, after all of its variables above have been
        // set.
        executeBindingsOn(mboundView1);
    }
    /**
     * Tap action that calls onCollapsed; invoke needs bind to have received a non-null view model.
     */
    public static class PreviousAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private StorageLimitedUnitViewModel value;
        @Override
        public kotlin.Unit invoke() {
            this.value.onCollapsed(); 
            return null;
        }
        public PreviousAction bind(StorageLimitedUnitViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller gets no listener rather than an
            // action holding null.
            return value == null ? null : this;
        }
    }
    /**
     * Tap action that calls onExpanded, with the same bind rule as PreviousAction.
     */
    public static class NextAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private StorageLimitedUnitViewModel value;
        @Override
        public kotlin.Unit invoke() {
            this.value.onExpanded(); 
            return null;
        }
        public NextAction bind(StorageLimitedUnitViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
