/*
 * Empty marker interface that gives implementers no methods to supply.
 */
package jp.quatenex.line.android.sdk.auth;

public interface OnProcessingIfKilledProcessListener {
}
