// Backend replacement: stand-in for the app's servers (not the real service). Question bank: papers, answers, records.
package com.zalronix.zyys.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Remote methods of the question bank. The catalogue (directories, subjects, chapters, papers, questions) comes from
 * the seed; per user it keeps answer sheets (in progress; saved ones are the unfinished papers), finished exam
 * records, error records and question favourites. Paper types: 1 智能组卷, 2 章节练习, 3 历年真题, 4 模考大赛.
 * Catalogue lists need no session (the chapter, past-paper and mock screens open signed out).
 */
public final class QuestionBankHandlers {
    private QuestionBankHandlers() {
    }

    public static void install(BackendServer s) {
        s.register("YaoShiApi.TiKu.GetLieBiao", QuestionBankHandlers::subjectColumns);
        s.register("YaoShiApi.TiKu.ZhangJieLianXiListFast", QuestionBankHandlers::chapters);
        s.register("YaoShiApi.TiKu.GetLiNianZhenTIExamList", r -> paperList(r, r.intParam("SubjectID", 0), 3));
        s.register("YaoShiApi.TiKu.GetMoKaoDaSaiExamList", r -> paperList(r, 0, 4));
        s.register("YaoShiApi.TiKu.GetExamPaperQuestionList", QuestionBankHandlers::paperQuestions);
        s.register("YaoShiApi.TiKu.SbjTiJiaoAnswer", QuestionBankHandlers::submitOne);
        s.register("YaoShiApi.TiKu.UpLoadExamAnswer", QuestionBankHandlers::upload);
        s.register("YaoShiApi.TiKu.GetWeiWanCheng", QuestionBankHandlers::unfinished);
        s.register("YaoShiApi.TiKu.DeleteAppPaper", QuestionBankHandlers::dropUnfinished);
        s.register("YaoShiApi.TiKu.ShiTiShouCang", QuestionBankHandlers::addFavourite);
        s.register("YaoShiApi.TiKu.ShiTiShouCangDelete", QuestionBankHandlers::deleteFavourite);
        s.register("YaoShiApi.UserInfoApi.PaperShouCang", QuestionBankHandlers::favouritePapers);
        s.register("YaoShiApi.UserInfoApi.GetExamRecordList", QuestionBankHandlers::examRecords);
        s.register("YaoShiApi.UserInfoApi.ErrorSbj", QuestionBankHandlers::errorPapers);
        s.register("YaoShiApi.UserInfoApi.DeleteErrorRecord", QuestionBankHandlers::deleteRecords);
        s.register("YaoShiApi.UserInfoApi.SanJiLanMu", QuestionBankHandlers::columns);
    }

    // ---- catalogue (read once from the seed)

    static final class Question {
        String sbjId, sbjType, score, answer;
        JsonElement content;
        JsonArray choices, explain;
        List<Question> subs; // sub-questions of a case (types 16 and 17), else null

        boolean isCase() {
            return subs != null;
        }
    }

    static final class Paper {
        int paperId, subjectId, paperType, directoryId, time;
        String paperName, chapterId;
        List<Question> questions = new ArrayList<>();
    }

    static final class Catalogue {
        final Map<Integer, List<Integer>> dirSubjects = new LinkedHashMap<>();
        final Map<Integer, String> dirNames = new LinkedHashMap<>();
        final Map<Integer, String> subjectNames = new LinkedHashMap<>();
        final Map<String, String> typeNames = new HashMap<>();
        final Map<String, Question> questions = new LinkedHashMap<>();
        final Map<Integer, Paper> papers = new LinkedHashMap<>();

        Catalogue(BackendState st) {
            for (JsonElement e : st.seedArray("directories")) {
                JsonObject d = e.getAsJsonObject();
                List<Integer> subjects = new ArrayList<>();
                d.getAsJsonArray("subjects").forEach(x -> subjects.add(x.getAsInt()));
                dirSubjects.put(d.get("directoryId").getAsInt(), subjects);
                dirNames.put(d.get("directoryId").getAsInt(), str(d, "name"));
            }
            for (JsonElement e : st.seedArray("subjects")) {
                subjectNames.put(e.getAsJsonObject().get("subjectID").getAsInt(), str(e.getAsJsonObject(), "name"));
            }
            JsonElement names = st.seed.get("sbjTypeNames");
            if (names != null) {
                names.getAsJsonObject().entrySet().forEach(n -> typeNames.put(n.getKey(), n.getValue().getAsString()));
            }
            Map<Integer, Integer> times = new HashMap<>();
            for (JsonElement e : st.seedArray("paperTypes")) {
                times.put(e.getAsJsonObject().get("paperType").getAsInt(), e.getAsJsonObject().get("time").getAsInt());
            }
            for (JsonElement e : st.seedArray("questions")) {
                Question q = question(e.getAsJsonObject());
                questions.put(q.sbjId, q);
            }
            for (JsonElement e : st.seedArray("papers")) {
                JsonObject o = e.getAsJsonObject();
                Paper p = new Paper();
                p.paperId = o.get("paperId").getAsInt();
                p.paperName = str(o, "paperName");
                p.subjectId = o.get("subjectId").getAsInt();
                p.paperType = o.get("paperType").getAsInt();
                p.directoryId = o.has("directoryId") ? o.get("directoryId").getAsInt() : 0;
                p.chapterId = str(o, "chapterId");
                p.time = o.has("time") ? o.get("time").getAsInt() : times.getOrDefault(p.paperType, 60);
                for (JsonElement id : o.getAsJsonArray("questions")) {
                    Question q = questions.get(id.getAsString());
                    if (q == null) {
                        throw new IllegalStateException("seed: paper " + p.paperId + " names unknown question " + id);
                    }
                    p.questions.add(q);
                }
                papers.put(p.paperId, p);
            }
        }

        private static Question question(JsonObject o) {
            Question q = new Question();
            q.sbjId = str(o, "sbjId");
            q.sbjType = str(o, "sbjType");
            q.answer = str(o, "answer");
            q.score = o.has("score") ? str(o, "score") : "1";
            q.content = o.get("content");
            q.choices = o.has("choices") ? o.getAsJsonArray("choices") : new JsonArray();
            q.explain = new JsonArray();
            if (o.has("explain")) {
                q.explain.add(o.get("explain"));
            }
            if (o.has("subs")) {
                q.subs = new ArrayList<>();
                for (JsonElement e : o.getAsJsonArray("subs")) {
                    q.subs.add(question(e.getAsJsonObject()));
                }
            }
            return q;
        }

        /** dir <= 0 matches every paper; else the paper's subject must be in the directory (and its own directory, if set). */
        boolean inDirectory(Paper p, int dir) {
            return dir <= 0 || dirSubjects.getOrDefault(dir, List.of()).contains(p.subjectId)
                    && (p.directoryId == 0 || p.directoryId == dir);
        }

        boolean matches(Paper p, int dir, int subject, int type) {
            return inDirectory(p, dir) && (subject <= 0 || p.subjectId == subject) && (type <= 0 || p.paperType == type);
        }

        Paper paper(int paperId) {
            Paper p = papers.get(paperId);
            if (p == null) {
                throw new Refusal("试卷不存在");
            }
            return p;
        }

        /** The top-level question of sbjId (or of the case holding sub-question sbjId) within p, or null. */
        Question inPaper(Paper p, String sbjId) {
            for (Question q : p.questions) {
                if (q.sbjId.equals(sbjId) || q.isCase() && q.subs.stream().anyMatch(s -> s.sbjId.equals(sbjId))) {
                    return q;
                }
            }
            return null;
        }
    }

    static Catalogue catalogue(BackendState st) {
        return st.table("qb.catalogue", () -> new Catalogue(st));
    }

    // ---- per-user state

    /** One sitting of a paper: answers by question id (cases: by sub-question id). */
    static final class Sheet {
        int rId, paperId, kaoShiTime, zuoTiMoShi, yiZuoTiMuShu;
        String userId, startTime = "", stopTime = "", userScore = "0";
        boolean saved; // saved with IsBaoCun 1: an unfinished paper
        long updated;
        final Map<String, String> answers = new LinkedHashMap<>();
        final Map<String, Integer> times = new HashMap<>();
    }

    static final class ErrorRecord {
        String userId, sbjId;
        int rId, paperId;
    }

    static final class Favourite {
        int shouCangId, paperId, lanMuId;
        String userId, sbjId, fenLei;
    }

    /** In-progress sheets by "userId/paperId". */
    static Map<String, Sheet> sheets(BackendState st) {
        return st.table("qb.sheets", LinkedHashMap::new);
    }

    /** Finished exam records, oldest first. */
    static List<Sheet> records(BackendState st) {
        return st.table("qb.records", ArrayList::new);
    }

    static List<ErrorRecord> errors(BackendState st) {
        return st.table("qb.errors", ArrayList::new);
    }

    static List<Favourite> favourites(BackendState st) {
        return st.table("qb.favourites", ArrayList::new);
    }

    private static String key(Account a, int paperId) {
        return a.userId + "/" + paperId;
    }

    /** The user's sheet (saved or finished) with record id rId, or null. */
    private static Sheet sheetById(BackendState st, Account a, int rId) {
        for (Sheet s : sheets(st).values()) {
            if (s.userId.equals(a.userId) && s.rId == rId && rId > 0) {
                return s;
            }
        }
        return records(st).stream().filter(s -> s.userId.equals(a.userId) && s.rId == rId).findFirst().orElse(null);
    }

    // ---- catalogue lists

    /** {EDirectoryID, PaperType}: the directory's subjects that have papers of PaperType (all when PaperType <= 0). */
    static JsonObject subjectColumns(Request r) {
        Catalogue c = catalogue(r.state);
        int dir = r.intParam("EDirectoryID", 0);
        int type = r.intParam("PaperType", 0);
        JsonArray data = new JsonArray();
        for (int subject : c.dirSubjects.getOrDefault(dir, List.of())) {
            if (type <= 0 || c.papers.values().stream().anyMatch(p -> c.matches(p, dir, subject, type))) {
                JsonObject o = new JsonObject();
                o.addProperty("name", c.subjectNames.getOrDefault(subject, ""));
                o.addProperty("subjectID", subject);
                data.add(o);
            }
        }
        return Reply.ok(data);
    }

    /** {DirectoryId}: the directory's subjects as columns {lanMuId, lanMuName}. */
    static JsonObject columns(Request r) {
        Catalogue c = catalogue(r.state);
        JsonArray data = new JsonArray();
        for (int subject : c.dirSubjects.getOrDefault(r.intParam("DirectoryId", 0), List.of())) {
            JsonObject o = new JsonObject();
            o.addProperty("lanMuId", subject);
            o.addProperty("lanMuName", c.subjectNames.getOrDefault(subject, ""));
            data.add(o);
        }
        return Reply.ok(data);
    }

    /** {EDirID, SubjectID, PaperType ""}: the subject's chapters, when the subject is in the directory. */
    static JsonObject chapters(Request r) {
        Catalogue c = catalogue(r.state);
        int subject = r.intParam("SubjectID", 0);
        JsonArray data = new JsonArray();
        if (c.dirSubjects.getOrDefault(r.intParam("EDirID", 0), List.of()).contains(subject)) {
            for (JsonElement e : r.state.seedArray("chapters")) {
                JsonObject ch = e.getAsJsonObject();
                if (ch.get("subjectId").getAsInt() == subject) {
                    JsonObject o = new JsonObject();
                    o.addProperty("bigZhangJieId", str(ch, "bigZhangJieId"));
                    o.addProperty("bigZhangJieName", str(ch, "bigZhangJieName"));
                    data.add(o);
                }
            }
        }
        return Reply.ok(data);
    }

    /** {EDirID, [SubjectID], PaperType}: the papers of that directory, subject (0: all) and type (default fallback). */
    static JsonObject paperList(Request r, int subject, int defaultType) {
        Catalogue c = catalogue(r.state);
        int dir = r.intParam("EDirID", 0);
        int type = r.intParam("PaperType", defaultType);
        JsonArray data = new JsonArray();
        for (Paper p : c.papers.values()) {
            if (dir > 0 && c.matches(p, dir, subject, type <= 0 ? defaultType : type)) {
                float manFen = totalScore(p);
                JsonObject o = new JsonObject();
                o.addProperty("paperId", p.paperId);
                o.addProperty("paperName", p.paperName);
                o.addProperty("paperDec", "共" + p.questions.size() + "题，满分" + num(manFen) + "分<HH>考试时间" + p.time + "分钟");
                o.addProperty("allCount", String.valueOf(p.questions.size()));
                o.addProperty("manFen", num(manFen));
                o.addProperty("time", String.valueOf(p.time));
                o.addProperty("hegeFen", num(Math.round(manFen * 6) / 10f));
                data.add(o);
            }
        }
        return Reply.ok(data);
    }

    /** Sum of the scores of every question but short answers (as the app's total). */
    static float totalScore(Paper p) {
        float sum = 0;
        for (Question q : p.questions) {
            sum += "5".equals(q.sbjType) ? 0 : parse(q.score);
        }
        return sum;
    }

    // ---- questions of a paper

    /**
     * {session, PaperId, ZuoTiMoShi, IsReDo, [OnlyError], [Rid]}: the paper's questions (ZYPaperQuestionListBean).
     * lastAnswer: none when IsReDo is 1; else the answers of record Rid; else the user's sheet in progress; else the
     * user's latest finished record of the paper. OnlyError 1 keeps the questions with the user's error records
     * (of record Rid when given).
     */
    static JsonObject paperQuestions(Request r) {
        Account a = r.requireUser();
        BackendState st = r.state;
        Paper p = catalogue(st).paper(r.intParam("PaperId", 0));
        int rid = r.intParam("Rid", 0);
        Sheet source = null;
        if (rid > 0) {
            source = sheetById(st, a, rid);
            if (source == null || source.paperId != p.paperId) {
                throw new Refusal("做题记录不存在");
            }
        } else {
            source = sheets(st).get(key(a, p.paperId));
            if (source == null) {
                source = latestRecord(st, a, p.paperId);
            }
        }
        Map<String, String> answers = r.intParam("IsReDo", 0) == 1 || source == null ? Map.of() : source.answers;
        Set<String> wrong = null;
        if (r.intParam("OnlyError", 0) == 1) {
            wrong = new HashSet<>();
            for (ErrorRecord e : errors(st)) {
                if (e.userId.equals(a.userId) && e.paperId == p.paperId && (rid <= 0 || e.rId == rid)) {
                    wrong.add(e.sbjId);
                }
            }
        }
        Stats stats = new Stats(st, a, p);
        Map<String, Integer> favs = new HashMap<>();
        for (Favourite f : favourites(st)) {
            if (f.userId.equals(a.userId) && f.paperId == p.paperId) {
                favs.put(f.sbjId, f.shouCangId);
            }
        }
        JsonArray list = new JsonArray();
        int favIndex = 0;
        int favSubIndex = 0;
        for (int i = 0; i < p.questions.size(); i++) {
            Question q = p.questions.get(i);
            if (wrong != null && !wrong.contains(q.sbjId)) {
                continue;
            }
            Integer fav = favs.get(q.sbjId);
            JsonObject o = questionJson(catalogue(st), q, i + 1, answers, stats, fav, fav == null ? 0 : favIndex++);
            if (q.isCase()) {
                for (JsonElement sub : o.getAsJsonArray("sbjSubContentList")) {
                    sub.getAsJsonObject().addProperty("shouCangIndex", fav == null ? 0 : favSubIndex++);
                }
            } else if (fav != null) {
                favSubIndex++;
            }
            list.add(o);
        }
        JsonObject out = Reply.ok();
        out.add("questions", list);
        out.addProperty("timeLimit", p.time);
        out.addProperty("spendTime", String.valueOf(source == null || !source.saved ? 0 : source.kaoShiTime));
        return out;
    }

    private static JsonObject questionJson(Catalogue c, Question q, int tiHao, Map<String, String> answers, Stats stats,
            Integer shouCangId, int shouCangBigIndex) {
        JsonObject o = new JsonObject();
        o.addProperty("sbjId", q.sbjId);
        o.addProperty("sbjType", q.sbjType);
        o.addProperty("sbjTypeName", c.typeNames.getOrDefault(q.sbjType, ""));
        o.addProperty("answer", q.isCase() ? joinSubs(q, null) : q.answer);
        String last = q.isCase() ? joinSubs(q, answers) : answers.getOrDefault(q.sbjId, "");
        o.addProperty("lastAnswer", last);
        o.addProperty("score", q.score);
        o.addProperty("yongShiTime", String.valueOf(stats.time(q.sbjId)));
        o.addProperty("shouCangId", shouCangId == null ? "0" : String.valueOf(shouCangId));
        o.addProperty("index", 0);
        o.addProperty("bigIndex", 0);
        o.addProperty("anliIndex", 0);
        o.addProperty("shouCangBigIndex", shouCangBigIndex);
        o.addProperty("sbjSubContentPostion", 0);
        o.addProperty("hasViewAnswer", false);
        o.addProperty("isTrueAnswer", Boolean.TRUE.equals(judge(q, answers)));
        o.add("sbjContentList", rows(q.content));
        JsonArray choices = new JsonArray();
        q.choices.forEach(x -> choices.add(row(x.getAsString())));
        o.add("sbjChoice", choices);
        o.add("explainList", q.explain.size() > 0 ? rows(q.explain) : rows(new JsonPrimitive(
                "正确答案：" + (q.isCase() ? joinSubs(q, null) : q.answer))));
        o.add("shiPinList", new JsonArray());
        if (q.isCase()) {
            JsonArray subs = new JsonArray();
            for (int j = 0; j < q.subs.size(); j++) {
                Question s = q.subs.get(j);
                JsonObject so = new JsonObject();
                so.addProperty("sbjId", s.sbjId);
                so.addProperty("sbjType", s.sbjType);
                so.addProperty("answer", s.answer);
                so.addProperty("lastAnswer", answers.getOrDefault(s.sbjId, ""));
                so.addProperty("quanZhanZuoDa", String.valueOf(stats.count(s.sbjId)));
                so.addProperty("hasViewAnswer", false);
                so.addProperty("index", 0);
                so.addProperty("bigIndex", 0);
                so.addProperty("anliIndex", j);
                so.addProperty("shouCangIndex", 0);
                subs.add(so);
            }
            o.add("sbjSubContentList", subs);
        }
        o.addProperty("fenXiangLianJie", "");
        o.addProperty("doCount", String.valueOf(stats.userCount(q.sbjId)));
        o.addProperty("isLastError", stats.lastWrong(q.sbjId) ? "1" : "0");
        o.addProperty("quanZhanRightRate", stats.rightRate(q.sbjId));
        o.addProperty("rightCount", String.valueOf(stats.userRight(q.sbjId)));
        o.addProperty("sbjNanDu", stats.difficulty(q.sbjId));
        o.addProperty("yiCuoXiang", stats.commonWrong(q.sbjId));
        o.addProperty("userAllCount", String.valueOf(stats.users(q.sbjId)));
        o.addProperty("tiHao", String.valueOf(tiHao));
        o.addProperty("quanZhanZuoDa", String.valueOf(stats.count(q.sbjId)));
        return o;
    }

    /** The case's sub answers (keys, or the given answers) joined by ","; "" when none is answered. */
    private static String joinSubs(Question q, Map<String, String> answers) {
        List<String> parts = new ArrayList<>();
        boolean any = false;
        for (Question s : q.subs) {
            String v = answers == null ? s.answer : answers.getOrDefault(s.sbjId, "");
            any |= !v.isEmpty();
            parts.add(v);
        }
        return any ? String.join(",", parts) : "";
    }

    private static JsonArray rows(JsonElement content) {
        JsonArray out = new JsonArray();
        if (content != null && content.isJsonArray()) {
            content.getAsJsonArray().forEach(x -> out.add(row(x.getAsString())));
        } else if (content != null && !content.isJsonNull()) {
            out.add(row(content.getAsString()));
        }
        return out;
    }

    /** One AnswerList row: qType "1" is text (anything else is an image source). */
    private static JsonObject row(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("qType", "1");
        o.addProperty("qContent", text);
        return o;
    }

    /** TRUE right, FALSE wrong, null not judged (unanswered, short answer, case with no wrong answered part). */
    static Boolean judge(Question q, Map<String, String> answers) {
        if (q.isCase()) {
            boolean all = true;
            for (Question s : q.subs) {
                String v = answers.getOrDefault(s.sbjId, "");
                if (!v.isEmpty() && !v.equals(s.answer)) {
                    return Boolean.FALSE;
                }
                all &= v.equals(s.answer);
            }
            return all ? Boolean.TRUE : null;
        }
        String v = answers.getOrDefault(q.sbjId, "");
        return v.isEmpty() || "5".equals(q.sbjType) ? null : v.equals(q.answer);
    }

    /** Answer statistics over every finished record of the paper (all users, and the asking user). */
    private static final class Stats {
        final Map<String, Integer> count = new HashMap<>(), right = new HashMap<>(), userCount = new HashMap<>(),
                userRight = new HashMap<>(), time = new HashMap<>();
        final Map<String, Set<String>> users = new HashMap<>();
        final Map<String, Map<String, Integer>> wrongAnswers = new HashMap<>();
        final Map<String, Boolean> lastWrong = new HashMap<>();

        Stats(BackendState st, Account a, Paper p) {
            for (Sheet s : records(st)) {
                for (Question q : p.questions) {
                    List<Question> parts = new ArrayList<>(List.of(q));
                    if (q.isCase()) {
                        parts.addAll(q.subs);
                    }
                    for (Question x : parts) {
                        Boolean ok = judge(x, s.answers);
                        boolean answered = x == q && q.isCase() ? ok != null || !joinSubs(q, s.answers).isEmpty()
                                : !s.answers.getOrDefault(x.sbjId, "").isEmpty();
                        if (!answered) {
                            continue;
                        }
                        count.merge(x.sbjId, 1, Integer::sum);
                        right.merge(x.sbjId, Boolean.TRUE.equals(ok) ? 1 : 0, Integer::sum);
                        users.computeIfAbsent(x.sbjId, k -> new HashSet<>()).add(s.userId);
                        if (Boolean.FALSE.equals(ok) && !x.isCase()) {
                            wrongAnswers.computeIfAbsent(x.sbjId, k -> new HashMap<>())
                                    .merge(s.answers.get(x.sbjId), 1, Integer::sum);
                        }
                        if (s.userId.equals(a.userId)) {
                            userCount.merge(x.sbjId, 1, Integer::sum);
                            userRight.merge(x.sbjId, Boolean.TRUE.equals(ok) ? 1 : 0, Integer::sum);
                            lastWrong.put(x.sbjId, Boolean.FALSE.equals(ok));
                            if (s.times.containsKey(x.sbjId)) {
                                time.put(x.sbjId, s.times.get(x.sbjId));
                            }
                        }
                    }
                }
            }
        }

        int count(String id) {
            return count.getOrDefault(id, 0);
        }

        int userCount(String id) {
            return userCount.getOrDefault(id, 0);
        }

        int userRight(String id) {
            return userRight.getOrDefault(id, 0);
        }

        int users(String id) {
            return users.getOrDefault(id, Set.of()).size();
        }

        int time(String id) {
            return time.getOrDefault(id, 0);
        }

        boolean lastWrong(String id) {
            return lastWrong.getOrDefault(id, false);
        }

        String rightRate(String id) {
            return count(id) == 0 ? "0%" : Math.round(100f * right.getOrDefault(id, 0) / count(id)) + "%";
        }

        /** 1 (easy) .. 5 (hard) from the right rate; 3 with no answers yet. */
        String difficulty(String id) {
            return count(id) == 0 ? "3"
                    : String.valueOf(Math.max(1, Math.min(5, 5 - right.getOrDefault(id, 0) * 5 / count(id) + 1)));
        }

        String commonWrong(String id) {
            return wrongAnswers.getOrDefault(id, Map.of()).entrySet().stream()
                    .max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse("");
        }
    }

    private static Sheet latestRecord(BackendState st, Account a, int paperId) {
        List<Sheet> all = records(st);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).userId.equals(a.userId) && all.get(i).paperId == paperId) {
                return all.get(i);
            }
        }
        return null;
    }

    // ---- answering

    /**
     * {session, UserAnswer, SbjType, Rid, SbjId, smallSbjId}: stores one answer in the user's sheet in progress. The
     * paper is that of the user's record Rid, else paper Rid, else the first paper holding SbjId; a case question
     * takes the answer of its sub-question smallSbjId.
     */
    static JsonObject submitOne(Request r) {
        Account a = r.requireUser();
        Catalogue c = catalogue(r.state);
        String sbjId = r.param("SbjId");
        int rid = r.intParam("Rid", 0);
        Sheet rec = sheetById(r.state, a, rid);
        Paper p = rec != null ? c.papers.get(rec.paperId) : c.papers.get(rid);
        if (p == null || c.inPaper(p, sbjId) == null) {
            p = c.papers.values().stream().filter(x -> c.inPaper(x, sbjId) != null).findFirst()
                    .orElseThrow(() -> new Refusal("试题不存在"));
        }
        Question q = c.inPaper(p, sbjId);
        String small = r.param("smallSbjId");
        String target = q.sbjId;
        if (q.isCase()) {
            target = !q.sbjId.equals(sbjId) ? sbjId : small;
            String t = target;
            if (q.subs.stream().noneMatch(s -> s.sbjId.equals(t))) {
                throw new Refusal("小题不存在");
            }
        }
        Sheet s = sheets(r.state).computeIfAbsent(key(a, p.paperId), k -> new Sheet());
        if (s.userId == null) {
            s.userId = a.userId;
            s.paperId = p.paperId;
            s.startTime = now();
        }
        s.answers.put(target, r.param("UserAnswer"));
        s.updated = System.currentTimeMillis();
        return Reply.ok();
    }

    /**
     * Multipart req (query string) {session, PaperId, StartTime, StopTime, KaoShiTime, IsBaoCun, ZuoTiMoShi,
     * YiZuoTiMuShu, AnswerList [{SbjId, SbjType, UserScore, Answer, YongShiTime}]}; a case's Answer is
     * "subId:subType:answer;...". IsBaoCun 1 keeps the sheet as the user's unfinished paper; otherwise the sheet is
     * scored into a finished exam record, its wrong questions become error records and the unfinished paper goes.
     * data {rId}: the record id (an unfinished paper keeps its id when saved again and when finished).
     */
    static JsonObject upload(Request r) {
        Account a = r.requireUser();
        BackendState st = r.state;
        Catalogue c = catalogue(st);
        Paper p = c.paper(r.intParam("PaperId", 0));
        Sheet s = new Sheet();
        s.userId = a.userId;
        s.paperId = p.paperId;
        for (JsonElement e : r.arrayParam("AnswerList")) {
            JsonObject item = e.getAsJsonObject();
            String sbjId = str(item, "SbjId");
            Question q = c.inPaper(p, sbjId);
            if (q == null || !q.sbjId.equals(sbjId)) {
                throw new Refusal("试题不属于该试卷: " + sbjId);
            }
            String answer = str(item, "Answer");
            if (q.isCase()) {
                for (String part : answer.split(";")) {
                    String[] f = part.split(":", 3);
                    if (f.length == 3 && q.subs.stream().anyMatch(x -> x.sbjId.equals(f[0]))) {
                        s.answers.put(f[0], f[2]);
                    }
                }
            } else {
                s.answers.put(sbjId, answer);
            }
            s.times.put(sbjId, item.has("YongShiTime") ? (int) parse(str(item, "YongShiTime")) : 0);
        }
        s.startTime = r.has("StartTime") ? r.param("StartTime") : now();
        s.stopTime = r.has("StopTime") ? r.param("StopTime") : now();
        s.kaoShiTime = r.intParam("KaoShiTime", 0);
        s.zuoTiMoShi = r.intParam("ZuoTiMoShi", 0);
        s.yiZuoTiMuShu = r.intParam("YiZuoTiMuShu", 0);
        s.updated = System.currentTimeMillis();
        float score = 0;
        for (Question q : p.questions) {
            score += Boolean.TRUE.equals(judge(q, s.answers)) ? parse(q.score) : 0;
        }
        s.userScore = num(score);
        Sheet old = sheets(st).remove(key(a, p.paperId));
        s.rId = old != null && old.rId > 0 ? old.rId : st.nextId("qb.record", 1);
        if (r.intParam("IsBaoCun", 0) == 1) {
            s.saved = true;
            sheets(st).put(key(a, p.paperId), s);
        } else {
            records(st).add(s);
            for (Question q : p.questions) {
                if (Boolean.FALSE.equals(judge(q, s.answers))) {
                    ErrorRecord e = new ErrorRecord();
                    e.userId = a.userId;
                    e.sbjId = q.sbjId;
                    e.rId = s.rId;
                    e.paperId = p.paperId;
                    errors(st).add(e);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("rId", s.rId);
        return Reply.ok(data);
    }

    /** {session, EDirId, IsDengLu}: the user's unfinished papers in the directory, newest first; IsDengLu 0: none. */
    static JsonObject unfinished(Request r) {
        JsonArray data = new JsonArray();
        if (r.intParam("IsDengLu", 1) == 0) {
            return Reply.ok(data);
        }
        Account a = r.requireUser();
        Catalogue c = catalogue(r.state);
        int dir = r.intParam("EDirId", 0);
        List<Sheet> list = new ArrayList<>(sheets(r.state).values());
        list.sort((x, y) -> Long.compare(y.updated, x.updated));
        for (Sheet s : list) {
            Paper p = c.papers.get(s.paperId);
            if (s.saved && s.userId.equals(a.userId) && p != null && c.inDirectory(p, dir)) {
                JsonObject o = new JsonObject();
                o.addProperty("paperId", p.paperId);
                o.addProperty("examName", p.paperName);
                o.addProperty("tExamType", p.paperType);
                o.addProperty("zuoTiMoShi", s.zuoTiMoShi);
                o.addProperty("lanMuId", p.subjectId);
                o.addProperty("yiZuoTiMuShu", s.yiZuoTiMuShu);
                o.addProperty("shengYuShiJian", String.valueOf(s.kaoShiTime));
                o.addProperty("timeLimit", String.valueOf(p.time));
                data.add(o);
            }
        }
        return Reply.ok(data);
    }

    /** {session, PaperId}: drops the user's unfinished paper (sheet in progress) of PaperId. */
    static JsonObject dropUnfinished(Request r) {
        Account a = r.requireUser();
        Paper p = catalogue(r.state).paper(r.intParam("PaperId", 0));
        sheets(r.state).remove(key(a, p.paperId));
        return Reply.ok();
    }

    // ---- favourites

    /**
     * {session, FenLei, RelationId (question id), TableType, PaperId, LanMuId}: collects the question in paper PaperId
     * (else the first paper of subject LanMuId, else any paper holding it). Collecting again answers the same id.
     */
    static JsonObject addFavourite(Request r) {
        Account a = r.requireUser();
        Catalogue c = catalogue(r.state);
        String sbjId = r.param("RelationId");
        int lanMu = r.intParam("LanMuId", 0);
        Paper p = c.papers.get(r.intParam("PaperId", 0));
        if (p == null || c.inPaper(p, sbjId) == null) {
            p = c.papers.values().stream().filter(x -> c.inPaper(x, sbjId) != null)
                    .min((x, y) -> Boolean.compare(x.subjectId != lanMu, y.subjectId != lanMu))
                    .orElseThrow(() -> new Refusal("试题不存在"));
        }
        String top = c.inPaper(p, sbjId).sbjId;
        Favourite f = null;
        for (Favourite x : favourites(r.state)) {
            if (x.userId.equals(a.userId) && x.sbjId.equals(top) && x.paperId == p.paperId) {
                f = x;
            }
        }
        if (f == null) {
            f = new Favourite();
            f.shouCangId = r.state.nextId("qb.favourite", 1);
            f.userId = a.userId;
            f.sbjId = top;
            f.paperId = p.paperId;
            f.lanMuId = lanMu > 0 ? lanMu : p.subjectId;
            f.fenLei = r.param("FenLei");
            favourites(r.state).add(f);
        }
        JsonObject data = new JsonObject();
        data.addProperty("shouCangId", f.shouCangId);
        return Reply.ok(data);
    }

    /** {session, ShouCangId} */
    static JsonObject deleteFavourite(Request r) {
        Account a = r.requireUser();
        int id = r.intParam("ShouCangId", 0);
        if (!favourites(r.state).removeIf(f -> f.userId.equals(a.userId) && f.shouCangId == id)) {
            throw new Refusal("收藏不存在");
        }
        return Reply.ok();
    }

    /** {session, Directory, SubjectId, PaperType}: the papers holding the user's favourites, in collecting order. */
    static JsonObject favouritePapers(Request r) {
        Account a = r.requireUser();
        Catalogue c = catalogue(r.state);
        Set<Integer> ids = new LinkedHashSet<>();
        favourites(r.state).stream().filter(f -> f.userId.equals(a.userId)).forEach(f -> ids.add(f.paperId));
        JsonArray data = new JsonArray();
        for (int id : ids) {
            Paper p = c.papers.get(id);
            if (p != null && filter(r, c, p)) {
                data.add(paperRef(p));
            }
        }
        return Reply.ok(data);
    }

    private static boolean filter(Request r, Catalogue c, Paper p) {
        return c.matches(p, r.intParam("Directory", 0), r.intParam("SubjectId", 0), r.intParam("PaperType", 0));
    }

    private static JsonObject paperRef(Paper p) {
        JsonObject o = new JsonObject();
        o.addProperty("paperId", String.valueOf(p.paperId));
        o.addProperty("paperName", p.paperName);
        return o;
    }

    // ---- records and errors

    /** {session, Directory, SubjectId, PaperType}: the user's finished exam records, newest first. */
    static JsonObject examRecords(Request r) {
        Account a = r.requireUser();
        Catalogue c = catalogue(r.state);
        JsonArray data = new JsonArray();
        List<Sheet> all = records(r.state);
        for (int i = all.size() - 1; i >= 0; i--) {
            Sheet s = all.get(i);
            Paper p = c.papers.get(s.paperId);
            if (s.userId.equals(a.userId) && p != null && filter(r, c, p)) {
                JsonObject o = new JsonObject();
                o.addProperty("rId", s.rId);
                o.addProperty("paperId", String.valueOf(p.paperId));
                o.addProperty("paperName", p.paperName);
                o.addProperty("startTime", s.startTime);
                o.addProperty("userScore", s.userScore);
                data.add(o);
            }
        }
        return Reply.ok(data);
    }

    /**
     * {session, Directory, SubjectId, PaperType}: one entry per paper with error records of the user (latest first):
     * rId = the newest record with errors, sbjList = one {examRecordId} per error record.
     */
    static JsonObject errorPapers(Request r) {
        Account a = r.requireUser();
        Catalogue c = catalogue(r.state);
        Map<Integer, JsonObject> byPaper = new LinkedHashMap<>();
        List<ErrorRecord> all = errors(r.state);
        for (int i = all.size() - 1; i >= 0; i--) {
            ErrorRecord e = all.get(i);
            Paper p = c.papers.get(e.paperId);
            if (!e.userId.equals(a.userId) || p == null || !filter(r, c, p)) {
                continue;
            }
            JsonObject o = byPaper.computeIfAbsent(p.paperId, k -> {
                JsonObject n = paperRef(p);
                n.addProperty("select", false);
                n.addProperty("rId", e.rId);
                n.add("sbjList", new JsonArray());
                return n;
            });
            JsonObject item = new JsonObject();
            item.addProperty("examRecordId", String.valueOf(e.rId));
            o.getAsJsonArray("sbjList").add(item);
        }
        JsonArray data = new JsonArray();
        byPaper.values().forEach(data::add);
        return Reply.ok(data);
    }

    /**
     * {session, RId ("id,id,..."), TableName}: "ErrorSubjectRecords" drops the user's error records of those exam
     * records; "KaoShiRecords" drops the user's exam records of those ids; "XiaoXiRecords" hides those messages (by
     * relationId or title) for the user.
     */
    static JsonObject deleteRecords(Request r) {
        Account a = r.requireUser();
        Set<String> ids = new LinkedHashSet<>();
        Arrays.stream(r.param("RId").split(",")).map(String::trim).filter(x -> !x.isEmpty()).forEach(ids::add);
        if (ids.isEmpty()) {
            throw new Refusal("请选择要删除的记录");
        }
        switch (r.param("TableName")) {
            case "ErrorSubjectRecords":
                errors(r.state).removeIf(e -> e.userId.equals(a.userId) && ids.contains(String.valueOf(e.rId)));
                return Reply.ok();
            case "KaoShiRecords":
                records(r.state).removeIf(s -> s.userId.equals(a.userId) && ids.contains(String.valueOf(s.rId)));
                return Reply.ok();
            case "XiaoXiRecords":
                AccountDataHandlers.hideMessages(r.state, a, ids);
                return Reply.ok();
            case "ZiXunRecords":
                ProfileHandlers.hiddenNews(r.state, a).addAll(ids);
                return Reply.ok();
            default:
                throw new Refusal("未知的记录类型");
        }
    }

    // ---- helpers shared by the domains

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static float parse(String s) {
        try {
            return Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 6 -> "6", 3.5 -> "3.5" */
    static String num(float f) {
        return f == Math.rint(f) ? String.valueOf((long) f) : String.valueOf(f);
    }

    static String now() {
        return format(System.currentTimeMillis());
    }

    static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}
