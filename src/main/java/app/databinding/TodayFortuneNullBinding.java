/*
 * Forwards a null-card model to an included fortune layout. setNullCard marks bit 0x1 and
 * invalidateAll marks 0x2; executeBindings passes the card to the child when either bit is set,
 * then binds the child in the same pass. The included FortuneNullCardBinding is owned by this
 * binding, so invalidation, pending checks and the lifecycle owner are all forwarded to it.
 */
package app.databinding;

import android.view.View;

import jp.quatenex.linefortune.android.R;

public class TodayFortuneNullBinding extends BaseTodayFortuneNullBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // include_today_fortune goes to index 1 of a 2-slot array, under the root at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"include_today_fortune"},
            new int[] {1},
            new int[] {R.layout.include_today_fortune});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    private final FortuneNullCardBinding mIncludedToday;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TodayFortuneNullBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TodayFortuneNullBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mIncludedToday = (FortuneNullCardBinding) bindings[1];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.mIncludedToday);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the first pass rebuild all of its views.
        mIncludedToday.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True if the child still has work, even when this binding has none.
        if (mIncludedToday.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 16 is handled; any other id returns false.
        if (16 == variableId) {
            setNullCard((jp.quatenex.linefortune.android.model.card.home.FortuneOfTheDayNullCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNullCard(jp.quatenex.linefortune.android.model.card.home.FortuneOfTheDayNullCard Card) {
        this.nullCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The card is not observed; changes inside it show only after setNullCard is called again.
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mIncludedToday.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // card
        jp.quatenex.linefortune.android.model.card.home.FortuneOfTheDayNullCard card = nullCard;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null card is passed to the child as null.
                this.mIncludedToday.setCard(card);
        }
        // Runs after setCard, so the child applies the new card in this pass rather than in a
        // later one.
        executeBindingsOn(mIncludedToday);
    }
}
