/*
 * UI-thread callback for LogoutHandler that chooses which listener method to call from whether run
 * recorded an error.
 */
package jp.quatenex.line.android.sdk.auth.bo;

class LogoutHandler$1 implements Runnable {

    final LogoutHandler handler;

    LogoutHandler$1(final LogoutHandler loghandler) {
        handler = loghandler;
    }

    @Override
    public void run() {
        // Reads handler.error, which run assigns before posting this runnable.
        if ( handler.error != null) {
            handler.listener.onFailure();
        } else {
            handler.listener.onSuccess();
        }
    }

}
