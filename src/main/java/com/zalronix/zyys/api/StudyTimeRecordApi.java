/*
 * Builds one study-time record from a JSON string and posts it for the signed-in user.
 * saveStudyTime formats today's date and reads a saved PlayTime value through SpUtils. It then
 * parses data and shichang from the input and, when data is part of today's date, adds the saved
 * value to shichang. The resulting single-record JSONArray goes in as LearnTime beside the
 * UserSession pair and AppId 20, encoded with encodeV2 and sent through ApiClientSecure.
 */
package com.zalronix.zyys.api;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.Gson;
import com.zalronix.zyys.httpbean.ZYAddressDelete;
import com.zalronix.zyys.contract.StudyTimeRecordContract;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.CallbackObserver;
import com.zalronix.zyys.http.DataCallback;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * These fields carry state between calls. learnTimeArray keeps its last value whenever a later
 * call does not reassign it.
 */
public class StudyTimeRecordApi implements StudyTimeRecordContract.Api {
  /**
   * Holds today's date as yyyy-MM-dd and is rewritten at the start of every saveStudyTime call.
   */
  private String date;
  private JSONArray learnTimeArray;
  private int playTime;
  private Gson gson = new Gson();

  @Override
  public void saveStudyTime(Context context, String jsons, final DataCallback<ZYAddressDelete> callback) {
    // SimpleDateFormat uses the device's default time zone, so today follows the local clock.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    date = simpleDateFormat.format(new Date());
    String playTimeStr = (String) SpUtils.get(context, "PlayTime", "");
    // playTime is the time saved before under PlayTime; none saved counts as 0.
    playTime = 0;
    if (!playTimeStr.equals("")) {
      // A non-numeric saved value throws NumberFormatException here, outside the try, so the
      // request is never sent.
      playTime = Integer.valueOf(playTimeStr);
    }
    try {
      JSONObject jsonObject = new JSONObject(jsons);
      String data = jsonObject.getString("data");
      String shichang = jsonObject.getString("shichang");
      // 同一天的记录累加已保存的时长
      if (date.contains(data)) {
        // With shichang "300" and a saved PlayTime of "120", ShiChang becomes 420.
        int totalSeconds = (Integer.valueOf(shichang)) + playTime;
        learnTimeArray = new JSONArray();
        JSONObject record = new JSONObject();
        record.put("ShiJian", data);
        record.put("ShiChang", totalSeconds);
        learnTimeArray.put(record);
      } else {
        learnTimeArray = new JSONArray();
        JSONObject record = new JSONObject();
        record.put("ShiJian", data);
        // ShiChang keeps the string received here, while the same-day branch puts an int.
        record.put("ShiChang", shichang);
        learnTimeArray.put(record);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    RequestParams requestParams = new RequestParams();
    requestParams.put("LearnTime", learnTimeArray);
    requestParams.put("UserGroupId", UserSession.getUserGroupId());
    requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
    requestParams.put("AppId", 20);
    String req = requestParams.encodeV2(requestParams);
    ApiClientSecure.forBaseUrl("https://api.example/service/api/")
        .create(ApiService.class)
        .saveLearnTime(
            "YaoShiApi.KeCheng.KeChengShiChengJiLuAdd",
            "2",
            String.valueOf(System.currentTimeMillis()),
            req)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new CallbackObserver<>(callback));
  }
}
