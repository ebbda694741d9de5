// Backend replacement: stand-in for the app's servers (not the real service). Its whole state, in memory.
package com.zalronix.zyys.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

/**
 * Everything the backend replacement knows, in memory, seeded from the JSON seed file. The server calls every
 * handler while holding this object's lock, so handlers may use the maps directly; code outside a handler
 * (tests) should use the synchronized methods or {@code synchronized (state) {...}}.
 * <p>
 * Domains keep their own data either in a field added here or, without touching this file, in a named table:
 * {@code Map<String, JsonObject> addresses = state.table("addresses", LinkedHashMap::new);}
 */
public final class BackendState {
    /** The seed file as read (directories, subjects, papers, ... for the domains that want them). */
    public final JsonObject seed;
    /** Accounts by userId, in seed/creation order. */
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Live sessions by userAuthKey. */
    public final Map<String, Session> sessions = new HashMap<>();
    /** SMS codes not used yet, by mobile. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** The last code sent to each mobile (kept after use; what {@link BackendServer#lastSmsCode} answers). */
    public final Map<String, String> smsLog = new HashMap<>();
    /** Uploaded images by file name (served at /images/<name>). */
    public final Map<String, byte[]> images = new HashMap<>();

    private final Map<String, Object> tables = new HashMap<>();
    private final Map<String, Integer> sequences = new HashMap<>();
    private final Random random = new SecureRandom();

    /** A login: the key the app sends back as UserAuthKey, with the account's group. */
    public static final class Session {
        public final String userAuthKey;
        public final String userGroupId;
        public final String userId;

        Session(String userAuthKey, String userGroupId, String userId) {
            this.userAuthKey = userAuthKey;
            this.userGroupId = userGroupId;
            this.userId = userId;
        }
    }

    public BackendState(JsonObject seed) {
        this.seed = seed == null ? new JsonObject() : seed;
        Gson gson = new Gson();
        for (JsonElement e : seedArray("accounts")) {
            Account a = gson.fromJson(e, Account.class);
            accounts.put(a.userId, a);
        }
    }

    /** The seed's array under key (a copy is not made; treat it as read-only), or an empty array. */
    public JsonArray seedArray(String key) {
        JsonElement e = seed.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A domain's own table, created by init on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T table(String name, Supplier<T> init) {
        return (T) tables.computeIfAbsent(name, k -> init.get());
    }

    /** Next number of a named sequence, starting at first. */
    public synchronized int nextId(String sequence, int first) {
        int n = sequences.getOrDefault(sequence, first - 1) + 1;
        sequences.put(sequence, n);
        return n;
    }

    public synchronized String randomDigits(int count) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < count; i++) {
            b.append((char) ('0' + random.nextInt(10)));
        }
        return b.toString();
    }

    public synchronized String randomHex(int bytes) {
        byte[] raw = new byte[bytes];
        random.nextBytes(raw);
        StringBuilder b = new StringBuilder();
        for (byte x : raw) {
            b.append(String.format("%02x", x));
        }
        return b.toString();
    }

    // ---- accounts and sessions

    public synchronized Account accountById(String userId) {
        return accounts.get(userId);
    }

    public synchronized Account accountByMobile(String mobile) {
        for (Account a : accounts.values()) {
            if (a.mobile.equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account accountByOpenId(String openType, String openId) {
        if (openType.isEmpty() || openId.isEmpty()) {
            return null;
        }
        for (Account a : accounts.values()) {
            if (a.openType.equals(openType) && a.openId.equals(openId)) {
                return a;
            }
        }
        return null;
    }

    /** A new account in group "1" with the next free numeric userId. */
    public synchronized Account addAccount(String mobile, String password) {
        int max = 1000;
        for (String id : accounts.keySet()) {
            try {
                max = Math.max(max, Integer.parseInt(id));
            } catch (NumberFormatException ignored) {
                // non-numeric ids do not take part
            }
        }
        Account a = new Account();
        a.userId = String.valueOf(max + 1);
        a.mobile = mobile;
        a.password = password;
        a.nickName = mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
        accounts.put(a.userId, a);
        return a;
    }

    public synchronized Session newSession(Account a) {
        Session s = new Session(randomHex(16), a.userGroupId, a.userId);
        sessions.put(s.userAuthKey, s);
        return s;
    }

    /** The account of the session named by the request's UserGroupId + UserAuthKey, or null. */
    public synchronized Account user(Request r) {
        Session s = sessions.get(r.param("UserAuthKey"));
        if (s == null || !s.userGroupId.equals(r.param("UserGroupId"))) {
            return null;
        }
        return accounts.get(s.userId);
    }

    /** The session's account; refuses with "登录已失效，请重新登录" when UserGroupId/UserAuthKey are missing or wrong. */
    public synchronized Account requireUser(Request r) {
        Account a = user(r);
        if (a == null) {
            throw new Refusal("登录已失效，请重新登录");
        }
        return a;
    }

    // ---- SMS gateway stand-in

    /** Makes a 6-digit code for mobile, logs it as "[sms] <mobile> code <code>" and keeps it. */
    public synchronized String sendSms(String mobile) {
        String code = randomDigits(6);
        smsCodes.put(mobile, code);
        smsLog.put(mobile, code);
        System.out.println("[sms] " + mobile + " code " + code);
        return code;
    }

    /** Refuses with "验证码错误" unless code is the unused code sent to mobile. */
    public synchronized void checkSmsCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            throw new Refusal("验证码错误");
        }
    }

    public synchronized void consumeSmsCode(String mobile) {
        smsCodes.remove(mobile);
    }

    public synchronized String lastSmsCode(String mobile) {
        return smsLog.get(mobile);
    }

    // ---- images

    /** Stores bytes under a fresh name "<prefix>-<n>.<ext>" and returns the name. */
    public synchronized String putImage(String prefix, byte[] bytes, String ext) {
        String name = prefix + "-" + nextId("image", 1) + "." + ext;
        images.put(name, bytes);
        return name;
    }

    public synchronized byte[] image(String name) {
        return images.get(name);
    }
}
