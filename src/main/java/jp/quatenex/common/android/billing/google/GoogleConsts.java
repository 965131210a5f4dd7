/*
 * Shared constants for the Google billing plugin: the log tag, the IAB version numbers, and the
 * purchase-step values stored with each pending database record.
 */
package jp.quatenex.common.android.billing.google;

public class GoogleConsts {

	public static final String TAG = "billing_plugin_google";
	
	public static final int IAB_VER_2 = 2;
	public static final int IAB_VER_3 = 3;
	
	/** restore用 */
	public static final int STEP_IAB_PURCHASE_COMPLETE = 3;
	public static final int STEP_NHN_CONFIRM_COMPLETE = 4;

}
