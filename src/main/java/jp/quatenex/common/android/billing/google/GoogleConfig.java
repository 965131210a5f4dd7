/*
 * Mutable static settings for the Google billing plugin: purchase request code, stored-log
 * retention, and whether restore and consume run automatically.
 */
package jp.quatenex.common.android.billing.google;

public class GoogleConfig {
    // 静的にも変えられるように変数で
    public static int requestCodePurchase = 17001;

    /** 1日より古いDBデータを削除する */
    public static long logDeleteTime = 1000 * 60 * 60 * 24;

    // setup時にrestoreを開始するか否か
    public static boolean restoreAtsetup = true;

    // getPurchasesの結果を使って、consumeするか否か
    public static boolean defaultConsumeByGetPurchases = true;
}
