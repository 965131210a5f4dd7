/*
 * Shows one banner card as a rounded image inside a clickable frame, which calls a supplied action
 * with the card. setCard and setAction store their values in inherited fields, mark a dirty bit
 * and request a rebind; executeBindings then applies only the parts those bits touch. The click
 * listener is built once in the constructor and reads the action and the card at click time. A tap
 * therefore sees the latest values even before a rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.dimen.ImageBinder;
import callback.ClickHandler;
import com.bumptech.glide.request.RequestOptions;
import jp.quatenex.linefortune.android.model.card.BannerUnitCard;
import kotlin.jvm.functions.Function1;

public class BannerUnitCardBinding extends BannerUnitBinding implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private final FrameLayout clickableFrame;
    private final ImageView bannerImage;
    // Listener Stub Implementations
    private final View.OnClickListener clickCallback;
    /**
     * Bits: 0x1 action, 0x2 card, 0x4 full rebind; the constructor's invalidateAll replaces the
     * starting -1 with 0x4.
     */
    private long dirtyFlags = -1L;

    public BannerUnitCardBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BannerUnitCardBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableFrame = (FrameLayout) bindings[1];
        this.clickableFrame.setTag(null);
        this.bannerImage = (ImageView) bindings[2];
        this.bannerImage.setTag(null);
        setRootTag(root);
        // Listeners
        clickCallback = new ClickHandler(this, 1);
        // invalidateAll runs after the listener exists, because the first binding pass attaches
        // that listener to the frame.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean res = true;
        // Only the action and card ids are accepted; any other id returns false.
        if (142 == variableId) {
            setAction((Function1) variable);
        } else if (67 == variableId) {
            setCard((BannerUnitCard) variable);
        } else {
            res = false;
        }
        return res;
    }

    @Override
    public void setCard(@Nullable BannerUnitCard card) {
        this.mCard = card;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        Function1 action = mAction;
        BannerUnitCard card = mCard;
        // With no action a tap does nothing, while a null card is still passed to an action that
        // is set.
        boolean actionJavaLangObjectNull = (action) != (null);
        if (actionJavaLangObjectNull) {
            action.invoke(card);
        }
    }

    @Override
    public void setAction(@Nullable Function1 action) {
        this.mAction = action;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean actionJavaLangObjectNull = false;
        Function1 action = null;
        BannerUnitCard card = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        action = mAction;
        card = mCard;
        // Mask 0x5 covers a new action or a full rebind, and the null check here decides the
        // frame's clickability further down.
        if ((dirtyFlags & 0x5) != 0) {
            actionJavaLangObjectNull = (action) != (null);
            if (actionJavaLangObjectNull) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        String cardGetBannerImageUrl = null;
        if ((dirtyFlags & 0x6) != 0) {
            // A null card gives a null URL, and that null is still passed on to the image loader.
            cardGetBannerImageUrl = card != null ? card.getBannerImageUrl() : null;
        }
        // The listener is attached only on a full rebind, because the same instance serves every
        // later action and card.
        if ((dirtyFlags & 0x4) != 0) {
            this.clickableFrame.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x5) != 0) {
            // The frame is clickable only while an action exists, so clearing the action also
            // turns clicks off.
            this.clickableFrame.setClickable(actionJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x6) != 0) {
            // The image is reloaded on a new card or a full rebind, and Glide's RoundedCorners
            // transform gives it a 5-pixel corner radius.
            ImageBinder.loadImage(this.bannerImage, cardGetBannerImageUrl,
                    new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(5)), 0);
        }
    }
}
