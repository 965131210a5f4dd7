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

    String img(String f) { return c.get("imageBase").getAsString() + f; }

    JsonObject service(JsonObject e) {
        String id = e.get("id").getAsString();
        return o("service_code", "s" + id, "name", e.get("serviceName"), "teller_name", e.get("expertName"), "description", e.get("description"),
                "thumbnail_image", img(e.get("image").getAsString()), "top_image", img(e.get("image").getAsString()),
                "teller_image", img(e.get("image").getAsString()), "detail_url", "/cp/detail?service_code=s" + id, "copyright", "");
    }

    JsonObject category(JsonObject t, JsonObject parent) {
        String id = t.get("id").getAsString();
        return o("id", t.get("id"), "name", t.get("name"), "category_key", "c" + id, "has_subcategory", t.has("subCategories"),
                "list_url", "/cp/category/item/list?category_key=c" + id, "item_list_url", "/cp/category/item/list?category_key=c" + id,
                "subcategory_list_url", "/cp/sub/category/list?category_key=c" + id, "parent_id", parent == null ? null : parent.get("id"));
    }

    JsonObject item(JsonObject i) {
        String id = i.get("id").getAsString();
        JsonObject e = byId(at(c, "authentic.experts"), "id", i.get("serviceId").getAsLong()), sub = null, top = null;
        for (JsonObject t : list(at(c, "authentic.categories"))) {
            JsonObject x = byId(t.getAsJsonArray("subCategories"), "id", i.get("subCategoryId").getAsLong());
            if (x != null) { sub = x; top = t; }
        }
        return o("item_code", "i" + id, "name", i.get("title"), "title", i.get("title"), "description", i.get("description"),
                "price", i.get("price"), "payment", o("price", i.get("price"), "is_free", i.get("price").getAsInt() == 0),
                "parent_service", service(e), "category", category(top, null), "subcategory", category(sub, top),
                "detail_url", "/cp/item/detail?item_code=i" + id, "result_url", "/cp/item/result?item_code=i" + id,
                "review_post_url", "/cp/item/review/post?item_code=i" + id, "thumbnail_image", img("item" + id + ".png"));
    }

    JsonObject itemByCode(String code) { return need(byId(at(c, "authentic.items"), "id", code(code)), "item"); }

    JsonObject expertByCode(String code) { return need(byId(at(c, "authentic.experts"), "id", code(code)), "service"); }

    JsonObject page(String key, List<JsonObject> all, Req r) {
        int size = (int) r.pl("count", r.pl("size", 20)), p = r.page(), from = Math.min(all.size(), (p - 1) * size), to = Math.min(all.size(), from + size);
        return o(key, a(all.subList(from, to)), "pager", o("page", p, "has_next", to < all.size(), "total", all.size()));
    }

    List<JsonObject> items(Req r) {
        String cat = r.p("category_key"), sub = r.p("subcategory_key", r.p("sub_category_key")), kw = r.p("keyword", "").toLowerCase(Locale.ROOT);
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

    JsonObject member(JsonObject u) {
        JsonObject p = u.getAsJsonObject("profile"), lp = obj(u.getAsJsonObject("legacy"), "profile");
        JsonObject m = o("user_key", u.get("userKey"), "nickname", u.get("nickname"), "first_name", p.get("firstName"),
                "last_name", p.get("lastName"), "birthday", p.get("birthDay"), "gender", p.get("gender"), "blood", p.get("blood"),
                "profile_image_url", lp.has("image") ? lp.get("image") : null);
        lp.entrySet().forEach(e -> { if (!m.has(e.getKey())) m.add(e.getKey(), e.getValue()); });
        return m;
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
        return v;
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
                    "is_special", false, "is_virtual", true, "is_invited", has(arr(l, "invited"), f.get("id"))));
        return out;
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
            obj(u.getAsJsonObject("legacy"), "profile").addProperty("image", img("member/" + u.get("userKey").getAsString() + "/" + s.nextId() + ".png"));
            return o("member", member(u));
        });
        L("*", "member/top", r -> { JsonObject u = r.user(); return o("member", member(u), "coin", coin(u).get("coin"),
                "notification_count", list(arr(u.getAsJsonObject("legacy"), "notifications")).stream().filter(n -> !n.get("is_read").getAsBoolean()).count()); });
        L("*", "member/pushkey/update", r -> { st(r).addProperty("pushkey", r.p("push_key", r.p("pushkey", r.p("key", "")))); return o("saved", true); });
        L("*", "member/pushkey/remove", r -> { st(r).remove("pushkey"); return o("saved", true); });

        // coins
        L("*", "member/coin/balance", r -> coin(r.user()));
        L("*", "member/coin/charge/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : list(r.user().getAsJsonArray("coinHistory"))) if (h.get("amount").getAsInt() > 0)
                l.add(0, o("datetime", h.get("chargedAt"), "charged_amount", "PURCHASE".equals(h.get("type").getAsString()) ? h.get("amount") : 0,
                        "bonus_amount", "PURCHASE".equals(h.get("type").getAsString()) ? 0 : h.get("amount"), "title", h.get("title"), "expire_date", h.get("expireAt")));
            return page("charges", l, r);
        });
        L("*", "member/coin/use/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : list(r.user().getAsJsonArray("coinHistory"))) if (h.get("amount").getAsInt() < 0)
                l.add(0, o("datetime", h.get("chargedAt"), "paid_amount", -h.get("amount").getAsInt(), "title", h.get("title")));
            return page("payments", l, r);
        });
        L("*", "billing_gw/coin_list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : list(c.getAsJsonArray("coins")))
                l.add(o("product_id", p.get("id"), "coin", p.get("coin"), "bonus", p.get("freeCoin"), "price", p.get("price"), "title", p.get("description")));
            return o("coin_list", a(l), "coin", coin(r.user()).get("coin"));
        });

        // catalogue
        L("*", "cp/category/list forum/category/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : list(at(c, r.path.contains("forum") ? "talk.categories" : "authentic.categories"))) l.add(category(t, null));
            return page("categories", l, r);
        });
        L("*", "cp/sub/category/list forum/category/subcategory/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (String k : List.of("authentic.categories", "talk.categories"))
                for (JsonObject t : list(at(c, k)))
                    if (code(r.p("category_key", "c" + t.get("id"))) == t.get("id").getAsLong())
                        for (JsonObject sc : list(t.getAsJsonArray("subCategories"))) l.add(category(sc, t));
            return page("categories", l, r);
        });
        L("*", "cp/category/item/list cp/sub/category/item/list cp/category/subcategory/item/list cp/item/latest cp/item/ranking/free "
                + "cp/item/ranking/paid cp/item/search recommendation/unit psychology/top psychology/item/priced psychology/item/free "
                + "psychology/item/latest feature/item/list feature/item/archive anan/top anan/item/archive fortune/top search/top feature/top", r -> {
            List<JsonObject> l = items(r);
            if (r.path.contains("free")) l.removeIf(i -> i.get("price").getAsInt() > 0);
            if (r.path.contains("paid") || r.path.contains("priced")) l.removeIf(i -> i.get("price").getAsInt() == 0);
            JsonObject out = page("items", l, r);
            out.add("categories", a(list(at(c, "authentic.categories")).stream().map(t -> category(t, null)).toList()));
            out.add("services", a(services(null)));
            return out;
        });
        L("*", "cp/item/buyable/menus/list", r -> o("buyable_menu", page("items", items(r), r)));
        L("*", "cp/ranking/daily cp/ranking/weekly forum/service/list forum/ranking/service/list", r -> page("services", services(null), r));
        L("*", "cp/detail cp/teller forum/service/detail", r -> {
            JsonObject e = expertByCode(r.p("service_code", "s" + at(c, "authentic.experts").get(0).getAsJsonObject().get("id")));
            JsonObject v = service(e);
            v.add("items", a(items(r)));
            v.addProperty("is_favorite", has(arr(st(r), "favorites"), v.get("service_code")));
            v.addProperty("is_follow", has(arr(st(r), "followCp"), v.get("service_code")));
            v.addProperty("is_online_notification", has(arr(st(r), "onlineNotify"), v.get("service_code")));
            return o("service", v);
        });
        L("*", "cp/item/detail feature/item/detail anan/item/detail onestep/item/detail flowchart/item/detail", r -> {
            JsonObject i = item(itemByCode(r.p("item_code"))), u = r.user();
            i.add("coin", coin(u).get("coin"));
            i.addProperty("is_purchased", list(arr(u.getAsJsonObject("legacy"), "results")).stream().anyMatch(x -> x.get("item_code").equals(i.get("item_code"))));
            return o("item", i);
        });
        L("*", "cp/item/result", r -> {
            JsonObject u = r.user(), i = itemByCode(r.p("item_code")), v = item(i);
            int price = i.get("price").getAsInt();
            if (price > 0) s.spend(u, price, i.get("title").getAsString());
            JsonArray sections = new JsonArray();
            int n = 0;
            for (JsonElement t : i.getAsJsonArray("results"))
                sections.add(o("title", t, "body", pick(c.getAsJsonArray("texts"), v.get("item_code") + str(u.getAsJsonObject("profile"), "birthDay", "") + n++)));
            JsonObject res = o("result_id", s.nextId(), "item_code", v.get("item_code"), "item", v, "results", sections, "created_at", now(), "price", price);
            arr(u.getAsJsonObject("legacy"), "results").add(res);
            return res;
        });
        L("*", "cp/item/saved/result cp/item/saved_result", r -> {
            for (JsonObject x : list(arr(st(r), "results")))
                if (x.get("item_code").getAsString().equals(r.p("item_code")) || x.get("result_id").getAsString().equals(r.p("result_id", ""))) return x;
            throw new ApiError(404, 10001, "no saved result");
        });
        L("*", "cp/item/paid_item/list member/paid/item/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : list(arr(st(r), "results"))) if (!x.has("hidden")) l.add(0, x);
            return page("items", l, r);
        });
        L("*", "member/paid/item/hide", r -> {
            Set<String> ids = new HashSet<>(r.all("result_id")); ids.addAll(r.all("item_code"));
            for (JsonObject x : list(arr(st(r), "results")))
                if (ids.contains(x.get("result_id").getAsString()) || ids.contains(x.get("item_code").getAsString())) x.addProperty("hidden", true);
            return o("saved", true);
        });

        // reviews
        L("*", "cp/item/review/post", r -> {
            JsonObject u = r.user(), i = itemByCode(r.p("item_code"));
            JsonObject rv = o("id", s.nextId(), "itemId", i.get("id"), "serviceId", i.get("serviceId"), "nickname", r.p("nickname", u.get("nickname").getAsString()),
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
                    l.add(0, o("id", x.get("id"), "nickname", x.get("nickname"), "content", x.get("content"), "rate", x.get("rating"),
                            "created_at", x.get("createdAt"), "item_name", x.get("itemName")));
            return page("reviews", l, r);
        });

        // favourites, follows, notification switches, friends
        L("*", "member/favorite/service/add", r -> toggle(r, "favorites", "service_code", true));
        L("*", "member/favorite/service/remove", r -> toggle(r, "favorites", "service_code", false));
        L("*", "member/favorite/service/list member/favorite/service/config", r -> page("services", services(arr(st(r), "favorites").asList()), r));
        L("*", "member/follow/cp/enable", r -> toggle(r, "followCp", "service_code", true));
        L("*", "member/follow/cp/disable", r -> toggle(r, "followCp", "service_code", false));
        L("*", "member/follow/cp/list", r -> page("services", services(arr(st(r), "followCp").asList()), r));
        L("*", "member/follow/cp/latest", r -> {
            JsonArray f = arr(st(r), "followCp");
            List<JsonObject> l = items(r);
            l.removeIf(i -> !f.contains(i.getAsJsonObject("parent_service").get("service_code")));
            return page("items", l, r);
        });
        L("*", "member/online/notification/enable", r -> toggle(r, "onlineNotify", "service_code", true));
        L("*", "member/online/notification/disable", r -> toggle(r, "onlineNotify", "service_code", false));
        L("*", "member/settings/notification/enable", r -> toggle(r, "notifyOff", "type", false));
        L("*", "member/settings/notification/disable", r -> toggle(r, "notifyOff", "type", true));
        L("*", "member/settings/notification/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement t : c.getAsJsonArray("notificationSettings"))
                l.add(o("type", t, "name", t, "enabled", !has(arr(st(r), "notifyOff"), t)));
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
            return o("friend", f);
        });
        L("*", "friend/invite", r -> toggle(r, "invited", "ids", true));
        L("*", "friend/stat", r -> {
            JsonObject l = st(r);
            int fav = arr(l, "favoriteFriends").size(), hid = arr(l, "hiddenFriends").size(), inv = arr(l, "invited").size(), vir = arr(l, "friends").size();
            return o("stat", o("favorite_limit", 10, "favorite_num", fav, "remained_favorite_num", 10 - fav, "hidden_num", hid, "invitation_limit", 10,
                    "invited_num", inv, "remained_invitation_num", 10 - inv, "virtual_limit", 10, "virtual_num", vir, "remained_virtual_num", 10 - vir));
        });
        L("*", "friend/enqueue/update", r -> record(r, "friend_update"));

        // notifications (legacy list is the message box of the current API)
        L("*", "notification/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : list(r.user().getAsJsonArray("messages")))
                l.add(0, o("id", m.get("id"), "title", m.get("title"), "body", m.get("content"), "is_read", m.get("read"), "created_at", m.get("createdDate")));
            return page("notifications", l, r);
        });
        L("*", "notification/read", r -> {
            for (JsonObject m : list(r.user().getAsJsonArray("messages")))
                if (m.get("id").getAsString().equals(r.p("notification_id", r.p("id", "")))) m.addProperty("read", true);
            return o("saved", true);
        });
        L("*", "notification/read/all", r -> { for (JsonObject m : list(r.user().getAsJsonArray("messages"))) m.addProperty("read", true); return o("saved", true); });
        L("*", "fortune/whats/new", r -> o("whats_new", o("notification", list(r.user().getAsJsonArray("messages")).stream().anyMatch(m -> !m.get("read").getAsBoolean()))));

        // forum
        L("*", "forum/entry/add", r -> {
            JsonObject u = r.user();
            int price = (int) r.pl("price", 0);
            boolean commit = !"0".equals(r.p("commit", "1")) && !"false".equals(r.p("commit"));
            if (commit && price > 0) s.spend(u, price, "Consultation");
            JsonObject e = o("entry_id", s.nextId(), "post_id", s.nextId(), "owner", u.get("token"), "content", r.p("content"),
                    "service_code", r.p("service_code"), "item_code", r.p("item_code"), "category", r.p("category_key"), "price", price,
                    "is_public", true, "progress_status", commit ? "posted" : "draft", "created_at", now(), "entered_at", now(),
                    "profile", r.params, "comments", new JsonArray(), "qas", new JsonArray(), "review", null, "likes", new JsonArray(),
                    "images", new JsonArray());
            s.global.getAsJsonArray("forumEntries").add(e);
            return o("entry", entry(e, u));
        });
        L("*", "forum/entry/commit", r -> {
            JsonObject u = r.user(), e = entryById(r);
            if (!"posted".equals(e.get("progress_status").getAsString())) {
                int price = (int) r.pl("price", e.get("price").getAsLong());
                if (price > 0) s.spend(u, price, "Consultation");
                e.addProperty("progress_status", "posted");
            }
            return o("entry", entry(e, u));
        });
        L("*", "forum/entry/detail forum/entry/context", r -> o("entry", entry(entryById(r), r.user())));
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
                if (r.path.contains("history") && !has(arr(st(r), "read"), e.get("entry_id"))) continue;
                l.add(0, entry(e, u));
            }
            return page("entries", l, r);
        });
        L("*", "forum/entry/comment/add", r -> {
            JsonObject u = r.user(), e = entryById(r);
            JsonObject p = o("post_id", s.nextId(), "type", "comment", "posted_at", now(), "created_at", now(), "actor", o("nickname", u.get("nickname")),
                    "content", r.p("content"), "images", new JsonArray(), "owner", u.get("token"));
            e.getAsJsonArray("comments").add(p);
            return o("post", p);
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
            return page("posts", l, r);
        });
        L("*", "forum/entry/review/add", r -> {
            JsonObject e = entryById(r);
            e.add("review", o("rate", r.pl("rate", r.pl("rating", 5)), "content", r.p("content"), "created_at", now()));
            e.add("review_rate", e.getAsJsonObject("review").get("rate"));
            return o("entry", entry(e, r.user()));
        });
        L("*", "forum/entry/review/remove", r -> { JsonObject e = entryById(r); e.add("review", JsonNull.INSTANCE); return o("entry", entry(e, r.user())); });
        L("*", "forum/entry/qa/answer/add forum/entry/qa/answer/commit", r -> {
            JsonObject e = entryById(r);
            JsonObject qa = byId(e.getAsJsonArray("qas"), "qa_id", r.pl("qa_id", -1));
            if (qa == null) { qa = o("qa_id", r.pl("qa_id", s.nextId()), "question", "", "answers", new JsonArray()); e.getAsJsonArray("qas").add(qa); }
            if (r.p("content") != null) qa.getAsJsonArray("answers").add(o("content", r.p("content"), "created_at", now()));
            if (r.p("commit") != null || r.path.endsWith("commit")) qa.addProperty("committed", true);
            return o("qa", qa);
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
            return o("is_valid", bad.isEmpty(), "ng_words", bad);
        });
        L("*", "forum/entry/image forum/entry/upload/image", r -> {
            JsonObject e = entryById(r);
            if (r.path.endsWith("upload/image")) e.getAsJsonArray("images").add(o("image_id", s.nextId(), "url", img("forum/" + s.nextId() + ".jpg")));
            return o("images", e.get("images"));
        });
        L("*", "forum/service/sort/keys", r -> o("sort_keys", a(List.of(o("key", "ranking", "name", "Ranking"), o("key", "new", "name", "New")))));
        L("*", "forum/service/review/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : list(s.global.getAsJsonArray("forumEntries")))
                if (e.get("review") != null && !e.get("review").isJsonNull() && (r.p("service_code") == null || r.p("service_code").equals(str(e, "service_code", null))))
                    l.add(e.getAsJsonObject("review"));
            return page("reviews", l, r);
        });
        L("*", "support/report/reason/list", r -> o("reasons", c.get("reportReasons")));
        L("*", "support/report/add", r -> {
            JsonObject rep = o("id", s.nextId(), "by", r.user().get("userKey"), "entry_id", r.p("entry_id"), "post_id", r.p("post_id"),
                    "reason_code", r.p("reason_code"), "created_at", now());
            s.global.getAsJsonArray("reports").add(rep);
            return o("report", rep);
        });

        // small readings and sharing (results are derived from the profile and the item code)
        L("*", "star/item/result", r -> reading(r, "star", java.time.LocalDate.now().toString()));
        L("*", "star/item/shared/tomorrow", r -> reading(r, "star", java.time.LocalDate.now().plusDays(1).toString()));
        L("*", "tarot/item/result", r -> reading(r, "tarot", r.p("card", "")));
        L("*", "onestep/item/result", r -> reading(r, "onestep", r.p("answer", r.p("answer_id", ""))));
        L("*", "flowchart/item/first_question", r -> o("question", o("question_id", 1, "text", "Do you like mornings?",
                "answers", a(List.of(o("answer_id", 1, "text", "Yes"), o("answer_id", 2, "text", "No"))))));
        L("*", "flowchart/item/next_step", r -> {
            long step = r.pl("question_id", 1);
            return step >= 3 ? o("result", reading(r, "flowchart", String.valueOf(r.params))) : o("question", o("question_id", step + 1,
                    "text", "Question " + (step + 1), "answers", a(List.of(o("answer_id", 1, "text", "Yes"), o("answer_id", 2, "text", "No")))));
        });
        L("*", "chemistry/item/result", r -> {
            JsonObject res = reading(r, "chemistry", r.p("friend_id", "") + r.p("share_id", ""));
            res.addProperty("friend_id", r.p("friend_id"));
            arr(st(r), "chemistry").add(res);
            return res;
        });
        L("*", "chemistry/item/result_list", r -> page("results", list(arr(st(r), "chemistry")), r));
        L("*", "chemistry/item/share_result", r -> record(r, "chemistry_share"));
        L("*", "cp/item/share feature/item/share flowchart/item/share forum/entry/share onestep/item/share psychology/item/share star/item/share "
                + "cp/item/post/timeline feature/item/post/timeline flowchart/item/post/timeline forum/entry/context/post/timeline forum/entry/post/timeline "
                + "onestep/item/post/timeline psychology/item/post/timeline star/item/post/timeline forum/entry/context/share/record", r -> record(r, r.path));
        L("*", "feature/item/preview/timeline forum/entry/share/uri", r -> o("url", s.baseUrl() + "/share/" + s.nextId(), "preview", r.params));
        L("*", "forum/entry/context/share/history", r -> page("histories", list(arr(st(r), "actions")), r));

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
        s.on("GET", "/{app}/android/document/{id}", r -> page(need(byId(c.getAsJsonArray("notices"), "id", r.vl("id")), "document")));
        s.on("GET", "/{app}/android/pc", r -> html("Help", "Help pages for " + r.v("app")));
        s.on("GET", "/{app}/android/sp", r -> html("Help", "Help pages for " + r.v("app")));
        s.on("GET", "/{app}/android/{term}/sp", r -> html("Terms", "Terms: " + r.v("term")));

        // analytics collector (event, error and settings paths of the collector base URL)
        s.on("POST", "/event", r -> { s.global.getAsJsonArray("events").add(JsonParser.parseString(r.body.isBlank() ? "{}" : r.body)); return o("accepted", true); });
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
                    "open", now() - 86400_000, "close", now() + 30L * 86400_000, "linkUrl", null, "contentUrl", null, "btnType", 0,
                    "immediately", false, "targets", new JsonArray(), "format", 0));
        return o("count", l.size(), "notifications", a(l), "timestamp", now(), "internal", false);
    }

    static Reply page(JsonObject doc) { return html(doc.get("title").getAsString(), doc.get("body").getAsString()); }

    static Reply html(String title, String body) {
        return new Reply(200, "text/html; charset=utf-8", "<html><head><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + body + "</p></body></html>", null);
    }
}
