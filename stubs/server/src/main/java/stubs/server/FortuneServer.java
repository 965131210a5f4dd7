// Stand-in for the fortune app's API servers (tests and the start command run it on localhost).
package stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Small in-memory HTTP server. A route table maps method + path pattern ({name} = one segment,
 * "*" method = any) to a handler; handlers read and write the per-user state (JSON objects keyed
 * by the login token) and the catalogue read from catalog.json.
 */
public final class FortuneServer {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A handler; its return value is written as JSON (a {@link Reply} sets status/headers). */
    public interface Handler { Object handle(Req r) throws Exception; }

    record Route(String method, String[] segs, Handler h) {}

    /** Error answer: current API gets {"code","message"}, legacy gets the status envelope. */
    public static final class ApiError extends RuntimeException {
        final int status, code;
        public ApiError(int status, int code, String msg) { super(msg); this.status = status; this.code = code; }
    }

    /** Full control over one answer. */
    public record Reply(int status, String contentType, String body, Map<String, String> headers) {}

    final List<Route> routes = new ArrayList<>();
    final JsonObject catalog;
    /**
     * Users and all their state live only in this map, so stopping the process forgets every
     * account, balance and history, whereas the app's real servers keep accounts between runs.
     */
    final Map<String, JsonObject> users = new HashMap<>();
    final JsonObject global = new JsonObject();
    final AtomicLong ids = new AtomicLong(100000);
    private final HttpServer http;

    private FortuneServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(
                Objects.requireNonNull(FortuneServer.class.getResourceAsStream("/catalog.json")), StandardCharsets.UTF_8)) {
            catalog = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (String k : List.of("reviews", "talkReviews", "forumEntries", "reports", "events", "errors", "lanLogs", "tracking"))
            global.add(k, new JsonArray());
        global.add("orders", new JsonObject());
        global.add("inviteCodes", new JsonObject());
        CurrentApi.register(this);
        LegacyApi.register(this);
        // The ads SDK's offer wall page (LINE_ADS_OFFERWALL_URL): the offers for the app and user the SDK posts (or the user of the current API's offer-wall link).
        on("*", "/offerwall", r -> LegacyApi.html("Offer wall", "Offers" + (r.p("app_key") == null ? "" : " of " + r.p("app_key")) + " for " + r.p("user_key", "-")
                + ": watch a video and get " + catalog.get("videoReward").getAsInt() + " coins"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.createContext("/", this::serve);
        http.start();
    }

    /**
     * Starts a server on 127.0.0.1:port (0 picks a free port). A fixed port that another test JVM on this
     * machine holds is waited for (up to a minute), since the app's settings name that one port.
     */
    public static FortuneServer start(int port) {
        long until = System.currentTimeMillis() + 60_000;
        while (true) {
            try { return new FortuneServer(port); } catch (java.net.BindException busy) {
                if (port == 0 || System.currentTimeMillis() > until) throw new UncheckedIOException(busy);
                try { Thread.sleep(200); } catch (InterruptedException e) { Thread.currentThread().interrupt(); throw new UncheckedIOException(busy); }
            } catch (IOException e) { throw new UncheckedIOException(e); }
        }
    }

    public void stop() { http.stop(0); }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    /** The requests (path?query) that reached the ad-tracking host at /ad, oldest first. */
    public synchronized List<String> tracked() {
        List<String> l = new ArrayList<>();
        for (JsonElement e : global.getAsJsonArray("tracking")) l.add(e.getAsString());
        return l;
    }

    /** The products of the coin orders reserved (POST /v1/coin/purchasables/{productId}), oldest first. */
    public synchronized List<String> reservedProducts() {
        List<String> l = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : global.getAsJsonObject("orders").entrySet())
            l.add(e.getValue().getAsJsonObject().get("productId").getAsString());
        return l;
    }

    public static void main(String[] args) {
        int port = Integer.getInteger("fortune.server.port", 18080);
        FortuneServer s = start(port);
        System.out.println("fortune server on " + s.baseUrl() + " (" + s.routes.size() + " routes)");
    }

    // ---------------------------------------------------------------- routing

    void on(String method, String path, Handler h) {
        routes.add(new Route(method, split(path), h));
    }

    static String[] split(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    private void serve(HttpExchange ex) throws IOException {
        Req r = null;
        Reply out;
        try {
            r = new Req(this, ex);
            Route hit = null;
            for (Route rt : routes) {
                if (!rt.method.equals("*") && !rt.method.equals(r.method)) continue;
                if (match(rt.segs, r.segs, r.vars)) { hit = rt; break; }
                r.vars.clear();
            }
            if (hit == null) throw new ApiError(404, 404, "no route " + r.method + " " + r.path);
            Object v;
            synchronized (this) { v = hit.h.handle(r); }
            out = v instanceof Reply rep ? rep : r.legacy ? legacyOk(v) : json(200, v == null ? new JsonObject() : v);
        } catch (ApiError e) {
            out = r != null && r.legacy ? legacyError(e) : json(e.status, o("code", e.code, "message", e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            out = json(500, o("code", 500, "message", String.valueOf(e)));
        }
        byte[] b = out.body.getBytes(out.contentType.startsWith("image/") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8); // a picture's bytes one char each
        ex.getResponseHeaders().set("Content-Type", out.contentType);
        if (out.headers != null) out.headers.forEach(ex.getResponseHeaders()::set);
        ex.sendResponseHeaders(out.status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(b); }
        ex.close();
    }

    private static boolean match(String[] pat, String[] segs, Map<String, String> vars) {
        if (pat.length != segs.length) return false;
        for (int i = 0; i < pat.length; i++) {
            if (pat[i].startsWith("{")) vars.put(pat[i].substring(1, pat[i].length() - 1), segs[i]);
            else if (!pat[i].equals(segs[i])) return false;
        }
        return true;
    }

    static Reply json(int status, Object body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body instanceof JsonElement j ? j : GSON.toJsonTree(body)), null);
    }

    static Reply legacyOk(Object result) {
        JsonObject env = o("status", o("code", 200, "message", "OK"), "result", result == null ? new JsonObject() : result, "bonuses", new JsonArray());
        return new Reply(200, "application/json", GSON.toJson(env), Map.of("X-API-Status", "200"));
    }

    static Reply legacyError(ApiError e) {
        JsonObject env = o("status", o("code", e.status, "error_code", e.code, "message", e.getMessage(),
                "error_title", "Error", "error_message", e.getMessage()), "result", null, "bonuses", new JsonArray());
        // the older API answers HTTP 200 and tells the error by X-API-Status and status.code (LFApiErrorListener, BootActivity.onError)
        return new Reply(200, "application/json", GSON.toJson(env), Map.of("X-API-Status", String.valueOf(e.status)));
    }

    // ---------------------------------------------------------------- request

    /** One request: method, path, path variables, query + form parameters, JSON body, user. */
    public static final class Req {
        final FortuneServer s;
        final String method, path, query;
        final String[] segs;
        final Map<String, String> vars = new HashMap<>();
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final String body;
        boolean legacy;
        private JsonElement json;

        Req(FortuneServer s, HttpExchange ex) throws IOException {
            this.s = s;
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            path = ex.getRequestURI().getRawPath();
            legacy = path.startsWith("/legacy/");
            segs = Arrays.stream(split(path)).map(FortuneServer::dec).toArray(String[]::new);
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
            query = ex.getRequestURI().getRawQuery();
            parseForm(query);
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String ct = headers.getOrDefault("content-type", "");
            if (ct.contains("x-www-form-urlencoded")) parseForm(body);
            else if (ct.contains("multipart/form-data")) parseMultipart(ct);
        }

        private void parseForm(String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : dec(kv.substring(i + 1));
                params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        private void parseMultipart(String ct) {
            String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]+)\"").matcher(head);
                if (!m.find()) continue;
                String v = head.contains("filename=") ? "(file)" : part.substring(h + 4).replaceAll("\r\n$", "");
                params.computeIfAbsent(m.group(1), x -> new ArrayList<>()).add(v);
            }
        }

        /** Parameter (query or form); null when absent. */
        public String p(String k) { List<String> l = params.get(k); return l == null || l.isEmpty() ? null : l.get(0); }
        public String p(String k, String def) { String v = p(k); return v == null || v.isEmpty() ? def : v; }
        public long pl(String k, long def) { try { return Long.parseLong(p(k, "" + def)); } catch (NumberFormatException e) { return def; } }
        /** All values of a repeated or comma-separated parameter. */
        public List<String> all(String k) {
            List<String> out = new ArrayList<>();
            for (String v : params.getOrDefault(k, List.of())) for (String x : v.split(",")) if (!x.isBlank()) out.add(x.trim());
            return out;
        }
        public List<Long> ids(String k) { List<Long> o = new ArrayList<>(); for (String v : all(k)) o.add(Long.parseLong(v)); return o; }
        public String v(String k) { return vars.get(k); }
        public long vl(String k) { return Long.parseLong(vars.get(k)); }
        public JsonElement json() {
            if (json == null) json = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
            return json;
        }
        public JsonObject jo() { JsonElement j = json(); return j.isJsonObject() ? j.getAsJsonObject() : new JsonObject(); }
        public int page() { return (int) Math.max(1, pl("page", 1)); }

        /** Token of the caller: Authorization (current API) or X-Line-Fortune-Token (legacy). */
        public String token() {
            String t = headers.get("authorization");
            if (t == null) t = headers.get("x-line-fortune-token");
            if (t == null) t = p("token_session");
            if (t == null) return null;
            return t.replaceFirst("(?i)^bearer\\s+", "").trim();
        }

        /** The caller's state; 401 when the token is unknown (current API body code 1000 = session token invalid). */
        public JsonObject user() {
            String t = token();
            JsonObject u = t == null ? null : s.users.get(t);
            if (u == null) throw new ApiError(401, legacy ? 401 : 1000, "not logged in");
            return u;
        }
    }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    // ---------------------------------------------------------------- users

    /** Logs in by a credential: the same credential always gives the same user and token. */
    JsonObject login(String credential) {
        if (credential == null || credential.isBlank()) throw new ApiError(400, 400, "credential missing");
        // Any non-blank credential is accepted: it is never checked against an existing account,
        // and the token is derived from its SHA-256 hash instead of being issued by a login
        // service. For example, the same credential gives the same token on every run, and a new
        // user is created for any unseen one.
        String h = sha(credential);
        String token = "tk" + h.substring(0, 30);
        JsonObject u = users.get(token);
        if (u == null) {
            u = o("token", token, "id", Long.parseLong(h.substring(0, 8), 16), "userKey", "u" + h.substring(30, 46),
                    "mid", "m" + h.substring(46, 62), "nickname", "", "profile", o("id", 0),
                    "partners", new JsonArray(), "freeCoin", 0, "paidCoin", 0, "coinHistory", new JsonArray(),
                    "results", new JsonArray(), "follows", new JsonArray(), "subscriptions", new JsonArray(),
                    "push", o("receivingCoinExpiration", true, "receivingCampaign", true, "receivingNewMenu", true,
                            "receivingLimitedMenuExpiration", true), "pushToken", null,
                    "talkRelations", new JsonObject(), "talkNotify", new JsonArray(), "missionProgress", new JsonObject(),
                    "missionReceived", new JsonArray(), "bonusDays", new JsonArray(), "videoTokens", new JsonObject(),
                    "inviteCode", "INV" + h.substring(0, 6).toUpperCase(Locale.ROOT), "invitedBy", null, "invitingCount", 0,
                    "messages", new JsonArray(), "limitedUnits", new JsonArray(), "limitedItems", new JsonArray(),
                    "freeTickets", 0, "bonusTime", 0, "counselings", new JsonArray(), "legacy", new JsonObject());
            users.put(token, u);
            global.getAsJsonObject("inviteCodes").addProperty(u.get("inviteCode").getAsString(), token);
            addCoins(u, catalog.get("welcomeCoins").getAsInt(), false, "Welcome bonus", "BONUS");
            for (JsonElement m : catalog.getAsJsonArray("messages")) {
                JsonObject msg = m.getAsJsonObject().deepCopy();
                msg.addProperty("createdDate", now());
                msg.addProperty("read", false);
                u.getAsJsonArray("messages").add(msg);
            }
            // One finished counseling per talk expert unit so that a talk review can be written.
            JsonObject e = at(catalog, "talk.experts").get(0).getAsJsonObject();
            // Every new user is given one finished chat counseling with the first talk expert,
            // whether or not any counseling took place, so that talk review routes have something
            // to refer to.
            u.getAsJsonArray("counselings").add(o("id", nextId(), "expertId", e.get("id"), "startedAt", now() - 3600_000,
                    "finishedAt", now() - 3000_000, "amount", 2000, "counselingType", "CHAT", "settlementType", "CREDIT_CARD",
                    "counselingStatus", "DONE"));
        }
        return u;
    }

    long nextId() { return ids.incrementAndGet(); }

    static long now() { return System.currentTimeMillis(); }

    static String sha(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** Adds (or with negative amount spends) coins and writes a coin history entry. */
    void addCoins(JsonObject u, int amount, boolean paid, String title, String type) {
        String k = paid ? "paidCoin" : "freeCoin";
        u.addProperty(k, u.get(k).getAsInt() + amount);
        u.getAsJsonArray("coinHistory").add(o("id", nextId(), "title", title, "type", type, "amount", amount,
                "chargedAt", now(), "expireAt", paid ? null : now() + 180L * 86400_000));
    }

    /** Spends coins, free ones first; 400 when the balance is short. */
    void spend(JsonObject u, int price, String title) {
        int free = u.get("freeCoin").getAsInt(), paid = u.get("paidCoin").getAsInt();
        if (free + paid < price) throw new ApiError(400, 2002, "not enough coins");
        int f = Math.min(free, price);
        u.addProperty("freeCoin", free - f);
        u.addProperty("paidCoin", paid - (price - f));
        u.getAsJsonArray("coinHistory").add(o("id", nextId(), "title", title, "type", "USE", "amount", -price, "chargedAt", now(), "expireAt", null));
    }

    int total(JsonObject u) { return u.get("freeCoin").getAsInt() + u.get("paidCoin").getAsInt(); }

    // ---------------------------------------------------------------- JSON helpers

    /** Object from key/value pairs; values go through Gson. */
    public static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    static JsonElement el(Object v) {
        return v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e : GSON.toJsonTree(v);
    }

    public static JsonArray a(Iterable<?> items) {
        JsonArray arr = new JsonArray();
        for (Object x : items) arr.add(el(x));
        return arr;
    }

    /** Dotted path lookup: at(catalog, "authentic.items"). */
    static JsonArray at(JsonObject root, String path) {
        JsonElement e = root;
        for (String k : path.split("\\.")) e = e.getAsJsonObject().get(k);
        return e.getAsJsonArray();
    }

    static List<JsonObject> list(JsonArray arr) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonObject byId(JsonArray arr, String key, long id) {
        for (JsonElement e : arr) if (e.getAsJsonObject().get(key).getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    static JsonObject need(JsonObject x, String what) {
        if (x == null) throw new ApiError(404, 404, what + " not found");
        return x;
    }

    static boolean has(JsonArray arr, JsonElement v) { return arr.contains(v); }

    static long lng(JsonObject j, String k, long def) { JsonElement e = j.get(k); return e == null || e.isJsonNull() ? def : e.getAsLong(); }

    static String str(JsonObject j, String k, String def) { JsonElement e = j.get(k); return e == null || e.isJsonNull() ? def : e.getAsString(); }

    /** Current API list answer: {"result": [...], "page": {...}} with 0-based pages (the app's PageInfo: page 0 has no previous). */
    static JsonObject paged(List<?> all, Req r) {
        int size = (int) Math.max(1, r.pl("size", 20)), page = (int) Math.max(0, r.pl("page", 0)), from = Math.min(all.size(), page * size);
        int to = Math.min(all.size(), from + size), totalPage = Math.max(1, (all.size() + size - 1) / size);
        return o("result", a(all.subList(from, to)), "page", o("currentPage", page, "hasMore", to < all.size(),
                "totalCount", all.size(), "totalPage", totalPage));
    }

    static JsonObject ok(Object result) { return o("result", result); }

    /** Stable pick from a list by a seed text. */
    static String pick(JsonArray arr, String seed) {
        int i = Math.floorMod(sha(seed).hashCode(), arr.size());
        JsonElement e = arr.get(i);
        return e.isJsonArray() ? GSON.toJson(e) : e.getAsString();
    }
}
