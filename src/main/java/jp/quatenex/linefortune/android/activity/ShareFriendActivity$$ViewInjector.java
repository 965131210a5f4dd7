/*
 * Binds ShareFriendActivity's view fields by id and wires the search box and cancel button to its
 * handlers; ButterKnife.inject in onCreate reaches it, and reset nulls the fields again. Every
 * lookup is required, so a layout missing any of these ids fails at inject time.
 */
package jp.quatenex.linefortune.android.activity;

import android.view.View;

import butterknife.ButterKnife;

public class ShareFriendActivity$$ViewInjector implements butterknife.ButterKnife.Injector<jp.quatenex.linefortune.android.activity.ShareFriendActivity> {
  public ShareFriendActivity$$ViewInjector() {
  }

  public void inject(final ButterKnife.Finder finder, final jp.quatenex.linefortune.android.activity.ShareFriendActivity target, Object source) {
    View view;
    // The description string names the field, or the field and its methods, for the error raised
    // when the view is missing.
    target.mTabHost = ((android.support.v4.app.FragmentTabHost) finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'"));
    target.mActivityTitleView = ((jp.quatenex.linefortune.android.view.ActivityTitleView) finder.findRequiredView(source, jp.quatenex.linefortune.android.R.id.activity_title_view, "field 'mActivityTitleView'"));
    target.mSearchBoxWrapper = ((android.view.ViewGroup) finder.findRequiredView(source, jp.quatenex.linefortune.android.R.id.list_title_searchbox_wrapper, "field 'mSearchBoxWrapper'"));
    target.mSearchBoxIconView = ((android.widget.ImageView) finder.findRequiredView(source, jp.quatenex.linefortune.android.R.id.list_title_searchbox_icon, "field 'mSearchBoxIconView'"));
    // One view serves as the mSearchEditText field and as the source of both the click and focus
    // handlers.
    view = finder.findRequiredView(source, jp.quatenex.linefortune.android.R.id.list_title_searchbox_edittext, "field 'mSearchEditText', method 'onSearchClick', and method 'onFocusChange'");
    target.mSearchEditText = ((android.widget.EditText) view);
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onSearchClick(v);
        }
      });
    view.setOnFocusChangeListener(
      new android.view.View.OnFocusChangeListener() {
        @Override public void onFocusChange(
          android.view.View v,
          boolean hasFocus
        ) {
          target.onFocusChange(v, hasFocus);
        }
      });
    view = finder.findRequiredView(source, jp.quatenex.linefortune.android.R.id.list_title_searchbox_cancel, "field 'mCancelButton' and method 'onCancelClick'");
    target.mCancelButton = ((android.widget.TextView) view);
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onCancelClick(v);
        }
      });
  }

  /**
   * Only the fields are cleared; listeners already set on the views stay attached.
   */
  public void reset(jp.quatenex.linefortune.android.activity.ShareFriendActivity target) {
    target.mTabHost = null;
    target.mActivityTitleView = null;
    target.mSearchBoxWrapper = null;
    target.mSearchBoxIconView = null;
    target.mSearchEditText = null;
    target.mCancelButton = null;
  }
}
