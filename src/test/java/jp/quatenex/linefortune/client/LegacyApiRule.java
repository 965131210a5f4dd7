package jp.quatenex.linefortune.client;

import android.net.Uri;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.bootstrap.ContextProvider;

import jp.quatenex.linefortune.android.AppConfig;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.result.OAuthLoginResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.client.session.Session;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.FortuneServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/** The server replacement on the port of the legacy base URL setting, and helpers to wait for Volley's answers. */
public class LegacyApiRule extends ExternalResource {

    public FortuneServer server;

    /** The member logged in before each test, or null for none. */
    private final String member;

    public LegacyApiRule() {
        this(null);
    }

    public LegacyApiRule(String member) {
        this.member = member;
    }

    @Override
    protected void before() {
        // The process context the older code reads (the application sets it at start; set here too when it has not run).
        ContextProvider.INSTANCE.init(RuntimeEnvironment.getApplication(), true);
        server = FortuneServer.start(Uri.parse(AppConfig.baseUrl).getPort());
        if (member != null) login(member);
        // today's login bonus taken (the current app asks for it on a screen's resume while its main screen lives)
        app.bo.BonusBo.INSTANCE.saveReceivedTime();
    }

    @Override
    protected void after() {
        // what the last tap left runs, as on a device: ButterKnife's click debounce is switched back on by a posted task, and
        // a test that ends right after a tap would leave every later test's taps off (its switch is static)
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    public static <T> T await(AtomicReference<T> ref) {
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertNotNull("no answer from the server replacement", ref.get());
        return ref.get();
    }

    /** Logs in as the older login screen does (LFApiClient.login, token kept by LFApplication). */
    public String login(String credential) {
        final AtomicReference<JSONObject> answer = new AtomicReference<>();
        LFApiClient.login(credential, "refresh", 3600, answer::set, error -> fail("login failed: " + error));
        JSONObject json = await(answer);
        String token = new Gson().fromJson(json.optJSONObject("result").toString(), OAuthLoginResult.class).member_session.token;
        LFApplication.getInstance().setUserToken(token);
        return token;
    }

    /** Runs a session and returns its answer (fails on an error answer). */
    public static Response run(Session session) {
        final AtomicReference<Response> answer = new AtomicReference<>();
        session.request((s, r) -> answer.set(r), (s, status, error) -> fail("error " + (status == null ? error : status.code + " " + status.message)));
        return await(answer);
    }

    /** Runs a session that must fail and returns the status it reported. */
    public static LFApiStatus runFailing(Session session) {
        final AtomicReference<Object[]> answer = new AtomicReference<>();
        session.request((s, r) -> fail("expected an error"), (s, status, error) -> answer.set(new Object[]{status, error}));
        Object[] got = await(answer);
        assertNotNull("no error", (VolleyError) got[1]);
        return (LFApiStatus) got[0];
    }
}
