/*
 * Passes a talk expert and a presenter through to an included recommendation layout. The setters
 * store each value and mark bit 0x1 for the expert or 0x2 for the presenter, and bit 0x4 marks
 * full invalidation. executeBindings forwards only the changed values to the included
 * TalkExpertBinding4 and then runs its bindings. Invalidation, pending checks and the lifecycle
 * owner are also passed to the include, so the two behave as one binding.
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

import app.animation.FortuneModels;

public class RecommendationTalkBinding extends TalkExpertBinding7 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes include_recommendation_talk as slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
            , new String[] {"include_recommendation_talk"}
            , new int[] {1}
            , new int[] {R.layout.include_recommendation_talk});
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final TalkExpertBinding4 mRecommendationBinding;

    public RecommendationTalkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecommendationTalkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The cast must match the included layout's binding class; registering it as a child lets
        // the framework treat it as part of this binding.
        this.mRecommendationBinding = (TalkExpertBinding4) bindings[1];
        this.setContainedBinding(this.mRecommendationBinding);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so a full rebind redraws it.
        mRecommendationBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mRecommendationBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setTalkExpert((TalkExpert) variable);
        }
        else if (145 == variableId) {
            setViewModel((FortuneModels.TalkExpertPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mRecommendationBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setTalkExpert(@Nullable TalkExpert TalkExpert) {
        this.mTalkExpert = TalkExpert;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FortuneModels.TalkExpertPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TalkExpert talkExpert = this.mTalkExpert;
        FortuneModels.TalkExpertPresenter viewModel = this.mViewModel;
        // Example: after only setViewModel the flags are 0x2, so mask 0x5 misses, 0x6 matches and
        // only setExpertHandler runs; a full pass (0x4) matches both masks.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mRecommendationBinding.setExpert(talkExpert);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mRecommendationBinding.setExpertHandler(viewModel);
        }
        // Runs on every pass, even with no local change, so pending work inside the include is
        // also carried out.
        ViewDataBinding.executeBindingsOn(mRecommendationBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
