package com.zalronix.zyys.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalronix.zyys.contract.AdContract;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.EmptyBean;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.httpbean.ZYInformationCarousel;
import com.zalronix.zyys.httpbean.ZYZhangJieExamListBean;
import com.zalronix.zyys.presenter.AdPresenter;
import com.zalronix.zyys.presenter.ChapterPresenter;
import com.zalronix.zyys.presenter.DirectoryPresenter;
import com.zalronix.zyys.utils.SpUtils;
import com.zalronix.zyys.view.QuestionsView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The calls the question tab rests on, through its presenters, against the backend replacement. (The tab itself
 * joins the build with the shell; then QuestionsFragmentTest takes these paths through the screen.)
 */
public class QuestionsPresentersTest extends QuestionsTestBase {

    /** What the presenters hand to the tab, in order. */
    private final List<Object> got = new ArrayList<>();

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
    public void aSectionGetsTheChaptersOfItsSubject() {
        new ChapterPresenter(tab).loadChapters(1, 2159);
        waitUntil(() -> !got.isEmpty());

        List<ZYZhangJieExamListBean.DataBean> chapters = ((ZYZhangJieExamListBean) got.get(0)).getData();
        assertEquals(2, chapters.size());
        assertEquals("第一章 中药与方剂", chapters.get(0).getBigZhangJieName());
        assertEquals("21592", chapters.get(1).getBigZhangJieId());
    }

    @Test
    public void aRefusedCardLoadHandsOnTheServersMessage() {
        SpUtils.put(ZYApplicationLike.getInstance(), "UserGroupId", "1");
        SpUtils.put(ZYApplicationLike.getInstance(), "UserAuthKey", "expired");
        new DirectoryPresenter(tab).load(1);
        waitUntil(() -> !got.isEmpty());

        assertEquals("message 登录已失效，请重新登录", got.get(0));
    }

    @Test
    public void theCarouselShowsItsPositionsItemsAndRecordsATap() {
        AdPresenter presenter = new AdPresenter(tab, "80");
        presenter.loadCarousel();
        waitUntil(() -> !got.isEmpty());

        @SuppressWarnings("unchecked")
        List<ZYInformationCarousel.DataBean> items = (List<ZYInformationCarousel.DataBean>) got.get(0);
        assertEquals(3, items.size());
        assertEquals("执业西药全科精讲班", items.get(1).getNewTitle());
        assertEquals("2", items.get(1).getAdType());
        assertEquals("101", items.get(1).getTargetId());
        assertTrue(items.get(0).getNewImage().startsWith(server.url() + "/images/"));

        presenter.recordClick("802");
        waitUntil(() -> got.size() == 2);
        assertTrue(got.get(1) instanceof EmptyBean);
        assertEquals(1, server.state().table("carousel.clicks", ArrayList::new).size());
    }
}
