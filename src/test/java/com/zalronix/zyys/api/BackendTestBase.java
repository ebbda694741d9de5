package com.zalronix.zyys.api;

import static org.junit.Assert.assertEquals;

import com.zalronix.zyys.backend.BackendServer;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYLoginBean;
import com.zalronix.zyys.utils.SpUtils;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the backend replacement on loopback and points the app's clients at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {

    protected static final String DEMO_MOBILE = "13800000000";
    protected static final String DEMO_PASSWORD = "123456";

    protected BackendServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        // ButterKnife's click debounce is re-enabled by a post to the clicked view, which is lost when the
        // view goes away first; a click in an earlier test must not swallow this test's clicks.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = BackendServer.start();
        System.setProperty("zyys.server", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("zyys.server");
        server.stop();
    }

    protected ZYLoginBean login(String mobile, String password) {
        Reply<ZYLoginBean> reply = new Reply<>();
        new LoginApi().login(ZYApplicationLike.getInstance(), mobile, password, "android", "1", reply);
        return reply.get();
    }

    /** Logs in and keeps the session where UserSession reads it, as the login screen does. */
    protected ZYLoginBean.DataBean signIn(String mobile, String password) {
        ZYLoginBean bean = login(mobile, password);
        assertEquals(bean.getErrMsg(), "true", bean.getResult());
        ZYLoginBean.DataBean user = bean.getData();
        ZYApplicationLike app = ZYApplicationLike.getInstance();
        SpUtils.put(app, "UserId", user.getUserId());
        SpUtils.put(app, "UserGroupId", user.getUserGroupId());
        SpUtils.put(app, "UserAuthKey", user.getUserAuthKey());
        return user;
    }
}
