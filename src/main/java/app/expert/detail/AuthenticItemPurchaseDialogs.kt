/*
 * Runs the purchase of an authentic item from one entry point, showProcessDialog, which fetches
 * purchase info inside a progress dialog and passes it to processAndShowResult. That method calls
 * processOrder, which checks the coin balance, asks paid items for confirmation and then sends the
 * purchase request. A non-null result opens a result screen chosen by item type. A server error
 * meaning insufficient coins turns into the coin-shortage dialog, and other server errors
 * propagate. Confirmation goes through suspendShow, which suspends until a button press or a
 * dismissal completes a deferred.
 */
package app.expert.detail

import android.app.Activity
import android.content.Context
import android.view.View
import analytics.Analytics
import analytics.AnalyticsEvent
import app.bo.ExceptionMapper
import app.coin.CoinChargeNavigator
import app.dao.AuthenticFortuneDao
import app.dao.MyDao
import app.error2.ErrorResponseException
import app.error3.OwnerInfo
import app.ext.LoadingIndicator
import app.itempurchase.ItemPurchaseDraft
import app.prefs.ZenbeviaPartnerStore
import app.util2.runOnDefault
import app.util2.runOnIo
import app.widget.CoinDialog
import app.widget.CoroutineProgressDialog
import app.widget.DialogBuilder
import app.ui.dimen.CoroutineUtility
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.Identifiable
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemType
import jp.quatenex.linefortune.android.model.remote.authentic.item.PurchaseInfo
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult
import jp.quatenex.linefortune.android.page.authentic.AuthenticHtmlItemResultActivity
import jp.quatenex.linefortune.android.page.my.purchase.CoinPurchaseActivity
import jp.quatenex.linefortune.android.page.zenbevia.result.ZenbeviaResultActivity
import kotlinx.coroutines.CompletableDeferred

object AuthenticItemPurchaseDialogs {

    private suspend fun coinBalance(): Int {
        return runOnIo { MyDao.getCoinBalance().totalCoin }
    }

    /**
     * Free drafts skip the balance lookup. For paid drafts, a price equal to the balance counts as
     * enough: a price of 300 with 300 coins returns true.
     */
    private suspend fun hasSufficientCoinToPurchase(draft: ItemPurchaseDraft): Boolean {
        if (draft.isFree) {
            return true
        }

        val totalCoin: Int = coinBalance()
        return draft.price <= totalCoin
    }

    private suspend fun processAndShowResult(
        context: Context,
        draft: ItemPurchaseDraft,
        info: PurchaseInfo?,
        dismissLoading: Boolean,
        animate: Boolean
    ) {
        try {
            val result: AuthenticItemResult? =
                processOrder(context, draft, info)

            if (result != null) {
                // Once a result exists, the partner id is stored only if the purchase body's
                // partnerProfile is Identifiable and its id is non-null.
                showResult(context, result, dismissLoading, animate)
                (draft.getPurchaseBody().partnerProfile as? Identifiable)?.id?.also { ZenbeviaPartnerStore.lastZenbeviaPartnerId = it }
            }
        } catch (e: ErrorResponseException) {
            // The local balance check can pass and the server can still reject the order for
            // insufficient coins. That case shows the coin-shortage dialog, and every other mapped
            // error type is rethrown to the caller.
            when (ExceptionMapper.toError(e).type) {
                OwnerInfo.INSUFFICIENT_COIN -> {
                    showCoinPurchaseDialog(context, info)
                }

                else -> {
                    throw e
                }
            }
        }
    }

    /**
     * Returns null when the balance is too low or the user declines, so callers treat null as
     * nothing purchased rather than as a failure.
     */
    private suspend fun processOrder(
        context: Context,
        draft: ItemPurchaseDraft,
        info: PurchaseInfo?,
    ): AuthenticItemResult? {
        // Check if user has enough coins for paid items
        if (!hasSufficientCoinToPurchase(draft)) {
            // Show coin purchase dialog if insufficient
            showCoinPurchaseDialog(context, info)
            return null
        }

        // Show confirmation dialog for purchase
        if (!showConfirmPurchaseDialog(context, draft)) {
            return null
        }

        // Process the actual purchase
        return purchaseOrder(draft)
    }

    private suspend fun purchaseOrder(draft: ItemPurchaseDraft): AuthenticItemResult {
        return runOnIo {
            // The request runs through runOnIo. The free-divine tracking in also runs only after
            // the request returns, so a request that throws records no event.
            AuthenticFortuneDao.purchaseAuthenticItemRequest(draft)
        }.also {
            trackFreeDivine(draft)
        }
    }

    private fun trackFreeDivine(draft: ItemPurchaseDraft) {
        if (draft.isFree) {
            // Free divine event
            Analytics.trackEvent(AnalyticsEvent.FREE_DIVINE)
        }
    }

    private fun configureCoinDialog(
        builder: CoinDialog.Builder,
        context: Context,
        info: PurchaseInfo?
    ): CoinDialog.Builder {
        // With null info the builder comes back unchanged, and the missing-coin and
        // minimum-package fields keep the builder's defaults.
        info?.apply {
            builder.setMissingCoinCount(missingCoin)
            builder.setMissingVisibility(View.VISIBLE)
            minPackage?.also { minPackage ->
                builder.setMinCoinVisibility(View.VISIBLE)
                builder.setMinPackageCoin(minPackage)
                // The charge callback always tracks the tap, but it navigates only when context is
                // an Activity and otherwise does nothing more.
                builder.setCallback {
                    Analytics.trackEvent(AnalyticsEvent.COINPOPUP_TAP_CHARGE)
                    (context as? Activity)?.also {
                        CoinChargeNavigator.openCharge(it, minPackage)
                    }
                }
            }
        }
        return builder
    }

    private suspend fun showCoinPurchaseDialog(context: Context, info: PurchaseInfo?) {
        // The balance is read again here rather than reused from the earlier check, so the dialog
        // shows the latest value.
        val totalCoin: Int = coinBalance()
        val dialogBuilder = CoinDialog
            .Builder()
            .setCoinAmount(totalCoin.toString())
            .setCoinVisibility(View.VISIBLE)
            .setFreeVisibility(View.VISIBLE)
            .setBonusCoin(info?.minPackage?.freeCoin)
            .let {
                configureCoinDialog(it, context, info)
            }
            .setTitle(messageId = R.string.menudetailpopup_title_confirmbuycoin)
            .setPositiveText(textId = R.string.menudetailpopup_button_buycoin)
            .setNegativeText(textId = R.string.menudetailpopup_button_cancel)
            .setNegativeAction {
                Analytics.trackEvent(AnalyticsEvent.COINPOPUP_TAP_CANCEL)
            }
            .setPositiveAction {
                Analytics.trackEvent(AnalyticsEvent.COINPOPUP_TAP_PURCHASE)
                CoinPurchaseActivity.start(context)
            }

        // This dialog is shown and not awaited, unlike the confirmation dialog. The caller returns
        // as soon as show is dispatched.
        runOnDefault {
            dialogBuilder.show(context)
        }
    }

    private suspend fun showConfirmPurchaseDialog(
        context: Context,
        draft: ItemPurchaseDraft
    ): Boolean {
        // Free drafts skip confirmation and return true, matching hasSufficientCoinToPurchase, so
        // a free item goes straight to purchaseOrder.
        if (draft.isFree) {
            return true
        }
        val totalCoin: Int = coinBalance()
        // The coin amount text is the price followed by a suffix string. A price of 500 shows as
        // "500" plus that suffix, alongside the current balance.
        val dialogBuilder = CoinDialog
            .Builder()
            .setCoinAmount(draft.price.toString() + context.getString(R.string.menudetailpopup_desc_price))
            .setCurrentCoinCount(totalCoin)
            .setBalanceVisibility(View.VISIBLE)
            .setItemName(name = draft.getDetail().itemName)
            .setDescription(messageId = R.string.menudetailpopup_desc_usecoin)
            .setPositiveText(textId = R.string.menudetailpopup_button_buy)
            .setNegativeText(textId = R.string.menudetailpopup_button_cancel)

        return dialogBuilder.suspendShow(context)
    }

    private fun showResult(
        context: Context,
        result: AuthenticItemResult,
        dismissLoading: Boolean,
        animate: Boolean
    ) {
        // Types other than HTML and NATIVE start no screen, but the loading indicator is still
        // hidden when dismissLoading is true.
        when (result.type) {
            AuthenticItemType.HTML -> {
                AuthenticHtmlItemResultActivity.startForResult(context, result)
            }

            AuthenticItemType.NATIVE -> {
                ZenbeviaResultActivity.startWithResult(context, result, animate)
            }

            else -> {}
        }
        if (dismissLoading) {
            LoadingIndicator.hide(context)
        }
    }

    private suspend fun DialogBuilder.suspendShow(context: Context): Boolean {
        // All three actions complete the same deferred, and CompletableDeferred keeps only the
        // first completion. A positive tap followed by the dismiss callback therefore still yields
        // true.
        val deferred: CompletableDeferred<Boolean> = CoroutineUtility.createChildDeferred()
        this
            .setPositiveAction { deferred.complete(true) }
            .setNegativeAction { deferred.complete(false) }
            .setDismissAction { deferred.complete(false) }

        runOnDefault {
            show(context)
        }
        // Suspends the caller until one of the dialog actions fires.
        return deferred.await()
    }

    fun showProcessDialog(
        context: Context,
        order: ItemPurchaseDraft,
        dismissLoading: Boolean = true,
        animate: Boolean = true
    ) {
        // The info fetch and the whole purchase flow run inside the progress dialog's execute
        // block. dismissLoading and animate default to true.
        CoroutineProgressDialog(context).execute {
            val info = AuthenticFortuneDao.getItemPurchaseInfo(
                order.getDetail().id,
                order.getDetail().unitId
            )
            processAndShowResult(context, order, info, dismissLoading, animate)
        }
    }
}
