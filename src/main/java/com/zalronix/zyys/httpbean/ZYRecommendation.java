/*
 * Lists recommended items by their int relationId only; ZYConsultation reuses the shape, and a
 * missing id reads back as 0.
 */
package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of ReMenTuiJian: data lists the recommended consultation items.
 */
public class ZYRecommendation extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int relationId;

        public int getRelationId() {
            return relationId;
        }
    }
}
