/*
 * Base class for per-PG payment plugins driven by BillingManager. init stores the manager and
 * application context; onPurchaseStart and onCompleteReserve must be implemented, and the other
 * callbacks do nothing unless overridden.
 */
package jp.quatenex.common.android.billing.control;

import android.app.Activity;
import android.content.Context;

import jp.quatenex.common.android.billing.BillingError;
import jp.quatenex.common.android.billing.ReservationResult;
import jp.quatenex.common.android.billing.model.ConfirmInfo;
import jp.quatenex.common.android.billing.model.ConfirmResult;
import jp.quatenex.common.android.billing.model.Reservation;
import jp.quatenex.common.android.billing.restore.RestoreAction;

public abstract class BillingManagerPlugin {
  protected Context mContext;
  public BillingManager mManager;

  public Context getContext() {
    return mContext;
  }

  public RestoreAction getRestoreAction() {
    return null;
  }

  public boolean init(BillingManager manager, Context appContext) {
    mManager = manager;
    mContext = appContext;

    // 기본은 성공.
    return true;
  }

  public void onCompleteConfirm(ConfirmInfo info, ConfirmResult result) {

  }

  public abstract void onCompleteReserve(Reservation reservation, ReservationResult result);

  public void onDestroyContext() {

  }

  /**
   * BillingManager calls this after the listener has the failure and before the reservation is
   * cleared.
   */
  public void onFailResult(BillingError error) {}

  public abstract void onPurchaseStart(Activity a, Reservation reservation);

  public void onSuccessResult(String orderId, String returnParam) {}
}
