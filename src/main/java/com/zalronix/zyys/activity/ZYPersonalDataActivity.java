/*
 * Lets the signed-in user edit a profile made of nickname, gender, education, work years and head
 * image. initViews fills the views from the launching intent's extras and builds the two picker
 * option lists. onClick then routes taps to a photo-source dialog, a gender dialog, the pickers,
 * back or save. A new head image goes through permission checks, the camera or the gallery, and a
 * crop step, then is Base64-encoded and handed to the RecordUploader presenter. Results come back
 * through the NetworkPresenter.NetworkView callbacks onHeadImageSaved and onUserInfoSaved. Every
 * exit path finishes with result code 1000 and an empty intent.
 */
package com.zalronix.zyys.activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.RequestBody;
import retrofit2.HttpException;

import com.squareup.picasso.Picasso;
import com.zalronix.zyys.R;
import com.zalronix.zyys.common.ApiService;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.customview.CircleTransform;
import com.zalronix.zyys.customview.GenderDialog;
import com.zalronix.zyys.customview.PhotoSourceDialog;
import com.zalronix.zyys.customview.PickerDialog;
import com.zalronix.zyys.http.ApiClientSecure;
import com.zalronix.zyys.http.RequestParams;
import com.zalronix.zyys.http.SignedParamsBuilder;
import com.zalronix.zyys.f.PickerSelectListener;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ZYDialogBottomBean;
import com.zalronix.zyys.httpbean.ZYSaveImageBean;
import com.zalronix.zyys.httpbean.ZYSaveUserInfo;
import com.zalronix.zyys.presenter.RecordUploader;
import com.zalronix.zyys.contract.NetworkPresenter;
import com.zalronix.zyys.utils.FileUtils;
import com.zalronix.zyys.utils.ImageCropUtils;
import com.zalronix.zyys.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Map;

public class ZYPersonalDataActivity extends BaseActivity  implements NetworkPresenter.NetworkView {
    @BindView(R.id.activity_personal_head)
    ImageView activityPersonalHead;
    @BindView(R.id.activity_personal_name)
    EditText activityPersonalName;
    @BindView(R.id.activity_personal_sex)
    TextView activityPersonalSex;
    @BindView(R.id.activity_personal_education)
    TextView activityPersonalEducation;
    @BindView(R.id.activity_personal_life)
    TextView activityPersonalLife;
    @BindView(R.id.top_title_right_content_tv)
    TextView topTitleRightContentTv;

    /**
     * Display values passed in by the caller and shown in the text views. Later edits change only
     * the views and the id fields, never these strings.
     */
    private String sex;
    private String education;
    private String work;

    /**
     * photoUri is where the camera writes photoFile; from API 24 it is a FileProvider content uri,
     * otherwise a file uri. cropUri is always a file uri for cropFile.
     */
    private Uri photoUri, cropUri;
    private String headImageUrl;
    private String nickName;
    private InputMethodManager inputMethodManager;
    private PickerSelectListener selectListener;
    private PickerDialog pickerDialog;
    private ArrayList<ZYDialogBottomBean> educationOptions;
    private ArrayList<ZYDialogBottomBean> workYearOptions;
    private RecordUploader presenter;
    /**
     * Gender code sent on save: "0" for the label 男, "1" for 女 and "2" for anything else. It is
     * set only in saveUserInfo.
     */
    private String sexValue;


    /**
     * These codes tell the results apart in onActivityResult; the two permission codes do the same
     * in onRequestPermissionsResult.
     */
    private static final int requestGallery = 160;
    private static final int requestCamera = 161;
    private static final int requestCrop = 162;
    private static final int permissionCameraCode = 3;
    private static final int permissionStorageCode = 4;

    /**
     * Fixed paths at the root of external storage, so each new photo or crop overwrites the
     * previous file. Both files are deleted after a successful head upload.
     */
    private File photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");

    /**
     * Both ids are overwritten in initViews with intent extras, and getStringExtra returns null
     * when an extra is absent.
     */
    private String lifeSelectId = "0";//工作年限标识
    private String educationSelectId = "0";//教育程度标识

    @Override
    public int getLayoutResId() {
        return R.layout.activity_personal_data;
    }

    @Override
    public void initData() {
        initViews();
    }

    private void initViews() {
        ZYApplicationLike.getInstance().addActivity(this);
        topTitleRightContentTv.setText("个人信息");
        presenter = new RecordUploader(this);
        // Every extra is an optional string; a missing one becomes null, and a null set on a
        // TextView shows as empty text.
        headImageUrl = getIntent().getStringExtra("headImageUrl");
        nickName = getIntent().getStringExtra("nickName");
        work = getIntent().getStringExtra("work");
        education = getIntent().getStringExtra("education");
        sex = getIntent().getStringExtra("sex");
        educationSelectId = getIntent().getStringExtra("EducationSelectId");
        lifeSelectId = getIntent().getStringExtra("LifeSelectId");

        activityPersonalName.setText(nickName);
        activityPersonalEducation.setText(education);
        activityPersonalSex.setText(sex);
        activityPersonalLife.setText(work);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The head image is loaded only when a relative path was passed, which is appended to the
        // fixed host prefix. Both the placeholder and the error image are the default head
        // drawable.
        if (!TextUtils.isEmpty(headImageUrl)) {
            Picasso.with(activity).load("http://www.host.example" + headImageUrl).placeholder(R.mipmap.my_head)
                    .error(R.mipmap.my_head)
                    .noFade().into(activityPersonalHead);
        }
        // Must run before any picker can open, because selectListener and both option lists are
        // created there.
        initOptions();
    }

    @OnClick({R.id.activity_personal_life_ll, R.id.activity_personal_head_ll,
            R.id.top_title_right_back, R.id.top_title_right_save,
            R.id.activity_personal_name_ll, R.id.activity_personal_name,
            R.id.activity_personal_sex_ll, R.id.activity_personal_education_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_personal_head_ll:
                // An anonymous dialog subclass whose two choices lead to the camera flow or the
                // gallery flow. Each flow checks permissions first.
                PhotoSourceDialog photoSourceDialog = new PhotoSourceDialog(ZYPersonalDataActivity.this) {
                    @Override
                    public void onTakePhoto() {
                        openCamera();
                    }

                    @Override
                    public void onChoosePhoto() {
                        openGallery();
                    }
                };
                photoSourceDialog.show();
                break;
            // Tapping the row does nothing; only a tap on the EditText itself opens the keyboard.
            case R.id.activity_personal_name_ll:
                break;
            case R.id.activity_personal_name:
                // Makes the name field focusable, focuses it and forces the soft keyboard open.
                // dispatchTouchEvent hides the keyboard on ACTION_DOWN first, and this click runs
                // afterwards, so the keyboard ends up shown.
                activityPersonalName.setFocusable(true);
                activityPersonalName.setFocusableInTouchMode(true);
                activityPersonalName.requestFocus();
                activityPersonalName.findFocus();
                inputMethodManager.showSoftInput(activityPersonalName, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.activity_personal_sex_ll:
                // Only the label text changes here; saveUserInfo later turns the label into a
                // code. Cancelling leaves the current label as it is.
                GenderDialog dialog = new GenderDialog("男", "女", ZYPersonalDataActivity.this) {
                    @Override
                    public void onFirstClick() {
                        activityPersonalSex.setText("男");
                    }

                    @Override
                    public void onSecondClick() {
                        activityPersonalSex.setText("女");
                    }

                    @Override
                    public void onCancel() {

                    }
                };
                dialog.show();
                break;
            case R.id.activity_personal_life_ll:
                // The last argument reaches selectListener as type: 2 means work years from
                // workYearOptions, 1 means education from educationOptions. The field is reassigned
                // so the listener dismisses the dialog just opened.
                pickerDialog = new PickerDialog(ZYPersonalDataActivity.this, selectListener, workYearOptions, 2);
                pickerDialog.show();
                break;
            case R.id.activity_personal_education_ll:
                pickerDialog = new PickerDialog(ZYPersonalDataActivity.this, selectListener, educationOptions, 1);
                pickerDialog.show();
                break;
            // Same exit as the hardware back key and a successful save: result 1000 with an empty
            // intent.
            case R.id.top_title_right_back:
                setResult(1000, new Intent());
                finish();
                break;
            case R.id.top_title_right_save:
                saveUserInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 按下屏幕时隐藏输入法
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard on every touch down anywhere on screen. Calling super afterwards
        // still delivers the touch to its target view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activityPersonalName.getWindowToken(), 0);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up and always finishes with result 1000, instead of using the
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1000, new Intent());
            finish();
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }
    /**
     * 判断手机SD是否可用
     *
     * @return true 可用；false 不可用
     */
    public static boolean isSdCardMounted() {
        // Only MEDIA_MOUNTED counts as usable, so read-only media returns false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result decides whether to continue; it is the CAMERA entry of the
        // two permissions requested in openCamera. When granted, the same camera launch that
        // openCamera runs takes place here.
        if (requestCode == permissionCameraCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isSdCardMounted()) {
                    photoUri = Uri.fromFile(photoFile);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // From API 24, sharing a file uri with another app throws
                        // FileUriExposedException, so the uri is replaced with one from the
                        // FileProvider authority.
                        photoUri = FileProvider.getUriForFile(ZYPersonalDataActivity.this,
                                "com.zalronix.zyys.provider.personal", photoFile);
                    }
                    ImageCropUtils.takePhoto(ZYPersonalDataActivity.this, photoUri, requestCamera);

                } else {
                    ToastUtils.show("设备没有SD卡！");
                }
            } else {
                ToastUtils.show("请允许打开相机！");
            }
        } else if (requestCode == permissionStorageCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImageCropUtils.openGallery(ZYPersonalDataActivity.this, requestGallery);
            } else {
                ToastUtils.show("请允许打操作SDCard！");
            }
        }
    }

    private void openCamera() {
        // Both permissions are requested if either one is missing. The toast appears only when
        // CAMERA was refused before. The answer arrives in onRequestPermissionsResult under
        // permissionCameraCode.
        if (ContextCompat.checkSelfPermission(ZYPersonalDataActivity.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(ZYPersonalDataActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(ZYPersonalDataActivity.this,
                    Manifest.permission.CAMERA)) {
                ToastUtils.show("您已经拒绝过一次！");
            }
            ActivityCompat.requestPermissions(ZYPersonalDataActivity.this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                    permissionCameraCode);
        } else {
            if (isSdCardMounted()) {
                photoUri = Uri.fromFile(photoFile);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoUri = FileProvider.getUriForFile(ZYPersonalDataActivity.this,
                            "com.zalronix.zyys.provider.personal", photoFile);
                }
                ImageCropUtils.takePhoto(ZYPersonalDataActivity.this, photoUri, requestCamera);
            } else {
                ToastUtils.show("设备没有SD卡！");
            }
        }
    }

    /**
     * The camera and crop screens may outlive this one, so the uris their results are read from
     * are kept across a re-creation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
        outState.putParcelable("cropUri", cropUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoUri = savedInstanceState.getParcelable("photoUri");
        cropUri = savedInstanceState.getParcelable("cropUri");
    }

    /**
     * Only RESULT_OK is handled, so cancelling the camera, the gallery or the crop leaves
     * everything unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestGallery:
                    if (isSdCardMounted()) {
                        cropUri = Uri.fromFile(cropFile);
                        // The picked content uri is resolved to a file path and parsed back into a
                        // uri; on API 24 and later it is wrapped by the FileProvider again before
                        // being handed to the crop screen.
                        String filePath = ImageCropUtils.getPath(ZYPersonalDataActivity.this, data.getData());
                        Uri uri = Uri.parse(filePath);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(ZYPersonalDataActivity.this,
                                    "com.zalronix.zyys.provider.personal", new File(uri.getPath()));
                        }
                        ImageCropUtils.cropImage(ZYPersonalDataActivity.this, uri, cropUri,
                                1, 1, 480, 480,
                                requestCrop);
                    } else {
                        ToastUtils.show("设备没有SD卡！");
                    }
                    break;
                case requestCamera:
                    // No storage check here, because photoUri was set before the camera started
                    // and is restored by onRestoreInstanceState if the activity was re-created.
                    cropUri = Uri.fromFile(cropFile);
                    ImageCropUtils.cropImage(ZYPersonalDataActivity.this, photoUri, cropUri,
                            1, 1, 480, 480,
                            requestCrop);
                    break;
                case requestCrop:
                    // The cropped bitmap is shown at once, before the upload finishes. A null
                    // bitmap skips both the display and the upload.
                    Bitmap bitmap = ImageCropUtils.getBitmapFromUri(cropUri, ZYPersonalDataActivity.this);
                    if (bitmap != null) {
                        activityPersonalHead.setImageBitmap(bitmap);
                        //上传头像图片
                        String img = bitmapToBase64(bitmap);
                        presenter.uploadHeadImage(img);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    private void openGallery() {
        // Only READ_EXTERNAL_STORAGE is needed to pick an image; its result comes back under
        // permissionStorageCode.
        if (ContextCompat.checkSelfPermission(ZYPersonalDataActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // request the permission.
            ActivityCompat.requestPermissions(ZYPersonalDataActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    permissionStorageCode);
        } else {
            // Permission has already been granted
            ImageCropUtils.openGallery(ZYPersonalDataActivity.this, requestGallery);
        }

    }


    //将bitmap转换为base64字符串
    public static String bitmapToBase64(Bitmap bitmap) {
        // Compresses as JPEG at quality 100 and encodes with Base64.DEFAULT, which breaks the
        // output into lines. Closing a ByteArrayOutputStream has no effect, so toByteArray still
        // works after close. Returns null if any exception is thrown.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            baos.flush();
            baos.close();
            // 转换为字节数组
            byte[] byteArray = baos.toByteArray();
            // 转换为字符串
            result = Base64.encodeToString(byteArray, Base64.DEFAULT);
            return result;
        } catch (Exception e) {

        } finally {
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    private void uploadHeadImage(String img) {
        // The req string carries the session's group id and auth key plus AppId 20. It is added as
        // one field next to the method name, version "2", a millisecond timestamp and the Base64
        // image, and SignedParamsBuilder turns all of them into request bodies.
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 20);
        String req = params.toRequestString(params);//真正请求里面的数据
        Map<String, RequestBody> builderParams = SignedParamsBuilder.create()
                .add("method", "YaoShiApi.UserInfoApi.SaveUserHeadImage")
                .add("v", "2")
                .add("timestamp", String.valueOf(System.currentTimeMillis()))
                .add("UImg", img)
                .add("req", req)
                .build();
        ApiService api = ApiClientSecure.getRetrofit("https://apiwebsite.host.example/app/api/").create(ApiService.class);
        // subscribeOn puts the network call on the io scheduler wherever it appears in the chain;
        // observeOn delivers onNext and onError on the main thread, where views may be touched.
        api.postFields(builderParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ZYSaveImageBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ZYSaveImageBean saveImageBean) {
                        onSaveSuccess(saveImageBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error, whether HTTP, connection or timeout, shows the same failure
                        // toast.
                        ToastUtils.show("上传失败！");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            httpException.code();
                        } else if (e instanceof ConnectException) {
                        } else if (e instanceof SocketTimeoutException) {
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                    public void onSaveSuccess(ZYSaveImageBean saveImageBean) {
                        // Only the exact string "true" counts as success. The image is then
                        // reloaded from the server path with a circle crop, and the temp files are
                        // deleted.
                        if (saveImageBean.getResult().equals("true")) {
                            if (activityPersonalHead != null) {
                                //上传成功之后重新加载
                                Picasso.with(activity).load("http://www.host.example" + saveImageBean.getData().getHeadImageUrl())
                                        .noPlaceholder().noFade()
                                        .transform(new CircleTransform())
                                        .into(activityPersonalHead);
                            }
                            //展示成功之后，清除photo.jpg和crop_photo.jpg文件
                            FileUtils.deleteFiles(new String[]{Environment.getExternalStorageDirectory().getPath() + "/photo.jpg"});
                            FileUtils.deleteFiles(new String[]{Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg"});
                            ToastUtils.show("上传头像成功！");
                        }
                    }

                });
    }

    @Override
    public void onHeadImageSaved(ZYSaveImageBean saveImageBean) {
        // The image is reloaded only when the returned path is non-empty, but the temp files are
        // deleted and the success toast shown in either case.
        if (saveImageBean.getData().getHeadImageUrl() != null && !saveImageBean.getData().getHeadImageUrl().equals("")) {
            //上传成功之后重新加载
            Picasso.with(activity).load("http://www.host.example" + saveImageBean.getData().getHeadImageUrl())
                    .noPlaceholder().noFade()
                    .transform(new CircleTransform())
                    .into(activityPersonalHead);
        }
        //展示成功之后，清除photo.jpg和crop_photo.jpg文件
        FileUtils.deleteFiles(new String[]{Environment.getExternalStorageDirectory().getPath() + "/photo.jpg"});
        FileUtils.deleteFiles(new String[]{Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg"});
        ToastUtils.show("上传头像成功！");
    }

    @Override
    public void onUserInfoSaved(ZYSaveUserInfo saveUserInfo) {
        // Leaves with result 1000 and then toasts the server's message.
        setResult(1000, new Intent());
        finish();
        ToastUtils.show(saveUserInfo.getErrMsg());
    }


    private void initOptions() {
        // Each option pairs a display label with an id from "1" to "5"; the picker hands that id
        // back to selectListener. For example, choosing 本科 stores "4" in educationSelectId.
        educationOptions = new ArrayList<>();
        educationOptions.add(new ZYDialogBottomBean("高中", "1"));
        educationOptions.add(new ZYDialogBottomBean("中专", "2"));
        educationOptions.add(new ZYDialogBottomBean("大专", "3"));
        educationOptions.add(new ZYDialogBottomBean("本科", "4"));
        educationOptions.add(new ZYDialogBottomBean("硕士", "5"));
        workYearOptions = new ArrayList<>();
        workYearOptions.add(new ZYDialogBottomBean("1-2年", "1"));
        workYearOptions.add(new ZYDialogBottomBean("3-4年", "2"));
        workYearOptions.add(new ZYDialogBottomBean("5-6年", "3"));
        workYearOptions.add(new ZYDialogBottomBean("7-10年", "4"));
        workYearOptions.add(new ZYDialogBottomBean("10年以上", "5"));

        // One listener serves both pickers. It dismisses whatever the pickerDialog field holds,
        // which is the dialog onClick opened most recently.
        selectListener = new PickerSelectListener() {
            @Override
            public void onSelected(String name, String id, int type) {
                // type matches the last PickerDialog argument from onClick. Any other value only
                // dismisses the dialog.
                if (type == 2) {
                    activityPersonalLife.setText(name);
                    lifeSelectId = id;
                } else if (type == 1) {
                    educationSelectId = id;
                    activityPersonalEducation.setText(name);
                }
                pickerDialog.dismiss();
            }
        };
    }

    private void saveUserInfo() {
        // The mapping is done on the trimmed label. For example, "女" gives "1", while an empty
        // label, such as one from a missing sex extra, gives "2".
        if (activityPersonalSex.getText().toString().trim().equals("男")) {
            sexValue = "0";
        } else if (activityPersonalSex.getText().toString().trim().equals("女")) {
            sexValue = "1";
        } else {
            sexValue = "2";
        }
        // Argument order is nickname, education id, gender code, work-year id. The ids are
        // whatever the pickers last set, or the intent extras if no picker was used.
        presenter.saveUserInfo(activityPersonalName.getText().toString().trim(), educationSelectId, sexValue, lifeSelectId);
    }
}
