/*
 * Binds a review list with a sort header across a multi-root layout: root is an array, and the
 * super binding receives its first element. header, sortListener and sortRule each set a dirty
 * bit. executeBindings rebuilds the ReviewSortAdapter from the listener and the rule, marks the
 * selected rule on the list, sets the divider on the full pass, and puts the header text into
 * sortLabel.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.expert.ReviewSortAdapter;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.common.ReviewSortRule;
import app.ui.dimen.RecyclerBindingAdapters;

public class ReviewListBinding extends ReviewSortBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * null here means all three views are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;

    public ReviewListBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    /**
     * Bits: 0x1 header, 0x2 sortListener, 0x4 sortRule, 0x8 full invalidation.
     */
    private long mDirtyFlags = ~0;

    private ReviewListBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        list.setTag(null);
        sortLabel.setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // setRootTag receives the whole root array, not just its first element.
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (155 == variableId) {
            setHeader((String) variable);
        } else if (138 == variableId) {
            setSortListener((kotlin.jvm.functions.Function1<ReviewSortRule, kotlin.Unit>) variable);
        } else if (162 == variableId) {
            setSortRule((ReviewSortRule) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setSortListener(kotlin.jvm.functions.Function1<ReviewSortRule, kotlin.Unit> sortListener) {

        this.sortListener = sortListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setHeader(String header) {
        this.header = header;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setSortRule(ReviewSortRule sortRule) {
        this.sortRule = sortRule;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String header = this.header;
        kotlin.jvm.functions.Function1<ReviewSortRule, kotlin.Unit> sortListener = this.sortListener;
        ReviewSortRule sortRule = this.sortRule;
        ReviewSortAdapter listAdapter = null;

        // 0xe means a new adapter is built whenever the listener or the rule changes. For example,
        // setSortRule alone sets 0x4: the adapter is rebuilt and the selected rule is updated, but
        // the header is left as it is because 0x4 & 0x9 is 0.
        if ((dirtyFlags & 0xeL) != 0) {

            listAdapter = ReviewSortAdapter.createWithSort(sortListener, sortRule);
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs before the new adapter is attached in the same pass.
            RecyclerBindingAdapters.setSelectedRule(this.list, sortRule);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.list.setAdapter(listAdapter);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Loaded from the list's own context and applied only on the full pass; null is passed
            // as the third argument.
            Drawable listDecorator = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.list.getContext(), R.drawable.shape_divider_expert_review_header);
            RecyclerBindingAdapters.setDivider(this.list, listDecorator, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // 0x9 means the header changed or a full pass is running.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortLabel, header);
        }
    }
}
