/*
 * Writes the title, video and lesson list views into the activity and connects the back button to
 * the no-argument onClick. The back button has no field on the activity, so it is kept here for
 * unbind. unbind throws on a second call, then nulls the fields and detaches the listener.
 */
package com.zalronix.zyys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zyys.R;

public class ZYPlayActivity_ViewBinding implements Unbinder {
  private ZYPlayActivity target;

  /**
   * Held only so unbind can remove its listener.
   */
  private View viewTitleBack;

  @UiThread
  public ZYPlayActivity_ViewBinding(ZYPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYPlayActivity_ViewBinding(final ZYPlayActivity target, View source) {
    this.target = target;

    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    target.playVideo = Utils.findRequiredViewAsType(source, R.id.play_video, "field 'playVideo'", VideoView.class);
    target.playLessonList = Utils.findRequiredViewAsType(source, R.id.play_lesson_list, "field 'playLessonList'", ListView.class);
    viewTitleBack = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    viewTitleBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped, since only one view routes here.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYPlayActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleContentTv = null;
    target.playVideo = null;
    target.playLessonList = null;

    // Detaches the listener so the view no longer holds a reference to the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
