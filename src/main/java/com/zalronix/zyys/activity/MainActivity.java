/*
 * Home screen that holds four tab fragments in a pager that cannot be swiped and is driven by the
 * bottom RadioGroup. The course tab needs a login. initData starts two PCDN channels, runs
 * presenter loads and a once-per-day popup-ad request, and queues the startup ad and agreement
 * check. When launched with loginInvite 1 it also opens an invite-code dialog. Presenter results
 * come back through handleDialogResult, onBeanLoaded, onVersionChecked, onUserInfoSaved and
 * onAgreementAccepted, which open dialogs or store ad fields in AppUtils. An avatar dialog shown
 * on focus change works with onActivityResult's pick, capture and crop flow and with the image and
 * record uploaders.
 */
package com.zalronix.zyys.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.edge.pcdn.PcdnManager;
import com.zalronix.zyys.R;
import com.zalronix.zyys.adapter.HomePagerAdapter;
import com.zalronix.zyys.common.AppUtils;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.customview.AvatarDialog;
import com.zalronix.zyys.customview.nicedialog.NiceDialog;
import com.zalronix.zyys.customview.nicedialog.NiceDialogBuilder;
import com.zalronix.zyys.customview.nicedialog.NiceViewHolder;
import com.zalronix.zyys.customview.nicedialog.ViewConvertListener;
import com.zalronix.zyys.fragment.ZYCurriculumFrament;
import com.zalronix.zyys.fragment.ZYFreeClassFragment;
import com.zalronix.zyys.fragment.ZYMyFragment;
import com.zalronix.zyys.fragment.ZYQuestionsFragment;
import com.zalronix.zyys.golbal.ZYApplicationLike;
import com.zalronix.zyys.httpbean.ADBean;
import com.zalronix.zyys.httpbean.AgreementBean;
import com.zalronix.zyys.httpbean.AlertGuangGaoBean;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.httpbean.ZYSaveImageBean;
import com.zalronix.zyys.httpbean.ZYSaveUserInfo;
import com.zalronix.zyys.httpbean.ZYUpdateVersion;
import com.zalronix.zyys.httpbean.signinvite.ZYUseInviteCodeBean;
import com.zalronix.zyys.presenter.AdLoader;
import com.zalronix.zyys.presenter.ImageUploader;
import com.zalronix.zyys.presenter.MainPresenter;
import com.zalronix.zyys.presenter.PermissionGuide;
import com.zalronix.zyys.presenter.RecordUploader;
import com.zalronix.zyys.contract.NetworkPresenter;
import com.zalronix.zyys.contract.UserPresenter;
import com.zalronix.zyys.sign.InviteCodeDialog;
import com.zalronix.zyys.sign.SignInPresenter;
import com.zalronix.zyys.sign.SignPresenter;
import com.zalronix.zyys.utils.AppUpdater;
import com.zalronix.zyys.utils.BitmapUtils;
import com.zalronix.zyys.utils.CornerTransformation;
import com.zalronix.zyys.utils.DeviceInfo;
import com.zalronix.zyys.utils.ImageCropUtils;
import com.zalronix.zyys.utils.PhotoFileManager;
import com.zalronix.zyys.utils.ScreenUtil;
import com.zalronix.zyys.utils.SpUtils;
import com.zalronix.zyys.utils.ToastUtils;
import com.zalronix.zyys.utils.ViewPagerUtils;
import com.zalronix.zyys.utils.WebJumpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MainActivity extends FullScreenBaseActivity implements RadioGroup.OnCheckedChangeListener, NetworkPresenter.NetworkView, UserPresenter.UserView, SignPresenter.SignView {
    @BindView(R.id.home_bottom_layout)
    RadioGroup homeBottomLayout;
    public ViewPagerUtils viewPager;
    private List<Fragment> fragments;
    private HomePagerAdapter pagerAdapter;
    private Bitmap headImage;
    private boolean isResumed;
    private boolean isLoginChecked;
    private RecordUploader recordUploader;
    private AvatarDialog avatarDialog;
    private NiceDialog agreementDialog;
    private PhotoFileManager photoFileManager;
    private PermissionGuide permissionGuide;
    private AdLoader adLoader;
    private SignInPresenter signInPresenter;
    private InviteCodeDialog inviteCodeDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        try {
            // The "vod" and "down" channels started here are stopped in onDestroy. A failure is
            // only printed, so the screen still opens without them.
            PcdnManager.start(getApplicationContext(), "vod", "YOUR_PCDN_APP_KEY", null, null, null);
            PcdnManager.start(getApplicationContext(), "down", "YOUR_PCDN_APP_KEY", null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZYApplicationLike.getInstance().addActivity(this);
        new MainPresenter(this).load();
        recordUploader = new RecordUploader(this);
        // The popup ad is requested only when the stored date differs from today's. Today's date
        // is saved right after the request is sent, not when the ad arrives, so a failed load
        // still uses up the day. With nothing stored, the default "0" is compared instead.
        String alertTime = (String) SpUtils.get(this, "AlertGuangGao", "0");
        if (!TextUtils.equals(alertTime, DeviceInfo.getDate())) {
            new MainPresenter(this).loadAlertAd();
            SpUtils.put(this, "AlertGuangGao", DeviceInfo.getDate());
        }
        viewPager = findViewById(R.id.home_frame_layout);
        // With swiping off, only the bottom tabs change pages, so the fragment order below must
        // match the indices 0 to 3 used in onCheckedChanged.
        viewPager.setScrollEnabled(false);
        homeBottomLayout.setOnCheckedChangeListener(this);
        fragments = new ArrayList<>();
        fragments.add(new ZYQuestionsFragment());
        fragments.add(new ZYCurriculumFrament());
        fragments.add(new ZYFreeClassFragment());
        fragments.add(new ZYMyFragment());
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // There are only four pages, so a limit of 4 keeps every fragment attached while another
        // page is shown.
        viewPager.setOffscreenPageLimit(4);
        // This is created here because the avatar dialog in onWindowFocusChanged and the crop
        // steps in onActivityResult both use it.
        photoFileManager = new PhotoFileManager(this);

        loadStartupDialogs();

        //设置全屏
        ScreenUtil.setFullScreen(this);
        int loginInvite = getIntent().getIntExtra("loginInvite", 0);
        // The dialog cannot be cancelled from outside, only through its own cancel callback. Its
        // width is 85% of the display width, so a 1080 px display gives (int)(1080 * 0.85) = 918
        // px.
        if (1 == loginInvite) {//邀请码
            inviteCodeDialog = new InviteCodeDialog(activity);
            inviteCodeDialog.show();
            inviteCodeDialog.setCancelable(false);
            WindowManager.LayoutParams params = inviteCodeDialog.getWindow().getAttributes();
            params.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85);
            inviteCodeDialog.getWindow().setAttributes(params);
            inviteCodeDialog.setListener(new InviteCodeDialog.InviteCodeDialogListener() {

                @Override
                public void onConfirm(String msg) {
                    signInPresenter = new SignInPresenter(MainActivity.this);
                    signInPresenter.useInviteCode(msg);

                }

                @Override
                public void onCancel() {
                    inviteCodeDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void handleDialogResult(Object resultBean) {
        // An invite-code result counts as success only when getResult is exactly "true". Any other
        // value shows the server's error message and leaves the dialog open for another try.
        if (resultBean instanceof ZYUseInviteCodeBean) {
            ZYUseInviteCodeBean zyUseInviteCodeBean = (ZYUseInviteCodeBean) resultBean;
            if (TextUtils.equals(zyUseInviteCodeBean.getResult(), "true")) {
                showToast("邀请码使用成功");
                inviteCodeDialog.dismiss();
            } else {
                showToast(zyUseInviteCodeBean.getErrMsg());
            }

        } else if (resultBean instanceof AlertGuangGaoBean) {
             AlertGuangGaoBean bean = (AlertGuangGaoBean) resultBean;

            // Nothing is shown for a null bean or an empty list, and only the first entry of the
            // list is used.
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                final AlertGuangGaoBean.DataBean data = bean.getData().get(0);
                final NiceDialogBuilder niceDialogBuilder = NiceDialogBuilder.init()
                        .setLayoutId(R.layout.dialog_main_guanggao);
                niceDialogBuilder.setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(NiceViewHolder holder, final NiceDialog dialog) {
                        // The bitmap is center-cropped first and then given rounded corners of 5
                        // by CornerTransformation before it fills the body image.
                        Glide.with(activity)
                                .load(data.getNewImage())
                                .asBitmap()
                                .transform(new CenterCrop(activity),
                                        new CornerTransformation(activity, 5))
                                .into(((ImageView) holder.getView(R.id.body)));

                        holder.setOnClickListener(R.id.body, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // adType "0" and "1" both open the web page, but only when a URL
                                // is present. "2" opens course details with targetId converted to
                                // an int packageId. Any other type makes the tap do nothing.
                                if (TextUtils.equals(data.getAdType(), "0")) {//网页
                                    String title = data.getNewTitle();
                                    String webUrl = data.getNewSrc();
                                    String tableId = data.getTableId();
                                    if (!TextUtils.isEmpty(webUrl)) {
                                        WebJumpUtil.open(activity, title, webUrl, tableId);

                                    }
                                } else if (TextUtils.equals(data.getAdType(), "1")) {//网页
                                    String title = data.getNewTitle();
                                    String webUrl = data.getNewSrc();
                                    String tableId = data.getTableId();
                                    if (!TextUtils.isEmpty(webUrl)) {
                                        WebJumpUtil.open(activity, title, webUrl, tableId);

                                    }
                                } else if (TextUtils.equals(data.getAdType(), "2")) {//课程
                                    Intent intent = new Intent(activity, ZYCourseDetailsActivity.class);
                                    intent.putExtra("packageId", Integer.valueOf(data.getTargetId()));
                                    intent.putExtra("TableId", data.getTableId());
                                    startActivity(intent);
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.close_iv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                niceDialogBuilder.dismiss();

                            }
                        });

                    }
                })
                        .setWidth(-1)
                        .setOutCancel(false)
                        .show(getSupportFragmentManager());
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        boolean record = (boolean) SpUtils.get(this, "Record", false);
        if (record) {
            int loginCount = (int) SpUtils.get(this, "LoginCount", 0);
            if (loginCount <= 1) {
                avatarDialog = new AvatarDialog(this);
                avatarDialog.setPhotoFileManager(photoFileManager);
                avatarDialog.setListener(new AvatarDialog.AvatarDialogListener() {
                    @Override
                    public void onSubmit(String userId, int baseNum, int perfectNum, int wrongNum) {
                        String imageBase64Str = BitmapUtils.toBase64(headImage);

                        if (!TextUtils.isEmpty(imageBase64Str)) {
                            new ImageUploader(MainActivity.this).upload(imageBase64Str);
                        }
                        if (TextUtils.isEmpty(userId)) {
                            userId = UserSession.getUserId();
                        }

                        recordUploader.upload(userId, String.valueOf(perfectNum), String.valueOf(baseNum), String.valueOf(wrongNum));
                    }
                });
                avatarDialog.showDialog();
                SpUtils.put(this, "Record", false);
            }

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.home_tiku:
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.home_kecheng:
                if (UserSession.isLogin()) {
                    viewPager.setCurrentItem(1, false);
                } else {
                    ((RadioButton) homeBottomLayout.getChildAt(0)).setChecked(true);
                    ToastUtils.show("请登录");
                    startActivity(new Intent(this, ZYLoginActivity.class));
                }
                break;
            case R.id.home_shiting:
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.home_wode:
                viewPager.setCurrentItem(3, false);
                break;
        }
    }

    private static final int EXIT_MESSAGE_WHAT = 1;
    /**
     * This flag is set by the first back release and cleared by exitHandler 2000 ms later.
     */
    private boolean backPressed = false;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean logined = UserSession.isLogin();
        if (logined) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (!backPressed) {
                    ToastUtils.show("再按一次退出应用");
                    exitHandler.sendEmptyMessageDelayed(EXIT_MESSAGE_WHAT, 2000);
                    backPressed = true;
                    return true;
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @SuppressLint("HandlerLeak")
    private Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == EXIT_MESSAGE_WHAT) {
                backPressed = false;
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (exitHandler != null) {
            exitHandler.removeCallbacksAndMessages(null);
        }
        try {
            PcdnManager.stop("vod");
            PcdnManager.stop("down");
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean logined = UserSession.isLogin();
        if (logined) {
            int pid = android.os.Process.myPid();
            android.os.Process.killProcess(pid);
            System.exit(0);
        }
        super.onDestroy();
    }

    /**
     * This keeps the crop output target between starting the crop and receiving its result under
     * request code 162.
     */
    private Uri photoUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so cancelled picks, captures or crops are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 160 carries a picked Uri in data, which is turned into a file path. From
                // Android N onward that file is shared as a FileProvider content Uri, because file
                // Uris cannot be passed to other apps there. The crop uses a 1:1 aspect at 480x480
                // and reports back under 162.
                case 160:
                    if (ZYPersonalDataActivity.isSdCardMounted()) {
                        photoUri = Uri.fromFile(photoFileManager.createFile());
                        Uri galleryUri = Uri.parse(ImageCropUtils.getPath(this, data.getData()));
                        ImageCropUtils.cropImage(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this,
                                "com.zalronix.zyys.provider.personal",
                                new File(galleryUri.getPath())) : galleryUri, photoUri,
                                1, 1, 480, 480, 162);
                    } else {
                        ToastUtils.show("设备没有SD卡！");
                    }

                    break;
                // Code 161 crops the camera capture at PhotoFileManager.cameraUri with the same
                // 1:1, 480x480 settings and a new output file.
                case 161:
                    photoUri = Uri.fromFile(photoFileManager.createFile());
                    ImageCropUtils.cropImage(this, PhotoFileManager.cameraUri, photoUri, 1, 1, 480, 480, 162);
                    break;
                // The cropped bitmap is read from photoUri, kept in headImage for the avatar
                // submit, and previewed in the dialog. A null bitmap leaves both unchanged.
                case 162:
                    Bitmap photo = ImageCropUtils.getBitmapFromUri(photoUri, this);
                    if (photo != null) {
                        headImage = photo;
                        avatarDialog.setAvatar(photo);
                    }
                    break;
            }
        }
    }


    @Override
    public void onUserInfoSaved(ZYSaveUserInfo bean) {
        if ("true".equals(bean.getResult())) {
            showToastResId(R.string.strModifySuccess);
        } else {
            showToast(bean.getErrMsg());
        }
    }

    @Override
    public void onHeadImageSaved(ZYSaveImageBean body) {
    }

    @Override
    public void onBeanLoaded(ZYBaseHttpBean baseHttpBean) {
        if (baseHttpBean instanceof ZYSaveImageBean) {
            showToastResId(R.string.strUploadUserImageSuccess);
        } else if (baseHttpBean instanceof AgreementBean) {
            if ("0".equals(((AgreementBean) baseHttpBean).getData().getIsAgree())) {
                agreementDialog = NiceDialogBuilder.init().setLayoutId(R.layout.dialog_agreement)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(NiceViewHolder holder, final NiceDialog dialog) {

                                TextView textView = (TextView) holder.getView(R.id.tvAgreement);
                                SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText().toString());
                                ClickableSpan clickableSpan = new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        WebJumpUtil.openAgreement(activity);
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {

                                    }
                                };
                                // The span covers characters 17 to 22 of the layout's text, so
                                // that text must have at least 23 characters. Because
                                // updateDrawState is empty, no underline or link color is applied;
                                // the color comes from the ForegroundColorSpan.
                                builder.setSpan(clickableSpan, 17, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#2f8ff2")), 17, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                textView.setMovementMethod(LinkMovementMethod.getInstance());
                                // A fully transparent highlight hides the press highlight on the
                                // clickable span.
                                textView.setHighlightColor(Color.parseColor("#00ffffff"));
                                textView.setText(builder);
                                holder.setOnClickListener(R.id.tvNo, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Declining only shows a message, and the dialog stays
                                        // open since outside taps do not cancel it.
                                        showToast("需要获得您的同意，才可继续使用执业药师题库通APP提供的服务");
                                    }
                                });
                                holder.setOnClickListener(R.id.tvYes, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Accepting only notifies permissionGuide. The dialog is
                                        // closed later in onAgreementAccepted.
                                        permissionGuide.accept();
                                    }
                                });
                            }
                        })
                        .setOutCancel(false)
                        .setMargin(50)
                        .setHeight(0)
                        .show(getSupportFragmentManager());
            } else {
                SpUtils.put(this, "isShowAgreement", true);
            }

        } else if (baseHttpBean instanceof ADBean) {
            ADBean bean = (ADBean) baseHttpBean;
            // The first ad entry is used only if the list is not empty and its image string is not
            // empty. Otherwise the URL, image and title are cleared to empty strings.
            if (isNotEmpty(bean.getData()) && !bean.getData().get(0).getNewImage().isEmpty()) {
                ADBean.DataBean data = bean.getData().get(0);
                AppUtils.setAdImage(data.getNewImage());
                AppUtils.setAdTableId(data.getTableId());
                if (data.getNewSrc().isEmpty()) {
                    AppUtils.setAdUrl("");
                } else {
                    AppUtils.setAdUrl(data.getNewSrc());
                }

                if (data.getNewTitle().isEmpty()) {
                    AppUtils.setAdTitle("");
                } else {
                    AppUtils.setAdTitle(data.getNewTitle());
                }
            } else {
                AppUtils.setAdUrl("");
                AppUtils.setAdImage("");
                AppUtils.setAdTitle("");
            }
        }
    }

    @Override
    public void onVersionChecked(ZYUpdateVersion.DataBean dataBean) {
        if (dataBean != null) {
            String versionCode = dataBean.getAppCode();
            if (!TextUtils.isEmpty(versionCode)) {
                String versionUrl = dataBean.getUpdateAppUrl();
                int version = Integer.parseInt(versionCode);
                int localVersion = 13;
                if (version > localVersion) {
                    int dis = version - localVersion;
                    if (dis >= 2) {
                        AppUpdater.showUpdateDialog(this, versionUrl, 1, dataBean.getUpdateMiaoShu());
                    } else {
                        AppUpdater.showUpdateDialog(this, versionUrl, 2, dataBean.getUpdateMiaoShu());
                    }
                }

            }
        }
    }

    /**
     * The AdLoader is created once and reused, and each call loads again. The agreement check runs
     * only for logged-in users whose isShowAgreement flag is not yet saved; that flag is set in
     * onBeanLoaded or onAgreementAccepted.
     */
    private void loadStartupDialogs() {
        if (adLoader == null) {
            adLoader = new AdLoader(this, "20");
        }
        adLoader.load();
        if (UserSession.isLogin()) {
            boolean isNotShowDialog = (boolean) SpUtils.get(this, "isShowAgreement", false);
            if (!isNotShowDialog) {
                if (permissionGuide == null) {
                    permissionGuide = new PermissionGuide(this);
                }
                permissionGuide.check();
            }
        }
    }


    @Override
    public void onBeanLoadedWithTag(Object tag, ZYBaseHttpBean bean) {

    }

    @Override
    public void onAgreementAccepted(Object tag, Object result) {
        if (agreementDialog != null) {
            agreementDialog.dismiss();
            SpUtils.put(this, "isShowAgreement", true);
        }
    }

    private boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

}
