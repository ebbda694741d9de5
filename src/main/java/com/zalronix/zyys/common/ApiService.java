/*
 * Retrofit interface whose methods all post to the base URL itself (the "." path) and return an
 * RxJava Observable of the parsed reply bean. As ResetPasswordApi shows, callers choose the remote
 * method by name in the method field, give the version in v, and put the token from
 * RequestParams.sign in req. Most methods also post a separate timestamp field; getAuthKey,
 * changePassword and getWeiXinPayParams do not. postFields is the only multipart method. Several
 * methods share a reply bean, so changing a bean's fields changes how every method that returns it
 * parses.
 */
package com.zalronix.zyys.common;

import com.zalronix.zyys.httpbean.ADBean;
import com.zalronix.zyys.httpbean.AlertGuangGaoBean;
import com.zalronix.zyys.httpbean.CreateOrderId;
import com.zalronix.zyys.httpbean.EmptyBean;
import com.zalronix.zyys.httpbean.ZYAddAddress;
import com.zalronix.zyys.httpbean.ZYAddFeedBack;
import com.zalronix.zyys.httpbean.ZYAddressDelete;
import com.zalronix.zyys.httpbean.ZYCollection;
import com.zalronix.zyys.httpbean.ZYCollectionDetails;
import com.zalronix.zyys.httpbean.ZYConsultation;
import com.zalronix.zyys.httpbean.ZYCurriculumBean;
import com.zalronix.zyys.httpbean.ZYErrorSubject;
import com.zalronix.zyys.httpbean.ZYFragmentConsultation;
import com.zalronix.zyys.httpbean.ZYFreeAuditionsBean;
import com.zalronix.zyys.httpbean.ZYFreeClassBean;
import com.zalronix.zyys.httpbean.ZYGetOrderState;
import com.zalronix.zyys.httpbean.ZYGetAddressList;
import com.zalronix.zyys.httpbean.ZYGetCity;
import com.zalronix.zyys.httpbean.ZYHistoricalTest;
import com.zalronix.zyys.httpbean.ZYInformationCarousel;
import com.zalronix.zyys.httpbean.ZYIsTranslate;
import com.zalronix.zyys.httpbean.ZYLoginBean;
import com.zalronix.zyys.httpbean.ZYMessageList;
import com.zalronix.zyys.httpbean.ZYMyLiveClassBean;
import com.zalronix.zyys.httpbean.ZYMyOrder;
import com.zalronix.zyys.httpbean.ZYOrderDetails;
import com.zalronix.zyys.httpbean.ZYOrderPayAliInfo;
import com.zalronix.zyys.httpbean.ZYOrderPayWxInfo;
import com.zalronix.zyys.httpbean.ZYPackage;
import com.zalronix.zyys.httpbean.ZYPhoneCodeBean;
import com.zalronix.zyys.httpbean.ZYPlayLuBoBean;
import com.zalronix.zyys.httpbean.ZYRecommendation;
import com.zalronix.zyys.httpbean.ZYRecordingBean;
import com.zalronix.zyys.httpbean.ZYRegisterBean;
import com.zalronix.zyys.httpbean.ZYSFLogin;
import com.zalronix.zyys.httpbean.ZYSaveImageBean;
import com.zalronix.zyys.httpbean.ZYSaveUserInfo;
import com.zalronix.zyys.httpbean.ZYSingleSubmit;
import com.zalronix.zyys.httpbean.ZYSmsBean;
import com.zalronix.zyys.httpbean.ZYStudyTime;
import com.zalronix.zyys.httpbean.ZYUpdateVersion;
import com.zalronix.zyys.httpbean.ZYWeiXinPayParms;
import com.zalronix.zyys.httpbean.ZYZhaoHuiPassword;
import com.zalronix.zyys.httpbean.signinvite.ZYUseInviteCodeBean;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Remote methods posted as the form fields method, v, timestamp and req to the base URL, or as multipart fields.
 */
public interface ApiService {

    /**
     * The ZYAddAddress reply is the same type CityListContract.Api.addAddress delivers and
     * AddAddressView.onAddressSaved receives, so changing that bean affects the whole
     * address-saving path.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYAddAddress> addAddress(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Replies with ZYAddressDelete, which deleteAddress, confirmPassword, deleteErrorRecord,
     * setDefaultAddress and saveLearnTime also return; FavoriteView.onFavoriteAdded receives it.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYAddressDelete> addFavorite(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * The request has the same shape as addFavorite's; Retrofit never sends the Java method name,
     * so the server tells the two apart only by the method field value.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYAddressDelete> deleteAddress(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * As with every Observable here, nothing is posted until it is subscribed, and each new
     * subscription posts the form again.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYGetAddressList> getAddressList(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * The ZYOrderPayAliInfo reply is what AliPayInfoContract.Api.getAliPayInfo delivers and
     * AlipayView.payByAlipay takes.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYOrderPayAliInfo> getAliPayInfo(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * There are no fields for the answer or the subject ids that
     * AnswerSubmitContract.Api.submitAnswer takes, so all five values must travel inside req.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYSingleSubmit> submitAnswer(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Parses ZYCollection; paperCollection parses the separate ZYCollectionDetails bean.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYCollection> getCategory(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Shares ZYSaveUserInfo with editUserInfo and saveUserRecord, and
     * ChangePasswordContract.UpdateApi delivers it. Unlike changePassword, this call posts its own
     * timestamp field.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYSaveUserInfo> updatePassword(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Also parses the shared ZYAddressDelete reply.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYAddressDelete> confirmPassword(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    @FormUrlEncoded
    @POST(".")
    Observable<ZYConsultation> consultationCollection(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Parses ZYFragmentConsultation, a different bean from the ZYConsultation that
     * consultationCollection returns.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYFragmentConsultation> getConsultationData(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    @FormUrlEncoded
    @POST(".")
    Observable<ZYRecommendation> getRecommendation(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * CourseDetailsView.showPackage takes one DataBean out of this ZYCurriculumBean reply.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYCurriculumBean> getCurriculum(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Deleting replies with ZYAddressDelete, not with the ZYErrorSubject that getErrorSubjects
     * returns.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYAddressDelete> deleteErrorRecord(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    @FormUrlEncoded
    @POST(".")
    Observable<ZYErrorSubject> getErrorSubjects(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Shares ZYAddFeedBack with updateUserMobile, so both read the reply the same way.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYAddFeedBack> submitFeedback(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Shares ZYRecordingBean with getRecordingList; the two requests differ only in the method and
     * req values.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYRecordingBean> getLiveReplayList(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    @FormUrlEncoded
    @POST(".")
    Observable<ZYLoginBean> login(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Parses ZYSFLogin, a bean separate from the ZYLoginBean of login.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYSFLogin> thirdPartyLogin(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    @FormUrlEncoded
    @POST(".")
    Observable<ZYMessageList> getMessageList(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    @FormUrlEncoded
    @POST(".")
    Observable<ZYMyLiveClassBean> getMyLiveClassList(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Parses ZYMyOrder; getOrderDetails and getOrderState each have their own bean.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYMyOrder> getOrderList(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    @FormUrlEncoded
    @POST(".")
    Observable<ZYOrderDetails> getOrderDetails(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * The CreateOrderId reply is a bean, whereas CourseDetailsView.onOrderCreated receives only an
     * order id String.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<CreateOrderId> createOrder(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * EmptyBean, shared with trackAdClick, is the type AdContract.ResultView.onEmptyResult takes.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<EmptyBean> trackAdOrder(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    @FormUrlEncoded
    @POST(".")
    Observable<ZYCollectionDetails> paperCollection(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * TestHistoryAdapter is built from this ZYHistoricalTest reply: its getData list becomes the
     * rows, and each row's RId feeds getSelectedIds.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYHistoricalTest> getExamRecordList(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Parses ZYPhoneCodeBean and posts a timestamp, unlike getAuthKey, which parses ZYSmsBean
     * without one.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYPhoneCodeBean> getVerifyCode(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    @FormUrlEncoded
    @POST(".")
    Observable<ZYPlayLuBoBean> getCourseDetail(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    @FormUrlEncoded
    @POST(".")
    Observable<ZYPackage> getAllProductExam(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Same ZYRecordingBean reply as getLiveReplayList.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYRecordingBean> getRecordingList(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    @FormUrlEncoded
    @POST(".")
    Observable<ZYRegisterBean> getRegisterResult(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Also parses into the shared ZYAddressDelete.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYAddressDelete> setDefaultAddress(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    @FormUrlEncoded
    @POST(".")
    Observable<ZYStudyTime> getStudyTime(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Parses the shared ZYAddressDelete, while getStudyTime parses ZYStudyTime.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYAddressDelete> saveLearnTime(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Parses ZYFreeClassBean; despite the similar name, getTrialLesson parses ZYFreeAuditionsBean.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYFreeClassBean> trialLesson(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    @FormUrlEncoded
    @POST(".")
    Observable<ZYFreeAuditionsBean> getTrialLesson(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Shares ZYAddFeedBack with submitFeedback.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYAddFeedBack> updateUserMobile(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    @FormUrlEncoded
    @POST(".")
    Observable<ZYUpdateVersion> getUpdateVersion(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Shares ZYSaveUserInfo with updatePassword and saveUserRecord.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYSaveUserInfo> editUserInfo(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Parses ZYOrderPayWxInfo; getWeiXinPayParams is a separate call with its own ZYWeiXinPayParms
     * bean and no timestamp field.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYOrderPayWxInfo> getWxPayInfo(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * One of three methods with no timestamp field; the user name and int type that
     * AuthKeyContract.Api.getAuthKey takes can only reach the server inside req.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYSmsBean> getAuthKey(@Field("method") String method, @Field("v") String v,
            @Field("req") String req);

    /**
     * ResetPasswordApi calls this with method "Android.Auth.ChangePassword", v "1" and its signed
     * token as req, so only those three fields are posted.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYZhaoHuiPassword> changePassword(@Field("method") String method, @Field("v") String v,
            @Field("req") String req);

    /**
     * Also posts no timestamp field.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYWeiXinPayParms> getWeiXinPayParams(@Field("method") String method, @Field("v") String v,
            @Field("req") String req);

    /**
     * The only multipart method: each map key becomes a part name and its RequestBody the part
     * content, so method, v and any other values must be entries in the map.
     * CommonApiService.postFields has the same shape but parses ZYUploadExamAnswersBean.
     */
    @Multipart
    @POST(".")
    Observable<ZYSaveImageBean> postFields(@PartMap Map<String, RequestBody> fields);

    @FormUrlEncoded
    @POST(".")
    Observable<ZYGetOrderState> getOrderState(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * CityListView.setCityList receives the DataBean list of this ZYGetCity reply.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYGetCity> getCityList(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Parses ZYIsTranslate, a bean not shared with the ZYMessageList of getMessageList.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYIsTranslate> readMessage(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * AdContract.ResultView.showCarousel takes the DataBean list of this ZYInformationCarousel
     * reply.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYInformationCarousel> getCarousel(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Same EmptyBean reply as trackAdOrder.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<EmptyBean> trackAdClick(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    @FormUrlEncoded
    @POST(".")
    Observable<ADBean> getAd(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * Parses AlertGuangGaoBean, separate from getAd's ADBean.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<AlertGuangGaoBean> getAlertAd(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * The ZYUseInviteCodeBean reply comes from the signinvite bean package, unlike the other
     * replies here.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYUseInviteCodeBean> useInviteCode(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);

    /**
     * The third user of ZYSaveUserInfo, along with updatePassword and editUserInfo.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ZYSaveUserInfo> saveUserRecord(@Field("method") String method, @Field("v") String v,
            @Field("timestamp") String timestamp, @Field("req") String req);
}
