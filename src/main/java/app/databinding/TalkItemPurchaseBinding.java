/*
 * Abstract data-binding base for a talk item purchase row. The constructor stores fourteen views,
 * and a subclass implements the four setters to push the purchase, two boolean flags and a
 * one-argument Kotlin handler into them.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.talk.purchase.TalkItemPurchase;

public abstract class TalkItemPurchaseBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final ConstraintLayout rootLayout;
    public final ImageView thumbView;
    public final ImageView iconView;
    public final View separatorView;
    public final RatingBar ratingBar;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView tagText;
    public final FrameLayout frameLayout;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView countText;
    public final TextView statusText;
    protected TalkItemPurchase purchase;
    /**
     * The three flags default to false until a subclass assigns them.
     */
    protected boolean showPrice;
    protected boolean showCheckBox;
    protected boolean showBadge;
    /**
     * Raw Function1, so its argument and return types are not checked at compile time; callers
     * must pass a function of the kind the subclass expects.
     */
    protected kotlin.jvm.functions.Function1 purchaseHandler;

    /**
     * The fourteen views arrive by position and are stored in the same order. Several share a
     * type, so a misordered call compiles yet binds the wrong view.
     */
    protected TalkItemPurchaseBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        CheckBox checkBox,
        ConstraintLayout rootLayout,
        ImageView thumbView,
        ImageView iconView,
        View separatorView,
        RatingBar ratingBar,
        TextView titleText,
        TextView priceText,
        TextView tagText,
        FrameLayout frameLayout,
        TextView nameText,
        TextView dateText,
        TextView countText,
        TextView statusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.thumbView = thumbView;
        this.iconView = iconView;
        this.separatorView = separatorView;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.priceText = priceText;
        this.tagText = tagText;
        this.frameLayout = frameLayout;
        this.nameText = nameText;
        this.dateText = dateText;
        this.countText = countText;
        this.statusText = statusText;
    }

    public abstract void setPurchase(TalkItemPurchase purchase);

    /**
     * These setters take primitive booleans, so a caller cannot pass null to them.
     */
    public abstract void setSelected(boolean selected);

    public abstract void setFree(boolean free);

    public abstract void setPurchaseHandler(kotlin.jvm.functions.Function1 purchaseHandler);
}
