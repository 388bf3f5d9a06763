/*
 * Serves an ExpandableListView from two collections owned by the caller. Group positions index the
 * header list, and each header's text is the key into the map that holds that group's children.
 * Group rows and child rows follow one pattern: a new row inflates a binding and keeps it in the
 * view tag, and a reused row refills its one text view.
 */
package com.app.timelesstoday.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.app.timelesstoday.databinding.ItemSubscriptionChildBinding;
import com.app.timelesstoday.databinding.ItemSubscriptionParentBinding;

import java.util.HashMap;
import java.util.List;

/**
 * Shows subscription messages as groups, each expanding to its sub-messages. Children are looked
 * up by the header text.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    /**
     * Both are kept by reference and not copied.
     */
    private final List<String> mListDataHeader;
    private final HashMap<String, List<String>> mListDataChild;

    public ExpandableListAdapter(Context context, List<String> listDataHeader, HashMap<String, List<String>> listDataChild) {
        mContext = context;
        mListDataHeader = listDataHeader;
        mListDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return mListDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every header in the list needs a key in the map. For a header without one, get returns
        // null and this call throws a NullPointerException. Equal headers share one child list.
        return mListDataChild.get(mListDataHeader.get(groupPosition)).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return mListDataHeader.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        // childPosition must be below the size of that header's list, e.g. 0 to 2 for three
        // sub-messages.
        return mListDataChild.get(mListDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so child ids repeat in every group, which is why hasStableIds
        // returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemSubscriptionParentBinding binding;
        // The binding stored in the tag lets a recycled row skip inflation and view lookup. The
        // cast in the else branch relies on convertView having been made here.
        if (convertView == null) {
            binding = ItemSubscriptionParentBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemSubscriptionParentBinding) convertView.getTag();
        }
        binding.tvSubsParent.setText(getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemSubscriptionChildBinding binding;
        if (convertView == null) {
            binding = ItemSubscriptionChildBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemSubscriptionChildBinding) convertView.getTag();
        }
        binding.tvSubsChild.setText(getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
