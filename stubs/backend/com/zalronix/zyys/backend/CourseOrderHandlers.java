// Backend replacement: stand-in for the app's servers (not the real service). Courses, trial lessons, orders, payment requests.
package com.zalronix.zyys.backend;

import static com.zalronix.zyys.backend.QuestionBankHandlers.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

/**
 * Remote methods of courses and orders. Exams (ExamID) are the seed's directories; packages and lessons come from
 * the seed (a lesson is "luBo" recorded or "zhiBo" live at startTime; shiTing marks trial lessons). A user's courses
 * are the packages of the user's PAID orders. Orders are made unpaid (state "0"), turn "2" (cancelled) when the
 * payment window (seed payment.payMinutes) runs out; nothing here pays them ("1" = paid, set only by a test).
 */
public final class CourseOrderHandlers {
    private CourseOrderHandlers() {
    }

    public static void install(BackendServer s) {
        s.register("YaoShiApi.KeCheng.GetAllProductExam", CourseOrderHandlers::exams);
        s.register("YaoShiApi.KeCheng.JZKeChengAll", CourseOrderHandlers::packages);
        s.register("YaoShiApi.KeCheng.ShiTingKeShouYe", r -> Reply.ok(trialSubjects(r.state, r.param("ExamID"))));
        s.register("YaoShiApi.KeCheng.ShiTingKe", CourseOrderHandlers::trialLessons);
        s.register("YaoShiApi.KeCheng.ShiTingCiShuAdd", CourseOrderHandlers::countTrialView);
        s.register("YaoShiApi.KeCheng.MyKeChengLuBo", r -> myCourses(r, "luBo", l -> true));
        s.register("YaoShiApi.KeCheng.MyKeChengZhiBo", CourseOrderHandlers::myLives);
        s.register("YaoShiApi.KeCheng.MyKeChengZhiBoHuiFang", r -> myCourses(r, "zhiBo", CourseOrderHandlers::past));
        s.register("YaoShiApi.KeCheng.LuBoKeChengXiangQin", r -> courseLessons(r, "luBo"));
        s.register("YaoShiApi.KeCheng.ZhiBoKeChengXiangQin", r -> courseLessons(r, "zhiBo"));
        s.register("YaoShiApi.KeCheng.CreateOrderInfo", CourseOrderHandlers::createOrder);
        s.register("Common.APP.AdOrderTrack", CourseOrderHandlers::trackAdOrder);
        s.register("YaoShiApi.UserInfoApi.GetUserOrderList", CourseOrderHandlers::orders);
        s.register("YaoShiApi.UserInfoApi.GetOrderXiangQIng", CourseOrderHandlers::orderDetails);
        s.register("YaoShiApi.UserInfoApi.GetAliPayKeyString", CourseOrderHandlers::aliPay);
        s.register("Common.AppPay.GetWeiXinPay", CourseOrderHandlers::weiXinPay);
        s.register("YaoShiApi.UserInfoApi.GetWeiXinParam", CourseOrderHandlers::weiXinParams);
        s.register("YaoShiApi.UserInfoApi.GetOrderState", CourseOrderHandlers::orderState);
    }

    // ---- catalogue

    private static List<JsonObject> seedList(BackendState st, String key, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        st.seedArray(key).forEach(e -> {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        });
        return out;
    }

    private static JsonObject pack(BackendState st, String packageId) {
        return seedList(st, "packages", p -> str(p, "packageId").equals(packageId)).stream().findFirst().orElse(null);
    }

    private static String examOf(BackendState st, JsonObject lesson) {
        JsonObject p = pack(st, str(lesson, "packageId"));
        return p == null ? "" : str(p, "examId");
    }

    private static String subjectName(BackendState st, int subjectId) {
        return QuestionBankHandlers.catalogue(st).subjectNames.getOrDefault(subjectId, "");
    }

    private static String videoUrl(BackendState st, JsonObject lesson) {
        JsonElement base = st.seed.get("videoUrlBase");
        return lesson.has("videoUrl") ? str(lesson, "videoUrl")
                : (base == null ? "" : base.getAsString()) + str(lesson, "lessonId") + ".mp4";
    }

    private static boolean past(JsonObject lesson) {
        return str(lesson, "startTime").compareTo(QuestionBankHandlers.now()) < 0;
    }

    /** {session}: data [{examId, examName}]: the directories that have packages. */
    static JsonObject exams(Request r) {
        r.requireUser();
        JsonArray data = new JsonArray();
        QuestionBankHandlers.catalogue(r.state).dirNames.forEach((id, name) -> {
            if (!seedList(r.state, "packages", p -> str(p, "examId").equals(String.valueOf(id))).isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("examId", String.valueOf(id));
                o.addProperty("examName", name);
                data.add(o);
            }
        });
        return Reply.ok(data);
    }

    /** {session, ExamID, PackageIndex, PackageSite}: the exam's packages {packageId, packageName, price, packageImage}. */
    static JsonObject packages(Request r) {
        r.requireUser();
        JsonArray data = new JsonArray();
        for (JsonObject p : seedList(r.state, "packages", p -> str(p, "examId").equals(r.param("ExamID")))) {
            JsonObject o = new JsonObject();
            for (String k : new String[] {"packageId", "packageName", "price", "packageImage"}) {
                o.addProperty(k, str(p, k));
            }
            data.add(o);
        }
        return Reply.ok(data);
    }

    /** The exam's subjects that have trial lessons, as [{subjectID, subjectName}]. */
    static JsonArray trialSubjects(BackendState st, String examId) {
        Set<Integer> subjects = new TreeSet<>();
        seedList(st, "lessons", l -> l.has("shiTing") && l.get("shiTing").getAsBoolean() && examOf(st, l).equals(examId))
                .forEach(l -> subjects.add(l.get("subjectId").getAsInt()));
        JsonArray data = new JsonArray();
        for (int id : subjects) {
            JsonObject o = new JsonObject();
            o.addProperty("subjectID", id);
            o.addProperty("subjectName", subjectName(st, id));
            data.add(o);
        }
        return data;
    }

    /** {SubjectID, ExamID}: the trial lessons of that subject and exam; no session (the trial tab opens signed out). */
    static JsonObject trialLessons(Request r) {
        int subject = r.intParam("SubjectID", 0);
        JsonArray data = new JsonArray();
        seedList(r.state, "lessons", l -> l.has("shiTing") && l.get("shiTing").getAsBoolean()
                && l.get("subjectId").getAsInt() == subject && examOf(r.state, l).equals(r.param("ExamID")))
                .forEach(l -> data.add(lessonJson(r.state, l)));
        return Reply.ok(data);
    }

    private static JsonObject lessonJson(BackendState st, JsonObject l) {
        JsonObject o = new JsonObject();
        o.addProperty("lessonId", l.get("lessonId").getAsInt());
        o.addProperty("lessonName", str(l, "lessonName"));
        o.addProperty("videoUrl", videoUrl(st, l));
        return o;
    }

    /** {LessonID}: counts one view of a trial lesson (table "course.trialViews"); data = its exam's trial subjects. */
    static JsonObject countTrialView(Request r) {
        String id = r.param("LessonID");
        JsonObject lesson = seedList(r.state, "lessons", l -> str(l, "lessonId").equals(id)
                && l.has("shiTing") && l.get("shiTing").getAsBoolean()).stream().findFirst()
                .orElseThrow(() -> new Refusal("试听课不存在"));
        r.state.<Map<String, Integer>>table("course.trialViews", HashMap::new).merge(id, 1, Integer::sum);
        return Reply.ok(trialSubjects(r.state, examOf(r.state, lesson)));
    }

    // ---- the user's courses

    /** Package ids of the user's paid orders. */
    static Set<String> paidPackages(BackendState st, Account a) {
        Set<String> out = new TreeSet<>();
        orders(st).values().stream().filter(o -> str(o, "userId").equals(a.userId) && "1".equals(state(st, o)))
                .forEach(o -> out.add(str(o, "packageId")));
        return out;
    }

    private static List<JsonObject> myLessons(Request r, String kind) {
        Set<String> paid = paidPackages(r.state, r.requireUser());
        return seedList(r.state, "lessons", l -> kind.equals(str(l, "kind")) && paid.contains(str(l, "packageId"))
                && examOf(r.state, l).equals(r.param("ExamID")));
    }

    /** {session, ExamID}: data [{subjectID, subjectName, myKeChengList1 [{classTypeId, classTypeName}]}] of owned lessons. */
    static JsonObject myCourses(Request r, String kind, Predicate<JsonObject> keep) {
        Map<Integer, String> classTypes = new HashMap<>();
        r.state.seedArray("classTypes").forEach(e -> classTypes.put(e.getAsJsonObject().get("classTypeId").getAsInt(),
                str(e.getAsJsonObject(), "classTypeName")));
        Map<Integer, Set<Integer>> bySubject = new LinkedHashMap<>();
        for (JsonObject l : myLessons(r, kind)) {
            if (keep.test(l)) {
                bySubject.computeIfAbsent(l.get("subjectId").getAsInt(), k -> new TreeSet<>()).add(l.get("classTypeId").getAsInt());
            }
        }
        JsonArray data = new JsonArray();
        bySubject.forEach((subject, types) -> {
            JsonObject o = new JsonObject();
            o.addProperty("subjectID", subject);
            o.addProperty("subjectName", subjectName(r.state, subject));
            JsonArray list = new JsonArray();
            for (int t : types) {
                JsonObject ct = new JsonObject();
                ct.addProperty("classTypeId", t);
                ct.addProperty("classTypeName", classTypes.getOrDefault(t, ""));
                list.add(ct);
            }
            o.add("myKeChengList1", list);
            data.add(o);
        });
        return Reply.ok(data);
    }

    /** {session, ExamID}: the owned live lessons not started yet, by start time: [{liveId, liveName, startTime, liveUrl}]. */
    static JsonObject myLives(Request r) {
        JsonArray data = new JsonArray();
        myLessons(r, "zhiBo").stream().filter(l -> !past(l)).sorted((x, y) -> str(x, "startTime").compareTo(str(y, "startTime")))
                .forEach(l -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("liveId", l.get("lessonId").getAsInt());
                    o.addProperty("liveName", str(l, "lessonName"));
                    o.addProperty("startTime", str(l, "startTime"));
                    o.addProperty("liveUrl", videoUrl(r.state, l));
                    data.add(o);
                });
        return Reply.ok(data);
    }

    /** {session, SubjectID, ClassType, ExamID}: the owned lessons of that subject and class type (live: the past ones). */
    static JsonObject courseLessons(Request r, String kind) {
        int subject = r.intParam("SubjectID", 0);
        int classType = r.intParam("ClassType", 0);
        JsonArray data = new JsonArray();
        for (JsonObject l : myLessons(r, kind)) {
            if (l.get("subjectId").getAsInt() == subject && l.get("classTypeId").getAsInt() == classType
                    && ("luBo".equals(kind) || past(l))) {
                data.add(lessonJson(r.state, l));
            }
        }
        if (data.size() == 0) {
            throw new Refusal("您还没有购买该课程");
        }
        return Reply.ok(data);
    }

    // ---- orders

    /** Orders by orderId: {orderId, userId, packageId, packageName, cash, createDate, created, paid, payCash, financeConfirmDate, paymentTypeId, adTableIds}. */
    private static Map<String, JsonObject> orders(BackendState st) {
        return st.table("course.orders", LinkedHashMap::new);
    }

    private static int payMinutes(BackendState st) {
        JsonElement p = st.seed.get("payment");
        return p != null && p.getAsJsonObject().has("payMinutes") ? p.getAsJsonObject().get("payMinutes").getAsInt() : 30;
    }

    private static String payment(BackendState st, String key) {
        JsonElement p = st.seed.get("payment");
        return p == null ? "" : str(p.getAsJsonObject(), key);
    }

    /** "1" paid, "0" unpaid and still payable, "2" cancelled (the payment window ran out). */
    private static String state(BackendState st, JsonObject order) {
        if ("1".equals(str(order, "paid"))) {
            return "1";
        }
        return System.currentTimeMillis() < order.get("created").getAsLong() + payMinutes(st) * 60_000L ? "0" : "2";
    }

    private static JsonObject order(Request r, Account a) {
        JsonObject o = orders(r.state).get(r.param("OrderId"));
        if (o == null || !str(o, "userId").equals(a.userId)) {
            throw new Refusal("订单不存在");
        }
        return o;
    }

    /** The user's order OrderId when it can still be paid. */
    private static JsonObject payable(Request r, Account a) {
        JsonObject o = order(r, a);
        switch (state(r.state, o)) {
            case "1":
                throw new Refusal("订单已支付");
            case "2":
                throw new Refusal("订单已超时取消");
            default:
                return o;
        }
    }

    /**
     * {UserGroupId, UserAuthKey (from the caller), PackageId}: data {orderId} of the user's payable order for the
     * package, made unpaid now when there is none (and a message tells the user).
     */
    static JsonObject createOrder(Request r) {
        Account a = r.requireUser();
        JsonObject p = pack(r.state, r.param("PackageId"));
        if (p == null) {
            throw new Refusal("课程不存在");
        }
        if (paidPackages(r.state, a).contains(str(p, "packageId"))) {
            throw new Refusal("您已购买该课程");
        }
        JsonObject order = orders(r.state).values().stream().filter(o -> str(o, "userId").equals(a.userId)
                && str(o, "packageId").equals(str(p, "packageId")) && "0".equals(state(r.state, o))).findFirst().orElse(null);
        if (order == null) {
            long now = System.currentTimeMillis();
            order = new JsonObject();
            order.addProperty("orderId", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(now)
                    + String.format("%06d", r.state.nextId("course.order", 1)));
            order.addProperty("userId", a.userId);
            order.addProperty("packageId", str(p, "packageId"));
            order.addProperty("packageName", str(p, "packageName"));
            order.addProperty("cash", str(p, "price"));
            order.addProperty("createDate", QuestionBankHandlers.format(now));
            order.addProperty("created", now);
            order.addProperty("paid", "0");
            order.addProperty("payCash", "0.00");
            order.addProperty("financeConfirmDate", "");
            order.addProperty("paymentTypeId", "");
            order.add("adTableIds", new JsonArray());
            orders(r.state).put(str(order, "orderId"), order);
            AccountDataHandlers.addMessage(r.state, a, "订单" + str(order, "orderId") + "已提交，请在" + payMinutes(r.state)
                    + "分钟内完成支付", "");
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderId", str(order, "orderId"));
        return Reply.ok(data);
    }

    /** {session, TableId, OrderId}: records that the ad TableId led to the user's order. */
    static JsonObject trackAdOrder(Request r) {
        JsonObject o = order(r, r.requireUser());
        if (!r.has("TableId")) {
            throw new Refusal("广告不存在");
        }
        o.getAsJsonArray("adTableIds").add(r.param("TableId"));
        return Reply.ok();
    }

    /** {session, OrderId}: data {state}: "True" when the user's order is paid, else "False". */
    static JsonObject orderState(Request r) {
        JsonObject data = new JsonObject();
        data.addProperty("state", "1".equals(state(r.state, order(r, r.requireUser()))) ? "True" : "False");
        return Reply.ok(data);
    }

    /** {session}: the user's orders, newest first: [{orderId, packageName, createDate, cash, state}]. */
    static JsonObject orders(Request r) {
        Account a = r.requireUser();
        List<JsonObject> mine = new ArrayList<>();
        orders(r.state).values().stream().filter(o -> str(o, "userId").equals(a.userId)).forEach(o -> mine.add(0, o));
        JsonArray data = new JsonArray();
        for (JsonObject o : mine) {
            JsonObject x = new JsonObject();
            for (String k : new String[] {"orderId", "packageName", "createDate", "cash"}) {
                x.addProperty(k, str(o, k));
            }
            x.addProperty("state", state(r.state, o));
            data.add(x);
        }
        return Reply.ok(data);
    }

    /** {session, OrderId, State}: data [the order], shengTime = whole minutes left to pay ("0" unless payable). */
    static JsonObject orderDetails(Request r) {
        JsonObject o = order(r, r.requireUser());
        JsonObject x = new JsonObject();
        for (String k : new String[] {"packageName", "orderId", "createDate", "cash"}) {
            x.addProperty(k, str(o, k));
        }
        long left = o.get("created").getAsLong() + payMinutes(r.state) * 60_000L - System.currentTimeMillis();
        x.addProperty("shengTime", "0".equals(state(r.state, o)) ? String.valueOf((left + 59_999) / 60_000) : "0");
        for (String k : new String[] {"payCash", "financeConfirmDate", "paymentTypeId"}) {
            x.addProperty(k, str(o, k));
        }
        JsonArray data = new JsonArray();
        data.add(x);
        return Reply.ok(data);
    }

    // ---- payment requests (the order stays unpaid)

    /** {session, OrderId}: data {orderString}: base64 of the Alipay order text for the payable order. */
    static JsonObject aliPay(Request r) {
        JsonObject o = payable(r, r.requireUser());
        // This text passes out_trade_no, subject and total_amount as top-level parameters and
        // carries no sign or sign_type. An Alipay app-payment order string instead puts those
        // three inside a biz_content JSON parameter and includes a signature.
        String text = "app_id=" + payment(r.state, "aliPayAppId") + "&method=alipay.trade.app.pay&charset=utf-8"
                + "&out_trade_no=" + str(o, "orderId") + "&subject=" + str(o, "packageName")
                + "&total_amount=" + str(o, "cash") + "&timestamp=" + QuestionBankHandlers.now()
                + "&notify_url=" + r.server.url() + "/pay/alipay";
        JsonObject data = new JsonObject();
        data.addProperty("orderString", Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)));
        return Reply.ok(data);
    }

    /** {session, AppId, OrderId}: resultData, the signed WeChat pay request for the payable order. */
    static JsonObject weiXinPay(Request r) {
        JsonObject o = payable(r, r.requireUser());
        Map<String, String> f = new LinkedHashMap<>();
        f.put("appid", payment(r.state, "weiXinAppId"));
        f.put("noncestr", r.state.randomHex(16));
        f.put("package", "Sign=WXPay");
        f.put("partnerid", payment(r.state, "weiXinMchId"));
        // The prepay id is made here from the order id, with no call out to WeChat Pay. Real
        // WeChat Pay issues its prepay id from its own unified order request. The sign below
        // mimics the real scheme: the key=value pairs in alphabetical key order, then key=apiKey,
        // hashed with MD5 and upper-cased.
        f.put("prepayid", "wx" + str(o, "orderId"));
        f.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        f.forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
        signed.append("key=").append(payment(r.state, "weiXinApiKey"));
        JsonObject d = new JsonObject();
        d.addProperty("appid", f.get("appid"));
        d.addProperty("partnerid", f.get("partnerid"));
        d.addProperty("prepayid", f.get("prepayid"));
        d.addProperty("nonceStr", f.get("noncestr"));
        d.addProperty("timeStamp", f.get("timestamp"));
        d.addProperty("packageValue", f.get("package"));
        d.addProperty("sign", Request.md5Hex(signed.toString()).toUpperCase(Locale.ROOT));
        JsonObject out = Reply.ok();
        out.add("resultData", d);
        return out;
    }

    /** {session, OrderId, TimeStamp}: flat {wxOrderId, notify_url, appID, mchID, apiKey} for the payable order. */
    static JsonObject weiXinParams(Request r) {
        JsonObject o = payable(r, r.requireUser());
        JsonObject out = Reply.ok();
        out.addProperty("wxOrderId", str(o, "orderId"));
        out.addProperty("notify_url", r.server.url() + "/pay/weixin");
        out.addProperty("appID", payment(r.state, "weiXinAppId"));
        out.addProperty("mchID", payment(r.state, "weiXinMchId"));
        out.addProperty("apiKey", payment(r.state, "weiXinApiKey"));
        return out;
    }
}
