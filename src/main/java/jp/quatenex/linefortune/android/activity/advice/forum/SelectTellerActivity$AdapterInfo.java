/*
 * Holds one sort key's list adapter and session together with its saved scroll state. That state
 * is the first visible row and that row's top offset in pixels, written in onSortClick and
 * restored with setSelectionFromTop.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import jp.quatenex.linefortune.android.adapter.SelectTellerListAdapter;
import jp.quatenex.linefortune.client.session.PageableSession;

class SelectTellerActivity$AdapterInfo {
  SelectTellerListAdapter adapter;
  PageableSession session;
  int position;
  int offset;

  public SelectTellerActivity$AdapterInfo() {
  }

  public SelectTellerActivity$AdapterInfo(SelectTellerListAdapter adapter, PageableSession session) {
    this.adapter = adapter;
    this.session = session;
    this.position = 0;
    this.offset = 0;
  }
}
