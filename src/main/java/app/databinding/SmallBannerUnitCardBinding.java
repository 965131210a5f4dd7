/*
 * Binds an AuthenticSmallBannerUnitCard and a one-argument callback to a card whose frame can be
 * clicked and whose image shows the card's image URL with rounded corners. The setters mark dirty
 * bit 1 for the callback and bit 2 for the card, invalidateAll sets bit 4, and executeBindings
 * applies only the parts those bits touch. A ClickHandler built with this binding and id 1 is
 * installed on the frame, and onClick passes the current card to the callback.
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
import androidx.databinding.ViewDataBinding;

import app.ui.dimen.ImageBinder;
import callback.ClickHandler;
import com.bumptech.glide.request.RequestOptions;
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticSmallBannerUnitCard;

public class SmallBannerUnitCardBinding extends CardBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout cardFrame;
    @NonNull
    private final ImageView cardImage;
    private final View.OnClickListener clickListener;
    /**
     * Starts with all bits set, so the first pass applies everything.
     */
    private long mDirtyFlags = -1L;

    public SmallBannerUnitCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 142 selects the callback and id 16 the card; any other id is reported as not handled.
        if (142 == variableId) {
            setCallback((kotlin.jvm.functions.Function1) variable);
        } else if (16 == variableId) {
            setBannerCard((AuthenticSmallBannerUnitCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBannerCard(@Nullable AuthenticSmallBannerUnitCard Card) {
        this.bannerCard = Card;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int id, View view) {
        // Reads the fields at click time, so the callback gets the latest card, possibly null,
        // rather than the one from the last bind.
        kotlin.jvm.functions.Function1 listener = this.callback;
        AuthenticSmallBannerUnitCard card = this.bannerCard;
        boolean hasListener = listener != null;
        if (hasListener) {
            listener.invoke(card);
        }
    }

    @Override
    public void setCallback(@Nullable kotlin.jvm.functions.Function1 Listener) {
        this.callback = Listener;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String imageUrl;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function1 listener = this.callback;
        AuthenticSmallBannerUnitCard card = this.bannerCard;
        // Only meaningful when mask 5 is set; otherwise it is false and unused.
        boolean hasListener = ((5 & dirtyFlags) == 0 || listener == null) ? false : true;
        if ((6 & dirtyFlags) == 0 || card == null) {
            imageUrl = null;
        } else {
            imageUrl = card.getImageURL();
        }
        if ((4 & dirtyFlags) != 0) {
            // Installed only on a full pass. View.setOnClickListener also makes the frame
            // clickable, and the mask-5 block below then overrides that, since bit 4 is part of
            // mask 5 too.
            this.cardFrame.setOnClickListener(this.clickListener);
        }
        if ((5 & dirtyFlags) != 0) {
            // For example, setCallback(null) sets bit 1, so this runs with false and the frame
            // stops taking clicks, while the image is not reloaded because mask 6 stays clear.
            this.cardFrame.setClickable(hasListener);
        }
        if ((6 & dirtyFlags) != 0) {
            // Glide's RoundedCorners takes its radius in pixels, so the corners are 5 px at any
            // screen density; a null card passes a null URL to the loader.
            ImageBinder.loadImage(this.cardImage, imageUrl, new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(5)), 0);
        }
    }

    private SmallBannerUnitCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardFrame = (FrameLayout) bindings[1];
        this.cardFrame.setTag(null);
        this.cardImage = (ImageView) bindings[2];
        this.cardImage.setTag(null);
        setRootTag(root);
        // Must be assigned here because the field is final, and the first full pass installs it on
        // the frame.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
