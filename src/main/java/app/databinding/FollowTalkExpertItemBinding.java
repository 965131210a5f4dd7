/*
 * Wraps an included talk-expert row (TalkExpertItemBinding2) in a clickable ConstraintLayout. The
 * expert is pushed into the include whenever bit 2 (expert) or bit 4 (full) is set. The click
 * listener is attached only in a full pass, and the include's pending bindings run at the end of
 * every pass. A click calls the action with the current expert, so setting the action (bit 1)
 * requests a rebind but changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import callback.ClickHandler;
import kotlin.jvm.functions.Function1;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;

public class FollowTalkExpertItemBinding extends TalkExpertBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The root at index 0 includes include_follow_talk_fortune as binding index 1.
        sIncludes.setIncludes(0, new String[]{"include_follow_talk_fortune"}, new int[]{1}, new int[]{R.layout.include_follow_talk_fortune});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final TalkExpertItemBinding2 followTalkInclude;
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback0;

    public FollowTalkExpertItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FollowTalkExpertItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.followTalkInclude = (TalkExpertItemBinding2) bindings[1];
        this.setContainedBinding(this.followTalkInclude);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // A single handler with source id 1, attached in executeBindings.
        this.mCallback0 = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.followTalkInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.followTalkInclude.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.followTalkInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 95 is the action's variable id and 16 the expert's; any other id returns false.
        if (95 == variableId) {
            this.setAction((Function1) variable);
        } else if (16 == variableId) {
            this.setExpert((TalkExpert) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAction(@Nullable Function1 Action) {
        this.mAction = Action;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setExpert(@Nullable TalkExpert Expert) {
        this.mExpert = Expert;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TalkExpert expert = this.mExpert;
        // 0x06 is the expert bit plus the full bit; an action-only change (bit 1) does not pass
        // the expert again.
        if ((dirtyFlags & 0x06L) != 0L) {
            this.followTalkInclude.setExpert(expert);
        }
        if ((dirtyFlags & 0x04L) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback0);
        }
        // Runs on every pass, so the include also flushes changes made to it directly.
        ViewDataBinding.executeBindingsOn(this.followTalkInclude);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The fields are read at click time; with no action the click is ignored, and a null
        // expert is still passed.
        Function1 action = this.mAction;
        TalkExpert expert = this.mExpert;
        if (action != null) {
            action.invoke(expert);
        }
    }
}
