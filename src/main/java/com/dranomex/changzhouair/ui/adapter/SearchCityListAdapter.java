/*
 * Presents cities grouped under letters in an expandable list. Each group is a code entry whose
 * getLetter labels the header and whose getCity list supplies the child rows. setData replaces the
 * groups and triggers a redraw. getGroup and getChild return typed entries, which the view methods
 * read for their text. Headers and cities inflate the same single-text layout and holder, so they
 * differ only in the text shown.
 */
package com.dranomex.changzhouair.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.citiesdata.CitysCity;
import com.dranomex.changzhouair.bean.citiesdata.CitysCitycode;

import java.util.List;

public class SearchCityListAdapter extends BaseExpandableListAdapter {
    /**
     * Null until setData runs, and getGroupCount reads its size, so the groups must be set before
     * the list is shown.
     */
    private List<CitysCitycode> groups;
    private Context context;
    private LayoutInflater layoutInflater;

    public SearchCityListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<CitysCitycode> list) {
        this.groups = list;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's city list must be non-null, since its size is read directly.
        return groups.get(groupPosition).getCity().size();
    }

    @Override
    public CitysCitycode getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public CitysCity getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getCity().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions only. hasStableIds returns false, so the list does not keep rows by id
        // across data changes.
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
        ViewHolder hodler;
        // The lookup runs once per inflated view; recycled views reuse the holder from the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_search_city_list, parent, false);
            hodler = new ViewHolder();
            hodler.item_search_list_cityname = (TextView) convertView.findViewById(R.id.item_search_list_cityname);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHolder) convertView.getTag();
        }
        hodler.item_search_list_cityname.setText(getGroup(groupPosition).getLetter());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder hodler;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_search_city_list, parent, false);
            hodler = new ViewHolder();
            hodler.item_search_list_cityname = (TextView) convertView.findViewById(R.id.item_search_list_cityname);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHolder) convertView.getTag();
        }
        hodler.item_search_list_cityname.setText(getChild(groupPosition, childPosition).getCityname());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every city row is selectable, so the list can deliver child clicks for it.
        return true;
    }

    public class ViewHolder {
        TextView item_search_list_cityname;
    }
}
