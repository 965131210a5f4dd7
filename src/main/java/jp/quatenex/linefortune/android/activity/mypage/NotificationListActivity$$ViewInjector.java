/*
 * Binds the empty text field and routes item clicks of the list view to the activity's
 * onItemClick. reset clears only the field and leaves the click listener in place.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import butterknife.ButterKnife;

public class NotificationListActivity$$ViewInjector implements butterknife.ButterKnife.Injector<jp.quatenex.linefortune.android.activity.mypage.NotificationListActivity> {
  /**
   * target is final because the anonymous listener below captures it.
   */
  public void inject(ButterKnife.Finder finder, final jp.quatenex.linefortune.android.activity.mypage.NotificationListActivity target, Object source) {
    target.mEmptyTextView = (android.widget.TextView) finder.findRequiredView(source, 2131427456, "field 'mEmptyTextView'");
    ((android.widget.AdapterView<?>) finder.findRequiredView(source, 2131427457, "method 'onItemClick'")).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // All four click arguments are passed through unchanged.
          target.onItemClick(p0, p1, p2, p3);
        }
      });
  }

  public void reset(jp.quatenex.linefortune.android.activity.mypage.NotificationListActivity target) {
    target.mEmptyTextView = null;
  }
}
