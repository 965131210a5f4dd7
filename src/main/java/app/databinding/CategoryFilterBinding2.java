/*
 * Abstract binding for a category filter layout that holds the filter's views: a container, an
 * icon image, three rows, a scroll view, four CategoryToggleButton toggles and a count text. Its
 * five bindable variables carry a click handler typed CategoryFilter, a no-argument apply
 * callback, a scroll listener, the selected category as MutableLiveData of Integer, and a
 * CategoryState. The constructor receives the views already resolved and keeps them in final
 * public fields, so callers reach them without lookups.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.filter.CategoryFilter;
import ui.filter.CategoryState;
import jp.quatenex.linefortune.android.widget.viewholder.CategoryToggleButton;
import kotlin.jvm.functions.Function0;

public abstract class CategoryFilterBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout categoryRow1;

  @NonNull
  public final LinearLayout categoryRow2;

  @NonNull
  public final LinearLayout categoryRow3;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The four toggles are named by position, first to fourth, rather than indexed, so code that
   * walks them must name each one.
   */
  @NonNull
  public final CategoryToggleButton toggleFirst;

  @NonNull
  public final CategoryToggleButton toggleSecond;

  @NonNull
  public final CategoryToggleButton toggleThird;

  @NonNull
  public final CategoryToggleButton toggleFourth;

  @NonNull
  public final TextView countText;

  @Bindable
  protected CategoryFilter mOnCategoryClick;

  /**
   * Raw Function0: it takes no arguments, and its return type is unchecked.
   */
  @Bindable
  protected Function0 mOnApply;

  @Bindable
  protected NestedScrollView.OnScrollChangeListener mOnScrollChange;

  /**
   * Being MutableLiveData, the value can be written as well as observed. The Integer box means it
   * may hold null.
   */
  @Bindable
  protected androidx.lifecycle.MutableLiveData<Integer> mSelectedCategory;

  @Bindable
  protected CategoryState mCategoryState;

  /**
   * The NonNull annotations are not enforced here; each view is stored exactly as given.
   */
  protected CategoryFilterBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView icon, LinearLayout categoryRow1, LinearLayout categoryRow2,
      LinearLayout categoryRow3, NestedScrollView scrollView, CategoryToggleButton toggleFirst,
      CategoryToggleButton toggleSecond, CategoryToggleButton toggleThird,
      CategoryToggleButton toggleFourth, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.categoryRow1 = categoryRow1;
    this.categoryRow2 = categoryRow2;
    this.categoryRow3 = categoryRow3;
    this.scrollView = scrollView;
    this.toggleFirst = toggleFirst;
    this.toggleSecond = toggleSecond;
    this.toggleThird = toggleThird;
    this.toggleFourth = toggleFourth;
    this.countText = countText;
  }

  public abstract void setOnCategoryClick(@Nullable CategoryFilter OnCategoryClick);

  public abstract void setOnApply(@Nullable Function0 OnApply);

  public abstract void setOnScrollChange(@Nullable NestedScrollView.OnScrollChangeListener OnScrollChange);

  /**
   * The annotation allows null, so the binding may hold no LiveData at all.
   */
  public abstract void setSelectedCategory(@Nullable androidx.lifecycle.MutableLiveData<Integer> SelectedCategory);

  public abstract void setCategoryState(@Nullable CategoryState CategoryState);
}
