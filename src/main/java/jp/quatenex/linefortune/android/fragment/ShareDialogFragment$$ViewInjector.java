/*
 * Attaches click listeners to four required views, found in a source by numeric id. Three of them
 * route to onShareClick and the fourth to OnCancelButtonClick.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class ShareDialogFragment$$ViewInjector implements butterknife.ButterKnife.Injector<ShareDialogFragment> {
  /**
   * findRequiredView fails when a view is absent, so the source must already hold all four views,
   * as the inflated dialog content does.
   */
  public void inject(Finder finder, final ShareDialogFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427870, "method 'onShareClick'");
    view.setOnClickListener(new ShareDialogFragment$$ViewInjector$1(target));
    view = finder.findRequiredView(source, 2131427871, "method 'onShareClick'");
    view.setOnClickListener(new ShareDialogFragment$$ViewInjector$2(target));
    view = finder.findRequiredView(source, 2131427872, "method 'onShareClick'");
    view.setOnClickListener(new ShareDialogFragment$$ViewInjector$3(target));
    view = finder.findRequiredView(source, 2131427873, "method 'OnCancelButtonClick'");
    view.setOnClickListener(new ShareDialogFragment$$ViewInjector$4(target));
  }

  /**
   * inject stores no view references on the target, so there is nothing here to clear.
   */
  public void reset(ShareDialogFragment target) {
  }
}
