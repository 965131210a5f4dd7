/*
 * One request of the older session API (FortuneClient builds them). It holds the endpoint URL,
 * the HTTP method and the form parameters, sends itself through the process's Volley queue as an
 * LFApiRequest, and hands the parsed envelope to its ResponseListeners, or the error with its
 * status block to its ErrorResponseListener (else shows it as a toast). A bound screen (the older
 * screens' BaseActivity, reached through its public hooks by name so that this request layer
 * does not depend on the screens' classes) shows its loading dialog while the request runs and
 * any bonuses afterwards;
 * silencers hide the screen's elements until the first answer. Sessions chained to this one run
 * after its listeners, sub-sessions and dependencies along with it; sub-sessions that a listener
 * sets while handling the answer run right after the listeners.
 */
package jp.quatenex.linefortune.client.session;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFApiErrorResponse;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.network.LFApiRequest;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.NetworkErrorTransitions;
import jp.quatenex.linefortune.client.Response;

import org.json.JSONObject;

public class Session implements com.android.volley.Response.Listener<JSONObject>, com.android.volley.Response.ErrorListener {

    public interface ResponseListener {
        void onResponse(Session session, Response response);
    }

    public interface ErrorResponseListener {
        void onError(Session session, LFApiStatus status, VolleyError error);
    }

    protected final int method;
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<String, String>();
    private final List<ResponseListener> responseListeners = new ArrayList<ResponseListener>();
    private ErrorResponseListener errorListener;
    private final List<ActivityElementsSilencer> silencers = new ArrayList<ActivityElementsSilencer>();
    private final List<Session> chained = new ArrayList<Session>();
    private final List<Session> subSessions = new ArrayList<Session>();
    private final List<Session> dependencies = new ArrayList<Session>();
    protected Activity activity;
    protected Context context;
    /** The screen's theme (TitleBarActivity.ThemeType), kept for its error screen. */
    protected Enum<?> themeType;
    private Activity errorActivity;
    private boolean loadingDialog = true;
    private boolean quiet;
    private boolean loading;
    private boolean completed;
    private Request<JSONObject> request;
    private Response lastResponse;
    private long responseTime;
    private boolean opened;

    /** How long an answer is kept for listeners that register later. */
    public static final long CACHE_LIFETIME_MS = 30 * 60 * 1000L;

    public Session(String url) {
        this(Request.Method.GET, url);
    }

    public Session(int method, String url) {
        this.method = method;
        this.url = url;
    }

    // ---- parameters

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    public void addParams(Map<String, String> values) {
        if (values != null) params.putAll(values);
    }

    /** Drops the parameters (logout sends its request bare). */
    public void clear() {
        params.clear();
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public int getMethod() {
        return method;
    }

    // ---- listeners

    public void setResponseListener(ResponseListener listener) {
        responseListeners.clear();
        if (listener != null) responseListeners.add(listener);
    }

    /**
     * Registers the listener. A session that already has its answer hands it over at once; one that
     * was opened before and has none (failed, or its cache was cleared) is requested again.
     */
    public void addResponseListener(ResponseListener listener) {
        if (listener != null && !responseListeners.contains(listener)) responseListeners.add(listener);
        if (listener != null && lastResponse != null) {
            listener.onResponse(this, lastResponse);
        } else if (opened && !loading) {
            run(null, null);
        }
    }

    public void setErrorResponseListener(ErrorResponseListener listener) {
        errorListener = listener;
    }

    public void setErrorListener(ErrorResponseListener listener) {
        errorListener = listener;
    }

    /** Sets the listeners and sends the request (each caller's last call on its session). */
    public void setListeners(ResponseListener listener, ErrorResponseListener error) {
        setResponseListener(listener);
        errorListener = error;
        run(null, null);
    }

    /** Sets the listeners and sends the request. */
    public void attachListeners(ResponseListener listener, ErrorResponseListener error) {
        setListeners(listener, error);
    }

    // ---- the screen the session works for

    public void setActivity(Activity activity) {
        this.activity = activity;
        if (activity != null) context = activity;
    }

    public void attach(Activity activity) { setActivity(activity); }

    public void attachActivity(Activity activity) { setActivity(activity); }

    public void attachActivity(Activity activity, Enum<?> themeType) {
        setActivity(activity);
        this.themeType = themeType;
    }

    public void bindActivity(Activity activity) { setActivity(activity); }

    public void setFragmentActivity(Activity activity) { setActivity(activity); }

    /** The screen shows its error page (NetworkErrorTransitions) when the request fails and no error listener takes the error. */
    public void setErrorActivity(Activity activity) { setActivity(activity); errorActivity = activity; }

    public void setLoadingActivity(Activity activity) { setActivity(activity); }

    public void setReloadActivity(Activity activity) { setActivity(activity); }

    public void setDialogActivity(Activity activity) { setActivity(activity); }

    public void attachLifecycle(Activity activity) { setActivity(activity); }

    public void registerLifecycle(Activity activity) { setActivity(activity); }

    public void attachForReload(Activity activity) { setActivity(activity); }

    public void setContext(Context context) {
        this.context = context;
        if (context instanceof Activity) activity = (Activity) context;
    }

    /** Unbinds the activity: the request then runs without its loading dialog. */
    public void detach(Object owner) {
        if (owner == null || owner == activity) activity = null;
    }

    public void setThemeType(Activity activity, Enum<?> themeType) { attachActivity(activity, themeType); }

    public void setErrorTheme(Activity activity, Enum<?> themeType) { attachActivity(activity, themeType); }

    public void setTitleTheme(Activity activity, Enum<?> themeType) { attachActivity(activity, themeType); }

    public void setActivityTheme(Activity activity, Enum<?> themeType) { attachActivity(activity, themeType); }

    public void setTheme(Activity activity, Enum<?> themeType) { attachActivity(activity, themeType); }

    /** Binds the screen and its theme and starts the request (the listeners may follow). */
    public void configure(Activity activity, Enum<?> themeType) { attachActivity(activity, themeType); run(null, null); }

    public void openSession(Activity activity, Enum<?> themeType) { attachActivity(activity, themeType); run(null, null); }

    public void load(Activity activity, Enum<?> themeType) { attachActivity(activity, themeType); run(null, null); }

    public void disableLoadingDialog() {
        loadingDialog = false;
    }

    /** The next run shows neither the loading dialog nor the silencers. */
    public void setQuiet() {
        quiet = true;
    }

    // ---- silencers

    public void setSilencer(ActivityElementsSilencer silencer) {
        silencers.clear();
        addSilencer(silencer);
    }

    public void setActivityElementsSilencer(ActivityElementsSilencer silencer) { setSilencer(silencer); }

    public void addSilencer(ActivityElementsSilencer silencer) {
        if (silencer != null) silencers.add(silencer);
    }

    public void clearSilencers() {
        silencers.clear();
    }

    // ---- follow-up sessions

    public void chain(Session... sessions) {
        chained.addAll(Arrays.asList(sessions));
    }

    public void setSubSessions(Session... sessions) {
        subSessions.clear();
        subSessions.addAll(Arrays.asList(sessions));
    }

    /** Sessions that run once this one has its answer. */
    public void setDependentSessions(Session... sessions) {
        chain(sessions);
    }

    public void setDependencies(Session[] sessions) {
        dependencies.clear();
        dependencies.addAll(Arrays.asList(sessions));
    }

    // ---- running

    public void execute() { run(null, null); }

    public void execute(ResponseListener listener) { run(listener, null); }

    public void execute(ResponseListener listener, ErrorResponseListener error) { run(listener, error); }

    public void executeWithErrorListener(ResponseListener listener, ErrorResponseListener error) { run(listener, error); }

    public void request(ResponseListener listener) { run(listener, null); }

    public void request(ResponseListener listener, ErrorResponseListener error) { run(listener, error); }

    public void requestWithListeners(ResponseListener listener, ErrorResponseListener error) { run(listener, error); }

    public void load() { run(null, null); }

    public void load(ResponseListener listener) { run(listener, null); }

    public void load(ResponseListener listener, ErrorResponseListener error) { run(listener, error); }

    public void start(ResponseListener listener) { run(listener, null); }

    public void start(ResponseListener listener, ErrorResponseListener error) { run(listener, error); }

    public void send(ResponseListener listener, ErrorResponseListener error) { run(listener, error); }

    /** Sends the request with the listeners already set. */
    public void commit() { run(null, null); }

    /** Fire and forget (e.g. marking notifications read). */
    public void markRead() { run(null, null); }

    /** Runs again with the listeners already set. */
    public void reload() {
        prepare();
        run(null, null);
    }

    public void prepare() {
        cancel();
        completed = false;
        lastResponse = null;
    }

    public void reset() {
        prepare();
    }

    public void cancel() {
        if (request != null) request.cancel();
        request = null;
        if (loading) finishLoading();
        loading = false;
    }

    public void complete() {
        completed = true;
    }

    public void finish() {
        completed = true;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isRequesting() {
        return loading;
    }

    /** Only a later page of a pageable session loads "more". */
    public boolean isLoadingMore() {
        return false;
    }

    public Response getLastResponse() {
        return lastResponse;
    }

    public boolean isCacheExpired() {
        return lastResponse == null || System.currentTimeMillis() - responseTime > CACHE_LIFETIME_MS;
    }

    /** Drops the kept answer; the next listener to register requests it again. */
    public void clearCache() {
        lastResponse = null;
    }

    protected void run(ResponseListener listener, ErrorResponseListener error) {
        if (listener != null && !responseListeners.contains(listener)) responseListeners.add(listener);
        if (error != null) errorListener = error;
        for (Session dependency : dependencies) {
            if (!dependency.isCompleted() && !dependency.isLoading()) dependency.run(null, null);
        }
        for (Session sub : subSessions) sub.run(null, null);
        if (loading) return;
        loading = true;
        opened = true;
        if (!quiet) {
            if (loadingDialog) screenHook("onStartLoading");
            for (ActivityElementsSilencer silencer : silencers) silencer.silence();
        }
        request = buildRequest();
        LFApplication.getRequestQueue().add(request);
    }

    protected Request<JSONObject> buildRequest() {
        String target = url;
        Map<String, String> form = new LinkedHashMap<String, String>();
        for (Map.Entry<String, String> e : requestParams().entrySet()) {
            if (e.getValue() != null) form.put(e.getKey(), e.getValue());
        }
        if (method == Request.Method.GET) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> e : form.entrySet()) builder.appendQueryParameter(e.getKey(), e.getValue());
            target = builder.build().toString();
        }
        LFApiRequest r = new LFApiRequest(method, target, this, this);
        r.setHeaders(form);
        r.setShouldCache(false);
        return r;
    }

    /** The parameters sent with the next request (pageable sessions add their page). */
    protected Map<String, String> requestParams() {
        return params;
    }

    private void finishLoading() {
        if (loadingDialog) screenHook("onFinishLoading");
    }

    private boolean activityGone() {
        return Boolean.TRUE.equals(screenHook("isActivityDestroyed"));
    }

    @Override
    public void onResponse(JSONObject json) {
        loading = false;
        request = null;
        if (json == null) {
            onErrorResponse(new VolleyError("unreadable response"));
            return;
        }
        boolean wasQuiet = quiet;
        quiet = false;
        if (!wasQuiet) finishLoading();
        if (activityGone()) return;
        for (ActivityElementsSilencer silencer : silencers) silencer.restore();
        Response response = new Response(json);
        lastResponse = response;
        responseTime = System.currentTimeMillis();
        onPageLoaded(response);
        screenHook("showBonusDialogs", response.getBonuses());
        List<Session> subsBefore = new ArrayList<Session>(subSessions);
        for (ResponseListener l : new ArrayList<ResponseListener>(responseListeners)) l.onResponse(this, response);
        for (Session sub : new ArrayList<Session>(subSessions)) if (!subsBefore.contains(sub)) sub.run(null, null);
        completed = true;
        List<Session> next = new ArrayList<Session>(chained);
        chained.clear();
        for (Session s : next) s.run(null, null);
    }

    /** Hook for pageable sessions: called with each answer before the listeners. */
    protected void onPageLoaded(Response response) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        loading = false;
        request = null;
        boolean wasQuiet = quiet;
        quiet = false;
        if (!wasQuiet) finishLoading();
        chained.clear();
        if (activityGone()) return;
        LFApiStatus status = null;
        if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
            try {
                LFApiErrorResponse body = new Gson().fromJson(new String(error.networkResponse.data, "UTF-8"), LFApiErrorResponse.class);
                if (body != null) status = body.status;
            } catch (Exception ignored) {
                // not an API envelope: the status stays unknown
            }
        }
        if (errorListener != null) {
            errorListener.onError(this, status, error);
        } else if (errorActivity != null) {
            for (ActivityElementsSilencer silencer : silencers) silencer.restore(); // the error page lies over the content
            new NetworkErrorTransitions(errorActivity).handleError(error, (jp.quatenex.linefortune.android.activity.TitleBarActivity.ThemeType) themeType);
        } else if (context != null) {
            String message = error instanceof NetworkError ? context.getString(R.string.error_network_off)
                    : status != null && !TextUtils.isEmpty(status.error_message) ? status.error_message
                    : context.getString(R.string.error_system);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Calls the bound screen's public hook of that name, when it has one (null otherwise). */
    private Object screenHook(String name, Object... args) {
        if (activity == null) return null;
        for (Method m : activity.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                try {
                    return m.invoke(activity, args);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }
}
