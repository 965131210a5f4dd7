/*
 * Forwards three values, an expert, an expanded flag and a click handler, into an included ranking
 * row held as TalkExpertItemBinding4. Each setter stores its value, sets its own dirty bit (click
 * handler 0x1, expanded 0x2, expert 0x4) and requests a rebind, while invalidateAll sets 0x8.
 * executeBindings passes a value to the include only when that value's bit or 0x8 is set. It then
 * runs the include's pending bindings so the row draws the new values in the same pass.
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

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;
import kotlin.jvm.functions.Function2;

public class FollowTalkExpertBinding extends ExpertDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final TalkExpertItemBinding4 mboundView11;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The root, slot 0, contains one include, and mapBindings puts that include's binding in
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"include_follow_talk_fortune_expert_ranking"}, new int[]{1}, new int[]{R.layout.include_follow_talk_fortune_expert_ranking});
        sViewsWithIds = null;
    }

    public FollowTalkExpertBinding(@Nullable DataBindingComponent root, @NonNull View view) {
        this(root, view, ViewDataBinding.mapBindings(root, view, 2, sIncludes, sViewsWithIds));
    }
    private FollowTalkExpertBinding(DataBindingComponent root, View view, Object[] bindings) {
        super(root, view, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (TalkExpertItemBinding4) bindings[1];
        setContainedBinding(mboundView11);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; every mask in executeBindings contains it, so all
                // three values are pushed again.
                mDirtyFlags = 0x8l;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts ids 136, 47 and 16, the same ids the three setters notify; a value of the wrong
        // type makes the cast throw ClassCastException.
        if (136 == variableId) {
            setClickHandler((Function2) variable);
        }
        else if (47 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setExpert((jp.quatenex.linefortune.android.model.remote.talk.TalkExpert) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setExpert(@Nullable jp.quatenex.linefortune.android.model.remote.talk.TalkExpert Expert) {
        // Stored outside the lock; only the mask is guarded, so the next pass reads whatever
        // expert was set last.
        this.mExpert = Expert;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable Function2 ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Function2 clickHandler = mClickHandler;
        boolean expanded = mExpanded;
        jp.quatenex.linefortune.android.model.remote.talk.TalkExpert expert = mExpert;

        // 0xc is 0x8 | 0x4, so this runs after setExpert or a full refresh. For example, after
        // only setExpanded the mask is 0x2, so only the 0xa test passes and only setSelected is
        // called.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView11.setExpert(expert);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The expanded flag reaches the include as its selected value.
            this.mboundView11.setSelected(expanded);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // 0x9 is 0x8 | 0x1, so the handler is sent again after setClickHandler or a full
            // refresh, and the include receives it as setOnToggle.
            this.mboundView11.setOnToggle(clickHandler);
        }
        // Runs on every pass, even when no bit was set, so the include flushes its own pending
        // changes.
        ViewDataBinding.executeBindingsOn(mboundView11);
    }
}
