package jp.quatenex.linefortune.android.model.remote

import app.paging.ListWrapper

/**
 * An common API response contains list of instances.
 */
abstract class ListableApiResponse<E> : ApiResponse<List<@UnsafeVariance E>>(), ListWrapper<E> {

  /**
   * Throws if result is null, so only call after a successful response.
   */
  override fun asList(): List<E> = result!!
}
