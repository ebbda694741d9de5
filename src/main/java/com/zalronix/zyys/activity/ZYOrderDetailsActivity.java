/*
 * Shows an order that is waiting for payment and lets the user pay it through Alipay or WeChat
 * Pay. initData reads the order id and state from the Intent, builds the presenters and asks
 * OrderDetailPresenter for the details. showOrderDetails fills the views and starts a countdown
 * whose ticks update remainingTime, which the leave dialogs read. The pay button hands off to
 * AlipayTask or WeixinTask. Alipay results come back on a worker thread, pass through payHandler
 * to OrderStateTask's server check, and on success onPayStateResult closes the screen with result
 * 1001. onWeixinParamsLoaded starts a second WeChat path that builds and signs the unified-order
 * request itself in PrepayTask, then signs and sends a PayReq.
 */
package com.zalronix.zyys.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zalronix.zyys.R;
import com.zalronix.zyys.customview.CommonDialog;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.PayResult;
import com.zalronix.zyys.httpbean.ZYGetOrderState;
import com.zalronix.zyys.httpbean.ZYOrderDetails;
import com.zalronix.zyys.httpbean.ZYOrderPayAliInfo;
import com.zalronix.zyys.httpbean.ZYOrderPayWxInfo;
import com.zalronix.zyys.httpbean.ZYWeiXinPayParms;
import com.zalronix.zyys.presenter.OrderStateTask;
import com.zalronix.zyys.presenter.OrderDetailPresenter;
import com.zalronix.zyys.presenter.AlipayTask;
import com.zalronix.zyys.presenter.WeixinTask;
import com.zalronix.zyys.presenter.OrderTask;
import com.zalronix.zyys.contract.OrderDetailContract;
import com.zalronix.zyys.contract.AlipayContract;
import com.zalronix.zyys.contract.WeiXinPayContract;
import com.zalronix.zyys.contract.OrderContract;
import com.zalronix.zyys.contract.OrderStateContract;
import com.zalronix.zyys.utils.SmoothCheckBox;
import com.zalronix.zyys.utils.AppUtils;
import com.zalronix.zyys.utils.HttpUtils;
import com.zalronix.zyys.utils.ToastUtils;

import java.io.StringReader;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

/**
 * 订单确认
 * 1  确认订单  支付方式
 */
public class ZYOrderDetailsActivity extends BaseActivity implements OrderDetailContract.OrderDetailView,
        AlipayContract.AlipayView, WeiXinPayContract.WeixinPayView, OrderContract.OrderView,
        OrderStateContract.OrderStateView {
    /**
     * The what code for messages that carry the Alipay result map from the payment thread to
     * payHandler.
     */
    private static final int MSG_PAY_RESULT = 1;
    @BindView(R.id.activity_order_details_code_tv)
    TextView activityOrderDetailsCodeTv;
    @BindView(R.id.activity_order_details_tv)
    TextView activityOrderDetailsTv;
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.activity_order_details_time)
    TextView activityOrderDetailsTime;
    @BindView(R.id.activity_order_details_code)
    TextView activityOrderDetailsCode;
    @BindView(R.id.weixin_checkBox)
    SmoothCheckBox weixinCheckBox;
    @BindView(R.id.zhifubao_checkBox)
    SmoothCheckBox zhifubaoCheckBox;
    @BindView(R.id.order_details_price_t)
    TextView orderDetailsPriceT;
    @BindView(R.id.activity_order_details_package)
    TextView activity_order_details_package;
    private AlipayTask alipayTask;
    private OrderDetailPresenter orderDetailsTask;
    /**
     * Replaced each time showOrderDetails gets a remaining time, and cancelled in onDestroy so
     * that no more ticks or onFinish calls reach a destroyed screen.
     */
    private OrderCountDownTimer countDownTimer; //倒计时
    private String orderId;
    private OrderStateTask orderStateTask;
    private String orderState;
    private WeixinTask weixinTask;    // 微信支付
    private OrderTask orderTask;
    private String cashPrice;
    private String outTradeNo; //订单号
    private String notifyUrl;
    /**
     * Last formatted countdown as HH:MM:SS. While it is null or empty, leaving the screen skips
     * the confirmation dialog.
     */
    private String remainingTime;  //剩余时间
    private String packageName;
    /**
     * Created once in initData and filled in again by every startWeixinPay call.
     */
    private PayReq payRequest;
    /**
     * Tag-to-text map of the unified-order response. It is null when parsing failed.
     */
    private Map<String, String> prepayResult;
    /**
     * Receives the prepay id, the sign input string and the sign. The code only ever appends to
     * it.
     */
    private StringBuffer debugLog;
    /**
     * Set by onWeixinParamsLoaded before PrepayTask starts, because buildUnifiedOrderXml and
     * buildUpperMd5Sign read it on the worker thread.
     */
    private ZYWeiXinPayParms payParms;
    private IWXAPI wxApi;

    @Override
    public int getLayoutResId() {
        return R.layout.acticity_order_details;
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 向服务端查询订单的支付状态
                        orderStateTask.requestOrderState();
                    } else {
                        // Any other status, including a cancelled payment, only shows a toast, and
                        // the server is not asked.
                        ToastUtils.show("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };


    //初始化数据
    @Override
    public void initData() {
        // Registers this screen with the application object as a pay activity.
        ZYApplicationLike.getInstance().addPayActivity(this);
        // Alipay is checked by default. The listeners below keep the two boxes mutually exclusive.
        zhifubaoCheckBox.setChecked(true);
        topTitleContentTv.setText("订单确认");
        orderId = getIntent().getStringExtra("OrderId");  // 订单id
        orderState = getIntent().getStringExtra("State");  // 订单状态
        debugLog = new StringBuffer();
        payRequest = new PayReq();
        // Without an order id, alipayTask and orderStateTask stay null, so the Alipay button does
        // nothing. The detail presenter is still created with that id.
        if (orderId != null && !orderId.equals("")) {
            alipayTask = new AlipayTask(this, orderId);
            orderStateTask = new OrderStateTask(this, orderId);
        } else {
            ToastUtils.show("获取订单号失败");
        }

        orderDetailsTask = new OrderDetailPresenter(this, orderId, orderState);
        orderDetailsTask.loadOrderDetails();

        // Checking one box unchecks the other. Unchecking never re-checks anything, so both boxes
        // can end up unchecked, and the pay button reports that case.
        weixinCheckBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    zhifubaoCheckBox.setChecked(false);
                }
            }
        });
        zhifubaoCheckBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    weixinCheckBox.setChecked(false);
                }
            }
        });
    }


    @OnClick({R.id.pay_order_but, R.id.top_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_order_but:
                // WeChat is tried first. A new WeixinTask is created on every tap, and its answer
                // arrives through a WeixinPayView callback.
                if (weixinCheckBox.isChecked()) {
                    if (!TextUtils.isEmpty(orderId)) {
                        boolean installed = AppUtils.isWxInstalled(ZYOrderDetailsActivity.this);
                        if (installed) {
                            weixinTask = new WeixinTask(ZYOrderDetailsActivity.this, orderId);
                            weixinTask.requestPay();
                        } else {
                            ToastUtils.show("请选先安装微信");
                        }

                    }
                } else if (zhifubaoCheckBox.isChecked()) {
                    //调用支付宝的接口
                    if (alipayTask != null) {
                        alipayTask.requestPay();
                    }
                } else {
                    ToastUtils.show("请选择支付方式");
                }
                break;
            case R.id.top_title_back:
                if (remainingTime != null && !remainingTime.equals("")) {
                    // substring(0, 5) takes HH:MM, so 01:25:09 becomes 01小时25 in the message.
                    // formatCountdown gives at least eight characters for any non-negative count.
                    CommonDialog commonDialog = new CommonDialog(ZYOrderDetailsActivity.this, "您的订单在" + remainingTime.substring(0, 5).replace(":", "小时")
                            + "分钟内未支付将被取消，请尽快完成支付", "继续支付", "确认离开") {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    };
                    commonDialog.show();
                } else {
                    finish();
                }
                break;
        }
    }


    /**
     * 接口调用结果提示
     */
    @Override
    public void onFailure(String message) {

    }

    /**
     * 展示订单信息
     */
    @Override
    public void showOrderDetails(ZYOrderDetails zyOrderDetails) {
        // Only the first element of the data list is shown.
        if (zyOrderDetails.getData() != null
                && zyOrderDetails.getData().size() > 0) {
            packageName = zyOrderDetails.getData().get(0).getPackageName();
            activity_order_details_package.setText(packageName);
            activityOrderDetailsCode.setText(zyOrderDetails.getData().get(0).getOrderId());
            activityOrderDetailsCodeTv.setText(zyOrderDetails.getData().get(0).getCreateDate());
            cashPrice = zyOrderDetails.getData().get(0).getCash();
            orderDetailsPriceT.setText("￥" + cashPrice);
            if (zyOrderDetails.getData().get(0).getShengTime() != null && !zyOrderDetails.getData().get(0).getShengTime().equals("")) {
                // Cancelling the old timer first means that reloading the details never leaves two
                // countdowns running.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // ShengTime is read as whole minutes: 30 gives 30*60*1000 = 1,800,000 ms. Text
                // that is not a number throws NumberFormatException.
                Long aLong = Long.parseLong(zyOrderDetails.getData().get(0).getShengTime()) * 60 * 1000;
                // Ticks once a second, which refreshes the remaining-time label.
                countDownTimer = new OrderCountDownTimer(aLong, 1000);
                countDownTimer.start();
            }
        } else {
            Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 获取支付参数的回调
     */
    @Override
    public void payByAlipay(ZYOrderPayAliInfo orderPayAliInfo) {
        // The order string arrives Base64-encoded. A missing or empty one decodes to "", and then
        // no payment starts.
        final String orderString = base64Decode(orderPayAliInfo.getData().getOrderString());
        if (!orderString.equals("")) {
            final Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the Alipay flow ends, so it runs on its own thread. The
                    // second argument is the SDK's show-loading flag.
                    PayTask alipay = new PayTask(ZYOrderDetailsActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(orderString, true);

                    Message msg = new Message();
                    msg.what = MSG_PAY_RESULT;
                    msg.obj = result;
                    // Hands the result back to the main thread through payHandler.
                    payHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * 获取微信的支付参数
     */

    @Override
    public void payByWeixin(ZYOrderPayWxInfo info) {

        // wxApi must exist before the next line, because isWeixinInstalled calls through it.
        wxApi = WXAPIFactory.createWXAPI(this, info.getResultData().getAppid());
        boolean weixinInstalled = isWeixinInstalled(this); //先判断后发消息
        if (weixinInstalled) {
            PayReq request = new PayReq();
            request.appId = info.getResultData().getAppid();
            request.partnerId = info.getResultData().getPartnerid();
            request.prepayId = info.getResultData().getPrepayid();
            request.nonceStr = info.getResultData().getNonceStr();
            request.timeStamp = info.getResultData().getTimeStamp();
            request.packageValue = info.getResultData().getPackageValue();
            // Every field, including the signature, comes from the server. Nothing is signed on
            // the client in this path.
            request.sign = info.getResultData().getSign();
            request.extData = "wx_course_pay";
            wxApi.sendReq(request);
        } else {
            Toast.makeText(this, "您还未安装微信，下载后即可使用", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * base64解码
     */
    public static String base64Decode(String str) {
        String result = "";
        if (!TextUtils.isEmpty(str)) {
            // Decoding uses the platform default charset. Malformed Base64 makes Base64.decode
            // throw IllegalArgumentException.
            result = new String(Base64.decode(str.getBytes(), Base64.DEFAULT));
        }
        return result;
    }


    //请求支付结果的回调
    @Override
    public void onPayStateResult(ZYGetOrderState state) {
        // The comparison is case-sensitive against "True", so any other value counts as failure.
        if (state.getData().getState().equals("True")) {
            ToastUtils.show("支付成功");
            Intent intent = new Intent(this, ZYMyOrderActivity.class);
            intent.putExtra("success", true);
            // Reports result code 1001 with success=true to the activity that started this one.
            setResult(1001, intent);
            finish();
        } else {
            ToastUtils.show("支付失败");
        }
    }


    //微信支付的服务器参数加载得到的回调
    @Override
    public void onWeixinParamsLoaded(ZYWeiXinPayParms info) {
        payParms = info;
        outTradeNo = info.getWxOrderId();
        notifyUrl = info.getnotify_url();
        wxApi = WXAPIFactory.createWXAPI(this,info.getAppID());
        // The only argument is the unified-order endpoint. requestPrepay reads it as params[0].
        new PrepayTask().execute(new String[]{"https://api.mch.weixin.qq.com/pay/unifiedorder"});
    }


    /**
     * 请求统一下单的Task
     */
    private class PrepayTask extends AsyncTask<Object, Object, Object> {
        /**
         * Shown in onPreExecute and dismissed in onPrepayResult.
         */
        private ProgressDialog progressDialog;

        @Override
        protected Object doInBackground(Object... params) {
            // Runs on a worker thread. The cast to String[] works because execute was given a
            // String array.
            return requestPrepay((String[]) params);
        }

        /**
         * Runs back on the main thread with the map from requestPrepay, which may be null.
         */
        @Override
        protected void onPostExecute(Object result) {
            // noinspection unchecked
            onPrepayResult((Map<String, String>) result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(ZYOrderDetailsActivity.this, "提示", "正在提交订单");
        }

        protected Map<String, String> requestPrepay(String... params) {
            // String.format with no arguments returns the URL unchanged, unless it holds %
            // sequences.
            String url = String.format(params[0]);
            byte[] bytes = HttpUtils.post(url, buildUnifiedOrderXml());
            String response = new String(bytes);
            // A response that fails to parse gives null here.
            Map<String, String> xml = parseXmlToMap(response);
            return xml;
        }

        protected void onPrepayResult(Map<String, String> result) {
            super.onPostExecute(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            debugLog.append("prepay_id\n" + (result != null ? result.get("prepay_id") : null) + "\n\n");
            prepayResult = result;
            // Goes on to startWeixinPay whatever the result. A null map is handled there with a
            // toast.
            startWeixinPay(payParms);
        }
    }


    /**
     * 发起微信支付
     */
    private void startWeixinPay(ZYWeiXinPayParms info) {
        payRequest.appId = info.getAppID();
        payRequest.partnerId = info.getMchID();
        if (prepayResult != null) {
            payRequest.prepayId = prepayResult.get("prepay_id");
            payRequest.packageValue = "Sign=WXPay";
        } else {
            ToastUtils.show("prepayid为空");
        }

        // A fresh nonce, and a Unix timestamp in seconds: 1,234,567 ms becomes "1234".
        payRequest.nonceStr = generateNonceStr();
        payRequest.timeStamp = String.valueOf(System.currentTimeMillis() / 1000L);
        // Keys are added in ascending order. buildSign joins them in list order, so that order is
        // kept in the signed string.
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", payRequest.appId));
        signParams.add(new BasicNameValuePair("noncestr", payRequest.nonceStr));
        signParams.add(new BasicNameValuePair("package", payRequest.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", payRequest.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", payRequest.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", payRequest.timeStamp));

        // Lowercase hex here, while buildUpperMd5Sign returns uppercase.
        payRequest.sign = buildSign(signParams, info);

        debugLog.append("sign\n" + payRequest.sign + "\n\n");
        // Registers the app id from the server parameters just before sending.
        wxApi.registerApp(info.getAppID());
        wxApi.sendReq(payRequest);
    }


    /**
     * Joins name=value pairs with & in list order, appends key= and the API key, then returns the
     * lowercase hex MD5. For [(a,1),(b,2)] the input is "a=1&b=2&key=K". A null value is written
     * as the text null.
     */
    private String buildSign(List<NameValuePair> signParams, ZYWeiXinPayParms info) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < signParams.size(); i++) {
            sb.append(signParams.get(i).getName());
            sb.append('=');
            sb.append(signParams.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append(info.getApiKey());
        this.debugLog.append("sign str\n").append(sb.toString()).append("\n\n");
        String appSign = md5Hex(sb.toString().getBytes());
        return appSign;
    }


    /**
     * 生成随机串
     */
    private String generateNonceStr() {
        // Always 32 lowercase hex characters: the MD5 of a random number from 0 to 9999.
        Random random = new Random();
        return md5Hex(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * Turns each digest byte into two hex digits, high nibble first. >>> binds tighter than &, so
     * byte 0xA7 (-89) gives 'a' then '7'. Returns null if MD5 is unavailable.
     */
    private String md5Hex(byte[] buf) {
        final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(buf);
            byte[] bits = md.digest();
            // MD5 gives 16 bytes, so the result is 32 characters.
            char[] str = new char[bits.length * 2];
            int k = 0;
            for (int i = 0; i < bits.length; i++) {
                byte byte0 = bits[i];
                str[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
                str[k++] = HEX_DIGITS[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 构建统一下单的请求体
     */
    private String buildUnifiedOrderXml() {
        // Any exception is printed and null is returned.
        try {
            String nonceStr = generateNonceStr();

            List<NameValuePair> packageParams = new LinkedList<NameValuePair>();
            packageParams.add(new BasicNameValuePair("appid", payParms.getAppID()));
            // App name, a dash, then the package name, or the fixed fallback text when packageName
            // is empty.
            packageParams.add(new BasicNameValuePair("body",
                    getString(R.string.app_name) +
                            "-" +
                            (TextUtils.isEmpty(packageName) ? "课程购买" : packageName)));
            packageParams.add(new BasicNameValuePair("mch_id", payParms.getMchID()));
            packageParams.add(new BasicNameValuePair("nonce_str", nonceStr));
            packageParams.add(new BasicNameValuePair("notify_url", notifyUrl));
            packageParams.add(new BasicNameValuePair("out_trade_no", outTradeNo));
            packageParams.add(new BasicNameValuePair("spbill_create_ip", "127.0.0.1"));
            // Yuan becomes cents, truncated by the int cast: "12.5" gives 1250. An empty price
            // gives "0", and text that is not a number throws.
            packageParams.add(new BasicNameValuePair("total_fee",
                    (TextUtils.isEmpty(cashPrice) ? "0" : String.valueOf((int) (Float.valueOf(cashPrice) * 100)))));
            packageParams.add(new BasicNameValuePair("trade_type", "APP"));

            // Every field above is already in ascending key order. sign is appended after signing,
            // so it is not part of its own input.
            String sign = buildUpperMd5Sign(packageParams);
            packageParams.add(new BasicNameValuePair("sign", sign));

            String xmlString = toXmlString(packageParams);
            // Re-reads the default-charset bytes as ISO8859-1, so each byte of a multi-byte
            // character becomes its own char.
            return new String(xmlString.getBytes(), "ISO8859-1");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Wraps each pair as <name>value</name> inside <xml>. htmlEncode turns a&b into a&amp;b, and a
     * null value is written as the text null.
     */
    private String toXmlString(List<NameValuePair> params) {
        StringBuilder xml = new StringBuilder();
        xml.append("<xml>");
        for (int i = 0; i < params.size(); i++) {
            xml.append("<" + params.get(i).getName() + ">");
            String value = params.get(i).getValue();
            // 转义XML特殊字符
            xml.append(value != null ? TextUtils.htmlEncode(value) : value);
            xml.append("</" + params.get(i).getName() + ">");
        }
        xml.append("</xml>");
        return xml.toString();
    }

    /**
     * Same string as buildSign, but the key comes from payParms and the hex is uppercased, e.g.
     * "a=1&key=K" hashed and uppercased.
     */
    private String buildUpperMd5Sign(List<NameValuePair> signParams) {
        StringBuilder sb = new StringBuilder();
        int i;
        for (i = 0; i < signParams.size(); ++i) {
            sb.append(signParams.get(i).getName());
            sb.append('=');
            sb.append(signParams.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append(payParms.getApiKey());
        return md5Hex(sb.toString().getBytes()).toUpperCase();
    }

    /**
     * Flattens a one-level XML reply into a tag-to-text map and skips the root xml tag. nextText
     * throws if a child has nested elements. A repeated tag overwrites the earlier value. Any
     * exception is logged and null is returned.
     */
    public Map<String, String> parseXmlToMap(String xmlString) {
        try {
            Map<String, String> xml = new HashMap<String, String>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xmlString));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (!"xml".equals(name)) xml.put(name, parser.nextText());
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                event = parser.next();
            }
            return xml;
        } catch (Exception e) {
            Log.e("Simon", "----" + e.toString());
        }
        return null;
    }

    /**
     * 判断是否有微信
     */
    public boolean isWeixinInstalled(Context context) {
        // Needs wxApi to exist. If the SDK check fails, it scans the installed packages for the
        // WeChat package name, ignoring case.
        if (wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI()) {
            return true;
        } else {
            final PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    String pn = pinfo.get(i).packageName;
                    if (pn.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 订单支付倒计时
     */
    class OrderCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public OrderCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The screen closes when the countdown reaches zero.
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The null check skips updates once the bindings have cleared the view. remainingTime
            // changes only while the view exists.
            if (activityOrderDetailsTime != null) {
                remainingTime = formatCountdown(millisUntilFinished);
                activityOrderDetailsTime.setText("支付订单将在" + remainingTime + "后取消");
            }
        }
    }


    /*
     * format the countdown
     */
    public static String formatCountdown(Long count) {
        // Splits milliseconds into whole hours, minutes and seconds and pads each part to two
        // digits: 5,409,000 ms gives 1 h 30 min 9 s, so "01:30:09". Hours of 100 or more print in
        // full, and a negative part adds nothing.
        String formatString = "";
        Integer ONE_SECOND = 1000;
        Integer SECONDS_PER_MINUTE = 60;
        Integer MINUTES_PER_HOUR = 60;

        Long hours = count / (MINUTES_PER_HOUR * SECONDS_PER_MINUTE * ONE_SECOND);
        Long minutes = (count - hours * ONE_SECOND * SECONDS_PER_MINUTE * MINUTES_PER_HOUR) / (ONE_SECOND * SECONDS_PER_MINUTE);
        Long seconds = (count - hours * ONE_SECOND * SECONDS_PER_MINUTE * MINUTES_PER_HOUR - minutes * ONE_SECOND * SECONDS_PER_MINUTE) / ONE_SECOND;

        StringBuffer buffer = new StringBuffer();

        if (hours > 0) {
            if (hours < 10) {
                buffer.append("0" + hours + ":");
            } else {
                buffer.append(hours + ":");
            }
        } else {
            if (hours == 0) {
                buffer.append("00:");
            }
        }

        if (minutes > 0) {
            if (minutes < 10) {
                buffer.append("0" + minutes + ":");
            } else {
                buffer.append(minutes + ":");
            }
        } else {
            if (minutes == 0) {
                buffer.append("00:");
            }
        }

        if (seconds > 0) {
            if (seconds < 10) {
                buffer.append("0" + seconds);
            } else {
                buffer.append(seconds);
            }
        } else {
            if (seconds == 0) {
                buffer.append("00");
            }
        }

        formatString = buffer.toString();

        return formatString;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks and onFinish so they never run on a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    @Override
    public void onBackPressed() {
        // Same dialog as the title-bar back button. super.onBackPressed is not called, so this
        // method alone decides when to finish.
        if (remainingTime != null && !remainingTime.equals("")) {
            CommonDialog commonDialog = new CommonDialog(ZYOrderDetailsActivity.this, "您的订单在" + remainingTime.substring(0, 5).replace(":", "小时")
                    + "分钟内未支付将被取消，请尽快完成支付", "继续支付", "确认离开") {
                @Override
                public void onConfirm() {
                    finish();
                }
            };
            commonDialog.show();
        } else {
            finish();
        }

    }
}
