package jp.quatenex.common.android.notice;

import jp.quatenex.common.android.notice.api.AldaVanGetter;
import jp.quatenex.common.android.notice.api.ApiHelper;
import jp.quatenex.common.android.notice.board.BoardManager;
import jp.quatenex.common.android.notice.board.model.BoardNewCount;
import jp.quatenex.common.android.notice.commons.CustomAsyncTask;
import jp.quatenex.common.android.notice.handler.BoardNewCountParser;
import jp.quatenex.common.android.notice.handler.NoticeJsonHandler;
import jp.quatenex.common.android.notice.model.NoticeApiResultPack;
import jp.quatenex.common.android.notice.model.NoticeCallbackResult;
import jp.quatenex.common.android.notice.model.NoticeException;
import jp.quatenex.common.android.notice.model.NoticeOption;
import jp.quatenex.common.android.notice.model.NotificationReadResult;
import jp.quatenex.common.android.notice.notification.NotificationManager;
import jp.quatenex.common.android.notice.notification.model.UnifiedNotices;
import jp.quatenex.common.android.notice.util.NoticePreference;

/** The app's entry to the notice SDK: notices, read marks, the notice board and its new count. */
public final class AldaVan {
  private AldaVan() {
  }

  /** Gets the notices and opens the notice screen for them; the callback (if any) gets them too. */
  public static void showNotices(boolean forceGetFromNetwork, NoticeOption option, AldaVanCallback<UnifiedNotices> callback) {
    NotificationManager.executeNotices(true, forceGetFromNetwork, option, callback);
  }

  /** Gets the notices for the callback only. */
  public static void getNotices(boolean forceGetFromNetwork, NoticeOption option, AldaVanCallback<UnifiedNotices> callback) {
    NotificationManager.executeNotices(false, forceGetFromNetwork, option, callback);
  }

  /** Records that the user read the notice; it shows again only as its repeat setting says. */
  public static void onReadNotification(long notificationId) {
    NotificationManager.notifyReadNotification(notificationId, NotificationReadResult.DEFAULT);
  }

  public static void showBoard(String boardId) {
    BoardManager.showBoard(boardId);
  }

  /** The board's new-document count: the stored one while fresh, else the server's (the stored one if the server fails). */
  public static void getBoardNewCount(String boardId, AldaVanCallback<BoardNewCount> callback) {
    new BoardNewCountTask(boardId, callback).executeParallel();
  }

  private static final class BoardNewCountTask extends CustomAsyncTask<Void, Void, NoticeCallbackResult<BoardNewCount>> {
    private final String boardId;
    private final AldaVanCallback<BoardNewCount> callback;

    BoardNewCountTask(String boardId, AldaVanCallback<BoardNewCount> callback) {
      this.boardId = boardId;
      this.callback = callback;
    }

    @Override
    protected NoticeCallbackResult<BoardNewCount> doInBackground(Void... params) {
      try {
        AldaVanConfig.getContext();
      } catch (Exception e) {
        return new NoticeCallbackResult<BoardNewCount>(new NoticeException(NoticeException.Type.ILLEGAL_PARAMETER, "context is null"));
      }
      BoardNewCount cached = NoticePreference.getValidPrefNewCount(boardId, true);
      if (cached != null) {
        return new NoticeCallbackResult<BoardNewCount>(cached);
      }
      AldaVanGetter<BoardNewCount> getter = new AldaVanGetter<BoardNewCount>();
      getter.setJsonHandler(new NoticeJsonHandler<BoardNewCount>(new BoardNewCountParser()));
      NoticeApiResultPack<BoardNewCount> pack = getter.getData(ApiHelper.getBoardCountUrl(boardId));
      if (!pack.isFail()) {
        NoticePreference.updateBoardNewCount(boardId, pack.getData());
        return new NoticeCallbackResult<BoardNewCount>(pack.getData());
      }
      BoardNewCount stored = NoticePreference.getValidPrefNewCount(boardId, false);
      return stored != null ? new NoticeCallbackResult<BoardNewCount>(stored) : new NoticeCallbackResult<BoardNewCount>(pack.getError());
    }

    @Override
    protected void onPostExecute(NoticeCallbackResult<BoardNewCount> result) {
      if (callback != null) {
        callback.onResult(result.isSuccess(), result);
      }
    }
  }
}
