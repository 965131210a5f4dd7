package jp.quatenex.linefortune.android.page.launch;

import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;

import jp.quatenex.linefortune.android.page.authentic.JobScreens;
import stubs.server.FortuneServer;

/**
 * The job tests' server stand-in as a JUnit rule: starts stubs.server.FortuneServer on the app's API port
 * before each test, checks the given user in (StartMain.checkIn; none: the user has not logged in) and
 * stops the server after the test.
 */
public final class JobServer extends ExternalResource {
    private final String user;
    private FortuneServer server;
    private String token;

    /** A server the test's user has not checked in to. */
    public JobServer() {
        this(null);
    }

    public JobServer(String user) {
        this.user = user;
    }

    @Override
    protected void before() throws Throwable {
        server = FortuneServer.start(StartMain.apiPort());
        try {
            if (user != null) token = StartMain.checkIn(server.port(), user);
        } catch (Throwable e) {
            stop();
            throw e;
        }
    }

    @Override
    protected void after() {
        stop();
    }

    public FortuneServer server() {
        return server;
    }

    public int port() {
        return server.port();
    }

    /** The session token of the checked-in user. */
    public String token() {
        return token;
    }

    /** Stops the server now (from then on the app can't reach it). */
    public void stop() {
        if (server != null) server.stop();
        server = null;
    }

    /** The coins the server holds for the user (GET /v1/my/coin: totalCoin). */
    public int coins() {
        try {
            String coin = JobScreens.call(port(), "GET", "/v1/my/coin", token, null);
            return JsonParser.parseString(coin).getAsJsonObject().getAsJsonObject("result").get("totalCoin").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
