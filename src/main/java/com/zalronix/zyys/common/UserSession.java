/*
 * Static accessors over SpUtils keyed by plain strings, all using the application instance, so
 * callers need no Context. String reads default to an empty string when a key is absent, and login
 * state is derived from the stored auth key rather than kept as its own flag.
 */
package com.zalronix.zyys.common;

import android.text.TextUtils;

import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.utils.SpUtils;

/**
 * The signed-in user and the chosen directory, kept in SharedPreferences. The directory value
 * (SP "Builder", written by ZYQuestionsFragment) is 1 for 中药 and 2 for 西药.
 */
public class UserSession {

    /**
     * The cast assumes the key was stored as a String; an empty string is passed as the default.
     */
    private static String getString(String key) {
        return (String) SpUtils.get(ZYApplicationLike.getInstance(), key, "");
    }

    public static String getUserId() {
        return getString("UserId");
    }

    public static String getUserGroupId() {
        return getString("UserGroupId");
    }

    public static String getUserAuthKey() {
        return getString("UserAuthKey");
    }

    /**
     * A profile value kept from the login answer and from edits, by the server's field name:
     * NickName, HeadImageUrl, Sex ("0" 男, "1" 女), XueLi and WorkNianXian (ids "1"-"5").
     */
    public static String getProfile(String field) {
        return getString(field);
    }

    /**
     * The field name is used as the preference key as it is, in the same key space as UserId and
     * the other entries here.
     */
    public static void setProfile(String field, String value) {
        SpUtils.put(ZYApplicationLike.getInstance(), field, value);
    }

    /**
     * Signed in exactly when a non-empty UserAuthKey is stored.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUserAuthKey());
    }

    /**
     * An absent or empty Builder counts as 1; a non-numeric value makes parseInt throw
     * NumberFormatException.
     */
    public static int getDirectoryType() {
        String type = getString("Builder");
        return TextUtils.isEmpty(type) ? 1 : Integer.parseInt(type);
    }

    /**
     * Reads the same key as getDirectoryType and returns the same value.
     */
    public static int getExamType() {
        return getDirectoryType();
    }

    public static void setDirectoryName(String name) {
        SpUtils.put(ZYApplicationLike.getInstance(), "DirectoryName", name);
    }

    public static String getDirectoryName() {
        return getString("DirectoryName");
    }

    /**
     * The cast to Boolean relies on setPromptHandled having written a boolean under this key.
     */
    public static boolean isPromptHandled() {
        return (Boolean) SpUtils.get(ZYApplicationLike.getInstance(), "PromptHandled", false);
    }

    public static void setPromptHandled(boolean handled) {
        SpUtils.put(ZYApplicationLike.getInstance(), "PromptHandled", handled);
    }

    /**
     * The cast to Integer relies on setOpenCount having written an int under this key.
     */
    public static int getOpenCount() {
        return (Integer) SpUtils.get(ZYApplicationLike.getInstance(), "OpenCount", 0);
    }

    public static void setOpenCount(int count) {
        SpUtils.put(ZYApplicationLike.getInstance(), "OpenCount", count);
    }
}
