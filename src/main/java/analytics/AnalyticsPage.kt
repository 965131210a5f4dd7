/*
 * Lists each tracked page with the path its view is sent under and the parameter kinds it may
 * carry, in the order passed to the constructor. The vararg parameters become allowedParams, which
 * is what callers read to pair a value with a parameter name, and Param gives each kind the name
 * it is sent under.
 */
package analytics

/**
 * The pages whose views are tracked: the page path sent with the view and the parameters it may
 * carry, in order (a single parameter goes under the first one).
 */
enum class AnalyticsPage(val pagePathName: String, vararg params: Param) {
	/**
	 * A page built without parameters gets an empty allowedParams list.
	 */
	HOME_MISSION("home/mission"),
	HOME_SEARCH("home/search"),
	TALK("talk"),
	MY_FAVORITES("my/favorites", Param.TAB),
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
	TALK_EXPERT_REVIEW("talk/expert/review", Param.SERVICE_ID),
	AUTHENTIC_ITEM("authentic/item", Param.ITEM_ID),
	AUTHENTIC_HTMLITEM("authentic/htmlitem", Param.ITEM_ID),
	AUTHENTIC_EXPERT_REVIEW("authentic/expert/review", Param.SERVICE_ID),
	AUTHENTIC_ITEMS_REVIEW("authentic/items/review", Param.ITEM_ID),
	/**
	 * Two kinds here, with TAB first, so a single value for this page goes under the tab.
	 */
	HOME_SEARCH_KEYWORD_RESULTS("home/search/keyword/results", Param.TAB, Param.KEYWORD),
	HOME_SEARCH_CATEGORY_RESULTS("home/search/category/results", Param.TAB, Param.CATEGORY_ID),
	HOME_SEARCH_SUBCATEGORY_RESULTS("home/search/subcategory/results", Param.TAB, Param.CATEGORY_ID),
	HOME_SPECIAL_ITEM("home/special/item", Param.ITEM_ID),
	MY_HISTORY_PAID("my/history/paid", Param.TAB),
	/**
	 * The lone semicolon ends the constant list so the property and the nested enum can follow.
	 */
	;

	/**
	 * Copied once at construction into a read-only list that keeps the vararg order.
	 */
	val allowedParams: List<Param> = params.toList()

	/**
	 * paramName is the key a value is sent under, for example UNIT_ID as unitid.
	 */
	enum class Param(val paramName: String) {
		UNIT_ID("unitid"),
		SERVICE_ID("serviceid"),
		SORT("sort"),
		GRADE("grade"),
		TAB("tab"),
		ITEM_ID("itemid"),
		CATEGORY_ID("categoryid"),
		KEYWORD("keyword"),
	}
}
