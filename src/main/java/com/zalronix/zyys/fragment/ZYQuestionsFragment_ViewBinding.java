/*
 * Binds the views of ZYQuestionsFragment's layout into the fragment's fields, wires their click
 * handlers, and undoes both in unbind. The constructor looks up each id under the given source
 * view, and a missing id or a view of the wrong type throws an exception naming the binding. Every
 * clickable view forwards to the single target.onClick, so the fragment has to tell the views
 * apart itself. Each view that gets a listener is also kept in this object's own fields, because
 * unbind needs them to detach listeners after the fragment's fields are nulled. unbind can run
 * only once per binding.
 */
package com.zalronix.zyys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.zalronix.zyys.R;
import com.zalronix.zyys.utils.PtrClassicRefreshLayout;

/**
 * Unbinder that holds the fragment reference until unbind; a non-null target means the bindings
 * are live.
 */
public class ZYQuestionsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and used there as the already-unbound marker.
   */
  private ZYQuestionsFragment target;

  /**
   * Each of these holds a view that was given a click listener, so unbind can detach it, including
   * the two views that have no matching fragment field.
   */
  private View weiwanchengView;
  private View testPracticeView;
  private View yearTopicView;
  private View intelligentTestView;
  private View studyReportView;
  private View myErrorView;
  private View myCollectionView;
  private View myHistoryView;
  private View questionsCardView;
  private View homeFaguiView;
  private View homeZhishiOneView;
  private View homeZhishiTwoView;
  private View homeZhishiJinengView;
  private View fragmentQuestionsServiceView;
  private View fragmentQuestionsDryCompetitionView;

  /**
   * Must run on the main thread, with source as a root containing every id below; a missing or
   * mistyped view throws partway through, leaving the fragment partly bound.
   */
  @UiThread
  public ZYQuestionsFragment_ViewBinding(final ZYQuestionsFragment target, View source) {
    this.target = target;

    // Plain field bindings look up and cast in one call and attach no listener.
    target.homeDirectoryLayout = Utils.findRequiredViewAsType(source, R.id.home_directory_layout, "field 'homeDirectoryLayout'", RadioGroup.class);
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.top_bar_layout, "field 'topBarLayout'", RelativeLayout.class);
    target.xiahuaOne = Utils.findRequiredViewAsType(source, R.id.xiahua_one, "field 'xiahuaOne'", ImageView.class);
    target.xiahuaTwo = Utils.findRequiredViewAsType(source, R.id.xiahua_two, "field 'xiahuaTwo'", ImageView.class);
    target.questionsBander = Utils.findRequiredViewAsType(source, R.id.questions_bander, "field 'questionsBander'", Banner.class);
    // Reused for each clickable view: it is looked up once, cast into the fragment field,
    // remembered in this object, then given a listener.
    View view;
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.weiwancheng, "field 'weiwancheng' and method 'onClick'");
    target.weiwancheng = Utils.castView(view, R.id.weiwancheng, "field 'weiwancheng'", TextView.class);
    weiwanchengView = view;
    // The debouncing listener lets one click through, then ignores clicks on any debounced view
    // until a runnable posted to the clicked view has run, so a quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter, which is why unbind must
        // remove it to drop that reference.
        target.onClick(p0);
      }
    });
    target.weiwanchengGO = Utils.findRequiredViewAsType(source, R.id.weiwancheng_Go, "field 'weiwanchengGO'", TextView.class);
    target.fragmentConsultationPtr = Utils.findRequiredViewAsType(source, R.id.fragment_consultation_ptr, "field 'fragmentConsultationPtr'", PtrClassicRefreshLayout.class);
    target.homeTopOne = Utils.findRequiredViewAsType(source, R.id.home_top_one, "field 'homeTopOne'", RadioButton.class);
    target.homeTopTwo = Utils.findRequiredViewAsType(source, R.id.home_top_two, "field 'homeTopTwo'", RadioButton.class);
    // Id names differ in case and spelling from field names (Test_practice feeds TestPractice);
    // the R.id name, not the field name, must match the layout.
    view = Utils.findRequiredView(source, R.id.Test_practice, "field 'TestPractice' and method 'onClick'");
    target.TestPractice = Utils.castView(view, R.id.Test_practice, "field 'TestPractice'", LinearLayout.class);
    testPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year_topic, "field 'yearTopic' and method 'onClick'");
    target.yearTopic = Utils.castView(view, R.id.year_topic, "field 'yearTopic'", LinearLayout.class);
    yearTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Intelligent_test, "field 'IntelligentTest' and method 'onClick'");
    target.IntelligentTest = Utils.castView(view, R.id.Intelligent_test, "field 'IntelligentTest'", LinearLayout.class);
    intelligentTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Study_Report, "field 'StudyReport' and method 'onClick'");
    target.StudyReport = Utils.castView(view, R.id.Study_Report, "field 'StudyReport'", LinearLayout.class);
    studyReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_Error, "field 'myError' and method 'onClick'");
    target.myError = Utils.castView(view, R.id.my_Error, "field 'myError'", LinearLayout.class);
    myErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collection, "field 'myCollection' and method 'onClick'");
    target.myCollection = Utils.castView(view, R.id.my_collection, "field 'myCollection'", LinearLayout.class);
    myCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_history, "field 'myHistory' and method 'onClick'");
    target.myHistory = Utils.castView(view, R.id.my_history, "field 'myHistory'", LinearLayout.class);
    myHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The questions_cradView id feeds the fragment field questionsCradView but is kept here as
    // questionsCardView; both names refer to the same view.
    view = Utils.findRequiredView(source, R.id.questions_cradView, "field 'questionsCradView' and method 'onClick'");
    target.questionsCradView = Utils.castView(view, R.id.questions_cradView, "field 'questionsCradView'", CardView.class);
    questionsCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.weiwanchengMessage = Utils.findRequiredViewAsType(source, R.id.weiwancheng_message, "field 'weiwanchengMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_fagui, "field 'homeFagui' and method 'onClick'");
    target.homeFagui = Utils.castView(view, R.id.home_fagui, "field 'homeFagui'", RelativeLayout.class);
    homeFaguiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Section headers and their recycler views alternate: each header gets a listener, and the
    // recycler view under it is a plain field.
    target.homeFaguiRecyclerview = Utils.findRequiredViewAsType(source, R.id.home_fagui_recyclerview, "field 'homeFaguiRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_zhishi_one, "field 'homeZhishiOne' and method 'onClick'");
    target.homeZhishiOne = Utils.castView(view, R.id.home_zhishi_one, "field 'homeZhishiOne'", RelativeLayout.class);
    homeZhishiOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeZhishiOneRecyclerview = Utils.findRequiredViewAsType(source, R.id.home_zhishi_one_recyclerview, "field 'homeZhishiOneRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_zhishi_two, "field 'homeZhishiTwo' and method 'onClick'");
    target.homeZhishiTwo = Utils.castView(view, R.id.home_zhishi_two, "field 'homeZhishiTwo'", RelativeLayout.class);
    homeZhishiTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeZhishiTwoRecyclerview = Utils.findRequiredViewAsType(source, R.id.home_zhishi_two_recyclerview, "field 'homeZhishiTwoRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_zhishi_jineng, "field 'homeZhishiJineng' and method 'onClick'");
    target.homeZhishiJineng = Utils.castView(view, R.id.home_zhishi_jineng, "field 'homeZhishiJineng'", RelativeLayout.class);
    homeZhishiJinengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeZhishiJinengRecyclerview = Utils.findRequiredViewAsType(source, R.id.home_zhishi_jineng_recyclerview, "field 'homeZhishiJinengRecyclerview'", RecyclerView.class);
    target.homeFaguiText = Utils.findRequiredViewAsType(source, R.id.home_fagui_text, "field 'homeFaguiText'", TextView.class);
    target.homeZhishiOneText = Utils.findRequiredViewAsType(source, R.id.home_zhishi_one_text, "field 'homeZhishiOneText'", TextView.class);
    target.homeZhishiTwoText = Utils.findRequiredViewAsType(source, R.id.home_zhishi_two_text, "field 'homeZhishiTwoText'", TextView.class);
    target.homeZhishiJinengText = Utils.findRequiredViewAsType(source, R.id.home_zhishi_jineng_text, "field 'homeZhishiJinengText'", TextView.class);
    // These image fields are assigned directly by name, so renaming them in the fragment requires
    // the same change here, and they cannot be private.
    target.home_fagui_xiala = Utils.findRequiredViewAsType(source, R.id.home_fagui_xiala, "field 'home_fagui_xiala'", ImageView.class);
    target.home_zhishi_one_xiala = Utils.findRequiredViewAsType(source, R.id.home_zhishi_one_xiala, "field 'home_zhishi_one_xiala'", ImageView.class);
    target.home_zhishi_two_xiala = Utils.findRequiredViewAsType(source, R.id.home_zhishi_two_xiala, "field 'home_zhishi_two_xiala'", ImageView.class);
    target.home_zhishi_jineng_xiala = Utils.findRequiredViewAsType(source, R.id.home_zhishi_jineng_xiala, "field 'home_zhishi_jineng_xiala'", ImageView.class);
    // These two views are bound only for their click method; the fragment has no field for them,
    // so the View field here is the only reference kept.
    view = Utils.findRequiredView(source, R.id.fragment_questions_service, "method 'onClick'");
    fragmentQuestionsServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_questions_dry_competition, "method 'onClick'");
    fragmentQuestionsDryCompetitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Tears down in a fixed order: take and clear target, null every fragment field, then detach the
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared before the teardown starts, so a second call throws
    // instead of running it again.
    ZYQuestionsFragment target = this.target;
    // Calling unbind twice is treated as a programming error and fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views once its view hierarchy is gone;
    // any later use of them in the fragment sees null.
    target.homeDirectoryLayout = null;
    target.topBarLayout = null;
    target.xiahuaOne = null;
    target.xiahuaTwo = null;
    target.questionsBander = null;
    target.weiwancheng = null;
    target.weiwanchengGO = null;
    target.fragmentConsultationPtr = null;
    target.homeTopOne = null;
    target.homeTopTwo = null;
    target.TestPractice = null;
    target.yearTopic = null;
    target.IntelligentTest = null;
    target.StudyReport = null;
    target.myError = null;
    target.myCollection = null;
    target.myHistory = null;
    target.questionsCradView = null;
    target.weiwanchengMessage = null;
    target.homeFagui = null;
    target.homeFaguiRecyclerview = null;
    target.homeZhishiOne = null;
    target.homeZhishiOneRecyclerview = null;
    target.homeZhishiTwo = null;
    target.homeZhishiTwoRecyclerview = null;
    target.homeZhishiJineng = null;
    target.homeZhishiJinengRecyclerview = null;
    target.homeFaguiText = null;
    target.homeZhishiOneText = null;
    target.homeZhishiTwoText = null;
    target.homeZhishiJinengText = null;
    target.home_fagui_xiala = null;
    target.home_zhishi_one_xiala = null;
    target.home_zhishi_two_xiala = null;
    target.home_zhishi_jineng_xiala = null;

    // A null listener breaks the chain from view to listener to fragment, and clearing the field
    // means this binding holds no view either.
    weiwanchengView.setOnClickListener(null);
    weiwanchengView = null;
    testPracticeView.setOnClickListener(null);
    testPracticeView = null;
    yearTopicView.setOnClickListener(null);
    yearTopicView = null;
    intelligentTestView.setOnClickListener(null);
    intelligentTestView = null;
    studyReportView.setOnClickListener(null);
    studyReportView = null;
    myErrorView.setOnClickListener(null);
    myErrorView = null;
    myCollectionView.setOnClickListener(null);
    myCollectionView = null;
    myHistoryView.setOnClickListener(null);
    myHistoryView = null;
    questionsCardView.setOnClickListener(null);
    questionsCardView = null;
    homeFaguiView.setOnClickListener(null);
    homeFaguiView = null;
    homeZhishiOneView.setOnClickListener(null);
    homeZhishiOneView = null;
    homeZhishiTwoView.setOnClickListener(null);
    homeZhishiTwoView = null;
    homeZhishiJinengView.setOnClickListener(null);
    homeZhishiJinengView = null;
    // The same step for the two method-only views, which nothing else here references.
    fragmentQuestionsServiceView.setOnClickListener(null);
    fragmentQuestionsServiceView = null;
    fragmentQuestionsDryCompetitionView.setOnClickListener(null);
    fragmentQuestionsDryCompetitionView = null;
  }
}
