/*
 * Gson-based response conversion whose parsed results are also offered to the landing bonus
 * handler.
 */
package converter

import app.dao.JsonConfig
import retrofit2.converter.gson.GsonConverterFactory

object ApiConverterFactory : InterceptingConverterFactory(GsonConverterFactory.create(JsonConfig.gson)) {
    init {
        interceptors.add(LandingBonusHandler)
    }
}
