package jp.quatenex.common.android.notice.model;

/** Which notice service the app belongs to: the first-party one or the third-party one. */
public enum AldaVanDomain {
  LINE, THIRD_PARTY
}
