/*
 * Drives DirectoryPresenter against the backend with a stored auth key the server refuses, and
 * checks that the tab receives the server's refusal text through onMessage. The inner Tab
 * implements both view interfaces and appends every callback to the shared got list in arrival
 * order, so the test can wait on the list and read its first entry.
 */
package com.zalronix.zyys.questions;

import static org.junit.Assert.assertEquals;

import com.zalronix.zyys.api.BackendTestBase;
import com.zalronix.zyys.contract.AdContract;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.EmptyBean;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.httpbean.ZYInformationCarousel;
import com.zalronix.zyys.presenter.DirectoryPresenter;
import com.zalronix.zyys.utils.SpUtils;
import com.zalronix.zyys.view.QuestionsView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * An error path the question tab rests on, through its presenter, against the backend replacement.
 */
public class QuestionsPresentersTest extends BackendTestBase {

    /** What the presenters hand to the tab, in order. */
    private final List<Object> got = new ArrayList<>();

    /**
     * One view instance serves both QuestionsView and AdContract.ResultView, so whichever callback
     * the presenter picks lands in the same ordered list.
     */
    private final Tab tab = new Tab();

    private class Tab implements QuestionsView, AdContract.ResultView {
        @Override
        public void onDataLoaded(ZYBaseHttpBean t) {
            got.add(t);
        }

        @Override
        public void onMessage(String msg) {
            got.add("message " + msg);
        }

        @Override
        public void onFailed(String msg) {
            got.add("failed " + msg);
        }

        /**
         * Directory changes play no part in this path, so this callback records nothing.
         */
        @Override
        public void onDirectoryChanged(String type, String directoryStr) {
        }

        @Override
        public void showCarousel(List<ZYInformationCarousel.DataBean> list) {
            got.add(list);
        }

        @Override
        public void onEmptyResult(EmptyBean emptyBean) {
            got.add(emptyBean);
        }
    }

    @Test
    public void aRefusedCardLoadHandsOnTheServersMessage() {
        // The group id and an auth key of expired are stored before the presenter is built, so the
        // load carries credentials the backend rejects.
        SpUtils.put(ZYApplicationLike.getInstance(), "UserGroupId", "1");
        SpUtils.put(ZYApplicationLike.getInstance(), "UserAuthKey", "expired");
        new DirectoryPresenter(tab).load(1);
        // The load answers asynchronously; waiting for a first entry keeps the assertion from
        // running before any callback arrives.
        waitUntil(() -> !got.isEmpty());

        assertEquals("message 登录已失效，请重新登录", got.get(0));
    }
}
