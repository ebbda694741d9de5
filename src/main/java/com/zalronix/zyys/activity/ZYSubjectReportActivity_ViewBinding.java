/*
 * Wires the report activity's views to its fields and routes clicks to its onClick. The
 * constructor looks up each view by id in the source tree and writes it into the activity's
 * package-visible fields. For six clickable views it also installs a debouncing listener that
 * forwards to target.onClick, so the activity must tell those clicks apart by view id. The
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind may run only once, after the constructor, and it leaves every bound
 * field on the activity null.
 */
package com.zalronix.zyys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;
import com.zalronix.zyys.customview.ArcProgress;

public class ZYSubjectReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a second call and throws.
   */
  private ZYSubjectReportActivity target;

  /**
   * Clickable views are kept here, apart from the target's fields, so unbind can still clear their
   * listeners after it has nulled the activity's fields.
   */
  private View topTitleBackView;
  private View reportErrorSubjectJiexiView;
  private View reportAllSubjectJiexiView;
  private View reportRedoView;
  /**
   * Distinct from target.topShareView: an assignment without the target prefix, as in the
   * constructor, writes this field.
   */
  private View topShareView;
  /**
   * This view has no matching field on the activity, so this is the only reference the binding
   * keeps to it.
   */
  private View activitySubjectBtView;

  @UiThread
  public ZYSubjectReportActivity_ViewBinding(ZYSubjectReportActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present in the
    // activity's inflated window; the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYSubjectReportActivity_ViewBinding(final ZYSubjectReportActivity target, View source) {
    // Each required lookup below throws IllegalStateException naming the field if the id is absent
    // or the view has the wrong type, so a layout change fails here at bind time instead of later.
    this.target = target;

    // Reused for each click target: the view is found once, cast into the target field, stored for
    // unbind, then given its listener.
    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTitleView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dati_report_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mArcProgress = Utils.findRequiredViewAsType(source, R.id.report_defen_progress, "field 'mArcProgress'", ArcProgress.class);
    target.mDefenTextview = Utils.findRequiredViewAsType(source, R.id.dati_report_defen, "field 'mDefenTextview'", TextView.class);
    target.mDefenTwoTextview = Utils.findRequiredViewAsType(source, R.id.dati_report_defentwo, "field 'mDefenTwoTextview'", TextView.class);
    target.mZhengQueLvTextView = Utils.findRequiredViewAsType(source, R.id.report_defen_zhengquelv, "field 'mZhengQueLvTextView'", TextView.class);
    target.mSpendTimeView = Utils.findRequiredViewAsType(source, R.id.report_use_time, "field 'mSpendTimeView'", TextView.class);
    target.mZongFenView = Utils.findRequiredViewAsType(source, R.id.report_zongfen, "field 'mZongFenView'", TextView.class);
    // The description string is used only in the exception message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.top_title_back, "field 'topTitleBack' and method 'onClick'");
    target.topTitleBack = Utils.castView(view, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
    topTitleBackView = view;
    // DebouncingOnClickListener drops clicks on any debounced view until a runnable it posts to
    // the main thread re-enables them, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so the activity's onClick sees the same id this binding
        // looked up.
        target.onClick(p0);
      }
    });
    target.defenLayout = Utils.findRequiredViewAsType(source, R.id.defen_layout, "field 'defenLayout'", RelativeLayout.class);
    target.datiTopArcProgress = Utils.findRequiredViewAsType(source, R.id.dati_top_arc_progress, "field 'datiTopArcProgress'", RelativeLayout.class);
    target.activitySubjectReportRl = Utils.findRequiredViewAsType(source, R.id.activity_subject_report_rl, "field 'activitySubjectReportRl'", RelativeLayout.class);
    // Looked up as the custom ArcProgress type; a layout that declares another class for this id
    // fails the cast here.
    target.reportDefenProgressText = Utils.findRequiredViewAsType(source, R.id.report_defen_progress_text, "field 'reportDefenProgressText'", ArcProgress.class);
    target.datiReportDefenText = Utils.findRequiredViewAsType(source, R.id.dati_report_defen_text, "field 'datiReportDefenText'", TextView.class);
    target.defenLayoutText = Utils.findRequiredViewAsType(source, R.id.defen_layout_text, "field 'defenLayoutText'", RelativeLayout.class);
    target.activitySubjectNumber = Utils.findRequiredViewAsType(source, R.id.activity_subject_number, "field 'activitySubjectNumber'", TextView.class);
    target.activitySubjectNumberTotal = Utils.findRequiredViewAsType(source, R.id.activity_subject_number_total, "field 'activitySubjectNumberTotal'", TextView.class);
    target.datiTopArcProgressText = Utils.findRequiredViewAsType(source, R.id.dati_top_arc_progress_text, "field 'datiTopArcProgressText'", RelativeLayout.class);
    target.reportDefenZhengquelvText = Utils.findRequiredViewAsType(source, R.id.report_defen_zhengquelv_text, "field 'reportDefenZhengquelvText'", TextView.class);
    target.reportUseTimeText = Utils.findRequiredViewAsType(source, R.id.report_use_time_text, "field 'reportUseTimeText'", TextView.class);
    target.activitySubjectAll = Utils.findRequiredViewAsType(source, R.id.activity_subject_all, "field 'activitySubjectAll'", LinearLayout.class);
    target.reportZongfenText = Utils.findRequiredViewAsType(source, R.id.report_zongfen_text, "field 'reportZongfenText'", TextView.class);
    target.activitySubjectReportRlTwo = Utils.findRequiredViewAsType(source, R.id.activity_subject_report_rl_two, "field 'activitySubjectReportRlTwo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.report_error_subject_jiexi, "field 'reportErrorSubjectJiexi' and method 'onClick'");
    target.reportErrorSubjectJiexi = Utils.castView(view, R.id.report_error_subject_jiexi, "field 'reportErrorSubjectJiexi'", TextView.class);
    reportErrorSubjectJiexiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_all_subject_jiexi, "field 'reportAllSubjectJiexi' and method 'onClick'");
    target.reportAllSubjectJiexi = Utils.castView(view, R.id.report_all_subject_jiexi, "field 'reportAllSubjectJiexi'", TextView.class);
    reportAllSubjectJiexiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_redo, "field 'reportRedo' and method 'onClick'");
    target.reportRedo = Utils.castView(view, R.id.report_redo, "field 'reportRedo'", TextView.class);
    reportRedoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activitySubjectTitle = Utils.findRequiredViewAsType(source, R.id.activity_subject_title, "field 'activitySubjectTitle'", TextView.class);
    target.activitySubjectTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_subject_title_tv, "field 'activitySubjectTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_share_view, "field 'topShareView' and method 'onClick'");
    target.topShareView = Utils.castView(view, R.id.top_share_view, "field 'topShareView'", LinearLayout.class);
    // Writes the binding's own field, not the activity's field of the same name.
    topShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.datiReportTv = Utils.findRequiredViewAsType(source, R.id.dati_report_tv, "field 'datiReportTv'", TextView.class);
    target.datiTopTotal = Utils.findRequiredViewAsType(source, R.id.dati_top_total, "field 'datiTopTotal'", TextView.class);
    // Bound for clicks only; the description names just the method because no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.activity_subject_bt, "method 'onClick'");
    activitySubjectBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // activity.
    ZYSubjectReportActivity target = this.target;
    // A second call is rejected because the first unbind has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after unbinding; any later use of
    // them sees null.
    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mArcProgress = null;
    target.mDefenTextview = null;
    target.mDefenTwoTextview = null;
    target.mZhengQueLvTextView = null;
    target.mSpendTimeView = null;
    target.mZongFenView = null;
    target.topTitleBack = null;
    target.defenLayout = null;
    target.datiTopArcProgress = null;
    target.activitySubjectReportRl = null;
    target.reportDefenProgressText = null;
    target.datiReportDefenText = null;
    target.defenLayoutText = null;
    target.activitySubjectNumber = null;
    target.activitySubjectNumberTotal = null;
    target.datiTopArcProgressText = null;
    target.reportDefenZhengquelvText = null;
    target.reportUseTimeText = null;
    target.activitySubjectAll = null;
    target.reportZongfenText = null;
    target.activitySubjectReportRlTwo = null;
    target.reportErrorSubjectJiexi = null;
    target.reportAllSubjectJiexi = null;
    target.reportRedo = null;
    target.activitySubjectTitle = null;
    target.activitySubjectTitleTv = null;
    target.topShareView = null;
    target.datiReportTv = null;
    target.datiTopTotal = null;

    // Removing listeners matters because each anonymous listener captures the activity, which
    // would otherwise stay reachable from its views.
    topTitleBackView.setOnClickListener(null);
    topTitleBackView = null;
    reportErrorSubjectJiexiView.setOnClickListener(null);
    reportErrorSubjectJiexiView = null;
    reportAllSubjectJiexiView.setOnClickListener(null);
    reportAllSubjectJiexiView = null;
    reportRedoView.setOnClickListener(null);
    reportRedoView = null;
    topShareView.setOnClickListener(null);
    topShareView = null;
    activitySubjectBtView.setOnClickListener(null);
    activitySubjectBtView = null;
  }
}
