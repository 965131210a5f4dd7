/*
 * Declares the views of a category filter panel and the four variables that drive it. The views
 * are four category toggle buttons, a count text, an arrow icon, three row layouts, a scroll view,
 * a filter layout and a content frame. The variables are the selected category index, a click
 * callback, a scroll listener and the sort option. A subclass passes the twelve views to the
 * constructor and implements the four setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.search.filter.SortOption;
import jp.quatenex.linefortune.android.widget.viewholder.CategoryToggleButton;

public abstract class CategoryFilterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final CategoryToggleButton categoryButtonA;
    @NonNull
    public final CategoryToggleButton categoryButtonB;
    @NonNull
    public final CategoryToggleButton categoryButtonC;
    @NonNull
    public final CategoryToggleButton categoryButtonD;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final LinearLayout firstRowLayout;
    @NonNull
    public final LinearLayout secondRowLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout thirdRowLayout;
    /**
     * The index arrives as a MutableLiveData holder rather than a plain Integer, so the value it
     * carries can change after the setter is called.
     */
    protected MutableLiveData<Integer> mCategoryIndex;
    /**
     * A raw no-argument Kotlin function; its return type is not fixed here.
     */
    protected kotlin.jvm.functions.Function0 mOnClick;
    protected NestedScrollView.OnScrollChangeListener mScrollListener;
    protected SortOption mSortOption;

    /**
     * All twelve views are passed positionally; the four LinearLayouts share a type, and so do the
     * four toggle buttons, so a swap among them still compiles.
     */
    protected CategoryFilterBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout filterLayout, FrameLayout contentFrame, ImageView arrowIcon, LinearLayout firstRowLayout, LinearLayout secondRowLayout, LinearLayout thirdRowLayout, NestedScrollView scrollView, CategoryToggleButton categoryButtonA, CategoryToggleButton categoryButtonB, CategoryToggleButton categoryButtonC, CategoryToggleButton categoryButtonD, TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.filterLayout = filterLayout;
        this.contentFrame = contentFrame;
        this.arrowIcon = arrowIcon;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.thirdRowLayout = thirdRowLayout;
        this.scrollView = scrollView;
        this.categoryButtonA = categoryButtonA;
        this.categoryButtonB = categoryButtonB;
        this.categoryButtonC = categoryButtonC;
        this.categoryButtonD = categoryButtonD;
        this.countText = countText;
    }

    public abstract void setCategoryIndex(@Nullable MutableLiveData<Integer> categoryIndex);

    public abstract void setOnClick(@Nullable kotlin.jvm.functions.Function0 onClick);

    public abstract void setScrollListener(@Nullable NestedScrollView.OnScrollChangeListener scrollListener);

    public abstract void setSortOption(@Nullable SortOption sortOption);
}
