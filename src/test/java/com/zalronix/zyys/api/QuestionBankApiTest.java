package com.zalronix.zyys.api;

import static org.junit.Assert.assertEquals;

import com.zalronix.zyys.httpbean.ZYErrorSubject;
import com.zalronix.zyys.httpbean.ZYHistoricalTest;
import com.zalronix.zyys.httpbean.ZYUploadExamAnswersBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

public class QuestionBankApiTest extends BackendTestBase {

    /** Past paper 3001 (药事管理与法规) holds questions 215501-215506; 215506 is a case. */
    private static final int PAPER = 3001;

    @Before
    public void signInDemo() {
        signIn(DEMO_MOBILE, DEMO_PASSWORD);
    }

    private static JSONObject answer(int sbjId, int sbjType, String answer) throws JSONException {
        return new JSONObject().put("SbjId", String.valueOf(sbjId)).put("SbjType", sbjType)
                .put("UserScore", 0).put("Answer", answer).put("YongShiTime", 5);
    }

    private int upload(JSONArray sheet, int unfinished, int done, int mode) {
        Reply<ZYUploadExamAnswersBean> reply = new Reply<>();
        long now = System.currentTimeMillis();
        new UploadAnswersApi().uploadExamAnswers(PAPER, now - 60_000, now, sheet, 60, unfinished, done, mode, reply);
        assertEquals(reply.get().getErrMsg(), "true", reply.get().getResult());
        return reply.get().getData().getRId();
    }

    @Test
    public void anUploadedSheetShowsAsAnExamRecordWithItsErrors() throws JSONException {
        JSONArray sheet = new JSONArray()
                .put(answer(215501, 1, "A"))
                .put(answer(215502, 2, "A"))
                .put(answer(215504, 4, "5"))
                .put(answer(215506, 16, "21550601:1:B;21550602:1:C"));
        int rId = upload(sheet, 0, 4, 1);

        Reply<ZYHistoricalTest> records = new Reply<>();
        new PaperCollectionRequest().getExamRecordList(2, 2155, 3, records);
        ZYHistoricalTest.DataBean record = records.get().getData().get(0);
        assertEquals(rId, record.getRId());
        assertEquals(String.valueOf(PAPER), record.getPaperId());
        assertEquals(2.0, Double.parseDouble(record.getUserScore()), 0.0);

        Reply<ZYErrorSubject> errors = new Reply<>();
        new ErrorSubjectRequest().getErrorSubjects(2, 2155, 3, errors);
        ZYErrorSubject.DataBean paper = errors.get().getData().get(0);
        assertEquals(String.valueOf(PAPER), paper.getPaperId());
        assertEquals(rId, paper.getRId());
        assertEquals(2, paper.getSbjList().size());
    }
}
