/*
 * Lists the subjects of an exam directory as name and int subjectID pairs. Unlike most entries
 * these have setters, so an entry can also be built or changed locally, not only read from the
 * reply.
 */
package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of TiKu.GetLieBiao: data lists the subjects (columns) of an exam directory.
 */
public class ZYSubjectLanMuBean extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private int subjectID;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSubjectID() {
            return subjectID;
        }

        public void setSubjectID(int subjectID) {
            this.subjectID = subjectID;
        }
    }
}
