package jp.quatenex.common.android.notice.board;

import android.content.pm.ActivityInfo;

import java.util.ArrayList;
import java.util.List;

/** Settings of the notice board: its screen, orientation, new-count cache time and the hosts whose pages get the user's cookie. */
public final class BoardConfig {
  private static Class<?> boardActivity = NoticeBoardActivity.class;
  private static int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
  private static long newCountCacheInterval = 60L * 60 * 1000;
  private static final List<String> validUserHosts = new ArrayList<String>();

  private BoardConfig() {
  }

  public static Class<?> getBoardActivity() {
    return boardActivity;
  }

  public static void setBoardActivity(Class<?> activityClass) {
    boardActivity = activityClass;
  }

  public static int getOrientation() {
    return orientation;
  }

  public static void setOrientation(int orientation) {
    BoardConfig.orientation = orientation;
  }

  public static long getNewCountCacheInterval() {
    return newCountCacheInterval;
  }

  public static void setNewCountCacheInterval(long interval) {
    newCountCacheInterval = interval;
  }

  public static List<String> getValidUserHosts() {
    return validUserHosts;
  }
}
