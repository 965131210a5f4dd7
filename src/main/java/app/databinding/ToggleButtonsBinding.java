/*
 * Shows one of two frames depending on the followed LiveData of an ExpertDetailProfileViewModel:
 * the first while not followed, the second while followed. Their clicks are routed to onFollow and
 * onUnFollow. The two click listeners are ClickHandler objects created once in the constructor
 * with source ids 1 and 2, and onClick dispatches on that id to the view model current at click
 * time. Frame visibility is recomputed when followed changes, the view model changes, or a full
 * rebind runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.expert.detail.ExpertDetailProfileViewModel;
import callback.ClickHandler;

public class ToggleButtonsBinding extends TwoFrameBinding implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    // bit 0: followed, bit 1: view model, bit 2: full rebind
    private long dirtyFlags = -1;


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    public ToggleButtonsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }


    private ToggleButtonsBinding(DataBindingComponent bindingComponent, View view,
                                 Object[] bindings) {
        // bindings[1] becomes firstFrame and bindings[2] secondFrame. The 1 is the single observed
        // slot, for followed.
        super(bindingComponent, view, 1, (FrameLayout) bindings[1], (FrameLayout) bindings[2]);
        this.firstFrame.setTag(null);
        this.secondFrame.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // listeners
        mCallback6 = new ClickHandler(this, 1);
        // Source ids 1 and 2 must match the cases in onClick: 1 for the first frame, 2 for the
        // second.
        mCallback7 = new ClickHandler(this, 2);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit, the only bit that attaches the click listeners.
            dirtyFlags = 4;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the followed LiveData registered in executeBindings.
                return onSelectionChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 183 is accepted.
        if (183 == variableId) {
            setViewModel((ExpertDetailProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setViewModel(@Nullable ExpertDetailProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 marks the view model as changed, so followed is re-read and re-registered.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int firstFrameVisibility = 0;
        ExpertDetailProfileViewModel mViewModel = this.viewModel;
        LiveData<Boolean> followed = null;
        boolean followedGetValueJavaLangBoolean = false;
        Boolean followedGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (mViewModel != null) {
                    // read mViewModel.followed
                    followed = mViewModel.getFollowed();
                }
                // A null view model registers null, so no followed value is observed.
                updateLiveDataRegistration(0, followed);


                if (followed != null) {
                    // read mViewModel.followed.getValue()
                    followedGetValue = followed.getValue();
                }
                // read safeUnbox(mViewModel.followed.getValue())
                followedGetValueJavaLangBoolean = safeUnbox(followedGetValue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(followedGetValueJavaLangBoolean) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read mViewModel.followed.getValue() ? View.GONE : View.VISIBLE
                    firstFrameVisibility = ((followedGetValueJavaLangBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        // Listeners are attached only on a full rebind. A new view model needs no re-attach,
        // because onClick reads this.viewModel when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstFrame.setOnClickListener(mCallback6);
            this.secondFrame.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.firstFrame.setVisibility(firstFrameVisibility);
            // Exactly one frame is visible. For example, followed true makes firstFrame GONE and
            // secondFrame VISIBLE.
            this.secondFrame.setVisibility(followedGetValueJavaLangBoolean ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // With no view model at click time, the click does nothing.
        ExpertDetailProfileViewModel mViewModel = this.viewModel;
        // viewModel != null
        boolean mViewModelJavaLangObjectNull = false;



        // An unknown source id falls through with no action.
        switch (sourceId) {
            case 1: {
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {
                    mViewModel.onFollow();
                }
                break;
            }
            case 2: {
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {
                    mViewModel.onUnFollow();
                }
                break;
            }
        }
    }
    /**
     * Assigned once in the constructor and reused on every full rebind.
     */
    private final @NonNull View.OnClickListener mCallback6;
    private final @NonNull View.OnClickListener mCallback7;


    private boolean onSelectionChanged(LiveData<Boolean> selection, int fieldId) {
        // Only fieldId 0, the value change of followed, marks bit 0 and requests a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
