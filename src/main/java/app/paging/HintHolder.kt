/*
 * Stores the latest APPEND and PREPEND hints in a map from LoadTypeMap, filling them from a
 * PagingHints according to the load type that just ran.
 */
package app.paging

import viewstate.LoadType
import viewstate.LoadTypeMap

class HintHolder<T> {
	
	companion object {
		fun <T> create(clazz: Class<T>): HintHolder<T> {
			return HintHolder<T>()
		}
	}
	
	private
	val hints: MutableMap<LoadType, T?> = LoadTypeMap.createSynchronizedMap()
	
	/**
	 * Gives null both when no hint was recorded and when a null hint was stored.
	 */
	operator fun get(mode: LoadType) = hints[mode]
	
	/**
	 * Records the latest hint per load type based on the state.
	 */
	fun updateHints(mode: LoadType, state: PagingHints<T>?) {
		when(mode) {
			// INIT and REFRESH replace both hints, so a null state clears both.
			LoadType.INIT, LoadType.REFRESH -> {
				appendHint(state?.nextHint)
				prependHint(state?.previousHint)
			}
			LoadType.APPEND -> {
				appendHint(state?.nextHint)
			}
			LoadType.PREPEND -> {
				prependHint(state?.previousHint)
			}
			else -> Unit
		}
	}
	
	fun appendHint(hint: T?) {
		hints[LoadType.APPEND] = hint
	}

	fun prependHint(hint: T?) {
		hints[LoadType.PREPEND] = hint
	}

	@Suppress("UNCHECKED_CAST")
	fun updateHints(mode: LoadType, stateHint: Any?) {
		// A value that isn't a PagingHints becomes null, clearing the hints this load type sets.
		return updateHints(mode, stateHint as? PagingHints<T>)
	}
}
