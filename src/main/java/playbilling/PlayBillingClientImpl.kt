/*
 * Wraps the Google Play BillingClient so callers can connect, launch a purchase, and have each
 * resulting purchase confirmed with a backend server before it is consumed or acknowledged.
 * BillingManager owns the connection, and Play purchase updates arrive through onPurchasesUpdated.
 * After a fresh successful connection, setup and maybeConnectToPlayBillingServiceIfNeeded also
 * query all existing in-app and subscription purchases, and every such batch runs through
 * processPurchases and then processPurchasedPurchase. Server confirmation runs in
 * confirmPurchaseInternal through BillingGateway, with consumeOrAck passed as its follow-up, so
 * confirmed purchases are consumed or acknowledged only after the server reports success. Outcomes
 * reach the caller as BillingEvent values through toss, which needs the listener stored by setup,
 * and BillingFlags switches can force confirm, consume or launch failures.
 */
package playbilling

import android.app.Activity
import android.app.Application
import android.content.Intent
import billing.AppInfo
import billingapi.BillingEvent
import billingapi.BillingFlags
import billingapi.ErrorType
import billingapi.EventType
import billingapi.PlayBillingClient
import billingapi.ServerType
import billingapi.SetupResult
import app.billing3.DeveloperPayload
import app.billing3.ProfileId
import app.billing3.PurchaseInfo2
import app.billing.BillingGateway
import app.billing2.BillingErrorReporter
import app.billing2.BillingManager
import app.billing.ServerEnv
import billingparams.ConfirmParams
import app.util.BillingLogger
import app.util.ErrorCategory
import billingutil.getLocalizedString
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale

/**
 * externalScope defaults to a Default-dispatcher scope with a SupervisorJob, so one failing
 * coroutine does not cancel its siblings; every coroutine this class starts is launched in that
 * scope.
 */
class PlayBillingClientImpl(
    private val application: Application,
    isTestMode: Boolean,
    serverType: ServerType,
    enableLogging: Boolean,
    debugLogTag: String,
    externalScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
) : PlayBillingClient {
    /**
     * Kotlin runs initializers and init blocks in declaration order, so logging and AppInfo are
     * configured before BillingManager and BillingGateway below are created. An empty debugLogTag
     * keeps the logger's current tag.
     */
    init {
        BillingLogger.setEnabled(enableLogging)
        if (debugLogTag.isNotEmpty()) BillingLogger.setTag(debugLogTag)
        AppInfo.init(application)
    }

    /**
     * The listener handed to BillingManager forwards every Play purchase update to
     * onPurchasesUpdated.
     */
    private val purchasesListener =
        PurchasesUpdatedListener { billingResult, purchases -> onPurchasesUpdated(billingResult, purchases) }
    private val billingConnectManager =
        BillingManager(application, purchasesListener)
    /**
     * Exposed publicly; this one client is used for querying, launching, consuming and
     * acknowledging.
     */
    val billingClient: BillingClient = billingConnectManager.billingClient
    /**
     * The confirmation server URL is chosen once, from the test mode and server type, when the
     * instance is built.
     */
    private val repository = BillingGateway(ServerEnv.urlFor(isTestMode, serverType))
    private val errorReporter = BillingErrorReporter(repository, isTestMode)
    private val scope: CoroutineScope = externalScope
    /**
     * Null until setup stores the caller's listener; while it is null, toss discards events.
     */
    private var purchaseListener: ((BillingEvent) -> Unit)? = null
    private var locale: Locale? = null

    private fun getLocalizedString(resId: Int): String {
        return getLocalizedString(application, resId, locale)
    }

    private fun isBillingResultOk(billingResult: BillingResult): Boolean {
        return billingResult.responseCode == BillingResponseCode.OK
    }

    /**
     * The listener is captured when toss is called and run in a new coroutine on the main
     * dispatcher, so it runs on the main thread after toss has returned.
     */
    private fun toss(event: BillingEvent) {
        purchaseListener?.let { listener ->
            scope.launch(Dispatchers.Main) {
                listener(event)
            }
        }
    }


    /**
     * Process purchases. Ack or consume them based on the type of purchase.
     *
     * @param purchases purchase list
     */
    private fun processPurchases(purchases: Set<Purchase>?): Job {
        // Runs on the IO dispatcher and returns the Job at once; no caller in this class joins it.
        // A null set yields a job that does nothing.
        return scope.launch(Dispatchers.IO) {
            if (purchases != null) {
                for (purchase in purchases) {
                    BillingLogger.info("Process purchase: " + purchase)
                    val profileId = ProfileId.parse(purchase.accountIdentifiers?.obfuscatedAccountId)
                    when (purchase.purchaseState) {
                        // Unspecified and pending purchases are only reported, never confirmed,
                        // consumed or acknowledged here, and each event carries the whole batch
                        // rather than just this purchase.
                        Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                            toss(
                                BillingEvent(
                                    EventType.PURCHASE_CONFIRM,
                                    ErrorType.UNSPECIFIED,
                                    getLocalizedString(ErrorCategory.purchaseStateMessage),
                                    "state of this purchase(" + purchase.products + " is unspecified",
                                    purchase.orderId,
                                    purchase.products,
                                    profileId.userData,
                                    null,
                                    purchases.toList()
                                )
                            )
                        }

                        Purchase.PurchaseState.PENDING -> {
                            toss(
                                BillingEvent(
                                    EventType.PURCHASE_CONFIRM,
                                    ErrorType.PENDING,
                                    getLocalizedString(ErrorCategory.purchaseStateMessage),
                                    "this purchase(" + purchase.products + ") has been pending",
                                    purchase.orderId,
                                    purchase.products,
                                    profileId.userData,
                                    null,
                                    purchases.toList()
                                )
                            )
                        }

                        // Only purchased items go on to confirmation, consumption or
                        // acknowledgement.
                        Purchase.PurchaseState.PURCHASED -> processPurchasedPurchase(purchase, profileId)
                    }
                }
            }
        }
    }

    /**
     * Confirms, consumes or acknowledges a purchase in the purchased state.
     */
    private fun processPurchasedPurchase(purchase: Purchase, profileId: ProfileId) {
        // Neither a developer payload nor an order id is attached to the purchase
        val isWithoutOrder = purchase.developerPayload.isEmpty() && profileId.orderId.isNullOrEmpty()
        // Without an order, the acknowledged flag is read straight from the purchase JSON,
        // defaulting to false when the key is absent; otherwise the library's isAcknowledged is
        // used.
        val acknowledged = if (isWithoutOrder) {
            JSONObject(purchase.originalJson).optBoolean("acknowledged", false)
        } else {
            purchase.isAcknowledged
        }
        // Branches are tried in order, so a non-empty developer payload takes precedence over the
        // acknowledged state, the missing-order case and the test switch.
        if (purchase.developerPayload.isNotEmpty()) {
            // do migration
            val developerPayload = DeveloperPayload.parse(purchase.developerPayload)
            // An unparsable payload is logged and reported, and the purchase is left untouched.
            if (null == developerPayload) {
                BillingLogger.error("Developer payload parsing failed! " + purchase.developerPayload)
                errorReporter.reportDeveloperPayloadError(purchase)
                return
            }
            // A non-consumable purchase that is already acknowledged needs nothing more. Otherwise
            // it is confirmed using the payload's own product type, order id and version, with
            // empty user data, and consumed or acknowledged only after confirmation succeeds.
            if (developerPayload.consumable || !purchase.isAcknowledged) {
                BillingLogger.info("Migrate developerPayload: " + purchase.developerPayload)
                confirmPurchaseInternal(
                    developerPayload.productType,
                    developerPayload.orderId,
                    purchase,
                    "",
                    developerPayload.iabVersion
                ) {
                    consumeOrAck(
                        developerPayload.orderId,
                        developerPayload.consumable,
                        purchase
                    )
                }
            }
        } else if (acknowledged) {
            // Acknowledged purchases skip the server: consumable ones are consumed so they can be
            // bought again, and non-consumable ones are left alone.
            if (profileId.isConsumable) {
                consumeOrAck(profileId.orderId, true, purchase)
            }
        } else if (isWithoutOrder) {
            // Reached only for an unacknowledged purchase with neither a payload nor an order id,
            // so there is no order to confirm against.
            toss(
                BillingEvent(
                    EventType.PURCHASE_CONFIRM,
                    ErrorType.NO_ORDER_ID,
                    debugMessage = "A purchase is invalid or made outside the app",
                    purchases = listOf(purchase)
                )
            )
        } else if (BillingFlags.isConfirmFail()) {
            // * Test
            BillingLogger.verbose("confirmFail")
            // Test switch that reports a confirm failure without contacting the server or
            // consuming.
            toss(
                BillingEvent(
                    EventType.PURCHASE_CONFIRM,
                    ErrorType.FAILURE,
                    purchaseOrderId = purchase.orderId,
                    products = purchase.products,
                    userData = profileId.userData
                )
            )
        } else {
            // Example: empty payload, order id present, unacknowledged, switch off. The purchase
            // is confirmed with version "4" and the profile's user data, then consumed if the
            // profile marks it consumable, otherwise acknowledged.
            val orderId = profileId.orderId
            if (orderId != null) {
                confirmPurchaseInternal(
                    profileId.paymentType,
                    orderId,
                    purchase,
                    profileId.userData,
                    "4"
                ) {
                    consumeOrAck(
                        orderId,
                        profileId.isConsumable,
                        purchase
                    )
                }
            } else {
                BillingLogger.error("OrderID is empty!")
                errorReporter.reportMissingOrderId(purchase)
            }
        }
    }

    /**
     * orderId is used only in the error reports.
     */
    private fun consumeOrAck(
        orderId: String?,
        consumable: Boolean,
        purchase: Purchase
    ) {
        // Test switch that skips both consume and acknowledge, leaving the purchase as it was.
        if (BillingFlags.isConsumeFail()) {
            BillingLogger.verbose("consumeFail")
            return
        }
        if (consumable) {
            // Consuming also settles the purchase on Play; the purchase-token string passed to the
            // callback is ignored.
            billingClient.consumeAsync(
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken).build()
            ) { billingResult: BillingResult, _: String ->
                scope.launch(Dispatchers.Main) {
                    // The result is handed to the reporter on the main dispatcher. Nothing is
                    // retried here and nothing goes to the listener.
                    BillingLogger.info("consume result: " + billingResult.responseCode)
                    errorReporter.reportConsumeFailure(
                        billingResult,
                        purchase,
                        orderId
                    )
                }
            }
        } else {
            // Non-consumables are acknowledged instead of consumed, which keeps ownership while
            // settling the purchase.
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken).build()
            ) { billingResult: BillingResult ->
                scope.launch(Dispatchers.Main) {
                    BillingLogger.info("ack result: " + billingResult.responseCode)
                    errorReporter.reportAcknowledgeFailure(
                        billingResult,
                        purchase,
                        orderId
                    )
                }
            }
        }
    }

    /**
     * Handles purchase updates reported by Google Play.
     */
    private fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        BillingLogger.info("PurchasesUpdatedListener: " + billingResult.responseCode)
        // Every update result, OK ones included, goes to the reporter before branching.
        errorReporter.reportPurchaseFailure(billingResult, purchases)

        when (billingResult.responseCode) {
            // A successful update processes the delivered purchases; a null list becomes a null
            // set, which processPurchases ignores.
            BillingResponseCode.OK -> processPurchases(purchases?.toSet())

            // The user canceled the purchase flow
            BillingResponseCode.USER_CANCELED -> {
                toss(
                    BillingEvent(
                        EventType.PURCHASE_RESPONSE,
                        ErrorType.USER_CANCELED,
                        getLocalizedString(ErrorCategory.userCanceledMessage),
                        "PurchasesUpdatedListener returns USER_CANCELED",
                        purchaseResult = billingResult,
                        purchases = purchases
                    )
                )
            }

            // The user already owns the item
            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                toss(
                    BillingEvent(
                        EventType.PURCHASE_RESPONSE,
                        ErrorType.ALREADY_OWNED,
                        getLocalizedString(ErrorCategory.errorMessage),
                        "PurchasesUpdatedListener returns ITEM_ALREADY_OWNED",
                        purchaseResult = billingResult,
                        purchases = purchases
                    )
                )
                // After the already-owned event, any delivered purchases are still processed, so
                // an owned purchase is confirmed, consumed or acknowledged as its state requires.
                processPurchases(purchases?.toSet())
            }

            else -> {
                // Any other response code becomes a generic failure event carrying the raw
                // BillingResult.
                toss(
                    BillingEvent(
                        EventType.PURCHASE_RESPONSE,
                        ErrorType.FAILURE,
                        getLocalizedString(ErrorCategory.errorMessage),
                        "PurchasesUpdatedListener returns an error",
                        purchaseResult = billingResult,
                        purchases = purchases
                    )
                )
            }
        }
    }

    /**
     * Connects to Google Play billing if needed and, once connected, processes all existing purchases.
     */
    private suspend fun maybeConnectToPlayBillingServiceIfNeeded(shouldQueryPurchases: Boolean = true): BillingResult {
        // A ready client gets a built OK result, and this function queries existing purchases only
        // after a fresh connection.
        if (billingClient.isReady) {
            return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
        }
        // Suspends until BillingManager reports the connection result.
        val billingResult = billingConnectManager.awaitConnection()
        if (isBillingResultOk(billingResult) && shouldQueryPurchases) {
            val purchases = queryAllPurchases()
            // Processing is launched but not awaited, so the result is returned while existing
            // purchases may still be handled.
            processPurchases(purchases)
        }
        return billingResult
    }

    /**
     * Union of in-app and subscription purchases; the set collapses any purchase equal to one
     * already added. A failed query still contributes its returned list, and the failure goes only
     * to the reporter.
     */
    private suspend fun queryAllPurchases(): HashSet<Purchase> {
        val purchases: HashSet<Purchase> = HashSet()
        purchases.addAll(queryPurchasesInternal(BillingClient.ProductType.INAPP))
        purchases.addAll(queryPurchasesInternal(BillingClient.ProductType.SUBS))
        return purchases
    }

    private suspend fun queryPurchasesInternal(productType: String): HashSet<Purchase> {
        val purchases: HashSet<Purchase> = HashSet()
        val queryResult = queryPurchases(productType)
        purchases.addAll(queryResult.purchasesList)
        BillingLogger.verbose(productType + " purchases: " + queryResult.purchasesList.size)
        return purchases
    }

    /**
     * Public so callers can query one product type; a failure is reported, but the result is
     * returned unchanged.
     */
    suspend fun queryPurchases(productType: String): PurchasesResult {
        val purchasesResult = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(productType).build()
        )
        errorReporter.reportQueryPurchasesFailure(purchasesResult.billingResult)
        return purchasesResult
    }

    /**
     * Send confirm data to the server and handle received response to tell the confirm result.
     */
    private fun confirmPurchaseInternal(
        productType: String,
        orderId: String,
        purchase: Purchase?,
        userData: String,
        iabVersion: String,
        then: () -> Unit = {}
    ) {
        // The server call and its handling run in this IO coroutine, so the function itself
        // returns at once.
        scope.launch(Dispatchers.IO) {
            val params = ConfirmParams.build(purchase, iabVersion)
            // handleResult takes one handler for a server response and a second for a failed
            // request.
            repository.confirm(productType, orderId, params)
                .handleResult({ response ->
                    errorReporter.reportResponseError(response, purchase, orderId)
                    // emit result
                    if (response.isSuccess) {
                        // The server accepted the confirmation, so success is emitted and then the
                        // follow-up runs; consumption or acknowledgement passed as then starts
                        // only from here.
                        BillingLogger.debug("confirm success: $response")
                        toss(
                            BillingEvent(
                                EventType.PURCHASE_CONFIRM,
                                ErrorType.SUCCESS,
                                getLocalizedString(ErrorCategory.confirmSuccessMessage),
                                purchaseOrderId = purchase?.orderId,
                                products = purchase?.products,
                                userData = userData
                            )
                        )
                        // then runs in this IO coroutine after the success event has been queued
                        // for the main thread.
                        then()
                    } else {
                        // A response that is not a success emits a failure and skips then, leaving
                        // the purchase unconsumed and unacknowledged until the next purchase query
                        // picks it up.
                        BillingLogger.error("confirm fail: $response")
                        toss(
                            BillingEvent(
                                EventType.PURCHASE_CONFIRM,
                                ErrorType.FAILURE,
                                getLocalizedString(ErrorCategory.errorMessage),
                                "Purchase confirmation failed: $response",
                                purchaseOrderId = purchase?.orderId,
                                products = purchase?.products,
                                userData = userData
                            )
                        )
                    }
                }, { error ->
                    BillingLogger.error("confirm fail: $error")
                    // A request error is reported and becomes an event whose error type, message
                    // resource and debug text all come from the error itself.
                    errorReporter.reportConfirmFailure(purchase, orderId)
                    toss(
                        BillingEvent(
                            EventType.PURCHASE_CONFIRM,
                            error.lineBillingResponseStatus,
                            getLocalizedString(error.lineBillingMessageId),
                            error.lineBillingDebugMessage,
                            purchaseOrderId = purchase?.orderId,
                            products = purchase?.products,
                            userData = userData
                        )
                    )
                })
        }
    }

    override fun setUserHash(userHash: String) {
        AppInfo.customUserAgent = userHash
    }

    override fun confirmPurchase(
        productType: String,
        billingOrderId: String,
        purchase: Purchase?,
        userData: String,
        consumable: Boolean?
    ) {
        // Runs in the class scope on its default dispatcher, so the caller returns before anything
        // is checked.
        scope.launch {
            BillingLogger.info("confirmPurchase")
            // Check service
            val result = maybeConnectToPlayBillingServiceIfNeeded()
            if (!isBillingResultOk(result)) {
                BillingLogger.warn("Billing client disconnected!")
                toss(
                    BillingEvent(
                        EventType.PURCHASE_CONFIRM,
                        ErrorType.SERVICE_NOT_CONNECTED,
                        getLocalizedString(ErrorCategory.errorMessage),
                        purchaseResult = result
                    )
                )
            } else {
                // connected.
                confirmPurchaseInternal(
                    productType,
                    billingOrderId,
                    purchase,
                    userData,
                    "4"
                ) {
                    // After a successful confirmation, only an in-app purchase with both a
                    // purchase object and a consumable flag is consumed or acknowledged;
                    // subscriptions and calls missing either are only confirmed.
                    if (productType == BillingClient.ProductType.INAPP && purchase != null && consumable != null) {
                        consumeOrAck(billingOrderId, consumable, purchase)
                    }
                }
            }
        }
    }

    /**
     * Stores the user hash and the event listener before connecting, so events from the purchase
     * query after connection reach this listener.
     */
    override fun setup(
        userHash: String,
        setupResultListener: (SetupResult) -> Unit,
        purchaseResultListener: (BillingEvent) -> Unit
    ) {

        // setup
        AppInfo.customUserAgent = userHash
        // purchase
        purchaseListener = purchaseResultListener

        // Billing Service
        billingConnectManager.startConnection { setupResult: SetupResult ->
            BillingLogger.debug(
                "setup: onBillingSetupFinished: " +
                        setupResult.billingResult.responseCode
            )
            // On success the caller gets a null error type on the main dispatcher, and the
            // existing-purchase query runs separately on IO.
            if (isBillingResultOk(setupResult.billingResult)) {
                scope.launch(Dispatchers.Main) {
                    setupResultListener(SetupResult(null, setupResult.billingResult))
                }
                // Query existing purchases eagerly only when service succeed
                scope.launch(Dispatchers.IO) {
                    // queryAllPurchases suspends in this IO coroutine, and processPurchases then
                    // starts its own.
                    processPurchases(queryAllPurchases())
                }
            } else {
                // A failed connection is reported with SERVICE_NOT_CONNECTED, and no purchases are
                // queried.
                scope.launch(Dispatchers.Main) {
                    setupResultListener(
                        SetupResult(
                            ErrorType.SERVICE_NOT_CONNECTED,
                            setupResult.billingResult
                        )
                    )
                }
            }
        }
    }


    @Throws(IllegalArgumentException::class, NullPointerException::class)
    override fun launchPurchase(
        activity: Activity,
        purchaseInfo: PurchaseInfo2
    ) {
        // Everything after this launch runs asynchronously, so failures reach the caller as
        // PREPARE events, not as return values.
        scope.launch {
            BillingLogger.info("launchPurchase purchaseInfo: $purchaseInfo")

            // Connecting here may also start processing existing purchases.
            val result = maybeConnectToPlayBillingServiceIfNeeded()
            if (!isBillingResultOk(result)) {
                BillingLogger.warn("Billing client disconnected! Tried to connect.")
                toss(
                    BillingEvent(
                        EventType.PREPARE,
                        ErrorType.SERVICE_NOT_CONNECTED,
                        getLocalizedString(ErrorCategory.notConnectedMessage),
                        "Google billing library is not connected. try again.",
                        products = listOf(purchaseInfo.productId),
                        userData = purchaseInfo.userData,
                        purchaseResult = result
                    )
                )
                return@launch
            }

            // Check the order id
            if (purchaseInfo.billingOrderId.isEmpty()) {
                // An empty billing order id stops the launch before any product query, because
                // that order id is what later identifies the purchase for confirmation.
                BillingLogger.warn("orderId is empty.")
                toss(
                    BillingEvent(
                        EventType.PREPARE,
                        ErrorType.NO_ORDER_ID,
                        getLocalizedString(ErrorCategory.errorMessage),
                        "orderId must not be empty",
                        products = listOf(purchaseInfo.productId),
                        userData = purchaseInfo.userData
                    )
                )
                return@launch
            }
            // Query a product
            val productDetailsQueryParams = QueryProductDetailsParams.newBuilder().setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder().setProductId(purchaseInfo.productId)
                        .setProductType(purchaseInfo.productType).build()
                )
            ).build()

            // The product query happens before the test switch below, so even the forced-failure
            // path waits for it.
            val productDetailsResult = billingClient.queryProductDetails(productDetailsQueryParams)

            // Encodes the order id, product type, user data and, for in-app items, the consumable
            // flag into one profile id string; subscriptions keep the builder's default consumable
            // value.
            val profileId =
                ProfileId.builder(purchaseInfo.billingOrderId).setPaymentType(purchaseInfo.productType)
                    .setUserData(purchaseInfo.userData).apply {
                        when (purchaseInfo) {
                            is PurchaseInfo2.InAppPurchaseInfo -> {
                                setConsumable(purchaseInfo.isConsumable)
                            }

                            is PurchaseInfo2.SubscriptionPurchaseInfo -> {
                            }
                        }
                    }.build()
            // [Test code] Force a launch failure
            if (BillingFlags.isLaunchFail()) {
                // Test switch: the built profile is parsed back and a confirmation is sent for the
                // order without launching Play, so no purchase object is passed.
                val _profileId = ProfileId.parse(profileId)
                confirmPurchase(
                    _profileId.paymentType,
                    purchaseInfo.billingOrderId,
                    userData = _profileId.userData
                )
                return@launch
            }
            // Launch the billing flow
            val productDetails = productDetailsResult.productDetailsList?.firstOrNull {
                // The first returned product with a matching id is used; a missing list or no
                // match leaves null, which leads to NO_PRODUCT.
                it.productId == purchaseInfo.productId
            }

            // A launch needs both an OK query result and a matching product.
            if (isBillingResultOk(productDetailsResult.billingResult) && productDetails != null) {
                val productDetailsParams =
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).apply {
                            when (purchaseInfo) {
                                is PurchaseInfo2.InAppPurchaseInfo -> {
                                }

                                is PurchaseInfo2.SubscriptionPurchaseInfo -> {
                                    // Subscriptions pass the offer token that selects the offer
                                    // being bought; in-app items set none.
                                    setOfferToken(purchaseInfo.offerToken)
                                }
                            }
                    }.build()
                val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                        listOf(
                            productDetailsParams
                        )
                    ).setObfuscatedAccountId(AppInfo.customUserAgent)
                    .setObfuscatedProfileId(profileId).apply {
                            // The personalized-offer flag is set only when the caller supplied
                            // one.
                            purchaseInfo.isOfferPersonalized?.let {
                            this.setIsOfferPersonalized(it)
                        }
                        // A subscription change is requested only when an old SKU is given, and it
                        // is built from the old purchase token, not from the SKU.
                        if (purchaseInfo is PurchaseInfo2.SubscriptionPurchaseInfo && purchaseInfo.oldSku != null) {
                            setSubscriptionUpdateParams(
                                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                    .setOldPurchaseToken(purchaseInfo.oldPurchaseToken).build()
                            )
                        }
                    }
                // launchBillingFlow is posted to the main dispatcher, and its outcome is not
                // awaited here.
                scope.launch(Dispatchers.Main) {
                    // Make sure the activity has an intent before launching the billing flow.
                    if (activity.intent == null) {
                        activity.intent = Intent()
                    }
                    billingClient.launchBillingFlow(activity, flowParams.build())
                }
            } else {
                // Covers both a failed query and a query that did not return the product; the
                // query's BillingResult is attached so the caller can tell the two apart.
                toss(
                    BillingEvent(
                        EventType.PREPARE,
                        ErrorType.NO_PRODUCT,
                        getLocalizedString(ErrorCategory.errorMessage),
                        "Not found a product by the given productId",
                        products = listOf(purchaseInfo.productId),
                        userData = purchaseInfo.userData,
                        purchaseResult = productDetailsResult.billingResult
                    )
                )
            }
        }
    }
}
