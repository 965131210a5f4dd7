package jp.quatenex.common.android.notice.board;

import java.util.HashMap;
import java.util.Map;

import jp.quatenex.common.android.notice.AldaVanConfig;
import jp.quatenex.common.android.notice.board.model.BoardInfo;
import jp.quatenex.common.android.notice.util.NoticePreference;

/** The boards the app shows, and opening a board or one of its documents in the board screen. */
public final class BoardManager {
  private static final Map<String, BoardInfo> boards = new HashMap<String, BoardInfo>();

  private BoardManager() {
  }

  /** The board of that id; a board not configured yet gets the default settings. */
  public static synchronized BoardInfo getBoardInfo(String boardId) {
    BoardInfo info = boards.get(boardId);
    if (info == null) {
      info = new BoardInfo(boardId);
      boards.put(boardId, info);
    }
    return info;
  }

  /** Opens the board's document list, asking for documents newer than the last visit. */
  public static void showBoard(String boardId) {
    String key = NoticePreference.BOARD_REQUEST_TIMESTAMP + boardId;
    long timestamp = NoticePreference.loadLong(key, 0);
    NoticePreference.saveLong(key, System.currentTimeMillis());
    NoticeBoardActivityImpl.startActivityWithBoard(AldaVanConfig.getContext(), boardId, timestamp);
  }

  public static void showBoardContent(String boardId, String documentId) {
    NoticeBoardActivityImpl.startActivityWithContent(AldaVanConfig.getContext(), boardId, documentId);
  }
}
