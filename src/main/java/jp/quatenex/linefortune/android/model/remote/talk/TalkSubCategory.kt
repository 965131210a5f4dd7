/*
 * Talk subcategory that equals another TalkSubCategory through identical, otherwise falling back
 * to the inherited equality.
 */
package jp.quatenex.linefortune.android.model.remote.talk

import jp.quatenex.linefortune.android.model.remote.SubCategory

/**
 * 톡분석 서비스 카테고리
 */
class TalkSubCategory : SubCategory(), TalkCategory {

    override fun equals(other: Any?): Boolean {
        return if (other is TalkSubCategory) identical(other) else super.equals(other)
    }

}
