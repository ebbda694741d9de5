/*
 * Favourites one question of paper 2001 through ShiTiFavoriteApi, then checks that
 * ZYTestCollectionActivity lists that paper under the subject tabs. Tapping the paper must start
 * ZYDatiActivity with the paper, mode, column and collection extras. Switching the paper type to
 * past papers must empty the list.
 */
package com.zalronix.zyys.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYDatiActivity;
import com.zalronix.zyys.activity.ZYTestCollectionActivity;
import com.zalronix.zyys.api.Reply;
import com.zalronix.zyys.api.ShiTiFavoriteApi;
import com.zalronix.zyys.httpbean.ZYCollectionDetails;
import com.zalronix.zyys.httpbean.ZYShiTiShouCangBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class CollectionScreenTest extends RecordsTestBase {

    @Test
    public void showsThePapersOfTheCollectedQuestionsAndOpensThem() {
        Reply<ZYShiTiShouCangBean> collected = new Reply<>();
        // Question 215501 of paper 2001 under column 2155, the same ids the opened intent is
        // checked against below.
        new ShiTiFavoriteApi().addShiTiFavorite(1, 215501, 2001, 2155, collected);
        assertEquals("true", collected.get().getResult());
        ZYTestCollectionActivity screen = start(ZYTestCollectionActivity.class);
        waitUntil(() -> shown(screen).contains(CHAPTER_PAPER));
        assertTrue(shown(screen).containsAll(Arrays.asList("药事管理与法规", "药学专业知识(一)", "药学专业知识(二)", "药学综合知识与技能")));

        clickText(screen.getWindow().getDecorView(), CHAPTER_PAPER);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZYDatiActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2001, opened.getIntExtra("key_paper_id", 0));
        // Mode 3 is what the collection list passes; the paper id also travels inside the
        // serialized DataBean, as a string.
        assertEquals(3, opened.getIntExtra("key_mode", 0));
        assertEquals(2155, opened.getIntExtra("key_lanmuid", 0));
        assertEquals("2001", ((ZYCollectionDetails.DataBean) opened.getSerializableExtra("key_collection_subjects")).getPaperId());
        ZYDatiActivity collection = Robolectric.buildActivity(ZYDatiActivity.class, opened).setup().get();
        // Only one question was favourited, so the answering screen's counter reads 1/1.
        waitUntil(() -> shown(collection).contains("1/1"));

        click(screen, R.id.activity_collection_test_layout);
        choosePaperType("历年真题");
        // Only a chapter-practice paper was favourited, so the past-paper view has nothing to
        // show.
        waitUntil(() -> shown(screen).contains("暂无数据"));
        assertFalse(shown(screen).contains(CHAPTER_PAPER));
    }
}
