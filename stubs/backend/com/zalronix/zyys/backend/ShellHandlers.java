// Backend replacement: stand-in for the app's servers (not the real service). Invite codes, first-login record.
package com.zalronix.zyys.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/** Remote methods of the home shell: using an invite code, the record given at first login (the ads are CarouselHandlers'). */
public final class ShellHandlers {
    private ShellHandlers() {
    }

    public static void install(BackendServer s) {
        s.register("YaoShiApi.UserInfoApi.UseInviteCode", ShellHandlers::useInviteCode);
        s.register("YaoShiApi.UserInfoApi.SaveUserRecord", ShellHandlers::saveRecord);
    }

    /** {session, InviteCode}: another user's code, once per account. */
    static JsonObject useInviteCode(Request r) {
        Account a = r.requireUser();
        String code = r.param("InviteCode");
        if (code.isEmpty()) {
            throw new Refusal("请输入邀请码");
        }
        Map<String, String> used = r.state.table("shell.invites", HashMap::new);
        if (used.containsKey(a.userId)) {
            throw new Refusal("您已使用过邀请码");
        }
        for (JsonElement e : r.state.seedArray("inviteCodes")) {
            JsonObject invite = e.getAsJsonObject();
            if (invite.get("inviteCode").getAsString().equalsIgnoreCase(code)) {
                if (invite.get("userId").getAsString().equals(a.userId)) {
                    throw new Refusal("不能使用自己的邀请码");
                }
                used.put(a.userId, invite.get("inviteCode").getAsString());
                return Reply.ok();
            }
        }
        throw new Refusal("邀请码不存在");
    }

    /** {session, UserId, PerfectNum, BaseNum, WrongNum}: the record of the session's own user. */
    static JsonObject saveRecord(Request r) {
        Account a = r.requireUser();
        if (r.has("UserId") && !r.param("UserId").equals(a.userId)) {
            throw new Refusal("用户信息不符");
        }
        JsonObject record = new JsonObject();
        for (String key : new String[]{"BaseNum", "PerfectNum", "WrongNum"}) {
            int n = r.intParam(key, -1);
            if (n < 0) {
                throw new Refusal("记录数据错误");
            }
            record.addProperty(key, n);
        }
        Map<String, JsonObject> records = r.state.table("shell.records", HashMap::new);
        records.put(a.userId, record);
        return Reply.ok();
    }
}
