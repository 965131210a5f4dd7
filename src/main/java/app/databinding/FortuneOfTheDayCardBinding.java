/*
 * Binds a FortuneOfTheDayCard across several root views. The card's title without line breaks and
 * its score, as one-decimal text, are shown, and a click on the rating container opens
 * DailyFortuneResultActivity. setCard marks bit 0 and requests a rebind. executeBindings takes and
 * clears the flags and writes the texts when bit 0 or the initial bit 1 is set. The listener is
 * attached only on the initial pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.card.home.FortuneOfTheDayCard;
import jp.quatenex.linefortune.android.page.home.dailyfortune.DailyFortuneResultActivity;
import callback.ClickHandler;

public class FortuneOfTheDayCardBinding extends FortuneOfTheDayBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 6 are id-only views that are handed straight to the super constructor.
        sViewsWithIds.put(R.id.include_tv_today_fortune_personalized_label, 4);
        sViewsWithIds.put(R.id.iv_rating, 5);
        sViewsWithIds.put(R.id.iv_more_btn, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout mCardContainer;
    @NonNull
    private final ConstraintLayout mRatingContainer;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback;

    // bit 0: card, bit 1: initial binding
    private long mDirtyFlags = -1L;

    /**
     * The layout has more than one root, so slots are mapped over all of them together.
     */
    public FortuneOfTheDayCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only variable id 16 sets the card; other ids return false.
     */
    @Override
    public boolean setVariable(           int variableId, @Nullable Object variable        ) {
        boolean variableSet = false;
        switch (variableId) {
            case 16:
                setCard((FortuneOfTheDayCard) variable);
                variableSet = true;
                break;
        }
        return variableSet;
    }

    @Override
    public void setCard(@Nullable FortuneOfTheDayCard card) {
        this.card = card;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * The source id is ignored, since only one ClickHandler exists, and the card itself is not
     * passed to the activity.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        DailyFortuneResultActivity.start(getRoot().getContext());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final FortuneOfTheDayCard card = this.card;

        // Defaults for a null card: the title stays null and the score text becomes 0.0.
        double score = 0.0;
        String stringFormat5c42ddbd = null;
        String cardTotalTitleNoLine = null;

        if ((dirtyFlags & 0x3L) != 0)  {

            if (card != null) {
                cardTotalTitleNoLine = card.getTotalTitleNoLine();
                score = card.getScore();
            }
            // Formats with one decimal place in the default locale. Example: a score of 4.0 gives
            // 4.0, and 3.25 gives 3.3 because the formatter rounds half up; the decimal separator
            // follows the locale.
            stringFormat5c42ddbd = String.format("%.1f", Double.valueOf(score));
        }
        if ((dirtyFlags & 0x3L) != 0)  {

            TextViewBindingAdapter.setText(this.titleText, cardTotalTitleNoLine);
            TextViewBindingAdapter.setText(this.actionText, stringFormat5c42ddbd);
        }
        // Initial pass only, so the listener is attached once per invalidation.
        if ((dirtyFlags & 0x2L) != 0)  {

            this.mRatingContainer.setOnClickListener(mCallback);
        }
    }

    /**
     * bindings[0] is passed to the super class as the root, while setRootTag tags every root view.
     */
    private FortuneOfTheDayCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] bindings, @NonNull Object[] objectBindings) {
        super(bindingComponent, bindings[0], 0
            , (android.widget.TextView) objectBindings[3]
            , (android.widget.TextView) objectBindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) objectBindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) objectBindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) objectBindings[2]
            );
        this.titleText.setTag(null);
        this.mCardContainer = (androidx.constraintlayout.widget.ConstraintLayout) objectBindings[0];
        this.mCardContainer.setTag(null);
        this.mRatingContainer = (androidx.constraintlayout.widget.ConstraintLayout) objectBindings[1];
        this.mRatingContainer.setTag(null);
        this.actionText.setTag(null);
        setRootTag(bindings);

        // listeners
        mCallback = new ClickHandler(this, 1);
        // Invalidate all.
        invalidateAll();
    }

}
