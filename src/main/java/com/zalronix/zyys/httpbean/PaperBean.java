/*
 * Serializable, so a whole paper can go into an Intent or Bundle extra. Every field except paperId
 * stays the string sent, so counts and scores need parsing before arithmetic.
 */
package com.zalronix.zyys.httpbean;

import java.io.Serializable;

/**
 * One paper of a paper list (past papers, mock contests), handed to the paper detail as key_paperbean.
 */
public class PaperBean implements Serializable {

    /**
     * paperId is 0 when the reply omits it.
     */
    private int paperId;
    private String paperName;
    private String paperDec;
    private String allCount;
    private String manFen;
    private String time;
    private String hegeFen;

    public int getPaperId() {
        return paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public String getPaperDec() {
        return paperDec;
    }

    public String getAllCount() {
        return allCount;
    }

    public String getManFen() {
        return manFen;
    }

    public String getTime() {
        return time;
    }

    public String getHegeFen() {
        return hegeFen;
    }
}
