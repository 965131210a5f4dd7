/*
 * Each search state carries keyword-view and result-view flags; only RESULT_KEYWORD sets both.
 */
package app.search

enum class SearchViewState(val isKeywordView: Boolean, val isResultView: Boolean) {
    SEARCH(true, false),
    KEYWORD(true, false),
    RESULT_KEYWORD(true, true),
    RESULT_TOP_CATEGORY(false, true),
    RESULT_SUB_CATEGORY(false, true)
}
