// Backend replacement: stand-in for the app's servers (not the real service). Reply helpers.
package com.zalronix.zyys.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Builders for the reply shape every bean shares: {"result":"true"|"false","errMsg":"...", "data":...}. */
public final class Reply {
    private Reply() {
    }

    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("result", "true");
        o.addProperty("errMsg", "");
        return o;
    }

    public static JsonObject ok(JsonElement data) {
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    public static JsonObject fail(String errMsg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "false");
        o.addProperty("errMsg", errMsg);
        return o;
    }
}
