/*
 * Binds a badge row made of a text view and an image inside a ConstraintLayout. setClickAction and
 * setBadge store their value, set bit 1 or bit 2 and request a rebind; bit 4 is the full refresh.
 * executeBindings formats the badge into text, sets it and hides the root when the text is empty,
 * and on full refresh attaches a single ClickHandler to the image. A tap reaches onClick, which
 * calls whatever click action is stored at that moment.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.error3.BadgeTextFormatter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import kotlin.jvm.functions.Function0;
import jp.quatenex.linefortune.android.model.remote.badge.TalkBadge;

public class TalkBadgeBinding extends BadgeBinding implements ClickHandler.Listener {

    /**
     * No includes or id lookups; mapBindings fills slots 0 to 2 with the root, the text and the
     * image.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;

    private final ConstraintLayout rootLayout;
    private final TextView badgeText;
    private final ImageView badgeImage;
    private final View.OnClickListener clickListener;
    private long dirtyFlags;

    public TalkBadgeBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private TalkBadgeBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag(null);
        this.badgeText = (TextView) bindings[1];
        this.badgeText.setTag(null);
        this.badgeImage = (ImageView) bindings[2];
        this.badgeImage.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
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
            // Bit 4 alone counts as badge-dirty under mask 6 and also as the bit that attaches the
            // listener.
            this.dirtyFlags = 0x4L;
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
        // Id 120 is the click action and 173 the badge; any other id returns false.
        if (120 == variableId) {
            setClickAction((Function0) variable);
        } else if (173 == variableId) {
            setBadge((TalkBadge) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickAction(final Function0 ClickAction) {
        // Only bit 1 is set, and executeBindings writes no view for it, because onClick reads this
        // field when the image is tapped.
        this.badgeViewModel = ClickAction;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        // Read at tap time, so a changed action takes effect without a rebind; a null action makes
        // the tap do nothing.
        final Function0 func = this.badgeViewModel;
        if (func != null) {
            func.invoke();
        }
    }

    public void setBadge(final TalkBadge Badge) {
        this.badge = Badge;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final TalkBadge value = this.badge;
        // Mask 6 is badge bit 2 plus full-refresh bit 4.
        final long badgeDirty = 6L & dirtyFlags;
        // 0 is View.VISIBLE, kept unless the formatted text is empty.
        int visibility = 0;
        CharSequence text;
        if (badgeDirty != 0L) {
            // The formatter's text decides visibility: an empty or null result hides the whole
            // badge row (GONE).
            text = BadgeTextFormatter.formatBadge(value);
            final boolean empty = TextUtils.isEmpty(text);
            if (badgeDirty != 0L) {
                if (empty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (empty) {
                visibility = View.GONE;
            }
        } else {
            text = null;
        }
        // For example, a badge the formatter turns into empty text gives GONE for the root and
        // empty text; non-empty text leaves the root VISIBLE showing that text.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.rootLayout.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.badgeText, text);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.badgeImage.setOnClickListener(this.clickListener);
        }
    }
}
