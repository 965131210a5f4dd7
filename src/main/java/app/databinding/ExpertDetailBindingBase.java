/*
 * Abstract binding for an expert detail screen with a collapsing app bar, a toolbar, header and
 * avatar images, two floating action buttons, a rating bar and several texts. It holds three
 * variables (the view model, a click handler and an app bar offset listener) set through abstract
 * setters; the view model alone also has a getter.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import selriro.AuthenticSelriRoViewModel;
import kotlin.jvm.functions.Function0;

public abstract class ExpertDetailBindingBase extends androidx.databinding.ViewDataBinding {
  protected AuthenticSelriRoViewModel item;

  /**
   * Raw Function0, whose invoke returns Object; it is stored here for a concrete binding to wire
   * up.
   */
  protected Function0 clickHandler;

  /**
   * Kept so that a concrete binding can register it on appBar, which reports the vertical offset
   * as the bar collapses.
   */
  protected AppBarLayout.OnOffsetChangedListener offsetListener;

  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final FrameLayout frame;

  public final CoordinatorLayout coordinator;

  public final RelativeLayout header;

  public final FloatingActionButton fabPrimary;

  public final FloatingActionButton fabSecondary;

  public final ImageView headerImage;

  public final ImageView avatarImage;

  public final LinearLayout container;

  public final RelativeLayout footer;

  public final ProgressBar progress;

  public final RatingBar ratingBar;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView ratingText;

  /**
   * The concrete binding passes every view in this fixed order. Swapping two parameters of the
   * same type, such as the two FloatingActionButtons or two of the three TextViews, would still
   * compile but would bind the wrong views.
   */
  protected ExpertDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, FrameLayout frame,
      CoordinatorLayout coordinator, RelativeLayout header, FloatingActionButton fabPrimary,
      FloatingActionButton fabSecondary, ImageView headerImage, ImageView avatarImage,
      LinearLayout container, RelativeLayout footer, ProgressBar progress, RatingBar ratingBar,
      Toolbar toolbar, TextView titleText, TextView subtitleText, TextView ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.frame = frame;
    this.coordinator = coordinator;
    this.header = header;
    this.fabPrimary = fabPrimary;
    this.fabSecondary = fabSecondary;
    this.headerImage = headerImage;
    this.avatarImage = avatarImage;
    this.container = container;
    this.footer = footer;
    this.progress = progress;
    this.ratingBar = ratingBar;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.ratingText = ratingText;
  }

  public abstract void setItem(AuthenticSelriRoViewModel item);

  /**
   * Returns what a subclass last stored in item, or null before any value is stored.
   */
  public AuthenticSelriRoViewModel getItem() {
    return item;
  }

  public abstract void setClickHandler(Function0 clickHandler);

  public abstract void setOffsetListener(AppBarLayout.OnOffsetChangedListener offsetListener);
}
