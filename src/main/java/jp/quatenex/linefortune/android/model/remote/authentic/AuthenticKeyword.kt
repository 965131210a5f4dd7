package jp.quatenex.linefortune.android.model.remote.authentic

import jp.quatenex.linefortune.android.model.remote.common.SearchKeyword

/**
 * 検索キーワード
 */
class AuthenticKeyword: SearchKeyword()
