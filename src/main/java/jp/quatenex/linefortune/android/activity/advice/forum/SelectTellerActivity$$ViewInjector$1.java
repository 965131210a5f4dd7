/*
 * Forwards item clicks on the teller list to SelectTellerActivity.onItemClick with the same
 * arguments, for the activity passed in at construction.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;
import android.widget.AdapterView;

final class SelectTellerActivity$$ViewInjector$1 implements AdapterView.OnItemClickListener {
  final SelectTellerActivity target;
  SelectTellerActivity$$ViewInjector$1(SelectTellerActivity target) {
    this.target = target;
  }

  @Override public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    target.onItemClick(parent, view, position, id);
  }
}
