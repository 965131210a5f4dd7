package jp.quatenex.common.android.billing.restore.model;

/** Receives the result of a restore. */
public interface RestoreListener {
  void onRestoreResult(RestoreResult result);
}
