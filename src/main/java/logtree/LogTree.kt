package logtree

/** One destination for log lines, planted into the app's logger at start. */
interface LogTree {
    fun log(priority: Int, tag: String?, message: String, t: Throwable?)
}
