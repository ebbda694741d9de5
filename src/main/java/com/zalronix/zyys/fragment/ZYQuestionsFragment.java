/*
 * Runs the question-bank screen. This screen has a two-way directory switch, an ad banner,
 * shortcut tiles that open practice and record screens, a card for resuming an unfinished paper,
 * and four collapsible chapter sections. initViews wires the widgets and asks presenters for
 * carousel, directory and chapter data. The results come back through the view callbacks, which
 * fill the section lists and widgets. The chapterType field links each chapter or knowledge
 * request to its result and to the screen opened next. The needsRefresh and sectionPending flags
 * are set on launches and section taps, and onResume uses them to reload data after the user
 * returns. The directory choice is kept in UserSession and broadcast to a receiver that is
 * registered in initViews and unregistered in onDestroy.
 */
package com.zalronix.zyys.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYChapterActivity;
import com.zalronix.zyys.activity.ZYCourseDetailsActivity;
import com.zalronix.zyys.activity.ZYDatiActivity;
import com.zalronix.zyys.activity.ZYDryCompetitionActivity;
import com.zalronix.zyys.activity.ZYErrorSubjectActivity;
import com.zalronix.zyys.activity.ZYFeedBackActivity;
import com.zalronix.zyys.activity.ZYFuntalkActivity;
import com.zalronix.zyys.activity.ZYHistoricalTestActivity;
import com.zalronix.zyys.activity.ZYIntelligentActivity;
import com.zalronix.zyys.activity.ZYLoginActivity;
import com.zalronix.zyys.activity.ZYPaperDetailActivity;
import com.zalronix.zyys.activity.ZYStudyReportActivity;
import com.zalronix.zyys.activity.ZYTestCollectionActivity;
import com.zalronix.zyys.activity.ZYYearTopicActivity;
import com.zalronix.zyys.adapter.ChapterAdapter;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.AdContract;
import com.zalronix.zyys.contract.KnowledgeContract;
import com.zalronix.zyys.customview.DirectoryDialog;
import com.zalronix.zyys.customview.LoginPromptDialog;
import com.zalronix.zyys.customview.PtrClassicListHeader;
import com.zalronix.zyys.httpbean.EmptyBean;
import com.zalronix.zyys.httpbean.PaperBean;
import com.zalronix.zyys.httpbean.ZYBaseHttpBean;
import com.zalronix.zyys.httpbean.ZYInformationCarousel;
import com.zalronix.zyys.httpbean.ZYKaoDianPaperBean;
import com.zalronix.zyys.httpbean.ZYPaperQuestionListBean;
import com.zalronix.zyys.httpbean.ZYShouYeListBean;
import com.zalronix.zyys.httpbean.ZYWeiWanChengBean;
import com.zalronix.zyys.httpbean.ZYZhangJieExamListBean;
import com.zalronix.zyys.presenter.AdPresenter;
import com.zalronix.zyys.presenter.ChapterPresenter;
import com.zalronix.zyys.presenter.DirectoryPresenter;
import com.zalronix.zyys.presenter.KnowledgePresenter;
import com.zalronix.zyys.service.HomeBroadcastReceiver;
import com.zalronix.zyys.utils.ArrowAnimUtil;
import com.zalronix.zyys.utils.PtrClassicRefreshLayout;
import com.zalronix.zyys.utils.ScreenUtil;
import com.zalronix.zyys.utils.SpUtils;
import com.zalronix.zyys.utils.ToastUtils;
import com.zalronix.zyys.utils.WebJumpUtil;
import com.zalronix.zyys.view.QuestionsView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 题库页面
 */

public class ZYQuestionsFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, OnBannerListener, QuestionsView,AdContract.ResultView,KnowledgeContract.ResultView {




    /**
     * ButterKnife injects these view fields from the layout named by getLayoutId. Every method
     * below that touches a view assumes binding has already run.
     */
    @BindView(R.id.Intelligent_test)
    LinearLayout IntelligentTest;
    @BindView(R.id.Study_Report)
    LinearLayout StudyReport;
    @BindView(R.id.Test_practice)
    LinearLayout TestPractice;
    @BindView(R.id.my_collection)
    LinearLayout myCollection;
    @BindView(R.id.my_Error)
    LinearLayout myError;
    @BindView(R.id.my_history)
    LinearLayout myHistory;
    /**
     * Banner showing the carousel images. showCarousel fills it, onStart and onStop start and stop
     * its auto-play, and OnBannerClick handles taps.
     */
    @BindView(R.id.questions_bander)
    Banner questionsBander;
    /**
     * Card that resumes the unfinished paper. onDataLoaded shows it only when the first unfinished
     * item has a non-empty exam name. Tapping it goes to openUnfinishedPaper.
     */
    @BindView(R.id.questions_cradView)
    CardView questionsCradView;

    /**
     * Pull-to-refresh container. initViews gives it its header and the handler that reloads the
     * carousel and the directory.
     */
    @BindView(R.id.fragment_consultation_ptr)
    PtrClassicRefreshLayout fragmentConsultationPtr;
    @BindView(R.id.top_bar_layout)
    RelativeLayout topBarLayout;
    @BindView(R.id.weiwancheng_message)
    TextView weiwanchengMessage;
    @BindView(R.id.weiwancheng)
    TextView weiwancheng;
    @BindView(R.id.weiwancheng_Go)
    TextView weiwanchengGO;
    @BindView(R.id.year_topic)
    LinearLayout yearTopic;

    /**
     * Directory switch. homeTopOne stands for directory type 2 and homeTopTwo for type 1, as
     * initDirectory and onCheckedChanged both map them.
     */
    @BindView(R.id.home_directory_layout)
    RadioGroup homeDirectoryLayout;
    @BindView(R.id.home_top_one)
    RadioButton homeTopOne;
    @BindView(R.id.home_top_two)
    RadioButton homeTopTwo;
    /**
     * The two indicator images sit under the switch buttons. onCheckedChanged makes exactly one of
     * them visible, matching the checked button.
     */
    @BindView(R.id.xiahua_one)
    ImageView xiahuaOne;
    @BindView(R.id.xiahua_two)
    ImageView xiahuaTwo;

    //法规
    @BindView(R.id.home_fagui)
    RelativeLayout homeFagui;
    @BindView(R.id.home_fagui_text)
    TextView homeFaguiText;
    @BindView(R.id.home_fagui_xiala)
    ImageView home_fagui_xiala;
    @BindView(R.id.home_fagui_recyclerview)
    RecyclerView homeFaguiRecyclerview;
    /**
     * Tracks whether this section's arrow is rotated to the expanded state. The flag is kept
     * separately from the list's visibility. It flips on each tap of its own header and is reset
     * when another section opens or the directory changes.
     */
    private boolean faguiExpanded = false;
    //专业知识(一)
    @BindView(R.id.home_zhishi_one)
    RelativeLayout homeZhishiOne;
    @BindView(R.id.home_zhishi_one_text)
    TextView homeZhishiOneText;
    @BindView(R.id.home_zhishi_one_xiala)
    ImageView home_zhishi_one_xiala;
    @BindView(R.id.home_zhishi_one_recyclerview)
    RecyclerView homeZhishiOneRecyclerview;
    private boolean zhishiOneExpanded = false;
    //专业知识(二)
    @BindView(R.id.home_zhishi_two)
    RelativeLayout homeZhishiTwo;
    @BindView(R.id.home_zhishi_two_text)
    TextView homeZhishiTwoText;
    @BindView(R.id.home_zhishi_two_xiala)
    ImageView home_zhishi_two_xiala;
    @BindView(R.id.home_zhishi_two_recyclerview)
    RecyclerView homeZhishiTwoRecyclerview;
    private boolean zhishiTwoExpanded = false;
    //综合知识与技能
    @BindView(R.id.home_zhishi_jineng)
    RelativeLayout homeZhishiJineng;
    @BindView(R.id.home_zhishi_jineng_text)
    TextView homeZhishiJinengText;
    @BindView(R.id.home_zhishi_jineng_xiala)
    ImageView home_zhishi_jineng_xiala;
    @BindView(R.id.home_zhishi_jineng_recyclerview)
    RecyclerView homeZhishiJinengRecyclerview;
    private boolean zhishiJinengExpanded = false;

    /**
     * Created lazily by loadChapterList the first time chapters are requested, then reused.
     */
    private ChapterPresenter chapterPresenter;
    /**
     * Created lazily by loadKnowledgeList the first time a chapter item is opened.
     */
    private KnowledgePresenter knowledgePresenter;
    /**
     * Shared Intent for the simple launches in onClick. Before each start, setClass replaces only
     * its target class.
     */
    private Intent jumpIntent = new Intent();
    /**
     * Only read, never reassigned in this class, so every paper launched from here passes 2 as
     * key_paper_type.
     */
    private int paperType = 2;
    /**
     * Chapter name taken from the last clicked chapter item. It is used as the paper name when
     * onKaoDianPaperLoaded opens the answering screen.
     */
    private String selectedChapterName;
    /**
     * Last chapter code requested or clicked. appendChapterList uses it to route results, onResume
     * uses it to re-fetch, and openDatiActivity passes it as key_lanmuid.
     */
    private int chapterType; //lanmuid
    private AdPresenter adPresenter;
    /**
     * Latest unfinished-paper result from onDataLoaded. openUnfinishedPaper reads its first item.
     */
    private ZYWeiWanChengBean unfinishedPaper;
    /**
     * Set when a launched screen may change what this page shows. onResume then reloads the
     * directory once and clears the flag.
     */
    private boolean needsRefresh;
    private List<ZYShouYeListBean.DataBean> shouyeList = new ArrayList<>();
    /**
     * Holds the items behind the banner so that OnBannerClick can map a position back to its item.
     */
    private List<ZYInformationCarousel.DataBean> carouselList;// 广告列表
    /**
     * Link of the last clicked banner item. OnBannerClick uses it to decide whether to record the
     * click and whether to open a web page.
     */
    private String selectedAdSrc;

    /**
     * Image URLs handed to the banner. showCarousel rebuilds the list from items with a non-empty
     * image.
     */
    private List<String> bannerImages;
    private DirectoryPresenter directoryPresenter;
    private int directoryIndex;
    /**
     * Registered in registerHomeReceiver with this fragment as its listener. It must be
     * unregistered in onDestroy, or the activity keeps a registered receiver after the fragment is
     * gone.
     */
    private HomeBroadcastReceiver homeReceiver;
    private ChapterAdapter faguiAdapter;
    private ChapterAdapter zhishiOneAdapter;
    private ChapterAdapter zhishiTwoAdapter;
    private ChapterAdapter zhishiJinengAdapter;
    /**
     * Backing lists for the four section adapters. appendChapterList replaces their contents with
     * fetched chapters. A directory switch empties them, so the next header tap fetches chapters
     * again.
     */
    private List<ZYZhangJieExamListBean.DataBean> faguiList= new ArrayList<>();
    private List<ZYZhangJieExamListBean.DataBean> zhishiOneList= new ArrayList<>();
    private List<ZYZhangJieExamListBean.DataBean> zhishiTwoList= new ArrayList<>();
    private List<ZYZhangJieExamListBean.DataBean> zhishiJinengList= new ArrayList<>();



    @Override
    public int getLayoutId() {
        return R.layout.fragment_questions;
    }

    /**
     * Callback of the periodic prompt dialog. Any selection marks the prompt handled, so initViews
     * stops showing the dialog. Choice 2 opens the feedback screen. Every other choice opens this
     * app's page in an app market.
     */
    private DirectoryDialog.DirectoryListener directoryListener = new DirectoryDialog.DirectoryListener() {
        @Override
        public void onSelected(int which) {

            UserSession.setPromptHandled(true);
            if (which == 2) {
                Intent intent = new Intent(ZYQuestionsFragment.this.activity, ZYFeedBackActivity.class);
                ZYQuestionsFragment.this.activity.startActivity(intent);
            } else {
                openAppMarket(ZYQuestionsFragment.this.activity.getPackageName());
            }
        }
    };

    /**
     * Sets up the page in a fixed order. First the prompt counter, then the receiver, the section
     * adapters and the directory switch, then the carousel request, the top bar sizing, the
     * pull-to-refresh setup and the first directory load.
     */
    @Override
    public void initViews() {

        // Whatever the branch, the stored count becomes openCount + 1. The dialog appears only
        // while the prompt is unhandled and the count read before incrementing is a non-zero
        // multiple of 20. For example, the first open reads 0 and shows nothing, and the open that
        // reads 20 shows the dialog.
        boolean promptHandled = UserSession.isPromptHandled(); // 获取用户是否点击不再提示
        int openCount = UserSession.getOpenCount(); // 获取打开次数
        int next = openCount + 1;
        UserSession.setOpenCount(next);
        if (!promptHandled) {
            if (openCount != 0 ) {
                if (openCount % 20 == 0) {
                    // 每20次弹框让用户选择去留言还是继续
                    DirectoryDialog dialog = new DirectoryDialog(activity);
                    dialog.setListener(directoryListener);
                    dialog.show();
                    UserSession.setOpenCount(next);
                }else {
                UserSession.setOpenCount(next);
            }

            }else {
                UserSession.setOpenCount(next);
            }
        }
        //注册目录切换广播
        registerHomeReceiver();
        // Runs before initDirectory because setChecked there fires onCheckedChanged, which works
        // on the section lists and recycler views. The receiver is already registered at this
        // point, so the broadcast sent by that first check can be delivered to it.
        initSectionAdapters();
        initDirectory();
        //获取轮播
        adPresenter = new AdPresenter(this, "80");
        adPresenter.loadCarousel();
        bannerImages = new ArrayList<>();

        // Grows the top bar by the status bar height and pads its top by the same amount, so its
        // content sits below the status bar. For example, a 48 px bar with a 24 px status bar
        // becomes 72 px with 24 px of top padding.
        int statusHeight = ScreenUtil.getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = topBarLayout.getLayoutParams();
        params.height = params.height + statusHeight;
        topBarLayout.setLayoutParams(params);
        topBarLayout.setPadding(0, statusHeight, 0, 0);

        // Binding the header to this fragment ties its last-update time to this page. Adding it as
        // a UI handler lets it follow the pull states.
        PtrClassicListHeader header = new PtrClassicListHeader(activity);
        header.setLastUpdateTimeRelateObject(this);
        fragmentConsultationPtr.setHeaderView(header);
        fragmentConsultationPtr.addPtrUIHandler(header);
        // ptrLayout设置回调函数
        fragmentConsultationPtr.setPtrHandler(new PtrHandler() {
            // Allows a pull only when the content is already scrolled to the top, using the
            // library's default check.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The refresh header is dismissed at once, before the reloads are issued, so it
                // does not wait for the carousel or the directory data.
                fragmentConsultationPtr.refreshComplete();
                adPresenter.loadCarousel();//获取轮播图
                loadDirectory(); // 刷新目录title
            }
        });
        // Initial directory load for the current directory type. Later loads come from
        // pull-to-refresh, onResume and onDirectoryChanged.
        loadDirectory(); // 刷新目录title
    }

    /**
     * Attaches the change listener before checking a button, so the initial check runs
     * onCheckedChanged. Directory type 2 checks homeTopOne and type 1 checks homeTopTwo. Any other
     * value checks neither.
     */
    private void initDirectory(){
        homeDirectoryLayout.setOnCheckedChangeListener(this);
        String type = Integer.toString(UserSession.getDirectoryType());
        if (type.equals("2")){
            homeTopOne.setChecked(true); //执业西药
        }else if(type.equals("1")){
            homeTopTwo.setChecked(true); //执业中药 api 1
        }else if(type.equals("") && TextUtils.isEmpty(type)){
            SpUtils.put(activity,"Builder","1");
            homeTopTwo.setChecked(true); //执业中药 api 1
        }
    }

    /**
     * Listens for the directory-switch action that onCheckedChanged broadcasts. The receiver
     * reports to this fragment through setListener.
     */
    private void registerHomeReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_INTENT_DIRECTORY");//更新 中西
        homeReceiver = new HomeBroadcastReceiver();
        homeReceiver.setListener(this);
        activity.registerReceiver(homeReceiver, intentFilter);
    }

    /**
     * Builds the four sections in the same way. Each gets a vertical list whose adapter is built
     * over the section's list field, and appendChapterList fills that list and notifies that
     * adapter. Each item click needs a login. With one, it records the chapter code and name and
     * requests the knowledge paper. Without one, it opens the login screen.
     */
    private void initSectionAdapters() {
        faguiAdapter = new ChapterAdapter(activity, faguiList);
        homeFaguiRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        // Disables nested scrolling, so the list scrolls with its enclosing page instead of on its
        // own.
        homeFaguiRecyclerview.setNestedScrollingEnabled(false);
        homeFaguiRecyclerview.setAdapter(faguiAdapter);
        faguiAdapter.setOnItemClickListener(new ChapterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (UserSession.isLogin()) {
                    ZYZhangJieExamListBean.DataBean dataBean = faguiList.get(position);
                    selectedChapterName = dataBean.getBigZhangJieName();
                    // This section uses the same code, 2155, for both directories. It passes the
                    // code, the item's big chapter id and "0" to loadKnowledgeList.
                    chapterType = 2155;
                    String bigZhangJieId = faguiList.get(position).getBigZhangJieId();
                    String typeId = "0";
                    loadKnowledgeList(Integer.toString(chapterType),bigZhangJieId,typeId);
                }else{
                    Intent toLogin = new Intent(activity, ZYLoginActivity.class);
                    startActivity(toLogin);
                }

            }
        });

        zhishiOneAdapter = new ChapterAdapter(activity, zhishiOneList);
        homeZhishiOneRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        homeZhishiOneRecyclerview.setNestedScrollingEnabled(false);
        homeZhishiOneRecyclerview.setAdapter(zhishiOneAdapter);
        zhishiOneAdapter.setOnItemClickListener(new ChapterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (UserSession.isLogin()) {
                    // Directory 1 selects 2159 and any other directory selects 2156. These match
                    // the pair the header tap uses for this section, so appendChapterList routes
                    // both to the same list.
                    if (UserSession.getDirectoryType() == 1){
                        chapterType = 2159;
                    }else {
                        chapterType = 2156;
                    }
                    ZYZhangJieExamListBean.DataBean dataBean = zhishiOneList.get(position);
                    selectedChapterName = dataBean.getBigZhangJieName();
                    String bigZhangJieId = zhishiOneList.get(position).getBigZhangJieId();
                    String typeId = "0";
                    loadKnowledgeList(Integer.toString(chapterType),bigZhangJieId,typeId);
                }else{
                    Intent toLogin = new Intent(activity, ZYLoginActivity.class);
                    startActivity(toLogin);
                }
            }
        });

        zhishiTwoAdapter = new ChapterAdapter(activity, zhishiTwoList);
        homeZhishiTwoRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        homeZhishiTwoRecyclerview.setNestedScrollingEnabled(false);
        homeZhishiTwoRecyclerview.setAdapter(zhishiTwoAdapter);
        zhishiTwoAdapter.setOnItemClickListener(new ChapterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (UserSession.isLogin()) {
                    if (UserSession.getDirectoryType() == 1){
                        chapterType = 2160;
                    }else {
                        chapterType = 2157;
                    }
                    ZYZhangJieExamListBean.DataBean dataBean = zhishiTwoList.get(position);
                    selectedChapterName = dataBean.getBigZhangJieName();
                    String bigZhangJieId = zhishiTwoList.get(position).getBigZhangJieId();
                    String typeId = "0";
                    loadKnowledgeList(Integer.toString(chapterType),bigZhangJieId,typeId);
                }else{
                    Intent toLogin = new Intent(activity, ZYLoginActivity.class);
                    startActivity(toLogin);
                }

            }
        });

        zhishiJinengAdapter = new ChapterAdapter(activity, zhishiJinengList);
        homeZhishiJinengRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        homeZhishiJinengRecyclerview.setNestedScrollingEnabled(false);
        homeZhishiJinengRecyclerview.setAdapter(zhishiJinengAdapter);
        zhishiJinengAdapter.setOnItemClickListener(new ChapterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (UserSession.isLogin()) {
                    if (UserSession.getDirectoryType() == 1){
                        chapterType = 2161;
                    }else {
                        chapterType = 2158;
                    }
                    ZYZhangJieExamListBean.DataBean dataBean = zhishiJinengList.get(position);
                    selectedChapterName = dataBean.getBigZhangJieName();
                    String bigZhangJieId = zhishiJinengList.get(position).getBigZhangJieId();
                    String typeId = "0";
                    loadKnowledgeList(Integer.toString(chapterType),bigZhangJieId,typeId);
                }else{
                    Intent toLogin = new Intent(activity, ZYLoginActivity.class);
                    startActivity(toLogin);
                }
            }
        });
    }

    /**
     * Runs after the user returns from a launched screen. The directory is reloaded if a launch
     * set needsRefresh. Chapters for the last chapterType are re-fetched if a section header was
     * tapped. Both flags are then cleared, so each triggers only one reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            loadDirectory();
        }
        if (sectionPending){
            // Re-fetches using chapterType. An item click after the header tap has already
            // overwritten it, so the reload follows the last chapter code used, whether it came
            // from a header or an item.
            loadChapterList(chapterType);
        }
        needsRefresh = false;
        sectionPending = false;
    }

    /**
     * Lazily creates the directory presenter and loads the directory for the type currently stored
     * in UserSession.
     */
    private void loadDirectory() {//大专业 获取目录
        if (null == directoryPresenter) {
            directoryPresenter = new DirectoryPresenter(this);
        }
        directoryPresenter.load(UserSession.getDirectoryType());
    }

    /**
     * Sets the four section titles for the current directory: the traditional-medicine set for
     * type 1 and the pharmacy set for any other type. It then empties every section list and
     * notifies the adapters, so stale chapters from the other directory disappear. The null checks
     * let it run even before initSectionAdapters has created the adapters.
     */
    private void refreshSectionTitles() {
        boolean isZhongYao = UserSession.getDirectoryType() == 1;
        if (isZhongYao) {
            homeFaguiText.setText("药事管理法规");
            homeZhishiOneText.setText("中药学专业知识(一)");
            homeZhishiTwoText.setText("中药学专业知识(二)");
            homeZhishiJinengText.setText("中药学-综合知识与技能");
        } else {
            homeFaguiText.setText("药事管理法规");
            homeZhishiOneText.setText("药学专业知识(一)");
            homeZhishiTwoText.setText("药学专业知识(二)");
            homeZhishiJinengText.setText("药学-综合知识与技能");
        }

        faguiList.clear();
        zhishiOneList.clear();
        zhishiTwoList.clear();
        zhishiJinengList.clear();

        if (faguiAdapter != null)faguiAdapter.notifyDataSetChanged();
        if (zhishiOneAdapter != null)zhishiOneAdapter.notifyDataSetChanged();
        if (zhishiTwoAdapter != null)zhishiTwoAdapter.notifyDataSetChanged();
        if (zhishiJinengAdapter != null)zhishiJinengAdapter.notifyDataSetChanged();

    }

    /**
     * Stores the type in chapterType before the request goes out, because appendChapterList routes
     * the response by that field. The chapters are asked for under the current directory type.
     */
    private void loadChapterList(int type) {
        chapterType = type;
        if (null == chapterPresenter) {
            chapterPresenter = new ChapterPresenter(this);
        }
        chapterPresenter.loadChapters(UserSession.getDirectoryType(), chapterType);
    }

    /**
     * Set by every section-header tap. onResume then re-fetches chapters once and clears it.
     */
    private boolean sectionPending;

    /**
     * One handler for every tappable tile and section header, dispatched by view id. Some tiles
     * require a login and otherwise open the login screen. Launches that may change this page's
     * data set needsRefresh.
     */
    @OnClick({R.id.fragment_questions_service, R.id.Test_practice, R.id.year_topic, R.id.fragment_questions_dry_competition,
            R.id.Intelligent_test, R.id.Study_Report, R.id.my_Error, R.id.my_collection, R.id.my_history, R.id.weiwancheng,
            R.id.questions_cradView, R.id.home_fagui, R.id.home_zhishi_one, R.id.home_zhishi_two, R.id.home_zhishi_jineng})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_fagui:
                // Each header tap works like an accordion. It toggles its own list, hides the
                // other three, fetches chapters only when its list is empty, flips its own arrow,
                // and returns any other expanded arrow to the collapsed state.
                sectionPending = true;
                if (homeFaguiRecyclerview.getVisibility() == View.GONE) {
                    homeFaguiRecyclerview.setVisibility(View.VISIBLE);
                }else {
                    homeFaguiRecyclerview.setVisibility(View.GONE);
                }
                homeZhishiOneRecyclerview.setVisibility(View.GONE);
                homeZhishiTwoRecyclerview.setVisibility(View.GONE);
                homeZhishiJinengRecyclerview.setVisibility(View.GONE);
                // Fetches only when both the adapter and the list are empty, so chapters already
                // loaded are reused until a directory switch or refreshSectionTitles clears them.
                if (faguiAdapter.getItemCount() == 0){
                    if (faguiList != null && faguiList.size() < 1){
                        loadChapterList(2155);
                    }
                }

                // The arrow is rotated toward the new state before the flag flips. For example,
                // with faguiExpanded false, the first tap rotates it to expanded and sets the flag
                // to true, and a second tap reverses both.
                ArrowAnimUtil.rotate(home_fagui_xiala, !faguiExpanded);
                faguiExpanded = !faguiExpanded;
                if (zhishiOneExpanded) {
                    ArrowAnimUtil.rotate(home_zhishi_one_xiala, false);
                    zhishiOneExpanded = false;
                }
                if (zhishiTwoExpanded) {
                    ArrowAnimUtil.rotate(home_zhishi_two_xiala, false);
                    zhishiTwoExpanded = false;
                }
                if (zhishiJinengExpanded) {
                    ArrowAnimUtil.rotate(home_zhishi_jineng_xiala, false);
                    zhishiJinengExpanded = false;
                }

                break;
            case R.id.home_zhishi_one:
                sectionPending = true;
                if (homeZhishiOneRecyclerview.getVisibility() == View.GONE) {
                    homeZhishiOneRecyclerview.setVisibility(View.VISIBLE);
                }else {
                    homeZhishiOneRecyclerview.setVisibility(View.GONE);
                }
                homeFaguiRecyclerview.setVisibility(View.GONE);
                homeZhishiTwoRecyclerview.setVisibility(View.GONE);
                homeZhishiJinengRecyclerview.setVisibility(View.GONE);
                if (zhishiOneAdapter.getItemCount() == 0){
                    if (zhishiOneList != null && zhishiOneList.size() < 1){
                        // Chooses this section's chapter code by directory: 2159 for type 1 and
                        // 2156 otherwise. appendChapterList accepts either code for this section.
                        boolean isZhongYao = UserSession.getDirectoryType() == 1;
                        if (isZhongYao) {
                            loadChapterList(2159);
                        } else {
                            loadChapterList(2156);
                        }
                    }
                }

                ArrowAnimUtil.rotate(home_zhishi_one_xiala, !zhishiOneExpanded);
                zhishiOneExpanded = !zhishiOneExpanded;
                if (faguiExpanded) {
                    ArrowAnimUtil.rotate(home_fagui_xiala, false);
                    faguiExpanded = false;
                }

                if (zhishiTwoExpanded) {
                    ArrowAnimUtil.rotate(home_zhishi_two_xiala, false);
                    zhishiTwoExpanded = false;
                }
                if (zhishiJinengExpanded) {
                    ArrowAnimUtil.rotate(home_zhishi_jineng_xiala, false);
                    zhishiJinengExpanded = false;
                }
                break;
            case R.id.home_zhishi_two:
                sectionPending = true;
                if (homeZhishiTwoRecyclerview.getVisibility() == View.GONE) {
                    homeZhishiTwoRecyclerview.setVisibility(View.VISIBLE);
                }else {
                    homeZhishiTwoRecyclerview.setVisibility(View.GONE);
                }
                homeFaguiRecyclerview.setVisibility(View.GONE);
                homeZhishiOneRecyclerview.setVisibility(View.GONE);
                homeZhishiJinengRecyclerview.setVisibility(View.GONE);
                if (zhishiTwoAdapter.getItemCount() == 0){
                    if (zhishiTwoList != null && zhishiTwoList.size() < 1){
                        boolean isZhongYao = UserSession.getDirectoryType() == 1;
                        if (isZhongYao) {
                            loadChapterList(2160);
                        } else {
                            loadChapterList(2157);
                        }
                    }
                }

                ArrowAnimUtil.rotate(home_zhishi_two_xiala, !zhishiTwoExpanded);
                zhishiTwoExpanded = !zhishiTwoExpanded;
                if (faguiExpanded) {
                    ArrowAnimUtil.rotate(home_fagui_xiala, false);
                    faguiExpanded = false;
                }
                if (zhishiOneExpanded) {
                    ArrowAnimUtil.rotate(home_zhishi_one_xiala, false);
                    zhishiOneExpanded = false;
                }
                if (zhishiJinengExpanded) {
                    ArrowAnimUtil.rotate(home_zhishi_jineng_xiala, false);
                    zhishiJinengExpanded = false;
                }


                break;
            case R.id.home_zhishi_jineng:
                sectionPending = true;
                if (homeZhishiJinengRecyclerview.getVisibility() == View.GONE) {
                    homeZhishiJinengRecyclerview.setVisibility(View.VISIBLE);
                }else {
                    homeZhishiJinengRecyclerview.setVisibility(View.GONE);
                }
                homeFaguiRecyclerview.setVisibility(View.GONE);
                homeZhishiOneRecyclerview.setVisibility(View.GONE);
                homeZhishiTwoRecyclerview.setVisibility(View.GONE);
                if (zhishiJinengAdapter.getItemCount() == 0){
                    if (zhishiJinengList != null && zhishiJinengList.size() < 1){
                        boolean isZhongYao = UserSession.getDirectoryType() == 1;
                        if (isZhongYao) {
                            loadChapterList(2161);
                        } else {
                            loadChapterList(2158);
                        }
                    }
                }

                ArrowAnimUtil.rotate(home_zhishi_jineng_xiala, !zhishiJinengExpanded);
                zhishiJinengExpanded = !zhishiJinengExpanded;
                if (faguiExpanded) {
                    ArrowAnimUtil.rotate(home_fagui_xiala, false);
                    faguiExpanded = false;
                }
                if (zhishiOneExpanded) {
                    ArrowAnimUtil.rotate(home_zhishi_one_xiala, false);
                    zhishiOneExpanded = false;
                }
                if (zhishiTwoExpanded) {
                    ArrowAnimUtil.rotate(home_zhishi_two_xiala, false);
                    zhishiTwoExpanded = false;
                }

                break;
            case R.id.Intelligent_test:
                if (UserSession.isLogin()) {
                    // needsRefresh is set only on the logged-in path, so coming back from the
                    // login screen does not reload the directory.
                    needsRefresh = true;
                    jumpIntent.setClass(activity, ZYIntelligentActivity.class);
                    startActivity(jumpIntent);
                } else {
                    Intent toLogin = new Intent(activity, ZYLoginActivity.class);
                    startActivity(toLogin);
                }
                // The analytics event is sent whether or not the user is logged in.
                MobclickAgent.onEvent(activity, "intelligent_test_paper");
                break;
            case R.id.my_Error:
                if (UserSession.isLogin()) {
                    needsRefresh = true;
                    jumpIntent.setClass(activity, ZYErrorSubjectActivity.class);
                    startActivity(jumpIntent);
                }else{
                    jumpIntent.setClass(activity, ZYLoginActivity.class);
                    startActivity(jumpIntent);
                }
                MobclickAgent.onEvent(activity, "wrong_problem");
                break;
            case R.id.my_collection:
                if (UserSession.isLogin()) {
                    jumpIntent.setClass(activity, ZYTestCollectionActivity.class);
                    startActivity(jumpIntent);
                }else{
                    jumpIntent.setClass(activity, ZYLoginActivity.class);
                    startActivity(jumpIntent);
                }
                break;
            case R.id.my_history:
                if (UserSession.isLogin()) {
                    jumpIntent.setClass(activity, ZYHistoricalTestActivity.class);
                    startActivity(jumpIntent);
                }else{
                    jumpIntent.setClass(activity, ZYLoginActivity.class);
                    startActivity(jumpIntent);
                }
                break;
            // Opens chapter practice without a login check, passing 2 as key_paper_type.
            // needsRefresh is set so the directory reloads on return.
            case R.id.Test_practice:
                Intent chapterIntent = new Intent(getActivity(),ZYChapterActivity.class);
                chapterIntent.putExtra("key_paper_type",2);
                startActivity(chapterIntent);
                MobclickAgent.onEvent(activity, "test_practice");
                needsRefresh = true;
                break;
            case R.id.Study_Report:
                if (UserSession.isLogin()) {
                    jumpIntent.setClass(activity, ZYStudyReportActivity.class);
                    startActivity(jumpIntent);
                }else{
                    jumpIntent.setClass(activity, ZYLoginActivity.class);
                    startActivity(jumpIntent);
                }
                break;
            case R.id.year_topic:
                jumpIntent.setClass(activity, ZYYearTopicActivity.class);
                startActivity(jumpIntent);
                MobclickAgent.onEvent(activity, "real_problems");
                needsRefresh = true;
                break;
            // The login check and the choice of resume mode are done in openUnfinishedPaper.
            case R.id.questions_cradView:
                openUnfinishedPaper();
                break;

            // Opens the competition screen with 4 as key_paper_type and no login check.
            case R.id.fragment_questions_dry_competition:
                Intent dryCompetitionIntent = new Intent(getActivity(),ZYDryCompetitionActivity.class);
                dryCompetitionIntent.putExtra("key_paper_type",4);
                startActivity(dryCompetitionIntent);
                MobclickAgent.onEvent(activity,"model_test_contest");
                break;
            case R.id.fragment_questions_service:
                jumpIntent.setClass(activity, ZYFuntalkActivity.class);
                startActivity(jumpIntent);
                break;


            default:
                break;
        }
    }

    /**
     * Reacts to a change of directory button. It moves the indicator, broadcasts the new
     * directory, saves the button text as the directory name, empties all four section lists and
     * collapses every section and arrow. The next header tap therefore fetches chapters for the
     * new directory.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.home_top_one:
                xiahuaOne.setVisibility(View.VISIBLE);
                xiahuaTwo.setVisibility(View.INVISIBLE);
                directoryIndex = 2;
                // The broadcast is skipped only while the RadioGroup itself reports the pressed
                // state. The intent carries "2" under "directory" for this button, plus the
                // button's trimmed text.
                if (!group.isPressed()) {
                    Intent intent = new Intent("ACTION_INTENT_DIRECTORY");
                    String text = homeTopOne.getText().toString().trim();
                    UserSession.setDirectoryName(text);
                    intent.putExtra("directory", "2");
                    intent.putExtra("directoryStr", text);
                    activity.sendBroadcast(intent);
                }
                // The lists are cleared but the adapters are not notified here. The lists are
                // hidden on the next lines, and the empty lists make the next header tap fetch
                // again.
                faguiList.clear();
                zhishiOneList.clear();
                zhishiTwoList.clear();
                zhishiJinengList.clear();
                homeFaguiRecyclerview.setVisibility(View.GONE);
                homeZhishiOneRecyclerview.setVisibility(View.GONE);
                homeZhishiTwoRecyclerview.setVisibility(View.GONE);
                homeZhishiJinengRecyclerview.setVisibility(View.GONE);
                if (faguiExpanded) {
                    ArrowAnimUtil.rotate(home_fagui_xiala, false);
                    faguiExpanded = false;
                }
                if (zhishiOneExpanded) {
                    ArrowAnimUtil.rotate(home_zhishi_one_xiala, false);
                    zhishiOneExpanded = false;
                }
                if (zhishiTwoExpanded) {
                    ArrowAnimUtil.rotate(home_zhishi_two_xiala, false);
                    zhishiTwoExpanded = false;
                }
                if (zhishiJinengExpanded) {
                    ArrowAnimUtil.rotate(home_zhishi_jineng_xiala,false);
                    zhishiJinengExpanded = false;
                }

                break;

            // Mirror of the case above for directory type 1: it puts "1" in the broadcast and
            // shows the second indicator.
            case R.id.home_top_two:
                xiahuaOne.setVisibility(View.INVISIBLE);
                xiahuaTwo.setVisibility(View.VISIBLE);
                directoryIndex = 1;
                if (!group.isPressed()) {
                    Intent intent = new Intent("ACTION_INTENT_DIRECTORY");
                    String text = homeTopTwo.getText().toString().trim();
                    UserSession.setDirectoryName(text);
                    intent.putExtra("directory", "1");
                    intent.putExtra("directoryStr", text);
                    activity.sendBroadcast(intent);
                }
                faguiList.clear();
                zhishiOneList.clear();
                zhishiTwoList.clear();
                zhishiJinengList.clear();
                homeFaguiRecyclerview.setVisibility(View.GONE);
                homeZhishiOneRecyclerview.setVisibility(View.GONE);
                homeZhishiTwoRecyclerview.setVisibility(View.GONE);
                homeZhishiJinengRecyclerview.setVisibility(View.GONE);
                if (faguiExpanded) {
                    ArrowAnimUtil.rotate(home_fagui_xiala, false);
                    faguiExpanded = false;
                }
                if (zhishiOneExpanded) {
                    ArrowAnimUtil.rotate(home_zhishi_one_xiala, false);
                    zhishiOneExpanded = false;
                }
                if (zhishiTwoExpanded) {
                    ArrowAnimUtil.rotate(home_zhishi_two_xiala, false);
                    zhishiTwoExpanded = false;
                }
                if (zhishiJinengExpanded) {
                    ArrowAnimUtil.rotate(home_zhishi_jineng_xiala,false);
                    zhishiJinengExpanded = false;
                }

                break;
            default:
                break;
        }
    }

    /**
     * Applies a directory change. It stores the new name, maps it to the code kept under "Builder"
     * in SpUtils, re-checks the matching radio button, reloads the directory and resets the
     * section titles and lists.
     */
    @Override
    public void onDirectoryChanged(String type, String directoryStr) {

        UserSession.setDirectoryName(directoryStr);

        // Only an exact match with the strZhiYeXiYao string resource yields "2". Any other text,
        // including a changed label, yields "1".
        String drugSys = directoryStr.equals(activity.getResources().getString(
                R.string.strZhiYeXiYao)) ? "2" : "1";
        SpUtils.put(activity, "Builder", drugSys);
        // Re-checks the radio button from the current UserSession directory type. That may fire
        // onCheckedChanged again.
        initDirectory();//设置下radio的状态
        loadDirectory(); //重新加载目录

        // Runs last, so the lists are emptied after the radio button and the directory reload have
        // been handled.
        refreshSectionTitles();
    }



    /**
     * Resumes the stored unfinished paper in the answering screen. A logged-out user gets a login
     * prompt instead. With no stored result or no data list, or a null first item, it shows the
     * questions_title message. Both resume branches set needsRefresh, so the directory reloads on
     * return.
     */
    private void openUnfinishedPaper() {
        // 我的未完成试卷
        if (!UserSession.isLogin()) {
            new LoginPromptDialog(activity).show();
            return;
        }
        int paperId = 0;
        if (unfinishedPaper != null) {
            List<ZYWeiWanChengBean.DataBean> data = unfinishedPaper.getData();
            if (data != null) {
                // Only the first unfinished item is used, the same one onDataLoaded shows on the
                // card.
                ZYWeiWanChengBean.DataBean dataBean = data.get(0);
                if (dataBean != null) {
                    paperId = dataBean.getPaperId();
                    // Answering mode 2 passes 1 as key_weiwancehng and no key_tixing. Every other
                    // mode also passes the item's time limit as key_tixing and passes 2 as
                    // key_weiwancehng. Both branches open in mode 2 with key_redo 0 and carry the
                    // item's answered count and remaining time.
                    if (dataBean.getZuoTiMoShi() == 2) {
                        Intent intent = new Intent(activity, ZYDatiActivity.class);
                        intent.putExtra("key_paper_id", paperId);
                        intent.putExtra("key_paper_name", dataBean.getExamName());
                        intent.putExtra("key_paper_type", dataBean.getTExamType());
                        intent.putExtra("key_mode", 2);
                        intent.putExtra("key_kaoshi_moshi", dataBean.getZuoTiMoShi());
                        intent.putExtra("key_lanmuid", dataBean.getLanMuId());
                        intent.putExtra("key_yizuoshiti",dataBean.getYiZuoTiMuShu());
                        intent.putExtra("key_spendtime",dataBean.getShengYuShiJian());
                        intent.putExtra("key_weiwancehng", 1);
                        intent.putExtra("key_redo", 0);
                        needsRefresh = true;
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, ZYDatiActivity.class);
                        intent.putExtra("key_paper_id", paperId);
                        intent.putExtra("key_paper_name", dataBean.getExamName());
                        intent.putExtra("key_paper_type", dataBean.getTExamType());
                        intent.putExtra("key_mode", 2);
                        intent.putExtra("key_kaoshi_moshi", dataBean.getZuoTiMoShi());
                        intent.putExtra("key_lanmuid", dataBean.getLanMuId());
                        intent.putExtra("key_yizuoshiti",dataBean.getYiZuoTiMuShu());
                        intent.putExtra("key_spendtime",dataBean.getShengYuShiJian());
                        intent.putExtra("key_tixing",dataBean.getTimeLimit());
                        intent.putExtra("key_weiwancehng", 2);
                        intent.putExtra("key_redo", 0);
                        needsRefresh = true;
                        startActivity(intent);
                    }
                } else {
                    showMessage(R.string.questions_title);
                }
            } else {
                showMessage(R.string.questions_title);
            }
        } else {
            showMessage(R.string.questions_title);
        }


    }

    /**
     * Handles a banner tap. It ignores positions outside carouselList, records the click, then
     * routes by ad type. Type "0" opens a web page when a link exists. Type "2" opens course
     * details. Any other type opens a web page when a link exists, and otherwise opens chapter
     * practice.
     */
    @Override
    public void OnBannerClick(int position) {
        if (carouselList != null && position < carouselList.size() ) {
            ZYInformationCarousel.DataBean dataBean = carouselList.get(position);
            selectedAdSrc = dataBean.getNewSrc();
            // Type "2" clicks are always recorded. Other types are recorded only when the item has
            // a non-empty link. For example, a type "1" item with an empty link records nothing
            // and falls through to chapter practice.
            if (TextUtils.equals(dataBean.getAdType(), "2")) {
                adPresenter.recordClick(carouselList.get(position).getTableId());
            } else {
                if (!TextUtils.isEmpty(selectedAdSrc)) {
                    adPresenter.recordClick(carouselList.get(position).getTableId());
                }
            }
            if (TextUtils.equals(dataBean.getAdType(), "0")) {
                String huodongtitle = dataBean.getNewTitle();
                selectedAdSrc = dataBean.getNewSrc();
                String huodongtypeid = dataBean.getHuoDongTypeId();
                if (!TextUtils.isEmpty(selectedAdSrc)) {
                    WebJumpUtil.open(activity, huodongtitle, selectedAdSrc, huodongtypeid);
                }
            } else if (TextUtils.equals(dataBean.getAdType(), "2")) {
                // The target id must be numeric text, because Integer.valueOf throws on anything
                // else. The table id is passed along with it.
                Intent intent = new Intent(activity, ZYCourseDetailsActivity.class);
                intent.putExtra("packageId", Integer.valueOf(dataBean.getTargetId()));
                intent.putExtra("TableId", dataBean.getTableId());
                startActivity(intent);
            } else {
                String huodongtitle = dataBean.getNewTitle();
                String huodongsrc = dataBean.getNewSrc();
                String huodongtypeid = dataBean.getHuoDongTypeId();
                if (!TextUtils.isEmpty(huodongsrc)) {
                    WebJumpUtil.open(activity, huodongtitle, huodongsrc, huodongtypeid);
                } else {
                    Intent chapterIntent = new Intent(activity, ZYChapterActivity.class);
                    chapterIntent.putExtra("key_paper_type", 2);
                    startActivity(chapterIntent);
                }
            }
        }
    }

    /**
     * Lazily creates the knowledge presenter. It forwards the three string arguments in order
     * together with the current directory type. The item clicks pass the chapter code, the big
     * chapter id and "0".
     */
    private void loadKnowledgeList(String parentId, String typeId, String tableId) {
        if (knowledgePresenter == null) {
            knowledgePresenter = new KnowledgePresenter(this);
        }
        knowledgePresenter.loadKnowledgePaper(UserSession.getDirectoryType(), parentId, typeId, tableId);
    }

    /**
     * Dispatches presenter results by runtime type. An unfinished-paper result is stored and
     * decides whether the resume card is shown. A chapter-list result goes to appendChapterList.
     */
    @Override
    public void onDataLoaded(ZYBaseHttpBean t) {
        if (t instanceof ZYWeiWanChengBean) {
            unfinishedPaper = (ZYWeiWanChengBean) t;
            List<ZYWeiWanChengBean.DataBean> data = unfinishedPaper.getData();
            // An empty or null data list hides the card.
            if (data == null || data.size() <= 0 ) {
                questionsCradView.setVisibility(View.GONE);
            } else {
                if (data.get(0) !=null){
                    ZYWeiWanChengBean.DataBean item = data.get(0);
                    if (item != null){
                        // The card is shown, with the exam name, only when the first item and its
                        // exam name are non-empty. Otherwise it is hidden.
                        if (!item.getExamName().equals("")) {
                            questionsCradView.setVisibility(View.VISIBLE);
                            weiwanchengMessage.setText(item.getExamName());
                        } else {
                            questionsCradView.setVisibility(View.GONE);
                        }
                    }else {
                        questionsCradView.setVisibility(View.GONE);
                    }

                }else {
                    questionsCradView.setVisibility(View.GONE);
                }

            }
        } else if (t instanceof ZYPaperQuestionListBean) {


        } else if (t instanceof ZYZhangJieExamListBean) {
            appendChapterList((ZYZhangJieExamListBean) t);
        }
    }

    /**
     * Routes a chapter-list result into one section. A result with null data leaves every list
     * unchanged. A code outside the listed values is ignored.
     */
    private void appendChapterList(ZYZhangJieExamListBean bean) {
        if (bean.getData() != null){
            // Results are routed by the chapterType current when the response arrives, not when
            // the request was sent. 2155 always goes to fagui. 2156/2159, 2157/2160 and 2158/2161
            // are the directory-2 and directory-1 values for the other three sections. A reload
            // replaces the section's list.
            if (chapterType == 2155){

                faguiList.clear();
                faguiList.addAll(bean.getData());
                faguiAdapter.notifyDataSetChanged();

            }else if (chapterType == 2156 || chapterType == 2159){

                zhishiOneList.clear();
                zhishiOneList.addAll(bean.getData());
                zhishiOneAdapter.notifyDataSetChanged();

            }else if (chapterType == 2157 || chapterType == 2160){

                zhishiTwoList.clear();
                zhishiTwoList.addAll(bean.getData());
                zhishiTwoAdapter.notifyDataSetChanged();

            }else if (chapterType == 2161 || chapterType == 2158){

                zhishiJinengList.clear();
                zhishiJinengList.addAll(bean.getData());
                zhishiJinengAdapter.notifyDataSetChanged();

            }
        }

    }

    /**
     * Opens the answering screen for a paper. It passes paperType, the current chapterType as
     * key_lanmuid, and key_redo 0, and sets needsRefresh so the directory reloads on return.
     */
    private void openDatiActivity(int paperId, int mode, String paperName, int modelType) {
        // This local Intent is separate from the shared jumpIntent field, so these extras never
        // end up on the intents onClick launches.
        Intent jumpIntent = new Intent(activity, ZYDatiActivity.class);
        jumpIntent.putExtra("key_paper_id", paperId);
        jumpIntent.putExtra("key_paper_name", paperName);
        jumpIntent.putExtra("key_paper_type", paperType);
        jumpIntent.putExtra("key_mode", mode);
        jumpIntent.putExtra("key_lanmuid", chapterType);
        jumpIntent.putExtra("key_kaoshi_moshi", modelType);
        jumpIntent.putExtra("key_redo", 0);
        startActivity(jumpIntent);
        needsRefresh = true;
    }

    /**
     * Rebuilds the banner from a new carousel list. The item list is kept for click handling, and
     * only non-empty image URLs are collected.
     */
    @Override
    public void showCarousel(List<ZYInformationCarousel.DataBean> list) {
        // An empty or null result, or a missing banner view, returns early and leaves the current
        // banner and items as they are.
        if (list == null || list.size() <= 0 || questionsBander == null) {
            return;
        }
        // Clears the previous list object before the field is pointed at the new one.
        if (carouselList != null && carouselList.size() != 0) {
            carouselList.clear();
        }
        carouselList = list;
        if (bannerImages != null && bannerImages.size() != 0) {
            bannerImages.clear();
        }
        // Null items and items without an image are skipped when collecting images.
        for (int i = 0; i < list.size(); i++) {
            ZYInformationCarousel.DataBean item = list.get(i);
            if (item == null) {
                continue;
            }
            String img = item.getNewImage();
            if (!TextUtils.isEmpty(img)) {
                bannerImages.add(img);
            }
        }

        // Starts the banner with images loaded by BannerImageLoader, a 3000 ms auto-play delay and
        // this fragment as the click listener.
        questionsBander.setBannerStyle(1).setImageLoader(new BannerImageLoader())
                .setImages(bannerImages).setBannerAnimation(Transformer.Default).setDelayTime(3000)
                .isAutoPlay(true).setIndicatorGravity(6).setOnBannerListener(this).start();
    }

    /**
     * Handles the exam-point paper result of a chapter-item click. When the result is "true" with
     * a non-empty paper id, it opens that paper in mode 2 with model type 2, named after the
     * clicked chapter. Otherwise it shows a toast: the server's error message, or a fixed
     * paper-error text when data or the paper id is missing.
     */
    @Override
    public void onKaoDianPaperLoaded(ZYKaoDianPaperBean bean) {
        if (bean.getResult().equals("true")){
            if (bean.getData() != null){
                if (!TextUtils.isEmpty(bean.getData().getPaperId())) {
                    // The paper id must be numeric text for Integer.parseInt. chapterType still
                    // holds the clicked item's code, so it becomes the key_lanmuid passed on.
                    openDatiActivity(Integer.parseInt(bean.getData().getPaperId()), 2,selectedChapterName,2);
                } else {
                    ToastUtils.show("试卷出错，请联系班主任");
                }
            }else {
                ToastUtils.show("试卷出错，请联系班主任");
            }
        }else {
            ToastUtils.show(bean.getErrMsg());
        }
    }

    private void openPaperDetail(PaperBean bean, int mode) {
        Intent intent = new Intent(activity, ZYPaperDetailActivity.class);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_paperbean", bean);
        intent.putExtra("key_lanmuid", 18);
        intent.putExtra("key_mode", mode);
        startActivity(intent);

    }


    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void onFailed(String msg) {
    }

    @Override
    public void onEmptyResult(EmptyBean emptyBean) {

    }

    /**
     * Marks analytics page start only when the fragment is resumed, visible to the user and
     * already prepared. Any other combination, including becoming hidden, marks page end.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && isVisibleToUser && isPrepared) {
            MobclickAgent.onPageStart(ZYQuestionsFragment.class.getSimpleName());
        } else {
            MobclickAgent.onPageEnd(ZYQuestionsFragment.class.getSimpleName());
        }
    }

    /**
     * Banner auto-play runs only between onStart and onStop, so it stops while the page is not on
     * screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        questionsBander.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        questionsBander.stopAutoPlay();
    }

    /**
     * Unregisters the receiver registered in initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        activity.unregisterReceiver(homeReceiver);
    }

    /**
     * Image loader the banner calls for each entry of bannerImages. Every entry is a String URL,
     * so the cast in loadImage holds.
     */
    private class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            loadImage(context, path, imageView);
        }

        public void loadImage(Context context, Object path, ImageView imageView) {
            // Loads the URL with Picasso. The same light gray color shows while loading and when
            // loading fails.
            Picasso.with(context)
                    .load((String) path)
                    .placeholder(R.color.lightgray)
                    .error(R.color.lightgray)
                    .into(imageView);
        }
    }




    /**
     * Opens the given package's page in an app market. If no app handles market links, it tries a
     * web page instead, and if nothing handles that either it shows a toast.
     */
    public void openAppMarket(String packageName){

        //跳转到应用市场，非Google Play市场一般情况也实现了这个接口
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //存在手机里没安装应用市场的情况，跳转会包异常，做一个接收判断
        intent.setData(Uri.parse("market://details?id=" + packageName));
        // resolveActivity returns null when no installed app can handle the intent. Checking it
        // first avoids the exception that startActivity would throw.
        if (intent.resolveActivity(activity.getPackageManager()) != null){
            startActivity(intent);
        }else{
            //可以跳转到应用市场网页版
            intent.setData(Uri.parse("http://sj.qq.com/myapp/detail.htm?apkName=" + activity.getPackageName()));
            // The web fallback uses the host activity's own package name, not the packageName
            // argument.
            if (intent.resolveActivity(activity.getPackageManager()) != null){
                startActivity(intent);
            }else{
                ToastUtils.show("天啊，您没安装应用市场，连浏览器也没有，您买个手机干啥？");
            }
        }
    }

}
