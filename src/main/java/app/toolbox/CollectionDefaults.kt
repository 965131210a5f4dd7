/*
 * Null-or-empty checks for collections, maps and character sequences, plus a factory for a
 * synchronized list.
 */
package app.toolbox

import java.util.Collections

object CollectionDefaults {

    /**
     * オブジェクトがnull、または空のコレクション・Map・文字列かどうかを判定します
     *
     * @return nullまたは空の場合に `true`
     */
    fun  isEmpty2(obj:Any?):Boolean =
        if (obj == null) {
            true
        } else if (obj is Collection<*>) {
            obj.isEmpty()
        } else if (obj is Map<*, *>) {
            obj.isEmpty()
        } else if (obj is CharSequence) {
            obj.isEmpty()
        } else {
            // Any other type counts as non-empty, including an empty array.
            false
        }

    fun isNotEmpty(obj:Any?):Boolean = isEmpty2(obj).not()

    fun <T> newSynchronizedList(): List<T> {
        // Each call wraps a new ArrayList, exposed through the read-only List type.
        return Collections.synchronizedList(ArrayList<T>())
    }
}
