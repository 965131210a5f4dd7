/*
 * Concrete binding that pushes a ShareHandler's values into four child views. A four-bit dirty
 * mask records what changed: setHandler marks the handler bit, observed LiveData changes mark
 * their own bits, and invalidateAll marks everything. executeBindings takes and clears the mask
 * under the lock, then recomputes and applies only the values whose bits are set.
 */
package app.databinding;

import android.view.View;

public class ReviewWriteBindingImpl extends ShareBinding  {

    /**
     * Both are null, so mapBindings finds every child by its binding tag rather than by id.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public ReviewWriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 holds the root ConstraintLayout and indexes 1 to 4 hold the child
        // views cast below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReviewWriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, matching registration ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.copyIcon.setTag(null);
        this.menuIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.shareLabel.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the invalidate-all bit, so the first pass binds
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: every mask tested in executeBindings (0xc, 0xd, 0xe)
                // includes bit 3.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 183 is handled; any other id changes nothing and returns false.
        if (183 == variableId) {
            setHandler((welreno.ShareHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(welreno.ShareHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Each mask in executeBindings includes bit 2, so a new handler refreshes all four
            // views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateLiveDataRegistration slots: 0 for the tab-type LiveData and 1
        // for the mission-enabled one; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataState((androidx.lifecycle.MutableLiveData<welreno.MissionType2>) object, fieldId);
            case 1 :
                return onChangeSaving((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataState(androidx.lifecycle.MutableLiveData<welreno.MissionType2> DataState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaving(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Saving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock lets changes that arrive mid-bind set fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String handlerLabel = null;
        welreno.ShareHandler handler = this.mHandler;
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> handlerShare = null;
        androidx.lifecycle.LiveData handlerDataState = null;
        androidx.lifecycle.LiveData handlerSaving = null;
        welreno.MissionType2 handlerDataStateGetValue = null;
        java.lang.Boolean handlerSavingGetValue = null;

        boolean dataStateNotReady = false;
        boolean handlerSavingBoolean = false;
        boolean handlerJavaLangObjectNull = false;

        // The label stays null when the handler is null.
        if ((dirtyFlags & 0xcL) != 0) {
            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {
                // The app bar's handler has no share action; the label is the balloon text it holds.
                handlerLabel = handler.getBalloonText().getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (handler != null) {
                    handlerDataState = handler.getTabType();
                }
                // Re-registering on each pass keeps the observer on the current handler's
                // LiveData; a null leaves slot 0 observing nothing.
                updateLiveDataRegistration(0, handlerDataState);


                if (handlerDataState != null) {
                    handlerDataStateGetValue = (welreno.MissionType2) handlerDataState.getValue();
                }


                // True unless the value is non-null and isMyTab() is false: null gives true,
                // isMyTab true gives true, and isMyTab false gives false.
                dataStateNotReady = !(handlerDataStateGetValue != null ? !handlerDataStateGetValue.isMyTab() : false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (handler != null) {
                    handlerSaving = handler.getMissionEnabled();
                }
                updateLiveDataRegistration(1, handlerSaving);


                if (handlerSaving != null) {
                    handlerSavingGetValue = (java.lang.Boolean) handlerSaving.getValue();
                }


                // A null LiveData or a null value becomes false.
                handlerSavingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(handlerSavingGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            app.ui.dimen.ViewBindingAdapter.setOnClickAction(this.copyIcon, handlerShare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareLabel, handlerLabel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            app.ui.dimen.CardInsetBinder.bindVisibility(this.menuIcon, handlerSavingBoolean);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // shareIcon and shareLabel always receive the same flag.
            app.ui.dimen.CardInsetBinder.bindVisibility(this.shareIcon, dataStateNotReady);
            app.ui.dimen.CardInsetBinder.bindVisibility(this.shareLabel, dataStateNotReady);
        }
    }
    // bit 0: handler.dataState, bit 1: handler.saving, bit 2: handler, bit 3: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
