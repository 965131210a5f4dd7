/*
 * Drives a daily fortune list screen from a DailyFortuneViewModel held in the dailyAdapter
 * variable, plus an onRefresh Function0 that the left icon invokes. Five LiveData from the view
 * model are observed in local slots 0 to 4; a change in one reaches onFieldChange, which sets that
 * slot's bit and asks for a rebind. executeBindings copies and clears the flags under the lock,
 * computes each group of values only when its mask matches, and writes each view only under that
 * same mask. Bits 0x40 (new view model) and 0x80 (full rebind) are in every mask that reads the
 * view model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.dimen.ViewBindingAdapter;
import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.PagedRvModel;
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayResult;
import jp.quatenex.linefortune.android.page.my.daily.DailyFortuneViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import resources.ContextResources;

/**
 * Binds the daily fortune screen to a DailyFortuneViewModel: visibilities, header color, the
 * selected background and click handlers all come from its LiveData and getters, and the left icon
 * calls onRefresh.
 */
public class MyDailyFortuneBinding extends MyDailyActivityBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six views without binding expressions are found by id and stored at slots 12 to 17 of the
     * 18-slot array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_list_title, 12);
        sViewsWithIds.put(R.id.iv_more_btn, 13);
        sViewsWithIds.put(R.id.container, 14);
        sViewsWithIds.put(R.id.content, 15);
        sViewsWithIds.put(R.id.progress, 16);
        sViewsWithIds.put(R.id.swipeRefresh, 17);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    public MyDailyFortuneBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MyDailyFortuneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observable slots, matching the LiveData registrations 0 to 4
        // in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // mapBindings located each view that has a binding expression by its layout tag, and that
        // tag is reset to null once the view has been captured.
        this.headerContainer.setTag(null);
        this.iconLeft.setTag(null);
        this.bannerLayout.setTag(null);
        this.dateLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.scoreText.setTag(null);
        this.messageText.setTag(null);
        this.infoText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new ClickHandler(this, 1);
        // mCallback0 exists before invalidateAll, and the 0x80 bit set there makes the first pass
        // attach it to iconLeft.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is needed, since it sits in every view-model mask; the onRefresh bit
                // 0x20 can be left clear because onRefresh is read only at click time.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 92 is onRefresh and id 183 the view model; any other id returns false.
        if (92 == variableId) {
            setOnRefresh((kotlin.jvm.functions.Function0) variable);
        }
        else if (183 == variableId) {
            setDailyAdapter((jp.quatenex.linefortune.android.page.my.daily.DailyFortuneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is getDeleteMode, 1
        // getEditMode, 2 getLoading, 3 getHasSelection and 4 getPagedData. An unknown slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDailyAdapterDateVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDailyAdapterHeaderVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDailyAdapterLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDailyAdapterSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDailyAdapterFortuneModel((androidx.lifecycle.MutableLiveData<jp.quatenex.linefortune.android.model.remote.PagedRvModel<jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayResult>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDailyAdapterDateVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DailyAdapterDateVisibility, int fieldId) {
        // fieldId 0 means the whole LiveData value changed, so the slot's bit is set and true is
        // returned to request a rebind; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDailyAdapterHeaderVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DailyAdapterHeaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDailyAdapterLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DailyAdapterLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDailyAdapterSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DailyAdapterSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDailyAdapterFortuneModel(androidx.lifecycle.MutableLiveData<jp.quatenex.linefortune.android.model.remote.PagedRvModel<jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayResult>> DailyAdapterFortuneModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceView, android.view.View callbackArg_0) {
        // localize variables for thread safety
        kotlin.jvm.functions.Function0 onRefresh = mOnRefresh;
        // With no onRefresh set, clicking the left icon does nothing.
        boolean onRefreshJavaLangObjectNull = (onRefresh) != (null);
        if (onRefreshJavaLangObjectNull) {
            onRefresh.invoke();
        }
    }

    @Override
    public void setOnRefresh(@Nullable kotlin.jvm.functions.Function0 OnRefresh) {
        this.mOnRefresh = OnRefresh;
        synchronized(this) {
            // Bit 0x20 is in no mask in executeBindings, so this rebind writes no view; the new
            // function is used on the next click.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setDailyAdapter(@Nullable jp.quatenex.linefortune.android.page.my.daily.DailyFortuneViewModel DailyAdapter) {
        this.mDailyAdapter = DailyAdapter;
        synchronized(this) {
            // Bit 0x40 makes every view-model group recompute and re-register its LiveData against
            // the new view model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Changes that arrive during this pass set fresh bits for the next pass. The branch
            // bits from 0x100 upward that are ORed in below go only into this local copy.
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass works on one instance even
        // if setDailyAdapter runs meanwhile.
        DailyFortuneViewModel dailyAdapter = mDailyAdapter;
        PagedRvModel<ExpertFortuneOfTheDayResult> dailyAdapterFortuneModelGetValue = null;
        MutableLiveData<Boolean> dailyAdapterLoading = null;
        int dateVisibility;
        int headerVisibility;
        int headerBackgroundColor;
        Function1<View, Unit> dailyAdapterEmptyClick;
        Boolean dailyAdapterLoadingGetValue;
        boolean dailyAdapterLoadingBoolean;
        boolean fortuneModelEmpty;
        Drawable selectedBackground;
        Function1<View, Unit> dailyAdapterScoreClick;
        Function1<View, Unit> dailyAdapterTitleClick;
        Function1<View, Unit> dailyAdapterMessageClick;
        Function1<View, Unit> dailyAdapterTextDateClick;
        Function1<View, Unit> dailyAdapterActionLayoutClick;
        Function1<View, Unit> dailyAdapterDateClick;
        Function1<View, Unit> dailyAdapterDateLayoutClick;
        int layoutVisibility;
        int layoutVisibility1;
        // 0xdf is every bit except 0x20. A pass caused only by setOnRefresh falls to the else
        // branch, and its defaults reach no view because every later mask also excludes 0x20.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                // Slot 0 follows getDeleteMode. A true value shows dateLayout; false, or null
                // (which safeUnbox turns into false), makes it INVISIBLE, so it keeps its space in
                // the layout.
                LiveData<Boolean> dailyAdapterDateVisibility = dailyAdapter != null ? dailyAdapter.getDeleteMode() : null;
                updateLiveDataRegistration(0, dailyAdapterDateVisibility);
                boolean dailyAdapterDateVisibilityGetValue = safeUnbox(dailyAdapterDateVisibility != null ? dailyAdapterDateVisibility.getValue() : null);
                if ((dirtyFlags & 0xc1L) != 0) {
                    dirtyFlags |= dailyAdapterDateVisibilityGetValue ? 0x200000L : 0x100000L;
                }
                dateVisibility = dailyAdapterDateVisibilityGetValue ? View.VISIBLE : View.INVISIBLE;
            } else {
                dateVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // A true edit mode hides headerContainer with GONE and paints bannerLayout bgGray;
                // false or null shows the header on white.
                LiveData<Boolean> dailyAdapterHeaderVisibility = dailyAdapter != null ? dailyAdapter.getEditMode() : null;
                updateLiveDataRegistration(1, dailyAdapterHeaderVisibility);
                boolean dailyAdapterHeaderVisibilityBoolean0 = safeUnbox(dailyAdapterHeaderVisibility != null ? dailyAdapterHeaderVisibility.getValue() : null);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (dailyAdapterHeaderVisibilityBoolean0) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                headerVisibility = dailyAdapterHeaderVisibilityBoolean0 ? View.GONE : View.VISIBLE;
                headerBackgroundColor = dailyAdapterHeaderVisibilityBoolean0
                        ? getColorFromResource(bannerLayout, R.color.bgGray)
                        : getColorFromResource(bannerLayout, R.color.white);
            } else {
                // This 0 is never applied, because the header writes run only under 0xc2, and in
                // that case this branch is not taken.
                headerBackgroundColor = 0;
                headerVisibility = View.VISIBLE;
            }
            // Click actions change only with the view model or on a full rebind. A null view model
            // makes every action null, and those nulls reach the views only through the 0xc0 block
            // below.
            if ((dirtyFlags & 0xc0L) != 0 && dailyAdapter != null) {
                dailyAdapterEmptyClick = dailyAdapter.getEnterEditClick();
                dailyAdapterScoreClick = dailyAdapter.getExitEditClick();
                dailyAdapterTitleClick = dailyAdapter.getSubscriptionsClick();
                dailyAdapterMessageClick = dailyAdapter.getEditClick();
                dailyAdapterTextDateClick = dailyAdapter.getAlarmClick();
                dailyAdapterActionLayoutClick = dailyAdapter.getDoneClick();
                dailyAdapterDateClick = dailyAdapter.getCancelClick();
                dailyAdapterDateLayoutClick = dailyAdapter.getDeleteClick();
            } else {
                dailyAdapterEmptyClick = null;
                dailyAdapterScoreClick = null;
                dailyAdapterTitleClick = null;
                dailyAdapterMessageClick = null;
                dailyAdapterTextDateClick = null;
                dailyAdapterActionLayoutClick = null;
                dailyAdapterDateClick = null;
                dailyAdapterDateLayoutClick = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // The loading LiveData is kept outside this block because the later re-read falls
                // back to it when the view model is null.
                dailyAdapterLoading = dailyAdapter != null ? dailyAdapter.getLoading() : null;
                updateLiveDataRegistration(2, dailyAdapterLoading);
                dailyAdapterLoadingGetValue = dailyAdapterLoading != null ? dailyAdapterLoading.getValue() : null;
                dailyAdapterLoadingBoolean = safeUnbox(dailyAdapterLoadingGetValue);
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (dailyAdapterLoadingBoolean) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                // A true loading value shows bannerLayout, dateText and scoreText and hides
                // iconLeft; false does the opposite, hiding with GONE in both cases.
                layoutVisibility1 = dailyAdapterLoadingBoolean ? View.VISIBLE : View.GONE;
                layoutVisibility = dailyAdapterLoadingBoolean ? View.GONE : View.VISIBLE;
            } else {
                dailyAdapterLoading = null;
                dailyAdapterLoadingGetValue = null;
                layoutVisibility1 = View.VISIBLE;
                dailyAdapterLoadingBoolean = false;
                layoutVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // A true selection gives messageText the violet 5dp shape, and false or null gives
                // the gray one.
                LiveData<Boolean> dailyAdapterSelected = dailyAdapter != null ? dailyAdapter.getHasSelection() : null;
                updateLiveDataRegistration(3, dailyAdapterSelected);
                boolean dailyAdapterSelectedGetValue = safeUnbox(dailyAdapterSelected != null ? dailyAdapterSelected.getValue() : null);
                if ((dirtyFlags & 0xc8L) != 0) {
                    dirtyFlags |= dailyAdapterSelectedGetValue ? 0x20000L : 0x10000L;
                }
                selectedBackground = ContextResources.getDrawable(messageText.getContext(),
                        dailyAdapterSelectedGetValue ? R.drawable.shape_solid_violet_corners_5dp : R.drawable.shape_solid_gray_corners_5dp);
            } else {
                selectedBackground = null;
            }
            if ((dirtyFlags & 0xd4L) != 0) {
                // The model counts as empty when the LiveData or its value is null or
                // getTotalCount() is 0. A non-empty model sets 0x400000, which triggers the
                // loading re-read below.
                LiveData<PagedRvModel<ExpertFortuneOfTheDayResult>> dailyAdapterFortuneModel = dailyAdapter != null ? dailyAdapter.getPagedData() : null;
                updateLiveDataRegistration(4, dailyAdapterFortuneModel);
                if (dailyAdapterFortuneModel != null) {
                    dailyAdapterFortuneModelGetValue = dailyAdapterFortuneModel.getValue();
                }
                fortuneModelEmpty = (dailyAdapterFortuneModelGetValue != null ? dailyAdapterFortuneModelGetValue.getTotalCount() : 0) == 0;
                if ((dirtyFlags & 0xd4L) != 0) {
                    dirtyFlags |= fortuneModelEmpty ? 0x800000L : 0x400000L;
                }
            } else {
                fortuneModelEmpty = false;
            }
        } else {
            dailyAdapterDateLayoutClick = null;
            dailyAdapterScoreClick = null;
            dailyAdapterTitleClick = null;
            dailyAdapterEmptyClick = null;
            dailyAdapterMessageClick = null;
            dailyAdapterLoadingGetValue = null;
            dailyAdapterTextDateClick = null;
            dailyAdapterActionLayoutClick = null;
            dailyAdapterDateClick = null;
            selectedBackground = null;
            dateVisibility = View.VISIBLE;
            fortuneModelEmpty = false;
            headerBackgroundColor = 0;
            headerVisibility = View.VISIBLE;
            dailyAdapterLoadingBoolean = false;
            layoutVisibility1 = View.VISIBLE;
            layoutVisibility = View.VISIBLE;
        }
        // the fortune model has items: the empty view follows the loading state
        if ((dirtyFlags & 0x400000L) != 0) {
            // A pass started only by a paged-data change (0x10) skips the loading group and leaves
            // dailyAdapterLoadingBoolean false. This block reads the current loading value and
            // re-registers slot 2, so the rule below sees the real loading state.
            LiveData<Boolean> loading = dailyAdapter != null ? dailyAdapter.getLoading() : dailyAdapterLoading;
            updateLiveDataRegistration(2, loading);
            dailyAdapterLoadingBoolean = safeUnbox(loading != null ? loading.getValue() : dailyAdapterLoadingGetValue);
            if ((dirtyFlags & 0xc4L) != 0) {
                if (dailyAdapterLoadingBoolean) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        // actionLayout is hidden with GONE when the model is empty or loading, and shown only when
        // it has items and is not loading. For example, a total count of 3 with loading false
        // gives VISIBLE, a count of 0 gives GONE whatever loading says, and a count of 3 while
        // loading gives GONE.
        int emptyVisibility;
        if ((dirtyFlags & 0xd4L) != 0) {
            if (fortuneModelEmpty) {
                // An empty model reuses the loading variable as the hide condition. The variable
                // is read only by the next two steps after this, so the loading visibilities
                // already computed are unaffected.
                dailyAdapterLoadingBoolean = true;
            }
            if ((dirtyFlags & 0xd4L) != 0) {
                dirtyFlags |= dailyAdapterLoadingBoolean ? 0x2000L : 0x1000L;
            }
            emptyVisibility = dailyAdapterLoadingBoolean ? View.GONE : View.VISIBLE;
        } else {
            emptyVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.headerContainer.setVisibility(headerVisibility);
            // The resource color is wrapped in a ColorDrawable and set as bannerLayout's
            // background; the loading block below may also hide bannerLayout.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bannerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(headerBackgroundColor));
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.iconLeft.setVisibility(layoutVisibility);
            this.bannerLayout.setVisibility(layoutVisibility1);
            this.dateText.setVisibility(layoutVisibility1);
            this.scoreText.setVisibility(layoutVisibility1);
        }
        // iconLeft gets its listener only on full rebind, and the listener reads onRefresh at
        // click time, so later setOnRefresh calls need no view update.
        if ((dirtyFlags & 0x80L) != 0) {
            this.iconLeft.setOnClickListener(mCallback0);
        }
        // Each view gets a different view-model action; for example, dateLayout gets
        // getAlarmClick, dateText getDeleteClick, scoreText getCancelClick and messageText
        // getEnterEditClick.
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindingAdapter.setOnClickAction(this.dateLayout, dailyAdapterTextDateClick);
            ViewBindingAdapter.setOnClickAction(this.actionLayout, dailyAdapterActionLayoutClick);
            ViewBindingAdapter.setOnClickAction(this.titleText, dailyAdapterTitleClick);
            ViewBindingAdapter.setOnClickAction(this.dateText, dailyAdapterDateLayoutClick);
            ViewBindingAdapter.setOnClickAction(this.scoreText, dailyAdapterDateClick);
            ViewBindingAdapter.setOnClickAction(this.messageText, dailyAdapterEmptyClick);
            ViewBindingAdapter.setOnClickAction(this.infoText, dailyAdapterScoreClick);
            ViewBindingAdapter.setOnClickAction(this.emptyText, dailyAdapterMessageClick);
        }
        // Runs when delete mode changes, as well as for a new view model or a full rebind.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.dateLayout.setVisibility(dateVisibility);
        }
        // Mask 0xd4 covers loading (0x4) and paged data (0x10), the two inputs of emptyVisibility.
        if ((dirtyFlags & 0xd4L) != 0) {
            this.actionLayout.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Runs when the selection LiveData changes, swapping messageText's background between
            // the two shapes.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.messageText, selectedBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dailyAdapter.dateVisibility
        flag 1 (0x2L): dailyAdapter.headerVisibility
        flag 2 (0x4L): dailyAdapter.loading
        flag 3 (0x8L): dailyAdapter.selected
        flag 4 (0x10L): dailyAdapter.fortuneModel
        flag 5 (0x20L): onRefresh
        flag 6 (0x40L): dailyAdapter
        flag 7 (0x80L): null
        flag mapping end*/
}
