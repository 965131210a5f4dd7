/*
 * Lists every tracked user action with the name that Firebase and UTS receive, its Adjust token,
 * and whether UTS skips it. Analytics.trackEvent always sends eventName to Firebase. It sends
 * eventToken to Adjust only when the token is non-empty, and it sends to UTS only when
 * isUtsExcluded is false. Because isUtsExcluded defaults to true, only entries that set it to
 * false ever reach UTS.
 */
package analytics

/**
 * 各イベント毎の設定
 *
 * @property eventName ユーザーの行動ログ集計に使用するイベント名
 * @property eventToken 効果測定ログ送信(Adjust)で必要なトークン
 * @property isUtsExcluded UTSサービスにてイベントを送る場合に除外するかどうかの判定フラグ
 */
enum class AnalyticsEvent(
	@Suppress("unused")
	val eventName: String,
	val eventToken: String,
	val isUtsExcluded: Boolean = true,
) {
	/**
	 * Entries from here to FREE_DIVINE_SCROLLED carry an Adjust token and keep the default UTS
	 * exclusion, so each goes to Firebase and Adjust but not to UTS.
	 */
	LOGIN(eventName = "login", eventToken = "h4usxa"),
	/**
	 * Analytics.trackItemDetail picks this entry when the item detail is free; PAID_DETAIL is the
	 * paid counterpart.
	 */
	FREE_DETAIL(eventName = "free_detail", eventToken = "9t1y58"),
	FREE_DIVINE(eventName = "free_divine", eventToken = "epxc8a"),
	PAID_DETAIL(eventName = "paid_detail", eventToken = "nl3bbc"),
	CHARGE(eventName = "charge", eventToken = "lgz5dr"),
	FIRST_PURCHASE(eventName = "first_purchase", eventToken = "me13hm"),
	PURCHASE(eventName = "purchase", eventToken = "ne7uny"),
	/**
	 * Its eventName matches Firebase's standard spend_virtual_currency event. From
	 * Analytics.trackCoinPurchase, FirebaseTracker.logPurchase logs it with item, currency and
	 * value params, and AdjustTracker.trackRevenue attaches JPY revenue to its token.
	 */
	USE_COIN(eventName = "spend_virtual_currency", eventToken = "myeitr"),
	TALK_EX_SELECT(eventName = "talk_ex_select", eventToken = "wm3x8z"),
	TALK_VIDEO(eventName = "talk_video", eventToken = "88uhze"),
	TALK_CHAT(eventName = "talk_chat", eventToken = "bpg492"),
	TALK_CALL(eventName = "talk_call", eventToken = "y9gn9c"),
	TALK_MESSAGE(eventName = "talk_message", eventToken = "1qqxpx"),
	/**
	 * The TAB_* and MISSION_START entries likewise reach Firebase and Adjust only.
	 */
	TAB_FORTUNE(eventName = "tab_fortune", eventToken = "jnx6il"),
	TAB_TALK(eventName = "tab_talk", eventToken = "d2l9aa"),
	TAB_MISSION(eventName = "tab_mission", eventToken = "d6on4c"),
	TAB_MYPAGE(eventName = "tab_mypage", eventToken = "xxaoz0"),
	MISSION_START(eventName = "mission_start", eventToken = "jbjstt"),
	SEARCH_FORTUNE(eventName = "search_fortune", eventToken = "zi9726"),
	SEARCH_TALK(eventName = "search_talk", eventToken = "4bncbo"),
	ADD_FAV_SERVICE(eventName = "add_fav_service", eventToken = "q59bhg"),
	FAV_SERVICE(eventName = "fav_service", eventToken = "vnzink"),
	ADD_DAILYFORTUNE(eventName = "add_dailyfortune", eventToken = "afa02r"),
	DAILYFORTUNE_LIST(eventName = "dailyfortune_list", eventToken = "6tmpod"),
	PAID_DIVINE_SCROLLED(eventName = "paid_divine_scrolled", eventToken = "29sbr3"),
	FREE_DIVINE_SCROLLED(eventName = "free_divine_scrolled", eventToken = "osvyw0"),

	/**
	 * From here to DIVINE_DAILYFORTUNE the token is empty and UTS is excluded, so these events
	 * reach Firebase alone; Adjust is skipped rather than being sent a blank token.
	 */
	INPUT_BIRTHDAY(eventName = "input_birthday", eventToken = ""),
	HOROSCOPE_TODAY(eventName = "horoscope_today", eventToken = ""),
	HOROSCOPE_TOMORROW(eventName = "horoscope_tomorrow", eventToken = ""),
	INPUT_REVIEW_AUTHENTIC(eventName = "input_review_authentic", eventToken = ""),
	POST_REVIEW_AUTHENTIC(eventName = "post_review_authentic", eventToken = ""),
	INPUT_REVIEW_CHAT(eventName = "input_review_chat", eventToken = ""),
	POST_REVIEW_CHAT(eventName = "post_review_chat", eventToken = ""),
	DIVINE_DAILYFORTUNE(eventName = "divine_dailyfortune", eventToken = ""),

	/**
	 * These two entries are the only ones with isUtsExcluded = false, so each goes to all three
	 * services: Firebase, Adjust and UTS custom events.
	 */
	POPUP_REINTER_TAP_BACK(eventName = "popup_reinter_tap_back", eventToken = "tgsgjv", isUtsExcluded = false),
	POPUP_REINTER_TAP_PLAY(eventName = "popup_reinter_tap_play", eventToken = "l516am", isUtsExcluded = false),
	/**
	 * Every entry from here to the end has an empty token and the default exclusion, so it is
	 * logged to Firebase only. Adding a token or setting isUtsExcluded = false is enough to route
	 * it to Adjust or UTS without touching Analytics.
	 */
	COINPOPUP_TAP_CANCEL(eventName = "coinpopup_tap_cancel", eventToken = ""),
	COINPOPUP_TAP_PURCHASE(eventName = "coinpopup_tap_purchase", eventToken = ""),
	COINPOPUP_TAP_CHARGE(eventName = "coinpopup_tap_charge", eventToken = ""),
	TALK_FREETICKETBER_TAP(eventName = "talk_freeticketber_tap", eventToken = ""),
	TALK_FREETICKETBER_CLOSE_TAP(eventName = "talk_freeticketber_close_tap", eventToken = ""),
	TALK_FREETIMEBER_TAP(eventName = "talk_freetimeber_tap", eventToken = ""),
	TALK_FREETIMEBER_CLOSE_TAP(eventName = "talk_freetimeber_close_tap", eventToken = ""),
	FREETICKETUNIT_EX_SELECT(eventName = "freeticketunit_ex_select", eventToken = ""),
	FREETIMEUNIT_EX_SELECT(eventName = "freetimeunit_ex_select", eventToken = ""),
	AUTHENTICRESULT_MESSAGE_TAP(eventName = "authenticresult_message_tap", eventToken = ""),
	AUTHENTICDETAIL_MESSAGE_TAP(eventName = "authenticdetail_message_tap", eventToken = ""),
	MESSAGEUNIT_EX_SELECT(eventName = "messageunit_ex_select", eventToken = ""),
	/**
	 * The CHARGE_TAP_* names are sent verbatim as strings; nothing in Analytics reads the digits
	 * in them.
	 */
	CHARGE_TAP_320YEN(eventName = "charge_tap_320yen", eventToken = ""),
	CHARGE_TAP_650YEN(eventName = "charge_tap_650yen", eventToken = ""),
	CHARGE_TAP_800YEN(eventName = "charge_tap_800yen", eventToken = ""),
	CHARGE_TAP_1100YEN(eventName = "charge_tap_1100yen", eventToken = ""),
	CHARGE_TAP_1600YEN(eventName = "charge_tap_1600yen", eventToken = ""),
	CHARGE_TAP_3200YEN(eventName = "charge_tap_3200yen", eventToken = ""),
	CHARGE_TAP_6400YEN(eventName = "charge_tap_6400yen", eventToken = ""),
	CHARGE_TAP_15000YEN(eventName = "charge_tap_15000yen", eventToken = ""),
	AUTHENTIC_TAP_BANNER_TOP(eventName = "authentic_tap_banner_top", eventToken = ""),
	AUTHENTIC_TAP_BANNER_MIDDLE(eventName = "authentic_tap_banner_middle", eventToken = ""),
	AUTHENTIC_TAP_BANNER_UNDER(eventName = "authentic_tap_banner_under", eventToken = ""),
	TALK_TAP_BANNER_TOP(eventName = "talk_tap_banner_top", eventToken = ""),
	COIN_RESULT_TAP_REWARD(eventName = "coin_result_tap_reward", eventToken = ""),
	FREE_RESULT_TAP_REWARD(eventName = "free_result_tap_reward", eventToken = ""),
	LOGINBONUS_TAP_REWARD(eventName = "loginbonus_tap_reward", eventToken = ""),
	WELCOMEBONUS_TAP_REWARD(eventName = "welcomebonus_tap_reward", eventToken = ""),
	TOMORROWFORTUNE_TAP_REWARD(eventName = "tomorrowfortune_tap_reward", eventToken = ""),
	FREERESULT_TAP_REWARDINTERSTITIAL(eventName = "freeresult_tap_rewardinterstitial", eventToken = ""),
	AUTHENTIC_EX_SELECT(eventName = "authentic_ex_select", eventToken = ""),
	/**
	 * Firebase accepts event names of at most 40 characters, so any new or renamed eventName here
	 * must stay within that limit; these long names run from 37 to 40 characters.
	 */
	AUTHENTIC_ITEM_SELECT_NEW_FREE_DETAIL(eventName = "authentic_item_select_new_free_detail", eventToken = ""),
	AUTHENTIC_ITEM_SELECT_NEW_PAID_DETAIL(eventName = "authentic_item_select_new_paid_detail", eventToken = ""),
	AUTHENTIC_EX_SELECT_RANKINGAREA(eventName = "authentic_ex_select_rankingarea", eventToken = ""),
	/**
	 * The sent name is abbreviated (rankarea, dtl) and so differs from the constant name; it is 39
	 * characters long, while spelling out the constant name would take 45.
	 */
	AUTHENTIC_ITEM_SELECT_RANKINGAREA_PAID_DETAIL(eventName = "authentic_item_select_rankarea_paid_dtl", eventToken = ""),
	AUTHENTIC_EX_SELECT_RANKING(eventName = "authentic_ex_select_ranking", eventToken = ""),
	/**
	 * Also shortened to dtl in the sent name; the full spelling would be 41 characters.
	 */
	AUTHENTIC_ITEM_SELECT_RANKING_PAID_DTL(eventName = "authentic_item_select_ranking_paid_dtl", eventToken = ""),
	AUTHENTIC_KEYWORD_SELECT(eventName = "authentic_keyword_select", eventToken = ""),
	AUTHENTIC_ITEM_SELECT_FREEAREA(eventName = "authentic_item_select_freearea", eventToken = ""),
	AUTHENTIC_ITEM_SELECT_FREE_FREE_DETAIL(eventName = "authentic_item_select_free_free_detail", eventToken = ""),
	AUTHENTIC_EX_SELECT_UNIT(eventName = "authentic_ex_select_unit", eventToken = ""),
	AUTHENTIC_ITEM_SELECT_UNIT_FREE_DETAIL(eventName = "authentic_item_select_unit_free_detail", eventToken = ""),
	AUTHENTIC_ITEM_SELECT_UNIT_PAID_DETAIL(eventName = "authentic_item_select_unit_paid_detail", eventToken = ""),
	AUTHENTIC_UNIT_MORE(eventName = "authentic_unit_more", eventToken = ""),
	TALK_EX_SELECT_POPULARAREA(eventName = "talk_ex_select_populararea", eventToken = ""),
	TALK_EX_SELECT_RANKINGAREA(eventName = "talk_ex_select_rankingarea", eventToken = ""),
	TALK_EX_SELECT_RANKING(eventName = "talk_ex_select_ranking", eventToken = ""),
	DIVINE_DAILYFORTUNE_SCROLLED(eventName = "divine_dailyfortune_scrolled", eventToken = ""),
	TALK_EX_SELECT_SEARCH(eventName = "talk_ex_select_search", eventToken = ""),
	/**
	 * This name is exactly 40 characters, the Firebase maximum, and so is the paid variant below.
	 */
	AUTHENTIC_ITEM_SELECT_SEARCH_FREE_DETAIL(eventName = "authentic_item_select_search_free_detail", eventToken = ""),
	AUTHENTIC_ITEM_SELECT_SEARCH_PAID_DETAIL(eventName = "authentic_item_select_search_paid_detail", eventToken = ""),
	MY_TAP_CHARGE(eventName = "my_tap_charge", eventToken = ""),
	MY_TAP_HISTORY(eventName = "my_tap_history", eventToken = ""),
	MY_TAP_MESSAGE(eventName = "my_tap_message", eventToken = ""),
	MY_AUTHENTIC_TAP_COIN(eventName = "my_authentic_tap_coin", eventToken = ""),
	MY_AUTHENTIC_TAP_LIMITEDMENU(eventName = "my_authentic_tap_limitedmenu", eventToken = ""),
	MY_AUTHENTIC_TAP_LIMITEDFEATURE(eventName = "my_authentic_tap_limitedfeature", eventToken = ""),
	MY_TALK_TAP_FREETIME(eventName = "my_talk_tap_freetime", eventToken = ""),
	MY_TALK_TAP_TICKET(eventName = "my_talk_tap_ticket", eventToken = ""),
	MY_TAP_FAVORITE(eventName = "my_tap_favorite", eventToken = ""),
	MY_TAP_DAILYLIST(eventName = "my_tap_dailylist", eventToken = ""),
	FAVORITE_TALK_EX_SELECT_FAVORITE(eventName = "favorite_talk_ex_select_favorite", eventToken = ""),
	FAVORITE_AUTHENTIC_EX_SELECT_FAVORITE(eventName = "favorite_authentic_ex_select_favorite", eventToken = ""),
	COIN_TAP_OFFERWALL(eventName = "coin_tap_offerwall", eventToken = ""),
	COIN_TAP_CHARGE(eventName = "coin_tap_charge", eventToken = ""),
	CHARGE_TAP_OFFERWALL(eventName = "charge_tap_offerwall", eventToken = ""),
}
