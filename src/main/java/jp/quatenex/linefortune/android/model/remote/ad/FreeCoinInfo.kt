/*
 * Holds a single mutable url string, empty until assigned.
 */
package jp.quatenex.linefortune.android.model.remote.ad

class FreeCoinInfo {

	var url: String = ""

}
