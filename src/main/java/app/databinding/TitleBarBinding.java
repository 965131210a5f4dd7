/*
 * Binds a title bar's icon, label text and root background. Five setters each set one bit.
 * executeBindings replaces null values with defaults (a back-arrow drawable, a transparent
 * background, or monoDark text color) and then applies only what changed. setIconTint stores into
 * iconRes, which colors the root background, and setIconRes stores into iconTint, which colors the
 * text. A click on icon calls meta, which is read at click time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;

public class TitleBarBinding extends IconTextBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;

    public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    /**
     * Bits: 0x1 iconDrawable, 0x2 iconRes (set by setIconTint), 0x4 label, 0x8 iconTint (set by
     * setIconRes), 0x10 meta, 0x20 full invalidation.
     */
    private long mDirtyFlags = ~0;

    private TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        icon.setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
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
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 4, 5, 176, 178 and 92 map to the five setters; any other id returns false.
        if (4 == variableId) {
            setIconDrawable((Drawable) variable);
        } else if (5 == variableId) {
            setIconTint((Integer) variable);
        } else if (176 == variableId) {
            setLabel((String) variable);
        } else if (178 == variableId) {
            setIconRes((Integer) variable);
        } else if (92 == variableId) {
            setMeta((kotlin.jvm.functions.Function0) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setIconDrawable(Drawable iconDrawable) {

        this.iconDrawable = iconDrawable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setIconTint(Integer iconTint) {

        // The color int stored here becomes the root background; for example, 0xFF000000 gives an
        // opaque black background.
        this.iconRes = iconTint;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setMeta(kotlin.jvm.functions.Function0 meta) {

        this.meta = meta;
        synchronized (this) {
            // No executeBindings mask includes 0x10, because onClick reads meta directly.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setIconRes(Integer iconRes) {
        // The value stored here becomes the label's text color.
        this.iconTint = iconRes;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable iconDrawable = this.iconDrawable;
        // Each null check is computed only when its own bit or the full bit is set.
        boolean iconDrawableJavaLangObjectNull = false;
        Integer iconRes = this.iconRes;
        boolean iconResJavaLangObjectNull = false;
        String label = this.label;
        Integer iconTint = this.iconTint;
        boolean iconTintJavaLangObjectNull = false;
        // field iconDrawable
        Drawable iconDrawableValue = null;

        int rootLayoutInt0to0xFFFFFF00 = 0;
        // field iconTint
        int iconTintValue = 0;
        if ((dirtyFlags & 0x21L) != 0) {
            // field iconDrawable
            iconDrawableJavaLangObjectNull = (iconDrawable) == (null);
            if (iconDrawableJavaLangObjectNull) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // field iconRes
            iconResJavaLangObjectNull = (iconRes) == (null);
            if (iconResJavaLangObjectNull) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // field iconTint
            iconTintJavaLangObjectNull = (iconTint) == (null);
            if (iconTintJavaLangObjectNull) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }

        if ((dirtyFlags & 0x21L) != 0) {
            // falls back to the back arrow when no drawable is set
            iconDrawableValue = (iconDrawableJavaLangObjectNull) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_navi_back_b)) : (iconDrawable);
        }

        if ((dirtyFlags & 0x28L) != 0) {
            // A null value falls back to R.color.monoDark, resolved from text's resources; for
            // example, a full pass with no setIconRes call colors the label monoDark.
            iconTintValue = (iconTintJavaLangObjectNull) ? (ViewDataBinding.getColorFromResource(text, R.color.monoDark)) : (iconTint);
        }

        if ((dirtyFlags & 0x22L) != 0) {
            // A null value gives a transparent background, resolved from rootLayout's resources.
            rootLayoutInt0to0xFFFFFF00 = (iconResJavaLangObjectNull) ? (ViewDataBinding.getColorFromResource(rootLayout, android.R.color.transparent)) : (iconRes);
        }

        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached once on the full pass, because mCallback never changes.
            this.icon.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawableValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // convertColorToDrawable wraps the color int in a drawable so it can be set as the
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootLayoutInt0to0xFFFFFF00));
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, label);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.text.setTextColor(iconTintValue);
        }
    }

    // Listener Stub Implementations
    private final View.OnClickListener mCallback;

    @Override
    public final void onClick(int handlerId, View view) {
        // localize variables for thread safety
        kotlin.jvm.functions.Function0 meta = this.meta;
        // meta != null
        boolean metaJavaLangObjectNull = false;


        metaJavaLangObjectNull = (meta) != (null);
        if (metaJavaLangObjectNull) {


            // Does nothing while meta is null; handlerId is not read.
            meta.invoke();
        }
    }
}
