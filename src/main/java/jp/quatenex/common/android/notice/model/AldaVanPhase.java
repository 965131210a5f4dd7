package jp.quatenex.common.android.notice.model;

/** The notice servers' phase. */
public enum AldaVanPhase {
  REAL, BETA, ALPHA, SANDBOX
}
