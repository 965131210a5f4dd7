/*
 * Binds MyPageFragment's view fields and listeners from an inflated layout and later unbinds the
 * fields. inject looks each view up by id through the ButterKnife finder, casts it to the field's
 * type and stores it, then attaches the numbered listener classes so clicks reach onClickMenu or
 * onNoticeMenuClick and touches reach onTouch. reset is its counterpart, reached from
 * MyPageFragment.onDestroyView through ButterKnife.reset; it clears fields only and leaves the
 * listeners on the views.
 */
package jp.quatenex.linefortune.android.fragment.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.view.RoundImageView;
import jp.quatenex.linefortune.android.view.ScrollStateScrollView;

public class MyPageFragment$$ViewInjector implements butterknife.ButterKnife.Injector<MyPageFragment> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source, so every
   * id here must exist in the layout MyPageFragment inflates, and each cast must match the class
   * of the view found there.
   */
  public void inject(ButterKnife.Finder finder, final MyPageFragment target, Object source) {
    target.mRootView = (ScrollStateScrollView) finder.findRequiredView(source, 2131427357, "field 'mRootView'");
    target.mCoinCountView = (TextView) finder.findRequiredView(source, 2131427802, "field 'mCoinCountView'");
    // One local is reused for each view that needs a listener, whether or not it also fills a
    // field.
    View view;
    view = finder.findRequiredView(source, 2131427795, "field 'mUserIconView' and method 'onClickMenu'");
    target.mUserIconView = (RoundImageView) view;
    // Each listener is a separate instance holding the same target, so every bound view calls back
    // into this one fragment.
    view.setOnClickListener(new MyPageFragment$$ViewInjector$1(target));
    view = finder.findRequiredView(source, 2131427797, "field 'mUserNameView' and method 'onClickMenu'");
    target.mUserNameView = (TextView) view;
    view.setOnClickListener(new MyPageFragment$$ViewInjector$2(target));
    target.mUserIconContainer = (ViewGroup) finder.findRequiredView(source, 2131427794, "field 'mUserIconContainer'");
    target.mNoticeNewIconView = (ImageView) finder.findRequiredView(source, 2131427810, "field 'mNoticeNewIconView'");
    target.mForumNotificationCountView = (TextView) finder.findRequiredView(source, 2131427806, "field 'mForumNotificationCountView'");
    target.mScrollRootView = (ViewGroup) finder.findRequiredView(source, 2131427793, "field 'mScrollRootView'");
    target.mHeaderContainer = (ViewGroup) finder.findRequiredView(source, 2131427796, "field 'mHeaderContainer'");
    target.mAttachContainer = (ViewGroup) finder.findRequiredView(source, 2131427816, "field 'mAttachContainer'");
    view = finder.findRequiredView(source, 2131427805, "method 'onClickMenu'");
    view.setOnClickListener(new MyPageFragment$$ViewInjector$3(target));
    view = finder.findRequiredView(source, 2131427808, "method 'onClickMenu'");
    view.setOnClickListener(new MyPageFragment$$ViewInjector$4(target));
    view = finder.findRequiredView(source, 2131427804, "method 'onClickMenu'");
    view.setOnClickListener(new MyPageFragment$$ViewInjector$5(target));
    // These three views get both a click and a touch listener; because onTouch returns false, the
    // touch listener only dims the view and the click is still delivered.
    view = finder.findRequiredView(source, 2131427798, "method 'onClickMenu' and method 'onTouch'");
    view.setOnClickListener(new MyPageFragment$$ViewInjector$6(target));
    view.setOnTouchListener(new MyPageFragment$$ViewInjector$7(target));
    view = finder.findRequiredView(source, 2131427799, "method 'onClickMenu' and method 'onTouch'");
    view.setOnClickListener(new MyPageFragment$$ViewInjector$8(target));
    view.setOnTouchListener(new MyPageFragment$$ViewInjector$9(target));
    view = finder.findRequiredView(source, 2131427800, "method 'onClickMenu' and method 'onTouch'");
    view.setOnClickListener(new MyPageFragment$$ViewInjector$10(target));
    view.setOnTouchListener(new MyPageFragment$$ViewInjector$11(target));
    view = finder.findRequiredView(source, 2131427801, "method 'onClickMenu'");
    view.setOnClickListener(new MyPageFragment$$ViewInjector$12(target));
    view = finder.findRequiredView(source, 2131427813, "method 'onClickMenu'");
    view.setOnClickListener(new MyPageFragment$$ViewInjector$13(target));
    view = finder.findRequiredView(source, 2131427814, "method 'onClickMenu'");
    view.setOnClickListener(new MyPageFragment$$ViewInjector$14(target));
    view = finder.findRequiredView(source, 2131427815, "method 'onClickMenu'");
    view.setOnClickListener(new MyPageFragment$$ViewInjector$15(target));
    view = finder.findRequiredView(source, 2131427812, "method 'onClickMenu'");
    view.setOnClickListener(new MyPageFragment$$ViewInjector$16(target));
    // The only view routed to onNoticeMenuClick rather than onClickMenu.
    view = finder.findRequiredView(source, 2131427809, "method 'onNoticeMenuClick'");
    view.setOnClickListener(new MyPageFragment$$ViewInjector$17(target));
  }

  /**
   * Nulls exactly the ten fields inject assigned; views bound only for listeners have no field to
   * clear. Fragment code that reads these fields after reset must test for null, as
   * MyPageFragment$1 and onResult do.
   */
  public void reset(MyPageFragment target) {
    target.mRootView = null;
    target.mCoinCountView = null;
    target.mUserIconView = null;
    target.mUserNameView = null;
    target.mUserIconContainer = null;
    target.mNoticeNewIconView = null;
    target.mForumNotificationCountView = null;
    target.mScrollRootView = null;
    target.mHeaderContainer = null;
    target.mAttachContainer = null;
  }
}
