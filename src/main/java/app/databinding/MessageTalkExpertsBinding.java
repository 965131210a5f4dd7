/*
 * Shows a talk-experts card as a RecyclerView list with a 6dp transparent divider, and makes one
 * TextView open the talk-experts screen for the bound category. setCategory and setExpertsCard
 * store their values and set bits 0x1 and 0x2, and invalidateAll sets the full-rebind bit 0x4.
 * executeBindings applies only the parts whose bits are set. The category never reaches a view
 * during binding: onClick reads it when the click happens, through a ClickHandler that is created
 * in the constructor and attached on full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.page.FeedItemType;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;
import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.card.talk.MessageTalkExpertsCard;
import jp.quatenex.linefortune.android.page.talk.TalkMessageExpertsActivity;
import resources.ContextResources;

public class MessageTalkExpertsBinding extends ExpertsCardBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tv_title has no binding expression, so it is looked up by id and stored at slot 3 for
        // the superclass.
        sViewsWithIds.put(R.id.tv_title, 3);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public MessageTalkExpertsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MessageTalkExpertsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The TextView at slot 1 is the one that gets the click listener during binding, while
        // tv_title at slot 3 goes to the superclass.
        this.mboundView3 = (android.widget.TextView) bindings[1];
        this.mboundView3.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new ClickHandler(this, 1);
        // invalidateAll sets 0x4, so the first pass attaches mCallback13 and the divider as well
        // as building the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing rather than ORing is enough, because 0x4 is part of every mask
                // executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the category bit, which on its own changes no
            // view.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 sets the category and id 16 the experts card; any other id returns false.
        if (7 == variableId) {
            setCategory((jp.quatenex.linefortune.android.model.remote.Category) variable);
        }
        else if (16 == variableId) {
            setExpertsCard((jp.quatenex.linefortune.android.model.card.talk.MessageTalkExpertsCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCategory(@Nullable jp.quatenex.linefortune.android.model.remote.Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            // This still requests a rebind, but executeBindings has no check that matches 0x1
            // alone, so the pass changes no view; the new category takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * sourceView is not consulted, since this binding creates only one ClickHandler.
     */
    @Override
    public final void onClick(int sourceView, android.view.View callbackArg_0) {
        // localize variables for thread safety
        jp.quatenex.linefortune.android.model.remote.Category category = mCategory;

        // Without a category the screen is started with -1L in place of an id, so a click before
        // setCategory still opens it.
        boolean categoryJavaLangObjectNull = (category) != (null);
        if (categoryJavaLangObjectNull) {
            long categoryGetId = category.getId();
            TalkMessageExpertsActivity.start(getRoot().getContext(), categoryGetId);
        }
        else {
            TalkMessageExpertsActivity.start(getRoot().getContext(), -1L);
        }
    }

    @Override
    public void setExpertsCard(@Nullable jp.quatenex.linefortune.android.model.card.talk.MessageTalkExpertsCard ExpertsCard) {
        this.mExpertsCard = ExpertsCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageTalkExpertsCard expertsCard = mExpertsCard;
        BindingItem bindingItemFromTalkExpertsExpertsCardCardTypeMessageTalkExpertsItem = null;

        // Mask 0x6 means a card change or a full rebind. The card, which may be null, goes to
        // BindingItem.fromTalkExperts with type MESSAGE_TALK_EXPERTS_ITEM.
        if ((dirtyFlags & 0x6L) != 0) {
                // read BindingItem.fromTalkExperts(expertsCard, FeedItemType.MESSAGE_TALK_EXPERTS_ITEM)
                bindingItemFromTalkExpertsExpertsCardCardTypeMessageTalkExpertsItem = BindingItem.fromTalkExperts(expertsCard, FeedItemType.MESSAGE_TALK_EXPERTS_ITEM);
        }
        // The listener and the divider depend on no variable, so they are set only on full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback13);
            RecyclerBindingAdapters.setDivider(this.mboundView2, ContextResources.getDrawable(this.mboundView2.getContext(), R.drawable.shape_divider_vertical_transparent_6dp), null);
        }
        // On a card-only change (0x2) this is the only step that runs, handing the new list to the
        // RecyclerView.
        if ((dirtyFlags & 0x6L) != 0) {
            RecyclerBindingAdapters.setItems(this.mboundView2, bindingItemFromTalkExpertsExpertsCardCardTypeMessageTalkExpertsItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): expertsCard
        flag 2 (0x4L): null
        flag mapping end*/
}
