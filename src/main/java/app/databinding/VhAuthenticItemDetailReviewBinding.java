/*
 * Binds an item-detail review row whose only content is an included review banner. setReview
 * stores the review and marks it dirty; executeBindings forwards that review to the banner binding
 * and then executes the banner at once. Lifecycle owner and invalidation are passed through to the
 * banner, and its pending state is included in hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.review.AuthenticItemReview;

public class VhAuthenticItemDetailReviewBinding extends AuthenticItemDetailReviewBinding {

    /**
     * Two entries: the root layout at index 0 and the banner include at index 1.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(2);
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 is the review and 0x2 a full refresh; -1 marks everything dirty until the first
     * pass.
     */
    private long dirtyFlags = -1L;
    private final AuthenticItemReviewBinding bannerBinding;

    public VhAuthenticItemDetailReviewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // The banner keeps its own dirty state, so this row still reports pending work when only
        // the banner needs rebinding.
        if (bannerBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit is set, and it falls inside the 0x3 mask in
            // executeBindings, so the review is pushed again.
            dirtyFlags = 2;
        }
        bannerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields here, so no change notification can mark this binding
        // dirty.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bannerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 16 is accepted; any other id returns false.
        if (16 == variableId) {
            setReview((AuthenticItemReview) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReview(AuthenticItemReview review) {
        this.review = review;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock lets a setReview that arrives mid-pass mark the next pass
            // dirty.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AuthenticItemReview review = this.review;
        // The mask matches a new review (0x1) or a full refresh (0x2). A null review is still
        // forwarded, and the banner receives null.
        if ((dirtyFlags & 0x3L) != 0) {
            bannerBinding.setReview(review);
        }

        // Runs the banner's bindings now so the forwarded review is shown in this same pass.
        ViewDataBinding.executeBindingsOn(bannerBinding);
    }

    private VhAuthenticItemDetailReviewBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 0 passed to the superclass means the binding has no observable fields to track.
        super(bindingComponent, root, 0);
        bannerBinding = (AuthenticItemReviewBinding) objects[1];
        setContainedBinding(bannerBinding);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        INCLUDES.setIncludes(0, new String[]{"fr_eval_banner"}, new int[]{1}, new int[]{R.layout.fr_eval_banner});
        VIEWS_WITH_IDS = null;
    }
}
