/*
 * Base for reviews: a remote object with an author, text, timestamp, optional gender, rating and
 * age group.
 */
package jp.quatenex.linefortune.android.model.remote

import jp.quatenex.linefortune.android.model.remote.common.Gender
import jp.quatenex.linefortune.android.model.remote.common.ReviewAgeGroup

abstract class AbstractReview : AbstractRemoteObject() {
  abstract val user: String
  abstract val review: String
  var createdAt: Long = 0
    private set
  var gender: Gender? = null
    private set
  /**
   * The default of 0 hides the rating in ratingVisible, while null still counts as visible.
   */
  open val rating: Int? = 0
  val ageGroup: ReviewAgeGroup = ReviewAgeGroup.UNDER10
}
