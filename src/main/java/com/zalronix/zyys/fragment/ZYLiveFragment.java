/*
 * Shows upcoming live classes as text rows, and replays as an expandable list of subjects with
 * their class types. loadData reads the directory id from the fragment's arguments, only when the
 * user is logged in, and requests both lists. showLiveClasses and showReplays fill their lists
 * independently as the answers arrive. A replay click reads the group and child straight from
 * replayList, so that list and the adapter's data must stay the same object.
 */
package com.zalronix.zyys.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYPlayActivity;
import com.zalronix.zyys.adapter.RecordingListAdapter;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.contract.MyLiveClassContract;
import com.zalronix.zyys.httpbean.ZYMyLiveClassBean;
import com.zalronix.zyys.httpbean.ZYRecordingBean;
import com.zalronix.zyys.presenter.LivePresenter;
import com.zalronix.zyys.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's live classes still to come, and the replays of the past ones grouped by subject.
 * Tapping a replay opens ZYPlayActivity for that subject and class type with "isLive" set.
 */
public class ZYLiveFragment extends BaseFragment implements MyLiveClassContract.LiveView {

    @BindView(R.id.live_class_list)
    ListView liveClassList;
    @BindView(R.id.live_class_empty)
    TextView liveClassEmpty;
    @BindView(R.id.live_replay_expand)
    ExpandableListView liveReplayExpand;
    @BindView(R.id.live_replay_empty)
    TextView liveReplayEmpty;

    private ArrayAdapter<String> liveAdapter;
    private RecordingListAdapter replayAdapter;
    /**
     * Handed to replayAdapter at creation; showReplays refills it in place and notifies the
     * adapter, so it is never reassigned.
     */
    private List<ZYRecordingBean.DataBean> replayList = new ArrayList<>();
    private LivePresenter presenter;
    /**
     * Set in loadData and sent with every replay click.
     */
    private String directoryId;

    @Override
    public void initViews() {
        liveAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        liveClassList.setEmptyView(liveClassEmpty);
        liveClassList.setAdapter(liveAdapter);
        replayAdapter = new RecordingListAdapter(replayList, activity);
        liveReplayExpand.setEmptyView(liveReplayEmpty);
        liveReplayExpand.setAdapter(replayAdapter);
        liveReplayExpand.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The group position indexes the subjects, and the child position indexes that
                // subject's class types.
                ZYRecordingBean.DataBean subject = replayList.get(groupPosition);
                ZYRecordingBean.DataBean.MyKeChengList1Bean classType = subject.getMyKeChengList1().get(childPosition);
                Intent intent = new Intent(activity, ZYPlayActivity.class);
                // Both ids go out as strings; subject 3 is sent as "3".
                intent.putExtra("subjectID", Integer.toString(subject.getSubjectID()));
                intent.putExtra("classTypeId", Integer.toString(classType.getClassTypeId()));
                intent.putExtra("subj", classType.getClassTypeName());
                intent.putExtra("key_directory_id", directoryId);
                intent.putExtra("isLive", true);
                startActivity(intent);
                // Returning true marks the click as handled.
                return true;
            }
        });
        presenter = new LivePresenter(this);
    }

    @Override
    public void loadData() {
        // Signed out, the lists stay empty; the recorded tab asks to log in.
        if (UserSession.isLogin()) {
            // This needs arguments set on the fragment; the id is read from key_directory_id.
            directoryId = getArguments().getString("key_directory_id");
            presenter.loadLiveClasses(directoryId);
            presenter.loadReplays(directoryId);
        }
    }

    @Override
    public void showLiveClasses(ZYMyLiveClassBean liveInfo) {
        if ("true".equals(liveInfo.getResult())) {
            liveAdapter.clear();
            for (ZYMyLiveClassBean.DataBean live : liveInfo.getData()) {
                // Each row is the live name, two spaces, then its start time.
                liveAdapter.add(live.getLiveName() + "  " + live.getStartTime());
            }
        } else {
            ToastUtils.show(liveInfo.getErrMsg());
        }
    }

    @Override
    public void showReplays(ZYRecordingBean replayInfo) {
        if ("true".equals(replayInfo.getResult())) {
            replayList.clear();
            // Refilled in place because the adapter holds this same list.
            replayList.addAll(replayInfo.getData());
            replayAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(replayInfo.getErrMsg());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }
}
