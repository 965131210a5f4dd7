// Stand-in for the fortune app's API servers (tests and the start command run it on localhost).
package stubs.server;

import com.google.gson.*;

import java.time.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubs.server.FortuneServer.*;

/** Routes of the current (Retrofit) API, base URL = server root. Field names follow the app's models. */
final class CurrentApi {
    private final FortuneServer s;
    private final JsonObject c;

    private CurrentApi(FortuneServer s) { this.s = s; this.c = s.catalog; }

    // ---------------------------------------------------------------- catalogue views

    List<JsonObject> items() { return list(at(c, "authentic.items")); }
    List<JsonObject> experts() { return list(at(c, "authentic.experts")); }
    List<JsonObject> talkExperts() { return list(at(c, "talk.experts")); }
    JsonObject item(long id) { return need(byId(at(c, "authentic.items"), "id", id), "item"); }
    JsonObject expert(long id) { return need(byId(at(c, "authentic.experts"), "id", id), "expert"); }
    JsonObject talkExpert(long id) { return need(byId(at(c, "talk.experts"), "id", id), "expert"); }
    /** An image this server serves (/img/{file}, the catalogue's imageBase), on the port of the server setting. */
    String img(String f) { return s.baseUrl() + c.get("imageBase").getAsString() + f; }

    /** A mission's link: a page of this server (the catalogue names its path), on the port of the server setting. */
    String link(JsonObject m) { return m.has("link") ? s.baseUrl() + m.get("link").getAsString() : null; }

    /**
     * A plain placeholder picture of one colour (taken from the file name) for /img/{file}: a 4x4 BMP
     * whose bytes are all below 0x80, so it passes the server's text replies unchanged.
     */
    static String placeholderImage(String file) {
        int rgb = file.hashCode();
        StringBuilder b = new StringBuilder("BM");
        for (int v : new int[] {102, 0, 54, 40, 4, 4}) for (int k = 0; k < 4; k++) b.append((char) ((v >> (8 * k)) & 0xFF));
        b.append((char) 1).append((char) 0).append((char) 24).append((char) 0);
        for (int v : new int[] {0, 48, 0, 0, 0, 0}) for (int k = 0; k < 4; k++) b.append((char) ((v >> (8 * k)) & 0xFF));
        for (int i = 0; i < 16; i++) b.append((char) (rgb & 0x7F)).append((char) ((rgb >> 8) & 0x7F)).append((char) ((rgb >> 16) & 0x7F));
        return b.toString();
    }

    /**
     * A plain placeholder picture carrying a word, for art whose only word is drawn in it (the home's shortcut
     * banners): a w x h PNG of one dark colour (taken from the word) with the word in white along its foot (the tiles' summaries lie over the rest).
     */
    static String wordImage(String word, int w, int h) throws java.io.IOException { return wordImage(word, word, w, h); }

    static String wordImage(String colour, String word, int w, int h) throws java.io.IOException {
        java.awt.image.BufferedImage im = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = im.createGraphics();
        g.setColor(new java.awt.Color(colour.hashCode() & 0x5F5F5F));
        g.fillRect(0, 0, w, h);
        g.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(java.awt.Color.WHITE);
        int size = h / 14;
        do g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, size--));
        while (size > 8 && g.getFontMetrics().stringWidth(word) > w * 8 / 10);
        g.drawString(word, (w - g.getFontMetrics().stringWidth(word)) / 2, h - h / 40 - g.getFontMetrics().getDescent());
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(im, "png", out);
        return out.toString(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    JsonObject sub(long subId) {
        for (String k : List.of("authentic.categories", "talk.categories"))
            for (JsonObject top : list(at(c, k))) {
                JsonObject x = byId(top.getAsJsonArray("subCategories"), "id", subId);
                if (x != null) return x;
            }
        return o("id", subId, "name", "", "parentId", 0);
    }

    JsonObject top(long topId) {
        JsonObject t = byId(at(c, "authentic.categories"), "id", topId);
        if (t == null) t = byId(at(c, "talk.categories"), "id", topId);
        return t == null ? o("id", topId, "name", "", "subCategories", new JsonArray(), "hasNew", false) : t;
    }

    long topOf(JsonObject item) { return sub(item.get("subCategoryId").getAsLong()).get("parentId").getAsLong(); }

    /** AuthenticFortuneItem. */
    JsonObject itemView(JsonObject i, int rank) {
        int price = i.get("price").getAsInt();
        return o("id", i.get("id"), "title", i.get("title"), "unitId", null, "selriRoURL", img(expert(i.get("serviceId").getAsLong()).get("image").getAsString()),
                "numberType", i.get("numberType"), "new_", false, "ranking", rank > 0 ? rank : null, "hasCoupon", price == 0,
                "free", price == 0, "subCategory", sub(i.get("subCategoryId").getAsLong()), "parentCategory", top(topOf(i)),
                "type", i.get("type"), "price", price, "priceBeforeDiscounted", price);
    }

    List<JsonObject> itemViews(Predicate<JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : items()) if (f.test(i)) out.add(itemView(i, out.size() + 1));
        return out;
    }

    /** Filters of the list endpoints: categoryId, priceTypes, targetNumberTypes. */
    Predicate<JsonObject> filter(Req r) {
        Set<String> prices = new HashSet<>(r.all("priceTypes")), numbers = new HashSet<>(r.all("targetNumberTypes"));
        Set<Long> cats = new HashSet<>(r.ids("categoryIds")); cats.addAll(r.ids("categoryId"));
        Set<Long> subs = new HashSet<>(r.ids("subCategoryId"));
        String kw = r.p("keyword", "").toLowerCase(Locale.ROOT);
        return i -> (prices.isEmpty() || prices.contains(i.get("price").getAsInt() == 0 ? "FREE" : "PAID"))
                && (numbers.isEmpty() || numbers.contains(i.get("numberType").getAsString()))
                && (cats.isEmpty() && subs.isEmpty() || cats.contains(topOf(i)) || cats.contains(i.get("subCategoryId").getAsLong())
                    || subs.contains(i.get("subCategoryId").getAsLong()))
                && (kw.isEmpty() || (i.get("title").getAsString() + " " + i.get("description").getAsString()).toLowerCase(Locale.ROOT).contains(kw));
    }

    List<JsonObject> reviewsOf(Predicate<JsonObject> f) {
        List<JsonObject> l = list(s.global.getAsJsonArray("reviews")).stream().filter(f).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    double avg(List<JsonObject> rv) { return rv.stream().mapToInt(x -> x.get("rating").getAsInt()).average().orElse(0); }

    /** AuthenticExpert. */
    JsonObject expertView(JsonObject e, int rank) {
        return o("id", e.get("id"), "serviceName", e.get("serviceName"), "description", e.get("description"), "new", false,
                "ranking", rank > 0 ? rank : null, "rankingLabel", null, "selriRoURL", img(e.get("image").getAsString()));
    }

    boolean follows(JsonObject u, long id) { return u != null && has(u.getAsJsonArray("follows"), new JsonPrimitive(id)); }

    JsonObject userOrNull(Req r) { String t = r.token(); return t == null ? null : s.users.get(t); }

    JsonObject counseling(JsonObject e) {
        JsonObject d = new JsonObject();
        for (JsonElement m : e.getAsJsonArray("methods"))
            d.add(m.getAsString(), o("pricePerMin", e.get("pricePerMin"), "status", "ONLINE".equals(str(e, "status", "")) ? "ACTIVE" : "INACTIVE",
                    "videoAvailableMinutes", m.getAsString().equals("MESSAGE") ? List.of(1) : null)); // CounselingItemDetail.predefinedTimeSizes
        return d;
    }

    List<JsonObject> talkReviews(long expertId) {
        List<JsonObject> l = list(s.global.getAsJsonArray("talkReviews")).stream()
                .filter(x -> x.get("expertId").getAsLong() == expertId).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    /** TalkExpert. */
    JsonObject talkView(JsonObject e, int rank) {
        List<JsonObject> rv = talkReviews(e.get("id").getAsLong());
        return o("id", e.get("id"), "expertName", e.get("expertName"), "counselingDetail", counseling(e),
                "counselingGrade", e.get("counselingGrade"), "divinationSpecialityList", e.get("specialities"), "status", e.get("status"),
                "facingFortune", false, "recentCreated", false, "new", false, "rating", rv.isEmpty() ? e.get("rating").getAsDouble() : avg(rv),
                "reviewCount", rv.size(), "recommended", false, "reservable", true, "review", rv.isEmpty() ? null : rv.get(0),
                "weeklyCounselUserNum", 10, "ranking", rank > 0 ? rank : null, "rankingLabel", null, "selriRoURL", img(e.get("image").getAsString()));
    }

    List<JsonObject> talkViews(Req r, Predicate<JsonObject> f) {
        Set<String> grades = new HashSet<>(r.all("grades")), methods = new HashSet<>(r.all("methods")), subs = new HashSet<>(r.all("subCategories"));
        // The talk home (TalkApi.fetchHome) sends its category as "categoryId", the expert lists as "category".
        Long cat = r.p("category") != null ? (Long) r.pl("category", 0) : r.p("categoryId") == null ? null : r.pl("categoryId", 0);
        String word = r.p("searchWord", "").toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : talkExperts()) {
            Set<String> ms = new HashSet<>(); e.getAsJsonArray("methods").forEach(m -> ms.add(m.getAsString()));
            if (!grades.isEmpty() && !grades.contains(e.get("counselingGrade").getAsString())) continue;
            if (!methods.isEmpty() && Collections.disjoint(methods, ms)) continue;
            if (cat != null && cat != 0 && e.get("categoryId").getAsLong() != cat) continue;
            if (!subs.isEmpty() && !subs.contains(str(e, "subCategoryId", ""))) continue;
            if ("true".equals(r.p("online")) && !"ONLINE".equals(e.get("status").getAsString())) continue;
            if (!word.isEmpty() && !(e.get("expertName") + " " + e.get("specialities")).toLowerCase(Locale.ROOT).contains(word)) continue;
            if (!f.test(e)) continue;
            out.add(talkView(e, out.size() + 1));
        }
        return out;
    }

    JsonObject fotdItem(JsonObject f) {
        JsonObject e = expert(f.get("expertId").getAsLong());
        return o("id", f.get("itemId"), "itemId", f.get("itemId"), "serviceId", f.get("expertId"), "title", f.get("title"),
                "serviceName", e.get("serviceName"), "selriRoURL", img(e.get("image").getAsString())); // ExpertFortuneOfTheDayItem/Result keys
    }

    String today() { return LocalDate.now().toString(); }

    /** Horoscope body for a birthday and a date; texts are picked from the catalogue by both. */
    JsonObject horoscope(String birthday, LocalDate date) {
        JsonObject h = c.getAsJsonObject("horoscope");
        String seed = birthday + "/" + date;
        JsonArray color = JsonParser.parseString(pick(h.getAsJsonArray("colors"), seed)).getAsJsonArray();
        return o("date", date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                "totalPoint", 1 + Math.floorMod(sha(seed).hashCode(), 9) * 0.5, "birthday", birthday, // stars 1.0-5.0 in halves (rating, share text)
                "totalTitle", pick(h.getAsJsonArray("titles"), seed), "totalDescription", pick(c.getAsJsonArray("texts"), seed),
                "loveDescription", pick(h.getAsJsonArray("love"), seed + "l"), "workDescription", pick(h.getAsJsonArray("work"), seed + "w"),
                "moneyDescription", pick(h.getAsJsonArray("money"), seed + "m"), "colorCode", color.get(0), "colorName", color.get(1),
                "foodName", pick(h.getAsJsonArray("foods"), seed + "f"), "itemName", pick(h.getAsJsonArray("things"), seed + "t"));
    }

    JsonObject horoscopeResult(Req r, String birthday, LocalDate date) {
        if (birthday == null || birthday.isEmpty()) throw new ApiError(400, 2001, "birthday required");
        return ok(o("horoscope", horoscope(birthday, date), "units", new JsonArray(), "showInlineHoroscopeAd", false,
                "shareURL", s.baseUrl() + "/share/horoscope?birthday=" + birthday + "&date=" + date));
    }

    /** A shared link's date as sent (yyyyMMdd or ISO); without one, today plus [daysIfAbsent]. */
    static LocalDate sharedDate(String d, int daysIfAbsent) {
        if (d == null || d.isEmpty()) return LocalDate.now().plusDays(daysIfAbsent);
        return d.length() == 8 ? LocalDate.parse(d, java.time.format.DateTimeFormatter.BASIC_ISO_DATE) : LocalDate.parse(d);
    }

    /** A shared link's birthday (MMdd, or ISO) answered as the ISO date the app's LocalDate reads (MMdd: in leap year 2000). */
    static String sharedBirthday(String b) {
        return b != null && b.length() == 4 ? LocalDate.of(2000, Integer.parseInt(b.substring(0, 2)), Integer.parseInt(b.substring(2))).toString() : b;
    }

    String birthday(JsonObject u) { return str(u.getAsJsonObject("profile"), "birthDay", null); }

    /** Takes a verified, unused video token pair (token, verifyToken). */
    void useVideo(JsonObject u, String token, String verify) {
        JsonObject vt = u.getAsJsonObject("videoTokens");
        JsonElement st = token == null ? null : vt.get(token);
        if (st == null || verify == null || verify.isEmpty()) throw new ApiError(400, 40020, "invalid video token");
        if (!"verified".equals(st.getAsString())) throw new ApiError(400, 40021, "video token not usable");
        vt.addProperty(token, "used");
    }

    JsonObject bonus(JsonObject u, int coin, String title) {
        int prev = s.total(u);
        s.addCoins(u, coin, false, title, "BONUS");
        return o("coin", coin, "total", s.total(u), "expireDays", 180, "previous", prev, "title", title);
    }

    // ---------------------------------------------------------------- missions

    /** Counts one achievement of a mission type for the user. */
    void achieve(JsonObject u, String type) {
        JsonObject p = u.getAsJsonObject("missionProgress");
        for (JsonObject m : list(c.getAsJsonArray("missions")))
            if (m.get("type").getAsString().equals(type)) {
                String k = m.get("id").getAsString();
                p.addProperty(k, Math.min(m.get("total").getAsInt(), lng(p, k, 0) + 1));
            }
    }

    JsonObject missionView(JsonObject u, JsonObject m) {
        long cur = lng(u.getAsJsonObject("missionProgress"), m.get("id").getAsString(), 0);
        int total = m.get("total").getAsInt();
        JsonObject v = o("missionCampaignConditionId", m.get("id"), "missionCompletionId", cur >= total ? m.get("id").getAsLong() : 0,
                "type", m.get("type"), "title", m.get("title"), "description", m.get("title"), "rewardType", m.get("rewardType"),
                "rewardCount", m.get("rewardCount"), "ticketGrade", null, "rewardLink", null, "link", link(m),
                "progress", o("type", "COUNT", "completed", cur >= total, "current", cur, "total", total, "rewardReceivableDate", now()));
        if (m.has("itemId")) { JsonObject it = item(m.get("itemId").getAsLong()); // a limited menu reward (Mission.itemId/itemName/selriRoURL)
            v.add("itemId", it.get("id")); v.add("itemName", it.get("title")); v.addProperty("selriRoURL", img(expert(it.get("serviceId").getAsLong()).get("image").getAsString())); }
        if (m.has("unitId")) { JsonObject un = unit(m.get("unitId").getAsLong()); // a limited unit reward (Mission.unitTitle/selriRoURLs)
            v.add("unitTitle", un.get("title")); v.add("selriRoURLs", a(unitImages(un))); }
        return v;
    }

    boolean received(JsonObject u, JsonObject m) { return has(u.getAsJsonArray("missionReceived"), m.get("id")); }

    JsonObject missions(JsonObject u) {
        Map<Long, List<JsonObject>> cards = new TreeMap<>();
        List<JsonObject> completed = new ArrayList<>();
        int done = 0, got = 0, avail = 0, coins = 0; // the summary's total and available count coins (its missionRewardType)
        Map<String, int[]> others = new LinkedHashMap<>(); // each other reward type's summary: its total and available counts
        for (JsonObject m : list(c.getAsJsonArray("missions"))) {
            JsonObject v = missionView(u, m);
            boolean isDone = v.getAsJsonObject("progress").get("completed").getAsBoolean(), rec = received(u, m);
            int coin = "COIN".equals(m.get("rewardType").getAsString()) ? m.get("rewardCount").getAsInt() : 0;
            JsonObject ci = o("detail", v, "type", m.get("rewardType"));
            coins += coin;
            if (coin == 0) { int[] t = others.computeIfAbsent(m.get("rewardType").getAsString(), k -> new int[2]);
                t[0] += m.get("rewardCount").getAsInt(); if (isDone && !rec) t[1] += m.get("rewardCount").getAsInt(); }
            if (isDone) { done++; if (rec) got++; else avail += coin; }
            if (isDone && !rec) completed.add(ci);
            else cards.computeIfAbsent(m.get("card").getAsLong(), k -> new ArrayList<>()).add(ci);
        }
        JsonArray out = new JsonArray();
        for (var e : cards.entrySet()) {
            JsonObject first = byId(c.getAsJsonArray("missions"), "card", e.getKey());
            long n = e.getValue().stream().filter(x -> x.getAsJsonObject("detail").getAsJsonObject("progress").get("completed").getAsBoolean()).count();
            out.add(o("missionCampaignId", e.getKey(), "endAt", now() + 86400_000, "completed", n, "total", e.getValue().size(),
                    "remain", e.getValue().size() - n, "items", a(e.getValue()), "type", first.get("cardType")));
        }
        List<JsonObject> summary = new ArrayList<>(List.of(o("total", coins, "available", avail,
                "completed", done, "received", got, "notReceived", done - got, "missionRewardType", "COIN")));
        for (var t : others.entrySet()) summary.add(o("total", t.getValue()[0], "available", t.getValue()[1], "completed", done,
                "received", got, "notReceived", done - got, "missionRewardType", t.getKey()));
        return o("missions", out, "completed", a(completed), "rewardSummary", summary);
    }

    // ---------------------------------------------------------------- profile helpers

    static final List<String> PROFILE_KEYS = List.of("lastName", "firstName", "lastNameKana", "firstNameKana", "gender",
            "birthDay", "birthTime", "birthPrefecture", "blood", "relation", "relationTime");

    static JsonObject copyProfile(JsonObject from, JsonObject into) {
        for (String k : PROFILE_KEYS) if (from.has(k)) into.add(k, from.get(k));
        return into;
    }

    JsonObject partner(JsonObject u, long id) { return need(byId(u.getAsJsonArray("partners"), "id", id), "partner profile"); }

    // ---------------------------------------------------------------- authentic results

    JsonObject resultBody(JsonObject item, JsonObject my, JsonObject partner) {
        String seed = item.get("id") + "/" + str(my, "birthDay", "") + "/" + (partner == null ? "" : str(partner, "birthDay", ""));
        List<JsonObject> sections = new ArrayList<>();
        int n = 0;
        for (JsonElement t : item.getAsJsonArray("results"))
            sections.add(o("title", t, "body", pick(c.getAsJsonArray("texts"), seed + n++), "image", null));
        // downloadImages as a list: the result's header (ProphecyItemBinding) hands it to addProphecyImages, which takes no null.
        return o("result", o("items", a(sections), "downloadImages", new JsonArray(), "imageMode", "NONE", "images", new JsonArray()), "coupons", new JsonArray());
    }

    JsonObject resultView(JsonObject res) {
        JsonObject item = item(res.get("itemId").getAsLong()), e = expert(item.get("serviceId").getAsLong());
        long cat = topOf(item);
        return o("id", res.get("id"), "serviceId", e.get("id"), "myProfile", res.get("myProfile"), "partnerProfile", res.get("partnerProfile"),
                "result", res.get("body"), "itemId", item.get("id"), "itemName", item.get("title"), "serviceName", e.get("serviceName"),
                "popularItems", a(itemViews(i -> i.get("serviceId").equals(e.get("id")))), "parentCategory", top(cat),
                "categoryItems", a(itemViews(i -> topOf(i) == cat)), "numbers", item.get("numberType"), "welreNoExperts", new JsonArray(),
                "rewardStatus", res.get("rewardStatus"), "shareURL", s.baseUrl() + "/share/result/" + res.get("id"), "categoryId", cat,
                "itemType", item.get("type"), "itemValueType", item.get("price").getAsInt() == 0 ? "FREE" : "PAID", "subscribableItem", null,
                "selriRoURL", img(e.get("image").getAsString()), "reviewed", res.get("reviewed"), "showInterstitialAd", false,
                "showInlineResultAd", false, "autoFollowed", false);
    }

    JsonObject result(JsonObject u, long id) { return need(byId(u.getAsJsonArray("results"), "id", id), "result"); }

    JsonObject itemDetail(JsonObject u, JsonObject i) {
        JsonObject e = expert(i.get("serviceId").getAsLong());
        long id = i.get("id").getAsLong();
        List<JsonObject> rv = reviewsOf(x -> x.get("itemId").getAsLong() == id);
        List<JsonObject> hist = new ArrayList<>();
        if (u != null) for (JsonObject res : list(u.getAsJsonArray("results")))
            if (res.get("itemId").getAsLong() == id && !res.has("hidden")) hist.add(purchaseView(res));
        boolean limited = isLimited(id) && (u == null || !ownsLimited(u, id));
        return o("id", id, "subCategory", sub(i.get("subCategoryId").getAsLong()), "unitId", null, "serviceId", e.get("id"),
                "serviceName", e.get("serviceName"), "selriRoURL", img(e.get("image").getAsString()), "histories", a(hist),
                "tarotCardImageURL", img("tarot_card.png"), "tarotBackgroundImageURL", img("tarot_bg.png"), "itemName", i.get("title"),
                "itemImageURL", img("item" + id + ".png"), "itemDescription", i.get("description"), "itemResultTitles", i.get("results"),
                "parentCategory", top(topOf(i)), "recommendables", a(itemViews(x -> x != i && x.get("serviceId").equals(e.get("id")))),
                "status", limited ? "DISABLED_NOT_OWNING_LIMITED_MENU" : "ENABLED", "shareURL", s.baseUrl() + "/share/item/" + id,
                "hasCoupon", i.get("price").getAsInt() == 0, "tarot", i.has("tarot"), "requiredProfileParams", i.get("required"),
                "price", i.get("price"), "priceBeforeDiscounted", i.get("price"), "totalReviewCount", rv.size(),
                "reviews", a(rv.subList(0, Math.min(3, rv.size()))), "targetNumberType", i.get("numberType"), "type", i.get("type"));
    }

    boolean isLimited(long itemId) {
        for (JsonObject un : list(at(c, "authentic.units")))
            if (un.get("limited").getAsBoolean() && has(un.getAsJsonArray("items"), new JsonPrimitive(itemId))) return true;
        return false;
    }

    boolean ownsLimited(JsonObject u, long itemId) {
        for (JsonObject o : list(u.getAsJsonArray("limitedUnits")))
            if (has(need(byId(at(c, "authentic.units"), "id", o.get("id").getAsLong()), "unit").getAsJsonArray("items"), new JsonPrimitive(itemId))) return true;
        for (JsonObject o : list(u.getAsJsonArray("limitedItems"))) if (o.get("id").getAsLong() == itemId && o.get("expireAt").getAsLong() > now()) return true;
        return false;
    }

    JsonObject purchaseView(JsonObject res) {
        JsonObject item = item(res.get("itemId").getAsLong());
        return o("id", res.get("id"), "selriRoURL", img(expert(item.get("serviceId").getAsLong()).get("image").getAsString()),
                "name", item.get("title"), "itemId", item.get("id"), "createdAt", res.get("createdAt"), "amount", res.get("amount"),
                "rating", res.get("rating"), "reviewed", res.get("reviewed"), "limited", isLimited(item.get("id").getAsLong()), "itemType", item.get("type"));
    }

    JsonObject purchase(Req r, long itemId) {
        JsonObject u = r.user(), i = item(itemId), b = r.jo();
        if (isLimited(itemId) && !ownsLimited(u, itemId)) throw new ApiError(403, 40301, "limited menu not owned");
        validate(i, b);
        int price = i.get("price").getAsInt();
        if (price > 0) s.spend(u, price, i.get("title").getAsString());
        JsonObject my = b.has("myProfile") ? b.getAsJsonObject("myProfile") : u.getAsJsonObject("profile");
        JsonObject pp = b.has("partnerProfile") && b.get("partnerProfile").isJsonObject() ? b.getAsJsonObject("partnerProfile") : null;
        JsonObject res = o("id", s.nextId(), "itemId", itemId, "createdAt", now(), "amount", price, "myProfile", my, "partnerProfile", pp,
                "customParams", b.get("customParams"), "body", resultBody(i, my, pp), "reviewed", false, "rating", null,
                "rewardStatus", price == 0 ? "AVAILABLE" : "INVISIBLE");
        u.getAsJsonArray("results").add(res);
        achieve(u, price == 0 ? "CONFIRMED_FREE_AUTHENTIC_FORTUNE" : "CONFIRMED_PAID_AUTHENTIC_FORTUNE");
        return ok(resultView(res));
    }

    void validate(JsonObject item, JsonObject body) {
        for (JsonElement req : item.getAsJsonArray("required")) {
            String k = req.getAsString();
            boolean target = k.startsWith("TARGET_");
            JsonElement pe = body.get(target ? "partnerProfile" : "myProfile");
            JsonObject p = pe != null && pe.isJsonObject() ? pe.getAsJsonObject() : null;
            String field = switch (k.replace("TARGET_", "")) {
                case "FIRST_NAME" -> "firstName"; case "FIRST_NAME_KANA" -> "firstNameKana"; case "LAST_NAME" -> "lastName";
                case "LAST_NAME_KANA" -> "lastNameKana"; case "BIRTHDAY" -> "birthDay"; case "BIRTHTIME" -> "birthTime";
                case "GENDER" -> "gender"; case "BLOOD" -> "blood"; case "PREFECTURE" -> "birthPrefecture";
                case "RELATION" -> "relation"; default -> "relationTime";
            };
            if (p == null || str(p, field, "").isEmpty()) throw new ApiError(400, 40002, "missing " + (target ? "partner " : "") + field);
        }
    }

    // ---------------------------------------------------------------- cards (home feeds)

    static JsonObject card(String type, Object content) { return o("collection", type, "content", content); }

    JsonArray authenticHome(Long cat) {
        Predicate<JsonObject> inCat = i -> cat == null || cat == 0 || topOf(i) == cat;
        List<JsonObject> ex = new ArrayList<>();
        for (JsonObject e : experts()) ex.add(expertView(e, ex.size() + 1));
        return a(List.of(card("authenticFree", a(itemViews(inCat.and(i -> i.get("price").getAsInt() == 0)))),
                card("authenticLatest", a(itemViews(inCat))), card("authenticRankedMenu", a(itemViews(inCat.and(i -> i.get("price").getAsInt() > 0)))),
                card("authenticRankedExpert", a(ex)), card("authenticKeyword", a(keywords()))));
    }

    List<JsonObject> keywords() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement k : at(c, "authentic.keywords")) l.add(o("keyword", k, "shortenKeyWord", k));
        return l;
    }

    JsonArray talkHome(Req r) {
        List<JsonObject> online = talkViews(r, e -> "ONLINE".equals(e.get("status").getAsString()));
        List<JsonObject> msg = talkViews(r, e -> e.getAsJsonArray("methods").contains(new JsonPrimitive("MESSAGE")));
        return a(List.of(online.isEmpty() ? card("talkOnlineExpertEmpty", new JsonObject()) : card("talkOnlineExpert", a(online)),
                msg.isEmpty() ? card("talkMessageExpertEmpty", new JsonObject()) : card("talkMessageExpert", a(msg)),
                card("talkRankedExpert", a(talkViews(r, e -> true))), card("talkKeyword", a(talkKeywords()))));
    }

    /** The talk keywords, each with the experts unit it opens (TalkKeyword.unitId, sent as "target"). */
    List<JsonObject> talkKeywords() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject k : list(at(c, "talk.keywords"))) l.add(o("keyword", k.get("keyword"), "shortenKeyWord", k.get("keyword"), "target", k.get("unitId")));
        return l;
    }

    JsonObject selriRo(JsonObject u, JsonObject e) {
        List<JsonObject> rv = reviewsOf(x -> x.get("serviceId").equals(e.get("id")));
        List<JsonObject> tabs = new ArrayList<>(List.of(o("hasNew", false, "category", o("id", -3, "name", "Popular", "subCategories", new JsonArray())),
                o("hasNew", false, "category", o("id", -2, "name", "Free", "subCategories", new JsonArray()))));
        Set<Long> cats = new TreeSet<>();
        for (JsonObject i : items()) if (i.get("serviceId").equals(e.get("id"))) cats.add(topOf(i));
        for (long cid : cats) tabs.add(o("hasNew", false, "category", top(cid)));
        return o("id", e.get("id"), "reviewAverageRating", rv.isEmpty() ? null : avg(rv), "reviewCount", rv.size(),
                "serviceName", e.get("serviceName"), "serviceDescription", e.get("description"), "expertDetail", e.has("detail") ? e.get("detail") : e.get("description"),
                "imageURL", img(e.get("image").getAsString()), "tabs", a(tabs), "followed", follows(u, e.get("id").getAsLong()));
    }

    JsonObject talkSelriRo(JsonObject u, JsonObject e) {
        String id = e.get("id").getAsString();
        String rel = u == null ? "UNSPECIFIED" : str(u.getAsJsonObject("talkRelations"), id, "UNSPECIFIED");
        List<JsonObject> rv = talkReviews(e.get("id").getAsLong());
        JsonObject v = talkView(e, 0);
        Set<String> ms = new HashSet<>(); e.getAsJsonArray("methods").forEach(m -> ms.add(m.getAsString()));
        boolean online = "ONLINE".equals(e.get("status").getAsString());
        return o("id", e.get("id"), "name", e.get("expertName"), "counselingGrade", e.get("counselingGrade"), "rating", v.get("rating"),
                "reviewCount", rv.size(), "hasTickets", u != null && u.get("freeTickets").getAsInt() > 0, "recentCreated", false,
                "reservable", true, "status", e.get("status"), "expertIsOnline", online, "chatIsEnabled", ms.contains("CHAT"),
                "callIsEnabled", ms.contains("CALL"), "messageIsEnabled", ms.contains("MESSAGE"), "videoIsEnabled", ms.contains("VIDEO"),
                "facingFortune", false, "notificationSet", u != null && has(u.getAsJsonArray("talkNotify"), e.get("id")),
                "callReservable", ms.contains("CALL"), "chatReservable", ms.contains("CHAT"), // the keys TalkSelriRo reads
                "counselingDetail", v.get("counselingDetail"), "new", false,
                "sections", a(List.of(o("type", "TEXT", "title", "Introduction", "text", e.get("intro")),
                        o("type", "SCHEDULES", "schedules", a(List.of(o("id", 1, "startAt", now() + 3600_000, "endAt", now() + 7200_000,
                                "reservable", true, "reservationCount", 0, "call", ms.contains("CALL"), "chat", ms.contains("CHAT"))))),
                        // TalkExpertPriceTableSection.counselingDetail is one CounselingItemDetail: the price of each time size
                        o("type", "PRICE_TABLE", "counselingGrade", e.get("counselingGrade"), "counselingDetail", o("pricePerMin", e.get("pricePerMin"),
                                "status", online ? "ACTIVE" : "INACTIVE", "videoAvailableMinutes", List.of(10, 20, 30))))),
                "friendshipStatus", rel, "reviewList", a(rv.subList(0, Math.min(5, rv.size()))), "profileURL", img(e.get("image").getAsString()),
                "selriRoURL", img(e.get("image").getAsString()));
    }

    JsonObject unit(long id) { return need(byId(at(c, "authentic.units"), "id", id), "unit"); }

    List<JsonObject> offers(JsonObject u, String key, boolean history) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(u.getAsJsonArray(key))) {
            boolean live = o.get("expireAt").getAsLong() > now();
            if (!live && !history) continue; // the history lists every offer received, live or expired
            if (key.equals("limitedUnits")) {
                JsonObject un = unit(o.get("id").getAsLong());
                out.add(o("id", un.get("id"), "createdAt", o.get("createdAt"), "expireAt", o.get("expireAt"), "acquisition", o.get("reason"),
                        "title", un.get("title"), "selriRoURLs", unitImages(un)));
            } else {
                JsonObject it = item(o.get("id").getAsLong());
                out.add(o("id", it.get("id"), "createdAt", o.get("createdAt"), "expireAt", o.get("expireAt"), "acquisition", o.get("reason"),
                        "name", it.get("title"), "selriRoURL", img(expert(it.get("serviceId").getAsLong()).get("image").getAsString())));
            }
        }
        if (history) Collections.reverse(out); // newest first
        return out;
    }

    List<String> unitImages(JsonObject un) {
        List<String> urls = new ArrayList<>();
        for (JsonElement it : un.getAsJsonArray("items")) urls.add(img(expert(item(it.getAsLong()).get("serviceId").getAsLong()).get("image").getAsString()));
        return urls;
    }

    /** Grants a limited menu (limitedItems) or unit (limitedUnits) offer for [days] days; /v1/limited-* list it. */
    long grantOffer(JsonObject u, String key, JsonElement id, long days, String reason) {
        long expireAt = now() + days * 86400_000L;
        u.getAsJsonArray(key).add(o("id", id, "createdAt", now(), "expireAt", expireAt, "reason", reason));
        return expireAt;
    }

    JsonObject balance(JsonObject u) {
        List<JsonObject> h = list(u.getAsJsonArray("coinHistory"));
        Collections.reverse(h);
        return o("freeCoin", u.get("freeCoin"), "paidCoin", u.get("paidCoin"), "totalCoin", s.total(u),
                "histories", a(h.stream().filter(x -> x.get("amount").getAsInt() > 0).collect(Collectors.toList())),
                "rewardStatus", rewardToday(u) ? "EARNED" : "AVAILABLE", "expirationDates", expirations(u));
    }

    boolean rewardToday(JsonObject u) { return has(u.getAsJsonObject("legacy").getAsJsonArray("videoDays") == null ? new JsonArray() : u.getAsJsonObject("legacy").getAsJsonArray("videoDays"), new JsonPrimitive(today())); }

    JsonArray expirations(JsonObject u) {
        Map<String, Integer> m = new TreeMap<>();
        int left = u.get("freeCoin").getAsInt();
        List<JsonObject> h = list(u.getAsJsonArray("coinHistory"));
        Collections.reverse(h);
        for (JsonObject x : h) {
            if (left <= 0) break;
            if (x.get("expireAt").isJsonNull() || x.get("amount").getAsInt() <= 0) continue;
            int n = Math.min(left, x.get("amount").getAsInt());
            left -= n;
            m.merge(Instant.ofEpochMilli(x.get("expireAt").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE), n, Integer::sum);
        }
        JsonArray out = new JsonArray();
        m.forEach((d, n) -> out.add(o("expirationDate", d, "amount", n)));
        return out;
    }

    JsonObject message(JsonObject u, long id) { return need(byId(u.getAsJsonArray("messages"), "id", id), "message"); }

    /** ServiceMessage reads its type from "icon". */
    static JsonObject messageView(JsonObject m) { JsonObject v = m.deepCopy(); v.add("icon", m.get("type")); return v; }

    void note(JsonObject u, String title, String content, String type) {
        u.getAsJsonArray("messages").add(o("id", s.nextId(), "title", title, "content", content, "type", type, "createdDate", now(), "read", false));
    }

    long unread(JsonObject u) { return list(u.getAsJsonArray("messages")).stream().filter(m -> !m.get("read").getAsBoolean()).count(); }

    JsonObject videoDaily(JsonObject u, String token, String verify, String title) {
        useVideo(u, token, verify);
        JsonObject l = u.getAsJsonObject("legacy");
        if (!l.has("videoDays")) l.add("videoDays", new JsonArray());
        if (has(l.getAsJsonArray("videoDays"), new JsonPrimitive(today()))) throw new ApiError(409, 4002, "already received today");
        l.getAsJsonArray("videoDays").add(today());
        achieve(u, "WATCHED_REWARD_VIDEO");
        return ok(bonus(u, c.get("videoReward").getAsInt(), title));
    }

    // ---------------------------------------------------------------- routes

    static void register(FortuneServer s) { new CurrentApi(s).routes(); }

    private void routes() {
        // a picture by its path under /img; the older API's pictures lie in folders (member/<key>/<n>.png, star/lucky.png);
        // one whose link asks a size (w, h: the older API's pictures that views take the size of, e.g. stamps) a PNG of that size
        FortuneServer.Handler img = r -> { String file = String.join("/", Arrays.copyOfRange(r.segs, 1, r.segs.length));
            return r.p("w") == null ? new FortuneServer.Reply(200, "image/bmp", placeholderImage(file), null)
                    : new FortuneServer.Reply(200, "image/png", wordImage(file, "", (int) r.pl("w", 4), (int) r.pl("h", 4)), null); };
        // a shortcut banner: its title (the file name) drawn on it, in the shape of the tile it is made for (w, h)
        s.on("GET", "/img/banner/{file}", r -> new FortuneServer.Reply(200, "image/png",
                wordImage(r.vars.get("file").replaceAll("\\.png$", ""), (int) r.pl("w", 266), (int) r.pl("h", 340)), null));
        for (String path : List.of("/img/{file}", "/img/{dir}/{file}", "/img/{dir}/{sub}/{file}")) s.on("GET", path, img);
        // the terms a new user accepts (R.string.terms_of_service_url)
        s.on("GET", "/campaign", r -> LegacyApi.html("Campaign", "Visit this page to complete the mission."));
        s.on("GET", "/terms/of/service", r -> LegacyApi.html("Terms of service", "By using the app you agree to these terms of service."));
        // the other web pages the app opens (R.string.lan_url_*, delete_account_url, line_follow_url; the talk pages
        // R.string.how_to_guide and talk_detail_*: the talk home's guide, the talk history's and expert profile's links;
        // talk_fortune_free_{time,ticket}_guide_url: the help icons of the free time and free ticket units' headers)
        for (String[] pg : new String[][] {
                {"/lan/reward/terms", "Reward terms", "Watch a whole video to receive its reward; a reward is given once a video."},
                {"/lan/privacy", "Privacy policy", "Your profile and purchases are used only to give you your fortunes."},
                {"/lan/legal/fund/settlement/law", "Payment services notice", "Coins bought in the app are prepaid means of payment."},
                {"/lan/legal/specified/commercial/transaction/law", "Commercial transactions notice", "Seller, prices and payment of the app's paid fortunes."},
                {"/delete/account", "Delete account", "Deleting your account erases your profile, coins and fortunes."},
                {"/line/follow", "Follow the official account", "Add the official account as a friend to get news of new fortunes."},
                {"/lan/talk/guide", "How to use talk fortunes", "Pick an expert, then talk by chat, call or video; minutes are paid in coins."},
                {"/lan/talk/terms", "Terms of use", "By using talk fortunes you agree to these terms of use."},
                {"/lan/talk/privacy", "Privacy policy", "What you tell an expert is used only for your talk fortune."},
                {"/lan/talk/legal/fund/settlement/law", "Payment services notice", "Coins spent on talk fortunes are prepaid means of payment."},
                {"/lan/talk/legal/specified/commercial/transaction/law", "Commercial transactions notice", "Seller, prices and payment of talk fortunes."},
                {"/lan/talk/help", "Help", "Questions about talk fortunes: ask us through this help page."},
                {"/talk/fortune/free/time/guide", "Free time", "Free minutes are given at the start of a talk with the experts of this list."},
                {"/talk/fortune/free/ticket/guide", "Free tickets", "A free ticket pays for one talk with an expert of this list."}})
            s.on("GET", pg[0], r -> LegacyApi.html(pg[1], pg[2]));
        // the talk pages (R.string.liff_url): my page's Free time and Tickets rows, and the talk screens' pages
        s.on("GET", "/liff", r -> { String page = r.p("param", ""), title = Map.of("my/freetime", "Free time", "my/freeticket", "Tickets").getOrDefault(page, "Talk");
            return LegacyApi.html(title, title.equals("Talk") ? "Talk fortune: " + page : "Your " + title.toLowerCase(Locale.ROOT) + " for talk fortunes."); });

        // --- auth and bonuses
        s.on("POST", "/v1/authentication/LINE", r -> login(r));
        s.on("POST", "/v1/authentication/LINE/refresh", r -> login(r));
        s.on("POST", "/v1/bonus/login", r -> {
            JsonObject u = r.user();
            JsonArray days = u.getAsJsonArray("bonusDays"), amounts = c.getAsJsonArray("loginBonus");
            boolean first = !has(days, new JsonPrimitive(today()));
            if (!first) throw new ApiError(409, 4002, "login bonus already received today"); // e.g. on another device
            if (first) {
                days.add(today());
                s.addCoins(u, amounts.get((days.size() - 1) % amounts.size()).getAsInt(), false, "Login bonus", "BONUS");
                if (days.size() % amounts.size() == 0) // the last stamp of a round grants the limited unit(s) of the catalogue
                    for (JsonObject un : list(at(c, "authentic.units")))
                        if (un.get("limited").getAsBoolean()) grantOffer(u, "limitedUnits", un.get("id"), lng(un, "days", 7), "LOGIN_BONUS");
            }
            int stamped = (days.size() - 1) % amounts.size();
            List<JsonObject> stamps = new ArrayList<>();
            for (int d = 0; d < amounts.size(); d++)
                stamps.add(o("day", d + 1, "type", "COIN", "count", amounts.get(d), "received", d <= stamped, "ticketGrade", null,
                        "selriRoURL", null, "isToday", d == stamped));
            return ok(o("type", days.size() <= amounts.size() ? "WELCOME" : "NORMAL", "title", "Login bonus", "description",
                    "Day " + (stamped + 1), "startAt", now(), "endAt", now() + 86400_000, "items", a(stamps),
                    "additionalCoinReward", c.get("adCoinReward"), "bonuses", first ? a(List.of(stamps.get(stamped))) : new JsonArray()));
        });
        s.on("POST", "/v1/bonus/login/additional", r -> {
            JsonObject u = r.user();
            useVideo(u, r.p("token"), r.p("verifyToken"));
            return ok(bonus(u, c.get("adCoinReward").getAsInt(), "Login bonus (video)"));
        });

        // --- ads, video tokens, invites, badges
        s.on("GET", "/v1/ads/config", r -> ok(o("showInlineResultAd", false, "showInlineHoroscopeAd", false, "showAnchorAd", false)));
        s.on("GET", "/v1/ads/offer-wall", r -> ok(o("url", s.baseUrl() + "/offerwall?user_key=" + r.user().get("userKey").getAsString())));
        s.on("GET", "/v2/tokens/video", r -> {
            String t = "vt" + s.nextId();
            r.user().getAsJsonObject("videoTokens").addProperty(t, "issued");
            return ok(o("id", s.nextId(), "value", t)); // AdVideoTokenInfo reads "value"
        });
        s.on("GET", "/v2/tokens/video/verify/{token}", r -> {
            JsonObject vt = r.user().getAsJsonObject("videoTokens");
            boolean ok = vt.has(r.v("token")) && !"used".equals(vt.get(r.v("token")).getAsString());
            if (ok) vt.addProperty(r.v("token"), "verified");
            return ok(o("verified", ok));
        });
        s.on("GET", "/v1/invite-code", r -> {
            JsonObject u = r.user();
            return ok(o("code", u.get("inviteCode"), "invited", !u.get("invitedBy").isJsonNull(), "invitingCount", u.get("invitingCount"),
                    "canEnterFriendInviteCode", u.get("invitedBy").isJsonNull()));
        });
        s.on("POST", "/v1/invite-code/{code}", r -> {
            JsonObject u = r.user();
            JsonElement owner = s.global.getAsJsonObject("inviteCodes").get(r.v("code"));
            if (owner == null) throw new ApiError(404, 6500, "unknown invite code");
            if (owner.getAsString().equals(u.get("token").getAsString())) throw new ApiError(400, 6500, "own invite code");
            if (!u.get("invitedBy").isJsonNull()) throw new ApiError(409, 6502, "already invited");
            JsonObject o = s.users.get(owner.getAsString());
            u.addProperty("invitedBy", r.v("code"));
            o.addProperty("invitingCount", o.get("invitingCount").getAsInt() + 1);
            int n = c.get("inviteReward").getAsInt();
            s.addCoins(u, n, false, "Invite bonus", "BONUS");
            s.addCoins(o, n, false, "Invite bonus", "BONUS");
            note(o, "A friend joined", "You received " + n + " coins.", "NOTIFICATION");
            return null;
        });
        s.on("GET", "/v2/badge", r -> {
            JsonObject u = r.user();
            long unread = unread(u), results = u.getAsJsonArray("results").size();
            JsonObject ms = missions(u);
            boolean mission = ms.getAsJsonArray("completed").size() > 0;
            return ok(o("home", false, "authentic", results > r.pl("authentic", 0), "talk", false, "myPage", unread > 0, "mission", mission,
                    "missionDescription", mission ? "Rewards waiting" : null, "talkMissionDescription", null, "unreadMessageCounselingAnswer", false,
                    "unreadMessageBoxItem", unread > 0, "bonusTime", u.get("bonusTime"), "freeTicket", u.get("freeTickets")));
        });
        s.on("GET", "/v1/badge/talk-categories", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : list(at(c, "talk.categories"))) l.add(o("id", t.get("id"), "new", false));
            return ok(a(l));
        });

        // --- horoscope
        s.on("GET", "/v1/fortune/horoscopes/today", r -> {
            JsonObject u = r.user();
            achieve(u, "CONFIRMED_LINE_EVERYDAY_FORTUNE");
            return horoscopeResult(r, birthday(u), LocalDate.now());
        });
        s.on("GET", "/v1/fortune/horoscopes/tomorrow", r -> {
            JsonObject u = r.user();
            // The tab's first load sends no token and is answered the reading; a sent token is checked and used.
            if (r.p("token") != null) useVideo(u, r.p("token"), r.p("verifyToken"));
            return horoscopeResult(r, birthday(u), LocalDate.now().plusDays(1));
        });
        // Shared links: the app sends the link's date (yyyyMMdd; ISO also read) - for tomorrow/shared already tomorrow's date.
        s.on("GET", "/v1/fortune/horoscopes/today/shared", r -> horoscopeResult(r, sharedBirthday(r.p("birthday")), sharedDate(r.p("date"), 0)));
        s.on("GET", "/v1/fortune/horoscopes/tomorrow/shared", r -> {
            if (r.p("token") != null) useVideo(r.user(), r.p("token"), r.p("verifyToken"));
            return horoscopeResult(r, sharedBirthday(r.p("birthday")), sharedDate(r.p("date"), 1));
        });

        // --- authentic catalogue
        s.on("GET", "/v1/fortunes/authentic/categories", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : list(at(c, "authentic.categories"))) {
                JsonObject v = t.deepCopy();
                v.addProperty("hasNew", false);
                if ("false".equals(r.p("includingSubCategories"))) v.add("subCategories", new JsonArray());
                l.add(v);
            }
            return ok(a(l));
        });
        s.on("GET", "/v2/fortunes/authentic/home", r -> ok(authenticHome(r.p("categoryId") == null ? null : r.pl("categoryId", 0))));
        s.on("GET", "/v1/fortunes/authentic/special", r -> ok(authenticHome(null)));
        s.on("GET", "/v1/fortunes/authentic/latest", r -> {
            JsonObject u = "true".equals(r.p("follow")) ? r.user() : null;
            List<JsonObject> l = itemViews(filter(r).and(i -> u == null || follows(u, i.get("serviceId").getAsLong())));
            Collections.reverse(l);
            return paged(l, r);
        });
        s.on("GET", "/v1/fortunes/authentic/free", r -> paged(itemViews(filter(r).and(i -> i.get("price").getAsInt() == 0)), r));
        s.on("GET", "/v1/fortunes/authentic/ranked/menus", r -> paged(itemViews(filter(r)), r));
        s.on("GET", "/v1/fortunes/authentic/ranked/experts", r -> {
            Long cat = r.p("categoryId") == null ? null : r.pl("categoryId", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : experts())
                if (cat == null || cat == 0 || items().stream().anyMatch(i -> i.get("serviceId").equals(e.get("id")) && topOf(i) == cat))
                    l.add(expertView(e, l.size() + 1));
            return paged(l, r);
        });
        s.on("GET", "/v1/fortunes/authentic/items", r -> {
            JsonObject u = userOrNull(r);
            return paged(itemViews(filter(r).and(i -> u == null || !"false".equals(r.p("purchased"))
                    || list(u.getAsJsonArray("results")).stream().noneMatch(x -> x.get("itemId").equals(i.get("id"))))), r);
        });
        s.on("GET", "/v1/fortunes/authentic/items/{itemId}", r -> ok(itemDetail(userOrNull(r), item(r.vl("itemId")))));
        s.on("GET", "/v1/fortunes/authentic/html-items/{itemId}", r -> ok(itemDetail(userOrNull(r), item(r.vl("itemId")))));
        s.on("GET", "/v1/fortunes/authentic/html-items/{itemId}/html", r -> {
            JsonObject i = item(r.vl("itemId"));
            StringBuilder body = new StringBuilder(i.get("description").getAsString() + "</p><p>" + i.get("price") + " coins:");
            for (JsonElement t : i.getAsJsonArray("results")) body.append(" ").append(t.getAsString());
            return LegacyApi.html(i.get("title").getAsString(), body.toString());
        });
        s.on("POST", "/v1/fortunes/authentic/items/{itemId}", r -> purchase(r, r.vl("itemId")));
        s.on("POST", "/v1/fortunes/authentic/html-items/{itemId}", r -> purchase(r, r.vl("itemId")));
        s.on("POST", "/v1/fortunes/authentic/items/{itemId}/validate", r -> { r.user(); validate(item(r.vl("itemId")), r.jo()); return null; });
        s.on("GET", "/v1/fortunes/authentic/items/{itemId}/purchase-info", r -> {
            JsonObject u = r.user();
            int price = item(r.vl("itemId")).get("price").getAsInt(), missing = Math.max(0, price - s.total(u));
            JsonObject min = null;
            for (JsonObject p : list(c.getAsJsonArray("coins")))
                if (missing > 0 && p.get("coin").getAsInt() >= missing && min == null) min = coinItem(p);
            return ok(o("totalCoin", s.total(u), "missingCoin", missing, "minPackage", min));
        });
        s.on("GET", "/v1/fortunes/authentic/items/{itemId}/expert", r -> {
            JsonObject i = item(r.vl("itemId")), e = expert(i.get("serviceId").getAsLong());
            List<JsonObject> rv = reviewsOf(x -> x.get("serviceId").equals(e.get("id")));
            return ok(o("id", i.get("id"), "serviceId", e.get("id"), "reviewCount", rv.size(), "serviceName", e.get("serviceName"),
                    "selriRoURL", img(e.get("image").getAsString()), "rating", rv.isEmpty() ? null : avg(rv)));
        });
        s.on("GET", "/v1/items/{itemId}/profile", r -> {
            JsonObject u = r.user(), i = item(r.vl("itemId"));
            List<JsonObject> partners = list(u.getAsJsonArray("partners"));
            return ok(o("itemId", i.get("id"), "targetNumberType", i.get("numberType"), "myProfile", u.get("profile"),
                    "partnerProfiles", a(partners), "requiredProfileParams", i.get("required"), "requiredCustomParams", new JsonArray()));
        });
        s.on("GET", "/v1/fortunes/authentic/results", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject res : list(r.user().getAsJsonArray("results"))) if (!res.has("hidden")) l.add(0, purchaseView(res));
            return paged(l, r);
        });
        s.on("DELETE", "/v1/fortunes/authentic/results", r -> {
            JsonObject u = r.user();
            for (long id : r.ids("id")) result(u, id).addProperty("hidden", true);
            return null;
        });
        s.on("GET", "/v1/fortunes/authentic/results/{id}", r -> ok(resultView(result(r.user(), r.vl("id")))));
        s.on("GET", "/v1/fortunes/authentic/html-results/{id}", r -> ok(resultView(result(r.user(), r.vl("id")))));
        s.on("GET", "/v1/fortunes/authentic/html-results/{id}/html", r -> {
            JsonObject res = result(r.user(), r.vl("id"));
            StringBuilder body = new StringBuilder();
            for (JsonObject sec : list(at(res, "body.result.items"))) body.append("</p><h2>").append(sec.get("title").getAsString()).append("</h2><p>").append(sec.get("body").getAsString());
            return LegacyApi.html(item(res.get("itemId").getAsLong()).get("title").getAsString(), body.toString());
        });
        s.on("GET", "/v1/fortunes/authentic/experts/{id}", r -> ok(selriRo(userOrNull(r), expert(r.vl("id")))));
        s.on("GET", "/v1/fortunes/authentic/experts/{id}/profile", r -> {
            JsonObject e = expert(r.vl("id"));
            List<JsonObject> rv = reviewsOf(x -> x.get("serviceId").equals(e.get("id")));
            return ok(o("id", e.get("id"), "reviewTotalCount", rv.size(), "serviceName", e.get("serviceName"), "expertNameReading", e.get("expertNameKana"),
                    "expertName", e.get("expertName"), "expertNameKana", e.get("expertNameKana"), "selriRoURL", img(e.get("image").getAsString()),
                    "reviewAverageRating", rv.isEmpty() ? null : avg(rv), "followed", follows(userOrNull(r), e.get("id").getAsLong()),
                    "reviews", a(rv.subList(0, Math.min(3, rv.size()))),
                    "sections", a(List.of(o("type", "TEXT", "title", "Profile", "text", e.get("description")))), "copyright", ""));
        });
        s.on("GET", "/v1/fortunes/authentic/experts/{id}/items/free", r -> ok(a(itemViews(i -> i.get("serviceId").getAsLong() == r.vl("id") && i.get("price").getAsInt() == 0))));
        s.on("GET", "/v1/fortunes/authentic/experts/{id}/items/popular", r -> {
            List<JsonObject> l = itemViews(filter(r).and(i -> i.get("serviceId").getAsLong() == r.vl("id")));
            return r.p("page") != null || r.p("purchased") != null ? paged(l, r) : ok(a(l));
        });
        s.on("GET", "/v1/fortunes/authentic/experts/{id}/items/categorized/{categoryId}",
                r -> ok(a(itemViews(i -> i.get("serviceId").getAsLong() == r.vl("id") && topOf(i) == r.vl("categoryId")))));
        s.on("GET", "/v1/keywords", r -> ok(a(keywords())));
        s.on("GET", "/v1/search", r -> {
            List<JsonObject> l = itemViews(filter(r));
            if ("LATEST".equals(r.p("sort"))) Collections.reverse(l);
            JsonObject u = userOrNull(r);
            if (u != null && !l.isEmpty() && r.p("keyword") != null) achieve(u, "SEARCHED_AND_LANDED_AUTHENTIC_FORTUNE_MENU");
            return paged(l, r);
        });
        s.on("GET", "/v1/units/{unitId}/items", r -> {
            JsonArray ids = unit(r.vl("unitId")).getAsJsonArray("items");
            JsonObject p = paged(itemViews(filter(r).and(i -> has(ids, i.get("id")))), r);
            p.add("title", unit(r.vl("unitId")).get("title")); // ApiResponse.title: the unit list's heading
            return p;
        });
        s.on("GET", "/v1/units/{unitId}/services", r -> {
            JsonArray ids = unit(r.vl("unitId")).getAsJsonArray("items");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : experts()) if (items().stream().anyMatch(i -> has(ids, i.get("id")) && i.get("serviceId").equals(e.get("id")))) l.add(expertView(e, 0));
            return paged(l, r);
        });
        s.on("GET", "/v1/limited-units/{unitId}/items", r -> {
            JsonArray ids = unit(r.vl("unitId")).getAsJsonArray("items");
            return paged(itemViews(filter(r).and(i -> has(ids, i.get("id")))), r);
        });
        s.on("GET", "/v1/limited-units/{unitId}/items/preview", r -> {
            JsonArray ids = unit(r.vl("unitId")).getAsJsonArray("items");
            return paged(itemViews(filter(r).and(i -> has(ids, i.get("id")))), r);
        });
        s.on("GET", "/v1/limited-units", r -> paged(offers(r.user(), "limitedUnits", false), r));
        s.on("GET", "/v1/limited-items", r -> paged(offers(r.user(), "limitedItems", false), r));
        s.on("GET", "/v1/limited-units/histories", r -> paged(offers(r.user(), "limitedUnits", true), r));
        s.on("GET", "/v1/limited-items/histories", r -> paged(offers(r.user(), "limitedItems", true), r));
        s.on("GET", "/v1/fortunes/original/items/{itemId}", r -> {
            JsonObject i = item(r.vl("itemId"));
            return ok(o("id", i.get("id"), "free", i.get("price").getAsInt() == 0, "itemName", i.get("title"), "url", s.baseUrl() + "/original/" + i.get("id")));
        });
        s.on("GET", "/original/{itemId}", r -> {
            JsonObject i = item(r.vl("itemId"));
            return new Reply(200, "text/html; charset=utf-8", "<html><body><h1>" + i.get("title").getAsString() + "</h1><p>"
                    + i.get("description").getAsString() + "</p></body></html>", null);
        });

        // --- reviews
        s.on("GET", "/v1/reviews", r -> {
            long item = r.pl("itemId", -1), svc = r.pl("serviceId", -1);
            List<JsonObject> l = reviewsOf(x -> x.get("itemId").getAsLong() == item || x.get("serviceId").getAsLong() == svc);
            if ("OLDEST".equals(r.p("sort"))) Collections.reverse(l);
            return paged(l, r);
        });
        s.on("POST", "/v1/reviews", r -> {
            JsonObject u = r.user(), b = r.jo(), i = item(b.get("itemId").getAsLong());
            JsonObject res = list(u.getAsJsonArray("results")).stream().filter(x -> x.get("itemId").equals(i.get("id"))).reduce((x, y) -> y)
                    .orElseThrow(() -> new ApiError(403, 40302, "item not purchased"));
            int rating = b.get("rating").getAsInt();
            String nick = str(b, "nickname", u.get("nickname").getAsString());
            JsonObject rv = o("id", s.nextId(), "itemId", i.get("id"), "serviceId", i.get("serviceId"), "nickname", nick, "user", nick,
                    "content", b.get("content"), "review", b.get("content"), "itemName", i.get("title"), "createdAt", now(),
                    "gender", u.getAsJsonObject("profile").get("gender"), "rating", rating, "ageGroup", ageGroup(u));
            s.global.getAsJsonArray("reviews").add(rv);
            res.addProperty("reviewed", true);
            res.addProperty("rating", rating);
            if (!nick.isEmpty()) u.addProperty("nickname", nick);
            achieve(u, "WROTE_REVIEW_OF_AUTHENTIC_FORTUNE_MENU");
            return ok(rv);
        });

        // --- coins
        s.on("GET", "/v2/coin/purchasables", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : list(c.getAsJsonArray("coins"))) l.add(coinItem(p));
            return ok(o("coinList", a(l), "balance", o("totalAmount", s.total(u), "paidAmount", u.get("paidCoin"), "freeAmount", u.get("freeCoin"),
                    "contentProviderFreeAmount", 0, "otherFreeAmount", u.get("freeCoin"), "successful", true)));
        });
        s.on("POST", "/v1/coin/purchasables/{productId}", r -> {
            JsonObject u = r.user();
            JsonObject p = null;
            for (JsonObject x : list(c.getAsJsonArray("coins"))) if (x.get("id").getAsString().equals(r.v("productId"))) p = x;
            need(p, "product");
            String orderId = "ord" + s.nextId();
            s.global.getAsJsonObject("orders").add(orderId, o("orderId", orderId, "token", u.get("token"), "productId", p.get("id"),
                    "coin", p.get("coin"), "freeCoin", p.get("freeCoin"), "status", "RESERVED", "createdAt", now()));
            return ok(o("orderId", orderId, "confirmURL", s.baseUrl() + "/v1/coin/purchases/" + orderId + "/confirm"));
        });
        s.on("*", "/v1/coin/purchases/{orderId}/confirm", r -> {
            JsonObject ord = s.global.getAsJsonObject("orders").getAsJsonObject(r.v("orderId"));
            need(ord, "order");
            JsonObject u = s.users.get(ord.get("token").getAsString());
            if (!"CONFIRMED".equals(ord.get("status").getAsString())) {
                ord.addProperty("status", "CONFIRMED");
                ord.addProperty("receipt", r.p("receipt", r.body));
                s.addCoins(u, ord.get("coin").getAsInt(), true, "Coin purchase", "PURCHASE");
                if (ord.get("freeCoin").getAsInt() > 0) s.addCoins(u, ord.get("freeCoin").getAsInt(), false, "Purchase bonus", "PURCHASE_EARNED");
                achieve(u, "BOUGHT_COINS");
            }
            return ok(o("orderId", ord.get("orderId"), "status", ord.get("status"), "totalCoin", s.total(u)));
        });
        s.on("GET", "/v1/coin/purchases/{orderId}", r -> ok(need(s.global.getAsJsonObject("orders").getAsJsonObject(r.v("orderId")), "order")));
        s.on("GET", "/v1/my/coin", r -> ok(balance(r.user())));
        s.on("GET", "/v1/coin/histories", r -> {
            List<JsonObject> h = list(r.user().getAsJsonArray("coinHistory"));
            Collections.reverse(h);
            return paged(h, r);
        });
        s.on("GET", "/v1/coin/expiration-date/list", r -> ok(o("items", expirations(r.user()),
                "banner", o("imageUrl", img("banner_units.png"), "link", "", "unitId", at(c, "authentic.units").get(0).getAsJsonObject().get("id")))));
        s.on("GET", "/v1/coin/video-reward/status/coin-history", r -> ok(o("rewardStatus", rewardToday(r.user()) ? "EARNED" : "AVAILABLE")));
        s.on("GET", "/v1/video-reward/get/coin-history", r -> videoDaily(r.user(), r.p("videoToken"), r.p("verifyToken"), "Video reward"));
        s.on("GET", "/v1/video-reward/get/result-page", r -> {
            JsonObject u = r.user();
            useVideo(u, r.p("videoToken"), r.p("verifyToken"));
            return ok(bonus(u, c.get("videoReward").getAsInt(), "Result page reward"));
        });
        s.on("GET", "/v1/video-reward/get/free-fortune", r -> {
            JsonObject u = r.user();
            useVideo(u, r.p("videoToken"), r.p("verifyToken"));
            for (JsonObject res : list(u.getAsJsonArray("results")))
                if (res.get("itemId").getAsString().equals(r.p("itemId"))) res.addProperty("rewardStatus", "EARNED");
            return ok(bonus(u, c.get("videoReward").getAsInt(), "Free fortune reward"));
        });

        // --- my page
        s.on("GET", "/v1/my/home", r -> {
            JsonObject u = r.user();
            return ok(o("myProfile", u.get("profile"), "partnerProfiles", u.get("partners"), "nickname", u.get("nickname"),
                    "coin", s.total(u), "freeTicket", u.get("freeTickets"), "bonusTime", u.get("bonusTime"),
                    "limitedMenu", offers(u, "limitedItems", false).size(), "limitedUnit", offers(u, "limitedUnits", false).size()));
        });
        s.on("GET", "/v1/my/profile", r -> ok(r.user().get("profile")));
        s.on("PUT", "/v1/my/profile", r -> {
            JsonObject u = r.user();
            copyProfile(r.jo(), u.getAsJsonObject("profile"));
            achieve(u, "WROTE_MY_PROFILE");
            return ok(u.get("profile"));
        });
        s.on("POST", "/v1/my/partner-profiles", r -> {
            JsonObject u = r.user(), p = copyProfile(r.jo(), o("id", s.nextId()));
            u.getAsJsonArray("partners").add(p);
            achieve(u, "WROTE_OTHERS_PROFILE");
            return ok(p);
        });
        s.on("PUT", "/v1/my/partner-profiles/{id}", r -> ok(copyProfile(r.jo(), partner(r.user(), r.vl("id")))));
        s.on("DELETE", "/v1/my/partner-profiles/{id}", r -> {
            JsonObject u = r.user();
            u.getAsJsonArray("partners").remove(partner(u, r.vl("id")));
            return null;
        });
        s.on("GET", "/v1/my/nickname", r -> ok(o("nickname", r.user().get("nickname"))));
        s.on("PUT", "/v1/my/nickname", r -> {
            JsonObject u = r.user();
            String n = str(r.jo(), "nickname", "").trim();
            if (n.isEmpty() || n.length() > 20) throw new ApiError(400, 5001, "invalid nickname");
            u.addProperty("nickname", n);
            return ok(o("nickname", n));
        });
        s.on("GET", "/v1/my/follows", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement id : u.getAsJsonArray("follows")) l.add(expertView(expert(id.getAsLong()), 0));
            return paged(l, r);
        });
        s.on("POST", "/v1/my/follows", r -> {
            JsonObject u = r.user(), e = expert(r.pl("serviceId", -1));
            if (!follows(u, e.get("id").getAsLong())) u.getAsJsonArray("follows").add(e.get("id"));
            achieve(u, "FOLLOWED_EXPERT");
            JsonObject f = null;
            for (JsonObject x : list(c.getAsJsonArray("fotd"))) if (x.get("expertId").equals(e.get("id")) && f == null) f = fotdItem(x);
            return ok(o("serviceId", e.get("id"), "subscribableItemId", f == null ? null : f.get("itemId"))); // AuthenticExpertFollowResult keys
        });
        s.on("DELETE", "/v1/my/follows", r -> {
            JsonObject u = r.user();
            for (long id : r.ids("serviceIds")) u.getAsJsonArray("follows").remove(new JsonPrimitive(id));
            return null;
        });
        s.on("GET", "/v1/my/subscriptions", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement id : u.getAsJsonArray("subscriptions")) {
                JsonObject f = need(byId(c.getAsJsonArray("fotd"), "itemId", id.getAsLong()), "fortune"), v = fotdItem(f);
                String bd = birthday(u);
                v.add("description", el(bd == null ? "" : pick(c.getAsJsonArray("texts"), id + "/" + bd + "/" + today())));
                v.addProperty("maintenance", false);
                v.addProperty("selected", false);
                v.addProperty("profileRequired", bd == null);
                v.add("serviceType", f.get("type")); // ExpertFortuneOfTheDayResult.type
                l.add(v);
            }
            return paged(l, r);
        });
        s.on("POST", "/v1/my/subscriptions", r -> {
            JsonObject u = r.user();
            for (long id : r.ids("itemId")) {
                need(byId(c.getAsJsonArray("fotd"), "itemId", id), "fortune");
                if (!has(u.getAsJsonArray("subscriptions"), new JsonPrimitive(id))) u.getAsJsonArray("subscriptions").add(id);
            }
            achieve(u, "SUBSCRIBED");
            return null;
        });
        s.on("DELETE", "/v1/my/subscriptions", r -> {
            JsonObject u = r.user();
            for (long id : r.ids("itemId")) u.getAsJsonArray("subscriptions").remove(new JsonPrimitive(id));
            return null;
        });
        s.on("PUT", "/v1/my/subscriptions", r -> {
            JsonObject u = r.user();
            List<JsonObject> order = list(r.json().getAsJsonArray());
            order.sort(Comparator.comparingInt(x -> x.get("priority").getAsInt()));
            JsonArray now = new JsonArray();
            for (JsonObject x : order) if (has(u.getAsJsonArray("subscriptions"), x.get("itemId"))) now.add(x.get("itemId"));
            for (JsonElement id : u.getAsJsonArray("subscriptions")) if (!has(now, id)) now.add(id);
            u.add("subscriptions", now);
            return null;
        });
        s.on("GET", "/v1/subscriptions/latest", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : list(c.getAsJsonArray("fotd"))) l.add(0, fotdItem(f));
            return paged(l, r);
        });
        s.on("GET", "/v1/subscriptions/popular", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : list(c.getAsJsonArray("fotd"))) l.add(fotdItem(f));
            return paged(l, r);
        });
        s.on("GET", "/v1/message-boxes", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : list(r.user().getAsJsonArray("messages"))) l.add(0, messageView(m));
            return ok(a(l));
        });
        s.on("GET", "/v1/message-boxes/{id}", r -> {
            JsonObject m = message(r.user(), r.vl("id"));
            m.addProperty("read", true);
            return ok(messageView(m));
        });

        // --- push
        s.on("POST", "/v1/push", r -> { r.user().add("pushToken", r.jo().get("token")); return null; });
        s.on("GET", "/v1/push", r -> ok(r.user().get("push")));
        s.on("PUT", "/v1/push", r -> {
            JsonObject u = r.user(), p = u.getAsJsonObject("push");
            r.jo().entrySet().forEach(e -> { if (p.has(e.getKey())) p.add(e.getKey(), e.getValue()); });
            if (p.entrySet().stream().anyMatch(e -> e.getValue().isJsonPrimitive() && e.getValue().getAsBoolean())) achieve(u, "TURNED_ON_NOTIFICATION");
            return null;
        });

        // --- missions
        s.on("GET", "/v2/missions", r -> ok(missions(r.user())));
        s.on("POST", "/v1/mission-completion/{missionCompletionId}/reward", r -> {
            JsonObject u = r.user(), m = need(byId(c.getAsJsonArray("missions"), "id", r.vl("missionCompletionId")), "mission");
            JsonObject v = missionView(u, m);
            if (!v.getAsJsonObject("progress").get("completed").getAsBoolean()) throw new ApiError(400, 4500, "mission not completed");
            if (received(u, m)) throw new ApiError(409, 4500, "reward already received");
            u.getAsJsonArray("missionReceived").add(m.get("id"));
            if (m.has("itemId") || m.has("unitId")) { // a limited menu / limited unit reward
                boolean menu = m.has("itemId");
                long until = grantOffer(u, menu ? "limitedItems" : "limitedUnits", m.get(menu ? "itemId" : "unitId"),
                        lng(m, "days", menu ? 7 : lng(unit(m.get("unitId").getAsLong()), "days", 7)), "Mission reward: " + m.get("title").getAsString());
                return ok(o("rewardType", m.get("rewardType"), "title", m.get("title"), "ticketType", null, "url",
                        "linefortune://my/history/" + (menu ? "limitedmenu" : "limitedunit"), "buttonText", "OK", "completedAt", now(), "expireAt", until, "rewardCount", m.get("rewardCount")));
            }
            s.addCoins(u, m.get("rewardCount").getAsInt(), false, m.get("title").getAsString(), "BONUS");
            note(u, "Mission reward", m.get("title").getAsString() + ": " + m.get("rewardCount") + " coins", "MISSION_REWARD");
            return ok(o("rewardType", m.get("rewardType"), "title", m.get("title"), "ticketType", null, "url", null, "buttonText", "OK",
                    "completedAt", now(), "expireAt", now() + 180L * 86400_000, "rewardCount", m.get("rewardCount")));
        });
        s.on("POST", "/v1/official-account/friend", r -> { achieve(r.user(), r.p("missionConditionCode", "ADDED_OA_AS_FRIEND")); return null; });
        s.on("POST", "/v1/missions/achieve/link", r -> {
            JsonObject u = r.user();
            String target = r.p("target", "");
            for (JsonObject m : list(c.getAsJsonArray("missions")))
                if (m.has("link") && link(m).equals(target)) achieve(u, m.get("type").getAsString());
            return null;
        });
        s.on("POST", "/v1/missions/achieve/video", r -> {
            JsonObject u = r.user();
            useVideo(u, r.p("token"), r.p("verifyToken"));
            achieve(u, "WATCHED_REWARD_VIDEO");
            return null;
        });

        // --- talk
        s.on("GET", "/v1/fortunes/talk/categories", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : list(at(c, "talk.categories"))) { JsonObject v = t.deepCopy(); v.addProperty("hasNew", false); l.add(v); }
            return ok(a(l));
        });
        s.on("GET", "/v2/fortunes/talk/home", r -> ok(talkHome(r)));
        s.on("GET", "/v1/fortunes/talk/special", r -> {
            // The special home also holds the talk units (HomeResponse splits a "talkUnit" card into one card a unit); new until received.
            JsonObject u = userOrNull(r), got = u == null ? new JsonObject() : u.getAsJsonObject("legacy");
            JsonArray h = talkHome(r), units = new JsonArray();
            for (JsonObject un : list(at(c, "talk.units"))) if (un.has("freeMinutes")) // the free-time units (a keyword's unit gives none)
                units.add(o("id", un.get("id"), "title", un.get("title"), "new", !got.has("talkUnits") || !has(got.getAsJsonArray("talkUnits"), un.get("id")),
                        "experts", a(talkViews(r, e -> has(un.getAsJsonArray("experts"), e.get("id"))))));
            h.add(card("talkUnit", units));
            return ok(h);
        });
        s.on("GET", "/v1/fortunes/talk/experts/friends", r -> {
            JsonObject u = r.user();
            return paged(talkViews(r, e -> str(u.getAsJsonObject("talkRelations"), e.get("id").getAsString(), "").equals("FRIEND")), r);
        });
        s.on("GET", "/v1/fortunes/talk/experts", r -> {
            JsonObject un = r.p("unitId") == null ? null : need(byId(at(c, "talk.units"), "id", r.pl("unitId", 0)), "unit");
            JsonObject u = userOrNull(r);
            JsonObject p = paged(talkViews(r, e -> (un == null || has(un.getAsJsonArray("experts"), e.get("id")))
                    && (u == null || !str(u.getAsJsonObject("talkRelations"), e.get("id").getAsString(), "").endsWith("BLOCKED"))), r);
            if (un != null) p.add("title", un.get("title")); // ApiResponse.title: the unit list's heading
            return p;
        });
        s.on("GET", "/v1/fortunes/talk/search", r -> paged(talkViews(r, e -> true), r));
        s.on("GET", "/v1/fortunes/talk/experts/{id}", r -> ok(talkSelriRo(userOrNull(r), talkExpert(r.vl("id")))));
        s.on("POST", "/v1/fortunes/talk/experts/{id}/block", r -> relation(r, "FRIEND_BLOCKED"));
        s.on("POST", "/v1/fortunes/talk/experts/{id}/friend", r -> relation(r, "FRIEND"));
        s.on("POST", "/v1/fortunes/talk/experts/{expertId}/notification", r -> {
            JsonObject u = r.user(), e = talkExpert(r.vl("expertId"));
            if (!has(u.getAsJsonArray("talkNotify"), e.get("id"))) u.getAsJsonArray("talkNotify").add(e.get("id"));
            achieve(u, "TURNED_ON_NOTIFICATION");
            return null;
        });
        s.on("DELETE", "/v1/fortunes/talk/experts/{expertId}/notification", r -> {
            r.user().getAsJsonArray("talkNotify").remove(new JsonPrimitive(r.vl("expertId")));
            return null;
        });
        s.on("GET", "/v1/fortunes/talk/experts/{id}/reviews", r -> {
            String ch = r.p("counselingType");
            List<JsonObject> l = talkReviews(r.vl("id")).stream()
                    .filter(x -> ch == null || "UNKNOWN".equals(ch) || ch.equals(str(x, "counselingType", ""))).collect(Collectors.toList());
            if ("OLDEST".equals(r.p("sort"))) Collections.reverse(l);
            return paged(l, r);
        });
        s.on("POST", "/v1/fortunes/talk/reviews", r -> {
            JsonObject u = r.user(), b = r.jo();
            JsonObject cs = need(byId(u.getAsJsonArray("counselings"), "id", b.get("counselingId").getAsLong()), "counseling");
            if (cs.has("reviewScore")) throw new ApiError(409, 40904, "already reviewed");
            cs.add("reviewScore", b.get("rating"));
            String nick = str(b, "nickname", u.get("nickname").getAsString());
            s.global.getAsJsonArray("talkReviews").add(o("id", s.nextId(), "expertId", cs.get("expertId"), "author", nick, "user", nick,
                    "content", b.get("content"), "review", b.get("content"), "counselingType", cs.get("counselingType"), "createdAt", now(),
                    "gender", u.getAsJsonObject("profile").get("gender"), "rating", b.get("rating"), "ageGroup", ageGroup(u),
                    "detail", b));
            return null;
        });
        s.on("GET", "/v1/fortunes/talk/counselings", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject cs : list(r.user().getAsJsonArray("counselings"))) {
                JsonObject e = talkExpert(cs.get("expertId").getAsLong()), v = cs.deepCopy();
                v.add("expertName", e.get("expertName"));
                v.addProperty("selriRoURL", img(e.get("image").getAsString()));
                v.add("grade", e.get("counselingGrade"));
                v.addProperty("possibleCreateReview", !cs.has("reviewScore"));
                v.addProperty("hasReview", cs.has("reviewScore"));
                v.addProperty("counselingRoomURL", s.baseUrl() + "/talk/room/" + cs.get("id"));
                v.addProperty("usedTicketCount", 0);
                v.addProperty("canceledAt", 0);
                v.addProperty("userRead", true);
                v.addProperty("facingFortune", false);
                l.add(0, v);
            }
            return paged(l, r);
        });
        s.on("GET", "/v1/fortunes/talk/ticket-unit", r -> {
            JsonObject u = r.user();
            return ok(o("totalTickets", u.get("freeTickets"), "ticketInfo", u.get("freeTickets").getAsInt() > 0
                    ? a(List.of(o("date", LocalDate.now().plusDays(7).toString(), "grade", "BASIC", "count", u.get("freeTickets")))) : new JsonArray(),
                    "experts", a(talkViews(r, e -> "BASIC".equals(e.get("counselingGrade").getAsString())))));
        });
        s.on("GET", "/v1/fortunes/talk/units/free-time", r -> {
            JsonObject u = r.user();
            int t = u.get("bonusTime").getAsInt();
            return ok(o("totalFreeTime", t, "freeTimes", t > 0 ? a(List.of(o("date", LocalDate.now().plusDays(7).toString(), "freeTimeCount", t))) : new JsonArray()));
        });
        s.on("POST", "/v1/fortunes/talk/units/{unitId}", r -> {
            JsonObject u = r.user(), un = need(byId(at(c, "talk.units"), "id", r.vl("unitId")), "unit");
            JsonObject l = u.getAsJsonObject("legacy");
            if (!l.has("talkUnits")) l.add("talkUnits", new JsonArray());
            // Received before: answered as received, nothing is credited again (the app posts again for a card it still holds as new).
            if (has(l.getAsJsonArray("talkUnits"), un.get("id"))) return null;
            l.getAsJsonArray("talkUnits").add(un.get("id"));
            u.addProperty("bonusTime", u.get("bonusTime").getAsInt() + un.get("freeMinutes").getAsInt());
            return null;
        });
    }

    Object relation(Req r, String rel) {
        JsonObject u = r.user(), e = talkExpert(r.vl("id"));
        u.getAsJsonObject("talkRelations").addProperty(e.get("id").getAsString(), rel);
        return null;
    }

    String ageGroup(JsonObject u) {
        String bd = birthday(u);
        if (bd == null) return "OVER20";
        int age = Period.between(LocalDate.parse(bd.substring(0, 10)), LocalDate.now()).getYears();
        return age < 10 ? "UNDER10" : age >= 60 ? "OVER60" : "OVER" + (age / 10) * 10;
    }

    /** AuthenticCoinItem: the product id goes out as "itemId" (the key the app reads and sends back in the reservation path). */
    JsonObject coinItem(JsonObject p) {
        return o("itemId", p.get("id"), "description", p.get("description"), "coin", p.get("coin"), "freeCoin", p.get("freeCoin"),
                "price", p.get("price"), "hasFreeCoin", p.get("freeCoin").getAsInt() > 0, "totalCoin", p.get("coin").getAsInt() + p.get("freeCoin").getAsInt());
    }

    Object login(Req r) {
        JsonObject b = r.jo();
        String cred = str(b, "accessToken", r.p("accessToken"));
        JsonObject u = s.login(cred);
        return ok(o("userKey", u.get("userKey"), "memberSession", u.get("token"),
                "showBirthdayRegistrationPopup", birthday(u) == null));
    }
}
