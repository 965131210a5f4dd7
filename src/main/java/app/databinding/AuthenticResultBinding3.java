/*
 * Declares the views of an item result screen: a Lottie animation, an icon, and title and message
 * texts. It also declares six bound variables: the item state, the result, a card item list, a
 * loading flag, a style object and a retry callback. A subclass passes the four views to the
 * constructor and implements every setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.dimen.AuthenticItemState;
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult;
import app.animation.AppBarOffsetListener;
import app.animation.CardItem;
import app.animation.CardItemList;

public abstract class AuthenticResultBinding3 extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;
    protected AuthenticItemState mState;
    protected AuthenticItemResult mResult;
    protected CardItemList<CardItem> mItems;
    /**
     * A primitive, so loading starts false and setLoading cannot be given null.
     */
    protected boolean mLoading;
    protected AppBarOffsetListener mStyle;
    /**
     * The retry callback is a Kotlin function with no arguments that returns Unit; setOnRetry
     * accepts null.
     */
    protected kotlin.jvm.functions.Function0<kotlin.Unit> mOnRetry;

    protected AuthenticResultBinding3(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animationView, ImageView iconImage, TextView titleText, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setItems(@Nullable CardItemList<CardItem> items);

    public abstract void setLoading(boolean loading);

    public abstract void setOnRetry(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onRetry);

    public abstract void setResult(@Nullable AuthenticItemResult result);

    public abstract void setState(@Nullable AuthenticItemState state);

    public abstract void setStyle(@Nullable AppBarOffsetListener style);
}
