// Backend replacement: stand-in for the app's servers (not the real service). Accounts, login, SMS codes.
package com.zalronix.zyys.backend;

import com.google.gson.JsonObject;

import java.util.Base64;

/** Remote methods of accounts: SMS codes, register, login (mobile and third party), passwords, profile. */
public final class AccountHandlers {
    private AccountHandlers() {
    }

    public static void install(BackendServer s) {
        s.register("YaoShiApi.Product.GetJiaoYanMa", AccountHandlers::sendCode);
        s.register("YaoShiApi.Product.Register", AccountHandlers::register);
        s.register("YaoShiApi.Product.FindPassWord", AccountHandlers::findPassword);
        s.register("Android.WangXiaoV2.Login", AccountHandlers::login);
        s.register("YaoShiApi.ShiProduct.DiSanFang", AccountHandlers::thirdPartyLogin);
        s.register("Android.Auth.GetAuthKey", AccountHandlers::sendCodeToUser);
        s.register("Android.Auth.ChangePassword", AccountHandlers::changePasswordByCode);
        s.register("YaoShiApi.UserInfoApi.UpdateUserPwd", AccountHandlers::updatePassword);
        s.register("YaoShiApi.UserInfoApi.ConfirmThePassword", AccountHandlers::confirmPassword);
        s.register("YaoShiApi.UserInfoApi.UpdateUserMobile", AccountHandlers::updateMobile);
        s.register("YaoShiApi.UserInfoApi.EditUserInfo", AccountHandlers::editUserInfo);
        s.register("YaoShiApi.UserInfoApi.SaveUserHeadImage", AccountHandlers::saveHeadImage);
    }

    /** {Mobile, Type, AppId} */
    static JsonObject sendCode(Request r) {
        r.state.sendSms(mobile(r.param("Mobile")));
        return Reply.ok();
    }

    /** {Mobile, QuDaoBao, JiaoYanMa, PassWord, LoginTypeId, Modal, OpenType, OpenId, AppId} */
    static JsonObject register(Request r) {
        BackendState st = r.state;
        String mobile = mobile(r.param("Mobile"));
        st.checkSmsCode(mobile, r.param("JiaoYanMa"));
        if (st.accountByMobile(mobile) != null) {
            throw new Refusal("该手机号已注册");
        }
        String password = password(r.param("PassWord"));
        String openType = r.param("OpenType");
        String openId = r.param("OpenId");
        boolean bind = !openType.isEmpty() && !openId.isEmpty();
        if (bind && st.accountByOpenId(openType, openId) != null) {
            throw new Refusal("该第三方账号已绑定其他手机号");
        }
        Account a = st.addAccount(mobile, password);
        if (bind) {
            a.openType = openType;
            a.openId = openId;
        }
        st.consumeSmsCode(mobile);
        return Reply.ok();
    }

    /** {Mobile, JiaoYanMa, PassWord} */
    static JsonObject findPassword(Request r) {
        return resetPassword(r, r.param("Mobile"), r.param("JiaoYanMa"), r.param("PassWord"));
    }

    /** {UserName, XiaoYanMa, Password, AppId, TimeStamp} */
    static JsonObject changePasswordByCode(Request r) {
        return resetPassword(r, r.param("UserName"), r.param("XiaoYanMa"), r.param("Password"));
    }

    private static JsonObject resetPassword(Request r, String mobileParam, String code, String password) {
        String mobile = mobile(mobileParam);
        r.state.checkSmsCode(mobile, code);
        Account a = registered(r.state, mobile);
        a.password = password(password);
        r.state.consumeSmsCode(mobile);
        return Reply.ok();
    }

    /** {UserName, Password, Modal, AppId, TimeStamp}: UserName is the mobile. */
    static JsonObject login(Request r) {
        Account a = r.state.accountByMobile(r.param("UserName"));
        if (a == null || !a.password.equals(r.param("Password"))) {
            throw new Refusal("用户名或密码错误");
        }
        return loginReply(r.state, a);
    }

    /** {OpenType, OpenId, Modal, LoginTypeId, AppId} */
    static JsonObject thirdPartyLogin(Request r) {
        Account a = r.state.accountByOpenId(r.param("OpenType"), r.param("OpenId"));
        if (a == null) {
            throw new Refusal("该账号未绑定手机号");
        }
        return loginReply(r.state, a);
    }

    /** A new session for a: data {userId, userGroupId, userAuthKey, nickName, mobile, headImageUrl, sex, xueLi, workNianXian}. */
    public static JsonObject loginReply(BackendState st, Account a) {
        BackendState.Session s = st.newSession(a);
        JsonObject data = new JsonObject();
        data.addProperty("userId", a.userId);
        data.addProperty("userGroupId", s.userGroupId);
        data.addProperty("userAuthKey", s.userAuthKey);
        data.addProperty("nickName", a.nickName);
        data.addProperty("mobile", a.mobile);
        data.addProperty("headImageUrl", a.headImageUrl);
        data.addProperty("sex", a.sex);
        data.addProperty("xueLi", a.xueLi);
        data.addProperty("workNianXian", a.workNianXian);
        return Reply.ok(data);
    }

    /** {UserAuthKey, UserGroupId, TimeStamp, AppId, UserName, Type}: a code of that kind to a registered mobile. */
    static JsonObject sendCodeToUser(Request r) {
        if (!r.has("Type")) {
            throw new Refusal("缺少验证码类型");
        }
        Account a = registered(r.state, mobile(r.param("UserName")));
        r.state.sendSms(a.mobile);
        return Reply.ok();
    }

    /** {session, OrginPwd, NewPwd, ConfirmPwd} */
    static JsonObject updatePassword(Request r) {
        Account a = r.requireUser();
        if (!a.password.equals(r.param("OrginPwd"))) {
            throw new Refusal("原密码错误");
        }
        String pwd = password(r.param("NewPwd"));
        if (!pwd.equals(r.param("ConfirmPwd"))) {
            throw new Refusal("两次输入的密码不一致");
        }
        a.password = pwd;
        return Reply.ok();
    }

    /** {session, Password} */
    static JsonObject confirmPassword(Request r) {
        if (!r.requireUser().password.equals(r.param("Password"))) {
            throw new Refusal("密码错误");
        }
        return Reply.ok();
    }

    /** {session, Code, Mobile}: the code must be the one sent to the new mobile. */
    static JsonObject updateMobile(Request r) {
        Account a = r.requireUser();
        String mobile = mobile(r.param("Mobile"));
        r.state.checkSmsCode(mobile, r.param("Code"));
        Account other = r.state.accountByMobile(mobile);
        if (other != null && other != a) {
            throw new Refusal("该手机号已被其他账号使用");
        }
        a.mobile = mobile;
        r.state.consumeSmsCode(mobile);
        return Reply.ok();
    }

    /** {session, NickName, XueLi, Sex, WorkNianXian} */
    static JsonObject editUserInfo(Request r) {
        Account a = r.requireUser();
        a.nickName = r.param("NickName");
        a.xueLi = r.param("XueLi");
        a.sex = r.param("Sex");
        a.workNianXian = r.param("WorkNianXian");
        return Reply.ok();
    }

    /** Multipart: UImg (base64 PNG or JPEG) beside req {session}; data {headImageUrl}, a path on the image host. */
    static JsonObject saveHeadImage(Request r) {
        Account a = r.requireUser();
        byte[] img = imageBytes(r);
        String ext = isPng(img) ? "png" : isJpeg(img) ? "jpg" : null;
        if (ext == null) {
            throw new Refusal("图片数据错误");
        }
        a.headImageUrl = "/images/" + r.state.putImage("head" + a.userId, img, ext);
        JsonObject data = new JsonObject();
        data.addProperty("headImageUrl", a.headImageUrl);
        return Reply.ok(data);
    }

    private static byte[] imageBytes(Request r) {
        byte[] file = r.files.get("UImg");
        if (file != null) {
            return file;
        }
        String text = r.uImg.isEmpty() ? r.param("UImg") : r.uImg.trim();
        int comma = text.indexOf(',');
        if (text.startsWith("data:") && comma > 0) {
            text = text.substring(comma + 1); // data:image/png;base64,....
        }
        if (text.isEmpty()) {
            throw new Refusal("图片数据错误");
        }
        try {
            return Base64.getMimeDecoder().decode(text.replace('-', '+').replace('_', '/'));
        } catch (IllegalArgumentException e) {
            throw new Refusal("图片数据错误");
        }
    }

    private static boolean isPng(byte[] b) {
        return b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
    }

    private static boolean isJpeg(byte[] b) {
        return b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && (b[2] & 0xff) == 0xff;
    }

    // ---- checks shared by the handlers

    /** The mobile when it is 11 digits; refuses "手机号格式不正确" otherwise. */
    static String mobile(String mobile) {
        if (!mobile.matches("\\d{11}")) {
            throw new Refusal("手机号格式不正确");
        }
        return mobile;
    }

    static String password(String password) {
        if (password.isEmpty()) {
            throw new Refusal("密码不能为空");
        }
        return password;
    }

    static Account registered(BackendState st, String mobile) {
        Account a = st.accountByMobile(mobile);
        if (a == null) {
            throw new Refusal("该手机号未注册");
        }
        return a;
    }
}
