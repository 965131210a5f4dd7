package jp.quatenex.common.android.notice.notification.control;

import jp.quatenex.common.android.notice.api.AldaVanGetter;
import jp.quatenex.common.android.notice.commons.NameValuePairList;

/** Gets the unified notice answer (notices, board new count and app information) of one board. */
public class UnifiedDataGetter<T> extends AldaVanGetter<T> {
  private String boardId;

  public void setParams(String boardId) {
    this.boardId = boardId;
  }

  @Override
  protected void makeParams(NameValuePairList params) {
    super.makeParams(params);
    if (boardId != null) {
      setBoardNewTermParam(params, boardId);
      setBoardTimeStampParam(params, boardId);
    }
  }
}
