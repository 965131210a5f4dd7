/*
 * Binds an expert summary: avatar, name, description text and a badge whose visibility follows the
 * expert's new flag. setExpert stores the expert, sets bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings refreshes all four views whenever either bit is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.dimen.ImageBinder;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;

public class ExpertSummaryBinding extends BaseExpertSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 2.
     */
    private long mDirtyFlags = -1L;

    public ExpertSummaryBinding(DataBindingComponent bindingComponent, View[] views) {
        // The four slots match the four views cast in the next constructor.
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 4, sIncludes, sViewsWithIds));
    }

    private ExpertSummaryBinding(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], 0, (ImageView) bindings[3], (ImageView) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        this.newBadge.setTag(null);
        this.avatar.setTag(null);
        this.subtitle.setTag(null);
        this.name.setTag(null);
        this.setRootTag(views);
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
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only the expert variable id is accepted; every other id returns false.
        if (16 == variableId) {
            this.setExpert((AuthenticExpert) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setExpert(AuthenticExpert expert) {
        this.expert = expert;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets a setter that runs during binding schedule another
            // pass.
            this.mDirtyFlags = 0L;
        }
        AuthenticExpert expert = this.expert;
        // Mask 3 is the expert bit plus the full-rebind bit, so all four views are refreshed
        // together.
        long expertFlags = dirtyFlags & 3L;
        String avatarUrl = null;
        com.bumptech.glide.request.RequestOptions options;
        String description;
        int badgeVisibility;
        String name;
        if (expertFlags != 0L) {
            // A null expert leaves name, description and URL null, and isNew false hides the
            // badge.
            options = com.bumptech.glide.request.RequestOptions.circleCropTransform();
            boolean isNew;
            if (expert != null) {
                name = expert.getExpertName();
                description = expert.getDescription();
                avatarUrl = expert.getSelriRoURL();
                isNew = expert.getNew();
            } else {
                isNew = false;
                name = null;
                description = null;
            }
            if (expertFlags != 0L) {
                dirtyFlags |= isNew ? 8L : 4L;
            }
            // The badge is only shown for new experts
            badgeVisibility = isNew ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never applied, because the view updates below are guarded by the
            // same mask 3.
            badgeVisibility = View.VISIBLE;
            name = null;
            options = null;
            description = null;
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.newBadge.setVisibility(badgeVisibility);
            // 0 is passed as the fallback drawable resource, together with the circle-crop options
            // computed above.
            ImageBinder.loadImage(this.avatar, avatarUrl, options, 0);
            TextViewBindingAdapter.setText(this.subtitle, description);
            TextViewBindingAdapter.setText(this.name, name);
        }
    }
}
