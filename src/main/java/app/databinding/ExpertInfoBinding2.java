/*
 * Abstract binding for an expert info block. Three icon views, a linear layout and three text
 * views are stored as final references, and two bindable variables, an AuthenticExpert and a
 * FortuneModels.ExpertHandler, change only through setExpert and setHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;
import app.animation.FortuneModels;

public abstract class ExpertInfoBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final LinearLayout infoLayout;
    /**
     * Null until something assigns it, since nothing in this class sets it.
     */
    @Bindable
    protected AuthenticExpert mExpert;
    @Bindable
    protected FortuneModels.ExpertHandler mHandler;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;

    public abstract void setExpert(@Nullable AuthenticExpert expert);

    public abstract void setHandler(@Nullable FortuneModels.ExpertHandler handler);

    protected ExpertInfoBinding2(Object bindingComponent, View root, int localFieldCount, ImageView iconOne2, ImageView iconTwo2, ImageView iconThree2, LinearLayout infoLayout2, TextView nameText2, TextView titleText2, TextView bodyText2) {
        super(bindingComponent, root, localFieldCount);
        this.iconOne = iconOne2;
        this.iconTwo = iconTwo2;
        this.iconThree = iconThree2;
        this.infoLayout = infoLayout2;
        this.nameText = nameText2;
        this.titleText = titleText2;
        this.bodyText = bodyText2;
    }
}
