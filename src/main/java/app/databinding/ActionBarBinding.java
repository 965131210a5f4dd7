/*
 * Binds a root container, a frame and an included header binding to three variables: an action
 * handler, a bottom sheet and a click listener. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose inputs changed. The bottom sheet's error LiveData is registered as observed
 * field 0, so a new error value comes back through onFieldChange and reruns the error display in
 * the frame. The header binding shares this binding's lifecycle owner, its pending state and the
 * final binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.error3.AppBarState;
import bindingadapters.ViewGroupKt;
import kotlin.jvm.functions.Function0;
import jp.quatenex.linefortune.android.R;
import resources.ContextResources;
import zenbevia.result.ZenbeviaResultViewModel;

public class ActionBarBinding extends BottomActionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 error LiveData changed, 0x2 header binding changed, 0x4 action handler, 0x8 bottom
     * sheet, 0x10 click listener, 0x20 full rebind. It starts as all ones, and the constructor's
     * invalidateAll narrows it to 0x20. Every read and write happens under synchronized (this).
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mRoot;

    @NonNull
    private final FrameLayout mFrame;
    static {
        // The root view at index 0 includes the header layout, whose binding is stored at index 2
        // of the mapped array. No view needs an id lookup, so sViewsWithIds stays null.
        sIncludes.setIncludes(0
                    , new String[] {"include_action_header"}
                    , new int[] {2}
                    , new int[] {R.layout.include_action_header});
        sViewsWithIds = null;
    }

    public ActionBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 1. Only field id 0 marks bit 0x2 and returns true to request a rebind;
     * any other field id is ignored.
     */
    private boolean onChangeHeaderModel(@NonNull IconTextBinding HeaderModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles the observed error LiveData in local field 0. Marking bit 0x1 makes the next pass
     * reread its value.
     */
    private boolean onChangeErrorLiveData(@Nullable LiveData<Exception> ErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (container.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Resets the flags to the single bit 0x20, which every check in executeBindings matches, and
     * invalidates the header binding as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        container.invalidateAll();
        requestRebind();
    }

    /**
     * Local field ids follow the registration slots: 0 is the error LiveData registered in
     * executeBindings and 1 is the header binding. Any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLiveData((LiveData<Exception>) object, fieldId);
            case 1 :
                return onChangeHeaderModel((IconTextBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        container.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Variable ids 152, 183 and 92 go to their setters. Any other id returns false, so the caller
     * knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (152 == variableId) {
            setActionHandler((AppBarState) value);
        } else if (183 == variableId) {
            setBottomSheet((ZenbeviaResultViewModel) value);
        } else if (92 == variableId) {
            setClickListener((Function0) value);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Every setter runs the same steps: store the field, mark its bit, notify the variable id,
     * then schedule executeBindings. For the click listener the bit is 0x10.
     */
    @Override
    public void setClickListener(@Nullable Function0 clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setActionHandler(@Nullable AppBarState actionHandler) {
        this.mActionHandler = actionHandler;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public void setBottomSheet(@Nullable ZenbeviaResultViewModel bottomSheet) {
        this.mBottomSheet = bottomSheet;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter called during this pass
        // therefore marks a fresh bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppBarState actionHandler = this.mActionHandler;
        ZenbeviaResultViewModel bottomSheet = this.mBottomSheet;
        Function0 clickListener = this.mClickListener;
        java.lang.Exception getValueBottomSheetGetError = null;
        androidx.lifecycle.LiveData<java.lang.Exception> bottomSheetGetError = null;
        // 0x2d is 0x20|0x8|0x4|0x1: a full rebind, a new bottom sheet, a new action handler or a
        // new error value. For example, setBottomSheet alone gives 0x8, which matches, so the
        // LiveData is fetched again and re-registered.
        if ((dirtyFlags & 0x2dL) != 0) {
            // read bottomSheet.getError()
            bottomSheetGetError = (bottomSheet != null) ? bottomSheet.getError() : null;
            // Registering in slot 0 moves observation to the current LiveData, so
            // onChangeErrorLiveData follows the current source.
            updateLiveDataRegistration(0, bottomSheetGetError);
            if (bottomSheetGetError != null) {
                // read bottomSheet.getError().getValue()
                getValueBottomSheetGetError = bottomSheetGetError.getValue();
            }
        }
        // This header styling depends on no variable, so it is applied only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            container.setIconDrawable(ContextResources.getDrawable(getRoot().getContext(), R.drawable.ic_navi_back_w));
            container.setIconTint(ViewDataBinding.getColorFromResource(getRoot(), R.color.blueberry));
            container.setLabel(getRoot().getResources().getString(R.string.menuresult_title_result));
            container.setIconRes(ViewDataBinding.getColorFromResource(getRoot(), R.color.white));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            container.setMeta(clickListener);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            // Passes the current error to the frame together with the action handler. The error is
            // null when there is no bottom sheet, no LiveData or no value.
            ViewGroupKt.showError(this.mFrame, getValueBottomSheetGetError, actionHandler);
        }
        // The header's own pending bindings run after its inputs were set above, so it renders in
        // the same pass.
        executeBindingsOn(container);
    }
    /**
     * bindings[2] is the header binding and goes to the superclass as container;
     * setContainedBinding makes this binding its parent. Clearing the tags removes the markers
     * used during mapping, and invalidateAll schedules the first full bind.
     */
    private ActionBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 2
                , (IconTextBinding) bindings[2]);
        setContainedBinding(this.container);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mFrame = (android.widget.FrameLayout) bindings[1];
        this.mFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
