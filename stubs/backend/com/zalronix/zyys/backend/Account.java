// Backend replacement: stand-in for the app's servers (not the real service). A user account.
package com.zalronix.zyys.backend;

/** One account; read from the seed's "accounts" entries with Gson (same lower-camel keys). */
public final class Account {
    public String userId = "";
    public String userGroupId = "1";
    public String mobile = "";
    public String password = "";
    public String nickName = "";
    public String headImageUrl = "";
    public String xueLi = "";
    public String sex = "";
    public String workNianXian = "";
    /** Third-party login binding (OpenType + OpenId), empty when none. */
    public String openType = "";
    public String openId = "";
}
