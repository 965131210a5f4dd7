/*
 * Turns a page URL path and its optional query string into a page key string. Most paths go
 * through a fixed lookup table, while a few paths are split into two keys by searching the query
 * for a substring. A path found in neither place gives an empty string.
 */
package app.page

object PagePathResolver {

    /**
     * Holds the paths whose key does not depend on the query. Most map to themselves, but the
     * longer "home/..." paths drop their "home/" prefix, so "home/mission" gives "mission" while
     * plain "home" stays "home".
     */
    private val pathMap =
        mapOf(
            "home" to "home",
            "home/special/item" to "special/item",
            "home/mission" to "mission",
            "home/horoscope/today" to "horoscope/today",
            "home/horoscope/tomorrow" to "horoscope/tomorrow",
            "home/daily/recommend" to "daily/recommend",
            "authentic/webitem" to "authentic/webitem",
            "authentic" to "authentic",
            "authentic/items/latest" to "authentic/items/latest",
            "authentic/items/free" to "authentic/items/free",
            "authentic/items/ranking" to "authentic/items/ranking",
            "authentic/items/unit" to "authentic/items/unit",
            "authentic/expert" to "authentic/expert",
            "authentic/expert/profile" to "authentic/expert/profile",
            "authentic/expert/reviews" to "authentic/expert/reviews",
            "authentic/experts/unit" to "authentic/experts/unit",
            "authentic/item" to "authentic/item",
            "authentic/item/reviews" to "authentic/item/reviews",
            "authentic/item/result" to "authentic/item/Result",
            "talk" to "talk",
            "talk/experts/unit" to "talk/experts/unit",
            "talk/experts/ticketunit" to "talk/experts/ticketunit",
            "talk/experts/categorizedunit" to "talk/experts/categorizedunit",
            "talk/experts/online" to "talk/experts/online",
            "talk/experts/messageable" to "talk/experts/messageable",
            "talk/experts/ranking" to "talk/experts/ranking",
            "talk/expert/profile" to "talk/expert/profile",
            "talk/expert/reviews" to "talk/expert/reviews",
            "my" to "my",
            "my/history/coin" to "my/history/coin",
            "my/history/limitedmenu" to "my/history/limitedmenu",
            "my/history/limitedunit" to "my/history/limitedunit",
            "my/charge/coin" to "my/charge/coin",
            "my/messagebox" to "my/messagebox",
            "my/push" to "my/push",
            "my/subscriptions" to "my/subscriptions",
            "my/notice" to "my/notice",
            "ads/offer_wall" to "ads/offer_wall"
        )

    fun resolvePath(url: String, query: String?): String {
        // The branches are checked before the table. This only matters for the paths they name,
        // none of which appear in pathMap.
        return when (url) {
            "home/search" -> {
                // This is the only path with a key for a missing query. A null or blank query
                // gives "search", "q=x&tab=talk" gives "search_talk", and any other query, such as
                // "tab=authentic", gives "search_authentic".
                if (query == null || query.isBlank()) "search"
                else if (query.contains("tab=talk")) "search_talk" else "search_authentic"
            }
            "home/search/category" -> {
                // "tab=talk" is matched anywhere in the query string. A null query has no separate
                // key here and falls to the authentic variant.
                if (query != null && query.contains("tab=talk")) "search/category_talk" else "search/category_authentic"
            }
            "home/search/subcategory" -> {
                if (query != null && query.contains("tab=talk")) "search/subcategory_talk" else "search/subcategory_authentic"
            }
            "authentic/experts/ranking" -> {
                // The daily key is the default. The weekly key is returned only when the query
                // contains "sort=weekly".
                if (query != null && query.contains("sort=weekly")) "authentic/experts/ranking_sort_weekly" else "authentic/experts/ranking_sort_daily"
            }
            "my/history/paid" -> {
                if (query != null && query.contains("tab=talk")) "my/history/paid_talk" else "my/history/paid_authentic"
            }
            "my/favorites" -> {
                if (query != null && query.contains("tab=talk")) "my/favorites_tab_talk" else "my/favorites_tab_authentic"
            }
            else -> {
                // Unknown paths return "" instead of null, so callers have to test for an empty
                // key.
                pathMap[url] ?: ""
            }
        }
    }

}
