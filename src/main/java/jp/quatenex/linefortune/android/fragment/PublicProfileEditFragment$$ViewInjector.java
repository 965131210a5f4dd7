/*
 * Binds the fragment's icon and nickname views and wires two clickable views to
 * showNicknameEditFragment and showChoiceWayOfGetImageDialog; inject runs from onCreateView and
 * reset from onDestroyView.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

// This class is not public API.
public class PublicProfileEditFragment$$ViewInjector implements butterknife.ButterKnife.Injector<PublicProfileEditFragment> {
  public void inject(Finder finder, final PublicProfileEditFragment target, Object source) {
    // findRequiredView fails when the view is missing, using the quoted text to say which field or
    // method needed it.
    target.mProfileIconView = (ImageView) finder.findRequiredView(source, 2131427850, "field 'mProfileIconView'");
    target.mNicknameView = (TextView) finder.findRequiredView(source, 2131427855, "field 'mNicknameView'");
    View view;
    view = finder.findRequiredView(source, 2131427852, "method 'showNicknameEditFragment'");
    // The debouncing listener drops clicks that follow one another too closely, so one tap opens
    // one screen or dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public final void doClick(
          View v
        ) {
          target.showNicknameEditFragment(v);
        }
      });
    view = finder.findRequiredView(source, 2131427849, "method 'showChoiceWayOfGetImageDialog'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public final void doClick(
          View v
        ) {
          target.showChoiceWayOfGetImageDialog(v);
        }
      });
  }

  /**
   * Only the view fields are cleared; the click listeners go away with the destroyed views.
   */
  public void reset(PublicProfileEditFragment target) {
    target.mProfileIconView = null;
    target.mNicknameView = null;
  }
}
