/*
 * Binds the eight ImageView fields of FortuneTabMenuView to views looked up by id in the source.
 * Each of the four tab icons gets both a click handler and a touch handler. All icons share the
 * same pair: clicks go to the instance method onIconClick with the tapped view, and touches go to
 * the static onIconTouch for press feedback. The four badge views are only assigned and get no
 * listeners. reset sets every field back to null.
 */
package jp.quatenex.linefortune.android.view.top;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class FortuneTabMenuView$$ViewInjector implements butterknife.ButterKnife.Injector<jp.quatenex.linefortune.android.view.top.FortuneTabMenuView> {
  /**
   * target is final so the anonymous listeners can capture it; each installed listener keeps a
   * reference to the host view.
   */
  public void inject(ButterKnife.Finder finder, final jp.quatenex.linefortune.android.view.top.FortuneTabMenuView target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131428197, "field 'mIconImageView1', method 'onClick', and method 'onTouch'");
    target.iconImageView1 = (ImageView) view;
    // A debouncing click listener from the library, which filters out clicks that arrive in quick
    // succession before they reach onIconClick.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public final void doClick(
          android.view.View clickedView
        ) {
          // The clicked view itself is passed on, because onIconClick reads its tag for the tab
          // index and its id to recognise the fourth icon.
          target.onIconClick((android.widget.ImageView) clickedView
          );
        }
      });
    view.setOnTouchListener(
      new android.view.View.OnTouchListener() {
        @Override public final boolean onTouch(
          android.view.View touchedView,
          android.view.MotionEvent event
        ) {
          // Passes on whatever onIconTouch returns; since that is false, touch handling continues
          // and the click listener still runs.
          return FortuneTabMenuView.onIconTouch((android.widget.ImageView) touchedView
          , event
          );
        }
      });
    view = finder.findRequiredView(source, 2131428199, "field 'mIconImageView2', method 'onClick', and method 'onTouch'");
    target.iconImageView2 = (ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public final void doClick(
          android.view.View clickedView
        ) {
          target.onIconClick((android.widget.ImageView) clickedView
          );
        }
      });
    view.setOnTouchListener(
      new android.view.View.OnTouchListener() {
        @Override public final boolean onTouch(
          android.view.View touchedView,
          android.view.MotionEvent event
        ) {
          return FortuneTabMenuView.onIconTouch((android.widget.ImageView) touchedView
          , event
          );
        }
      });
    view = finder.findRequiredView(source, 2131428201, "field 'mIconImageView3', method 'onClick', and method 'onTouch'");
    target.iconImageView3 = (ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public final void doClick(
          android.view.View clickedView
        ) {
          target.onIconClick((android.widget.ImageView) clickedView
          );
        }
      });
    view.setOnTouchListener(
      new android.view.View.OnTouchListener() {
        @Override public final boolean onTouch(
          android.view.View touchedView,
          android.view.MotionEvent event
        ) {
          return FortuneTabMenuView.onIconTouch((android.widget.ImageView) touchedView
          , event
          );
        }
      });
    // This id is the one onIconClick compares against, so the fourth icon keeps its badge after a
    // tap.
    view = finder.findRequiredView(source, 2131428203, "field 'mIconImageView4', method 'onClick', and method 'onTouch'");
    target.iconImageView4 = (ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public final void doClick(
          android.view.View clickedView
        ) {
          target.onIconClick((android.widget.ImageView) clickedView
          );
        }
      });
    view.setOnTouchListener(
      new android.view.View.OnTouchListener() {
        @Override public final boolean onTouch(
          android.view.View touchedView,
          android.view.MotionEvent event
        ) {
          return FortuneTabMenuView.onIconTouch((android.widget.ImageView) touchedView
          , event
          );
        }
      });
    // The badge views get no listeners; they are shown and hidden only through FortuneTabMenuView.
    view = finder.findRequiredView(source, 2131428198, "field 'mNewIconImageView1'");
    target.newIconImageView1 = (ImageView) view;
    view = finder.findRequiredView(source, 2131428200, "field 'mNewIconImageView2'");
    target.newIconImageView2 = (ImageView) view;
    view = finder.findRequiredView(source, 2131428202, "field 'mNewIconImageView3'");
    target.newIconImageView3 = (ImageView) view;
    view = finder.findRequiredView(source, 2131428204, "field 'mNewIconImageView4'");
    target.newIconImageView4 = (ImageView) view;
  }

  /**
   * Clears all eight fields. The icon and badge arrays in FortuneTabMenuView are not touched here
   * and keep the references they took at construction.
   */
  public void reset(jp.quatenex.linefortune.android.view.top.FortuneTabMenuView target) {
    target.iconImageView1 = null;
    target.iconImageView2 = null;
    target.iconImageView3 = null;
    target.iconImageView4 = null;
    target.newIconImageView1 = null;
    target.newIconImageView2 = null;
    target.newIconImageView3 = null;
    target.newIconImageView4 = null;
  }
}
