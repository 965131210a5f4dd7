/*
 * Generic envelope for API replies: the payload goes in result, alongside optional paging info, a
 * landing bonus and a title.
 */
package jp.quatenex.linefortune.android.model.remote

import jp.quatenex.linefortune.android.model.remote.bonus.LandingBonus

open class ApiResponse<T : Any?> {

  var result: T? = null

  var page: PageInfo? = null
    private set

  var landingBonus: LandingBonus? = null
    private set

  var title: String? = null
    private set
}
