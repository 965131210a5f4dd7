/*
 * Event names for the page-view and inflow events that UtsStatisticsTracker sends.
 */
package analytics

internal enum class UtsEventName(val eventName: String) {
	/** 画面遷移イベント */
	PAGE_VIEW(eventName = "exampleapp.pageview"),

	/** 流入イベント */
	INFLOW(eventName = "exampleapp.inflow");
}
