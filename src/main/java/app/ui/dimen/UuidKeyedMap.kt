package app.ui.dimen

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

open class UuidKeyedMap<T : Any> : ConcurrentHashMap<UUID, T>() {

    fun addWithNewUuid(value: T): UUID {
        // Try up to 100 random UUIDs until one is not yet in use.
        var attempts = 0
        while (attempts++ < 100) {
            val uuid = UUID.randomUUID()
            // putIfAbsent checks and inserts in one atomic step, so two concurrent callers never
            // receive the same UUID.
            if (putIfAbsent(uuid, value) == null) return uuid
        }
        // Throws IllegalStateException if all 100 attempts hit keys that are already present.
        error("fail to create unique uuid.")
    }

    companion object
}
