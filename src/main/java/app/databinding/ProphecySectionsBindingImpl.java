package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.Prophecy;
import app.page.FeedItemType;

/**
 * Feeds a mProphecy's sections into a RecyclerView as binding items.
 */
public class ProphecySectionsBindingImpl extends ProphecyBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RecyclerView sectionsList;

    public ProphecySectionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one slot: the root view is itself the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ProphecySectionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.sectionsList = (RecyclerView) bindings[0];
        this.sectionsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) alone means a full rebind; it also triggers the one-time fixed-size
                // setup below.
                mDirtyFlags = 0x2L;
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
        // 67 is the generated id for the mProphecy variable and must match notifyPropertyChanged;
        // other ids are rejected.
        if (67 == variableId) {
            setProphecy((Prophecy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProphecy(@Nullable Prophecy Prophecy) {
        this.mProphecy = Prophecy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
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
        List prophecySectionItems1 = null;
        BindingItem sectionsProphecy = null;
        Prophecy Prophecy = this.mProphecy;
        // Mask 0x3 covers both a mProphecy change and a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null mProphecy the sections stay null and are still handed to
            // fromProphecySections.
            if(Prophecy != null) {
                // read mProphecy.sections
                prophecySectionItems1 = Prophecy.getSections();
            }


            // read BindingItem.fromProphecySections(mProphecy.sections, FeedItemType.RESULT_AUTHENTIC_SECTION_ITEM)
            sectionsProphecy = BindingItem.fromProphecySections(prophecySectionItems1, FeedItemType.RESULT_AUTHENTIC_SECTION_ITEM);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter items are replaced whenever the mProphecy changes, not merged.
            RecyclerBindingAdapters.setItems(this.sectionsList, sectionsProphecy);
        }
        // setHasFixedSize is applied only on a full invalidate, not on every mProphecy change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.sectionsList.setHasFixedSize(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mProphecy
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
