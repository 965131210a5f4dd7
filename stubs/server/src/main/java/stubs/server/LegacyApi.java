// Stand-in for the fortune app's API servers (tests and the start command run it on localhost).
package stubs.server;

import com.google.gson.*;

import java.util.*;

import static stubs.server.FortuneServer.*;

/**
 * Legacy routes under /legacy (FortuneClient EndPoints and LFApiClient paths share them: EndPoints
 * NAME maps to /legacy/ + lower-case NAME with '_' replaced by '/'), the notice/LAN hosts and the
 * analytics collector. Legacy answers use the {"status","result","bonuses"} envelope and
 * snake_case field names.
 */
final class LegacyApi {
    private final FortuneServer s;
    private final JsonObject c;

    private LegacyApi(FortuneServer s) { this.s = s; this.c = s.catalog; }

    static void register(FortuneServer s) { new LegacyApi(s).routes(); }

    // ---------------------------------------------------------------- state and views

    JsonObject st(Req r) { return r.user().getAsJsonObject("legacy"); }

    static JsonArray arr(JsonObject o, String k) { if (!o.has(k)) o.add(k, new JsonArray()); return o.getAsJsonArray(k); }

    static JsonObject obj(JsonObject o, String k) { if (!o.has(k)) o.add(k, new JsonObject()); return o.getAsJsonObject(k); }

    long code(String v) { return v == null ? -1 : Long.parseLong(v.replaceAll("\\D", "").isEmpty() ? "-1" : v.replaceAll("\\D", "")); }

    /** An unknown id: the older API's "not found" (status 404, error_code 10001), which the screens show as their not-found page. */
    static JsonObject need(JsonObject x, String what) {
        if (x == null) throw new ApiError(404, 10001, what + " not found");
        return x;
    }

    String url(String f) { return s.baseUrl() + c.get("imageBase").getAsString() + f; }

    /** A link as the older screens open it: the app's scheme (header_url_scheme) and a host and path RouteManager routes. */
    static String link(String hostAndPath) { return "linefortune://" + hostAndPath; }

    /** Dates as the older screens show and parse them (LFNotification: yyyy-MM-dd HH:mm:ss). */
    static String date(long millis) { return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis)); }

    static String date(JsonElement millis) { return millis == null || millis.isJsonNull() ? null : date(millis.getAsLong()); }

    /** Image fields of the app's models are objects {url,width,height}. */
    JsonObject img(String f) { return o("url", url(f), "width", 0, "height", 0); }
    /** An image the screens size by its width and height (LFImage): service pictures 640x240, stamps 160x160; served at that size. */
    JsonObject img(String f, int w, int h) { return o("url", url(f) + "?w=" + w + "&h=" + h, "width", w, "height", h); }

    JsonObject service(JsonObject e) {
        String id = e.get("id").getAsString();
        return o("service_code", "s" + id, "name", e.get("serviceName"), "teller_name", e.get("expertName"), "description", e.get("description"),
                "thumbnail_image", img(e.get("image").getAsString()), "top_image", img(e.get("image").getAsString(), 640, 240),
                "teller_image", img(e.get("image").getAsString(), 640, 240), "menu_image", img(e.get("image").getAsString(), 640, 240), "is_favorite", false, "detail_url", link("cp/detail?service_code=s" + id), "copyright", "");
    }

    JsonObject category(JsonObject t, JsonObject parent) {
        String id = t.get("id").getAsString();
        // a category lists its items (or its sub-categories); a sub-category lists its own items
        String items = link((parent == null ? "cp/category/item/list?id=" : "cp/category/subcategory/item/list?id=") + id);
        return o("id", t.get("id"), "name", t.get("name"), "category_key", "c" + id, "has_subcategory", t.has("subCategories"),
                "list_url", items, "item_list_url", items,
                "subcategory_list_url", parent == null ? link("cp/category/subcategory/list?parent_category_id=" + id) : null, "parent_id", parent == null ? null : parent.get("id"));
    }

    JsonObject item(JsonObject i) {
        String id = i.get("id").getAsString();
        JsonObject e = byId(at(c, "authentic.experts"), "id", i.get("serviceId").getAsLong()), sub = null, top = null;
        for (JsonObject t : list(at(c, "authentic.categories"))) {
            JsonObject x = byId(t.getAsJsonArray("subCategories"), "id", i.get("subCategoryId").getAsLong());
            if (x != null) { sub = x; top = t; }
        }
        return o("item_code", "i" + id, "name", i.get("title"), "title", i.get("title"), "description", i.get("description"),
                "price", i.get("price"), "payment", o("price", i.get("price"), "is_free", i.get("price").getAsInt() == 0, "required", i.get("price").getAsInt() > 0,
                        "endpoint", i.get("price").getAsInt() > 0 ? "/cp/item/buy" : null, "text", i.get("price").getAsInt() > 0 ? "Buy this reading" : "Read it free"),
                "parent_service", service(e), "category", category(top, null), "subcategory", category(sub, top),
                "detail_url", link("cp/item/detail?item_code=i" + id), "result_url", link("cp/item/result?item_code=i" + id),
                "review_post_url", "/cp/item/review/post?item_code=i" + id, "thumbnail_image", img("item" + id + ".png"),
                "thumbnail_stamp", img("item" + id + "_stamp.png"), "stamp", img("item" + id + "_stamp.png"),
                "is_free", i.get("price").getAsInt() == 0, "service_type", "cp", "contents", i.get("results").deepCopy(), // contents: what the reading tells (its sections' titles)
                "need_target_user", i.get("numberType").getAsString().equals("COUPLE"));
    }

    /** LFRequiredParam of a cp item: the catalogue's required fields by their form names ("birthday", "target_first_name"), and of those what the member's profile lacks. */
    JsonObject needs(JsonObject i, JsonObject have) {
        JsonArray member = new JsonArray(), target = new JsonArray();
        for (JsonElement q : i.getAsJsonArray("required")) {
            String k = q.getAsString().toLowerCase(Locale.ROOT);
            if (have == null || str(have, k, "").isEmpty()) (k.startsWith("target_") ? target : member).add(k);
        }
        return o("member", member, "target_member", target);
    }

    /** A result with its item's LFItemReviewInfo for the member: reviewed yet, the item's reviews and where a review is posted. */
    JsonObject reviewed(JsonObject result, JsonObject u) {
        JsonObject i = result.getAsJsonObject("item");
        boolean posted = list(s.global.getAsJsonArray("reviews")).stream().anyMatch(x -> x.get("itemId").getAsLong() == code(i.get("item_code").getAsString()) && u.get("userKey").equals(x.get("userKey")));
        i.add("review", o("is_posted", posted, "expected_bonus", null, "list_url", link("cp/item/review/list?item_code=" + i.get("item_code").getAsString()),
                "post_endpoint", "/cp/item/review/post"));
        return result;
    }

    /** The reading of an item for the member: one section a result title, its text picked by the item and the birthday. */
    JsonArray sections(JsonObject i, JsonObject u) {
        JsonArray sections = new JsonArray();
        int n = 0;
        for (JsonElement t : i.getAsJsonArray("results"))
            sections.add(o("title", t, "body", pick(c.getAsJsonArray("texts"), "i" + i.get("id").getAsString() + str(u.getAsJsonObject("profile"), "birthDay", "") + n++)));
        return sections;
    }

    JsonObject itemByCode(String code) { return need(byId(at(c, "authentic.items"), "id", code(code)), "item"); }

    /** LFForumItem: the item a consultation with the teller buys (item_code "fs<id>": forum/entry/add finds the teller by it). */
    JsonObject forumItem(JsonObject e) {
        return o("item_code", "fs" + e.get("id").getAsString(), "name", e.get("serviceName"), "is_free", false, "service_type", "forum", "is_new", false);
    }

    JsonObject expertByCode(String code) { return need(byId(at(c, "authentic.experts"), "id", code(code)), "service"); }

    JsonObject page(String key, List<JsonObject> all, Req r) {
        int size = (int) r.pl("count", r.pl("size", 20)), p = r.page(), from = Math.min(all.size(), (p - 1) * size), to = Math.min(all.size(), from + size);
        return o(key, a(all.subList(from, to)), "pager", o("page", p, "has_next", to < all.size(), "total", all.size()));
    }

    /** Category filters: *_key parameters, category_id (the item rankings send the picked category's id), or "id" on the (sub)category item list routes. */
    String catKey(Req r) { return r.p("category_key", r.p("category_id") != null ? "c" + r.p("category_id") : r.path.equals("/legacy/cp/category/item/list") && r.p("id") != null ? "c" + r.p("id") : null); }

    String subKey(Req r) {
        return r.p("subcategory_key", r.p("sub_category_key", r.path.matches("/legacy/cp/(sub/category|category/subcategory)/item/list") && r.p("id") != null ? "c" + r.p("id") : null));
    }

    List<JsonObject> items(Req r) {
        String cat = catKey(r), sub = subKey(r), kw = r.p("keyword", "").toLowerCase(Locale.ROOT);
        String svc = r.p("service_code");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject i : list(at(c, "authentic.items"))) {
            JsonObject v = item(i);
            if (cat != null && !cat.equals(v.getAsJsonObject("category").get("category_key").getAsString())) continue;
            if (sub != null && !sub.equals(v.getAsJsonObject("subcategory").get("category_key").getAsString())) continue;
            if (svc != null && code(svc) != i.get("serviceId").getAsLong()) continue;
            if (!kw.isEmpty() && !i.get("title").getAsString().toLowerCase(Locale.ROOT).contains(kw)) continue;
            l.add(v);
        }
        return l;
    }

    List<JsonObject> services(Collection<JsonElement> only) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : list(at(c, "authentic.experts")))
            if (only == null || only.contains(new JsonPrimitive("s" + e.get("id").getAsString()))) l.add(service(e));
        return l;
    }

    String firstExpert() { return "s" + at(c, "authentic.experts").get(0).getAsJsonObject().get("id").getAsString(); }

    /** Purchases of an item over all users (legacy results). */
    int itemScore(JsonObject item) {
        int n = 0;
        for (JsonObject u : s.users.values())
            for (JsonObject x : list(arr(u.getAsJsonObject("legacy"), "results"))) if (x.get("item_code").equals(item.get("item_code"))) n++;
        return n;
    }

    /** Purchases of the service's items plus its reviews and consultations. */
    int serviceScore(JsonObject svc) {
        String code = svc.get("service_code").getAsString();
        int n = (int) list(s.global.getAsJsonArray("forumEntries")).stream().filter(x -> code.equals(str(x, "service_code", null))).count();
        for (JsonObject x : list(s.global.getAsJsonArray("reviews"))) if (code(code) == x.get("serviceId").getAsLong()) n++;
        for (JsonObject i : list(at(c, "authentic.items"))) if (code(code) == i.get("serviceId").getAsLong()) n += itemScore(item(i));
        return n;
    }

    /** Copies sorted by score (highest first, stable) with an LFRanking. */
    List<JsonObject> ranked(List<JsonObject> l, java.util.function.ToIntFunction<JsonObject> score) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : l) { JsonObject v = x.deepCopy(); v.addProperty("_score", score.applyAsInt(x)); out.add(v); }
        out.sort(Comparator.comparingInt((JsonObject v) -> v.get("_score").getAsInt()).reversed());
        int n = 0;
        for (JsonObject v : out) { v.remove("_score"); v.add("ranking", o("rank", ++n, "fluctuation", "stay")); }
        return out;
    }

    List<JsonObject> sortedExperts() {
        List<JsonObject> l = new ArrayList<>(list(at(c, "authentic.experts")));
        l.sort(Comparator.comparingInt((JsonObject e) -> -serviceScore(service(e))));
        return l;
    }

    JsonObject serviceState(JsonObject v, Req r) {
        v.addProperty("is_favorite", has(arr(st(r), "favorites"), v.get("service_code")));
        v.addProperty("is_follow", has(arr(st(r), "followCp"), v.get("service_code")));
        v.addProperty("is_online_notification", has(arr(st(r), "onlineNotify"), v.get("service_code")));
        return v;
    }

    /** LFRecommendation holding one page of items. */
    JsonObject recommendation(String name, List<JsonObject> items, Req r) {
        JsonObject pg = page("contents", items, r);
        return o("name", name, "image", null, "contents_type", "item", "service_type", "cp", "contents", pg.get("contents"), "pager", pg.get("pager"));
    }

    List<JsonObject> favoriteItems(Req r) {
        JsonArray f = arr(st(r), "favorites");
        List<JsonObject> l = items(r);
        l.removeIf(i -> !f.contains(i.getAsJsonObject("parent_service").get("service_code")));
        return l;
    }

    /** Answers of the item list routes, shaped like the result class each one is read into. */
    JsonObject listView(Req r, List<JsonObject> l) {
        String p = r.path.substring("/legacy/".length());
        List<JsonObject> all = items(r);
        List<JsonObject> recs = new ArrayList<>();
        for (JsonObject un : list(at(c, "authentic.units"))) {
            List<JsonObject> in = new ArrayList<>();
            for (JsonElement id : un.getAsJsonArray("items")) in.add(item(itemByCode("i" + id.getAsString())));
            recs.add(recommendation(un.get("title").getAsString(), in, r));
        }
        List<JsonObject> latest = new ArrayList<>(all);
        Collections.reverse(latest);
        List<JsonObject> paid = new ArrayList<>(all);
        paid.removeIf(i -> i.get("price").getAsInt() == 0);
        JsonArray keywords = at(c, "authentic.keywords");
        switch (p) {
            case "fortune/top": {
                // the top screen's shortcut banners (LFBanner: image, target_type, target_info): today's star reading and the best
                // chemistry (their summaries prefetched from prefetch_url past its "linefortune:/"), then the first services; the
                // tiles draw no word of their own, so each banner's picture carries its name, shaped for its tile (three over a wide one)
                List<JsonObject> banners = new ArrayList<>();
                for (String kind : List.of("star", "chemistry")) banners.add(o("target_type", "service", "target_info", o("service_code", kind,
                                "name", kind.equals("star") ? "Your stars today" : "Friends' chemistry", "service_type", kind,
                                "detail_url", link(kind + (kind.equals("star") ? "/item/result" : "/item/result_list")), "prefetch_url", link(kind + "/item/result")),
                        "order_num", banners.size() + 1));
                for (JsonObject sv : services(null)) if (banners.size() < 4) banners.add(o("target_type", "service", "target_info", sv, "order_num", banners.size() + 1));
                for (JsonObject b : banners) {
                    String art = "banner/" + java.net.URLEncoder.encode(b.getAsJsonObject("target_info").get("name").getAsString(), java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20")
                            + (b.get("order_num").getAsInt() % 4 == 0 ? ".png?w=806&h=340" : ".png?w=262&h=340");
                    b.add("image", img(art));
                    b.add("tap_image", img(art));
                }
                return o("banners", a(banners), "featured_keywords", keywords, "recommendations", a(recs),
                        "buyable_menu", recommendation("Buyable menus", all, r),
                        "latest_item", o("items", a(latest), "detail_url", link("cp/item/latest"), "last_creation_timestamp", null),
                        "paid_item_ranking", o("ranked_items", a(ranked(paid, this::itemScore)), "detail_url", link("cp/item/ranking/paid")),
                        "daily_service_ranking", o("ranked_services", a(ranked(services(null), this::serviceScore)), "detail_url", link("cp/ranking/daily")),
                        "favorite_service_items", a(favoriteItems(r)), "feature_banners", new JsonArray());
            }
            case "search/top": {
                List<JsonObject> cats = list(at(c, "authentic.categories")).stream().map(t -> category(t, null)).toList();
                return o("category", page("categories", cats, r), "featured_keywords", keywords);
            }
            case "feature/top": { // web items: their detail is the web item page (FeatureRoute's feature/item/detail)
                for (JsonObject i : l) i.addProperty("detail_url", link("feature/item/detail?item_code=" + i.get("item_code").getAsString()));
                return o("items", a(l), "banners", new JsonArray());
            }
            case "recommendation/unit": {
                JsonArray units = at(c, "authentic.units");
                for (int k = 0; k < units.size(); k++) if (units.get(k).getAsJsonObject().get("id").getAsLong() == r.pl("id", -1)) return o("recommendation", recs.get(k));
                // any other unit (the forum's, linefortune://forum/recommendation/unit): the posted forum entries, latest first
                List<JsonObject> entries = new ArrayList<>();
                for (JsonObject e : list(s.global.getAsJsonArray("forumEntries")))
                    if ("posted".equals(str(e, "progress_status", ""))) entries.add(0, entry(e, r.user()));
                JsonObject pg = page("contents", entries, r);
                return o("recommendation", o("name", "Forum picks", "image", null, "contents_type", "forum_entry", "service_type", "forum",
                        "contents", pg.get("contents"), "pager", pg.get("pager")));
            }
            case "cp/item/ranking/free": case "cp/item/ranking/paid": return page("ranked_items", ranked(l, this::itemScore), r);
            default:
                JsonObject out = page("items", l, r);
                String ck = catKey(r), sk = subKey(r);
                if (p.equals("cp/category/item/list") && ck != null) for (JsonObject t : list(at(c, "authentic.categories")))
                    if (code(ck) == t.get("id").getAsLong()) out.add("category", category(t, null));
                if (p.contains("sub") && sk != null) for (JsonObject t : list(at(c, "authentic.categories")))
                    for (JsonObject sc : list(t.getAsJsonArray("subCategories"))) if (code(sk) == sc.get("id").getAsLong()) out.add("subcategory", category(sc, t));
                if (p.equals("cp/category/item/list") && ck != null) need(out.getAsJsonObject("category"), "category");
                if (p.contains("sub") && sk != null) need(out.getAsJsonObject("subcategory"), "sub-category");
                return out;
        }
    }

    JsonObject member(JsonObject u) {
        JsonObject p = u.getAsJsonObject("profile"), lp = obj(u.getAsJsonObject("legacy"), "profile");
        JsonObject m = o("user_key", u.get("userKey"), "nickname", u.get("nickname"), "first_name", p.get("firstName"),
                "last_name", p.get("lastName"), "birthday", p.get("birthDay"), "gender", p.get("gender"), "blood", p.get("blood"),
                "profile_image_url", lp.has("image") ? lp.get("image") : new JsonPrimitive(url("member/default.png")),
                "image_url", lp.has("image") ? lp.get("image") : new JsonPrimitive(url("member/default.png")), "is_default_image", !lp.has("image"));
        lp.entrySet().forEach(e -> { if (!m.has(e.getKey())) m.add(e.getKey(), e.getValue()); });
        return m;
    }

    /** LFTargetMemberParam: the partner last picked for a reading (the target_ fields SelectTargetFragment posts to member/profile/update). */
    JsonObject partner(JsonObject u) {
        JsonObject t = new JsonObject();
        obj(u.getAsJsonObject("legacy"), "profile").entrySet().forEach(e -> { if (e.getKey().startsWith("target_")) t.add(e.getKey(), e.getValue()); });
        return t;
    }

    /** Legacy profile form fields also update the shared profile read by the current API. */
    void updateProfile(JsonObject u, Req r) {
        JsonObject p = u.getAsJsonObject("profile"), lp = obj(u.getAsJsonObject("legacy"), "profile");
        Map<String, String> map = Map.of("nickname", "", "first_name", "firstName", "last_name", "lastName", "birthday", "birthDay",
                "gender", "gender", "blood", "blood", "first_name_kana", "firstNameKana", "last_name_kana", "lastNameKana");
        r.params.forEach((k, v) -> {
            lp.addProperty(k, v.get(0));
            if (k.equals("nickname")) u.addProperty("nickname", v.get(0));
            else if (map.containsKey(k)) p.addProperty(map.get(k), v.get(0));
        });
    }

    JsonObject coin(JsonObject u) {
        return o("coin", o("total", s.total(u), "paid", u.get("paidCoin"), "bonus", u.get("freeCoin")),
                "total", s.total(u), "paid", u.get("paidCoin"), "bonus", u.get("freeCoin"));
    }

    JsonObject entry(JsonObject e, JsonObject u) {
        JsonObject v = e.deepCopy();
        v.addProperty("is_owner", e.get("owner").getAsString().equals(u.get("token").getAsString()));
        v.remove("owner");
        v.addProperty("comment_count", e.getAsJsonArray("comments").size());
        v.addProperty("like_count", e.getAsJsonArray("likes").size());
        v.addProperty("is_liked", has(e.getAsJsonArray("likes"), u.get("token")));
        v.addProperty("is_read", has(arr(u.getAsJsonObject("legacy"), "read"), e.get("entry_id")));
        v.addProperty("has_review", e.get("review") != null && !e.get("review").isJsonNull());
        v.remove("likes");
        v.remove("comments");
        // model shapes: category object, ProgressState names, the question as the consultation post
        String ck = str(e, "category", null);
        v.add("category", ck == null ? JsonNull.INSTANCE : forumCategory(ck));
        v.addProperty("progress_status", e.has("advice") ? "done" : "posted".equals(str(e, "progress_status", "")) ? "created" : "creating");
        v.add("consultation", o("post_id", e.get("post_id"), "type", "consultation", "content", e.get("content"),
                "posted_at", e.get("entered_at"), "created_at", e.get("created_at"), "is_owner", v.get("is_owner"), "actor", actor(s.users.get(e.get("owner").getAsString()))));
        v.addProperty("can_comment", "posted".equals(str(e, "progress_status", "")));
        // the rest of LFForumEntry: the teller asked (LFForumService), detail link, flags and tags
        String svc = str(e, "service_code", null);
        JsonObject ex = svc == null ? null : byId(at(c, "authentic.experts"), "id", code(svc));
        v.add("service", ex == null ? JsonNull.INSTANCE : service(ex));
        v.add("method", ex == null ? JsonNull.INSTANCE : forumMethod(ex));
        v.addProperty("detail_url", link("forum/entry/detail?entry_id=" + e.get("entry_id").getAsString()));
        v.addProperty("is_new", !v.get("is_read").getAsBoolean() && !v.get("is_owner").getAsBoolean());
        v.addProperty("is_comment", list(e.getAsJsonArray("comments")).stream().anyMatch(x -> x.get("owner").equals(u.get("token"))));
        v.addProperty("is_campaign", false);
        v.add("keyword_tags", new JsonArray());
        return v;
    }

    /** LFSimpleCategory for a category key of either catalogue (sub-categories included). */
    JsonObject forumCategory(String key) {
        for (String k : List.of("talk.categories", "authentic.categories"))
            for (JsonObject t : list(at(c, k))) {
                if (code(key) == t.get("id").getAsLong()) return o("id", t.get("id"), "name", t.get("name"), "category_key", key, "has_subcategory", t.has("subCategories"));
                for (JsonObject sc : list(t.getAsJsonArray("subCategories")))
                    if (code(key) == sc.get("id").getAsLong()) return o("id", sc.get("id"), "name", sc.get("name"), "category_key", key, "has_subcategory", false);
            }
        return o("id", 0, "name", key, "category_key", key, "has_subcategory", false);
    }

    /** LFForumPost of the caller. */
    JsonObject post(JsonObject u, String type, String content) {
        return o("post_id", s.nextId(), "type", type, "posted_at", now() / 1000, "created_at", date(now()), "actor", actor(u),
                "content", content, "images", new JsonArray(), "owner", u.get("token"));
    }

    /** LFActor of a member: nickname, birthday, gender (M/F) and image. */
    JsonObject actor(JsonObject u) {
        JsonObject m = member(u);
        String g = str(m, "gender", "");
        return o("name", m.get("nickname"), "birthday", m.get("birthday"), "gender", g.matches("(?i)[mf].*") ? g.substring(0, 1).toUpperCase(Locale.ROOT) : null,
                "image_url", m.get("profile_image_url"));
    }

    /** The teller of a posted entry asks the member one question about it (LFForumQa: posts[0] the question, posts[1] the answer). */
    void ask(JsonObject e) {
        JsonObject ex = str(e, "service_code", null) == null ? null : byId(at(c, "authentic.experts"), "id", code(e.get("service_code").getAsString()));
        if (ex == null) return;
        JsonObject q = o("post_id", s.nextId(), "type", "question", "posted_at", now() / 1000, "created_at", date(now()), "is_owner", false,
                "actor", o("name", ex.get("expertName"), "image_url", url(ex.get("image").getAsString())),
                "content", pick(at(c, "legacy.forumQuestions"), str(e, "content", "")), "images", new JsonArray());
        e.getAsJsonArray("qas").add(o("qa_id", s.nextId(), "status", "unanswered", "posts", a(List.of(q))));
    }

    /** LFForumServiceDetail / LFForumRankedService view of an expert. */
    JsonObject forumService(JsonObject e, Req r, int rank) {
        JsonObject v = service(e);
        String code = v.get("service_code").getAsString();
        long reviews = list(s.global.getAsJsonArray("forumEntries")).stream().filter(x -> code.equals(str(x, "service_code", null)) && x.get("review") != null && !x.get("review").isJsonNull()).count();
        long advice = list(s.global.getAsJsonArray("forumEntries")).stream().filter(x -> code.equals(str(x, "service_code", null))).count();
        v.addProperty("detail", str(e, "description", ""));
        v.addProperty("review_count", reviews);
        v.addProperty("advice_count", advice);
        v.addProperty("can_entry", true);
        v.addProperty("can_shortcut", true); // asked from its own page (TellerIntroductionActivity's Post)
        // rest of LFForumService: the screens iterate special_categories and methods and switch on receive_status_label
        long busy = list(s.global.getAsJsonArray("forumEntries")).stream().filter(x -> code.equals(str(x, "service_code", null))
                && "posted".equals(str(x, "progress_status", "")) && (x.get("review") == null || x.get("review").isJsonNull())).count();
        int price = e.has("price") ? e.get("price").getAsInt() : 0;
        v.add("special_categories", new JsonArray());
        v.add("methods", a(List.of(forumMethod(e))));
        v.add("payment", o("public_price", price, "private_price", price));
        v.addProperty("num_in_progress", busy);
        v.addProperty("capacity", 10);
        v.addProperty("receive_status_label", busy > 0 ? "\u9451\u5b9a\u4e2d" : "\u30aa\u30f3\u30e9\u30a4\u30f3");
        v.addProperty("reply_time", 24);
        // repeat_rank: the teller's place by members who consulted it more than once (-1: none did)
        v.addProperty("repeat_rank", repeaters(code) == 0 ? -1 : 1 + list(at(c, "authentic.experts")).stream().filter(x -> repeaters("s" + x.get("id").getAsString()) > repeaters(code)).count());
        // LFForumServiceDetail.schedule: today, the teller taking entries while below capacity
        v.add("schedule", o("day_schedules", a(List.of(o("label", java.time.LocalDate.now().toString(), "events",
                a(List.of(o("label", busy < 10 ? "Taking entries (" + busy + "/10 in progress)" : "Full (10/10 in progress)"))))))));
        v.addProperty("context_code", r.p("context_code", "default"));
        v.addProperty("rate", 0);
        v.add("cp_services", a(List.of(o("service_code", code, "name", e.get("serviceName"), "detail_url", v.get("detail_url")))));
        v.addProperty("is_onlinenotice", has(arr(st(r), "onlineNotify"), v.get("service_code")));
        if (rank > 0) v.add("ranking", o("rank", rank, "fluctuation", "stay"));
        return v;
    }

    /** How many members posted more than one entry to the teller with this service code. */
    long repeaters(String code) {
        Map<JsonElement, Long> n = new HashMap<>();
        for (JsonObject x : list(s.global.getAsJsonArray("forumEntries"))) if (code.equals(str(x, "service_code", null))) n.merge(x.get("owner"), 1L, Long::sum);
        return n.values().stream().filter(k -> k > 1).count();
    }

    /** LFForumServiceMethod of a teller: it asks what the teller's readings ask (the catalogue items' required fields, in LFRequiredParam's names). */
    JsonObject forumMethod(JsonObject e) {
        JsonArray member = new JsonArray(), target = new JsonArray();
        for (JsonObject i : list(at(c, "authentic.items")))
            if (i.get("serviceId").equals(e.get("id"))) for (JsonElement q : i.getAsJsonArray("required")) {
                JsonPrimitive k = new JsonPrimitive(q.getAsString().toLowerCase(Locale.ROOT).replaceAll("(first_|last_)?name(_kana)?", "name"));
                JsonArray to = k.getAsString().startsWith("target_") ? target : member;
                if (!to.contains(k)) to.add(k);
            }
        if (e.has("imageInfo")) member.add("images"); // a teller that reads from photos asks them, saying which
        return o("method_code", "m" + e.get("id").getAsString(), "name", e.get("serviceName"), "description", e.get("description"),
                "image_info", e.get("imageInfo"), "need_target_user", target.size() > 0, "is_leave", false,
                "public_item", forumItem(e), "private_item", forumItem(e), "required_param", o("member", member, "target_member", target));
    }

    /** The teller advises once the member has answered its question (LFForumPost: its reading, picked by the consultation). */
    void advise(JsonObject e) {
        JsonObject ex = str(e, "service_code", null) == null ? null : byId(at(c, "authentic.experts"), "id", code(e.get("service_code").getAsString()));
        if (ex == null || e.has("advice")) return;
        e.add("advice", o("post_id", s.nextId(), "type", "advice", "posted_at", now() / 1000, "created_at", date(now()), "is_owner", false,
                "actor", o("name", ex.get("expertName"), "image_url", url(ex.get("image").getAsString())),
                "content", pick(c.getAsJsonArray("texts"), str(e, "content", "")), "images", new JsonArray()));
        e.addProperty("adviced_at", now() / 1000);
    }

    JsonObject entryById(Req r) {
        return need(byId(s.global.getAsJsonArray("forumEntries"), "entry_id", r.pl("entry_id", -1)), "entry");
    }

    JsonObject toggle(Req r, String set, String param, boolean add) {
        JsonArray a = arr(st(r), set);
        for (String v : r.all(param)) { JsonPrimitive p = new JsonPrimitive(v); if (add && !a.contains(p)) a.add(p); if (!add) a.remove(p); }
        return o(set, a);
    }

    JsonObject record(Req r, String kind) {
        JsonObject act = o("id", s.nextId(), "kind", kind, "params", r.params, "created_at", now());
        arr(st(r), "actions").add(act);
        return o("saved", true, "id", act.get("id"));
    }

    List<JsonObject> friends(Req r) {
        JsonObject l = st(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : list(arr(l, "friends")))
            out.add(o("id", f.get("id"), "display_name", f.get("display_name"), "profile_image_url", null, "is_line_user", false,
                    "is_favorite", has(arr(l, "favoriteFriends"), f.get("id")), "is_new", false, "is_hidden", has(arr(l, "hiddenFriends"), f.get("id")),
                    "is_special", false, "is_virtual", true, "is_invited", has(arr(l, "invited"), f.get("id")), "is_sharable", true));
        return out;
    }

    JsonObject friendStat(Req r) {
        JsonObject l = st(r);
        int fav = arr(l, "favoriteFriends").size(), hid = arr(l, "hiddenFriends").size(), inv = arr(l, "invited").size(), vir = arr(l, "friends").size();
        return o("favorite_limit", 10, "favorite_num", fav, "remained_favorite_num", 10 - fav, "hidden_num", hid, "invitation_limit", 10,
                "invited_num", inv, "remained_invitation_num", 10 - inv, "virtual_limit", 10, "virtual_num", vir, "remained_virtual_num", 10 - vir);
    }

    JsonObject smallItem(Req r, String kind) {
        return o("item_code", r.p("item_code", kind), "name", kind, "service_type", kind, "is_free", true, "payment", o("price", 0));
    }

    /** LFStarItemResult from the horoscope texts, seeded by the birthday and the day. */
    JsonObject star(Req r, String day) {
        JsonObject h = c.getAsJsonObject("horoscope");
        String seed = str(r.user().getAsJsonObject("profile"), "birthDay", r.p("birthday", "")) + day;
        JsonObject out = o("birthday", str(r.user().getAsJsonObject("profile"), "birthDay", r.p("birthday", "")), "copyright", "",
                "food_name", pick(h.getAsJsonArray("foods"), "f" + seed), "item_name", pick(h.getAsJsonArray("things"), "t" + seed),
                "color_code", JsonParser.parseString(pick(h.getAsJsonArray("colors"), "c" + seed)).getAsJsonArray().get(0), "web_url", null,
                "lucky_stamp", img("star/lucky.png", 160, 160), "result_stamp", img("star/result.png", 160, 160), "top_result_stamp", img("star/top_result.png"),
                "result_thumbnail_stamp", img("star/result_thumbnail.png"));
        for (String k : List.of("total", "love", "money", "work"))
            out.add(k, o("title", pick(h.getAsJsonArray("titles"), k + seed), "description", pick(h.getAsJsonArray(k.equals("total") ? "love" : k), k + seed + "d"),
                    "point", String.valueOf(1 + Math.floorMod(sha(k + seed).hashCode(), 5))));
        return out;
    }

    // ---------------------------------------------------------------- psychology tests (catalog legacy.psychology)

    JsonObject psychByCode(String code) { return need(byId(at(c, "legacy.psychology"), "id", code(code)), "item"); }

    /** LFFlowchartOrOnestepItemMinimum, and with the detail fields LFOnestepItem / LFFlowchartItem, of a test. */
    JsonObject psychItem(JsonObject p, Req r) {
        String code = "p" + p.get("id").getAsString(), type = p.get("type").getAsString();
        int price = p.get("price").getAsInt();
        long taken = arr(st(r), "psychology").asList().stream().filter(x -> x.getAsString().equals(code)).count();
        JsonObject v = o("item_code", code, "name", p.get("title"), "description", p.get("description"), "service_type", type, "is_free", price == 0,
                "is_new", false, "need_target_user", false, "flow_type", type.equals("flowchart") ? "normal" : null,
                "detail_url", link(type + "/item/detail?item_code=" + code), "result_url", type.equals("onestep") ? link("onestep/item/result?item_code=" + code) : null,
                "thumbnail_stamp", img("psychology/" + code + "_thumbnail.png"), "stamp", img("psychology/" + code + ".png", 160, 160),
                "parent_service", o("service_code", "psychology", "name", "Psychology tests", "service_type", type),
                "payment", o("price", price, "required", price > 0, "text", price > 0 ? null : "Try it free"),
                "payment_history", o("count", taken, "list_url", null));
        if (type.equals("onestep")) v.add("question", o("question", p.get("question"), "answers", p.get("answers")));
        return v;
    }

    /** LFFlowchartItemQuestion n (1-based) of a flowchart test; every question has the test's answers. */
    JsonObject question(JsonObject p, int n) {
        List<JsonObject> answers = new ArrayList<>();
        JsonArray texts = p.getAsJsonArray("answers");
        for (int k = 0; k < texts.size(); k++) answers.add(o("answer_code", String.valueOf(k + 1), "answer", texts.get(k), "score", String.valueOf(texts.size() - 1 - k)));
        return o("type", "question", "question_code", String.valueOf(n), "question", p.getAsJsonArray("questions").get(n - 1),
                "stamp", img("psychology/p" + p.get("id").getAsString() + "_q" + n + ".png", 160, 160), "answers", a(answers));
    }

    JsonObject reading(Req r, String kind, String seed) {
        JsonObject u = r.user();
        String bd = str(u.getAsJsonObject("profile"), "birthDay", r.p("birthday", ""));
        return o("item_code", r.p("item_code", kind), "title", kind, "body", pick(c.getAsJsonArray("texts"), kind + bd + seed),
                "point", 50 + Math.floorMod(sha(kind + bd + seed).hashCode(), 51), "birthday", bd);
    }

    // ---------------------------------------------------------------- routes

    private void L(String methods, String paths, Handler h) {
        for (String p : paths.trim().split("\\s+")) s.on(methods, "/legacy/" + p, h);
    }

    private void routes() {
        // auth / member
        L("*", "auth/login", r -> {
            JsonObject u = s.login(r.p("access_token"));
            return o("member_session", o("token", u.get("token"), "expires", now() + 30L * 86400_000), "member", member(u));
        });
        L("*", "auth/logout", r -> { r.user(); return o("logout", true); });
        L("*", "auth/verify/line", r -> o("verified", true, "user_key", r.user().get("userKey")));
        L("*", "member/user/key member/user_key", r -> o("user_key", r.user().get("userKey")));
        L("*", "member/mid", r -> o("mid", r.user().get("mid")));
        L("*", "member/profile", r -> o("member", member(r.user())));
        L("*", "member/profile/update", r -> { JsonObject u = r.user(); updateProfile(u, r); return o("member", member(u)); });
        L("*", "member/profile/reset member/profile/reset/image", r -> {
            JsonObject u = r.user();
            obj(u.getAsJsonObject("legacy"), "profile").remove("image");
            return o("member", member(u));
        });
        L("*", "member/profile/upload/image", r -> {
            JsonObject u = r.user();
            obj(u.getAsJsonObject("legacy"), "profile").addProperty("image", url("member/" + u.get("userKey").getAsString() + "/" + s.nextId() + ".png"));
            return o("member", member(u));
        });
        L("*", "member/top", r -> { JsonObject u = r.user(), m = member(u); return o("member_profile", o("nickname", m.get("nickname"), "image_url", m.get("image_url")),
                "coin", coin(u).get("coin"), "unread_count", list(u.getAsJsonArray("messages")).stream().filter(n -> !n.get("read").getAsBoolean()).count()); });
        L("*", "member/pushkey/update", r -> { st(r).addProperty("pushkey", r.p("push_key", r.p("pushkey", r.p("key", "")))); return o("saved", true); });
        L("*", "member/pushkey/remove", r -> { st(r).remove("pushkey"); return o("saved", true); });

        // coins
        L("*", "member/coin/balance", r -> coin(r.user()));
        L("*", "member/coin/charge/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : list(r.user().getAsJsonArray("coinHistory"))) if (h.get("amount").getAsInt() > 0)
                l.add(0, o("datetime", date(h.get("chargedAt")), "charged_amount", "PURCHASE".equals(h.get("type").getAsString()) ? h.get("amount") : 0,
                        "bonus_amount", "PURCHASE".equals(h.get("type").getAsString()) ? 0 : h.get("amount"), "title", h.get("title"), "expire_date", date(h.get("expireAt"))));
            return page("charges", l, r);
        });
        L("*", "member/coin/use/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : list(r.user().getAsJsonArray("coinHistory"))) if (h.get("amount").getAsInt() < 0)
                l.add(0, o("datetime", date(h.get("chargedAt")), "paid_amount", -h.get("amount").getAsInt(), "title", h.get("title")));
            return page("payments", l, r);
        });
        // The billing gateway answers its own shape (LFBillingCoinListResponse: status "0", items), not the envelope.
        L("*", "billing_gw/coin_list", r -> {
            r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : list(c.getAsJsonArray("coins")))
                l.add(o("itemId", p.get("id"), "displayPrice", "\u00a5" + p.get("price").getAsInt(), "coin", p.get("coin"), "freeCoin", p.get("freeCoin"),
                        "name", p.get("description"), "desc", p.get("description"), "currency", "JPY", "price", p.get("price")));
            return new Reply(200, "application/json", GSON.toJson(o("status", "0", "errorCode", null, "msg", null, "items", a(l))), Map.of("X-API-Status", "200"));
        });

        // catalogue
        L("*", "cp/category/list forum/category/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : list(at(c, r.path.contains("forum") ? "talk.categories" : "authentic.categories"))) l.add(category(t, null));
            // used_categories: the caller's own forum entries' categories, latest first
            List<String> used = new ArrayList<>();
            String me = r.token();
            for (JsonObject e : list(s.global.getAsJsonArray("forumEntries")))
                if (me != null && me.equals(str(e, "owner", null)) && str(e, "category", null) != null) { used.remove(str(e, "category", null)); used.add(0, str(e, "category", null)); }
            JsonObject v = page("categories", l, r);
            v.add("used_categories", a(used.stream().map(this::forumCategory).collect(java.util.stream.Collectors.toList())));
            return v;
        });
        L("*", "cp/sub/category/list forum/category/subcategory/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            JsonObject parent = null;
            for (String k : List.of("authentic.categories", "talk.categories"))
                for (JsonObject t : list(at(c, k)))
                    if (code(r.p("category_key", r.p("parent_category_id", "c" + t.get("id")))) == t.get("id").getAsLong()) {
                        if (parent == null) parent = category(t, null);
                        for (JsonObject sc : list(t.getAsJsonArray("subCategories"))) l.add(category(sc, t));
                    }
            JsonObject out = page("subcategories", l, r);
            out.add("parent_category", need(parent, "category"));
            return out;
        });
        L("*", "cp/category/item/list cp/sub/category/item/list cp/category/subcategory/item/list cp/item/latest cp/item/ranking/free "
                + "cp/item/ranking/paid cp/item/search recommendation/unit feature/item/list fortune/top search/top feature/top", r -> {
            List<JsonObject> l = items(r);
            if (r.path.contains("free")) l.removeIf(i -> i.get("price").getAsInt() > 0);
            if (r.path.contains("paid") || r.path.contains("priced")) l.removeIf(i -> i.get("price").getAsInt() == 0);
            return listView(r, l);
        });
        L("*", "cp/item/buyable/menus/list", r -> o("buyable_menu", recommendation("Buyable menus", items(r), r)));
        L("*", "cp/ranking/daily cp/ranking/weekly", r -> page("ranked_services", ranked(services(null), this::serviceScore), r));
        L("*", "forum/ranking/service/list forum/service/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            int n = 0;
            List<JsonObject> ex = sortedExperts();
            if (r.pl("sort_key", 0) == 1) { ex = new ArrayList<>(list(at(c, "authentic.experts"))); Collections.reverse(ex); }
            for (JsonObject e : ex) l.add(forumService(e, r, r.path.contains("ranking") ? ++n : 0));
            return page(r.path.contains("ranking") ? "ranked_services" : "forum_services", l, r);
        });
        L("*", "forum/service/detail", r -> o("forum_service", forumService(expertByCode(r.p("service_code", firstExpert())), r, 0)));
        L("*", "cp/detail", r -> {
            JsonObject v = serviceState(service(expertByCode(r.p("service_code", firstExpert()))), r);
            List<JsonObject> its = items(r), free = new ArrayList<>(its), paid = new ArrayList<>(its);
            free.removeIf(i -> i.get("price").getAsInt() > 0);
            paid.removeIf(i -> i.get("price").getAsInt() == 0);
            List<JsonObject> cats = new ArrayList<>();
            for (JsonObject t : list(at(c, "authentic.categories"))) {
                JsonObject ct = category(t, null);
                List<JsonObject> in = its.stream().filter(i -> i.getAsJsonObject("category").get("category_key").equals(ct.get("category_key"))).toList();
                if (!in.isEmpty()) cats.add(o("category", ct, "has_new", false, "items", a(in)));
            }
            return o("service", v, "categorized_items", a(cats), "free_item", o("items", a(free), "has_new", false),
                    "paid_ranking", o("ranked_items", a(ranked(paid, this::itemScore)), "has_new", false), "coupon", null);
        });
        L("*", "cp/teller", r -> {
            JsonObject e = expertByCode(r.p("service_code", firstExpert()));
            return o("teller", o("name", e.get("expertName"), "name_kana", e.get("expertNameKana"), "detail", e.get("description"),
                    "method", e.get("serviceName"), "movie_url", null, "featured_media", null, "parent_service", serviceState(service(e), r),
                    "description", a(List.of(o("title", e.get("serviceName"), "detail", e.get("description"))))));
        });
        L("*", "cp/item/detail", r -> {
            JsonObject entry = itemByCode(r.p("item_code")), i = item(entry), u = r.user();
            i.add("coin", coin(u).get("coin"));
            i.add("required_param", needs(entry, null));
            i.add("missing_param", needs(entry, member(u)));
            i.addProperty("is_purchased", list(arr(u.getAsJsonObject("legacy"), "results")).stream().anyMatch(x -> x.get("item_code").equals(i.get("item_code"))));
            // LFPaymentHistory: how often the member bought the item, and the list of those purchases
            i.add("payment_history", o("count", list(arr(u.getAsJsonObject("legacy"), "results")).stream().filter(x -> x.get("item_code").equals(i.get("item_code"))).count(),
                    "list_url", link("cp/item/paid_item/list?item_code=" + i.get("item_code").getAsString())));
            String svc = i.getAsJsonObject("parent_service").get("service_code").getAsString();
            List<JsonObject> other = list(at(c, "authentic.items")).stream().map(this::item)
                    .filter(x -> svc.equals(x.getAsJsonObject("parent_service").get("service_code").getAsString()) && !x.get("item_code").equals(i.get("item_code"))).toList();
            return o("item", i, "other_items", a(other));
        });
        // web items (feature, anan: LFWebViewMetadata): the top page and an item's pages on the web host, the page after the
        // purchase (next_webview_url, with the paid item id the purchase handed out) and a bought item's page again (archive)
        L("*", "anan/top", r -> o("webview_url", s.baseUrl() + "/web/anan/top", "next_webview_url", null));
        L("*", "feature/item/detail anan/item/detail", r -> {
            JsonObject v = item(itemByCode(r.p("item_code")));
            String code = v.get("item_code").getAsString();
            v.addProperty("webview_url", s.baseUrl() + "/web/item/" + code);
            v.addProperty("next_webview_url", s.baseUrl() + "/web/item/" + code + "/content");
            v.add("payment_history", o("count", list(arr(st(r), "paid")).stream().filter(x -> x.get("item_code").getAsString().equals(code)).count(), "list_url", null));
            return v;
        });
        L("*", "feature/item/archive anan/item/archive", r -> {
            JsonObject paid = need(list(arr(st(r), "paid")).stream().filter(x -> x.get("paid_item_id").getAsString().equals(r.p("paid_item_id", ""))).findFirst().orElse(null), "paid item");
            JsonObject v = item(itemByCode(paid.get("item_code").getAsString()));
            v.addProperty("webview_url", s.baseUrl() + "/web/item/" + v.get("item_code").getAsString() + "/content?paid_item_id=" + paid.get("paid_item_id").getAsString());
            return v;
        });
        s.on("GET", "/web/anan/top", r -> html("anan", String.join("<br>", list(at(c, "authentic.items")).stream()
                .map(i -> "<a href=\"" + link("anan/item/detail?item_code=i" + i.get("id").getAsString()) + "\">" + i.get("title").getAsString() + "</a>").toList())));
        s.on("GET", "/web/item/{code}", r -> { JsonObject i = itemByCode(r.v("code")); return html(i.get("title").getAsString(), i.get("description").getAsString()); });
        // the reading of a web item: a priced one only with the member's paid item id for it
        s.on("GET", "/web/item/{code}/content", r -> {
            JsonObject i = itemByCode(r.v("code")), u = r.user();
            String code = "i" + i.get("id").getAsString();
            if (i.get("price").getAsInt() > 0 && list(arr(u.getAsJsonObject("legacy"), "paid")).stream()
                    .noneMatch(x -> x.get("item_code").getAsString().equals(code) && x.get("paid_item_id").getAsString().equals(r.p("paid_item_id", ""))))
                return new Reply(403, "text/html; charset=utf-8", "<html><body>Buy " + i.get("title").getAsString() + " first</body></html>", null);
            return html(i.get("title").getAsString(), String.join("<br>", list(sections(i, u)).stream()
                    .map(x -> x.get("title").getAsString() + ": " + x.get("body").getAsString()).toList()));
        });
        // ItemBuyResult: payment.endpoint of a priced item; spends the coins and hands out the paid item id
        // that cp/item/result then opens without charging again. 40007 = the balance is short.
        L("POST", "cp/item/buy", r -> {
            JsonObject u = r.user(), i = itemByCode(r.p("item_code"));
            int price = i.get("price").getAsInt();
            if (s.total(u) < price) throw new ApiError(400, 40007, "not enough coins");
            s.spend(u, price, i.get("title").getAsString());
            long id = s.nextId();
            arr(st(r), "paid").add(o("paid_item_id", String.valueOf(id), "item_code", "i" + i.get("id").getAsString(), "used", false));
            return o("paid_item_id", String.valueOf(id));
        });
        L("*", "cp/item/result", r -> {
            JsonObject u = r.user(), i = itemByCode(r.p("item_code")), v = item(i);
            int price = i.get("price").getAsInt();
            JsonObject bought = null;
            for (JsonObject x : list(arr(st(r), "paid")))
                if (x.get("paid_item_id").getAsString().equals(r.p("paid_item_id", "")) && x.get("item_code").equals(v.get("item_code"))) bought = x;
            if (bought != null && bought.get("used").getAsBoolean())
                for (JsonObject x : list(arr(st(r), "results"))) if (x.get("result_id").getAsString().equals(bought.get("paid_item_id").getAsString())) return reviewed(x, u);
            if (bought != null) bought.addProperty("used", true);
            else if (price > 0) s.spend(u, price, i.get("title").getAsString());
            JsonArray sections = sections(i, u);
            JsonObject res = o("result_id", bought != null ? Long.parseLong(bought.get("paid_item_id").getAsString()) : s.nextId(), "item_code", v.get("item_code"), "item", v, "created_at", now(), "price", price,
                    "divine_result", o("items", sections, "item_num", sections.size(), "images", new JsonArray(), "image_num", 0, "download_images", new JsonArray()),
                    "recommendations", new JsonArray(), "coupons", new JsonArray(), "is_auto_followed", false,
                    "parameter", o("member", member(u), "target_member", v.get("need_target_user").getAsBoolean() ? partner(u) : null), "timeline_preview", o("title", v.get("name"), "text1", v.get("description"), "image", v.get("stamp")));
            arr(u.getAsJsonObject("legacy"), "results").add(res);
            return reviewed(res, u);
        });
        L("*", "cp/item/saved/result cp/item/saved_result", r -> {
            for (JsonObject x : list(arr(st(r), "results")))
                if (x.get("item_code").getAsString().equals(r.p("item_code")) || x.get("result_id").getAsString().equals(r.p("result_id", r.p("paid_item_id", "")))) return reviewed(x, r.user());
            throw new ApiError(404, 10001, "no saved result");
        });
        L("*", "cp/item/paid_item/list member/paid/item/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : list(arr(st(r), "results"))) if (!x.has("hidden") && (r.p("item_code") == null || r.p("item_code").equals(x.get("item_code").getAsString()))) {
                // a bought item's row opens its saved result (no second charge)
                String saved = link("cp/item/saved_result?paid_item_id=" + x.get("result_id").getAsString());
                JsonObject it = x.getAsJsonObject("item").deepCopy();
                it.addProperty("result_url", saved);
                l.add(0, o("paid_item_id", x.get("result_id"), "item", it, "payment_record", o("datetime", date(x.get("created_at")),
                        "paid_amount", x.get("price"), "url", saved)));
            }
            return page("paid_items", l, r);
        });
        L("*", "member/paid/item/hide", r -> {
            Set<String> ids = new HashSet<>(r.all("result_id")); ids.addAll(r.all("item_code")); ids.addAll(r.all("ids"));
            for (JsonObject x : list(arr(st(r), "results")))
                if (ids.contains(x.get("result_id").getAsString()) || ids.contains(x.get("item_code").getAsString())) x.addProperty("hidden", true);
            return o("saved", true);
        });

        // reviews
        L("*", "cp/item/review/post", r -> {
            JsonObject u = r.user(), i = itemByCode(r.p("item_code"));
            JsonObject rv = o("id", s.nextId(), "userKey", u.get("userKey"), "itemId", i.get("id"), "serviceId", i.get("serviceId"), "nickname", r.p("nickname", u.get("nickname").getAsString()),
                    "user", u.get("nickname"), "content", r.p("content", r.p("review", "")), "review", r.p("content", r.p("review", "")),
                    "itemName", i.get("title"), "createdAt", now(), "gender", u.getAsJsonObject("profile").get("gender"),
                    "rating", r.pl("rate", r.pl("rating", 5)), "ageGroup", "OVER20");
            s.global.getAsJsonArray("reviews").add(rv);
            return o("review", rv);
        });
        L("*", "cp/item/review/list cp/review/list", r -> {
            long item = r.p("item_code") == null ? -1 : code(r.p("item_code")), svc = r.p("service_code") == null ? -1 : code(r.p("service_code"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : list(s.global.getAsJsonArray("reviews")))
                if (x.get("itemId").getAsLong() == item || x.get("serviceId").getAsLong() == svc)
                    l.add(0, o("review", o("age_group", str(x, "ageGroup", "").replaceAll("\\D", "").isEmpty() ? null : Integer.valueOf(str(x, "ageGroup", "").replaceAll("\\D", "")),
                            "gender", str(x, "gender", "").matches("(?i)[mf].*") ? str(x, "gender", "").substring(0, 1).toUpperCase(Locale.ROOT) : null,
                            "body", x.get("content"), "date", date(x.get("createdAt")), "rate", x.get("rating"), "nickname", x.get("nickname")),
                            "item", item(need(byId(at(c, "authentic.items"), "id", x.get("itemId").getAsLong()), "item"))));
            return page("adopted_reviews", l, r);
        });

        // favourites, follows, notification switches, friends
        L("*", "member/favorite/service/add", r -> toggle(r, "favorites", "service_code", true));
        L("*", "member/favorite/service/remove", r -> toggle(r, "favorites", "service_code", false));
        L("*", "member/favorite/service/list", r -> page("items", favoriteItems(r), r));
        L("*", "member/favorite/service/config", r -> page("services", services(null).stream().map(v -> { v.addProperty("service_type", "cp");
            v.addProperty("is_favorite", has(arr(st(r), "favorites"), v.get("service_code")));
            // the daily item a favourite delivers: the service's first item (the settings read its item_code on every tap)
            JsonObject daily = list(at(c, "authentic.items")).stream().filter(i -> ("s" + i.get("serviceId").getAsString()).equals(v.get("service_code").getAsString())).findFirst().map(this::item).orElse(null);
            v.add("alert_setting", o("is_alertable", daily != null, "is_set", v.get("is_favorite"), "item", daily)); return v; }).toList(), r));
        L("*", "member/follow/cp/enable", r -> toggle(r, "followCp", "service_code", true));
        L("*", "member/follow/cp/disable", r -> toggle(r, "followCp", "service_code", false));
        L("*", "member/follow/cp/list", r -> page("tellers", services(arr(st(r), "followCp").asList()).stream().map(v -> serviceState(v, r)).toList(), r));
        L("*", "member/follow/cp/latest", r -> {
            JsonArray f = arr(st(r), "followCp");
            List<JsonObject> l = items(r);
            l.removeIf(i -> !f.contains(i.getAsJsonObject("parent_service").get("service_code")));
            return page("items", l, r);
        });
        L("*", "member/online/notification/enable", r -> toggle(r, "onlineNotify", "service_code", true));
        L("*", "member/online/notification/disable", r -> toggle(r, "onlineNotify", "service_code", false));
        L("*", "member/settings/notification/enable", r -> toggle(r, "notifyOff", r.p("code") != null ? "code" : "type", false));
        L("*", "member/settings/notification/disable", r -> toggle(r, "notifyOff", r.p("code") != null ? "code" : "type", true));
        L("*", "member/settings/notification/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement t : c.getAsJsonArray("notificationSettings"))
                l.add(o("code", t, "name", t, "is_disabled", has(arr(st(r), "notifyOff"), t)));
            return o("settings", a(l));
        });
        L("*", "friend/hidden/add", r -> toggle(r, "hiddenFriends", "ids", true));
        L("*", "friend/hidden/remove", r -> toggle(r, "hiddenFriends", "ids", false));
        L("*", "friend/favorite/add", r -> toggle(r, "favoriteFriends", "ids", true));
        L("*", "friend/favorite/remove", r -> toggle(r, "favoriteFriends", "ids", false));
        L("*", "friend/hidden/list", r -> page("friends", friends(r).stream().filter(f -> f.get("is_hidden").getAsBoolean()).toList(), r));
        L("*", "friend/non_user/list friend/cp/sharable/list friend/feature/sharable/list friend/flowchart/sharable/list friend/forum/sharable/list "
                + "friend/onestep/sharable/list friend/star/sharable/list", r -> page("friends", friends(r), r));
        L("*", "group/cp/sharable/list group/feature/sharable/list group/flowchart/sharable/list group/forum/sharable/list "
                + "group/onestep/sharable/list group/star/sharable/list", r -> page("groups", list(arr(st(r), "groups")), r));
        L("*", "friend/add", r -> {
            JsonObject f = o("id", "v" + s.nextId(), "display_name", r.p("display_name", "friend"));
            arr(st(r), "friends").add(f);
            return o("friend", friends(r).stream().filter(x -> x.get("id").equals(f.get("id"))).findFirst().orElse(f), "friend_stat", friendStat(r));
        });
        L("*", "friend/invite", r -> toggle(r, "invited", "id", true)); // LFApiClient.inviteFriend sends the friend as id
        L("*", "friend/stat", r -> o("friend_stat", friendStat(r)));
        L("*", "friend/enqueue/update", r -> record(r, "friend_update"));

        // notifications (legacy list is the message box of the current API)
        L("*", "notification/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : list(r.user().getAsJsonArray("messages")))
                l.add(0, o("id", m.get("id"), "message", m.get("title"), "detail", m.get("content"), "uri", null, "has_uri", false,
                        "is_read", m.get("read"), "created_at", date(m.get("createdDate")), "actor", o("name", m.get("type"), "image_url", null)));
            return page("notifications", l, r);
        });
        L("*", "notification/read", r -> {
            for (JsonObject m : list(r.user().getAsJsonArray("messages")))
                if (m.get("id").getAsString().equals(r.p("notification_id", r.p("id", "")))) m.addProperty("read", true);
            return o("saved", true);
        });
        L("*", "notification/read/all", r -> { for (JsonObject m : list(r.user().getAsJsonArray("messages"))) m.addProperty("read", true); return o("saved", true); });
        L("*", "fortune/whats/new", r -> {
            long unread = list(r.user().getAsJsonArray("messages")).stream().filter(m -> !m.get("read").getAsBoolean()).count();
            boolean forum = list(s.global.getAsJsonArray("forumEntries")).stream().anyMatch(e -> "posted".equals(str(e, "progress_status", ""))
                    && !has(arr(st(r), "read"), e.get("entry_id")) && !e.get("owner").equals(r.user().get("token")));
            return o("tab_whatsnew", o("top", unread > 0, "forum", forum, "feature", false), "unread_count", unread);
        });

        // forum
        L("*", "forum/entry/add", r -> {
            JsonObject u = r.user();
            int price = (int) r.pl("price", 0);
            boolean commit = !"0".equals(r.p("commit", "1")) && !"false".equals(r.p("commit"));
            if (commit && price > 0) s.spend(u, price, "Consultation");
            JsonObject e = o("entry_id", s.nextId(), "post_id", s.nextId(), "owner", u.get("token"), "content", r.p("content"),
                    "service_code", r.p("service_code", r.p("item_code", "").startsWith("fs") ? "s" + r.p("item_code").substring(2) : null), "item_code", r.p("item_code"), "category", r.p("category_key"), "price", price,
                    "is_public", true, "progress_status", commit ? "posted" : "draft", "created_at", date(now()), "entered_at", now() / 1000,
                    "profile", r.params, "comments", new JsonArray(), "qas", new JsonArray(), "review", null, "likes", new JsonArray(),
                    "images", new JsonArray());
            s.global.getAsJsonArray("forumEntries").add(e);
            if (commit) ask(e);
            JsonObject v = entry(e, u);
            return o("entry", v, "post", v.get("consultation"));
        });
        L("*", "forum/entry/commit", r -> {
            JsonObject u = r.user(), e = entryById(r);
            if (!"posted".equals(e.get("progress_status").getAsString())) {
                int price = (int) r.pl("price", e.get("price").getAsLong());
                if (price > 0) s.spend(u, price, "Consultation");
                e.addProperty("progress_status", "posted");
                ask(e);
            }
            return o("entry", entry(e, u));
        });
        L("*", "forum/entry/detail", r -> o("entry", entry(entryById(r), r.user()), "expected_review_bonus", o("coin_amount", 0), "recommendations", new JsonArray()));
        L("*", "forum/entry/context", r -> o("entry_context", o("context_code", r.p("context_code", "default"), "tutorial", false, "can_private_entry", true,
                "share_context", list(at(c, "legacy.forumContexts")).stream().anyMatch(x -> x.get("context_code").getAsString().equals(r.p("context_code", "")) && x.get("share_context").getAsBoolean()), "public_discount_rate", 0)));
        L("*", "forum/entry/list forum/entry/search forum/entry/category/key/search forum/service/entry/list forum/entry/history/list "
                + "forum/entry/favorite/list forum/entry/advised/relation/list", r -> {
            JsonObject u = r.user();
            String kw = r.p("keyword", "").toLowerCase(Locale.ROOT), cat = r.p("category_key"), svc = r.p("service_code");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : list(s.global.getAsJsonArray("forumEntries"))) {
                if (!"posted".equals(e.get("progress_status").getAsString()) || e.has("hiddenFor") && has(e.getAsJsonArray("hiddenFor"), u.get("token"))) continue;
                if (!kw.isEmpty() && !str(e, "content", "").toLowerCase(Locale.ROOT).contains(kw)) continue;
                if (cat != null && !cat.equals(str(e, "category", null))) continue;
                if (svc != null && !svc.equals(str(e, "service_code", null))) continue;
                if (r.path.contains("favorite") && !has(e.getAsJsonArray("likes"), u.get("token"))) continue;
                if (r.path.contains("advised") && !e.get("owner").equals(entryById(r).get("owner"))) continue; // the writer's entries
                if (r.path.contains("history") && !has(arr(st(r), "read"), e.get("entry_id"))) continue;
                JsonObject v = entry(e, u);
                if (r.path.contains("history")) v.add("payment_record", o("datetime", e.get("created_at"), "paid_amount", e.get("price"), "url", null));
                l.add(0, v);
            }
            boolean tabs = r.path.endsWith("forum/entry/list") || r.path.contains("service/entry");
            String lt = r.p("list_type", "attention");
            if (tabs && lt.equals("attention")) // attention tab: most liked and commented first (stable)
                l.sort(Comparator.comparingInt((JsonObject v) -> -(v.has("like_count") ? v.get("like_count").getAsInt() : 0)
                        - (v.has("comment_count") ? v.get("comment_count").getAsInt() : 0)));
            JsonObject out = page(r.path.contains("history") ? "histories" : "entries", l, r);
            if (tabs) { // ForumEntryListResult: the tabs (ForumListType names in lower case), the shown one, banners, condition
                out.add("list_types", a(List.of(o("name", "Attention", "list_type", "attention"), o("name", "Latest", "list_type", "latest"))));
                out.addProperty("current_list_type", lt);
                out.add("banners", new JsonArray());
                out.add("condition", JsonNull.INSTANCE);
            }
            if (r.path.contains("category/key")) out.add("category", cat == null ? null : forumCategory(cat));
            if (r.path.contains("service/entry")) out.add("forum_service", svc == null ? null : forumService(expertByCode(svc), r, 0));
            return out;
        });
        L("*", "forum/entry/comment/add", r -> {
            JsonObject u = r.user(), e = entryById(r);
            JsonObject p = post(u, "comment", r.p("content"));
            e.getAsJsonArray("comments").add(p);
            JsonObject v = p.deepCopy(); v.remove("owner"); v.addProperty("is_owner", true);
            return o("comment", v);
        });
        L("*", "forum/entry/comment/remove", r -> {
            JsonObject e = entryById(r);
            JsonObject p = need(byId(e.getAsJsonArray("comments"), "post_id", r.pl("post_id", -1)), "comment");
            e.getAsJsonArray("comments").remove(p);
            return o("saved", true);
        });
        L("*", "forum/entry/comment/list", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : list(entryById(r).getAsJsonArray("comments"))) {
                JsonObject v = p.deepCopy();
                v.addProperty("is_owner", p.get("owner").equals(u.get("token")));
                v.remove("owner");
                l.add(v);
            }
            return page("comments", l, r);
        });
        L("*", "forum/entry/review/add", r -> {
            JsonObject e = entryById(r);
            JsonObject rv = post(r.user(), "review", r.p("content"));
            rv.remove("owner");
            rv.addProperty("rate", r.pl("rate", r.pl("rating", 5)));
            e.add("review", rv);
            e.add("review_rate", rv.get("rate"));
            return o("review", rv, "entry", entry(e, r.user()));
        });
        L("*", "forum/entry/review/remove", r -> { JsonObject e = entryById(r); e.add("review", JsonNull.INSTANCE); return o("entry", entry(e, r.user())); });
        L("*", "forum/entry/qa/answer/add forum/entry/qa/answer/commit", r -> {
            JsonObject e = entryById(r);
            JsonObject qa = need(byId(e.getAsJsonArray("qas"), "qa_id", r.pl("qa_id", -1)), "question"), p = null;
            JsonArray posts = qa.getAsJsonArray("posts");
            if (r.p("content") != null) { // the answer follows the teller's question; an answer sent again replaces it
                p = post(r.user(), "answer", r.p("content")); p.remove("owner"); p.addProperty("is_owner", true);
                while (posts.size() > 1) posts.remove(1);
                posts.add(p);
            }
            if (posts.size() > 1 && ("1".equals(r.p("commit")) || r.path.endsWith("commit"))) { qa.addProperty("status", "answered"); advise(e); }
            return o("qa", qa, "post", p);
        });
        L("*", "forum/entry/qa/list", r -> page("qas", list(entryById(r).getAsJsonArray("qas")), r));
        L("*", "forum/entry/qa/detail", r -> o("qa", need(byId(entryById(r).getAsJsonArray("qas"), "qa_id", r.pl("qa_id", -1)), "qa")));
        L("*", "forum/entry/read", r -> { JsonArray rd = arr(st(r), "read"); JsonObject e = entryById(r); if (!rd.contains(e.get("entry_id"))) rd.add(e.get("entry_id")); return o("saved", true); });
        L("*", "forum/entry/like", r -> { JsonObject e = entryById(r); if (!has(e.getAsJsonArray("likes"), r.user().get("token"))) e.getAsJsonArray("likes").add(r.user().get("token")); return o("entry", entry(e, r.user())); });
        L("*", "forum/entry/unlike", r -> { JsonObject e = entryById(r); e.getAsJsonArray("likes").remove(r.user().get("token")); return o("entry", entry(e, r.user())); });
        L("*", "forum/entry/history/remove", r -> {
            JsonObject u = r.user();
            for (long id : r.ids("entry_id")) { JsonObject e = byId(s.global.getAsJsonArray("forumEntries"), "entry_id", id); if (e != null) arr(e, "hiddenFor").add(u.get("token")); }
            return o("saved", true);
        });
        L("*", "forum/entry/check/ngword", r -> {
            String t = r.p("content", "").toLowerCase(Locale.ROOT);
            List<String> bad = new ArrayList<>();
            for (String w : List.of("spam", "http://", "https://")) if (t.contains(w)) bad.add(w);
            return o("is_includes", !bad.isEmpty(), "ngwords", bad);
        });
        L("*", "forum/entry/image forum/entry/upload/image", r -> {
            JsonObject e = entryById(r);
            if (r.path.endsWith("upload/image")) e.getAsJsonArray("images").add(o("image_id", s.nextId(), "url", url("forum/" + s.nextId() + ".jpg"), "width", 0, "height", 0, "name", "image"));
            return o("forum_images", e.get("images"));
        });
        // LFSortKey.key is an int: the app indexes its sort tabs with it and sends it back as sort_key.
        L("*", "forum/service/sort/keys", r -> o("sort_keys", a(List.of(o("key", 0, "name", "Ranking"), o("key", 1, "name", "New")))));
        L("*", "forum/service/review/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : list(s.global.getAsJsonArray("forumEntries")))
                if (e.get("review") != null && !e.get("review").isJsonNull() && (r.p("service_code") == null || r.p("service_code").equals(str(e, "service_code", null))))
                    l.add(o("rate", e.getAsJsonObject("review").get("rate"), "content", e.getAsJsonObject("review").get("content"),
                            "reviewer", e.getAsJsonObject("review").getAsJsonObject("actor").get("name")));
            return page("entries", l, r);
        });
        L("*", "support/report/reason/list", r -> o("report_reasons", a(list(c.getAsJsonArray("reportReasons")).stream()
                .map(x -> o("code", x.get("code"), "text", x.get("name"))).toList())));
        L("*", "support/report/add", r -> {
            JsonObject rep = o("id", s.nextId(), "by", r.user().get("userKey"), "entry_id", r.p("entry_id"), "post_id", r.p("post_id"),
                    "reason_code", r.p("reason_code"), "created_at", now());
            s.global.getAsJsonArray("reports").add(rep);
            return o("report", rep);
        });

        // small readings and sharing (results are derived from the profile and the item code)
        L("*", "star/item/result star/item/shared/tomorrow", r -> {
            java.time.LocalDate d = java.time.LocalDate.now();
            JsonObject res = o("item", smallItem(r, "star"), "divine_result", star(r, (r.path.endsWith("tomorrow") ? d.plusDays(1) : d).toString()),
                    "parameter", o("member", member(r.user()), "target_member", null), "recommendations", new JsonArray(),
                    "is_shared", has(arr(st(r), "sharedStar"), new JsonPrimitive(d.toString())));
            if (!r.path.endsWith("tomorrow")) res.add("divine_result_tomorrow", star(r, d.plusDays(1).toString()));
            else arr(st(r), "sharedStar").add(d.toString());
            // LFTimelinePreview of each day's reading: what the timeline share shows and sends (text1)
            for (String k : List.of("", "_tomorrow")) {
                JsonObject day = res.getAsJsonObject("divine_result" + k);
                if (day != null) res.add("timeline_preview" + k, o("title", day.getAsJsonObject("total").get("title"), "text1", day.getAsJsonObject("total").get("description"), "image", day.get("result_thumbnail_stamp")));
            }
            return res;
        });
        L("*", "tarot/item/result", r -> {
            JsonObject x = reading(r, "tarot", r.p("card", java.time.LocalDate.now().toString()));
            int card = Math.floorMod(x.get("point").getAsInt() * 7, 22);
            return o("item", smallItem(r, "tarot"), "divine_result", o("image", img("tarot_" + card + ".png", 240, 400), "name", "Card " + card, "name_en", "Card " + card,
                    "keyword", pick(at(c, "authentic.keywords"), x.get("body").getAsString()), "body", x.get("body"), "copyright", "",
                    "image_direction", card % 2 == 0 ? "N" : "R"), "recommendations", new JsonArray(), "parameter", o("member", member(r.user()), "target_member", null));
        });
        // psychology tests: the top's lists, a test's detail, the one-step reading and the flowchart's questions
        L("*", "psychology/top psychology/item/priced psychology/item/free psychology/item/latest", r -> {
            List<JsonObject> all = list(at(c, "legacy.psychology")).stream().map(p -> psychItem(p, r)).toList();
            List<JsonObject> free = all.stream().filter(v -> v.get("is_free").getAsBoolean()).toList(), priced = all.stream().filter(v -> !v.get("is_free").getAsBoolean()).toList();
            List<JsonObject> latest = new ArrayList<>(all);
            Collections.reverse(latest);
            if (r.path.endsWith("free")) return page("items", free, r);
            if (r.path.endsWith("priced")) return page("items", priced, r);
            if (r.path.endsWith("latest")) return page("items", latest, r);
            // today's special opens the flowchart detail (PsychologyTopActivity's banner)
            return o("free_item", page("items", free, r), "latest_item", page("items", latest, r), "priced_item", page("items", priced, r),
                    "todays_special", all.stream().filter(v -> v.get("service_type").getAsString().equals("flowchart")).findFirst().orElse(null),
                    "stamp", img("psychology/stamp.png", 160, 160));
        });
        L("*", "onestep/item/detail flowchart/item/detail", r -> {
            JsonObject v = psychItem(psychByCode(r.p("item_code")), r);
            v.add("coin", coin(r.user()).get("coin"));
            // a priced test may be tried once shared (its share URL)
            return o("item", v, "timeline_preview", o("title", v.get("name"), "image", v.get("stamp")),
                    "share_url", v.get("is_free").getAsBoolean() ? null : s.baseUrl() + "/share/" + v.get("item_code").getAsString());
        });
        // the one-step reading: one of the test's answers, picked by the member's birthday and the test
        L("*", "onestep/item/result", r -> {
            JsonObject p = psychByCode(r.p("item_code")), v = psychItem(p, r);
            String answer = pick(p.getAsJsonArray("answers"), v.get("item_code").getAsString() + str(r.user().getAsJsonObject("profile"), "birthDay", ""));
            arr(st(r), "psychology").add(v.get("item_code"));
            return o("item", v, "divine_result", o("title", answer, "description", reading(r, "onestep", answer).get("body"), "copyright", "", "stamp", v.get("stamp")),
                    "recommendations", new JsonArray(), "timeline_preview", o("title", v.get("name"), "image", v.get("stamp")));
        });
        // the flowchart keeps the member's answers from the first question on; the result is the
        // test's result for the number of first answers ("Yes") given
        L("*", "flowchart/item/first_question", r -> {
            JsonObject p = psychByCode(r.p("item_code"));
            obj(st(r), "flowchart").add("p" + p.get("id").getAsString(), new JsonArray());
            return o("first_question", question(p, 1));
        });
        L("*", "flowchart/item/next_step", r -> {
            JsonObject p = psychByCode(r.p("item_code"));
            String code = "p" + p.get("id").getAsString();
            int step = (int) code(r.p("question_code", "1"));
            JsonArray given = arr(obj(st(r), "flowchart"), code);
            while (given.size() >= step) given.remove(given.size() - 1); // a question answered again (back) replaces its answer
            given.add(r.p("answer_code", ""));
            if (step < p.getAsJsonArray("questions").size()) return o("next_step", question(p, step + 1));
            int yes = (int) given.asList().stream().filter(x -> x.getAsString().equals("1")).count();
            String result = p.getAsJsonArray("results").get(Math.min(yes, p.getAsJsonArray("results").size() - 1)).getAsString();
            arr(st(r), "psychology").add(code);
            JsonObject thumbnail = img("psychology/" + code + "_r" + yes + "_thumbnail.png"); // the result's picture, on its timeline card too
            JsonObject res = o("type", "result", "question_code", String.valueOf(step), "question", null, "stamp", img("psychology/" + code + "_r" + yes + ".png", 160, 160),
                    "answers", new JsonArray(), "title", p.get("title"), "result_code", "r" + yes, "result_title", result,
                    "description", reading(r, "flowchart", result).get("body"), "copyright", "", "thumbnail_stamp", thumbnail,
                    "has_score", false, "score_value", null, "score_unit", null, "timeline_preview", o("title", result, "image", thumbnail), "recommendations", new JsonArray());
            return o("next_step", res);
        });
        // chemistry with a friend (LFChemistryResult: the member and the friend), seeded by the friend's id; without one
        // (the home shortcut's summary) the best of the member's friends, and none: not found
        L("*", "chemistry/item/result", r -> {
            String fid = r.p("friend_id") != null ? r.p("friend_id") : need(friends(r).stream().filter(f -> !f.get("is_hidden").getAsBoolean())
                    .max(Comparator.comparingInt(f -> reading(r, "chemistry", f.get("id").getAsString()).get("point").getAsInt())).orElse(null), "friend").get("id").getAsString();
            JsonObject x = reading(r, "chemistry", fid);
            JsonObject f = friends(r).stream().filter(v -> v.get("id").getAsString().equals(fid)).findFirst().orElse(o("id", fid, "display_name", fid));
            f.addProperty("is_sharable", true);
            JsonObject m = member(r.user());
            return o("item", smallItem(r, "chemistry"), "divine_result", o("title", pick(at(c, "horoscope.titles"), x.get("body").getAsString()),
                    "description", x.get("body"), "point", x.get("point"), "copyright", "", "member", o("display_name", m.get("nickname"), "profile_image_url", m.get("profile_image_url")),
                    "friend", f, "result_stamp", img("chemistry/result.png", 160, 160), "top_result_stamp", img("chemistry/top_result.png")),
                    "expected_share_bonus", o("coin_amount", 0), "recommendations", new JsonArray());
        });
        // the member's friends that are not hidden, favourites first, each with its chemistry point
        L("*", "chemistry/item/result_list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : friends(r)) if (!f.get("is_hidden").getAsBoolean()) l.add(o("point", reading(r, "chemistry", f.get("id").getAsString()).get("point"), "friend", f));
            l.sort(Comparator.comparing((JsonObject v) -> !v.getAsJsonObject("friend").get("is_favorite").getAsBoolean()));
            JsonObject out = page("divine_results", l, r);
            out.add("expected_share_bonus", o("coin_amount", 0)); return out; });
        L("*", "chemistry/item/share_result", r -> record(r, "chemistry_share"));
        L("*", "cp/item/share feature/item/share flowchart/item/share forum/entry/share onestep/item/share psychology/item/share star/item/share "
                + "cp/item/post/timeline feature/item/post/timeline flowchart/item/post/timeline forum/entry/context/post/timeline forum/entry/post/timeline "
                + "onestep/item/post/timeline psychology/item/post/timeline star/item/post/timeline forum/entry/context/share/record", r -> record(r, r.path));
        L("*", "feature/item/preview/timeline", r -> {
            // the card of the item shared: its name, what it tells and its stamp (a test's from the tests, a reading's from the items)
            JsonObject v = r.p("item_code", "").startsWith("p") ? psychItem(psychByCode(r.p("item_code")), r) : item(itemByCode(r.p("item_code")));
            return o("timeline_preview", o("title", v.get("name"), "text1", v.get("description"), "image", v.get("stamp")));
        });
        L("*", "forum/entry/share/uri", r -> o("share_uri", s.baseUrl() + "/share/" + r.p("entry_id", "") + "/" + s.nextId()));
        L("*", "forum/entry/context/share/history", r -> {
            boolean shared = list(arr(st(r), "actions")).stream().anyMatch(x -> x.get("kind").getAsString().endsWith("share/record"));
            return o("default_comment", "", "is_shared", shared, "share_url", s.baseUrl() + "/share/context/" + r.user().get("userKey").getAsString());
        });

        // notice / LAN hosts (host setting points at this server)
        s.on("GET", "/v1/{app}/android", r -> o("app", o("result", appInfo(r)), "noticeNewCount", o("result", count(r)),
                "notifications", o("result", notices(r))));
        s.on("GET", "/v1/{app}/android/app/external", r -> ok(appInfo(r)));
        s.on("GET", "/v1/{app}/android/count/{board}", r -> ok(count(r)));
        s.on("GET", "/v1/{app}/android/notification", r -> ok(notices(r)));
        s.on("*", "/v1/{app}/android/notification/stat/{a}/{b}", r -> { s.global.getAsJsonArray("lanLogs").add(o("stat", r.vars)); return ok(o("saved", true)); });
        s.on("GET", "/v1/{app}/android/document/{board}", r -> ok(o("documents", a(boardDocs(r.v("board"))), "count", boardDocs(r.v("board")).size())));
        s.on("GET", "/v1/{app}/android/document/{board}/{id}", r -> ok(need(byId(a(boardDocs(r.v("board"))), "id", r.vl("id")), "document")));
        s.on("POST", "/v1/log", r -> { s.global.getAsJsonArray("lanLogs").add(o("log", r.body)); return ok(o("saved", true)); });
        s.on("GET", "/{app}/android/document/{id}", r -> !r.v("id").matches("\\d+") // a board's page (the app's notice board) lists its documents
                ? html(r.v("id"), String.join(" / ", boardDocs(r.v("id")).stream().map(d -> d.get("title").getAsString()).toList()))
                : page(need(byId(c.getAsJsonArray("notices"), "id", r.vl("id")), "document")));
        s.on("GET", "/{app}/android/pc", r -> html("Help", "Help pages for " + r.v("app")));
        s.on("GET", "/{app}/android/sp", r -> html("Help", "Help pages for " + r.v("app")));
        s.on("GET", "/{app}/android/{term}/sp", r -> html("Terms", "Terms: " + r.v("term")));

        // ad-tracking host (conversion, LTV and log paths under /ad: PELDEVAN_SERVER_URL / setServerUrl)
        s.on("*", "/ad/p/{kind}", r -> { s.global.getAsJsonArray("tracking").add(r.path + (r.query == null ? "" : "?" + r.query));
            return new FortuneServer.Reply(200, "text/plain", "", null); });

        // analytics collector (event, error and settings paths of the collector base URL)
        // one JSON event, or a batch of records one JSON object a line (the app's delivery)
        s.on("POST", "/event", r -> {
            JsonArray events = s.global.getAsJsonArray("events");
            try { events.add(JsonParser.parseString(r.body.isBlank() ? "{}" : r.body)); }
            catch (JsonParseException batch) { for (String line : r.body.split("\n")) if (!line.isBlank()) events.add(JsonParser.parseString(line)); }
            return o("accepted", true); });
        s.on("POST", "/error", r -> { s.global.getAsJsonArray("errors").add(r.body); return o("accepted", true); });
        s.on("*", "/settings", r -> o("enabled", true, "flushIntervalSeconds", 30, "received", s.global.getAsJsonArray("events").size()));
    }

    List<JsonObject> boardDocs(String board) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : list(c.getAsJsonArray("notices"))) if (board.equals(str(n, "board", "notice"))) l.add(n);
        return l;
    }

    JsonObject appInfo(Req r) { return o("appId", r.v("app"), "latestVersion", "7.6.0", "forceUpdate", false, "timestamp", now()); }

    JsonObject count(Req r) { return o("board", r.v("board") == null ? "notice" : r.v("board"), "count", boardDocs(r.v("board") == null ? "notice" : r.v("board")).size()); }

    JsonObject notices(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : list(c.getAsJsonArray("notices")))
            l.add(o("id", n.get("id"), "revision", 1, "status", "OPENED", "title", n.get("title"), "type", n.get("type"), "body", n.get("body"),
                    "open", now() - 86400_000, "close", now() + 30L * 86400_000, "linkUrl", null, "btnType", 0,
                    "contentUrl", s.baseUrl() + "/" + r.v("app") + "/android/document/" + n.get("id"), // the notice's page (below)
                    "immediately", false, "startupOnly", n.has("startupOnly") && n.get("startupOnly").getAsBoolean(), "targets", new JsonArray(), "format", 0));
        return o("count", l.size(), "notifications", a(l), "timestamp", now(), "internal", false);
    }

    static Reply page(JsonObject doc) { return html(doc.get("title").getAsString(), doc.get("body").getAsString()); }

    static Reply html(String title, String body) {
        return new Reply(200, "text/html; charset=utf-8", "<html><head><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + body + "</p></body></html>", null);
    }
}
