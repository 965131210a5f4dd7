/*
 * Grants an action only once the interval has passed since the last granted one, with one lock
 * guarding both fields.
 */
package app.throttle;

import app.image2.Clock;

/**
 * Allows an action at most once per interval, measured with the shared clock.
 */
public final class RateLimiter {

    private long interval;
    /**
     * With a non-negative interval, this start value keeps the sum below any clock reading, so the
     * first tryAcquire succeeds.
     */
    private long lastTime = Long.MIN_VALUE;
    private final Object lock = new Object();

    public RateLimiter(long interval) {

        this.interval = interval;
    }

    public final void setInterval(long l) {
        synchronized (lock) {
            this.interval = l;
        }
    }

    public final boolean tryAcquire() {
        synchronized (lock) {
            long time = Clock.INSTANCE.getCurrentMillis();

            // Denied calls leave lastTime untouched; with interval 100 and lastTime 1000, time
            // 1099 is refused and 1100 granted.
            if (lastTime + interval > time) {
                return false;
            }

            lastTime = time;
            return true;
        }
    }
}
