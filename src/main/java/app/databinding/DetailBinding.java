/*
 * Declares the abstract binding for the search screen. It holds a root frame and content area, a
 * text input with an icon and an action view, a search bar, a progress bar, a container, and two
 * nested bindings for header and footer content. Its bindable inputs are a SearchViewModel and a
 * no-argument back-click function. Unlike most bindings here, both inputs can be read back through
 * getters as well as set.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.search.SearchViewModel;
import kotlin.jvm.functions.Function0;

/**
 * Base binding of activity_search: the keyword input bar over the keyword and result panels.
 */
public abstract class DetailBinding extends ViewDataBinding {
  @NonNull public final FrameLayout frame;
  @NonNull public final ConstraintLayout content;
  @NonNull public final EditText input;
  @NonNull public final FrameLayout wrapper;
  @NonNull public final ImageView icon;
  @NonNull public final ImageView actionView;
  /**
   * Typed as plain View, so callers must cast it before using any subclass API.
   */
  @NonNull public final View layoutSearch;
  @NonNull public final LinearLayout container;
  /**
   * Bindings of nested layouts, exposed so their own views and variables can be reached through
   * this binding.
   */
  @NonNull public final RecyclerTextBinding headerBinding;
  @NonNull public final TabPagerBinding2 footerBinding;
  @NonNull public final ProgressBar progress;
  @NonNull public final RelativeLayout searchBar;

  /**
   * The m prefix matches the getter pair below; the field stays null until a value is stored.
   */
  @Bindable protected SearchViewModel mViewModel;
  /**
   * A raw Function0, a no-argument Kotlin function whose return type is not checked at compile
   * time.
   */
  @Bindable protected Function0 mOnBackClick;

  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ConstraintLayout content, EditText input, FrameLayout wrapper, ImageView icon,
      ImageView actionView, View layoutSearch, LinearLayout container,
      RecyclerTextBinding headerBinding, TabPagerBinding2 footerBinding, ProgressBar progress,
      RelativeLayout searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.content = content;
    this.input = input;
    this.wrapper = wrapper;
    this.icon = icon;
    this.actionView = actionView;
    this.layoutSearch = layoutSearch;
    this.container = container;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.progress = progress;
    this.searchBar = searchBar;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOnBackClick(@Nullable Function0 onBackClick);

  @Nullable
  public Function0 getOnBackClick() {
    return mOnBackClick;
  }
}
