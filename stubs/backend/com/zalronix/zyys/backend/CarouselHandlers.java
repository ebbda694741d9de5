// Backend replacement: stand-in for the app's servers (not the real service). The carousel and its click records.
package com.zalronix.zyys.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/** Remote methods of the carousels: the seed's items of a position, and a record of each tap on one. */
public final class CarouselHandlers {
    private CarouselHandlers() {
    }

    /** One recorded tap: the item, its position and the user (empty when signed out). */
    static final class Click {
        String tableId, position, userId;
    }

    public static void install(BackendServer s) {
        JsonElement images = s.state().seed.get("carouselImages");
        if (images != null && images.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : images.getAsJsonObject().entrySet()) {
                s.state().images.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
            }
        }
        s.register("Common.APP.GetLunBoTu", CarouselHandlers::carousel);
        s.register("Common.APP.AdClickTrack", CarouselHandlers::trackClick);
    }

    static List<Click> clicks(BackendState st) {
        return st.table("carousel.clicks", ArrayList::new);
    }

    /**
     * {Position, AppId}: data [{tableId, newTitle, newImage (a URL of this server when it holds the image), newSrc,
     * adType, targetId, huoDongTypeId}] of the seed's items there.
     */
    static JsonObject carousel(Request r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : r.state.seedArray("carousel")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (item.remove("position").getAsString().equals(r.param("Position"))) {
                String image = item.get("newImage").getAsString();
                if (r.state.image(image) != null) {
                    item.addProperty("newImage", r.server.url() + "/images/" + image);
                }
                data.add(item);
            }
        }
        return Reply.ok(data);
    }

    /** {[session], TableId, Position}: records a tap on a carousel item of that position. */
    static JsonObject trackClick(Request r) {
        for (JsonElement e : r.state.seedArray("carousel")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("tableId").getAsString().equals(r.param("TableId"))
                    && item.get("position").getAsString().equals(r.param("Position"))) {
                Account a = r.state.user(r);
                Click c = new Click();
                c.tableId = r.param("TableId");
                c.position = r.param("Position");
                c.userId = a == null ? "" : a.userId;
                clicks(r.state).add(c);
                return Reply.ok();
            }
        }
        throw new Refusal("广告不存在");
    }
}
