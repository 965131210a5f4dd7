/*
 * Binds a spacer, a text view and an image view to five variables: click listener, label color,
 * enabled flag, visible flag and label text. Each setter marks a bit and schedules a rebind.
 * executeBindings then derives visibilities, a drawable and a top padding from the changed bits
 * and writes only the affected views. The layout has several root views, so mapping and tagging
 * run over an array of roots. Clicks on the text view go to onClick, which calls whatever listener
 * is current at that moment.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import kotlin.Unit;
import app.ui.dimen.CardInsetBinder;
import app.ui.dimen.DimenUtil;
import kotlin.jvm.functions.Function0;
import jp.quatenex.linefortune.android.R;
import resources.ContextResources;

public class ExpandButtonBinding extends SpacedTextBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 click listener, 0x2 label color, 0x4 enabled, 0x8 visible, 0x10 label text, 0x20
     * full rebind. Higher bits are set only locally inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ImageView mImageView;

    /**
     * Created once in the constructor with this listener and id 1, then installed on the text view
     * on a full rebind.
     */
    @NonNull
    private final View.OnClickListener mCallback;

    /**
     * Maps three views across all roots: index 0 is the spacer, 1 the text view and 2 the image
     * view.
     */
    public ExpandButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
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

    /**
     * Sets only 0x20, which every section of executeBindings matches.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Five variable ids map to setters. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (131 == variableId) {
            setClickListener((Function0<Unit>) value);
        } else if (180 == variableId) {
            setLabelColor((Integer) value);
        } else if (59 == variableId) {
            setEnabledFlag((Boolean) value);
        } else if (39 == variableId) {
            setVisibleFlag((Boolean) value);
        } else if (147 == variableId) {
            setLabelText((CharSequence) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVisibleFlag(boolean visibleFlag) {
        this.mVisibleFlag = visibleFlag;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * The listener is read at click time, so a listener set after the last rebind is used at once.
     * With no listener the click does nothing, and the id is not checked.
     */
    @Override
    public final void onClick(int id, View view) {
        Function0<Unit> clickListener = this.mClickListener;
        boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.invoke();
        }
    }

    @Override
    public void setEnabledFlag(boolean enabledFlag) {
        this.mEnabledFlag = enabledFlag;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Bit 0x1 is never read in executeBindings, because onClick looks up the listener itself. This
     * rebind therefore changes no view.
     */
    @Override
    public void setClickListener(@Nullable Function0<Unit> clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public void setLabelText(@Nullable CharSequence labelText) {
        this.mLabelText = labelText;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setLabelColor(@Nullable Integer labelColor) {
        this.mLabelColor = labelColor;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer labelColor = this.mLabelColor;
        boolean enabledFlag = this.mEnabledFlag;
        boolean visibleFlag = this.mVisibleFlag;
        CharSequence labelText = this.mLabelText;
        boolean spacerVisible = true;
        int spacerVisibility = 0;
        Drawable seeMoreDrawable;
        int imagePaddingTop;
        // 0x24 means the enabled flag changed or a full rebind. Enabled picks the close drawable
        // with zero top padding; disabled picks the other drawable and a padding of
        // DimenUtil.toPixels(1). The bits 0x100 to 0x2000 set here are not read later.
        if ((dirtyFlags & 0x24L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                if (enabledFlag) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }
            }
            seeMoreDrawable = ContextResources.getDrawable(mImageView.getContext(), enabledFlag ? R.drawable.ic_btn_see_more_close : R.drawable.ic_btn_see_more);
            imagePaddingTop = enabledFlag ? 0 : DimenUtil.toPixels(1);
        } else {
            seeMoreDrawable = null;
            imagePaddingTop = 0;
        }
        boolean notVisible;
        int textViewVisibility;
        // 0x2a means label color, visible flag or full rebind. Bit 0x8000 is set here when
        // visibleFlag is false, and the spacer check below depends on it.
        if ((dirtyFlags & 0x2aL) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                if (visibleFlag) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            notVisible = !visibleFlag;
            if ((dirtyFlags & 0x2aL) != 0) {
                if (notVisible) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // The text view is GONE only when visibleFlag is false and its bit or the "all"
            // bit is set; otherwise it is VISIBLE.
            if ((dirtyFlags & 0x28L) != 0 && !visibleFlag) {
                textViewVisibility = View.GONE;
            } else {
                textViewVisibility = View.VISIBLE;
            }
        } else {
            // These defaults are never written to views, because every write below checks bits
            // that include this branch's 0x2a.
            textViewVisibility = View.VISIBLE;
            notVisible = false;
        }
        // the spacer is only shown while hidden and with a positive label color
        if ((dirtyFlags & 0x8000L) == 0 || ViewDataBinding.safeUnbox(labelColor) <= 0) {
            spacerVisible = false;
        }
        // Worked example: visibleFlag is false, labelColor is 5 and only setLabelColor ran, so
        // dirty is 0x2. 0x2a matches and notVisible is true, so 0x8000 is set. Since 5 > 0,
        // spacerVisible stays true and spacerVisibility stays 0, which is View.VISIBLE. With
        // labelColor null, safeUnbox gives 0 and the spacer becomes GONE.
        if ((dirtyFlags & 0x2aL) != 0) {
            if (!notVisible) {
                spacerVisible = false;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                if (spacerVisible) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (!spacerVisible) {
                spacerVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.spacer.setVisibility(spacerVisibility);
        }
        // The click callback depends on no variable, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.textView.setOnClickListener(mCallback);
        }
        // 0x30 means new label text or a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.textView, labelText);
        }
        // The image view always takes the same visibility as the text view.
        if ((dirtyFlags & 0x28L) != 0) {
            this.textView.setVisibility(textViewVisibility);
            this.mImageView.setVisibility(textViewVisibility);
        }
        // Both the drawable and the top padding come from the enabled flag; the other three insets
        // are passed as null.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mImageView, seeMoreDrawable);
            CardInsetBinder.setInsets(this.mImageView, null, imagePaddingTop, null, null);
        }
    }
    /**
     * roots[0] becomes the superclass root, while setRootTag(roots) tags every root. invalidateAll
     * schedules the first full bind, which installs mCallback.
     */
    private ExpandButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots, @NonNull Object[] bindings) {
        super(bindingComponent, roots[0], 0
                , (android.widget.Space) bindings[0]
                , (android.widget.TextView) bindings[1]
                );
        this.spacer.setTag(null);
        this.textView.setTag(null);
        this.mImageView = (android.widget.ImageView) bindings[2];
        this.mImageView.setTag(null);
        setRootTag(roots);
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

}
