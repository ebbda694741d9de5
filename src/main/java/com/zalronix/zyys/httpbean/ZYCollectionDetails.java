/*
 * Adds a list of papers, each a string id and a name. Entries are Serializable so one can be put
 * in an extra. paperId is a string here, while PaperBean's is an int.
 */
package com.zalronix.zyys.httpbean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of PaperShouCang: data lists the papers holding collected questions.
 */
public class ZYCollectionDetails extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String paperId;
        private String paperName;

        public String getPaperId() {
            return paperId;
        }

        public String getPaperName() {
            return paperName;
        }
    }
}
