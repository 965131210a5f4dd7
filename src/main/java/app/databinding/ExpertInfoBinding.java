/*
 * Binds an expert-profile toolbar layout to an ExpertViewModel held in submitHandler, and observes
 * that model's count and detail LiveData. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings then takes a snapshot of those bits, clears
 * them, and updates only the views whose inputs changed. The count value decides whether
 * rightImage or titleText is shown, while detail supplies the title text and the image URL. Clicks
 * on leftImage go through a single ClickHandler that reads clickHandler when the click happens, so
 * changing that handler needs no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail;
import app.ui.dimen.DimenUtil;
import app.ui.dimen.ImageBinder;
import viewmodel.ExpertViewModel;

public class ExpertInfoBinding extends ToolbarActivityBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the views that have no binding tag into fixed slots 5–7 of the bindings array; slots
     * 0–4 are filled from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_bottom, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.progress, 7);
    }

    public ExpertInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    /**
     * Bits: 0x1 count changed, 0x2 detail changed, 0x4 clickHandler set, 0x8 submitHandler set,
     * 0x10 full invalidation. The field starts as all ones until invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = ~0;

    private ExpertInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[0]
                , (ConstraintLayout) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (ProgressBar) bindings[7]
                , (View) bindings[5]
                , (Toolbar) bindings[6]
                , (TextView) bindings[2]
        );
        // Clears the binding tags on the tagged views once they have been mapped to fields.
        container.setTag(null);
        rootLayout.setTag(null);
        leftImage.setTag(null);
        rightImage.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        // Schedules the first full pass, which is the only pass that attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits collapse into the single
            // full-invalidation bit, and every mask in executeBindings includes that bit.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 92 and 183 are accepted; returning false tells the caller this layout has no
        // such variable.
        if (92 == variableId) {
            setClickHandler((kotlin.jvm.functions.Function0) variable);
        } else if (183 == variableId) {
            setSubmitHandler((ExpertViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The slot numbers match the updateLiveDataRegistration calls in executeBindings:
                // slot 0 is count and slot 1 is detail.
                return onChangeCount((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeDetail((androidx.lifecycle.LiveData<AuthenticItemDetail>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDetail(androidx.lifecycle.LiveData<AuthenticItemDetail> Detail, int fieldId) {
        // Field id 0 means the LiveData value itself changed; returning true makes the framework
        // schedule a rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }


    private boolean onChangeCount(androidx.lifecycle.LiveData<Integer> Count, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }


    @Override
    public void setClickHandler(kotlin.jvm.functions.Function0 clickHandler) {

        this.clickHandler = clickHandler;
        synchronized (this) {
            // No mask in executeBindings tests 0x4, because onClick reads clickHandler directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setSubmitHandler(ExpertViewModel submitHandler) {

        this.submitHandler = submitHandler;
        synchronized (this) {
            // 0x8 is part of both the count mask and the detail mask, so a new view model makes
            // both LiveData objects be read again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a change made while binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpertViewModel submitHandler = this.submitHandler;
        String detailExpertNameJavaLangString = null;
        com.bumptech.glide.request.RequestOptions expertInfoGetInstance = null;
        String detailSelriRoURLJavaLangString = null;
        androidx.lifecycle.LiveData<Integer> countData = null;
        AuthenticItemDetail detailExpertInfo = null;
        androidx.lifecycle.LiveData<AuthenticItemDetail> detailData = null;
        int countDataVisibleViewGONEViewVISIBLE = 0;
        boolean countDataGtDimenDataDimen158 = false;
        int countDataVisibleViewVISIBLEViewGONE = 0;

        // 0x1b means count, detail, submitHandler or full invalidation; a pass caused by
        // clickHandler alone (0x4) skips every read.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                if (submitHandler != null) {
                    // read submitHandler.count
                    countData = submitHandler.getCount();
                }
                // Registers slot 0 again on each count pass, so a replaced view model moves
                // observation to its new LiveData; a null value drops the old observer.
                updateLiveDataRegistration(0, countData);


                // read submitHandler.count.value > DimenUtil.dp(158)
                countDataGtDimenDataDimen158 = ViewDataBinding.safeUnbox(countData != null ? countData.getValue() : null) > DimenUtil.dp(158);
                if ((dirtyFlags & 0x19L) != 0) {
                    // A null LiveData or null value unboxes to 0, which shows titleText as long as
                    // dp(158) is positive. If dp(158) returned 474, a count of 500 would show
                    // rightImage and hide titleText.
                    if (countDataGtDimenDataDimen158) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }

                // past the threshold the profile image shows and the title hides
                countDataVisibleViewGONEViewVISIBLE = ((countDataGtDimenDataDimen158) ? (View.GONE) : (View.VISIBLE));
                countDataVisibleViewVISIBLEViewGONE = ((countDataGtDimenDataDimen158) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if ((dirtyFlags & 0x1aL) != 0) {

                    // options for the profile image
                    expertInfoGetInstance = com.bumptech.glide.request.RequestOptions.circleCropTransform();
                }
                if (submitHandler != null) {
                    // read submitHandler.detail
                    detailData = submitHandler.getDetail();
                }
                // Slot 1 is re-registered in the same way as slot 0, so observation follows the
                // current view model's detail.
                updateLiveDataRegistration(1, detailData);

                if (detailData != null) {
                    // read submitHandler.detail.value
                    detailExpertInfo = detailData.getValue();
                }

                // While the detail value is null, both strings stay null, so the title text is
                // cleared and loadImage receives a null URL.
                if (detailExpertInfo != null) {
                    // read submitHandler.detail.value.expertName
                    detailExpertNameJavaLangString = detailExpertInfo.getExpertName();
                    // read submitHandler.detail.value.selriRoURL
                    detailSelriRoURLJavaLangString = detailExpertInfo.getSelriRoURL();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // mCallback never changes, so attaching it once on the full pass is enough.
            this.leftImage.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The two visibilities are always set together from one comparison, so after a count
            // pass exactly one of rightImage and titleText is visible.
            this.rightImage.setVisibility(countDataVisibleViewVISIBLEViewGONE);
            this.titleText.setVisibility(countDataVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Loads with circle-crop options and passes the default profile drawable as the last
            // argument.
            ImageBinder.loadImage(this.rightImage, detailSelriRoURLJavaLangString, expertInfoGetInstance, R.drawable.ic_img_profile_default);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, detailExpertNameJavaLangString);
        }
    }

    // Listener Stub Implementations
    private final View.OnClickListener mCallback;

    /**
     * handlerId is not checked; the only ClickHandler in this class is created with id 1.
     */
    @Override
    public final void onClick(int handlerId, View view) {
        // localize variables for thread safety
        kotlin.jvm.functions.Function0 clickHandler = this.clickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;


        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.invoke();
        }
    }
}
