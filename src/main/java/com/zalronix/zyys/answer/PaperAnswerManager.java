/*
 * Keeps one exam paper in a lazily created, process-wide instance and derives every view and
 * statistic from it: an answer card grouped by type name, flat question lists, a JSON array for
 * upload, scores, and several counts. All methods read the single paperQuestionList field, so
 * setPaperQuestionList must run before any of them returns real data, and clear returns them to
 * their empty results. Types 16 and 17 carry a sub-content list and are either expanded into one
 * entry per sub-question or judged as a whole. Types below 5 are judged by comparing lastAnswer
 * with answer, and type 5 only by whether lastAnswer is filled. The non-wrong modes of
 * buildAnswerCard, getFlatQuestions and getWrongQuestions write numbering onto the stored beans
 * themselves, so their results depend on call order.
 */
package com.zalronix.zyys.answer;

import android.text.TextUtils;

import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.httpbean.DatikaBean;
import com.zalronix.zyys.httpbean.QuestionsBean;
import com.zalronix.zyys.httpbean.ZYPaperQuestionListBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PaperAnswerManager {


    /**
     * The one shared instance, created on the first getInstance call and never replaced after
     * that.
     */
    private static PaperAnswerManager instance;

    /**
     * Private so that getInstance is the only way to obtain the manager.
     */
    private PaperAnswerManager() {
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops a thread
     * that waited on the lock from building a second instance after another thread already built
     * one.
     */
    public static PaperAnswerManager getInstance() {
        if (instance == null) {
            synchronized (PaperAnswerManager.class) {
                if (instance == null) {
                    instance = new PaperAnswerManager();
                }
            }
        }
        return instance;
    }

    /**
     * The paper every query reads. It is null until setPaperQuestionList is called and again after
     * clear. With it null, methods return null, an empty array or zero, depending on the method.
     */
    private ZYPaperQuestionListBean paperQuestionList;

    /**
     * Stores the reference as given, without copying. Later calls that renumber questions change
     * the caller's QuestionsBean objects too.
     */
    public void setPaperQuestionList(ZYPaperQuestionListBean paperQuestionList) {
        this.paperQuestionList = paperQuestionList;
    }

    public ZYPaperQuestionListBean getPaperQuestionList() {
        return paperQuestionList;
    }

    /**
     * 构建答题卡
     *
     * @return
     */
    public List<DatikaBean> buildAnswerCard(boolean isWrong) {
        // Stays null when there is no paper or the question list is null or empty, so callers get
        // null in those cases, not an empty list.
        List<DatikaBean> datikaBeans = null;
        List<QuestionsBean> questionList;
        if (paperQuestionList == null) {
            return datikaBeans;
        } else {
            questionList = paperQuestionList.getQuestions();
        }
        // count numbers every emitted entry, including each case sub-question, while bigIndex
        // numbers whole questions. An objective question followed by a case question with three
        // subs gives counts 0, 1, 2, 3 and bigIndex 0, 1, 1, 1.
        int count = 0; //题号
        int bigIndex = 0; //大题号
        // The initial 1 is overwritten by the parse of each bean's type before any use.
        int sbjType = 1; //初始题型
        String sbjTypeName;
        if (questionList != null && questionList.size() > 0) {
            datikaBeans = new ArrayList<>();
            // Wrong mode works in two passes. The first pass builds wrongBeanList from copies of
            // wrong items, and the second groups that list by type name.
            if (isWrong) {
                List<QuestionsBean> wrongBeanList = new ArrayList<>();
                for (int d = 0; d < questionList.size(); d++) {
                    QuestionsBean bean = questionList.get(d);
                    // A type string that is not a plain integer makes Integer.parseInt throw
                    // NumberFormatException, which aborts the whole card.
                    sbjType = Integer.parseInt(bean.getSbjType());
                    if (sbjType < 5) {
                        //单选,多选,判断,填空
                        //先判断是否答题,错误
                        String answer = bean.getAnswer();
                        String lastAnswer = bean.getLastAnswer();
                        // Counts as wrong only when an answer was given and it differs from the
                        // key. With answer "C", lastAnswer "B" is included, while an empty or null
                        // lastAnswer is treated as not attempted and skipped.
                        if (!TextUtils.isEmpty(lastAnswer) && !lastAnswer.equals(answer)) {
                            // The wrong entry is a fresh bean, so the index and bigIndex set here
                            // never touch the stored question. anliIndex is 0 because the entry is
                            // not a sub-question.
                            QuestionsBean wrongQuestion = new QuestionsBean();
                            wrongQuestion.setAnswer(bean.getAnswer());
                            wrongQuestion.setLastAnswer(bean.getLastAnswer());
                            wrongQuestion.setSbjId(bean.getSbjId());
                            wrongQuestion.setSbjType(bean.getSbjType());
                            wrongQuestion.setAnliIndex(0);
                            wrongQuestion.setSbjTypeName(bean.getSbjTypeName());
                            wrongQuestion.setQuanZhanZuoDa(bean.getQuanZhanZuoDa());
                            wrongQuestion.setSbjChoice(bean.getSbjChoice());
                            wrongQuestion.setExplainList(bean.getExplainList());
                            wrongQuestion.setIndex(count);
                            wrongQuestion.setBigIndex(bigIndex);
                            wrongBeanList.add(wrongQuestion);
                            count++;
                            bigIndex++;
                        }
                    } else if (sbjType == 16 || sbjType == 17) {
                        //案例
                        List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = bean.getSbjSubContentList();
                        if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                            // subCount counts sub-questions that are either unanswered or answered
                            // correctly.
                            int subCount = 0;
                            if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                                for (int a = 0; a < sbjSubContentList.size(); a++) {
                                    QuestionsBean.SbjSubContentListBean subBean = sbjSubContentList.get(a);
                                    String answer = subBean.getAnswer();
                                    String lastAnswer = subBean.getLastAnswer();
                                    if (TextUtils.isEmpty(lastAnswer) || lastAnswer.equals(answer)) {
                                        subCount++;
                                    }
                                }
                                //不是全对，不是完全没做
                                if (subCount != sbjSubContentList.size()) {
                                    // Every sub-question is emitted once the case qualifies,
                                    // including the correct ones. Each gets its own count and they
                                    // all share one bigIndex.
                                    for (int b = 0; b < sbjSubContentList.size(); b++) {
                                        QuestionsBean wrongQuestion = new QuestionsBean();
                                        QuestionsBean.SbjSubContentListBean subBean = sbjSubContentList.get(b);
                                        wrongQuestion.setIndex(count);
                                        wrongQuestion.setBigIndex(bigIndex);
                                        wrongQuestion.setAnswer(subBean.getAnswer());
                                        wrongQuestion.setLastAnswer(subBean.getLastAnswer());
                                        wrongQuestion.setSbjId(subBean.getSbjId());
                                        // The parsed int is turned back into a string so that the
                                        // grouping pass can parse it again.
                                        wrongQuestion.setSbjType(sbjType + "");
                                        wrongQuestion.setAnliIndex(b);
                                        wrongQuestion.setSbjTypeName(bean.getSbjTypeName());
                                        wrongQuestion.setQuanZhanZuoDa(subBean.getQuanZhanZuoDa());
                                        wrongQuestion.setSbjChoice(bean.getSbjChoice());
                                        wrongQuestion.setExplainList(bean.getExplainList());
                                        // Both flags come from the same isHasViewAnswer value of
                                        // the sub-question.
                                        wrongQuestion.setIsTrueAnswer(subBean.isHasViewAnswer());//错误试题是否看答案
                                        wrongQuestion.setHasViewAnswer(subBean.isHasViewAnswer());
                                        wrongBeanList.add(wrongQuestion);
                                        count++;
                                    }
                                    // bigIndex advances once per case question taken, after all
                                    // its subs are numbered.
                                    bigIndex++;
                                }
                            }
                        }
                    } else if (sbjType == 5) {
                        // Type 5 is taken only when left blank. The stored bean itself is added,
                        // not a copy, and it gets no new index, so count and bigIndex do not move.
                        if (TextUtils.isEmpty(bean.getLastAnswer())) {
                            //简答
                            wrongBeanList.add(bean);
                        }
                    }
                }
                int index = 0;
                // Groups in order of first appearance. A type name not seen yet creates a
                // DatikaBean around a new list, and later beans with the same name are appended to
                // that list. The group's type code is taken from the first bean of that name.
                for (int s = 0; s < wrongBeanList.size(); s++) {
                    QuestionsBean bean = wrongBeanList.get(s);
                    sbjType = Integer.parseInt(bean.getSbjType());
                    sbjTypeName = bean.getSbjTypeName();
                    index = findTypeIndex(datikaBeans, sbjTypeName);
                    if (index < 0) {
                        List<QuestionsBean> oneTypequestions = new ArrayList<>();
                        String typeName = bean.getSbjTypeName();
                        // An empty type name is shown on the card as the fixed placeholder text.
                        typeName = TextUtils.isEmpty(typeName) ? "未知题型" : typeName;
                        DatikaBean dbean = new DatikaBean(typeName, sbjType, oneTypequestions);
                        datikaBeans.add(dbean);
                        oneTypequestions.add(bean);
                    } else {
                        datikaBeans.get(index).getQuestionList().add(bean);
                    }
                }
            } else {
                // Normal mode writes index and bigIndex straight onto the stored beans and puts
                // those same objects into the card.
                List<QuestionsBean> oneTypequestions;
                for (int i = 0; i < questionList.size(); i++) {
                    QuestionsBean bean = questionList.get(i);
                    List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = bean.getSbjSubContentList();
                    sbjType = Integer.parseInt(bean.getSbjType());
                    sbjTypeName = bean.getSbjTypeName();
                    // The group is looked up once before branching. The case branch looks it up
                    // again for each sub-question, because its first sub may have just created the
                    // group.
                    int index = findTypeIndex(datikaBeans, sbjTypeName);
                    // An objective type is placed only when it has no sub-content list. A type
                    // below 5 that carries one matches none of the branches, so it is left off the
                    // card and uses no number.
                    if (sbjType < 5 && sbjSubContentList == null) {
                        //单选,多选,判断,填空
                        bean.setIndex(count);
                        bean.setBigIndex(bigIndex);
                        if (index < 0) {
                            oneTypequestions = new ArrayList<>();//创建每一题型试题列表
                            sbjTypeName = bean.getSbjTypeName();//获取该题型名称
                            sbjTypeName = TextUtils.isEmpty(sbjTypeName) ? "未知题型" : sbjTypeName;
                            DatikaBean datikaBean = new DatikaBean(sbjTypeName, sbjType, oneTypequestions);
                            datikaBeans.add(datikaBean);
                            oneTypequestions.add(bean);
                        } else {
                            datikaBeans.get(index).getQuestionList().add(bean);
                        }
                        count++;
                        bigIndex++;
                    } else if (sbjType == 16 || sbjType == 17) {
                        //案例
                        if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                            for (int j = 0; j < sbjSubContentList.size(); j++) {
                                // Each sub-question becomes a new bean. Its answers, id and viewed
                                // flag come from the sub-question, while the type name, choices
                                // and explanations come from the parent.
                                QuestionsBean subQuestion = new QuestionsBean();
                                index = findTypeIndex(datikaBeans, sbjTypeName);
                                QuestionsBean.SbjSubContentListBean subBean = sbjSubContentList.get(j);
                                subQuestion.setAnswer(subBean.getAnswer());
                                subQuestion.setLastAnswer(subBean.getLastAnswer());
                                subQuestion.setSbjId(subBean.getSbjId());
                                subQuestion.setSbjType(sbjType + "");
                                subQuestion.setAnliIndex(j);
                                subQuestion.setSbjTypeName(bean.getSbjTypeName());
                                subQuestion.setSbjChoice(bean.getSbjChoice());
                                subQuestion.setExplainList(bean.getExplainList());
                                subQuestion.setIsTrueAnswer(subBean.isHasViewAnswer());
                                subQuestion.setHasViewAnswer(subBean.isHasViewAnswer());
                                subQuestion.setQuanZhanZuoDa(subBean.getQuanZhanZuoDa());
                                subQuestion.setIndex(count);
                                subQuestion.setBigIndex(bigIndex);
                                if (index < 0) {
                                    oneTypequestions = new ArrayList<>();//创建每一题型试题列表
                                    String typeName = subQuestion.getSbjTypeName();//获取该题型名称
                                    typeName = TextUtils.isEmpty(typeName) ? "未知题型" : typeName;
                                    DatikaBean datikaBean = new DatikaBean(typeName, sbjType, oneTypequestions);
                                    datikaBeans.add(datikaBean);
                                    oneTypequestions.add(subQuestion);
                                } else {
                                    datikaBeans.get(index).getQuestionList().add(subQuestion);
                                }
                                count++;
                            }
                            // Advances only after all subs of this case question have been
                            // numbered, so they share one bigIndex.
                            bigIndex++;
                        }
                    } else if (sbjType == 5) {
                        //简答
                        bean.setIndex(count);
                        bean.setBigIndex(bigIndex);
                        if (index < 0) {
                            oneTypequestions = new ArrayList<>();//创建每一题型试题列表
                            sbjTypeName = bean.getSbjTypeName();//获取该题型名称
                            sbjTypeName = TextUtils.isEmpty(sbjTypeName) ? "未知题型" : sbjTypeName;
                            DatikaBean datikaBean = new DatikaBean(sbjTypeName, sbjType, oneTypequestions);
                            datikaBeans.add(datikaBean);
                            oneTypequestions.add(bean);
                        } else {
                            datikaBeans.get(index).getQuestionList().add(bean);
                        }
                        count++;
                        bigIndex++;
                    }
                }
            }
        }
        return datikaBeans;
    }

    /**
     * 获取题目 打开题目列表
     *
     * @param isWrong true为错题解析模式
     * @return
     */
    public List<QuestionsBean> getFlatQuestions(boolean isWrong) {
        // Returns null when there is no paper or the question list is null or empty. Otherwise it
        // returns a list, which may be empty.
        if (paperQuestionList == null) {
            return null;
        }
        List<QuestionsBean> questions = new ArrayList<>();
        List<QuestionsBean> questionList = paperQuestionList.getQuestions();
        int count = 0;
        int bigIndex = 0;
        int sbjType;
        if (questionList == null || questionList.size() <= 0) {
            return null;
        }
        // Wrong mode uses the same selection and numbering as the first pass of buildAnswerCard
        // and returns the list ungrouped.
        if (isWrong) {
            List<QuestionsBean> wrongQuestions = new ArrayList<>();
            for (int d = 0; d < questionList.size(); d++) {
                QuestionsBean bean = questionList.get(d);
                sbjType = Integer.parseInt(bean.getSbjType());
                // Same rule as on the card: answered and different from the key, with a blank
                // answer skipped.
                if (sbjType < 5) {
                    //单选,多选,判断,填空
                    //先判断是否答题,错误
                    String answer = bean.getAnswer();
                    String lastAnswer = bean.getLastAnswer();
                    if (!TextUtils.isEmpty(lastAnswer) && !lastAnswer.equals(answer)) {
                        QuestionsBean wrongQuestion = new QuestionsBean();
                        wrongQuestion.setAnswer(bean.getAnswer());
                        wrongQuestion.setLastAnswer(bean.getLastAnswer());
                        wrongQuestion.setSbjId(bean.getSbjId());
                        wrongQuestion.setSbjType(bean.getSbjType());
                        wrongQuestion.setAnliIndex(0);
                        wrongQuestion.setSbjTypeName(bean.getSbjTypeName());
                        wrongQuestion.setQuanZhanZuoDa(bean.getQuanZhanZuoDa());
                        wrongQuestion.setSbjChoice(bean.getSbjChoice());
                        wrongQuestion.setExplainList(bean.getExplainList());
                        wrongQuestion.setIndex(count);
                        wrongQuestion.setBigIndex(bigIndex);
                        wrongQuestions.add(wrongQuestion);
                        count++;
                        bigIndex++;
                    }
                } else if (sbjType == 16 || sbjType == 17) {
                    //案例
                    List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = bean.getSbjSubContentList();
                    if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                        int subCount = 0;
                        if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                            for (int a = 0; a < sbjSubContentList.size(); a++) {
                                QuestionsBean.SbjSubContentListBean subBean = sbjSubContentList.get(a);
                                String answer = subBean.getAnswer();
                                String lastAnswer = subBean.getLastAnswer();
                                if (TextUtils.isEmpty(lastAnswer) || lastAnswer.equals(answer)) {
                                    subCount++;
                                }
                            }
                            //不是全对，不是完全没做
                            if (subCount != sbjSubContentList.size()) {
                                for (int b = 0; b < sbjSubContentList.size(); b++) {
                                    QuestionsBean wrongQuestion = new QuestionsBean();
                                    QuestionsBean.SbjSubContentListBean subBean = sbjSubContentList.get(b);
                                    wrongQuestion.setIndex(count);
                                    wrongQuestion.setBigIndex(bigIndex);
                                    wrongQuestion.setAnswer(subBean.getAnswer());
                                    wrongQuestion.setLastAnswer(subBean.getLastAnswer());
                                    wrongQuestion.setSbjId(subBean.getSbjId());
                                    wrongQuestion.setSbjType(sbjType + "");
                                    wrongQuestion.setAnliIndex(b);
                                    wrongQuestion.setSbjTypeName(bean.getSbjTypeName());
                                    wrongQuestion.setQuanZhanZuoDa(subBean.getQuanZhanZuoDa());
                                    wrongQuestion.setSbjChoice(bean.getSbjChoice());
                                    wrongQuestion.setExplainList(bean.getExplainList());
                                    // Only isTrueAnswer is set here, so hasViewAnswer keeps the
                                    // new bean's default, unlike the card's copy.
                                    wrongQuestion.setIsTrueAnswer(subBean.isHasViewAnswer());//错误试题是否看答案
                                    wrongQuestions.add(wrongQuestion);
                                    count++;
                                }
                                bigIndex++;
                            }
                        }
                    }
                } else if (sbjType == 5) {
                    // Blank type 5 questions are added as the stored beans, with no new index.
                    if (TextUtils.isEmpty(bean.getLastAnswer())) {
                        //简答
                        wrongQuestions.add(bean);
                    }
                }
            }
            return wrongQuestions;
        }
        // Normal mode numbers with exactly the rules of buildAnswerCard(false). Calling both
        // writes the same index and bigIndex values onto the stored beans, and the flat order
        // matches the order of entries on the card.
        for (int i = 0; i < questionList.size(); i++) {
            QuestionsBean bean = questionList.get(i);
            sbjType = Integer.parseInt(bean.getSbjType());
            List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = bean.getSbjSubContentList();
            // As on the card, an objective type with a non-null sub list is left out and uses no
            // number.
            if (sbjType < 5 && sbjSubContentList == null) {
                //单选,多选,判断,填空
                bean.setIndex(count);
                bean.setBigIndex(bigIndex);
                questions.add(bean);
                count++;
                bigIndex++;
            } else if (sbjType == 16 || sbjType == 17) {
                //案例
                if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                    // One new bean per sub-question. anliIndex keeps the position of each sub
                    // within its parent, for example 0, 1, 2 for three subs.
                    for (int j = 0; j < sbjSubContentList.size(); j++) {
                        QuestionsBean subQuestion = new QuestionsBean();
                        QuestionsBean.SbjSubContentListBean subBean = sbjSubContentList.get(j);
                        subQuestion.setIndex(count);
                        subQuestion.setBigIndex(bigIndex);
                        subQuestion.setAnswer(subBean.getAnswer());
                        subQuestion.setLastAnswer(subBean.getLastAnswer());
                        subQuestion.setSbjId(subBean.getSbjId());
                        subQuestion.setSbjType(sbjType + "");
                        subQuestion.setAnliIndex(j);
                        subQuestion.setSbjTypeName(bean.getSbjTypeName());
                        subQuestion.setQuanZhanZuoDa(subBean.getQuanZhanZuoDa());
                        subQuestion.setSbjChoice(bean.getSbjChoice());
                        subQuestion.setExplainList(bean.getExplainList());
                        subQuestion.setHasViewAnswer(subBean.isHasViewAnswer());
                        subQuestion.setIsTrueAnswer(subBean.isHasViewAnswer());
                        questions.add(subQuestion);
                        count++;
                    }
                    // Only case questions that actually expanded advance bigIndex.
                    bigIndex++;
                }
            } else if (sbjType == 5) {
                //简答
                bean.setIndex(count);
                bean.setBigIndex(bigIndex);
                questions.add(bean);
                count++;
                bigIndex++;
            }
        }
        return questions;
    }

    //寻找题型index
    private int findTypeIndex(List<DatikaBean> datikaBeans, String name) {
        // Returns -1 when the list is null or empty, or when no group name equals name exactly.
        if (datikaBeans == null) {
            return -1;
        }
        int size = datikaBeans.size();
        if (size == 0) {
            return -1;
        }
        int result = -1;
        // Linear scan that stops at the first match, so if two groups ever had the same name only
        // the earlier one is found.
        for (int i = 0; i < size; i++) {
            if (datikaBeans.get(i).getName().equals(name)) {
                result = i;
                break;
            }
        }
        return result;
    }


    /**
     * 组装 上传的 json数据
     * "json": { "SbjId": 2540,   题ID
     * "SbjType": 1,            题型
     * "Answer": "C",            用户选择的答案
     * "UserScore": 0,           用户得分
     * "YongShiTime": 7          用时
     * <p>
     * }
     *
     * @return
     */
    public JSONArray toAnswerJson() {
        // Never returns null. With no paper or no questions the array is simply empty.
        JSONArray jsonArray = new JSONArray();
        if (paperQuestionList == null) {
            return jsonArray;
        }
        List<QuestionsBean> questionList = paperQuestionList.getQuestions();
        if (questionList == null || questionList.size() <= 0) {
            return jsonArray;
        }
        int questionCount = questionList.size();

        // One object per top-level question in list order. Case questions are not expanded here
        // but packed into a single Answer string.
        for (int i = 0; i < questionCount; i++) {
            QuestionsBean question = questionList.get(i);
            int sbjType = Integer.parseInt(question.getSbjType());
            String lastAnswer = question.getLastAnswer();
            RequestParams requestParams = new RequestParams();
            requestParams.put("SbjId", question.getSbjId());
            requestParams.put("SbjType", sbjType);
            // The score is always sent as 0.
            requestParams.put("UserScore", 0);
            // A case answer joins each sub as id:type:lastAnswer, separated by semicolons. Subs
            // (11, 1, "A") and (12, 1, "B") give "11:1:A;12:1:B". A null lastAnswer is written as
            // the text null by string concatenation.
            if (sbjType == 16 || sbjType == 17) {
                //案例
                List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = question.getSbjSubContentList();
                // With a null or empty sub list, no Answer key is put for that question.
                if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    for (int j = 0; j < sbjSubContentList.size(); j++) {
                        sb.append(sbjSubContentList.get(j).getSbjId() + ":" + sbjSubContentList.get(j).getSbjType() + ":" + sbjSubContentList.get(j).getLastAnswer()+";");
                    }
                    // Drops the trailing semicolon added after the last sub.
                    String answer = sb.substring(0, sb.length() - 1);
                    answer = TextUtils.isEmpty(answer) ? "" : answer;
                    requestParams.put("Answer", answer);
                }
            } else {
                // A null or empty answer is sent as an empty string.
                lastAnswer = TextUtils.isEmpty(lastAnswer) ? "" : lastAnswer;
                requestParams.put("Answer", lastAnswer);
            }
            // Time is read for the same position i in the stored list.
            requestParams.put("YongShiTime", getUseTime(i));
            // Each RequestParams is turned into JSON by its own toJson and appended in question
            // order.
            jsonArray.put(requestParams.toJson());
        }
        return jsonArray;
    }

    //获取该题 用时时间
    private int getUseTime(int i) {
        // Parses the i-th question's time string. A null or non-numeric value throws
        // NumberFormatException, which aborts toAnswerJson.
        return Integer.parseInt(paperQuestionList.getQuestions().get(i).getYongShiTime());
    }

    /**
     * 求 用户成绩
     *
     * @return
     */
    public float getUserScore() {
        // Adds the score of correct objective questions and of case questions with every sub
        // correct. Type 5 and all other types add nothing.
        float userScore = 0;
        if (paperQuestionList == null) {
            return userScore;
        }
        List<QuestionsBean> questionList = paperQuestionList.getQuestions();
        if (questionList == null || questionList.size() <= 0) {
            return userScore;
        }
        int questionCount = questionList.size();
        for (int i = 0; i < questionCount; i++) {
            QuestionsBean question = questionList.get(i);
            int sbjType = Integer.parseInt(question.getSbjType());
            if (sbjType < 5) {
                //单选,多选,判断,填空
                String answer = question.getAnswer();
                String lastAnswer = question.getLastAnswer();
                if (!TextUtils.isEmpty(lastAnswer)) {
                    // Exact string comparison, so a multi-choice answer must match the key
                    // character for character.
                    if (answer.equals(lastAnswer)) {
                        // The score string is parsed with Float.valueOf, so "2.5" adds 2.5.
                        userScore += Float.valueOf(question.getScore());
                    }
                }
            } else if (sbjType == 16 || sbjType == 17) {
                //案例
                List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = question.getSbjSubContentList();
                if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                    int aliSize = sbjSubContentList.size();
                    int scoreCount = 0;
                    // scoreCount only reaches aliSize when every sub was answered and matches.
                    // Three subs judged correct, correct, blank give 2, and nothing is added.
                    for (int a = 0; a < aliSize; a++) {
                        QuestionsBean.SbjSubContentListBean subBean = sbjSubContentList.get(a);
                        String answer = subBean.getAnswer();
                        String lastAnswer = subBean.getLastAnswer();
                        if (!TextUtils.isEmpty(lastAnswer)) {
                            if (answer.equals(lastAnswer)) {
                                scoreCount++;
                                // The whole question's score is added once, at the moment the last
                                // correct sub is counted. No partial credit is given for case
                                // questions.
                                if (scoreCount == aliSize) {
                                    //全部答对
                                    userScore += Float.valueOf(question.getScore());
                                }
                            }
                        }
                    }
                }
            }
        }
        return userScore;
    }


    /**
     * 求 总成绩
     *
     * @return
     */
    public float getTotalScore() {
        // The sum covers every question whose type string is not exactly "5", including types that
        // getUserScore never credits.
        float userScore = 0;
        if (paperQuestionList == null) {
            return userScore;
        }
        List<QuestionsBean> questionList = paperQuestionList.getQuestions();
        if (questionList == null || questionList.size() <= 0) {
            return userScore;
        }
        int questionCount = questionList.size();
        for (int i = 0; i < questionCount; i++) {
            QuestionsBean question = questionList.get(i);
            String type = question.getSbjType();
            if (!type.equals("5")) {
                // Case questions count their full score once, matching how getUserScore awards it.
                userScore += Float.valueOf(question.getScore());
            }
        }
        return userScore;
    }

    /**
     * 求 试题总数
     *
     * @return
     */
    public int getQuestionCount() {
        int count = 0;
        if (paperQuestionList != null) {
            // Counts top-level questions only, so a case question counts once however many subs it
            // has.
            count = paperQuestionList.getQuestions().size();
        }
        return count;
    }

    /**
     * 求 正确道数
     *
     * @return
     */
    public int getCorrectCount() {
        // Uses the same correctness rules as getUserScore, but counts questions instead of summing
        // scores. It also counts any type 5 question that has an answer.
        int count = 0;
        if (paperQuestionList == null) {
            return count;
        }
        List<QuestionsBean> questionList = paperQuestionList.getQuestions();
        if (questionList == null || questionList.size() <= 0) {
            return count;
        }
        int questionCount = questionList.size();
        for (int i = 0; i < questionCount; i++) {
            QuestionsBean question = questionList.get(i);
            int sbjType = Integer.parseInt(question.getSbjType());
            if (sbjType < 5) {
                //单选,多选,判断,填空
                String answer = question.getAnswer();
                String lastAnswer = question.getLastAnswer();
                if (!TextUtils.isEmpty(lastAnswer)) {
                    if (lastAnswer.equals(answer)) {
                        count++;
                    }
                }
            } else if (sbjType == 16 || sbjType == 17) {
                List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = question.getSbjSubContentList();
                if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                    int aliSize = sbjSubContentList.size();
                    int scoreCount = 0;
                    for (int a = 0; a < aliSize; a++) {
                        String answer = sbjSubContentList.get(a).getAnswer();
                        String lastAnswer = sbjSubContentList.get(a).getLastAnswer();
                        if (!TextUtils.isEmpty(lastAnswer)) {
                            // A case question counts once, and only when all its subs are answered
                            // and correct.
                            if (answer.equals(lastAnswer)) {
                                scoreCount++;
                                if (scoreCount == aliSize) {
                                    //全部答对
                                    count++;
                                }
                            }
                        }
                    }
                }
            } else if (sbjType == 5) {
                //简答
                String lastAnswer = question.getLastAnswer();
                // Type 5 counts as correct whenever anything was entered, since it is never
                // compared with a key.
                if (!TextUtils.isEmpty(lastAnswer)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 求 正确率
     *
     * @return
     */
    public float getCorrectRate() {
        // Returns a fraction from 0 to 1, not a percentage. It stays 0 with no paper, no questions
        // or nothing counted.
        float correctRate = 0;
        if (paperQuestionList == null) {
            return correctRate;
        }
        List<QuestionsBean> questionList = paperQuestionList.getQuestions();
        if (questionList == null || questionList.size() <= 0) {
            return correctRate;
        }
        int size = questionList.size();
        float sum = 0;
        float trueSum = 0;
        // Only types below 5 and types 16 and 17 enter the denominator. Four objective questions
        // and one case question, with three objectives right and the case fully right, give 4 / 5
        // = 0.8.
        for (int i = 0; i < size; i++) {
            QuestionsBean question = questionList.get(i);
            int sbjType = Integer.parseInt(question.getSbjType());
            if (sbjType < 5) {
                //单选,多选,判断,填空
                String answer = question.getAnswer();
                String lastAnswer = question.getLastAnswer();
                if (!TextUtils.isEmpty(lastAnswer)) {
                    if (lastAnswer.equals(answer)) {
                        trueSum++;
                    }
                }
            } else if (sbjType == 16 || sbjType == 17) {
                // A case question with no subs still adds to sum, because it is not in the skipped
                // branch, but it can never add to trueSum.
                List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = question.getSbjSubContentList();
                if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                    int aliSize = sbjSubContentList.size();
                    int scoreCount = 0;
                    for (int a = 0; a < aliSize; a++) {
                        String answer = sbjSubContentList.get(a).getAnswer();
                        String lastAnswer = sbjSubContentList.get(a).getLastAnswer();
                        if (!TextUtils.isEmpty(lastAnswer)) {
                            if (answer.equals(lastAnswer)) {
                                scoreCount++;
                                if (scoreCount == aliSize) {
                                    //全部答对
                                    trueSum++;
                                }
                            }
                        }
                    }
                }
            } else {
                //简答等其他题型不计入
                continue;
            }
            sum++;
        }
        if (sum != 0) {
            // Float division, so 3 of 4 yields 0.75 rather than 0.
            correctRate = trueSum / sum;
        }
        return correctRate;
    }

    /**
     * 获取 错题 列表 或 获取全部试题列表 展开列表
     *
     * @param isJiexi
     * @return
     */
    public List<QuestionsBean> getWrongQuestions(boolean isJiexi) {
        // isJiexi true returns new beans, one per wrong question and not expanded. false returns
        // the stored list itself, renumbered in place.
        List<QuestionsBean> questionList;
        if (paperQuestionList == null) {
            return null;
        } else {
            if (isJiexi) {//isJiexi ==true 错误试题解析
                questionList = paperQuestionList.getQuestions();
                if (questionList == null) {
                    return null;
                } else {
                    List<QuestionsBean> errorList = new ArrayList<>();
                    int count = 0;
                    for (int i = 0; i < questionList.size(); i++) {
                        QuestionsBean questionsBean = questionList.get(i);
                        // A fresh bean is made for every question but only filled and added when
                        // the question qualifies as wrong.
                        QuestionsBean error = new QuestionsBean();
                        int sbjType = Integer.parseInt(questionsBean.getSbjType());
                        String answer = questionsBean.getAnswer();
                        String lastAnswer = questionsBean.getLastAnswer();
                        if (sbjType < 5) {
                            // Wrong objective questions are copied with most of their fields.
                            // index runs from 0 over the errors only, and bigIndex is not set.
                            if (!TextUtils.isEmpty(lastAnswer) && !lastAnswer.equals(answer)) {
                                //单选,多选,填空,判断
                                error.setIndex(count);
                                error.setSbjSubContentList(questionsBean.getSbjSubContentList());
                                error.setAnswer(questionsBean.getAnswer());
                                error.setLastAnswer(questionsBean.getLastAnswer());
                                error.setExplainList(questionsBean.getExplainList());
                                error.setFenXiangLianJie(questionsBean.getFenXiangLianJie());
                                error.setDoCount(questionsBean.getDoCount());
                                error.setIsLastError(questionsBean.getIsLastError());
                                error.setQuanZhanRightRate(questionsBean.getQuanZhanRightRate());
                                error.setRightCount(questionsBean.getRightCount());
                                error.setSbjChoice(questionsBean.getSbjChoice());
                                error.setSbjContentList(questionsBean.getSbjContentList());
                                error.setSbjId(questionsBean.getSbjId());
                                error.setSbjNanDu(questionsBean.getSbjNanDu());
                                error.setSbjType(questionsBean.getSbjType());
                                error.setSbjTypeName(questionsBean.getSbjTypeName());
                                error.setScore(questionsBean.getScore());
                                error.setYiCuoXiang(questionsBean.getYiCuoXiang());
                                error.setUserAllCount(questionsBean.getUserAllCount());
                                error.setShouCangId(questionsBean.getShouCangId());
                                error.setYongShiTime(questionsBean.getYongShiTime());
                                error.setTiHao(questionsBean.getTiHao());
                                error.setQuanZhanZuoDa(questionsBean.getQuanZhanZuoDa());
                                error.setShiPinList(questionsBean.getShiPinList());
                                errorList.add(error);
                                count++;
                            }

                        } else if (sbjType == 16 || sbjType == 17) {
                            //案例
                            List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = questionsBean.getSbjSubContentList();
                            // The same test as on the card: included when at least one
                            // sub-question was answered wrongly.
                            if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                                int sum = 0;
                                if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                                    for (int a = 0; a < sbjSubContentList.size(); a++) {
                                        QuestionsBean.SbjSubContentListBean subBean = sbjSubContentList.get(a);
                                        String subAnswer = subBean.getAnswer();
                                        String subLastAnswer = subBean.getLastAnswer();
                                        if (TextUtils.isEmpty(subLastAnswer) || subLastAnswer.equals(subAnswer)) {
                                            sum++;
                                        }
                                    }
                                    //不是全对，不是完全没做
                                    if (sum != sbjSubContentList.size()) {
                                        // The copy shares the stored sub-content list object, so
                                        // later edits to sub-questions show in both.
                                        error.setSbjSubContentList(sbjSubContentList);
                                        error.setIndex(count);
                                        error.setAnswer(questionsBean.getAnswer());
                                        error.setLastAnswer(questionsBean.getLastAnswer());
                                        error.setExplainList(questionsBean.getExplainList());
                                        error.setFenXiangLianJie(questionsBean.getFenXiangLianJie());
                                        error.setDoCount(questionsBean.getDoCount());
                                        error.setIsLastError(questionsBean.getIsLastError());
                                        error.setQuanZhanRightRate(questionsBean.getQuanZhanRightRate());
                                        error.setRightCount(questionsBean.getRightCount());
                                        error.setSbjChoice(questionsBean.getSbjChoice());
                                        error.setSbjContentList(questionsBean.getSbjContentList());
                                        error.setSbjId(questionsBean.getSbjId());
                                        error.setSbjNanDu(questionsBean.getSbjNanDu());
                                        error.setSbjType(questionsBean.getSbjType());
                                        error.setSbjTypeName(questionsBean.getSbjTypeName());
                                        error.setScore(questionsBean.getScore());
                                        error.setYiCuoXiang(questionsBean.getYiCuoXiang());
                                        error.setUserAllCount(questionsBean.getUserAllCount());
                                        error.setShouCangId(questionsBean.getShouCangId());
                                        error.setYongShiTime(questionsBean.getYongShiTime());
                                        error.setTiHao(questionsBean.getTiHao());
                                        error.setShiPinList(questionsBean.getShiPinList());
                                        errorList.add(error);
                                        count++;
                                    }
                                }
                            }
                        }
                    }
                    // Type 5 and types other than below 5 or 16/17 never appear in this error
                    // list.
                    return errorList;
                }
            } else {
                questionList = paperQuestionList.getQuestions();
                if (questionList == null) {
                    return null;
                } else {
                    int count = 0;
                    for (int i = 0; i < questionList.size(); i++) {
                        QuestionsBean bean = questionList.get(i);
                        int sbjType = Integer.parseInt(bean.getSbjType());
                        // Resets the sub-question position of every bean to 0 before numbering.
                        bean.setSbjSubContentPostion(0);
                        if (sbjType < 5) {
                            bean.setIndex(count);
                            count++;
                        } else if (sbjType == 16 || sbjType == 17) {
                            List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = bean.getSbjSubContentList();
                            if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                                // A case question with n subs takes n numbers. Its index is
                                // overwritten each time, so it ends holding its last sub's number.
                                // After an objective question at 0, a three-sub case ends at 3 and
                                // the next question gets 4.
                                for (int a = 0; a < sbjSubContentList.size(); a++) {
                                    bean.setIndex(count);
                                    count++;
                                }
                            } else {
                                bean.setIndex(count);
                                count++;
                            }
                        } else {
                            // Type 5 and any other type take one number each.
                            bean.setIndex(count);
                            count++;
                        }
                    }
                    // The stored list itself is returned, not a copy, so changes by the caller
                    // affect every later query.
                    return questionList;
                }
            }
        }
    }

    /**
     * 展开列表数量
     *
     * @return
     */
    public int getExpandedCount() {
        // Counts rows as if every case question were expanded: n for a case with n subs, 1 for a
        // case with none, and 1 for every other question. It equals the final count reached by
        // getWrongQuestions(false).
        int count = 0;
        if (paperQuestionList == null) {
            return count;
        }
        List<QuestionsBean> questionList = paperQuestionList.getQuestions();
        if (questionList == null) {
            return count;
        }
        for (int i = 0; i < questionList.size(); i++) {
            QuestionsBean bean = questionList.get(i);
            int sbjType = Integer.parseInt(bean.getSbjType());
            // Types 16 and 17 already exceed 5, so only the equality checks decide this branch.
            if (sbjType > 5 && (sbjType == 16 || sbjType == 17)) {
                List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = bean.getSbjSubContentList();
                if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                    for (int a = 0; a < sbjSubContentList.size(); a++) {
                        count++;
                    }
                } else {
                    count++;
                }
            } else {
                count++;
            }
        }
        return count;
    }

    public int getWrongCount() {
        if (paperQuestionList == null) {
            return 0;
        }
        List<QuestionsBean> questionList = paperQuestionList.getQuestions();
        int count = 0;
        if (questionList == null) {
            return count;
        }
        for (int i = 0; i < questionList.size(); i++) {
            // An objective question counts 1 when answered wrongly. A case question with any
            // wrongly answered sub counts all its subs. Type 5 never counts.
            QuestionsBean bean = questionList.get(i);
            int sbjType = Integer.parseInt(bean.getSbjType());
            String answer = bean.getAnswer();
            String lastAnswer = bean.getLastAnswer();
            if (sbjType < 5) {
                // 单选、多选、判断
                if (!TextUtils.isEmpty(lastAnswer)) {
                    if (!lastAnswer.equals(answer)) {
                        count++;
                    }
                }
            } else if (sbjType == 16 || sbjType == 17) {
                // 案例
                List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = bean.getSbjSubContentList();
                // wrongList only signals that a wrong sub was found. It is filled with every sub
                // on the first wrong one and the scan stops.
                List<QuestionsBean.SbjSubContentListBean> wrongList = new ArrayList<>();
                if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                    for (int a = 0; a < sbjSubContentList.size(); a++) {
                        QuestionsBean.SbjSubContentListBean subBean = sbjSubContentList.get(a);
                        String subAnswer = subBean.getAnswer();
                        String subLastAnswer = subBean.getLastAnswer();
                        if (!TextUtils.isEmpty(subLastAnswer)) {
                            if (!subLastAnswer.equals(subAnswer)) {
                                wrongList.addAll(sbjSubContentList);
                                break;
                            }
                        }
                    }
                }
                if (wrongList.size() > 0) {
                    // Adds the full number of subs, so four subs with one wrong count 4, the same
                    // as the entries getFlatQuestions(true) expands for that question.
                    for (int a = 0; a < sbjSubContentList.size(); a++) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    public void setSpendTime(int value) {
        if (paperQuestionList != null) {
            // Stored as a decimal string. Without a paper the value is silently dropped.
            paperQuestionList.setSpendTime(value + "");
        }
    }

    //计算 未做试题数目
    public int getUnansweredCount() {
        // Objective and type 5 questions count once when blank. A case question counts once if any
        // sub is blank. Types above 5 other than 16 and 17 are never counted.
        int count = 0;
        if (paperQuestionList == null) {
            return count;
        }
        List<QuestionsBean> questionList = paperQuestionList.getQuestions();
        int sbjType = 0;
        for (int i = 0; i < questionList.size(); i++) {
            QuestionsBean bean = questionList.get(i);
            sbjType = Integer.parseInt(bean.getSbjType());
            if (sbjType > 5) {
                if (sbjType == 16 || sbjType == 17) {
                    //案例
                    List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = bean.getSbjSubContentList();
                    boolean isNoAnswer = false;
                    // A case question with a null or empty sub list is not counted as unanswered.
                    if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                        for (int a = 0; a < sbjSubContentList.size(); a++) {
                            String lastAnswer = sbjSubContentList.get(a).getLastAnswer();
                            if (TextUtils.isEmpty(lastAnswer)) {
                                //有一个未做 就算未做
                                isNoAnswer = true;
                                break;
                            }
                        }
                    }
                    if (isNoAnswer) {
                        count++;
                    }
                }
            } else {
                //单选，多选，判断，填空，简答
                String lastAnswer = bean.getLastAnswer();
                if (TextUtils.isEmpty(lastAnswer)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Sets the favorite id on every top-level question whose numeric id equals sbjId, not only the
     * first one. Sub-questions are not searched. A non-numeric id string throws
     * NumberFormatException.
     */
    public void setFavoriteId(int sbjId, int shouCangId) {
        if (paperQuestionList != null) {
            List<QuestionsBean> questions = paperQuestionList.getQuestions();
            if (questions != null && questions.size() > 0) {
                int count = questions.size();
                for (int i = 0; i < count; i++) {
                    QuestionsBean bean = questions.get(i);
                    if (sbjId == Integer.parseInt(bean.getSbjId())) {
                        // Stored as a decimal string, so 42 becomes "42".
                        bean.setShouCangId(Integer.toString(shouCangId));
                    }
                }
            }
        }
    }

    /**
     * Drops the paper but keeps the shared instance. Afterwards every query returns its empty
     * result until a new paper is set.
     */
    public void clear() {
        paperQuestionList = null;
    }
}
