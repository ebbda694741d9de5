// Backend replacement: stand-in for the app's servers (not the real service). Payment state of orders.
package com.zalronix.zyys.backend;

import com.google.gson.JsonObject;

/**
 * Remote methods on the payment of orders (the orders themselves are CourseOrderHandlers').
 */
public final class OrderPayHandlers {
    private OrderPayHandlers() {
    }

    public static void install(BackendServer s) {
        s.register("YaoShiApi.UserInfoApi.GetOrderState", OrderPayHandlers::orderState);
    }

    /** {session, OrderId}: data {state}: "True" when the user's order is paid, else "False". */
    static JsonObject orderState(Request r) {
        Account a = r.requireUser();
        JsonObject o = CourseOrderHandlers.orders(r.state).get(r.param("OrderId"));
        if (o == null || !QuestionBankHandlers.str(o, "userId").equals(a.userId)) {
            throw new Refusal("订单不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("state", "1".equals(CourseOrderHandlers.state(r.state, o)) ? "True" : "False");
        return Reply.ok(data);
    }
}
