/*
 * Declares one abstract start operation taking a listener, an executor and options, whose nested
 * listener and option types declare no members.
 */
package app.context;

import java.util.concurrent.Executor;

public abstract class TransportFactory {
    public abstract static class ServerListener {
    }

    public abstract static class StartOptions {
    }

    public abstract void start(ServerListener listener, Executor mainExecutor,
                               StartOptions startOptions);
}
