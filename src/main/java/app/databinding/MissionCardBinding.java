/*
 * Keeps a mission overview card in a field and marks it with a bit in mDirtyFlags. On the next
 * binding pass it forwards the card to the included mission layout and runs that layout's own
 * bindings in the same pass. setMission and setVariable only store the value and request a rebind;
 * the view work happens later in executeBindings. executeBindings reads and clears the flags under
 * the object lock, so a setter that races with a pass is picked up by the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.card.home.MissionOverviewCard;

/**
 * Binds the home feed's mission card: it hands the mission overview to the included mission view.
 */
public class MissionCardBinding extends MissionOverviewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: slot 0 is the root FrameLayout, and its include_mission child is
        // mapped into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"include_mission"},
            new int[] {1},
            new int[] {R.layout.include_mission});
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces it with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public MissionCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MissionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the binding of the included mission layout, which becomes missionView.
        super(bindingComponent, root, 0
            , (MissionOverviewBinding2) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers missionView as a child so it is rebound on this binding's schedule.
        setContainedBinding(this.missionView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone already passes the 0x3 test in
                // executeBindings, so a pending mission bit is covered anyway.
                mDirtyFlags = 0x2L;
        }
        missionView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (missionView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is recognised; any other returns false so the caller knows this layout has
        // no such variable.
        if (16 == variableId) {
            setMission((MissionOverviewCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMission(@Nullable MissionOverviewCard mission) {
        this.mission = mission;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        missionView.setLifecycleOwner(lifecycleOwner);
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
        MissionOverviewCard mission = this.mission;
        // 0x3 covers the mission bit (0x1) and the full-invalidation bit (0x2), so a fresh layout
        // has the mission pushed even while it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.missionView.setMission(mission);
        }
        // Runs the child's pending bindings now, so its views reflect the mission within this same
        // pass.
        executeBindingsOn(missionView);
    }

    /* flag mapping
        flag 0 (0x1L): mission
        flag 1 (0x2L): null
    flag mapping end*/
}
