package analytics

/**
 * The pages whose views are tracked: the page path sent with the view and the parameters it may
 * carry, in order (a single parameter goes under the first one).
 */
enum class AnalyticsPage(val pagePathName: String, vararg params: Param) {
	HOME_MISSION("home/mission"),
	AUTHENTIC_ITEMS_LATEST("authentic/items/latest"),
	AUTHENTIC_ITEMS_RANKING("authentic/items/ranking"),
	AUTHENTIC_ITEMS_UNIT("authentic/items/unit", Param.UNIT_ID),
	AUTHENTIC_EXPERT("authentic/expert", Param.SERVICE_ID),
	AUTHENTIC_EXPERTS_UNIT("authentic/experts/unit", Param.UNIT_ID),
	AUTHENTIC_EXPERTS_RANKING("authentic/experts/ranking", Param.SORT),
	TALK_EXPERT_PROFILE("talk/expert/profile", Param.SERVICE_ID),
	TALK_EXPERTS_UNIT("talk/experts/unit", Param.UNIT_ID),
	TALK_EXPERTS_CATEGORIZED_UNIT("talk/experts/categorizedunit", Param.UNIT_ID),
	TALK_EXPERTS_ONLINE("talk/experts/online"),
	TALK_EXPERTS_RANKING("talk/experts/ranking", Param.GRADE),
	;

	val allowedParams: List<Param> = params.toList()

	enum class Param(val paramName: String) {
		UNIT_ID("unitid"),
		SERVICE_ID("serviceid"),
		SORT("sort"),
		GRADE("grade"),
	}
}

/** Other screens name the tracked pages PageName or Page. */
typealias PageName = AnalyticsPage
typealias Page = AnalyticsPage
