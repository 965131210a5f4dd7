/*
 * Binds an expert fortune-of-the-day item, an expanded flag and a two-argument callback onto one
 * included subscription layout, and sets no views of its own. Each setter stores its value in the
 * base class field, sets its dirty bit, notifies the property id and requests a rebind.
 * executeBindings takes a snapshot of the bits under the lock, clears them, pushes only the
 * changed values into the included binding and then runs that binding at once. Pending state,
 * invalidation and the lifecycle owner are passed on to the included binding, so the two act as
 * one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayItem;

/**
 * Forwards listener, mExpanded state and item to one included subscription layout; bits 1, 2, 4 are
 * those variables and 8 the full rebind.
 */
public class ExpertFortuneOfTheDayBinding2 extends ExpertFortuneBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starting at -1 sets every bit, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 8.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final ExpertFortuneTodayBinding subscriptionBinding;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The subscription layout is included under the root view (index 0), and its binding lands
        // in slot 1 of the mapped array, where the constructor reads it.
        sIncludes.setIncludes(0, new String[]{"include_daily_fortune_subscription"}, new int[]{1}, new int[]{R.layout.include_daily_fortune_subscription});
        sViewsWithIds = null;
    }

    public ExpertFortuneOfTheDayBinding2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated view tree into a two-slot array described by sIncludes,
        // and the private constructor casts those slots.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ExpertFortuneOfTheDayBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.subscriptionBinding = (ExpertFortuneTodayBinding) objArr[1];
        // Registers the included binding as contained in this one, so the framework treats it as a
        // child of this binding.
        setContainedBinding(this.subscriptionBinding);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Invalidating last sets bit 8, which matches masks 9, 10 and 12, so the first pass pushes
        // all three values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so callers see this binding as pending
        // until both are bound.
        return subscriptionBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any single-variable bits, because bit 8 alone already
            // satisfies every mask in executeBindings.
            dirtyFlags = 8L;
        }
        // The child is invalidated as well, so its own views refresh and not only the values this
        // binding passes into it.
        subscriptionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        subscriptionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids return false so the framework can report them; 136, 47 and 16 map
        // to listener, mExpanded and item.
        if (136 == variableId) {
            setListener((kotlin.jvm.functions.Function2) variable);
        } else if (47 == variableId) {
            // The cast Boolean is unboxed for the boolean setter, so a null value here throws
            // NullPointerException.
            setExpanded((Boolean) variable);
        } else if (16 != variableId) {
            return false;
        } else {
            setFortuneOfTheDay((ExpertFortuneOfTheDayItem) variable);
        }
        return true;
    }

    @Override
    public void setFortuneOfTheDay(ExpertFortuneOfTheDayItem expertFortuneOfTheDayItem) {
        this.mFortuneOfTheDay = expertFortuneOfTheDayItem;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setListener(kotlin.jvm.functions.Function2 listener) {
        this.mListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags under the same lock means that a setter running
            // during binding sets bits for the next pass instead of losing them.
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        kotlin.jvm.functions.Function2 listener = this.mListener;
        boolean expanded = this.mExpanded;
        ExpertFortuneOfTheDayItem expertFortuneOfTheDayItem = this.mFortuneOfTheDay;
        // Masks pair each variable bit with the full-rebind bit 8: 9 is listener, 10 mExpanded, 12
        // item.
        long listenerDirty = 9 & currentDirtyFlags;
        long expandedDirty = 10 & currentDirtyFlags;
        // For example, after only setFortuneOfTheDay the flags are 4: 4 & 12 is nonzero, so the
        // item is passed, while 4 & 10 and 4 & 9 are zero, so checked and toggle stay as they
        // were.
        if ((currentDirtyFlags & 12) != 0) {
            this.subscriptionBinding.setExpertItem(expertFortuneOfTheDayItem);
        }
        if (expandedDirty != 0) {
            this.subscriptionBinding.setChecked(expanded);
        }
        if (listenerDirty != 0) {
            this.subscriptionBinding.setOnToggle(listener);
        }
        // Runs the child's pending bindings now, so the values passed above show up in this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.subscriptionBinding);
    }
}
