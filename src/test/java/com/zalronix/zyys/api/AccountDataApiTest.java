/*
 * Checks news paging, recommendations, favourites and subject columns against the local backend,
 * signed in as the demo user. News items are compared by relation id, which ids() collects in list
 * order.
 */
package com.zalronix.zyys.api;

import static org.junit.Assert.assertEquals;

import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYAddressDelete;
import com.zalronix.zyys.httpbean.ZYCollection;
import com.zalronix.zyys.httpbean.ZYConsultation;
import com.zalronix.zyys.httpbean.ZYFragmentConsultation;
import com.zalronix.zyys.httpbean.ZYMessageList;
import com.zalronix.zyys.httpbean.ZYRecommendation;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class AccountDataApiTest extends BackendTestBase {

    @Before
    public void signInDemo() {
        signIn(DEMO_MOBILE, DEMO_PASSWORD);
    }

    private static List<Integer> ids(List<ZYMessageList.DataBean.ZiXunListBean> items) {
        List<Integer> ids = new ArrayList<>();
        for (ZYMessageList.DataBean.ZiXunListBean item : items) {
            ids.add(item.getRelationId());
        }
        return ids;
    }

    @Test
    public void newsPagesRecommendationsAndCollections() {
        Reply<ZYFragmentConsultation> page1 = new Reply<>();
        new ConsultationRequest().getConsultationData(ZYApplicationLike.getInstance(), "7", "1", "3", page1);
        Reply<ZYFragmentConsultation> page2 = new Reply<>();
        new ConsultationRequest().getConsultationData(ZYApplicationLike.getInstance(), "7", "2", "3", page2);
        List<Integer> first = ids(page1.get().getData().get(0).getZiXunList());
        List<Integer> second = ids(page2.get().getData().get(0).getZiXunList());
        // With 3 as the third argument, page 1 holds 3 items and page 2 holds the last 1.
        // retainAll leaving nothing proves the two pages share no item.
        assertEquals(3, first.size());
        assertEquals(1, second.size());
        first.retainAll(second);
        assertEquals(0, first.size());

        // The item from page 2 is collected. The asserts then expect it first among the
        // recommendations and as the only entry in the user's news collection.
        int collected = second.get(0);
        Reply<ZYAddressDelete> add = new Reply<>();
        new AddFavoriteApi().addFavorite("1", String.valueOf(collected), "ZiXun", add);
        assertEquals("true", add.get().getResult());

        Reply<ZYRecommendation> hot = new Reply<>();
        new ConsultationRequest().getRecommendation(ZYApplicationLike.getInstance(), "7", hot);
        assertEquals(collected, hot.get().getData().get(0).getRelationId());
        Reply<ZYConsultation> mine = new Reply<>();
        new ConsultationCollectionRequest().getConsultationCollection(mine);
        assertEquals(1, mine.get().getData().size());
        assertEquals(collected, mine.get().getData().get(0).getRelationId());
    }

    @Test
    public void subjectColumns() {
        Reply<ZYCollection> columns = new Reply<>();
        new CategoryRequest().getCategories("2", columns);
        List<Integer> lanMu = new ArrayList<>();
        for (ZYCollection.DataBean column : columns.get().getData()) {
            lanMu.add(column.getLanMuId());
        }
        // List equality also checks order, so directory 2 must list exactly these four columns in
        // this sequence.
        assertEquals(java.util.Arrays.asList(2155, 2156, 2157, 2158), lanMu);
    }
}
