// Backend replacement: stand-in for the app's servers (not the real service). Account data: addresses, feedback, study time, messages, news, agreement, version.
package com.zalronix.zyys.backend;

import static com.zalronix.zyys.backend.QuestionBankHandlers.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Remote methods of a user's own data: addresses, feedback, study time, messages (seed messages for everyone plus
 * the user's own, e.g. order notices), news (seed, by WeiZhi) and collected news, the app agreement and the
 * version check. Every list is the user's own state.
 */
public final class AccountDataHandlers {
    private AccountDataHandlers() {
    }

    public static void install(BackendServer s) {
        s.register("YaoShiApi.UserInfoApi.AddEditAddress", AccountDataHandlers::saveAddress);
        s.register("YaoShiApi.UserInfoApi.GetAddressList", AccountDataHandlers::addressList);
        s.register("YaoShiApi.UserInfoApi.DeleteAddress", AccountDataHandlers::deleteAddress);
        s.register("YaoShiApi.UserInfoApi.SetDefaultAddress", AccountDataHandlers::setDefaultAddress);
        s.register("YaoShiApi.UserInfoApi.AddYiJianFanKui", AccountDataHandlers::feedback);
        s.register("YaoShiApi.UserInfoApi.GetXueXiShiChang", AccountDataHandlers::studyTime);
        s.register("YaoShiApi.KeCheng.KeChengShiChengJiLuAdd", AccountDataHandlers::saveStudyTime);
        s.register("YaoShiApi.UserInfoApi.GetXiaoXiList", AccountDataHandlers::messages);
        s.register("YaoShiApi.Product.GetZiXunData", AccountDataHandlers::news);
        s.register("YaoShiApi.Product.ReMenTuiJian", AccountDataHandlers::hotNews);
        s.register("YaoShiApi.UserInfoApi.ZiXunShouCang", AccountDataHandlers::collectedNews);
        s.register("YaoShiApi.Product.AddShouCang", AccountDataHandlers::collect);
        s.register("Common.Users.GetIsAgreeApp", r -> agreement(r, false));
        s.register("Common.Users.AgreementApp", r -> agreement(r, true));
        s.register("Android.Product.GetUpdateVersion", AccountDataHandlers::version);
    }

    // ---- addresses

    /** Addresses by userId, each in the bean's shape {tableId, xingMing, mobile, address, province, city, isDefault}. */
    private static List<JsonObject> addresses(BackendState st, Account a) {
        Map<String, List<JsonObject>> all = st.table("acct.addresses", HashMap::new);
        return all.computeIfAbsent(a.userId, k -> new ArrayList<>());
    }

    private static JsonObject address(BackendState st, Account a, String tableId) {
        return addresses(st, a).stream().filter(x -> str(x, "tableId").equals(tableId)).findFirst()
                .orElseThrow(() -> new Refusal("地址不存在"));
    }

    /**
     * {session, XingMing, Mobile, Address, Province, City, IsDefault, TableId}: TableId "0" or empty adds, else edits.
     * IsDefault "1" makes it the only default; on an edit "0" leaves the default as it is (the form always sends "0").
     */
    static JsonObject saveAddress(Request r) {
        Account a = r.requireUser();
        if (!r.has("XingMing") || !r.has("Address")) {
            throw new Refusal("请填写收货人和详细地址");
        }
        if (!r.has("Province") || !r.has("City")) {
            throw new Refusal("请选择所在地区");
        }
        String mobile = AccountHandlers.mobile(r.param("Mobile"));
        String tableId = r.param("TableId");
        boolean add = tableId.isEmpty() || "0".equals(tableId);
        JsonObject o = add ? new JsonObject() : address(r.state, a, tableId);
        if (add) {
            o.addProperty("tableId", String.valueOf(r.state.nextId("acct.address", 1)));
            o.addProperty("isDefault", "0");
            addresses(r.state, a).add(o);
        }
        o.addProperty("xingMing", r.param("XingMing"));
        o.addProperty("mobile", mobile);
        o.addProperty("address", r.param("Address"));
        o.addProperty("province", r.param("Province"));
        o.addProperty("city", r.param("City"));
        if ("1".equals(r.param("IsDefault"))) {
            makeDefault(r.state, a, o);
        }
        return Reply.ok();
    }

    private static void makeDefault(BackendState st, Account a, JsonObject chosen) {
        addresses(st, a).forEach(x -> x.addProperty("isDefault", x == chosen ? "1" : "0"));
    }

    /** {session} */
    static JsonObject addressList(Request r) {
        JsonArray data = new JsonArray();
        addresses(r.state, r.requireUser()).forEach(x -> data.add(x.deepCopy()));
        return Reply.ok(data);
    }

    /** {session, TableId} */
    static JsonObject deleteAddress(Request r) {
        Account a = r.requireUser();
        addresses(r.state, a).remove(address(r.state, a, r.param("TableId")));
        return Reply.ok();
    }

    /** {session, TableId, IsDefault}: "1" makes it the only default, "0" clears its default mark. */
    static JsonObject setDefaultAddress(Request r) {
        Account a = r.requireUser();
        JsonObject o = address(r.state, a, r.param("TableId"));
        if ("1".equals(r.param("IsDefault"))) {
            makeDefault(r.state, a, o);
        } else {
            o.addProperty("isDefault", "0");
        }
        return Reply.ok();
    }

    // ---- feedback

    /** {session, ContentYiJian, SourceId}: kept in the "acct.feedback" table. */
    static JsonObject feedback(Request r) {
        Account a = r.requireUser();
        if (!r.has("ContentYiJian")) {
            throw new Refusal("反馈内容不能为空");
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", a.userId);
        o.addProperty("contentYiJian", r.param("ContentYiJian"));
        o.addProperty("sourceId", r.param("SourceId"));
        o.addProperty("createDate", QuestionBankHandlers.now());
        r.state.<List<JsonObject>>table("acct.feedback", ArrayList::new).add(o);
        return Reply.ok();
    }

    // ---- study time

    /** Seconds studied per day ("yyyy-MM-dd"), per user. */
    static Map<String, Integer> studyDays(BackendState st, Account a) {
        Map<String, Map<String, Integer>> all = st.table("acct.studyTime", HashMap::new);
        return all.computeIfAbsent(a.userId, k -> new TreeMap<>());
    }

    /** {LearnTime [{ShiJian, ShiChang}], session}: the day's total as sent replaces that day's stored value. */
    static JsonObject saveStudyTime(Request r) {
        Account a = r.requireUser();
        JsonArray items = r.arrayParam("LearnTime");
        if (items.size() == 0) {
            throw new Refusal("学习时长不能为空");
        }
        Map<String, Integer> days = new LinkedHashMap<>();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            String day = str(o, "ShiJian").trim();
            if (!day.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
                throw new Refusal("学习日期格式错误");
            }
            int seconds = (int) QuestionBankHandlers.parse(str(o, "ShiChang"));
            if (seconds < 0) {
                throw new Refusal("学习时长格式错误");
            }
            days.put(day.substring(0, 10), seconds);
        }
        studyDays(r.state, a).putAll(days);
        return Reply.ok();
    }

    /** {session}: data {todayTime, totalTime (seconds), studyDays (days with time)}. */
    static JsonObject studyTime(Request r) {
        Map<String, Integer> days = studyDays(r.state, r.requireUser());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        JsonObject data = new JsonObject();
        data.addProperty("todayTime", days.getOrDefault(today, 0));
        data.addProperty("totalTime", days.values().stream().mapToInt(Integer::intValue).sum());
        data.addProperty("studyDays", (int) days.values().stream().filter(x -> x > 0).count());
        return Reply.ok(data);
    }

    // ---- messages

    /** Adds a message for one user (newest first); used by other domains, e.g. order notices. */
    static void addMessage(BackendState st, Account a, String title, String link) {
        Map<String, List<JsonObject>> all = st.table("acct.messages", HashMap::new);
        JsonObject o = item(st.nextId("acct.message", 1001), title, link, "");
        all.computeIfAbsent(a.userId, k -> new ArrayList<>()).add(0, o);
    }

    /** Hides messages for the user; ids are relationIds or titles (the message screen sends titles). */
    static void hideMessages(BackendState st, Account a, Set<String> ids) {
        Map<String, Set<String>> hidden = st.table("acct.hiddenMessages", HashMap::new);
        hidden.computeIfAbsent(a.userId, k -> new HashSet<>()).addAll(ids);
    }

    /** {session}: data [{ziXunList: the user's messages then the seed's, without the hidden ones}]. */
    static JsonObject messages(Request r) {
        Account a = r.requireUser();
        Map<String, List<JsonObject>> own = r.state.table("acct.messages", HashMap::new);
        Set<String> hidden = r.state.<Map<String, Set<String>>>table("acct.hiddenMessages", HashMap::new)
                .getOrDefault(a.userId, Set.of());
        List<JsonObject> all = new ArrayList<>(own.getOrDefault(a.userId, List.of()));
        r.state.seedArray("messages").forEach(e -> all.add(e.getAsJsonObject()));
        JsonArray list = new JsonArray();
        for (JsonObject m : all) {
            if (!hidden.contains(str(m, "relationId")) && !hidden.contains(str(m, "biaoTi"))) {
                JsonObject o = item(m.get("relationId").getAsInt(), str(m, "biaoTi"), str(m, "xiangQingLianJie"),
                        str(m, "zhuanZaiLianJie"));
                o.addProperty("select", false);
                list.add(o);
            }
        }
        return Reply.ok(wrapList(list));
    }

    private static JsonObject item(int relationId, String title, String link, String source) {
        JsonObject o = new JsonObject();
        o.addProperty("relationId", relationId);
        o.addProperty("biaoTi", title);
        o.addProperty("xiangQingLianJie", link);
        o.addProperty("zhuanZaiLianJie", source);
        return o;
    }

    private static JsonArray wrapList(JsonArray list) {
        JsonObject page = new JsonObject();
        page.add("ziXunList", list);
        JsonArray data = new JsonArray();
        data.add(page);
        return data;
    }

    // ---- news

    private static List<JsonObject> newsAt(Request r) {
        String weiZhi = r.param("WeiZhi");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.state.seedArray("news")) {
            if (weiZhi.isEmpty() || weiZhi.equals(str(e.getAsJsonObject(), "weiZhi"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject newsItem(JsonObject n) {
        return item(n.get("relationId").getAsInt(), str(n, "biaoTi"), str(n, "xiangQingLianJie"), str(n, "zhuanZaiLianJie"));
    }

    /**
     * {WeiZhi, PageIndex (from 1), PageSize}: data [{ziXunList: that page of the news at WeiZhi}]; no session, but with
     * one the news the user removed are left out.
     */
    static JsonObject news(Request r) {
        List<JsonObject> all = newsAt(r);
        Account a = r.state.user(r);
        if (a != null) {
            all.removeIf(n -> ProfileHandlers.hiddenNews(r.state, a).contains(str(n, "relationId")));
        }
        int size = Math.max(1, Math.min(50, r.intParam("PageSize", 10)));
        int page = Math.max(1, r.intParam("PageIndex", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(newsItem(all.get(i)));
        }
        return Reply.ok(wrapList(list));
    }

    /** {WeiZhi}: the 5 news items at WeiZhi most collected by users, then most read (seed hits); no session. */
    static JsonObject hotNews(Request r) {
        Map<String, Integer> collected = new HashMap<>();
        collects(r.state).forEach(c -> collected.merge(str(c, "relationId"), 1, Integer::sum));
        List<JsonObject> all = newsAt(r);
        all.sort(Comparator.<JsonObject>comparingInt(n -> -collected.getOrDefault(str(n, "relationId"), 0))
                .thenComparingInt(n -> -(n.has("hits") ? n.get("hits").getAsInt() : 0)));
        JsonArray data = new JsonArray();
        all.stream().limit(5).forEach(n -> data.add(newsItem(n)));
        return Reply.ok(data);
    }

    /** Collections {userId, fenLei, relationId, tableType} in collecting order. */
    private static List<JsonObject> collects(BackendState st) {
        return st.table("acct.collects", ArrayList::new);
    }

    /** {session, FenLei, RelationId, TableType}: collects an item once (collecting again changes nothing). */
    static JsonObject collect(Request r) {
        Account a = r.requireUser();
        if (!r.has("RelationId")) {
            throw new Refusal("收藏内容不存在");
        }
        boolean known = collects(r.state).stream().anyMatch(c -> str(c, "userId").equals(a.userId)
                && str(c, "relationId").equals(r.param("RelationId")) && str(c, "tableType").equals(r.param("TableType")));
        if (!known) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", a.userId);
            o.addProperty("fenLei", r.param("FenLei"));
            o.addProperty("relationId", r.param("RelationId"));
            o.addProperty("tableType", r.param("TableType"));
            collects(r.state).add(o);
        }
        return Reply.ok();
    }

    /** {session}: the news items the user collected, newest collection first. */
    static JsonObject collectedNews(Request r) {
        Account a = r.requireUser();
        Map<String, JsonObject> news = new HashMap<>();
        r.state.seedArray("news").forEach(e -> news.put(str(e.getAsJsonObject(), "relationId"), e.getAsJsonObject()));
        JsonArray data = new JsonArray();
        Set<String> seen = new HashSet<>();
        List<JsonObject> all = collects(r.state);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i);
            JsonObject n = news.get(str(c, "relationId"));
            if (str(c, "userId").equals(a.userId) && n != null && seen.add(str(c, "relationId"))) {
                data.add(newsItem(n));
            }
        }
        return Reply.ok(data);
    }

    // ---- agreement, version

    /** {session}: data {isAgree} ("0" until the user agreed); AgreementApp records the agreement first. */
    static JsonObject agreement(Request r, boolean agree) {
        Account a = r.requireUser();
        Set<String> agreed = r.state.table("acct.agreed", HashSet::new);
        if (agree) {
            agreed.add(a.userId);
        }
        JsonObject data = new JsonObject();
        data.addProperty("isAgree", agreed.contains(a.userId) ? "1" : "0");
        return Reply.ok(data);
    }

    /** {AppId}: data {appCode, updateAppUrl, updateMiaoShu} of the seed's version entry for AppId; no session. */
    static JsonObject version(Request r) {
        for (JsonElement e : r.state.seedArray("versions")) {
            JsonObject v = e.getAsJsonObject();
            if (str(v, "appId").equals(r.param("AppId"))) {
                JsonObject data = new JsonObject();
                data.addProperty("appCode", str(v, "appCode"));
                data.addProperty("updateAppUrl", str(v, "updateAppUrl"));
                data.addProperty("updateMiaoShu", str(v, "updateMiaoShu"));
                return Reply.ok(data);
            }
        }
        throw new Refusal("暂无该应用的版本信息");
    }
}
