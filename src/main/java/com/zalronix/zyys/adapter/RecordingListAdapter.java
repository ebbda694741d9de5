/*
 * Feeds an ExpandableListView from a list of subjects, each with the class types bought for it.
 * Group rows show the subject name and child rows the class type name, both drawn with Android's
 * stock one-line layouts through the shared text helper. IDs are positions and hasStableIds is
 * false, so they identify rows only within the current data.
 */
package com.zalronix.zyys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zalronix.zyys.httpbean.ZYRecordingBean;

import java.util.List;

/**
 * Courses grouped by subject: a group is a subject, its children are the class types bought.
 */
public class RecordingListAdapter extends BaseExpandableListAdapter {

    private final List<ZYRecordingBean.DataBean> list;
    private final Context context;

    public RecordingListAdapter(List<ZYRecordingBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        // The subject list and each subject's class-type list must be non-null.
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).getMyKeChengList1().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getMyKeChengList1().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child IDs restart at 0 in every group, so they are unique only within a group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return text(convertView, parent, android.R.layout.simple_expandable_list_item_1,
                list.get(groupPosition).getSubjectName());
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return text(convertView, parent, android.R.layout.simple_list_item_1,
                list.get(groupPosition).getMyKeChengList1().get(childPosition).getClassTypeName());
    }

    private View text(View convertView, ViewGroup parent, int layout, String text) {
        // A recycled view is reused as is. Both stock layouts hold a TextView with id text1, and
        // that view receives the text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every class-type row can be tapped, so the list's child click listener receives them.
        return true;
    }
}
