/*
 * Wraps the mock-exam list; each entry adds nothing to PaperBean, so it carries exactly the fields
 * PaperBean defines.
 */
package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of GetMoKaoDaSaiExamList: data lists the mock-exam papers.
 */
public class ZYDryCompeBeanExanListBean extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends PaperBean {
    }
}
