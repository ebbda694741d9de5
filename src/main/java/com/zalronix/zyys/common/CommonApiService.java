/*
 * Second Retrofit interface with the same request shape as ApiService. It covers papers, question
 * lists, question favorites and exam lists, and has one multipart postFields. Each call returns an
 * Observable that posts only when subscribed.
 */
package com.zalronix.zyys.common;

import com.zalronix.zyys.httpbean.AgreementBean;
import com.zalronix.zyys.httpbean.ZYDeleteAppPaperBean;
import com.zalronix.zyys.httpbean.ZYDeleteShiTiShouCangBean;
import com.zalronix.zyys.httpbean.ZYDryCompeBeanExanListBean;
import com.zalronix.zyys.httpbean.ZYKaoDianPaperBean;
import com.zalronix.zyys.httpbean.ZYPaperQuestionListBean;
import com.zalronix.zyys.httpbean.ZYShiTiShouCangBean;
import com.zalronix.zyys.httpbean.ZYSubjectLanMuBean;
import com.zalronix.zyys.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.zyys.httpbean.ZYWeiWanChengBean;
import com.zalronix.zyys.httpbean.ZYZhangJieExamListBean;
import com.zalronix.zyys.httpbean.ZYZhenTiExamListBean;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Question-bank and common remote methods, posted like ApiService's.
 */
public interface CommonApiService {

    /**
     * Every form method posts the same four fields; the remote action is chosen only by the method
     * value, since the Java name is never sent.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<AgreementBean> requestAgreement(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    @FormUrlEncoded
    @POST(".")
    Observable<ZYDeleteAppPaperBean> deleteAppPaper(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Parses ZYSubjectLanMuBean; the mock, ZhenTi and ZhangJie lists each have their own bean.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYSubjectLanMuBean> getExamList(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    @FormUrlEncoded
    @POST(".")
    Observable<ZYDryCompeBeanExanListBean> getMockExamList(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    @FormUrlEncoded
    @POST(".")
    Observable<ZYPaperQuestionListBean> getPaperQuestions(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Adding and deleting a question favorite parse different beans, ZYShiTiShouCangBean and
     * ZYDeleteShiTiShouCangBean, so callers handle each reply type separately.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYShiTiShouCangBean> addShiTiFavorite(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    @FormUrlEncoded
    @POST(".")
    Observable<ZYDeleteShiTiShouCangBean> deleteShiTiFavorite(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    @FormUrlEncoded
    @POST(".")
    Observable<ZYWeiWanChengBean> getUnfinishedExams(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    @FormUrlEncoded
    @POST(".")
    Observable<ZYZhenTiExamListBean> getZhenTiExamList(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    @FormUrlEncoded
    @POST(".")
    Observable<ZYZhangJieExamListBean> getZhangJieExamList(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Multipart: every value, including method and v, has to be a part in the map, keyed by its
     * part name. It parses ZYUploadExamAnswersBean, unlike ApiService.postFields.
     */
    @Multipart
    @POST(".")
    Observable<ZYUploadExamAnswersBean> postFields(@PartMap Map<String, RequestBody> fields);

    /**
     * Shares ZYKaoDianPaperBean with getKnowledgePaper, so both papers parse the same way and the
     * requests differ only in the method and req values.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYKaoDianPaperBean> getZhiNengZuJuan(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    @FormUrlEncoded
    @POST(".")
    Observable<ZYKaoDianPaperBean> getKnowledgePaper(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);
}
