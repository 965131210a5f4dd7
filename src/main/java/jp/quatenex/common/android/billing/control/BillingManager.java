/*
 * Runs one in-app purchase and one BillingHandler job at a time for the whole app, through a
 * singleton created on first use. purchaseStart stores the Reservation, shows a progress dialog
 * and hands off to the plugin of the reservation's PG. The plugin's work comes back through
 * onCompleteReserve and onCompleteConfirm, which end in sendSuccessResult or sendFailResult. Both
 * result paths report to the reservation's listener, notify the plugin, clear the reservation and
 * close the dialog, so later callbacks checked through isCurrentOrder ignore an order that has
 * ended.
 */
package jp.quatenex.common.android.billing.control;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import jp.quatenex.common.android.billing.BillingError;
import jp.quatenex.common.android.billing.BillingResult;
import jp.quatenex.common.android.billing.BillingShopApiHandler;
import jp.quatenex.common.android.billing.PG;
import jp.quatenex.common.android.billing.PurchaseInfo;
import jp.quatenex.common.android.billing.ReservationResult;
import jp.quatenex.common.android.billing.commons.BillingLog;
import jp.quatenex.common.android.billing.commons.LocaleFlag;
import jp.quatenex.common.android.billing.handler.BillingHandler;
import jp.quatenex.common.android.billing.handler.RestoreHandler;
import jp.quatenex.common.android.billing.language.ErrorMsgHandler;
import jp.quatenex.common.android.billing.language.Messages;
import jp.quatenex.common.android.billing.language.MessagesFactory;
import jp.quatenex.common.android.billing.log.BillingLogManager;
import jp.quatenex.common.android.billing.log.PurchaseFailInfo;
import jp.quatenex.common.android.billing.model.ConfirmInfo;
import jp.quatenex.common.android.billing.model.ConfirmResult;
import jp.quatenex.common.android.billing.model.Reservation;
import jp.quatenex.common.android.billing.restore.model.RestoreListener;
import jp.quatenex.common.android.billing.restore.model.RestoreRequest;
import jp.quatenex.common.android.billing.restore.model.RestoreResult;
import jp.quatenex.common.android.billing.util.DialogHelper;

public final class BillingManager {
  /**
   * Created by the first getInstance call and reused after that.
   */
  private static BillingManager instance = null;
  public static BillingLog log = new BillingLog("billing");

  /**
   * Localized texts. purchaseStart sets them from the purchase locale; if they are still null,
   * getErrorMsg loads them from the device locale. sendSuccessResult reads them without a null
   * check.
   */
  private Messages messages;

  /**
   * At most one handler is tracked. restoreItem refuses to start while one is set, and
   * disposeHandler clears it only for the same instance.
   */
  private BillingHandler billingHandler = null;
  /**
   * Keyed by shop id; adding an id that already exists replaces its handler.
   */
  private Map<String, BillingShopApiHandler> shopMap = new HashMap<String, BillingShopApiHandler>();

  /**
   * Purchase in progress, null when idle. onCompleteReserve fills in its order id, and
   * isCurrentOrder compares callbacks against it.
   */
  public Reservation reservation = null;

  public static BillingManager getInstance() {
    if (instance == null) {
      instance = new BillingManager();
    }
    return instance;
  }

  /**
   * Falls back to PG.DEFAULT's plugin when the given PG has none.
   */
  private BillingManagerPlugin getPlugin(PG pg) {
    BillingManagerPlugin manager = pg.getPlugin();
    if (manager == null) {
      manager = PG.DEFAULT.getPlugin();
    }

    return manager;
  }

  /**
   * No fail log is sent when the error's step is 2 or its status is 302. Otherwise the log copies
   * the purchase data, the order id, the confirm URL and every reason entry, with an empty
   * receipt. statusMsg holds the localized text because sendFailResult sets it before calling
   * here.
   */
  private void sendFailLog(Reservation reservation, BillingError error) {
    if (error.getStep() != 2 && error.status != 302) {
      PurchaseInfo p = reservation.purchaseInfo;
      PurchaseFailInfo failInfo = new PurchaseFailInfo();
      failInfo.issueTime = System.currentTimeMillis();

      failInfo.userHash = p.userHash;
      failInfo.orderId = reservation.getOrderId();
      failInfo.receipt = "";
      failInfo.productId = p.productId;
      failInfo.statusCode = error.status + "";
      failInfo.statusMsg = error.statusMessage;
      failInfo.confirmUrl = reservation.getConfirmUrl();
      failInfo.pgCode = p.pg.toString();
      for (String pckey : error.reasonMap.keySet()) {
        failInfo.addExtraData(pckey, error.reasonMap.get(pckey));
      }
      sendFailLog(failInfo);
    }
  }

  public final void addShopHandler(String shopId, BillingShopApiHandler handler) {
    shopMap.put(shopId, handler);
  }

  /**
   * Clears only when the same instance is passed, so an older handler that finishes late cannot
   * clear a newer one.
   */
  public final void disposeHandler(BillingHandler disposeHandler) {
    if (billingHandler == disposeHandler) {
      billingHandler = null;
    } else {
      log.debug("disposeHandler diff handler");
    }
  }

  /**
   * Registers the handler before executing it, so getBillingHandler already returns it while
   * execute runs.
   */
  public final void executeHandler(BillingHandler handler) {
    setBillingHandler(handler);
    handler.execute();
  }

  public final BillingHandler getBillingHandler() {
    return billingHandler;
  }

  /**
   * For status 202 or 402 the text comes from the error's reason map; with several entries, the
   * value reached last in iteration wins. If that leaves the text empty, the generic message for
   * the status is used. For example, status 402 with the single reason "Card declined" returns
   * "Card declined", while status 500 always returns the ErrorMsgHandler text.
   */
  public final String getErrorMsg(BillingError error) {
    String msg = "";

    if (messages == null) {
      messages = MessagesFactory.getMessages(LocaleFlag.getInstance(Locale.getDefault()));
    }

    if (error.status == 202 || error.status == 402) {
      for (String key : error.reasonMap.keySet()) {
        msg = error.reasonMap.get(key);
      }
    }

    if (msg.length() <= 0) {
      msg = ErrorMsgHandler.getMessage(messages, error.status);
    }
    return msg;
  }

  public final BillingShopApiHandler getShopHandler(String shopId) {
    return shopMap.get(shopId);
  }

  /**
   * Calls init on every PG that has its own plugin. Each result is only logged, and the method
   * always returns true.
   */
  public final boolean initBilling(Context appContext) {
    log.debug("BillingManager initBilling");
    // 인앱결제 SDK PG Plugin 초기화
    PG[] values = PG.values();
    for (PG pg : values) {
      BillingManagerPlugin plugin = pg.getPlugin();
      if (plugin != null) {
        boolean isInit = plugin.init(this, appContext);
        log.debug("BillingManager plugin " + pg + " init " + isInit);
      }
    }

    return true;
  }

  /**
   * orderId must not be null, because equals is called on it. The result is false when there is no
   * reservation or when the ids differ.
   */
  public final boolean isCurrentOrder(String orderId) {
    boolean result = false;
    if (reservation == null) {
      log.debug("isCurrentOrder reservation null");
    } else {
      if (orderId.equals(reservation.getOrderId()) == false) {
        log.debug("isCurrentOrder orderId diff. reserveId:" + reservation.getOrderId()
            + " paramId:" + orderId);
      } else {
        result = true;
      }
    }

    return result;
  }

  /**
   * The plugin sees the confirm result before anything is reported. A failure becomes a step-4
   * BillingError and is reported only if result.orderId is still the current order; errorCode must
   * not be null on that path.
   */
  public final void onCompleteConfirm(ConfirmInfo info, ConfirmResult result) {
    log.debug("onCompleteConfirm " + result);
    PG pg = info.pg;
    getPlugin(pg).onCompleteConfirm(info, result);

    if (result.isSucceed()) {
      sendSuccessResult(result.orderId, result.returnParam);
    } else {// Shop Error
      BillingError error =
          new BillingError(4, result.status, result.errorCode,
              result.message);
      // For this code the signed data and signature are attached as reasons, so they also reach
      // the fail log.
      if (result.errorCode.equals("12302003")) {
        error.addReason("signedData", info.signedData);
        error.addReason("signature", info.signature);
      }
      sendFailInCurrentJob(result.orderId, error);
    }
  }

  /**
   * On success the order id and confirm URL are stored before the plugin continues. On failure a
   * step-2 error goes straight to sendFailResult without an order check, and no fail log is sent
   * for step 2.
   */
  public final void onCompleteReserve(Reservation reservation, ReservationResult result) {
    log.debug("onCompleteReserve " + result);
    if (result.isSucceed()) {
      reservation.setOrderId(result.nhnOrderId);
      reservation.setConfirmUrl(result.confirmUrl);
      PG pg = reservation.purchaseInfo.pg;
      getPlugin(pg).onCompleteReserve(reservation, result);
    } else {
      sendFailResult(new BillingError(2, result.status,
          result.errorCode, result.message));
    }
  }

  /**
   * The reservation is kept; only its plugin is notified. The dialog is always closed, even when
   * nothing is in progress.
   */
  public final void onDestroyContext() {
    if (reservation != null) {
      PG pg = reservation.purchaseInfo.pg;
      getPlugin(pg).onDestroyContext();
      log.debug("BillingManager plugin " + pg + " onDestroyContext");
    }
    stopProgress();
  }

  /**
   * Messages are reset to the purchase locale before the progress text is read. Any earlier
   * reservation is replaced without a result being reported for it.
   */
  public final void purchaseStart(Activity a, Reservation reservation) {
    log.debug("purchaseStart " + reservation.purchaseInfo);
    messages = MessagesFactory.getMessages(LocaleFlag.getInstance(reservation.purchaseInfo.locale));
    this.reservation = reservation;
    startProgress(a, messages.getPurchasing());
    getPlugin(reservation.purchaseInfo.pg).onPurchaseStart(a, reservation);
  }

  /**
   * If a handler is already set, the listener at once gets a RestoreResult with a step-1, status-1
   * error, and no restore runs.
   */
  public final void restoreItem(Context context, RestoreListener listener, RestoreRequest request) {
    log.debug("restoreItem " + request);
    if (getBillingHandler() != null) {
      log.debug("restoreItem billingHandler exist");
      BillingError error = new BillingError(1, 1, "billingHandler exist");
      listener.onRestoreResult(new RestoreResult(error));
      return;
    }
    executeHandler(new RestoreHandler(context, listener, request));
  }

  /**
   * callbackId is compared with the current reservation's order id; a mismatch is dropped
   * silently.
   */
  public final void sendFailInCurrentJob(String callbackId, BillingError error) {
    log.debug(String.format("sendFailInCurrentJob orderId:%s", callbackId));
    if (isCurrentOrder(callbackId)) {
      sendFailResult(error);
    }
  }

  /**
   * Nothing is sent unless BillingLogManager has logging enabled.
   */
  public final void sendFailLog(PurchaseFailInfo info) {
    BillingLogManager logManager = BillingLogManager.getInstance();
    if (logManager.isLogging()) {
      logManager.sendFailLog(info);
    }
  }

  /**
   * With no reservation nothing happens and no listener is called. Otherwise the order is:
   * localized text, listener, plugin, then fail log.
   */
  public final void sendFailResult(BillingError error) {
    if (reservation == null) {
      log.debug("sendFailResult reservation not exist");
    } else {
      error.statusMessage = getErrorMsg(error);
      reservation.listener.onPurchaseResult(new BillingResult(false,
          reservation.purchaseInfo.returnParam, error));

      getPlugin(reservation.purchaseInfo.pg).onFailResult(error);

      sendFailLog(reservation, error);

      // Cleared only after the fail log, because sendFailLog reads the reservation.
      reservation = null;
      stopProgress();
    }
  }

  /**
   * Ignored unless orderId is the current order. The listener receives the returnParam argument,
   * not the one stored in the purchase info.
   */
  public final void sendSuccessResult(String orderId, String returnParam) {
    log.debug(String.format("sendSuccessResult orderId:%s returnParam:%s", orderId, returnParam));
    if (isCurrentOrder(orderId)) {
      BillingError error = new BillingError(0, 0);
      error.statusMessage = messages.getPurchaseSuccess();
      reservation.listener.onPurchaseResult(new BillingResult(true, returnParam, error));
      getPlugin(reservation.purchaseInfo.pg).onSuccessResult(orderId, returnParam);
      reservation = null;
      stopProgress();
    }
  }

  public final void setBillingHandler(BillingHandler billingHandler) {
    this.billingHandler = billingHandler;
  }

  public final void startProgress(Context context, String msg) {
    DialogHelper.startProgress(context, msg);
  }

  public final void stopProgress() {
    DialogHelper.stopProgress();
  }
}
