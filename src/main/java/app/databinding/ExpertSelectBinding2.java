/*
 * Binds a selectable expert row, with an avatar, a name, a description and a check box, plus a
 * Function2 callback that receives the expert and the new checked state. Two ClickHandler
 * listeners lead back to onClick. The row listener clicks the check box, and the check box
 * listener calls the callback. executeBindings pushes the checked state and the expert's text and
 * avatar, and attaches the listeners when the full-invalidation bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dimen.ImageBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import com.bumptech.glide.request.RequestOptions;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;
import kotlin.jvm.functions.Function2;

public class ExpertSelectBinding2 extends ExpertSelectBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    // click on the check box
    private final View.OnClickListener checkClickListener;
    // click on the whole row, forwarded to the check box
    private final View.OnClickListener rootClickListener;

    /**
     * Bits: 0x1 callback, 0x2 selected, 0x4 expert, 0x8 full invalidation. The callback bit drives
     * no view, because mViewModel is read only at click time.
     */
    private long mDirtyFlags = -1L;

    public ExpertSelectBinding2(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }

    private ExpertSelectBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
                , (CheckBox) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]);
        this.selectBox.setTag(null);
        this.avatarImage.setTag(null);
        this.descText.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(roots);
        // Source ids 2 and 1 are what onClick switches on to tell the check box from the row.
        checkClickListener = new ClickHandler(this, 2);
        rootClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 136 sets the callback, id 47 sets the selected state and id 16 sets the expert; any
        // other id returns false.
        if (136 == variableId) {
            setViewModel((Function2) variable);
        }
        else if (47 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (16 == variableId) {
            setExpert((AuthenticExpert) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setExpert(AuthenticExpert Expert) {
        this.mExpert = Expert;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // performClick on the check box toggles it and fires its own listener, so a tap on
                // the row ends in case 2 with the updated checked state.
                View checkbox = selectBox;
                if (checkbox != null) {
                    checkbox.performClick();
                }
                break;
            }
            case 2: {
                // With no callback set, the check box still toggles but nothing is told about it.
                Function2 viewModel = mViewModel;
                AuthenticExpert expert = mExpert;
                if (viewModel != null) {
                    // The clicked view is the check box itself, since only selectBox uses this
                    // listener.
                    Checkable checkbox = (Checkable) callbackArg_0;
                    if (checkbox != null) {
                        checkbox.isChecked();
                        // viewModel.invoke(Expert, v.isChecked)
                        viewModel.invoke(expert, checkbox.isChecked());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setViewModel(Function2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = mSelected;
        AuthenticExpert expert = mExpert;
        // 0xc combines the expert bit with full invalidation, and 0xa below does the same for the
        // selected bit.
        long expertFlags = dirtyFlags & 0xcL;
        String SelriRoURL = null;
        RequestOptions imageOptions;
        String ExpertDescription;
        String ExpertName;

        if (expertFlags != 0) {
            // Circle-crop options are built whenever the expert is rebound, even for a null
            // expert, which then loads a null URL.
            imageOptions = RequestOptions.circleCropTransform();
            if (expert != null) {
                // read Expert.name
                ExpertName = expert.getExpertName();
                // read Expert.description
                ExpertDescription = expert.getDescription();
                // read Expert.profileURL
                SelriRoURL = expert.getSelriRoURL();
            } else {
                ExpertName = null;
                ExpertDescription = null;
            }
        } else {
            ExpertName = null;
            imageOptions = null;
            ExpertDescription = null;
        }
        long selectedFlags = dirtyFlags & 0xaL;
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are attached only when the full-invalidation bit is set, as after the
            // invalidateAll in the constructor.
            this.selectBox.setOnClickListener(checkClickListener);
            this.rootLayout.setOnClickListener(rootClickListener);
        }
        if (selectedFlags != 0) {
            // Setting the checked state from data does not go through onClick, so rebinding never
            // calls the callback.
            this.selectBox.setChecked(selected);
        }
        if (expertFlags != 0) {
            ImageBinder.loadImage(this.avatarImage, SelriRoURL, imageOptions, R.drawable.ic_img_profile_default);
            TextViewBindingAdapter.setText(this.descText, ExpertDescription);
            TextViewBindingAdapter.setText(this.nameText, ExpertName);
        }
    }
}
