/*
 * Wires a share action onto an invite layout's text view. The description and the share handler
 * are stored by their setters, but neither is pushed into a view. The only binding step, on a full
 * rebind, attaches mCallback as the text view's click action. A click arrives at invokeCallback,
 * which hands the current description to the share handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ShareClickCallback;
import jp.quatenex.linefortune.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class InviteShareBinding extends BaseInviteShareBinding implements ShareClickCallback.ClickHandlerInterface {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final Function1 mCallback;
    private final ConstraintLayout mContainer;
    private final TextView mDescription;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 4, the full-rebind
     * bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with this id lands in slot 2, which becomes the base class's text view; slots 0
        // and 1 hold the container and the text view that gets the click action.
        sViewsWithIds.put(R.id.tv_invite_share_description, 2);
    }

    public InviteShareBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private InviteShareBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[2]);
        this.mContainer = (ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mDescription = (TextView) bindings[1];
        this.mDescription.setTag(null);
        setRootTag(view);
        // invokeCallback ignores the source id 1 given here.
        this.mCallback = new ShareClickCallback(this, 1);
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
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type fails with ClassCastException.
        if (146 == variableId) {
            this.setDescription((String) variable);
        } else {
            if (116 != variableId) {
                return false;
            }
            this.setOnShareClick((Function1) variable);
        }
        return true;
    }

    @Override
    public final Object invokeCallback(int sourceId, Object callbackArg) {
        // Both values are read at click time, so a description set after binding is still the one
        // shared; with no handler the click returns null.
        String description = this.description;
        Function1<String, Unit> shareClick = this.onShareClick;
        return shareClick != null ? (Unit) shareClick.invoke(description) : null;
    }

    @Override
    public void setOnShareClick(Function1<String, Unit> onShareClick) {
        this.onShareClick = onShareClick;
        synchronized (this) {
            // Bits 1 and 2 lead to no view work in executeBindings, because the description and
            // the handler are read only when clicked.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the full-rebind bit matters here, since the attached click action reads current
        // values on each click.
        if ((dirtyFlags & 4L) != 0L) {
            app.ui.dimen.ViewBindingAdapter.setOnClickAction(this.mDescription, this.mCallback);
        }
    }
}
