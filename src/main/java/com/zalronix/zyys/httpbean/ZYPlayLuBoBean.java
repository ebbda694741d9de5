package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of LuBo/ZhiBoKeChengXiangQin: data lists the lessons of one subject and class type.
 */
public class ZYPlayLuBoBean extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int lessonId;
        private String lessonName;
        private String videoUrl;

        public int getLessonId() {
            return lessonId;
        }

        public String getLessonName() {
            return lessonName;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
