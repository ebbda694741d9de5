/*
 * Two-level list: each subject carries its class types in myKeChengList1, so choosing a class
 * takes a subject id and a class type id together. Both ids are ints, so a missing key reads as 0.
 * A missing myKeChengList1 returns null, not an empty list.
 */
package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of MyKeChengLuBo / MyKeChengZhiBoHuiFang: data lists subjects, each with its class types.
 */
public class ZYRecordingBean extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int subjectID;
        private String subjectName;
        private List<MyKeChengList1Bean> myKeChengList1;

        public int getSubjectID() {
            return subjectID;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public List<MyKeChengList1Bean> getMyKeChengList1() {
            return myKeChengList1;
        }

        public static class MyKeChengList1Bean {

            private int classTypeId;
            private String classTypeName;

            public int getClassTypeId() {
                return classTypeId;
            }

            public String getClassTypeName() {
                return classTypeName;
            }
        }
    }
}
