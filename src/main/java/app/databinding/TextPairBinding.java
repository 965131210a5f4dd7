/*
 * Binds four inputs (title, subtitle, flag, footer) to two text views. The subtitle goes straight
 * to the first view. The title is the text of the second view. That view's link colour is set to
 * white in a full pass, and LinkTextUtil.setLink receives the title and footer in an order the
 * flag picks. The bits are 1 subtitle, 2 flag, 4 title, 8 footer and 16 full.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.dimen.LinkTextUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.quatenex.linefortune.android.R;

public class TextPairBinding extends StringFieldsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public TextPairBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 (0x10) is part of every mask in executeBindings, so a full pass updates every
            // view.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 68 subtitle, 66 flag, 16 title, 156 footer; any other id returns false.
        if (68 == variableId) {
            this.setSubtitle((String) variable);
        } else if (66 == variableId) {
            this.setFlag((Boolean) variable);
        } else if (16 == variableId) {
            this.setTitle((String) variable);
        } else if (156 == variableId) {
            this.setFooter((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setFlag(@Nullable Boolean Flag) {
        this.mFlag = Flag;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setFooter(@Nullable String Footer) {
        this.mFooter = Footer;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String subtitle = this.mSubtitle;
        Boolean flag = this.mFlag;
        String title = this.mTitle;
        String footer = this.mFooter;
        String androidxDatabindingViewDataBindingSafeUnboxMFlag = null;
        String boundView2 = null;
        String boundView1 = null;
        boolean flagBooleanFalse = false;
        // 0x1e is flag, title, footer and full; a subtitle-only change (1 & 0x1e = 0) skips the
        // link step.
        long dirtyFlags2 = dirtyFlags & 0x1eL;
        if (dirtyFlags2 != 0L) {
            // A null flag unboxes to false; e.g. flag null gives setLink(view, title, footer), and
            // flag true gives setLink(view, footer, title).
            flagBooleanFalse = ViewDataBinding.safeUnbox(flag);
            if (dirtyFlags2 != 0L) {
                // These higher bits go only into the local copy, after the stored flags were
                // cleared.
                dirtyFlags |= flagBooleanFalse ? 0x40L : 0x20L;
                dirtyFlags |= flagBooleanFalse ? 0x100L : 0x80L;
            }
            // flagBooleanFalse ? footer : title
            androidxDatabindingViewDataBindingSafeUnboxMFlag = flagBooleanFalse ? footer : title;
            // flagBooleanFalse ? title : footer
            boundView1 = flagBooleanFalse ? title : footer;
        }
        // 0x14 is the title bit plus the full bit.
        long dirtyFlags3 = dirtyFlags & 0x14L;
        if (dirtyFlags3 != 0L) {
            boundView2 = title;
        }
        // 0x11 is the subtitle bit plus the full bit.
        if ((dirtyFlags & 0x11L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, subtitle);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, boundView2);
        }
        // Only a full pass sets the link colour, such as the first pass started by the
        // constructor.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.mboundView2.setLinkTextColor(
                    ViewDataBinding.getColorFromResource(this.mboundView2, R.color.white));
        }
        if ((dirtyFlags & 0x1eL) != 0L) {
            // A flag-only or footer-only change reaches setLink without rewriting the title text,
            // because bits 2 and 8 are outside 0x14.
            LinkTextUtil.setLink(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxMFlag, boundView1);
        }
    }
}
