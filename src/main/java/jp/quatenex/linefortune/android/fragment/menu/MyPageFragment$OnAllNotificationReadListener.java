/*
 * Optional host-activity callback fired when MyPageFragment finds no new board items and no unread
 * count.
 */
package jp.quatenex.linefortune.android.fragment.menu;

public interface MyPageFragment$OnAllNotificationReadListener {
  void onAllNotificationRead();
}
