/*
 * Holds focus states keyed by l_2, along with pending callbacks and a dirty flag; setFocusState
 * and getFocusState write and read the map directly.
 */
package app.focus

import androidx.compose.ui.focus.l_2

/**
 * フォーカス状態管理クラス
 *
 */
class FocusStateTracker {

    private val focusStates = mutableMapOf<l_2, FocusState>()

    private val callbacks = mutableListOf<() -> Unit>()

    /**
     * 未確定のフォーカス状態の変更があるかどうか
     */
    private var dirty = false

    /**
     * 登録済みの各キーに d2() を呼び、フォーカス状態とコールバックを破棄する
     */
    private fun requestClear() {
        focusStates.keys.forEach { it.d2() }
        focusStates.clear()
        dirty = false
        callbacks.clear()
    }

    /**
     * フォーカス状態を破棄し、登録されたコールバックを実行する
     */
    private fun requestDispatch() {
        focusStates.clear()
        dirty = false
        // Callbacks run in the order they were added, after the map is emptied, so none of them
        // sees a stored state; the list is then cleared so each runs once.
        callbacks.forEach {
            it()
        }
        callbacks.clear()
    }

    /**
     * dirty状態にする
     */
    private fun requestDirty() {
        dirty = true
    }

    /**
     * フォーカス状態を取得する。
     *
     * @param key フォーカス状態を取得するためのキー
     */
    fun getFocusState(key: l_2): FocusState? {
        return focusStates[key]
    }

    /**
     * フォーカス状態を登録する。
     *
     * @param key フォーカス状態を登録するためのキー
     * @param focusState 新しいフォーカス状態(nullは不可)
     */
    fun setFocusState(key: l_2, focusState: FocusState?) {
        // The parameter type allows null, but null throws IllegalArgumentException, so the map
        // never holds a null state.
        require(focusState != null) { "requires a non-null focus state" }
        focusStates[key] = focusState
    }
}
