/*
 * Binds a daily fortune view model to a LinearLayout card with nine child views: love, work and
 * money texts, a lucky-colour swatch with its name, lucky food and item, and a share button with
 * its label. setContent and changes to the observed current-fortune LiveData set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and rewrites
 * only the views whose bits are set. The fortune texts and swatch follow the LiveData value, while
 * the share label and click action follow only the view model's tab and listener; the constructor
 * ends with invalidateAll so the first pass writes every view.
 */
package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.fortune.tomorrow.DailyFortuneViewModel;
import app.fortune.tomorrow.FortuneShareFormat;
import app.ui.dimen.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.home.FortuneOfTheDayResult;
import jp.quatenex.linefortune.android.model.remote.home.LineHoroscopeResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Extends ItemContentBinding, which holds mContent; this class supplies the concrete views and the
 * logic that fills them.
 */
public class FortuneCardBinding2 extends ItemContentBinding {

    /**
     * Both lookup tables are null because the layout has no included layouts and no views found
     * only by id, so every bound view comes from its tagged position.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mRootView;

    @NonNull
    private final TextView mLoveText;

    @NonNull
    private final TextView mWorkText;

    @NonNull
    private final TextView mMoneyText;

    @NonNull
    private final ImageView mColorSwatch;

    @NonNull
    private final TextView mLuckyColorNameText;

    @NonNull
    private final TextView mLuckyFoodText;

    @NonNull
    private final TextView mLuckyItemText;

    @NonNull
    private final RelativeLayout mShareLayout;

    @NonNull
    private final TextView mShareText;

    /**
     * Bits 0x1, 0x2 and 0x4 mark the fortune LiveData, the content variable and a full invalidate.
     * Bits 0x8, 0x10, 0x20 and 0x40 are set only on the local copy inside executeBindings to
     * record which branch was taken, and of those only 0x40 is read back. Setters and
     * executeBindings touch it under the lock on this.
     */
    private long mDirtyFlags;

    /**
     * mapBindings walks the root and fills a ten-entry array whose indices the private constructor
     * casts to the matching view types.
     */
    public FortuneCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0, a change of the LiveData's value, marks bit 0x1 and returns true; any other
     * id returns false so no rebind is scheduled.
     */
    private boolean onChangeFortuneResult(LiveData<FortuneOfTheDayResult> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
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
     * Setting the flags to 0x4 lands inside both masks 0x7 and 0x6, so the next pass rewrites
     * every view, including the share views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the only observable that executeBindings registers, so any other slot is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeFortuneResult((LiveData<FortuneOfTheDayResult>) object, fieldId);
    }

    /**
     * 183 is the variable id for content; returning false for other ids tells the caller this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (183 == variableId) {
            setContent((DailyFortuneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted: the next pass then empties the fortune texts, gives the swatch colour 0,
     * passes a null click action to the share layout, and the share label falls back to the
     * tomorrow string.
     */
    @Override
    public void setContent(@Nullable DailyFortuneViewModel content) {
        mContent = content;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock so a change arriving during the pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DailyFortuneViewModel content = this.mContent;
        String luckyColorCode;
        String luckyItem;
        String shareTextValue;
        String moneyDescription;
        String luckyColorName;
        Function1<View, Unit> clickListener;
        String loveDescription;
        String workDescription;
        String luckyFood;
        boolean colorSet;
        if ((dirtyFlags & 0x7L) != 0) {
            // Tab and share click depend only on content, so they are recomputed for bits 0x2 or
            // 0x4 and not when only the fortune LiveData fired.
            long tabDirty = dirtyFlags & 0x6L;
            if (tabDirty != 0) {
                FortuneShareFormat tab;
                if (content != null) {
                    tab = content.getTab();
                    clickListener = content.getShareClickListener();
                } else {
                    tab = null;
                    clickListener = null;
                }
                // A null content or tab is not TODAY, so the label uses the tomorrow string.
                boolean isToday = tab == FortuneShareFormat.TODAY;
                if (tabDirty != 0) {
                    dirtyFlags |= isToday ? 0x10L : 0x8L;
                }
                shareTextValue = mShareText.getResources().getString(isToday ? R.string.todaysfortune_button_sharetodaysresult : R.string.todaysfortune_button_sharetomorrowsresult);
            } else {
                shareTextValue = null;
                clickListener = null;
            }
            LiveData<FortuneOfTheDayResult> resultLiveData;
            if (content != null) {
                resultLiveData = content.getCurrentFortune();
            } else {
                resultLiveData = null;
            }
            // Re-registering slot 0 on each pass keeps it pointed at the current content's
            // LiveData, so its later value changes arrive through onFieldChange as bit 0x1.
            updateLiveDataRegistration(0, resultLiveData);
            FortuneOfTheDayResult result;
            if (resultLiveData != null) {
                result = resultLiveData.getValue();
            } else {
                result = null;
            }
            LineHoroscopeResult body;
            if (result != null) {
                body = result.getBody();
            } else {
                body = null;
            }
            // A null LiveData, value or body at any step leaves all seven texts null, which
            // empties their views.
            if (body != null) {
                luckyColorName = body.getLuckyColorName();
                moneyDescription = body.getMoneyDescription();
                luckyItem = body.getLuckyItem();
                loveDescription = body.getLoveDescription();
                luckyColorCode = body.getLuckyColorCode();
                luckyFood = body.getLuckyFood();
                workDescription = body.getWorkDescription();
            } else {
                luckyItem = null;
                luckyColorCode = null;
                moneyDescription = null;
                luckyColorName = null;
                loveDescription = null;
                workDescription = null;
                luckyFood = null;
            }
            colorSet = luckyColorCode != null;
            if ((dirtyFlags & 0x7L) != 0) {
                if (colorSet) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            colorSet = false;
            luckyFood = null;
            workDescription = null;
            luckyItem = null;
            clickListener = null;
            moneyDescription = null;
            luckyColorCode = null;
            luckyColorName = null;
            shareTextValue = null;
            loveDescription = null;
        }
        // The colour is parsed only when a code exists: the code is formatted into
        // daily_fortune_color_format and handed to Color.parseColor, which throws
        // IllegalArgumentException for text it cannot parse.
        int parsedColor = (dirtyFlags & 0x40L) != 0 ? Color.parseColor(getRoot().getContext().getString(R.string.daily_fortune_color_format, luckyColorCode)) : 0;
        long resultDirty = dirtyFlags & 0x7L;
        // Without a colour code the swatch gets colour 0, a fully transparent ColorDrawable.
        int swatchColor = resultDirty != 0 && colorSet ? parsedColor : 0;
        if (resultDirty != 0) {
            TextViewBindingAdapter.setText(mLoveText, loveDescription);
            TextViewBindingAdapter.setText(mWorkText, workDescription);
            TextViewBindingAdapter.setText(mMoneyText, moneyDescription);

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(mColorSwatch, androidx.databinding.adapters.Converters.convertColorToDrawable(swatchColor));

            TextViewBindingAdapter.setText(mLuckyColorNameText, luckyColorName);
            TextViewBindingAdapter.setText(mLuckyFoodText, luckyFood);
            TextViewBindingAdapter.setText(mLuckyItemText, luckyItem);
        }
        // Share views follow bits 0x2 and 0x4 only, so a fortune LiveData update leaves the label
        // and click action untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setOnClickAction(mShareLayout, clickListener);

            TextViewBindingAdapter.setText(mShareText, shareTextValue);
        }
    }

    /**
     * Passes 1 as the count of observable slots, casts each mapped view by index and clears the
     * tags mapBindings used to find them; invalidateAll then schedules the first full bind.
     */
    private FortuneCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        mDirtyFlags = -1;
        mRootView = (LinearLayout) bindings[0];
        mRootView.setTag(null);
        mLoveText = (TextView) bindings[1];
        mLoveText.setTag(null);
        mWorkText = (TextView) bindings[2];
        mWorkText.setTag(null);
        mMoneyText = (TextView) bindings[3];
        mMoneyText.setTag(null);
        mColorSwatch = (ImageView) bindings[4];
        mColorSwatch.setTag(null);
        mLuckyColorNameText = (TextView) bindings[5];
        mLuckyColorNameText.setTag(null);
        mLuckyFoodText = (TextView) bindings[6];
        mLuckyFoodText.setTag(null);
        mLuckyItemText = (TextView) bindings[7];
        mLuckyItemText.setTag(null);
        mShareLayout = (RelativeLayout) bindings[8];
        mShareLayout.setTag(null);
        mShareText = (TextView) bindings[9];
        mShareText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
