/*
 * Backs the review screen of an authentic expert. setCurrent stores the current subject, which may
 * be a resolved expert detail or review expert info. It may also be an item detail, an expert
 * profile or an (id, type) pair, which resolveDetail turns into a resolved object through
 * AuthenticFortuneDao. Only resolved objects reach remoteData, and LiveData.map derives the name,
 * profile URL, rating and review count from it. fetchReviews picks its query by the resolved type,
 * so resolution has to come before reviews are loaded.
 */
package app.expert

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.model.EntryType
import app.recyclerview.TypeInfoViewModel
import app.dao.AuthenticFortuneDao
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReference
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject
import jp.quatenex.linefortune.android.model.remote.ExpertRating
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticExpertDetail
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticSelriRo
import jp.quatenex.linefortune.android.model.remote.authentic.review.AuthenticItemReview
import jp.quatenex.linefortune.android.model.remote.authentic.review.AuthenticReviewExpertInfo
import jp.quatenex.linefortune.android.model.remote.common.ReviewSortRule

class AuthenticExpertViewModel : TypeInfoViewModel() {
    private suspend fun fetchExpertDetail(id: Long): AuthenticExpertDetail =
        AuthenticFortuneDao.getExpertDetail(id)

    private suspend fun fetchReviewsForDetail(detail: AuthenticExpertDetail, sort: ReviewSortRule, page: Int?): PagedRvModel<AuthenticItemReview> =
        AuthenticFortuneDao.getExpertReviews(detail, sort, page)

    private suspend fun fetchExpertInfo(id: Long): AuthenticReviewExpertInfo =
        AuthenticFortuneDao.getItemReviewExpertInfo(id)

    private suspend fun fetchReviewsForInfo(itemId: Long, sort: ReviewSortRule, page: Int?): PagedRvModel<AuthenticItemReview> =
        AuthenticFortuneDao.getItemReviews(itemId, sort, page)

    /**
     * Source for the four derived LiveData. Only publishRemoteObject writes it, through setValue,
     * so publishing must run on the main thread.
     */
    private val remoteData = MutableLiveData<AbstractRemoteObject>()
    /**
     * Holds whatever setCurrent last stored, resolved or not; getCurrent throws before the first
     * set (the review list sets it from its arguments before any load).
     */
    private val currentDetail = AtomicReference<Serializable>()

    /**
     * Each map re-runs its selector whenever remoteData changes while it is observed. Objects that
     * are not ExpertRating yield a null rating and count.
     */
    private val expertNameData = remoteData.map(ExpertNameSelector)
    private val selriRoUrlData = remoteData.map(SelriRoUrlSelector)
    val ratingData: LiveData<ExpertRating?> = remoteData.map(ExpertRatingSelector)
    val reviewCountData: LiveData<Int?> = remoteData.map(ReviewCountSelector)

    /**
     * Both resolved types carry a name and a profile URL, so this selector and the next read the
     * same fields from either type. Any other type maps to null.
     */
    private object ExpertNameSelector : Function1<AbstractRemoteObject, String?> {
        override fun invoke(src: AbstractRemoteObject): String? =
            when (src) {
                is AuthenticExpertDetail -> src.expertName
                is AuthenticReviewExpertInfo -> src.expertName
                else -> null
            }
    }

    private object SelriRoUrlSelector : Function1<AbstractRemoteObject, String?> {
        override fun invoke(src: AbstractRemoteObject): String? =
            when (src) {
                is AuthenticExpertDetail -> src.selriRoURL
                is AuthenticReviewExpertInfo -> src.selriRoURL
                else -> null
            }
    }

    private object ExpertRatingSelector : Function1<AbstractRemoteObject, ExpertRating?> {
        override fun invoke(src: AbstractRemoteObject): ExpertRating? =
            src as? ExpertRating
    }

    private object ReviewCountSelector : Function1<AbstractRemoteObject, Int?> {
        override fun invoke(src: AbstractRemoteObject): Int? =
            (src as? ExpertRating)?.reviewCount
    }

    // Only already resolved objects are published; item details and expert profiles are ignored.
    fun publishRemoteObject(data: Serializable) {
        when (data) {
            is AuthenticExpertDetail -> remoteData.value = data
            is AuthenticReviewExpertInfo -> remoteData.value = data
            is AuthenticItemDetail,
            is AuthenticSelriRo -> Unit
            else -> Unit
        }
    }

    fun setCurrent(data: Serializable) {
        currentDetail.set(data)
        publishRemoteObject(data)
    }

    /**
     * Already resolved objects are returned as they are, with no network call. The result is not
     * stored or published here; a later setCurrent does that.
     */
    suspend fun resolveDetail(data: Serializable): Serializable =
        when {
            data is AuthenticExpertDetail -> data
            data is AuthenticReviewExpertInfo -> data
            else -> {
                // An unsupported input gives a null pair and an IllegalArgumentException. A pair
                // with a null id fails at !! with a NullPointerException.
                val pair = AuthenticIdentity.toIdPair(data)
                    ?: throw IllegalArgumentException()
                // An EXPERT id loads the expert detail, and an ITEM id loads the review expert
                // info. For example, Pair(42L, EntryType.ITEM) calls getItemReviewExpertInfo(42),
                // and any other type throws.
                val resolved = when (pair.second) {
                    EntryType.EXPERT -> fetchExpertDetail(pair.first!!)
                    EntryType.ITEM -> fetchExpertInfo(pair.first!!)
                    else -> throw IllegalArgumentException()
                }
                resolved
            }
        }

    fun getNameData(): LiveData<String?> = expertNameData

    fun getProfileUrlData(): LiveData<String?> = selriRoUrlData

    fun getCurrent(): Serializable = currentDetail.get()

    /**
     * An expert detail loads that expert's reviews. Review expert info loads the reviews of
     * itemId, which must then be non-null. Unresolved inputs throw IllegalArgumentException, so
     * pass the result of resolveDetail. page defaults to 0.
     */
    suspend fun fetchReviews(current: Serializable, itemId: Long?, sort: ReviewSortRule, page: Int? = 0): PagedRvModel<AuthenticItemReview> =
        when (current) {
            is AuthenticExpertDetail -> fetchReviewsForDetail(current, sort, page)
            is AuthenticReviewExpertInfo -> fetchReviewsForInfo(itemId!!, sort, page)
            else -> throw IllegalArgumentException()
        }
}
