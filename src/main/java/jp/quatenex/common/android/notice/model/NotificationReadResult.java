package jp.quatenex.common.android.notice.model;

/** How the user closed a notice: shown again later, never again, or as the notice's own setting says. */
public enum NotificationReadResult {
  DEFAULT, LATER, DONT_SHOW_AGAIN
}
