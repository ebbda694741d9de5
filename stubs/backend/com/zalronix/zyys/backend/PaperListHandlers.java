// Backend replacement: stand-in for the app's servers (not the real service). Knowledge-point (chapter) papers.
package com.zalronix.zyys.backend;

import static com.zalronix.zyys.backend.QuestionBankHandlers.num;
import static com.zalronix.zyys.backend.QuestionBankHandlers.totalScore;

import com.google.gson.JsonObject;

/**
 * The knowledge-point paper of a chapter: the 章节练习 paper (type 2) of the chapter in the catalogue.
 */
public final class PaperListHandlers {
    private PaperListHandlers() {
    }

    public static void install(BackendServer s) {
        s.register("YaoShiApi.TiKu.GetZhiShiDianPaper", PaperListHandlers::knowledgePaper);
    }

    /**
     * {session, EDirID, ParentId (subject), TypeId (chapter id), TableId}: data {paperId, kaoShiTime, lanMuName,
     * zongTiShu, manFen, heGeFen, paperDec} of the chapter's practice paper, when the subject is in the directory.
     */
    static JsonObject knowledgePaper(Request r) {
        r.requireUser();
        QuestionBankHandlers.Catalogue c = QuestionBankHandlers.catalogue(r.state);
        int dir = r.intParam("EDirID", 0);
        int subject = r.intParam("ParentId", 0);
        for (QuestionBankHandlers.Paper p : c.papers.values()) {
            if (dir > 0 && subject > 0 && c.matches(p, dir, subject, 2) && p.chapterId.equals(r.param("TypeId"))) {
                float manFen = totalScore(p);
                JsonObject data = new JsonObject();
                data.addProperty("paperId", String.valueOf(p.paperId));
                data.addProperty("kaoShiTime", String.valueOf(p.time));
                data.addProperty("lanMuName", c.subjectNames.getOrDefault(p.subjectId, ""));
                data.addProperty("zongTiShu", String.valueOf(p.questions.size()));
                data.addProperty("manFen", num(manFen));
                data.addProperty("heGeFen", num(Math.round(manFen * 6) / 10f));
                data.addProperty("paperDec", p.paperName);
                return Reply.ok(data);
            }
        }
        throw new Refusal("该章节暂无试题");
    }
}
