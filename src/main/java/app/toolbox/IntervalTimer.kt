package app.toolbox

/**
 * Interval timer. Checking if a given time interval has elapsed.
 * （与えられたintervalミリ秒間隔が経過したかどうかを確認する間隔タイマー）
 *
 * @constructor インターバルタイマー
 */
class IntervalTimer(private val interval: Long) {
    private var lastIntervalTime: Long = 0

    /**
     * Has interval elapsed
     *
     * Return true if  [interval] has elapsed since the last call
     * trueが返されると、［interval］はリセットされます。
     * @return 以前の実行から間隔がそれだけ経過していたら、真。
     */
    fun hasIntervalElapsed(): Boolean {
        val now = System.currentTimeMillis()
        // Strictly greater: with interval 1000 and the last reset at 5000, true only from 6001.
        // The first call returns true because the start value is 0.
        return if (lastIntervalTime + interval < now) {
            lastIntervalTime = now
            true
        } else {
            false
        }

    }
}
