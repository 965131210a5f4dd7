package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Abstract base for a detail layout with three rows, a divider and seven value text views, bound
 * to eleven inputs: a featured flag, seven strings and three actions. The fields hold the values.
 * Each setter is abstract, so a subclass stores the value and decides which views it updates. The
 * views arrive already looked up and are kept as final fields.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {

    /**
     * A boxed Boolean, so it has three states: true, false and null.
     */
    @Bindable
    protected Boolean mFeatured;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected String mPrice;
    @Bindable
    protected String mDate;
    @Bindable
    protected String mStatus;
    @Bindable
    protected String mCategory;
    /**
     * Each action takes the tapped View and returns Unit, so a Kotlin lambda can be passed in
     * directly.
     */
    @Bindable
    protected Function1<View, Unit> mOnFirstAction;
    @Bindable
    protected Function1<View, Unit> mOnSecondAction;
    @Bindable
    protected Function1<View, Unit> mOnThirdAction;
    @Bindable
    protected String mSummary;

    public abstract void setFeatured(@Nullable Boolean featured);
    public abstract void setTitle(@Nullable String title);
    public abstract void setSubtitle(@Nullable String subtitle);
    public abstract void setPrice(@Nullable String price);
    public abstract void setDate(@Nullable String date);
    public abstract void setStatus(@Nullable String status);
    public abstract void setCategory(@Nullable String category);
    public abstract void setOnFirstAction(@Nullable Function1<View, Unit> onFirstAction);
    public abstract void setOnSecondAction(@Nullable Function1<View, Unit> onSecondAction);
    public abstract void setOnThirdAction(@Nullable Function1<View, Unit> onThirdAction);
    public abstract void setSummary(@Nullable String summary);


    /**
     * The root and local field count go to the base class. The views follow in order: three rows,
     * the divider, then seven values, each stored in the field of the same name.
     */
    protected ItemDetailBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout firstRow
        , LinearLayout secondRow
        , LinearLayout thirdRow
        , View divider
        , TextView firstValue
        , TextView secondValue
        , TextView thirdValue
        , TextView fourthValue
        , TextView fifthValue
        , TextView sixthValue
        , TextView seventhValue
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.divider = divider;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.seventhValue = seventhValue;
    }
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final LinearLayout thirdRow;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView firstValue;
    @NonNull
    public final TextView secondValue;
    @NonNull
    public final TextView thirdValue;
    @NonNull
    public final TextView fourthValue;
    @NonNull
    public final TextView fifthValue;
    @NonNull
    public final TextView sixthValue;
    @NonNull
    public final TextView seventhValue;

}
