/*
 * Home response holding top cards; the second constructor copies only result from a generically
 * parsed response.
 */
package jp.quatenex.linefortune.android.model.card

import jp.quatenex.linefortune.android.model.remote.ApiResponse

class HomeResponse : ApiResponse<List<TopCard>> {
    constructor() : super()
    constructor(parsedGeneric: ApiResponse<List<TopCard>>) : this() {
        result = parsedGeneric.result
    }
}
