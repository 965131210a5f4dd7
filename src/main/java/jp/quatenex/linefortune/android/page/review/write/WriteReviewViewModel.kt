/*
 * Keeps the state of a review form in LiveData fields that the view binds to, and on a submit
 * click sends either an authentic-item review or a talk expert review. createRatingClickListener,
 * getRatingFor and getDislikeReasonFor route a ServiceType to one of three sub-rating fields or
 * eight dislike-reason flags. onClickSubmit reads those fields, builds a request body and runs the
 * post inside a CoroutineProgressDialog. On success it hides the clicked view and posts a
 * ReviewSubmitEvent. On failure the exception is mapped to an ErrorState, and showError turns it
 * into a field-level message or a general one.
 */
package jp.quatenex.linefortune.android.page.review.write

import analytics.Analytics
import analytics.AnalyticsEvent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.runOnMain
import app.dao.AuthenticFortuneDao
import app.dao.MyDao
import app.dao.WelreNoDao
import app.error3.ErrorState
import app.error3.OwnerInfo
import app.event.ReviewSubmitEvent
import java.util.EnumSet
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.review.AuthenticItemReviewRequestBody
import jp.quatenex.linefortune.android.model.remote.talk.review.TalkExpertReviewExpertDislikeReason
import jp.quatenex.linefortune.android.model.remote.talk.review.TalkExpertReviewRequestBody
import jp.quatenex.linefortune.android.model.remote.talk.review.TalkExpertReviewUxDislikeReason
import app.bo.ExceptionMapper
import app.toolbox.StringResolver
import util.ViewUtils
import app.widget.CoroutineProgressDialog

class WriteReviewViewModel : ViewModel() {
    /**
     * Sent as itemId for AUTHENTIC reviews and as counselingId for TALK reviews, and carried by
     * ReviewSubmitEvent; it stays 0 until a caller sets it.
     */
    var counselingId: Long = 0

    val submitEnabled = MutableLiveData<Boolean>()
    /**
     * Starts as AUTHENTIC; if it is set to null, a submit click returns without doing anything.
     */
    val reviewType = MutableLiveData<ReviewType?>(ReviewType.AUTHENTIC)
    val errorText = MutableLiveData<String>()
    val rating = MutableLiveData<Int?>()

    /**
     * Written only by loadNickName, together with the posted nickname value.
     */
    private var nicknameValue: String = ""
    val nickname = MutableLiveData<String>()
    val content = MutableLiveData<String>()

    /**
     * Starts as the R.string.value_empty resource id rather than null; showError replaces it with
     * a real message id when the server rejects the nickname.
     */
    val nicknameError = MutableLiveData<Int?>().apply { value = R.string.value_empty }
    val reviewError = MutableLiveData<Int?>().apply { value = R.string.value_empty }

    /**
     * The sub-ratings start null and are sent unchanged in a TALK review, so null reaches the body
     * as not rated; each one also decides whether its dislike reasons are kept.
     */
    val expertRating = MutableLiveData<Int?>(null)
    val uxRating = MutableLiveData<Int?>(null)
    val priceRating = MutableLiveData<Int?>(null)

    /**
     * Four flags for the expert and four for the service; a flag that was never set counts as
     * unchecked, because it is compared with == true.
     */
    val expertDislikeReason1 = MutableLiveData<Boolean>()
    val expertDislikeReason2 = MutableLiveData<Boolean>()
    val expertDislikeReason3 = MutableLiveData<Boolean>()
    val expertDislikeReason4 = MutableLiveData<Boolean>()
    val serviceDislikeReason1 = MutableLiveData<Boolean>()
    val serviceDislikeReason2 = MutableLiveData<Boolean>()
    val serviceDislikeReason3 = MutableLiveData<Boolean>()
    val serviceDislikeReason4 = MutableLiveData<Boolean>()

    val loading = MutableLiveData<Boolean>()

    /**
     * The label lets a null reviewType leave the lambda early, before any analytics event or
     * request.
     */
    val onClickSubmit = onClickSubmit@{ view: View ->
        when (reviewType.value ?: return@onClickSubmit) {
            ReviewType.AUTHENTIC -> {
                Analytics.trackEvent(AnalyticsEvent.POST_REVIEW_AUTHENTIC)
                val body = AuthenticItemReviewRequestBody().also {
                    it.itemId = counselingId
                    // An empty content is allowed, but nickname and rating must already be set: a
                    // null value throws NullPointerException at the !! before any request starts.
                    it.content = content.value ?: ""
                    it.nickname = nickname.value!!
                    it.rating = rating.value!!
                }
                // Both callbacks switch to the main thread through runOnMain before they touch the
                // view, post the event or write LiveData.
                CoroutineProgressDialog(view.context).executeTask(
                    { AuthenticFortuneDao.postReview(body) },
                    {
                        runOnMain {
                            ViewUtils.hide(view)
                            ReviewSubmitEvent(counselingId).post()
                        }
                    },
                    { runOnMain { showError(ExceptionMapper.toError(it)) } }
                )
            }
            ReviewType.TALK -> {
                Analytics.trackEvent(AnalyticsEvent.POST_REVIEW_CHAT)
                val body = TalkExpertReviewRequestBody().also {
                    it.counselingId = counselingId
                    it.content = content.value ?: ""
                    it.nickname = nickname.value!!
                    it.rating = rating.value!!
                    it.expertRating = expertRating.value
                    // Declared var because the rating check below may swap it for an empty set.
                    var expertDislikeReasons = EnumSet.noneOf(TalkExpertReviewExpertDislikeReason::class.java)
                    if (expertDislikeReason1.value == true) {
                        expertDislikeReasons.add(TalkExpertReviewExpertDislikeReason.EXPERT_DISLIKE_REASON_01)
                    }

                    if (expertDislikeReason2.value == true) {
                        expertDislikeReasons.add(TalkExpertReviewExpertDislikeReason.EXPERT_DISLIKE_REASON_02)
                    }

                    if (expertDislikeReason3.value == true) {
                        expertDislikeReasons.add(TalkExpertReviewExpertDislikeReason.EXPERT_DISLIKE_REASON_03)
                    }

                    if (expertDislikeReason4.value == true) {
                        expertDislikeReasons.add(TalkExpertReviewExpertDislikeReason.EXPERT_DISLIKE_REASON_04)
                    }

                    // Dislike reasons are only sent with a rating of 1 or 2
                    if (expertRating.value != 2 && expertRating.value != 1) {
                        expertDislikeReasons = EnumSet.noneOf(TalkExpertReviewExpertDislikeReason::class.java)
                    }
                    it.expertDislikeReasons = expertDislikeReasons

                    it.uxRating = uxRating.value
                    var uxDislikeReasons = EnumSet.noneOf(TalkExpertReviewUxDislikeReason::class.java)

                    if (serviceDislikeReason1.value == true) {
                        uxDislikeReasons.add(TalkExpertReviewUxDislikeReason.SERVICE_DISLIKE_REASON_01)
                    }

                    if (serviceDislikeReason2.value == true) {
                        uxDislikeReasons.add(TalkExpertReviewUxDislikeReason.SERVICE_DISLIKE_REASON_02)
                    }

                    if (serviceDislikeReason3.value == true) {
                        uxDislikeReasons.add(TalkExpertReviewUxDislikeReason.SERVICE_DISLIKE_REASON_03)
                    }

                    if (serviceDislikeReason4.value == true) {
                        uxDislikeReasons.add(TalkExpertReviewUxDislikeReason.SERVICE_DISLIKE_REASON_04)
                    }

                    // The same rule applies to service reasons: uxRating 3 with reason 1 checked
                    // sends an empty set, uxRating 1 sends SERVICE_DISLIKE_REASON_01, and a null
                    // rating also sends an empty set.
                    if (uxRating.value != 2 && uxRating.value != 1) {
                        uxDislikeReasons = EnumSet.noneOf(TalkExpertReviewUxDislikeReason::class.java)
                    }
                    it.uxDislikeReasons = uxDislikeReasons

                    // The price rating has no dislike reasons attached.
                    it.priceRating = priceRating.value
                }

                CoroutineProgressDialog(view.context).executeTask(
                    { WelreNoDao.postExpertReview(body) },
                    {
                        runOnMain {
                            ViewUtils.hide(view)
                            ReviewSubmitEvent(counselingId).post()
                        }
                    },
                    { runOnMain { showError(ExceptionMapper.toError(it)) } }
                )
            }
        }
    }

    /**
     * Four owner types set field-level message ids on nicknameError or reviewError. Any other
     * error is shown as a general message through StringResolver, and in that case the field
     * errors keep their current values.
     */
    private fun showError(error: ErrorState) {
        when (error.type) {
            OwnerInfo.FORBIDDEN_WORD_NICKNAME -> {
                nicknameError.value = error.type.messageResId
            }
            OwnerInfo.FORBIDDEN_WORD_REVIEW -> {
                reviewError.value = error.type.messageResId
            }
            OwnerInfo.EMOJI_NICKNAME -> {
                nicknameError.value = error.type.messageResId
            }
            // Both fields show the same combined message resource.
            OwnerInfo.FORBIDDEN_WORD_NICKNAME_AND_REVIEW -> {
                nicknameError.value = error.type.messageResId
                reviewError.value = error.type.messageResId
            }
            // The combined case carries one owner resource, so each field gets its own specific
            // message here instead of sharing error.type.messageResId.
            OwnerInfo.EMOJI_NICKNAME_AND_FORBIDDEN_WORD_REVIEW -> {
                nicknameError.value = R.string.review_errormessage_cantuseemoji
                reviewError.value = R.string.review_errormessage_invalidwords
            }
            else -> {
                StringResolver.show(error.getMessageText())
            }
        }
    }

    /**
     * If getMyNickname returns null, both nickname fields stay unchanged. postValue is used
     * because this suspend function may resume off the main thread.
     */
    suspend fun loadNickName() {
        MyDao.getMyNickname()?.apply {
            nicknameValue = this
            nickname.postValue(nicknameValue)
        }
    }

    /**
     * The returned listener captures serviceType and score, so the view builds one listener per
     * star; for example, (Price, 4) sets priceRating to 4 when clicked.
     */
    fun createRatingClickListener(serviceType: ServiceType, score: Int): (View) -> Unit {
        return {
            when (serviceType) {
                ServiceType.Teacher -> {
                    expertRating.value = score
                }
                ServiceType.Convenience -> {
                    uxRating.value = score
                }
                ServiceType.Price -> {
                    priceRating.value = score
                }
            }
        }
    }

    /**
     * Returns the live field itself, so any write through it changes what onClickSubmit sends.
     */
    fun getRatingFor(serviceType: ServiceType): MutableLiveData<Int?> {
        return when (serviceType) {
            ServiceType.Teacher -> expertRating
            ServiceType.Convenience -> uxRating
            ServiceType.Price -> priceRating
        }
    }

    /**
     * Teacher selects the expert flags, while Convenience and Price both fall to the service flags
     * through else. A reasonNumber outside 1 to 4 returns null.
     */
    fun getDislikeReasonFor(serviceType: ServiceType, reasonNumber: Int): MutableLiveData<Boolean>? {
        return when (reasonNumber) {
            1 -> {
                when (serviceType) {
                    ServiceType.Teacher -> expertDislikeReason1
                    else -> serviceDislikeReason1
                }
            }
            2 -> {
                when (serviceType) {
                    ServiceType.Teacher -> expertDislikeReason2
                    else -> serviceDislikeReason2
                }
            }
            3 -> {
                when (serviceType) {
                    ServiceType.Teacher -> expertDislikeReason3
                    else -> serviceDislikeReason3
                }
            }
            4 -> {
                when (serviceType) {
                    ServiceType.Teacher -> expertDislikeReason4
                    else -> serviceDislikeReason4
                }
            }
            else -> {
                null
            }
        }
    }

    /**
     * True only for a non-empty nickname and a positive rating, with a null rating counted as 0:
     * ("a", 3) gives true, while ("a", 0) and ("", 5) give false.
     */
    fun isFormFilled(nick: String?, rate: Int?): Boolean = (nick?.isNotEmpty() == true) && ((rate ?: 0) > 0)

    enum class ReviewType {
        AUTHENTIC,
        TALK,
    }

    /**
     * Teacher maps to expertRating, Convenience to uxRating and Price to priceRating, in both
     * createRatingClickListener and getRatingFor.
     */
    enum class ServiceType {
        Teacher,
        Convenience,
        Price,
    }
}
