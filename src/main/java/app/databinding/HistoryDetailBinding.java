/*
 * Shows a history type's title and a count of purchase histories from an ExpertViewModel, and
 * routes clicks on the root view to that model. setContent stores the model and sets bit 0x4.
 * executeBindings then reads the model's historyType and itemDetail LiveData and registers them as
 * observed fields 0 and 1. It writes the title into mboundView1 and the formatted count into
 * mboundView2. When either LiveData emits, onFieldChange sets bit 0x1 or 0x2 so that only the
 * matching text is recomputed on the next pass.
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

import java.util.List;

import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.card.zenbevia.detail.HistoryType;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPurchase;
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail;
import androidx.databinding.adapters.TextViewBindingAdapter;
import viewmodel.ExpertViewModel;

/**
 * Implements ClickHandler.Listener so the listener built in the constructor can call back into
 * onClick on this binding.
 */
public class HistoryDetailBinding extends ContentBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Built once in the constructor with source id 1; the same instance is attached to the root on
     * each full refresh.
     */
    @Nullable
    private final View.OnClickListener mClickListener;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HistoryDetailBinding(@Nullable DataBindingComponent root, @NonNull View view) {
        this(root, view, ViewDataBinding.mapBindings(root, view, 3, sIncludes, sViewsWithIds));
    }
    private HistoryDetailBinding(DataBindingComponent root, View view, Object[] bindings) {
        // The 2 reserves two observable local fields: 0 for historyType and 1 for itemDetail.
        super(root, view, 2
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(view);
        // listeners
        mClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full refresh, the only case that attaches the click listener.
                mDirtyFlags = 0x8L;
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
        if (183 == variableId) {
            // Only id 183, the id setContent notifies, is accepted; any other id returns false.
            setContent((ExpertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable ExpertViewModel Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentHistoryType((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeContentItemDetail((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1; returning true reports the change so a rebind follows and the
     * title is rebuilt.
     */
    private boolean onChangeContentHistoryType(androidx.lifecycle.LiveData<HistoryType> ContentHistoryType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as above, but with bit 0x2, which the 0xe mask in executeBindings picks up to rebuild
     * the count.
     */
    private boolean onChangeContentItemDetail(androidx.lifecycle.LiveData<AuthenticItemDetail> ContentItemDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg) { 
        boolean contentNullContentInt0 = false;
        ExpertViewModel content = mContent;
        // content != null
        contentNullContentInt0 = (content != null);

        // A click before a model is set, or after it is set to null, does nothing; sourceId is not
        // checked because this binding creates only one listener.
        if (contentNullContentInt0) {
            content.handleClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpertViewModel content = mContent;
        List<AuthenticItemPurchase> contentItemDetailValueHistories = null;
        String historyCountText = null;
        String contentHistoryTypeValueTitle = null;

        // 0xf means any bit is set. 0xd is 0x8 | 0x4 | 0x1 (full refresh, new content or a new
        // historyType value), and 0xe is 0x8 | 0x4 | 0x2 (the same with itemDetail), so each text
        // is recomputed only when its own source changed.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // read content.historyType
                androidx.lifecycle.LiveData<HistoryType> contentHistoryType = content != null ? content.getHistoryType() : null;
                // Registered again on each recompute so that a new model's LiveData becomes the
                // observed one; with no model, null is passed for slot 0.
                updateLiveDataRegistration(0, contentHistoryType);
                // read HistoryType.title(content.historyType.getValue())
                contentHistoryTypeValueTitle = HistoryType.title(contentHistoryType != null ? contentHistoryType.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read content.itemDetail
                androidx.lifecycle.LiveData<AuthenticItemDetail> contentItemDetail = content != null ? content.getItemDetail() : null;
                updateLiveDataRegistration(1, contentItemDetail);
                AuthenticItemDetail contentItemDetailValue = contentItemDetail != null ? contentItemDetail.getValue() : null;
                if (contentItemDetailValue != null) {
                    // read content.itemDetail.getValue().histories
                    contentItemDetailValueHistories = contentItemDetailValue.getHistories();
                }
                // A missing itemDetail or histories list counts as 0; for example, 3 purchases
                // give the menudetail_desc_historycount string formatted with 3.
                int historyCount = contentItemDetailValueHistories != null ? contentItemDetailValueHistories.size() : 0;
                historyCountText = mboundView2.getResources().getString(R.string.menudetail_desc_historycount, Integer.valueOf(historyCount));
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full refresh because the ClickHandler instance never changes.
            mboundView0.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, contentHistoryTypeValueTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, historyCountText);
        }
    }
}
