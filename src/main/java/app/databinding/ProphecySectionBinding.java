/*
 * Holds one prophecy section and, on each binding pass, copies its title and body into two text
 * views. It shows or hides the included image layout depending on whether the section carries an
 * image. Setters only store the value and raise a dirty bit. executeBindings later reads and
 * clears the bits under the lock, writes the views, and then runs the included image binding in
 * the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.ProphecyImage;
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.ProphecySection;

/**
 * Binds one prophecy section of a result: its title, body text and image.
 */
public class ProphecySectionBinding extends ProphecyBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root ConstraintLayout, 1 the title view, 2 the body view, and 3 the
        // binding of the include_zenbevia_result_image_item layout placed inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_zenbevia_result_image_item"},
            new int[] {3},
            new int[] {R.layout.include_zenbevia_result_image_item});
        sViewsWithIds = null;
    }
    /**
     * The body text view is kept here because the base constructor receives only slots 0, 1 and 3.
     */
    @NonNull
    private final TextView mboundView2;
    private long mDirtyFlags = -1L;

    public ProphecySectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProphecySectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ProphecyImageBinding) bindings[3]
            , (TextView) bindings[1]);
        this.root.setTag(null);
        this.label.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The included image binding becomes a child of this one, so it is rebound on the same
        // schedule.
        setContainedBinding(this.section);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; it passes the 0x3 test in executeBindings just
                // as a newly set prophecy does.
                mDirtyFlags = 0x2L;
        }
        section.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (section.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is recognised; any other returns false.
        if (16 == variableId) {
            setProphecy((ProphecySection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProphecy(@Nullable ProphecySection prophecy) {
        this.prophecy = prophecy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        section.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProphecySection prophecy = this.prophecy;
        String prophecyTitle = null;
        String prophecyBody = null;
        ProphecyImage prophecyImage = null;
        // Either bit rewrites all three outputs, so a new section or a full invalidation updates
        // title, body and image together.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null section all three locals stay null, so both texts are cleared and the
            // image layout is hidden.
            if (prophecy != null) {
                prophecyTitle = prophecy.getTitle();
                prophecyBody = prophecy.getBody();
                prophecyImage = prophecy.getImage();
            }
            TextViewBindingAdapter.setText(this.label, prophecyTitle);
            TextViewBindingAdapter.setText(this.mboundView2, prophecyBody);
            // For example, a section with a title and body but no image shows both texts and sets
            // the image root to GONE.
            this.section.getRoot().setVisibility(prophecyImage != null ? View.VISIBLE : View.GONE);
            // The image is pushed only when present, so a hidden image layout keeps the image it
            // last had.
            if (prophecyImage != null) {
                this.section.setImage(prophecyImage);
            }
        }
        // Runs the image binding's pending work now, so a newly set image appears within this
        // pass.
        executeBindingsOn(section);
    }

    /* flag mapping
        flag 0 (0x1L): prophecy
        flag 1 (0x2L): null
    flag mapping end*/
}
