/*
 * Drives a search result screen with three sort buttons, an action button, an overlay that depends
 * on the scroll offset, and a scrolling list. Plain variables arrive through setters or
 * setVariable. The sort rule and the search-enabled flag come from LiveData on the
 * SearchViewModel, and the scroll offset is itself a LiveData. Each source owns one dirty bit:
 * LiveData changes reach onFieldChange, which sets the matching bit, and executeBindings later
 * consumes the bits and updates only the affected views. Four click listeners are built with ids 1
 * to 4, and onClick maps each id to the action callback or to one sort rule.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchViewModel;
import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.common.SearchSortRule;
import app.ui.dimen.RecyclerBindingAdapters;
import app.ui.dimen.TextAppearanceAdapters;

import com.google.android.material.appbar.AppBarLayout;

public class SearchSortBinding extends ExpertListBinding3 implements ClickHandler.Listener {

    /**
     * Lists the views that have an id but no binding expression; mapBindings places them at
     * indexes 7 to 10 of the bindings array so the constructor can pass them on to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final View.OnClickListener mRecommendClickListener;
    private final View.OnClickListener mPopularClickListener;
    private final View.OnClickListener mLatestClickListener;
    private final View.OnClickListener mActionClickListener;

    static {
        sViewsWithIds.put(R.id.subAppbar, 7);
        sViewsWithIds.put(R.id.rl_sub_title, 8);
        sViewsWithIds.put(R.id.ll_category, 9);
        sViewsWithIds.put(R.id.fr_progress, 10);
    }

    public SearchSortBinding(DataBindingComponent bindingComponent, View view) {
        // 11 is the total number of view slots, indexes 0 to 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sBindingComponent, sViewsWithIds));
    }

    // 스크롤 오프셋 값 변경 시 dirty 플래그 설정
    private boolean onChangeOffset(LiveData<Float> offset, int verifyCount) {
        // Only a verifyCount of 0 marks the binding dirty and reports a change; any other value
        // returns false with no side effect. The other two change handlers follow the same rule.
        if (verifyCount == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // 선택 상태 값 변경 시 dirty 플래그 설정
    private boolean onChangeSelected(MutableLiveData<Boolean> selected, int verifyCount) {
        // Bit 0x2 covers the search-enabled LiveData, which drives the text of the popular button.
        if (verifyCount == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // 정렬 규칙 값 변경 시 dirty 플래그 설정
    private boolean onChangeSortRule(MutableLiveData<SearchSortRule> sortRule, int verifyCount) {
        // Bit 0x1 covers the sort-rule LiveData, which drives the styles of all three sort
        // buttons.
        if (verifyCount == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
            // 0x80 is the full-refresh bit. Every mask tested in executeBindings includes it, and
            // the one-time list setup and click wiring run only under it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    // 변경된 LiveData 필드 번호에 따라 처리
    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int verifyCount) {
        // Field ids follow the registration slots used in setScrollOffset and executeBindings: 0
        // is the sort rule, 1 is search enabled and 2 is the scroll offset. An unknown id returns
        // false.
        switch (localFieldId) {
            case 0: {
                return onChangeSortRule((MutableLiveData<SearchSortRule>) object, verifyCount);
            }
            case 1: {
                return onChangeSelected((MutableLiveData<Boolean>) object, verifyCount);
            }
            case 2: {
                return onChangeOffset((LiveData<Float>) object, verifyCount);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known id calls its setter and returns true; other ids return false, and a value of
        // the wrong type fails the cast.
        if (158 == variableId) {
            setScrollListener((RecyclerView.OnScrollListener) variable);
        } else if (126 == variableId) {
            setActionState((kotlin.jvm.functions.Function0) variable);
        } else if (88 == variableId) {
            setScrollOffset((LiveData<Float>) variable);
        } else if (138 == variableId) {
            setTitleText((kotlin.jvm.functions.Function1) variable);
        } else if (183 == variableId) {
            setPager((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // 스크롤 오프셋 변수 설정
    @Override
    public void setScrollOffset(LiveData<Float> scrollOffset) {
        // Registering slot 2 before storing the value makes the binding observe the new LiveData
        // instead of the old one, so later offset changes arrive through onFieldChange.
        updateLiveDataRegistration(2, scrollOffset);
        this.scrollOffset = scrollOffset;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    // 소팅 버튼 클릭 리스너
    @Override
    public final void onClick(int bindingAdapter, View view) {
        // Ids match those given to the listeners in the constructor; an unknown id does nothing.
        switch (bindingAdapter) {
            case 1: {
                kotlin.jvm.functions.Function0 actionState = this.actionState;
                // A null callback turns the click into a no-op instead of throwing.
                boolean actionStateJavaLangObjectNull = (actionState) != (null);
                if (actionStateJavaLangObjectNull) {
                    actionState.invoke();
                }
                break;
            }
            case 2: {
                kotlin.jvm.functions.Function1 sortRuleListener = this.sortRuleListener;
                boolean sortRuleListenerJavaLangObjectNull = (sortRuleListener) != (null);
                if (sortRuleListenerJavaLangObjectNull) {
                    // A sort button only reports its rule. The selected style changes only when
                    // the view model's sort-rule LiveData changes and triggers a rebind.
                    sortRuleListener.invoke(SearchSortRule.RECOMMEND);
                }
                break;
            }
            case 3: {
                kotlin.jvm.functions.Function1 sortRuleListener = this.sortRuleListener;
                boolean sortRuleListenerJavaLangObjectNull = (sortRuleListener) != (null);
                if (sortRuleListenerJavaLangObjectNull) {
                    sortRuleListener.invoke(SearchSortRule.POPULAR);
                }
                break;
            }
            case 4: {
                kotlin.jvm.functions.Function1 sortRuleListener = this.sortRuleListener;
                boolean sortRuleListenerJavaLangObjectNull = (sortRuleListener) != (null);
                if (sortRuleListenerJavaLangObjectNull) {
                    sortRuleListener.invoke(SearchSortRule.LATEST);
                }
                break;
            }
        }
    }

    // 액션 상태값 변수 설정
    @Override
    public void setActionState(kotlin.jvm.functions.Function0 actionState) {
        this.actionState = actionState;
        synchronized (this) {
            // No mask in executeBindings tests bit 0x10, because the callback is read only when
            // the action button is clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    // 정렬 규칙 리스너 변수 설정
    @Override
    public void setTitleText(kotlin.jvm.functions.Function1 titleText) {
        // The function is stored as the sort-rule listener. Like actionState, its bit 0x20
        // triggers no view update, and the listener is read at click time.
        this.sortRuleListener = titleText;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    // 리사이클러뷰 스크롤 리스너 변수 설정
    @Override
    public void setScrollListener(RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    // 뷰 모델 변수 설정
    @Override
    public void setPager(SearchViewModel pager) {
        this.pager = pager;
        synchronized (this) {
            // Bit 0x40 re-runs both LiveData lookups, so the registrations in slots 0 and 1 move
            // to the new view model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    // 바인딩 실행
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so setter calls made during the pass
        // schedule another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.OnScrollListener scrollListener = this.scrollListener;
        LiveData<Float> javaLangObjectNull = this.scrollOffset;
        SearchViewModel pager = this.pager;
        int javaLangObjectNullViewGoneViewVisible = 0;
        int recoValue1 = 0;
        int poValue1 = 0;
        int lValue1 = 0;
        boolean selectedGetValue2 = false;
        SearchSortRule sortRuleGetValue1 = null;
        String stringValue1 = null;
        float odToValueFloat = 0;

        if ((dirtyFlags & 0x84L) != 0) {
            // safeUnbox turns a null LiveData or a null value into 0f. For example, 12.5f makes
            // the overlay VISIBLE, while null, 0f or a negative offset makes it GONE.
            odToValueFloat = ViewDataBinding.safeUnbox((javaLangObjectNull != null) ? javaLangObjectNull.getValue() : null);

            boolean getValue1JavaLangObjectNullViewGoneViewVisible = odToValueFloat > 0;
            if ((dirtyFlags & 0x84L) != 0) {
                if (getValue1JavaLangObjectNullViewGoneViewVisible) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            // 스크롤 오프셋이 0보다 클 때만 표시
            javaLangObjectNullViewGoneViewVisible = (getValue1JavaLangObjectNullViewGoneViewVisible) ? View.VISIBLE
                    : View.GONE;
        }

        if ((dirtyFlags & 0xc3L) != 0) {
            long sortRuleGetValue11flg = dirtyFlags & 0xc1L;
            if (sortRuleGetValue11flg != 0) {
                // A null pager gives a null rule, so all three buttons get the unselected style.
                // For example, POPULAR gives only tvSortPopular the _Selected style.
                LiveData<SearchSortRule> pagerSortRule = (pager != null) ? pager.getSortRule() : null;
                // The LiveData is registered again each time this block runs, so after a pager
                // change the binding observes the new view model's LiveData.
                updateLiveDataRegistration(0, pagerSortRule);
                sortRuleGetValue1 = (pagerSortRule != null) ? pagerSortRule.getValue() : null;

                boolean recoValue11 = sortRuleGetValue1 == SearchSortRule.RECOMMEND;
                boolean poValue11 = sortRuleGetValue1 == SearchSortRule.POPULAR;
                boolean lValue11 = sortRuleGetValue1 == SearchSortRule.LATEST;
                if (sortRuleGetValue11flg != 0) {
                    if (recoValue11) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (poValue11) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (lValue11) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                // 소트 타입에 따른 TextView 아이템 설정
                recoValue1 = (recoValue11) ? (R.style.TalkExpertSortFilterTextAppearance_Selected)
                        : (R.style.TalkExpertSortFilterTextAppearance);
                poValue1 = (poValue11) ? (R.style.TalkExpertSortFilterTextAppearance_Selected)
                        : (R.style.TalkExpertSortFilterTextAppearance);
                lValue1 = (lValue11) ? (R.style.TalkExpertSortFilterTextAppearance_Selected)
                        : (R.style.TalkExpertSortFilterTextAppearance);
            }

            long selectedGetValue2flg = dirtyFlags & 0xc2L;
            if (selectedGetValue2flg != 0) {
                LiveData<Boolean> pagerSelected = (pager != null) ? pager.getSearchEnabled() : null;
                updateLiveDataRegistration(1, pagerSelected);
                // A null pager or a null value unboxes to false, which selects the second string.
                selectedGetValue2 = ViewDataBinding.safeUnbox((pagerSelected != null) ? pagerSelected.getValue() : null);
                if (selectedGetValue2flg != 0) {
                    if (selectedGetValue2) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // 선택 상태에 따른 정렬 버튼 텍스트 설정
                stringValue1 = (selectedGetValue2) ? tvSortPopular.getResources().getString(R.string.searchresultlinefortune_button_sortbynumbersofcousultaion)
                        : tvSortPopular.getResources().getString(R.string.searchresulttalkfortune_button_sortbynumbersofcousultaion);
            }
        }

        if ((dirtyFlags & 0x84L) != 0) {
            // The visibility was computed under the same 0x84 mask, so it is applied only when it
            // was freshly derived.
            this.offsetFrame.setVisibility(javaLangObjectNullViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // Runs when the listener changes (0x8) or on a full refresh, and hands the current
            // listener, possibly null, to bindScrollListener.
            RecyclerBindingAdapters.bindScrollListener(this.rvList, scrollListener);
        }
        // The cache size, the divider and the click listeners are set only on a full refresh, so
        // they run once after construction unless invalidateAll is called again.
        if ((dirtyFlags & 0x80L) != 0) {

            // 뷰에 대한 디바이더 생성
            this.rvList.setItemViewCacheSize(30);

            // The divider drawable is resolved from the list's own context.
            RecyclerView recyclerView = this.rvList;
            RecyclerBindingAdapters.bindDivider(recyclerView,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.shape_divider_vertical_transparent_6dp), null);

            this.tvSortPopular.setOnClickListener(mPopularClickListener);
            this.tvAction.setOnClickListener(mActionClickListener);
            this.tvSortLatest.setOnClickListener(mLatestClickListener);
            this.tvSortRecommend.setOnClickListener(mRecommendClickListener);
        }
        // The popular button's text is updated when the search-enabled flag or the pager changes,
        // or on a full refresh.
        if ((dirtyFlags & 0xc2L) != 0) {

            // 선택 상태에 따른 텍스트 설정
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSortPopular, stringValue1);
        }
        // The three styles are reapplied together whenever the rule or the pager changes, so
        // exactly one button, or none, ends up with the selected style.
        if ((dirtyFlags & 0xc1L) != 0) {

            // 소트값에 따른 텍스트 스타일 설정
            TextAppearanceAdapters.setTextAppearance(this.tvSortPopular, poValue1);
            TextAppearanceAdapters.setTextAppearance(this.tvSortLatest, lValue1);
            TextAppearanceAdapters.setTextAppearance(this.tvSortRecommend, recoValue1);
        }
    }

    private SearchSortBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 3 matches the three LiveData slots, 0 to 2, used with updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, view, 3

                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[0]
                , (LinearLayout) bindings[10]
                , (RecyclerView) bindings[6]
                , (LinearLayout) bindings[9]
                , (RelativeLayout) bindings[8]
                , (AppBarLayout) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.offsetFrame.setTag(null);
        this.rootFrame.setTag(null);
        this.rvList.setTag(null);
        this.tvSortPopular.setTag(null);
        this.tvAction.setTag(null);
        this.tvSortLatest.setTag(null);
        this.tvSortRecommend.setTag(null);

        setRootTag(view);

        // 클릭 리스너 생성
        this.mRecommendClickListener = new ClickHandler(this, 2);
        this.mPopularClickListener = new ClickHandler(this, 3);
        this.mLatestClickListener = new ClickHandler(this, 4);
        this.mActionClickListener = new ClickHandler(this, 1);

        // Construction ends with a full refresh, so the first executeBindings pass wires the
        // listeners and sets every view.
        invalidateAll();
    }

    private static final ViewDataBinding.IncludedLayouts sBindingComponent =
            null;

    /**
     * The field starts with all bits set, so hasPendingBindings returns true even before
     * invalidateAll replaces the value with 0x80.
     */
    private long mDirtyFlags = -1L;
}
