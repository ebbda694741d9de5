// Backend replacement: stand-in for the app's servers (not the real service). Profile screens: cities, read messages, hidden news.
package com.zalronix.zyys.backend;

import static com.zalronix.zyys.backend.QuestionBankHandlers.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Remote methods of the profile screens: the provinces and cities of the address form (seed "cities"), marking a
 * message read, and the news a user removed from the news list.
 */
public final class ProfileHandlers {
    private ProfileHandlers() {
    }

    public static void install(BackendServer s) {
        s.register("YaoShiApi.UserInfoApi.GetCityList", ProfileHandlers::cities);
        s.register("YaoShiApi.UserInfoApi.ReadXiaoXi", ProfileHandlers::readMessage);
    }

    /** {session}: data [{provinceId, provinceName, cityList [{cityId, cityName}]}]. */
    static JsonObject cities(Request r) {
        r.requireUser();
        return Reply.ok(r.state.seedArray("cities").deepCopy());
    }

    /** {session, TableId}: marks the user's message (own or seed) read. */
    static JsonObject readMessage(Request r) {
        Account a = r.requireUser();
        String id = r.param("TableId");
        boolean known = false;
        for (JsonElement e : r.state.seedArray("messages")) {
            known |= str(e.getAsJsonObject(), "relationId").equals(id);
        }
        Map<String, List<JsonObject>> own = r.state.table("acct.messages", HashMap::new);
        for (JsonObject m : own.getOrDefault(a.userId, List.of())) {
            known |= str(m, "relationId").equals(id);
        }
        if (!known) {
            throw new Refusal("消息不存在");
        }
        readMessages(r.state, a).add(id);
        return Reply.ok();
    }

    /** The ids of the messages the user has read. */
    static Set<String> readMessages(BackendState st, Account a) {
        return st.<Map<String, Set<String>>>table("acct.readMessages", HashMap::new).computeIfAbsent(a.userId, k -> new HashSet<>());
    }

    /** The relationIds of the news the user removed from the news list (DeleteErrorRecord, TableName ZiXunRecords). */
    static Set<String> hiddenNews(BackendState st, Account a) {
        return st.<Map<String, Set<String>>>table("acct.hiddenNews", HashMap::new).computeIfAbsent(a.userId, k -> new HashSet<>());
    }
}
