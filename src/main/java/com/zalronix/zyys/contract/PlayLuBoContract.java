/*
 * Two calls, getPlayLuBoDetail and getZhiBoDetail, take the same subject, class type and exam ids
 * and answer with ZYPlayLuBoBean, which PlayView shows as lessons.
 */
package com.zalronix.zyys.contract;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYPlayLuBoBean;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface PlayLuBoContract {

    interface Api {
        void getPlayLuBoDetail(String subjectId,String classType,String examId,DataCallback<ZYPlayLuBoBean> callback);

        void getZhiBoDetail(String subjectId,String classType,String examId,DataCallback<ZYPlayLuBoBean> callback);
    }

    /** The play screen: the lessons of one course. */
    interface PlayView {
        void showLessons(ZYPlayLuBoBean lessonInfo);
    }
}
