// Backend replacement: stand-in for the app's servers (not the real service). Papers looked up by column or chapter.
package com.zalronix.zyys.backend;

import com.google.gson.JsonObject;

/**
 * The 智能组卷 paper of a column (subject): the catalogue's paper of type 1 in that subject; the knowledge-point paper
 * of a chapter: its 章节练习 paper (type 2).
 */
public final class PaperHandlers {
    private PaperHandlers() {
    }

    public static void install(BackendServer s) {
        s.register("YaoShiApi.TiKu.GetZhiNengZuJuan", PaperHandlers::intelligentPaper);
        s.register("YaoShiApi.TiKu.GetZhiShiDianPaper", PaperHandlers::knowledgePaper);
    }

    /** {session, UserId, LanMuId}: data {paperId, kaoShiTime, lanMuName, zongTiShu, manFen, heGeFen, paperDec}. */
    static JsonObject intelligentPaper(Request r) {
        Account a = r.requireUser();
        if (r.has("UserId") && !r.param("UserId").equals(a.userId)) {
            throw new Refusal("用户信息不符");
        }
        QuestionBankHandlers.Catalogue c = QuestionBankHandlers.catalogue(r.state);
        int lanMu = r.intParam("LanMuId", 0);
        for (QuestionBankHandlers.Paper p : c.papers.values()) {
            if (p.paperType == 1 && p.subjectId == lanMu) {
                return Reply.ok(describe(c, p));
            }
        }
        throw new Refusal("该栏目暂无智能组卷");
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
                return Reply.ok(describe(c, p));
            }
        }
        throw new Refusal("该章节暂无试题");
    }

    /** data {paperId, kaoShiTime, lanMuName, zongTiShu, manFen, heGeFen, paperDec} of the paper (ZYKaoDianPaperBean). */
    static JsonObject describe(QuestionBankHandlers.Catalogue c, QuestionBankHandlers.Paper p) {
        float manFen = QuestionBankHandlers.totalScore(p);
        JsonObject o = new JsonObject();
        o.addProperty("paperId", String.valueOf(p.paperId));
        o.addProperty("kaoShiTime", String.valueOf(p.time));
        o.addProperty("lanMuName", c.subjectNames.getOrDefault(p.subjectId, p.paperName));
        o.addProperty("zongTiShu", String.valueOf(p.questions.size()));
        o.addProperty("manFen", QuestionBankHandlers.num(manFen));
        o.addProperty("heGeFen", QuestionBankHandlers.num(Math.round(manFen * 6) / 10f));
        o.addProperty("paperDec", "共" + p.questions.size() + "题，满分" + QuestionBankHandlers.num(manFen)
                + "分<HH>考试时间" + p.time + "分钟");
        return o;
    }
}
