/*
 * Fills a list view from a list of talk experts and attaches a divider drawable on full rebinds.
 * setExperts sets bit 1 and requests a rebind. executeBindings copies and clears the flags, then
 * refreshes the list when the experts or a full rebind are dirty. The category is accepted and
 * stored, but it sets no bit, triggers no pass and is never read here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import java.util.List;

import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;
import app.page.FeedItemType;
import resources.ContextResources;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.Category;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;

public class RecommendExpertsBinding extends TalkExpertsBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_title goes to slot 2 of the bindings array, which the constructor hands to the
        // superclass.
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    // bit 1: experts, bit 2: full rebind
    private long mDirtyFlags = -1L;
    public RecommendExpertsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fills three slots: 0 is the container, 1 is the list and 2 is the title.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecommendExpertsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the full-rebind bit and schedules the first pass,
        // which fills the list and adds the divider.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setCategory((Category) variable);
        }
        else if (16 == variableId) {
            setExperts((List<TalkExpert>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(Category Category) {
        // Only stores the value. It sets no dirty bit and sends no property notice, so a category
        // change alone never causes a pass.
        this.category = Category;
    }
    @Override
    public void setExperts(List<TalkExpert> Experts) {
        this.experts = Experts;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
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
            // Copies and clears the flags under the lock, so a bit set by setExperts after this
            // point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<TalkExpert> experts = this.experts;
        BindingItem bindingItem = null;
        // Mask 0x6 means experts or a full rebind. Example: setExperts gives 0x2, so the list is
        // refilled, while 0x2 & 0x4 = 0 leaves the divider alone; the first pass (0x4) does both.
        // A null experts list is passed on to BindingItem unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            bindingItem = BindingItem.fromTalkExperts(experts, FeedItemType.RECOMMEND_TALK_EXPERT_ITEM);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            RecyclerBindingAdapters.setItems(this.mboundView1, bindingItem);
        }
        // Runs only on a full rebind, so changing the experts list does not attach the divider
        // again.
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerBindingAdapters.addDivider(this.mboundView1, ContextResources.getDrawable(this.mboundView1.getContext(),R.drawable.shape_divider_horizontal_transparent_21dp), null);
        }
    }
}
