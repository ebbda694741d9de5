/*
 * Lets the user pick a subject for an automatically assembled paper and opens
 * ZYPaperDetailActivity for it. initData sets the title, colours the tip and decides courseType
 * from the directory name in UserSession, relabelling three subject views for one directory. Each
 * subject click chooses a subject name and a lanmuId based on courseType, then openPaperDetail
 * sends them with fixed paper-type and mode values. courseType must be settled in initData before
 * any click, since every subject branch reads it.
 */
package com.zalronix.zyys.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zyys.R;
import com.zalronix.zyys.common.UserSession;

//智能组卷
public class ZYIntelligentActivity extends BaseActivity {

    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.activity_bg_rl)
    RelativeLayout activityBgRl;
    @BindView(R.id.intelligent_statute)
    TextView intelligentStatute;
    @BindView(R.id.intelligent_Tips)
    TextView intelligentTips;
    @BindView(R.id.intelligent_cardview)
    LinearLayout intelligentCardview;
    @BindView(R.id.intelligent_Economics)
    TextView intelligentEconomics;
    @BindView(R.id.intelligent_Administration)
    TextView intelligentAdministration;
    @BindView(R.id.intelligent_zhongyao)
    TextView intelligentZhongyao;

    /**
     * Set by a click branch just before openPaperDetail, which reads it from this field rather
     * than from a parameter.
     */
    private int lanmuId;
    private String subjectName;
    /**
     * Set to 2 when the directory matches strZhiYeXiYao, and to 1 for strZhiYeZhongYao or an empty
     * name. Any other name leaves it at 0, which the click branches handle the same way as 1
     * through their else paths.
     */
    private int courseType; //课程类型 中医或者西医

    @Override
    public int getLayoutResId() {
        return R.layout.activity_intelligent;
    }

    @Override
    public void initData() {
        topTitleContentTv.setText(getResources().getText(R.string.intelligent_title));
        //设置提示文本的颜色
        // The tip text is used as a format string with "提示" filled in. The first three characters
        // are then coloured, so the formatted text must be at least three characters long, or
        // setSpan throws.
        String content = String.format(intelligentTips.getText().toString().trim(), "提示");
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimaryDark_readed));
        spannableString.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        intelligentTips.setText(spannableString);
        //判断课程类型(中医,西医)
        String directoryName = UserSession.getDirectoryName();
        // equals is called on directoryName, so UserSession must return a non-null value here.
        if (directoryName.equals(activity.getResources().getString(R.string.strZhiYeXiYao))) {
            courseType = 2;
            // Only this directory relabels views. The statute, economics and zhongyao views get
            // the xiyao strings, and the administration view keeps its layout text.
            intelligentStatute.setText(getResources().getString(R.string.znzj_xiyao_one));
            intelligentEconomics.setText(getResources().getString(R.string.znzj_xiyao_two));
            intelligentZhongyao.setText(getResources().getString(R.string.znzj_xiyao_comprehensive));
        } else if (directoryName.equals(activity.getResources().getString(R.string.strZhiYeZhongYao))) {
            courseType = 1;
        } else if (directoryName.equals("") && TextUtils.isEmpty(directoryName)) {
            courseType = 1;
        }
    }

    /**
     * Each subject case sets subjectName and then lanmuId before opening the paper with mode 1 and
     * exam mode 1.
     */
    @OnClick({R.id.top_title_back,
            R.id.intelligent_Administration
            , R.id.intelligent_statute
            , R.id.intelligent_Economics
            , R.id.intelligent_zhongyao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_back: //返回
                finish();
                break;
            case R.id.intelligent_Administration:
                subjectName = getResources().getString(R.string.znzj_guanli);
                if (courseType == 2) { //判断是不是西医
                    lanmuId = 2155;
                } else {
                    lanmuId = 2155;
                }
                openPaperDetail(1, subjectName, 1);
                break;
            case R.id.intelligent_Economics:
                // For example, courseType 2 gives the znzj_xiyao_two name with lanmuId 2157, while
                // 1 or 0 gives znzj_chinese_two with 2160.
                if (courseType == 2) { //判断是不是西医
                    subjectName = getResources().getString(R.string.znzj_xiyao_two);
                    lanmuId = 2157;
                } else {
                    subjectName = getResources().getString(R.string.znzj_chinese_two);
                    lanmuId = 2160;
                }
                openPaperDetail(1, subjectName, 1);
                break;
            case R.id.intelligent_statute:
                if (courseType == 2) { //判断是不是西医
                    subjectName = getResources().getString(R.string.znzj_xiyao_one);
                    lanmuId = 2156;
                } else {
                    subjectName = getResources().getString(R.string.znzj_chinese_one);
                    lanmuId = 2159;
                }
                openPaperDetail(1, subjectName, 1);
                break;
            case R.id.intelligent_zhongyao:
                if (courseType == 2) { //判断是不是西医
                    subjectName = getResources().getString(R.string.znzj_xiyao_comprehensive);
                    lanmuId = 2158;
                } else {
                    subjectName = getResources().getString(R.string.znzj_chinese_comprehensive);
                    lanmuId = 2161;
                }
                openPaperDetail(1, subjectName, 1);
                break;
        }
    }

    /**
     * The paper type extra is always 1, whatever the arguments. mode and kaoshiMode come from the
     * arguments, lanmuId comes from the field, and the subjectName parameter shadows the field of
     * the same name.
     */
    private void openPaperDetail(int mode, String subjectName, int kaoshiMode) {
        Intent intent = new Intent(activity, ZYPaperDetailActivity.class);
        intent.putExtra("key_paper_type", 1);//智能组卷
        intent.putExtra("key_lanmuid", lanmuId);
        intent.putExtra("key_mode", mode);
        intent.putExtra("key_subject_name", subjectName);
        intent.putExtra("key_kaoshi_moshi", kaoshiMode);
        startActivity(intent);
    }
}
