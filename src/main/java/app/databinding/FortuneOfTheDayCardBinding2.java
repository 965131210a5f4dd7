/*
 * Passes one fortune-of-the-day card from this layout into the personalized fortune layout
 * included inside its root. setCard stores the card in the inherited mCard field, sets a dirty bit
 * and requests a rebind. executeBindings then takes and clears the bits under the lock, gives the
 * card to the included binding and flushes that binding at once. Invalidation, pending checks and
 * the lifecycle owner are all relayed to the include so the pair stays in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.card.home.FortuneOfTheDayCard;

public class FortuneOfTheDayCardBinding2 extends FortuneOfTheDayBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(2);
        // Two slots: the include under the root in slot 0 is stored in slot 1, which the
        // constructor casts to the included binding.
        sIncludes.setIncludes(0, new String[]{"include_today_fortune_personalized"}, new int[]{1}, new int[]{R.layout.include_today_fortune_personalized});
        sViewsWithIds = null;
    }

    private final FortuneOfTheDayBinding includedBinding;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a new card and 0x2 marks a full rebind; invalidateAll in the constructor
     * replaces the starting -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FortuneOfTheDayCardBinding2(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FortuneOfTheDayCardBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0);
        this.includedBinding = (FortuneOfTheDayBinding) bindings[1];
        setContainedBinding(this.includedBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Work still queued in the include's own flags also counts as pending here.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough, since the 0x3 mask in executeBindings handles 0x2 the
            // same way as 0x1.
            mDirtyFlags = 0x2;
        }
        // The include is invalidated too, because its flags are separate from this binding's.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is also given to the include, so the include's lifecycle-aware bindings follow
        // the same owner.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean output = true;
        // Only the card id is accepted; other ids return false.
        if (16 == variableId) {
            setCard((FortuneOfTheDayCard) variable);
        } else {
            output = false;
        }
        return output;
    }

    @Override
    public void setCard(@Nullable FortuneOfTheDayCard card) {
        this.mCard = card;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FortuneOfTheDayCard card = mCard;
        // A new card or a full rebind hands the current card, null included, to the include.
        if ((dirtyFlags & 0x3) != 0) {
            this.includedBinding.setCard(card);
        }
        // Flushes the include now instead of waiting for its own scheduled pass.
        executeBindingsOn(includedBinding);
    }
}
