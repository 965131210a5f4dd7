/*
 * Abstract binding for a page built from an AppBarLayout, a CollapsingToolbarLayout, a
 * CoordinatorLayout and a Toolbar, plus a scroll view, a list, images, texts, a rating bar and a
 * fragment container. It holds three variables: two Kotlin Function0 models and an
 * ExpertDetailProfileViewModel. The constructor stores all twenty-three views as final fields so
 * callers reach them without lookups, and the three setters are abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.expert.detail.ExpertDetailProfileViewModel;

public abstract class ToolbarPageBinding extends androidx.databinding.ViewDataBinding {

  public final AppBarLayout appBarLayout;

  /**
   * A CollapsingToolbarLayout reacts to scrolling only when placed as a direct child of an
   * AppBarLayout.
   */
  public final CollapsingToolbarLayout collapsingToolbar;

  public final FrameLayout contentFrame;

  public final CoordinatorLayout coordinator;

  /**
   * A FragmentContainerView hosts fragments added by a FragmentManager rather than plain child
   * views.
   */
  public final FragmentContainerView fragmentContainer;

  public final ImageView leftImage;

  public final ImageView centerImage;

  public final ImageView rightImage;

  public final LinearLayout linearContainer;

  /**
   * A NestedScrollView reports nested scrolls to an enclosing CoordinatorLayout, which is how
   * scrolling content can drive an app bar.
   */
  public final NestedScrollView scrollView;

  public final ProgressBar progressBar;

  public final RatingBar ratingBar;

  public final ConstraintLayout constraintContainer;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final RelativeLayout relativeContainer;

  /**
   * Typed as plain View, so code that needs a particular widget has to cast it.
   */
  public final View floatingButton;

  public final View snackbarView;

  /**
   * viewModel and headerModel share the type kotlin.jvm.functions.Function0 but are separate variables, each with its own
   * setter.
   */
  protected kotlin.jvm.functions.Function0 viewModel;

  /**
   * The tab model is an ExpertDetailProfileViewModel, unlike the two kotlin.jvm.functions.Function0 models.
   */
  protected ExpertDetailProfileViewModel tabModel;

  protected kotlin.jvm.functions.Function0 headerModel;

  /**
   * Each argument is assigned to the field of the same name, in the order listed; a subclass call
   * that shifts one argument puts views in the wrong fields, and because many arguments share a
   * type, the compiler cannot catch it.
   */
  protected ToolbarPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, FrameLayout contentFrame,
      CoordinatorLayout coordinator, FragmentContainerView fragmentContainer, ImageView leftImage,
      ImageView centerImage, ImageView rightImage, LinearLayout linearContainer,
      NestedScrollView scrollView, ProgressBar progressBar, RatingBar ratingBar,
      ConstraintLayout constraintContainer, RecyclerView recyclerView, Toolbar toolbar,
      TextView titleText, TextView subtitleText, TextView firstText, TextView secondText,
      TextView thirdText, RelativeLayout relativeContainer, View floatingButton, View snackbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.contentFrame = contentFrame;
    this.coordinator = coordinator;
    this.fragmentContainer = fragmentContainer;
    this.leftImage = leftImage;
    this.centerImage = centerImage;
    this.rightImage = rightImage;
    this.linearContainer = linearContainer;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.constraintContainer = constraintContainer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.relativeContainer = relativeContainer;
    this.floatingButton = floatingButton;
    this.snackbarView = snackbarView;
  }

  /**
   * The setters are declared in a different order from the fields above; each targets its own
   * field.
   */
  public abstract void setHeaderModel(kotlin.jvm.functions.Function0 headerModel);

  public abstract void setViewModel(kotlin.jvm.functions.Function0 viewModel);

  public abstract void setTabModel(ExpertDetailProfileViewModel tabModel);
}
