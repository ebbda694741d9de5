/*
 * Both calls take a Context and a WeiZhi string. The first also pages with PageIndex and PageSize
 * and answers with ZYFragmentConsultation; the second answers with ZYRecommendation.
 */
package com.zalronix.zyys.contract.consultation;

import android.content.Context;

import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.httpbean.ZYFragmentConsultation;
import com.zalronix.zyys.httpbean.ZYRecommendation;

/**
 * Remote calls that api/ makes for presenters; each reply reaches the DataCallback.
 */
public interface ConsultationContract {

    void getConsultationData(Context context, String WeiZhi, String PageIndex, String PageSize, DataCallback<ZYFragmentConsultation> dataCallback);

    void getRecommendation(Context context, String WeiZhi, DataCallback<ZYRecommendation> dataCallback);
}
