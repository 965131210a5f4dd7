/*
 * Posted from onResponse to hide the sort bar when there are no sort keys.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;

class SelectTellerActivity$4 implements Runnable {
  final SelectTellerActivity activity;
  SelectTellerActivity$4(SelectTellerActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.mSortKeyContainer.setVisibility(View.GONE);
  }
}
