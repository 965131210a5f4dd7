package app.toolbox

import app.ext.urlEncode
import jp.quatenex.linefortune.android.R

/**
 * Liff url builder
 * LIFF UrlBuilder
 *
 * パラメータをURLエンコードしてLIFFのURLに埋め込む
 */
object LiffUrlBuilder{
    /**
     * The parameter is URL-encoded before insertion, so reserved characters cannot break the URL's
     * structure.
     */
    fun build(param:String) = StringResolver.getFormattedString(R.string.liff_url, param.urlEncode())
}
