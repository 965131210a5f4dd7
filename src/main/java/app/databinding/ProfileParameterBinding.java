/*
 * Binds a layout whose root ConstraintLayout holds a type TextView and a parameter LinearLayout,
 * both handed to the base class. A profile view model can be set, but executeBindings only clears
 * the dirty bits and writes nothing to the views, so locating the views is the binding's only
 * visible effect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.my.profile.MyProfileViewModel;

public class ProfileParameterBinding extends MyProfileBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        // No includes; the type text and the parameter layout are found by id into slots 1 and 2,
        // with the root in slot 0.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_type, 1);
        viewIds.put(R.id.ll_parameter, 2);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public ProfileParameterBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ProfileParameterBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit this binding uses; it keeps hasPendingBindings true until the
            // next executeBindings.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Id 183 is the profile; any other id returns false.
        if (183 == variableId) {
            setProfile((MyProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfile(final MyProfileViewModel profile) {
        // Stores the view model without touching dirtyFlags or requesting a rebind, so this call
        // by itself schedules nothing.
        this.profile = profile;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bits under the lock is the whole pass; no view is read or written.
            this.dirtyFlags = 0L;
        }
    }
}
