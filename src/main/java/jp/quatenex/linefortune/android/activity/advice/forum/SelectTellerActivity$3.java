/*
 * Posted from onResponse to scroll the list so that the row just above the stored teller sits at
 * the top edge.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

class SelectTellerActivity$3 implements Runnable {
  final SelectTellerActivity activity;
  final int position;
  SelectTellerActivity$3(SelectTellerActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override public void run() {
    activity.mListView.setSelectionFromTop(position - 1, 0);
  }
}
