/*
 * Callback that receives an advertising id and whether tracking is limited.
 */
package jp.co.galterix.android;

public interface OnResultListener {
   void onResult(String id, boolean limited);
}
