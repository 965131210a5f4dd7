/*
 * Binds one expert row: a checkbox, a circular avatar and two text views, driven by four
 * variables. Each setter stores its value, sets one dirty bit (selectable 1, listener 2, checked
 * 4, expert 8) and requests a rebind. executeBindings later copies and clears the bits and updates
 * only the views whose mask matches, with bit 16 standing for a full rebind. Checkbox clicks reach
 * onClick through a ClickHandler, which reports the expert and the new checked state to the
 * listener.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.dimen.ImageBinder;
import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;
import kotlin.jvm.functions.Function2;

public class ExpertItemBinding2 extends BaseExpertItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 16, the
     * full-rebind bit, so the first executeBindings updates every view.
     */
    private long mDirtyFlags = -1L;

    public ExpertItemBinding2(DataBindingComponent bindingComponent, View[] views) {
        // The 5 slots match the five views cast in the next constructor.
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 5, sIncludes, sViewsWithIds));
    }

    private ExpertItemBinding2(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false for every call.
        super(bindingComponent, views[0], 0, (ConstraintLayout) bindings[1], (CheckBox) bindings[0], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.root.setTag(null);
        this.checkbox.setTag(null);
        this.avatar.setTag(null);
        this.name.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(views);
        // The source id 1 is passed through to onClick, which ignores it.
        this.mCallback = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps data binding variable ids to the typed setters and returns false for unknown ids; a
        // null value for either boolean id fails when it is unboxed.
        if (51 == variableId) {
            this.setSelectable((Boolean) variable);
        } else if (136 == variableId) {
            this.setListener((Function2) variable);
        } else if (47 == variableId) {
            this.setChecked((Boolean) variable);
        } else {
            if (16 != variableId) {
                return false;
            }
            this.setExpert((AuthenticExpert) variable);
        }
        return true;
    }

    @Override
    public void setExpert(AuthenticExpert expert) {
        this.expert = expert;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Listener and expert are read at click time, so changing them needs no rebind; this is
        // why bit 2 drives no view update in executeBindings.
        Function2 listener = this.listener;
        AuthenticExpert expert = this.expert;
        if (listener != null) {
            // The callback is only installed on the checkbox, and a CheckBox toggles before its
            // click listener runs, so the listener receives the state after the click.
            Checkable check = (Checkable) view;
            if (check != null) {
                check.isChecked();
                listener.invoke(expert, check.isChecked());
            }
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // The checked value is kept in the field named selected and marks bit 4, which
        // executeBindings reads back as the checkbox state.
        this.selected = checked;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setSelectable(boolean selectable) {
        // The selectable value is kept in the field named checked and marks bit 1, which controls
        // checkbox visibility.
        this.checked = selectable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setListener(Function2 listener) {
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called during binding marks a
            // fresh rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean selectable = this.checked;
        boolean checked = this.selected;
        AuthenticExpert expert = this.expert;
        // Mask 0x11 is the selectable bit plus the full-rebind bit; for example, dirty flags of 16
        // alone still recompute visibility from the current selectable value.
        long selectableFlags = dirtyFlags & 0x11L;
        // 0 is View.VISIBLE, the value kept when selectable is true.
        int checkboxVisibility = 0;
        if (selectableFlags != 0L) {
            if (selectableFlags != 0L) {
                dirtyFlags |= selectable ? 64L : 32L;
            }
            // The checkbox is only shown while the item is selectable
            if (!selectable) {
                checkboxVisibility = View.GONE;
            }
        }
        // Checked state uses mask 0x14 and expert data 0x18, each being its own bit plus the
        // full-rebind bit.
        long checkedFlags = 0x14L & dirtyFlags;
        long expertFlags = 0x18L & dirtyFlags;
        String paintValue = null;
        com.bumptech.glide.request.RequestOptions options;
        String descriptionValue;
        String nameValue;
        if (expertFlags != 0L) {
            // The avatar is requested with a circle-crop Glide transform; with a null expert the
            // URL and both texts stay null and the default profile drawable is passed as the
            // fallback.
            options = com.bumptech.glide.request.RequestOptions.circleCropTransform();
            if (expert != null) {
                nameValue = expert.getExpertName();
                paintValue = expert.getSelriRoURL();
                descriptionValue = expert.getDescription();
            } else {
                descriptionValue = null;
                nameValue = null;
            }
        } else {
            descriptionValue = null;
            options = null;
            nameValue = null;
        }

        if ((dirtyFlags & 0x10L) != 0L) {
            // The click callback never changes, so it is attached only on a full rebind.
            this.checkbox.setOnClickListener(this.mCallback);
        }

        if ((dirtyFlags & 0x11L) != 0L) {
            this.checkbox.setVisibility(checkboxVisibility);
        }

        if (checkedFlags != 0L) {
            this.checkbox.setChecked(checked);
        }

        if (expertFlags != 0L) {
            ImageBinder.loadImage(this.avatar, paintValue, options, R.drawable.ic_img_profile_default);
            TextViewBindingAdapter.setText(this.name, descriptionValue);
            TextViewBindingAdapter.setText(this.subtitle, nameValue);
        }
    }
}
