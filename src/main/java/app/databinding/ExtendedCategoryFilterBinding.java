/*
 * Abstract binding for a wider category filter: a container, a text icon, four rows, a scroll
 * view, seven CategoryToggleButton toggles and a count text. It keeps the same apply, scroll and
 * selected-category variables as CategoryFilterBinding2, while the selection handler and the state
 * use the PelteVik and PelteVikState types. Views come in through the constructor and stay in
 * final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import peltevik.PelteVik;
import peltevik.PelteVikState;
import jp.quatenex.linefortune.android.widget.viewholder.CategoryToggleButton;
import kotlin.jvm.functions.Function0;

public abstract class ExtendedCategoryFilterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * A TextView here, where CategoryFilterBinding2 uses an ImageView for icon, so code shared
   * between the two filters cannot treat icon alike.
   */
  @NonNull
  public final TextView icon;

  @NonNull
  public final LinearLayout categoryRow1;

  @NonNull
  public final LinearLayout categoryRow2;

  @NonNull
  public final LinearLayout categoryRow3;

  @NonNull
  public final LinearLayout categoryRow4;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Seven toggles numbered 1 to 7, unlike the first-to-fourth names in the three-row filter, so
   * code that handles both must use each class's own names.
   */
  @NonNull
  public final CategoryToggleButton toggleButton1;

  @NonNull
  public final CategoryToggleButton toggleButton2;

  @NonNull
  public final CategoryToggleButton toggleButton3;

  @NonNull
  public final CategoryToggleButton toggleButton4;

  @NonNull
  public final CategoryToggleButton toggleButton5;

  @NonNull
  public final CategoryToggleButton toggleButton6;

  @NonNull
  public final CategoryToggleButton toggleButton7;

  @NonNull
  public final TextView countText;

  /**
   * The filter selection handler is typed as PelteVik, so the layout calls PelteVik
   * members.
   */
  @Bindable
  protected PelteVik mOnFilterSelected;

  @Bindable
  protected Function0 mOnApply;

  @Bindable
  protected NestedScrollView.OnScrollChangeListener mOnScrollChange;

  /**
   * Same shape as in the three-row filter: a single MutableLiveData of Integer, writable as well
   * as observable.
   */
  @Bindable
  protected androidx.lifecycle.MutableLiveData<Integer> mSelectedCategory;

  /**
   * This field is named CategoryState but is typed PelteVikState, which differs from the
   * three-row filter.
   */
  @Bindable
  protected PelteVikState mCategoryState;

  /**
   * Fifteen views, each stored as given; the parameter order follows the field order.
   */
  protected ExtendedCategoryFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, TextView icon, LinearLayout categoryRow1,
      LinearLayout categoryRow2, LinearLayout categoryRow3, LinearLayout categoryRow4,
      NestedScrollView scrollView, CategoryToggleButton toggleButton1,
      CategoryToggleButton toggleButton2, CategoryToggleButton toggleButton3,
      CategoryToggleButton toggleButton4, CategoryToggleButton toggleButton5,
      CategoryToggleButton toggleButton6, CategoryToggleButton toggleButton7, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.categoryRow1 = categoryRow1;
    this.categoryRow2 = categoryRow2;
    this.categoryRow3 = categoryRow3;
    this.categoryRow4 = categoryRow4;
    this.scrollView = scrollView;
    this.toggleButton1 = toggleButton1;
    this.toggleButton2 = toggleButton2;
    this.toggleButton3 = toggleButton3;
    this.toggleButton4 = toggleButton4;
    this.toggleButton5 = toggleButton5;
    this.toggleButton6 = toggleButton6;
    this.toggleButton7 = toggleButton7;
    this.countText = countText;
  }

  /**
   * The name differs from setOnCategoryClick in the three-row filter, so code setting the handler
   * by name must use setOnFilterSelected here.
   */
  public abstract void setOnFilterSelected(@Nullable PelteVik OnFilterSelected);

  public abstract void setOnApply(@Nullable Function0 OnApply);

  public abstract void setOnScrollChange(@Nullable NestedScrollView.OnScrollChangeListener OnScrollChange);

  public abstract void setSelectedCategory(@Nullable androidx.lifecycle.MutableLiveData<Integer> SelectedCategory);

  /**
   * Takes a PelteVikState, so a CategoryState from the three-row filter cannot be passed in.
   */
  public abstract void setCategoryState(@Nullable PelteVikState CategoryState);
}
