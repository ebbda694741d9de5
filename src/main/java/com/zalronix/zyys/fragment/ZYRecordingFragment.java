/*
 * Shows the signed-in user's recorded courses as an expandable list of subjects and their class
 * types, refreshed by pulling down. initViews builds the adapter over dataList and wires the child
 * click, the login text and the refresh header. loadData asks RecordingPresenter for the data of
 * the directory id held in the fragment's arguments. showRecordingData then either fills dataList
 * or shows the empty layout. Tapping a child opens ZYPlayActivity with the subject, the class type
 * and the directory id.
 */
package com.zalronix.zyys.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalronix.zyys.R;
import com.zalronix.zyys.activity.ZYPlayActivity;
import com.zalronix.zyys.adapter.RecordingListAdapter;
import com.zalronix.zyys.common.UserSession;
import com.zalronix.zyys.customview.PtrClassicListHeader;
import com.zalronix.zyys.httpbean.ZYRecordingBean;
import com.zalronix.zyys.presenter.RecordingPresenter;
import com.zalronix.zyys.contract.RecordingContract;
import com.zalronix.zyys.utils.ToastUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class ZYRecordingFragment extends BaseFragment implements RecordingContract.RecordingView {

    @BindView(R.id.recording_expand)
    ExpandableListView recordingExpand;
    @BindView(R.id.recording_pullfresh)
    PtrClassicFrameLayout recordingPullfresh;
    @BindView(R.id.login_text)
    TextView login_text;
    @BindView(R.id.my_recording_xuanke)
    LinearLayout myRecordingXuanke;

    private RecordingListAdapter adapter;
    private List<ZYRecordingBean.DataBean> dataList;
    private RecordingPresenter presenter;
    /**
     * Starts as "1" and is replaced by the argument value each time loadData runs for a signed-in
     * user; child clicks send whatever value is current.
     */
    private String directoryId = "1";

    @Override
    public void initViews() {
        // The adapter receives this list, and showRecordingData refills it in place rather than
        // assigning a new one.
        dataList = new ArrayList<>();
        adapter = new RecordingListAdapter(dataList, getContext());
        recordingExpand.setAdapter(adapter);
        recordingExpand.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                //子节点的点击事件
                String subjectId = Integer.toString(dataList.get(groupPosition).getSubjectID());
                // groupPosition indexes dataList and childPosition indexes that group's
                // getMyKeChengList1 list; both ids are sent as strings.
                String classTypeId = Integer.toString(dataList.get(groupPosition).getMyKeChengList1().get(childPosition).getClassTypeId());
                Intent intent = new Intent(getContext(), ZYPlayActivity.class);
                //将科目ID和classTypeId传过去
                intent.putExtra("subjectID", subjectId);
                intent.putExtra("classTypeId", classTypeId);
                intent.putExtra("subj", dataList.get(groupPosition).getMyKeChengList1().get(childPosition).getClassTypeName());
                intent.putExtra("key_directory_id", directoryId);//传入id
                startActivity(intent);
                // Returning false reports the click as not handled, so ExpandableListView carries
                // on with its default child-click handling.
                return false;
            }
        });

        /**
         * 实例化P层对象
         */
        presenter = new RecordingPresenter(this);

        login_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the host activity; this fragment opens no login screen itself.
                activity.finish();
            }
        });

        PtrClassicListHeader header = new PtrClassicListHeader(activity);
        header.setLastUpdateTimeRelateObject(this);
        recordingPullfresh.setHeaderView(header);
        recordingPullfresh.addPtrUIHandler(header);
        /**
         * 刷新
         */
        recordingPullfresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh starts only when the list is scrolled to its top, so pulling in
                // mid-list just scrolls.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //停止刷新
                recordingPullfresh.refreshComplete();
                //加载网络数据
                loadData();
            }
        });
    }

    @Override
    public void showRecordingData(ZYRecordingBean recordInfo) {
        // The result is compared with the string "true"; any other value shows the server's
        // message and leaves the current list as it is.
        if (recordInfo.getResult().equals("true")) {
            // An empty data list shows the my_recording_xuanke layout and hides the refresh
            // layout, leaving dataList unchanged.
            if (recordInfo.getData().size() == 0) {
                myRecordingXuanke.setVisibility(View.VISIBLE);
                recordingPullfresh.setVisibility(View.GONE);
            } else {
                myRecordingXuanke.setVisibility(View.GONE);
                recordingPullfresh.setVisibility(View.VISIBLE);
                dataList.clear();
                dataList.addAll(recordInfo.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.show(recordInfo.getErrMsg());
        }
    }

    /**
     * 加载网络数据
     */
    @Override
    public void loadData() {
        // Signed-out users send no request; the login text asks them to log in.
        if (UserSession.isLogin()) {
            // Read from the arguments on every load, so key_directory_id must be set in the
            // fragment's arguments before the first load.
            directoryId = getArguments().getString("key_directory_id");
            presenter.getRecordingData(directoryId);
        } else {
            login_text.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_recording;
    }
}
