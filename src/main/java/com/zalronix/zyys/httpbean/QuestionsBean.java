/*
 * Holds one question as loaded, plus answer state written back on the device through its setters.
 * The setters store what they are given, so every holder of the same object sees the change. Text
 * content, choices and explanations share the AnswerList shape. Nested questions sit in
 * SbjSubContentListBean entries with their own answer and position fields.
 */
package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * One question of a paper (in ZYPaperQuestionListBean.questions); cases (16/17) carry sub-questions.
 */
public class QuestionsBean {

    /**
     * Ids and the type are strings as sent, so compare them with equals. A numeric type check
     * needs parsing first.
     */
    private String sbjId;
    private String sbjType;
    private String sbjTypeName;
    /**
     * answer and lastAnswer are separate fields; setting one never changes the other.
     */
    private String answer;
    private String lastAnswer;
    private String score;
    private String yongShiTime;
    private String shouCangId;
    /**
     * Position ints default to 0 when absent, which cannot be told apart from a real first
     * position.
     */
    private int index;
    private int bigIndex;
    private int anliIndex;
    private int shouCangBigIndex;
    private int sbjSubContentPostion;
    /**
     * Both flags are false when the reply leaves them out.
     */
    private boolean hasViewAnswer;
    private boolean isTrueAnswer;
    /**
     * Lists are null when the reply omits them, so check before iterating. setSbjContentList and
     * its siblings keep the list passed in, not a copy.
     */
    private List<AnswerList> sbjContentList;
    private List<AnswerList> sbjChoice;
    private List<AnswerList> explainList;
    private List<String> shiPinList;
    private List<SbjSubContentListBean> sbjSubContentList;
    /**
     * Counts, rates and the remaining fields below stay the strings sent and may be null or empty.
     * Parse them before doing arithmetic.
     */
    private String fenXiangLianJie;
    private String doCount;
    private String isLastError;
    private String quanZhanRightRate;
    private String rightCount;
    private String sbjNanDu;
    private String yiCuoXiang;
    private String userAllCount;
    private String tiHao;
    private String quanZhanZuoDa;

    /**
     * String getters return null for any field the reply left out.
     */
    public String getSbjId() {
        return sbjId;
    }

    public void setSbjId(String sbjId) {
        this.sbjId = sbjId;
    }

    public String getSbjType() {
        return sbjType;
    }

    public void setSbjType(String sbjType) {
        this.sbjType = sbjType;
    }

    public String getSbjTypeName() {
        return sbjTypeName;
    }

    public void setSbjTypeName(String sbjTypeName) {
        this.sbjTypeName = sbjTypeName;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getLastAnswer() {
        return lastAnswer;
    }

    public void setLastAnswer(String lastAnswer) {
        this.lastAnswer = lastAnswer;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getYongShiTime() {
        return yongShiTime;
    }

    public void setYongShiTime(String yongShiTime) {
        this.yongShiTime = yongShiTime;
    }

    public String getShouCangId() {
        return shouCangId;
    }

    public void setShouCangId(String shouCangId) {
        this.shouCangId = shouCangId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getBigIndex() {
        return bigIndex;
    }

    public void setBigIndex(int bigIndex) {
        this.bigIndex = bigIndex;
    }

    public int getAnliIndex() {
        return anliIndex;
    }

    public void setAnliIndex(int anliIndex) {
        this.anliIndex = anliIndex;
    }

    public int getShouCangBigIndex() {
        return shouCangBigIndex;
    }

    public void setSbjSubContentPostion(int sbjSubContentPostion) {
        this.sbjSubContentPostion = sbjSubContentPostion;
    }

    public boolean isHasViewAnswer() {
        return hasViewAnswer;
    }

    public void setHasViewAnswer(boolean hasViewAnswer) {
        this.hasViewAnswer = hasViewAnswer;
    }

    public void setIsTrueAnswer(boolean isTrueAnswer) {
        this.isTrueAnswer = isTrueAnswer;
    }

    public List<AnswerList> getSbjContentList() {
        return sbjContentList;
    }

    public void setSbjContentList(List<AnswerList> sbjContentList) {
        this.sbjContentList = sbjContentList;
    }

    public List<AnswerList> getSbjChoice() {
        return sbjChoice;
    }

    public void setSbjChoice(List<AnswerList> sbjChoice) {
        this.sbjChoice = sbjChoice;
    }

    public List<AnswerList> getExplainList() {
        return explainList;
    }

    public void setExplainList(List<AnswerList> explainList) {
        this.explainList = explainList;
    }

    public List<String> getShiPinList() {
        return shiPinList;
    }

    public void setShiPinList(List<String> shiPinList) {
        this.shiPinList = shiPinList;
    }

    /**
     * Returns the stored list itself, so edits made through it change this question.
     */
    public List<SbjSubContentListBean> getSbjSubContentList() {
        return sbjSubContentList;
    }

    public void setSbjSubContentList(List<SbjSubContentListBean> sbjSubContentList) {
        this.sbjSubContentList = sbjSubContentList;
    }

    public String getFenXiangLianJie() {
        return fenXiangLianJie;
    }

    public void setFenXiangLianJie(String fenXiangLianJie) {
        this.fenXiangLianJie = fenXiangLianJie;
    }

    public String getDoCount() {
        return doCount;
    }

    public void setDoCount(String doCount) {
        this.doCount = doCount;
    }

    public String getIsLastError() {
        return isLastError;
    }

    public void setIsLastError(String isLastError) {
        this.isLastError = isLastError;
    }

    public String getQuanZhanRightRate() {
        return quanZhanRightRate;
    }

    public void setQuanZhanRightRate(String quanZhanRightRate) {
        this.quanZhanRightRate = quanZhanRightRate;
    }

    public String getRightCount() {
        return rightCount;
    }

    public void setRightCount(String rightCount) {
        this.rightCount = rightCount;
    }

    public String getSbjNanDu() {
        return sbjNanDu;
    }

    public void setSbjNanDu(String sbjNanDu) {
        this.sbjNanDu = sbjNanDu;
    }

    public String getYiCuoXiang() {
        return yiCuoXiang;
    }

    public void setYiCuoXiang(String yiCuoXiang) {
        this.yiCuoXiang = yiCuoXiang;
    }

    public String getUserAllCount() {
        return userAllCount;
    }

    public void setUserAllCount(String userAllCount) {
        this.userAllCount = userAllCount;
    }

    public String getTiHao() {
        return tiHao;
    }

    public void setTiHao(String tiHao) {
        this.tiHao = tiHao;
    }

    public String getQuanZhanZuoDa() {
        return quanZhanZuoDa;
    }

    public void setQuanZhanZuoDa(String quanZhanZuoDa) {
        this.quanZhanZuoDa = quanZhanZuoDa;
    }

    /**
     * Nested entries carry their own answer, lastAnswer and position fields. Only lastAnswer,
     * index, bigIndex and anliIndex can be set; the rest stay as parsed.
     */
    public static class SbjSubContentListBean {

        private String sbjId;
        private String sbjType;
        private String answer;
        private String lastAnswer;
        private String quanZhanZuoDa;
        /**
         * hasViewAnswer and the ints default to false and 0 when the entry omits them.
         */
        private boolean hasViewAnswer;
        private int index;
        private int bigIndex;
        private int anliIndex;
        private int shouCangIndex;

        public String getSbjId() {
            return sbjId;
        }

        public String getSbjType() {
            return sbjType;
        }

        public String getAnswer() {
            return answer;
        }

        public String getLastAnswer() {
            return lastAnswer;
        }

        /**
         * Records an answer on this nested entry without touching the parent question's own
         * lastAnswer.
         */
        public void setLastAnswer(String lastAnswer) {
            this.lastAnswer = lastAnswer;
        }

        public String getQuanZhanZuoDa() {
            return quanZhanZuoDa;
        }

        public boolean isHasViewAnswer() {
            return hasViewAnswer;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setBigIndex(int bigIndex) {
            this.bigIndex = bigIndex;
        }

        public int getAnliIndex() {
            return anliIndex;
        }

        public void setAnliIndex(int anliIndex) {
            this.anliIndex = anliIndex;
        }

        public int getShouCangIndex() {
            return shouCangIndex;
        }
    }

    /**
     * A pair of strings, qType and qContent, read-only once parsed. The same shape serves the
     * content, choice and explanation lists alike.
     */
    public static class AnswerList {

        private String qType;
        private String qContent;

        public String getQType() {
            return qType;
        }

        public String getQContent() {
            return qContent;
        }
    }
}
