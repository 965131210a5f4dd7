package app.toolbox

import android.content.Context
import android.widget.Toast

/**
 * Toast作成のインタフェース
 * toast生成方法の方針を定めるための interface
 * Create Toast（実装を提供する必要あり）
 */
fun interface Toaster {

    /**
     * Make toast
     *
     * @param context コンテキスト
     * @param str 文字列
     * @param duration 表示時間
     * @return Toast
     */
    fun makeToast(context: Context, str: CharSequence, duration: Int): Toast

    companion object ToasterFactory {
        /**
         * Fun interface, so setToaster also accepts a lambda.
         */
        val defaultToaster = object : Toaster {
            override fun makeToast(context:Context, msg:CharSequence, duration:Int):Toast {
                return Toast.makeText(context, msg, duration)
            }
        }
    }
}
