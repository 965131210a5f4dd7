/*
 * Connects the two view fields of NicknameEditFragment to its inflated layout. inject looks up
 * each required view by resource id in source and casts it into the matching field; reset nulls
 * both. The two must be called in pairs around the view's lifetime.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;

import jp.quatenex.linefortune.android.view.ActivityTitleView;

/** Injector class for @see jp.quatenex.linefortune.android.fragment.NicknameEditFragment. */
public class NicknameEditFragment$$ViewInjector implements butterknife.ButterKnife.Injector<NicknameEditFragment> {
  public void inject(final Finder finder, final NicknameEditFragment target, Object source) {
    View view;
    // The description string names the field in the error that is raised when no view with that id
    // is present.
    view = finder.findRequiredView(source, 2131427818, "field 'mNicknameEditText'");
    target.mNicknameEditText = (EditText)view;
    view = finder.findRequiredView(source, 2131427817, "field 'mActivityTitleView'");
    target.mActivityTitleView = (ActivityTitleView)view;
  }

  public void reset(NicknameEditFragment target) {
    target.mNicknameEditText = null;
    target.mActivityTitleView = null;
  }
}
