/*
 * Feeds an expert's review screen from a view model: four of its LiveData values (profile URL
 * data, rating, review count and name data) and a sort callback are pushed into two included
 * layouts, an abstract block and a header, and the list gets a divider once. Setters and LiveData
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later copies
 * and clears those bits under the instance lock and updates only the views whose bits are set. The
 * included bindings share this binding's lifecycle owner, invalidation and pending state, and they
 * run at the end of each pass after their new values are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.expert.AuthenticExpertViewModel;
import app.ui.dimen.NumberFormatter;
import app.ui.dimen.RecyclerBindingAdapters;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.ExpertRating;
import jp.quatenex.linefortune.android.model.remote.common.ReviewSortRule;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ExpertReviewBinding extends ReviewSortBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in the bindings array: slot 1 hosts the abstract layout at index 4, slot 2
        // hosts the header layout at index 5, and the views with ids fr_content and fr_progress
        // land at indices 6 and 7, matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"include_review_expert_abstract"}, new int[]{4}, new int[]{R.layout.include_review_expert_abstract});
        sIncludes.setIncludes(2, new String[]{"include_expert_review_header"}, new int[]{5}, new int[]{R.layout.include_expert_review_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fr_content, 6);
        sViewsWithIds.put(R.id.fr_progress, 7);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @Nullable
    private final ExpertRatingBinding mboundView4;
    @NonNull
    private final Toolbar mboundView2;
    @Nullable
    private final ReviewSortBinding2 mboundView5;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ExpertReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ExpertReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, slots 0 to 3, which
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 4
                , (FrameLayout) bindings[6]
                , (ProgressBar) bindings[7]
                , (RecyclerView) bindings[3]
        );
        this.recyclerView.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ExpertRatingBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView2 = (Toolbar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (ReviewSortBinding2) bindings[5];
        setContainedBinding(this.mboundView5);
        setRootTag(root);
        // Called last so that every field is assigned before the first full pass is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x40 is set, yet each mask tested in executeBindings includes 0x40, so this one
            // bit makes the next pass redo every view.
            mDirtyFlags = 0x40L;
        }
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while either included layout still has work, even when this
        // binding's own bits are clear.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (138 == variableId) {
            setOnSortSelected((Function1<ReviewSortRule, Unit>) variable);
        }
        else if (183 == variableId) {
            setSortHandler((AuthenticExpertViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout did not take the
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnSortSelected(@Nullable Function1<ReviewSortRule, Unit> OnSortSelected) {
        this.onSortSelected = OnSortSelected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setSortHandler(@Nullable AuthenticExpertViewModel SortHandler) {
        // A new handler sets 0x20, which every LiveData mask in executeBindings includes, so all
        // four sources are re-read and observation moves to the new handler's LiveData.
        this.sortHandler = SortHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReviewTitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeExpertRating((LiveData<ExpertRating>) object, fieldId);
            case 2 :
                return onChangeReviewCount((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeReviewDate((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReviewTitle(LiveData<String> ReviewTitle, int fieldId) {
        // Any other fieldId is ignored and reported as unhandled; the three handlers below follow
        // the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpertRating(LiveData<ExpertRating> ExpertRating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReviewCount(LiveData<Integer> ReviewCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReviewDate(LiveData<String> ReviewDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Bits: 0x1 title data, 0x2 rating data, 0x4 review count data, 0x8 name data, 0x10 sort
        // callback, 0x20 sort handler, 0x40 full refresh; the field starts at -1, so
        // hasPendingBindings reports true until the constructor's invalidateAll narrows it to
        // 0x40.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Function1<ReviewSortRule, Unit> onSortListener = onSortSelected;
        AuthenticExpertViewModel SortHandler = sortHandler;
        long sortListenerDirty = dirtyFlags & 0x50L;
        String ReviewTitleGetValue = null;
        ExpertRating ExpertRatingGetValue = null;
        String headerTitle = null;
        String ReviewDateGetValue = null;

        // 0x6f joins all four LiveData bits with the handler and full-refresh bits, so a pass
        // caused only by the sort callback (0x10) skips every LiveData read.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<String> reviewTitle = null;
                if (SortHandler != null) {
                    reviewTitle = SortHandler.getProfileUrlData();
                }
                // Moves observation of slot 0 to the handler's current LiveData, or stops it when
                // the handler or its LiveData is null, which leaves the title null.
                updateLiveDataRegistration(0, reviewTitle);

                if (reviewTitle != null) {
                    ReviewTitleGetValue = reviewTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<ExpertRating> expertRating = null;
                if (SortHandler != null) {
                    expertRating = SortHandler.getRatingData();
                }
                updateLiveDataRegistration(1, expertRating);

                if (expertRating != null) {
                    ExpertRatingGetValue = expertRating.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Integer> reviewCount = null;
                if (SortHandler != null) {
                    reviewCount = SortHandler.getReviewCountData();
                }
                updateLiveDataRegistration(2, reviewCount);

                // safeUnbox turns a missing count into 0, so with no handler the header still gets
                // a formatted zero instead of failing.
                Object[] formatArgs = {NumberFormatter.format(ViewDataBinding.safeUnbox(reviewCount != null ? reviewCount.getValue() : null),
                        getRoot().getResources().getString(R.string.decimal_count_formant))};
                headerTitle = getRoot().getResources().getString(R.string.review_count_format, formatArgs);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<String> reviewDate = null;
                if (SortHandler != null) {
                    reviewDate = SortHandler.getNameData();
                }
                updateLiveDataRegistration(3, reviewDate);

                if (reviewDate != null) {
                    ReviewDateGetValue = reviewDate.getValue();
                }
            }
        }
        // The divider drawable is applied only on a full refresh, never on later value changes.
        if ((dirtyFlags & 0x40L) != 0) {
            RecyclerView view = recyclerView;
            RecyclerBindingAdapters.setDivider(view, AppCompatResources.getDrawable(view.getContext(), R.drawable.shape_divider_authentic_review), null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            mboundView4.setNickname(ReviewDateGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            mboundView4.setIntroduction(ReviewTitleGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            mboundView4.setRating(ExpertRatingGetValue);
        }
        // Runs when 0x10 or 0x40 is dirty, so a null callback is also passed on to the header
        // layout.
        if (sortListenerDirty != 0) {
            mboundView5.setSortListener(onSortListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            mboundView5.setHeader(headerTitle);
        }
        // Running the included bindings after the setters lets them show the new values in this
        // same pass instead of waiting for their own rebind.
        ViewDataBinding.executeBindingsOn(mboundView4);
        ViewDataBinding.executeBindingsOn(mboundView5);
    }
}
