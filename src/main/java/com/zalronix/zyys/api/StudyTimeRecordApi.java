package com.zalronix.zyys.api;

import android.content.Context;

import a.a.a.b.a_2;
import a.a.m.b_2;

import com.google.gson.Gson;
import com.zalronix.zyys.httpbean.ZYAddressDelete;
import com.zalronix.zyys.contract.StudyTimeRecordContract;
import com.zalronix.zyys.network.ApiClientSecure;
import com.zalronix.zyys.network.CallbackObserver;
import com.zalronix.zyys.network.DataCallback;
import com.zalronix.zyys.network.RequestParams;
import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * These fields carry state between calls. playTime and learnTimeArray keep their last values
 * whenever a later call does not reassign them.
 */
public class StudyTimeRecordApi implements StudyTimeRecordContract.View {
  private String date;
  private JSONArray learnTimeArray;
  private int playTime;
  private Gson gson = new Gson();

  @Override
  public void saveStudyTime(Context context, String jsons, final DataCallback<ZYAddressDelete> callback) {
    // The date uses the device's default time zone, so "same day" follows local midnight.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Date currentTime = new Date();
    date = simpleDateFormat.format(currentTime);
    String playTimeStr = (String) SpUtils.get(context, "PlayTime", "");
    // playTime is read from the "shichang" field of jsons itself. The stored PlayTime value only
    // decides whether that read happens.
    if (!playTimeStr.equals("")) {
      try {
        JSONObject jsonObject = new JSONObject(jsons);
        // A non-numeric shichang throws NumberFormatException, which the JSONException catch does
        // not handle.
        playTime = Integer.valueOf(jsonObject.getString("shichang"));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    try {
      JSONObject jsonObject = new JSONObject(jsons);
      String data = jsonObject.getString("data");
      String shichang = jsonObject.getString("shichang");
      // 同一天的记录累加已保存的时长
      if (date.contains(data)) {
        // With shichang "300" and a non-empty PlayTime, playTime is also 300, so ShiChang becomes
        // 600. With an empty PlayTime on a fresh instance it stays 300.
        int totalSeconds = (Integer.valueOf(shichang)) + playTime;
        learnTimeArray = new JSONArray();
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("ShiJian", data);
        jsonObject1.put("ShiChang", totalSeconds);
        learnTimeArray.put(jsonObject1);
      } else {
        learnTimeArray = new JSONArray();
        JSONObject jsonObject2 = new JSONObject();
        jsonObject2.put("ShiJian", data);
        // Here ShiChang holds the original string, while the same-day branch puts an int.
        jsonObject2.put("ShiChang", shichang);
        learnTimeArray.put(jsonObject2);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // If jsons fails to parse, learnTimeArray is not replaced. The previous call's array, or null
    // on the first call, is sent instead.
    RequestParams requestParams = new RequestParams();
    requestParams.put("LearnTime", learnTimeArray);
    requestParams.put("UserGroupId", UserSession.getUserGroupId());
    requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
    requestParams.put("AppId", 20);
    String url = requestParams.encodeV2(requestParams);
    ApiClientSecure.forBaseUrl("https://api.example/service/api/")
        .create(ApiService.class)
        .saveLearnTime(
            "YaoShiApi.KeCheng.KeChengShiChengJiLuAdd",
            "2",
            String.valueOf(System.currentTimeMillis()),
            url)
        .a(a_2.a())
        .c(b_2.d())
        .f(new CallbackObserver<>(callback));
  }
}
